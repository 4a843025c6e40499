package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws into a Bitmap with an android.graphics.Canvas. Keeps the MIDP state itself: translation,
 * clip (in Bitmap pixels), colour, font and stroke style.
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;
	public static final int SOLID = 0;
	public static final int DOTTED = 1;

	final Bitmap bitmap;
	private final android.graphics.Canvas canvas;
	private final Paint fill = new Paint(0);
	private final Paint stroke = new Paint(0);
	private final Paint text = new Paint();
	private final Rect clip = new Rect();
	private final Rect src = new Rect();
	private final Rect dst = new Rect();
	private final RectF oval = new RectF();
	private final Path path = new Path();
	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	private int translateX;
	private int translateY;
	private int color;
	private Font font;

	Graphics(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new android.graphics.Canvas(bitmap);
		fill.setFilterBitmap(false);
		stroke.setStyle(Paint.Style.STROKE);
		values[8] = 1;
		reset();
	}

	/** Back to the MIDP defaults: no translation, whole clip, black, default font, SOLID. */
	void reset() {
		translateX = 0;
		translateY = 0;
		setColor(0);
		font = Font.getDefaultFont();
		setStrokeStyle(SOLID);
		setClip(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		fill.setColor(0xFF000000 | color);
		stroke.setColor(0xFF000000 | color);
	}

	public int getColor() {
		return color;
	}

	public void setFont(Font font) {
		this.font = font == null ? Font.getDefaultFont() : font;
	}

	public Font getFont() {
		return font;
	}

	public void setStrokeStyle(int style) {
		stroke.setPathEffect(style == DOTTED ? new DashPathEffect(new float[] { 1, 1 }, 0) : null);
	}

	public void translate(int x, int y) {
		translateX += x;
		translateY += y;
	}

	public int getTranslateX() {
		return translateX;
	}

	public int getTranslateY() {
		return translateY;
	}

	/** Replaces the clip. */
	public void setClip(int x, int y, int width, int height) {
		clip(x, y, width, height, 0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	/** Intersects the clip with the rectangle. */
	public void clipRect(int x, int y, int width, int height) {
		clip(x, y, width, height, clip.left, clip.top, clip.right, clip.bottom);
	}

	private void clip(int x, int y, int width, int height, int left, int top, int right, int bottom) {
		x += translateX;
		y += translateY;
		clip.set(Math.max(x, left), Math.max(y, top), Math.min(x + width, right), Math.min(y + height, bottom));
		if (clip.isEmpty()) clip.setEmpty();
		canvas.restoreToCount(1);
		canvas.save();
		canvas.clipRect(clip);
	}

	public int getClipX() {
		return clip.left - translateX;
	}

	public int getClipY() {
		return clip.top - translateY;
	}

	public int getClipWidth() {
		return clip.width();
	}

	public int getClipHeight() {
		return clip.height();
	}

	public void fillRect(int x, int y, int width, int height) {
		if (width <= 0 || height <= 0) return;
		x += translateX;
		y += translateY;
		canvas.drawRect(x, y, x + width, y + height, fill);
	}

	/** The outline covers width + 1 by height + 1 pixels. */
	public void drawRect(int x, int y, int width, int height) {
		if (width < 0 || height < 0) return;
		x += translateX;
		y += translateY;
		canvas.drawRect(x, y, x + width, y + height, stroke);
	}

	/** Both end points are drawn. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		x2 += translateX;
		y2 += translateY;
		canvas.drawLine(x1 + translateX, y1 + translateY, x2, y2, stroke);
		// Android leaves out the end point
		canvas.drawRect(x2, y2, x2 + 1, y2 + 1, fill);
	}

	/** MIDP angles turn counter-clockwise from 3 o'clock; Android's turn clockwise. */
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		x += translateX;
		y += translateY;
		oval.set(x, y, x + width, y + height);
		canvas.drawArc(oval, -startAngle, -arcAngle, true, fill);
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		x += translateX;
		y += translateY;
		oval.set(x, y, x + width, y + height);
		canvas.drawArc(oval, -startAngle, -arcAngle, false, stroke);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		path.rewind();
		path.moveTo(x1 + translateX, y1 + translateY);
		path.lineTo(x2 + translateX, y2 + translateY);
		path.lineTo(x3 + translateX, y3 + translateY);
		path.close();
		canvas.drawPath(path, fill);
	}

	/**
	 * Draws with the current colour and font. The anchor places the text box: LEFT, HCENTER or
	 * RIGHT with TOP, VCENTER, BOTTOM or BASELINE; a missing part counts as LEFT or TOP.
	 */
	public void drawString(String str, int x, int y, int anchor) {
		x += translateX;
		y += translateY;
		if ((anchor & RIGHT) != 0) x -= font.stringWidth(str);
		else if ((anchor & HCENTER) != 0) x -= font.stringWidth(str) / 2;
		if ((anchor & BOTTOM) != 0) y -= font.getHeight();
		else if ((anchor & VCENTER) != 0) y -= font.getHeight() / 2;
		if ((anchor & BASELINE) == 0) y += font.getBaselinePosition();
		text.set(font.paint);
		text.setColor(0xFF000000 | color);
		canvas.drawText(str, x, y, text);
	}

	public void drawChars(char[] data, int offset, int length, int x, int y, int anchor) {
		drawString(new String(data, offset, length), x, y, anchor);
	}

	public void drawChar(char character, int x, int y, int anchor) {
		drawString(String.valueOf(character), x, y, anchor);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, anchor);
	}

	/**
	 * Draws the region (xSrc, ySrc, width, height) of src with a Sprite transform: bit 0 flips
	 * it vertically, bit 1 horizontally, then bit 2 swaps x and y. The anchor places the
	 * transformed region.
	 */
	public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform, int x, int y,
			int anchor) {
		boolean swap = (transform & 4) != 0;
		int w = swap ? height : width;
		int h = swap ? width : height;
		x += translateX;
		y += translateY;
		if ((anchor & RIGHT) != 0) x -= w;
		else if ((anchor & HCENTER) != 0) x -= w / 2;
		if ((anchor & BOTTOM) != 0) y -= h;
		else if ((anchor & VCENTER) != 0) y -= h / 2;
		if (transform == 0) {
			this.src.set(xSrc, ySrc, xSrc + width, ySrc + height);
			dst.set(x, y, x + width, y + height);
			canvas.drawBitmap(src.bitmap, this.src, dst, fill);
			return;
		}
		// a source pixel (sx, sy) goes to (sx * fx + tx, sy * fy + ty), swapped when bit 2 is set
		float fx = (transform & 2) != 0 ? -1 : 1;
		float fy = (transform & 1) != 0 ? -1 : 1;
		float tx = (transform & 2) != 0 ? width + xSrc : -xSrc;
		float ty = (transform & 1) != 0 ? height + ySrc : -ySrc;
		values[0] = swap ? 0 : fx;
		values[1] = swap ? fy : 0;
		values[2] = x + (swap ? ty : tx);
		values[3] = swap ? fx : 0;
		values[4] = swap ? 0 : fy;
		values[5] = y + (swap ? tx : ty);
		matrix.setValues(values);
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(src.bitmap, matrix, fill);
		canvas.restore();
	}

	/**
	 * Draws ARGB pixels: pixel (i, j) is rgbData[offset + j * scanlength + i]. Without
	 * processAlpha the pixels are opaque. A scan length shorter than the width (0 repeats one row)
	 * is copied out row by row first.
	 */
	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height,
			boolean processAlpha) {
		if (width <= 0 || height <= 0) return;
		if (Math.abs(scanlength) < width) {
			int[] rows = new int[width * height];
			for (int j = 0; j < height; j++) System.arraycopy(rgbData, offset + j * scanlength, rows, j * width, width);
			rgbData = rows;
			offset = 0;
			scanlength = width;
		}
		canvas.drawBitmap(rgbData, offset, scanlength, x + translateX, y + translateY, width, height, processAlpha, fill);
	}
}
