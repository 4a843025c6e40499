/*
 * Adds a screen-dimension update hook that is switched off and empty.
 */
package bedrock;

public abstract class BRCanvasDimensions extends BRCanvasBase
{
	public static final boolean UPDATE_SCREEN_DIMENSIONS = false;
	
	// Does nothing.
	public void updateScreenDimensions() { }
}
