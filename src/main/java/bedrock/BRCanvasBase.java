package bedrock;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public abstract class BRCanvasBase extends GameCanvas implements BRParameters
{
	// ----------------------------------------------------------
	// FIELDS
	// ----------------------------------------------------------
	Graphics screen_graphics;								// Screen drawing.
	
	// CONSTRUCTOR------------------------------------------------------------------------------------------------------
	// Full screen canvas.
	public BRCanvasBase()
	{
		// Passing false keeps key events delivered to keyPressed and the other key handlers
		// instead of suppressing them.
		super(false);
		setFullScreenMode(true);
	}
	
	// DEBUG QUEUE------------------------------------------------------------------------------------------------------
	// Debug output.
	public abstract void debug(String str, int level);
	
	// GAME RENDERING---------------------------------------------------------------------------------------------------
	// Screen painter.
	public void paint(Graphics g)
	{
		// Null graphics are ignored rather than passed on to render.
		if(g != null) render(g);
	}	

	// Game canvas renderer.
	public abstract void render(final Graphics g);
	
	// Repaint and wait until the repaint is done.
	public void syncPaint()
	{
		repaint();
		// Blocks until the pending paint has run, so render has finished when syncPaint returns.
		serviceRepaints();
	}
}
