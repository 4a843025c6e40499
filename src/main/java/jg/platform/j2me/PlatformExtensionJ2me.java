package jg.platform.j2me;

import javax.microedition.lcdui.Graphics;

import jg.JgCanvas;
import jg.platform.PlatformExtension;

/**
 * The class implements platform dependent methods used by the classes of the JGame framework.
 */
public class PlatformExtensionJ2me implements PlatformExtension {

	/**
	 * A reusable pre-allocated int buffer holding one line of ARGB pixels,
	 * used by fillRect().
	 * 
	 * @see #fillRect(Graphics, int, int, int, int, int) 
	 * @see #jgInternalUpdateLineBuffer(int, int) 
	 */
	private static int[] argbLineBuffer;

	/**
	 * Resets this class by setting all of its static fields to null.
	 */
	public static void globalStaticReset() {
		// Dropping the buffer makes the next fillRect allocate a fresh one, sized to the canvas
		// width at that time.
		argbLineBuffer = null;
	}

	/**
	 * Updates the line buffer array to a given length of a line and color. Also allocates the 
	 * line buffer array if it has not been yet initialized. 
	 */
	private void jgInternalUpdateLineBuffer(int colorARGB, int lineLength) {
		// Sizing to at least the full canvas width lets later rows up to that width reuse the
		// array instead of reallocating.
		final int bufferLenRequired = Math.max(lineLength, 
				/* Adjust the buffer length to the current screen size if needed */
				JgCanvas.jgCanvas.canvasGetFullWidth());
		if ((argbLineBuffer == null) || (argbLineBuffer.length < bufferLenRequired)) {
			argbLineBuffer = new int[bufferLenRequired];
		}
		
		/* Assign the alpha blended color to all elements for the given length*/
		for (int i = 0; i < lineLength; i++) {
			argbLineBuffer[i] = colorARGB;
		}
	}

	@Override
	public void fillRect(final Graphics graphics, int x, int y, int width, int height, 
			final int alpha) {

		final int clipLeft = graphics.getClipX();
		final int clipTop = graphics.getClipY();
		final int clipRight = clipLeft + graphics.getClipWidth();
		final int clipBottom = clipTop + graphics.getClipHeight();

		// Trims the rectangle to the clip; e.g. clip x 10..100 with x 4 and width 20 gives x 10
		// and width 14.
		if (x < clipLeft) {
			width -= clipLeft - x;
			x = clipLeft;
		}

		if (x + width > clipRight) {
			width = clipRight - x;
		}

		// A rectangle wholly outside the clip, or with no positive size, draws nothing.
		if (width <= 0) {
			return;
		}

		if (y < clipTop) {
			height -= clipTop - y;
			y = clipTop;
		}

		if (y + height > clipBottom) {
			height = clipBottom - y;
		}

		if (height <= 0) {
			return;
		}

		// Only the low 8 bits of alpha survive the shift, and the color's own alpha is dropped;
		// e.g. alpha 0x80 and color 0xFF0000 give 0x80FF0000.
		final int rgb = (alpha << 24) | (graphics.getColor() & 0x00ffffff);
		jgInternalUpdateLineBuffer(rgb, width);
		// Offset 0 and scan length 0 let the one filled row serve all height lines, so the buffer
		// needs only width entries.
		JgCanvas.graphicsDrawRGBStatic(graphics, argbLineBuffer, 0, 0, x, y,
				width, height, true);
	}
}
