package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.xyzApplicationImpl;

/**
 * An image held in an ARGB Bitmap. Only images made by createImage(width, height) are mutable.
 */
public class Image {
	final Bitmap bitmap;
	private final boolean mutable;

	private Image(Bitmap bitmap, boolean mutable) {
		this.bitmap = bitmap;
		this.mutable = mutable;
	}

	/**
	 * Decodes the image at a resource path, which MIDlet.getResourceID maps to its raw resource.
	 */
	public static Image createImage(String name) throws IOException {
		InputStream in = xyzApplicationImpl.getResourceAsStreamWrapper(name);
		if (in == null) throw new IOException("no resource " + name);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) throw new IOException("cannot decode " + name);
			return new Image(bitmap, false);
		} finally {
			in.close();
		}
	}

	public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);
		if (bitmap == null) throw new IllegalArgumentException("cannot decode image data");
		return new Image(bitmap, false);
	}

	/** A mutable image, all opaque white. */
	public static Image createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFFFFFFFF);
		return new Image(bitmap, true);
	}

	/** Without processAlpha every pixel is made opaque. */
	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		if (!processAlpha) {
			int[] opaque = new int[width * height];
			for (int i = 0; i < opaque.length; i++) opaque[i] = rgb[i] | 0xFF000000;
			rgb = opaque;
		}
		return new Image(Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888), false);
	}

	/** A new Graphics for drawing into a mutable image. */
	public Graphics getGraphics() {
		if (!mutable) throw new IllegalStateException("image is immutable");
		return new Graphics(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** Copies non-premultiplied ARGB pixels out. */
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}
