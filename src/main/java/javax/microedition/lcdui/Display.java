package javax.microedition.lcdui;

import android.content.Context;
import android.os.Vibrator;

import javax.microedition.midlet.MIDlet;

/**
 * The display of the MIDlet: shows the current Displayable's View as the Activity's content.
 */
public class Display {
	/** The one Display; the Activity clears it when it builds a new MIDlet. */
	public static Display myDisplay = null;

	/** The current Displayable, which gets the Activity's keys and touches. */
	public static volatile Displayable myDisplayable = null;

	/** Taken from the Activity on the first vibrate. */
	public static Vibrator myVibrator = null;

	public static Display getDisplay(MIDlet midlet) {
		if (myDisplay == null) myDisplay = new Display();
		return myDisplay;
	}

	/**
	 * Makes d current on the UI thread: its View becomes the Activity's content, a Canvas that
	 * was current gets hideNotify and a new Canvas showNotify.
	 */
	public void setCurrent(final Displayable d) {
		if (d == null) return;
		MIDlet.androidActivity.runOnUiThread(new Runnable() {
			public void run() {
				Displayable previous = myDisplayable;
				myDisplayable = d;
				MIDlet.androidActivity.setContentView(d.getAndroidCanvas());
				if (previous instanceof Canvas && previous != d) ((Canvas) previous).hideNotify();
				if (d instanceof Canvas) ((Canvas) d).showNotify();
				else d.repaint();
			}
		});
	}

	/**
	 * Vibrates for duration ms (0 stops). Returns false when the device has no vibrator.
	 */
	public boolean vibrate(int duration) {
		if (myVibrator == null) myVibrator = (Vibrator) MIDlet.androidActivity.getSystemService(Context.VIBRATOR_SERVICE);
		if (myVibrator == null || !myVibrator.hasVibrator()) return false;
		try {
			if (duration > 0) myVibrator.vibrate(duration);
			else myVibrator.cancel();
		} catch (SecurityException e) {
		}
		return true;
	}
}
