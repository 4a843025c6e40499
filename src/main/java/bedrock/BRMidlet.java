/*
 * Base MIDlet that owns the static display and canvas. The first startApp calls the subclass's
 * setAppCanvas, which must assign canvas, and shows it. Each start restarts the canvas thread,
 * pause hides the canvas, and destroy stops it and drops it.
 */
package bedrock;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public abstract class BRMidlet extends MIDlet implements BRParameters
{
	public static Display display;
	public static BRCanvasCore canvas;
	
	public static boolean app_terminating;

	public abstract void setAppCanvas();
	
	public static void globalStaticReset()
	{
		display = null;
		canvas = null;
		app_terminating = false;
	}
	
	public void startApp()
	{
		// Also null after destroyApp, so a later startApp builds a new canvas.
		if (canvas == null)
		{
			setAppCanvas();
			
			display = Display.getDisplay(this);
			display.setCurrent(canvas);
		}
		
		canvas.startMainThread();
		canvas.showNotify();
	}

	public void pauseApp()
	{
		if (canvas != null)
			canvas.hideNotify();
	}

	public void destroyApp(boolean unconditional)
	{
		app_terminating = true;
		
		if (canvas != null)
		{
			canvas.hideNotify();
			
			canvas.stopMainThread();
			
			canvas = null;
		}

		notifyDestroyed();
	}	
}
