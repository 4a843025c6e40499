/*
 * Abstract drawable with a type code from the TYPE_ constants and per-index size, offset and paint
 * methods; the one-argument paint draws index 0 at the origin.
 */
package jg;

import javax.microedition.lcdui.Graphics;

public abstract class Paintable {
	public static final int TYPE_GOB = 0;
	public static final int TYPE_FRAME = 1;
	public static final int TYPE_ANIM = 2;
	public static final int TYPE_RECT = 3;
	public static final int TYPE_CIRCLE = 4;

	public abstract int getType();

	public abstract int getWidth(int index);

	public abstract int getHeight(int index);

	public abstract int getOffsetX(int index);

	public abstract int getOffsetY(int index);

	public void paint(Graphics g) {
		paint(g, 0, 0, 0);
	}

	public abstract void paint(Graphics g, int x, int y, int index);
}
