package javax.microedition.lcdui;

/**
 * OpenGL drawing settings. This build draws in 2D only.
 */
public class AndroidOpenGLCanvas {
	/** Whether painting goes straight to the surface instead of the offscreen Bitmap. */
	public static boolean drawDirectToCanvas = false;
}
