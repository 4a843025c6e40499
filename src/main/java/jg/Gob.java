package jg;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.graphics.RGBFilter;

import platform.PlatformInterface;

public class Gob extends Paintable {
	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be <strong>flipped in y direction</strong>.
	 */
	public static final int TRANS_FLIP_Y = 1;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be <strong>flipped in x direction</strong>.
	 */
	public static final int TRANS_FLIP_X = 2;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob will
	 * be <strong>mirrored (flipped in x direction)</strong>, the result as
	 * it would normally viewed in a mirror.
	 */
	public static final int TRANS_MIRROR = TRANS_FLIP_X;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be <strong>flipped in x and y direction</strong>, the result is the
	 * Gob mirrored around it's origin.
	 */
	public static final int TRANS_ROT180 = TRANS_FLIP_X | TRANS_FLIP_Y;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be rotated by <strong>90 degrees</strong> (mod 360), the Gob
	 * won't be mirrored.
	 */
	public static final int TRANS_ROT90 = 4 | TRANS_FLIP_Y;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be rotated by <strong>270 degrees</strong> (mod 360), the Gob
	 * won't be mirrored.
	 */
	public static final int TRANS_ROT270 = 4 | TRANS_FLIP_X;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be rotated by <strong>90 degrees</strong> (mod 360) and the Gob
	 * will be mirrored.
	 */
	public static final int TRANS_MIRROR_ROT90 = 4 | TRANS_FLIP_X
			| TRANS_FLIP_Y;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be rotated by <strong>270 degrees</strong> (mod 360) and the
	 * Gob will be mirrored.
	 */
	public static final int TRANS_MIRROR_ROT270 = 4;

	/**
	 * Binary flag for the transformation bit mask, indicates that the Gob
	 * will be rotated by <strong>180 degrees</strong> (mod 360) and the Gob
	 * will be mirrored (flipped in y direction).
	 */
	public static final int TRANS_MIRROR_ROT180 = TRANS_FLIP_Y;

	/**
	 * Transformation bit mask, indicates that the Gob will be painted in it's
	 * natural rotation and direction (not flipped).
	 */
	public static final int TRANS_NONE = 0;

	/**
	 * Binary value for the transformation bit mask. Bits set to 1 indicate the {@link Gob} will
	 * be flipped, effectively only the first three bits are significant.<br>
	 * As you see in the name if a {@link Gob} is rotated by
	 * 90 or 270 degrees <strong>not</strong> <strong>all</strong> bits are
     * specifying the things done by the Gob painting method. <strong>That
	 * means: Additional rotation <strong>can't</strong> be done for a rotated
	 * Gob by simply incrementing the transformation value</strong>. (The
	 * transformation like mirroring is interpreted as before)
	 */
	public static final int BITMASK_TRANS_ALL = 7;

	/**
	 * Binary value for the transformation bit mask. Bits set to 1 indicate the {@link Gob} will
	 * be flipped in X and Y direction, effectively only the first two bits are significant.
	 */
	public static final int BITMASK_TRANS_FLIP_XY = 3;

	/**
	 * Binary value for the transformation bit mask. An {@link Gob} transformation constant
	 * where the third bits is set to 1 indicates the {@link Gob} will be rotated 90 degrees
	 * or 270 degrees (rotation is exclusive).
	 */
	public static final int BITMASK_TRANS_ROTATION = 4;

	/**  
	 * Constant values for Gob alpha type. Fully opaque Gob.
	 */
	public static final byte ALPHA_TYPE_FULLY_OPAQUE = 0x01;

	/**
	 * Constant values for Gob alpha type. If this bit set, 
	 * this Gob uses transparent mask (exist or not).
	 * If transparent mask exist a pixle doesn't use or not.
	 * If transparent mask doesn't exist, an image contains an alpha-channel and an pixles use always.
	 */
	public static final byte ALPHA_TYPE_TRANSPARENCY_MASK = 0x02;

	/**  
	 * Constant values for Gob alpha type.
	 */
	public static final byte ALPHA_TYPE_ALPHA_BLENDING = 0x03;

	/**  
	 * Constant values for Gob alpha type.
	 */
	public static final byte ALPHA_TYPE_UNKNOWN = 0x00;
	public static final int ALPHA_TYPE_LOGICAL_BIT_MASK = 3;

	private static int PIXELS_DIRECTIONS = 55524;
	public static boolean platformRender = false;
	public static boolean platformForceRender = false;
	public static int textureId = 0;

	/**
	 * Image of the gob.
	 */
	public Image image;

	public short offsetX;
	public short offsetY;
	short gobClipX;
	short gobClipY;
	public short width;
	public short height;

	public short collisionX;
	public short collisionY;
	public short collisionWidth;
	public short collisionHeight;

	/**
	 * Collision shape of the Gob.
	 */
	public byte collisionShape;

	Gob() {
	}

	public static void createAlphaGobs(Gob[] gobs) {
		// Only the first entry is checked. The array is taken as all simple or all alpha Gobs, and
		// each element is replaced in place.
		if ((gobs.length > 0) && !gobs[0].isAlphaGob()) {
			for (int i = 0; i < gobs.length; i++) {
				gobs[i] = gobs[i].createAlphaGob();
			}
		}
	}
	
	/**
	 * Offsets, clip origin and collision origin stay 0, and the collision box covers the whole
	 * image.
	 */
	public static Gob createFromRGBPixels(int[] pixels, int width, int height, boolean alpha, int transformations) {
		Gob gob = new Gob();

		gob.image = JgCanvas.imageCreateRGBImageStatic(pixels, width, height,
				alpha);
		gob.width = (short) width;
		gob.height = (short) height;
		gob.collisionWidth = (short) width;
		gob.collisionHeight = (short) height;
		
		return gob;
	}

	/**
	 * Method to filter the image pixels of a Gob.
	 * 
	 * @param gob
	 *            The Gob whose image is filtered.
	 * @param rgbFilter
	 *            The RGBFilter that's doing the filtering.
	 */
	static void filterGobImage(Gob gob, RGBFilter rgbFilter) {
		
		// get image pixels in RGB8888 format
		Image img = gob.image;
		// The whole image is read, not only this Gob's clip region. Only gob.image is replaced;
		// other Gobs still holding the old image keep it.
		int width = img.getWidth();
		int height = img.getHeight();
		int[] argbs = new int[width * height];

		JgCanvas.imageGetRGBStatic(img, argbs, 0, width, 0, 0, width, height);

		// filter 
		rgbFilter.filterARGB8888(argbs);
		
		// create the new graphical object
		boolean hasAlpha = JgCanvas.imageIsAlphaUsed(argbs);
		int transformations = BITMASK_TRANS_ALL;
		Gob newGob = Gob.createFromRGBPixels(argbs, width, height, hasAlpha, transformations);

		newGob.copyImagesTo(gob);
	}

	/**
	 * Only the first Gob's image is filtered and the result is shared, so all Gobs of the set must
	 * use one image, as loadImage sets up.
	 */
	public static void filterGobSet(Gob[] gobs, RGBFilter rgbFilter) {
		if (gobs.length > 0) {
			Gob gob = gobs[0];

			filterGobImage(gob, rgbFilter);
			for (int etr = 1; etr < gobs.length; etr++) {
				gob.copyImagesTo(gobs[etr]);
			}
		}
	}

	static void flip(byte[] pixels, int imageWidth, int imageHeight, int filipXY) {
		// Flipping both axes equals reversing the whole array, which is done in one pass.
		if (filipXY == BITMASK_TRANS_FLIP_XY) {
			flipXY(pixels, imageWidth, imageHeight);
		} else {
			if ((filipXY & 2) != 0) {
				flipX(pixels, imageWidth, imageHeight);
			}
			if ((filipXY & 1) != 0) {
				flipY(pixels, imageWidth, imageHeight);
			}
		}
	}

	static void flip(int[] pixels, int imageWidth, int imageHeight, int filipXY) {
		if (filipXY == BITMASK_TRANS_FLIP_XY) {
			flipXY(pixels, imageWidth, imageHeight);
		} else {
			if ((filipXY & 2) != 0) {
				flipX(pixels, imageWidth, imageHeight);
			}
			if ((filipXY & 1) != 0) {
				flipY(pixels, imageWidth, imageHeight);
			}
		}
	}

	/**
	 * Each row is reversed in place; with an odd width the middle column stays put.
	 */
	static void flipX(byte[] pixels, int imageWidth, int imageHeight) {
		int topY = 0;
		int bottomY = imageWidth - 1;
		int imageMiddleWidth = imageWidth >>> 1;
		
		for (int y = 0; y < imageHeight; y++) {
			int leftTopX = topY;
			int rightBottomX = bottomY;
			for (int x = 0; x < imageMiddleWidth; x++) {
				byte temp  = pixels[leftTopX];
				pixels[leftTopX] = pixels[rightBottomX]; 
				pixels[rightBottomX] = temp;
				leftTopX++;
				rightBottomX--;
			}

			topY = topY + imageWidth;
			bottomY = bottomY + imageWidth;
		}
	}

	static void flipX(int[] pixels, int imageWidth, int imageHeight) {
		int topY = 0;
		int bottomY = imageWidth - 1;
		int imageMiddleWidth = imageWidth >>> 1;

		for (int y = 0; y < imageHeight; y++) {
			int leftTopX = topY;
			int rightBottomX = bottomY;
			for (int x = 0; x < imageMiddleWidth; x++) {
				int temp  = pixels[leftTopX];
				pixels[leftTopX] = pixels[rightBottomX]; 
				pixels[rightBottomX] = temp;
				leftTopX++;
				rightBottomX--;
			}
			topY  = topY + imageWidth;
			bottomY = bottomY + imageWidth;
		}
	}

	/**
	 * This uses pixels.length, so the array must hold exactly imageWidth * imageHeight entries.
	 */
	static void flipXY(byte[] pixels, int imageWidth, int imageHeight) {
		int leftTopX = 0;
		int rightBottomX = pixels.length - 1;
		while (leftTopX < rightBottomX) {
			byte temp = pixels[leftTopX];
			pixels[leftTopX++] = pixels[rightBottomX];
			pixels[rightBottomX--] = temp;
		}
	}

	static void flipXY(int[] pixels, int imageWidth, int imageHeight) {
		int leftTopX = 0;
		int rightBottomX = pixels.length - 1;
		while (leftTopX < rightBottomX) {
			int temp = pixels[leftTopX];
			pixels[leftTopX++] = pixels[rightBottomX];
			pixels[rightBottomX--] = temp;
		}
	}

	/**
	 * Rows are swapped top to bottom, column by column; with an odd height the middle row stays
	 * put.
	 */
	static void flipY(byte[] pixels, int imageWidth, int imageHeight) {
		int topX = 0;
		int bottomX = (imageHeight - 1) * imageWidth;
		int imageMiddleHeight = imageHeight >>> 1;
		for (int x = 0; x < imageWidth; x++) {
			int leftTopY = topX;
			int rightBottomY = bottomX;
			for (int y = 0; y < imageMiddleHeight; y++) {
				byte temp  = pixels[leftTopY];
				pixels[leftTopY] = pixels[rightBottomY]; 
				pixels[rightBottomY] = temp;
				leftTopY = leftTopY + imageWidth;
				rightBottomY = rightBottomY - imageWidth;
			}
			topX++;
			bottomX++;
		}
	}

	static void flipY(int[] pixels, int imageWidth, int imageHeight) {
		int topX = 0;
		int bottomX = (imageHeight - 1) * imageWidth;
		int imageMiddleHeight = imageHeight >>> 1;

		for (int x = 0; x < imageWidth; x++) {
			int leftTopY = topX;
			int rightBottomY = bottomX;
			for (int y = 0; y < imageMiddleHeight; y++) {
				int temp  = pixels[leftTopY];
				pixels[leftTopY] = pixels[rightBottomY]; 
				pixels[rightBottomY] = temp;
				leftTopY = leftTopY + imageWidth;
				rightBottomY = rightBottomY - imageWidth;
			}
			topX++;
			bottomX++;
		}
	}

	/**
	 * Rotated transforms are painted from a copy that is the source transposed, which is
	 * transformation 4. The rest of the rotation becomes a flip of that copy with X and Y
	 * exchanged: 5 gives 2, 6 gives 1, 7 gives 3 and 4 gives 0.
	 */
	static int getPreRotatedImageTransformationToFlip(int addedTransformations) {
		int result = addedTransformations & 3;
		if (result == 2) {			
			result = 1;
		} else if (result == 1) {
			result = 2;
		}

		return result;
	}
	
	/**
	 * This must restore the same values as the field initializers.
	 */
	public static void globalStaticReset() {
		PIXELS_DIRECTIONS = 55524;
		platformRender = false;
		platformForceRender = false;
		textureId = 0;
	}

	public static boolean isRotationUsed(int transformation) {
		return ((transformation & 4) != 0);
	}

	/**
	 * All Gobs of the set share one Image.
	 */
	static void loadImage(Gob[] gobs, int imageId, byte[] imageData) {
		Image img = Resources.getImage(imageId, imageData);

		for (int i = 0; i < gobs.length; i++) {
			gobs[i].image = img;
		}
	}

	/**
	 * This is a clockwise quarter turn: source row i, column j lands in row j, column sheight - 1
	 * - i, and the result is sheight pixels wide.
	 */
	static int[] rotate90Degrees(int[] data, int swidth, int sheight) {
		Resources.runGarbageCollection();
		int[] result = new int[sheight * swidth];
		int topY = 0;
		for (int i = 0; i < sheight; i++) {
			int add = sheight - 1;
			for (int j = 0; j < swidth; j++) {
				result[add - i] = data[topY + j];
				add += sheight;
			}
			topY += swidth;
		}

		return result;
	}

	/**
	 * Only the Image reference is shared; no pixels are copied.
	 */
	void copyImagesTo(Gob gob) {
		gob.image = image;
	}

	/**
	 * The image and the clip origin are not copied. An alpha copy keeps only its region's pixels,
	 * starting at index 0.
	 */
	void copyPropertiesTo(Gob gobOut) {
		gobOut.offsetX = offsetX;
		gobOut.offsetY = offsetY;
		gobOut.width = width;
		gobOut.height = height;
		gobOut.collisionX = collisionX;
		gobOut.collisionY = collisionY;
		gobOut.collisionWidth = collisionWidth;
		gobOut.collisionHeight = collisionHeight;
		gobOut.collisionShape = collisionShape;
	}

	public Gob createAlphaGob() {
		Resources.runGarbageCollection();

		return new GobAlpha8Bits(this);
	}

	/**
	 * Returns the alpha level of the Gob. A simple Gob is always fully
	 * opaque; alpha blending works only for the alpha Gob type.
	 * 
	 * @return the alpha value of the Gob (0..255)
	 */
	public int getAlphaLevel() {
		return 255;
	}

	public int getGobClipX() {
		return gobClipX;
	}

	public int getGobClipY() {
		return gobClipY;
	}

	public int getHeight(int transformation) {
		return (((transformation & 4) != 0) ? width : height);
	}

	public int getOffsetX(int transformation) {
		if ((transformation & 4) != 0) {
			// This is the same mapping as Frame.getOffsetX: rotation takes X from the Y bounds,
			// and a flip mirrors the box to -(offset + size).
			if ((transformation & 1) != 0) {
				return -(offsetY + height);
			} else {
				return ((int) offsetY);
			}

		} else {
			if ((transformation & 2) != 0) {
				return -(offsetX + width);
			} else {
				return ((int) offsetX);
			}
		}
	}

	public int getOffsetY(int transformation) {
		if ((transformation & 4) != 0) {
			if ((transformation & 2) != 0) {
				return -(offsetX + width);
			} else {
				return ((int) offsetX);
			}

		} else {
			if ((transformation & 1) != 0) {
				return -(offsetY + height);
			} else {
				return ((int) offsetY);
			}
		}
	}

	public int getType() {
		return 0;
	}

	public int getWidth(int transformation) {
		return (((transformation & 4) != 0) ? height : width);
	}

	void initPropertiesAndSplitImage(short[] properties) {
		offsetX = properties[0];
		offsetY = properties[1];
		gobClipX = properties[2];
		gobClipY = properties[3];
		width = properties[4];
		height = properties[5];
		collisionX = properties[6];
		collisionY = properties[7];
		collisionWidth = (short) (properties[8] & 0x7FFF);
		collisionHeight = properties[9];
		// properties[8] is sign-extended before the shift, so collisionShape is -1 when its top
		// bit is set and 0 otherwise. For example, 0x8010 gives width 16 and shape -1.
		collisionShape = (byte) (properties[8] >>> (15));
	}

	/**
	 * A value <code>true</code> means the Gob is an alpha Gob. A
	 * value <code>false</code> shows that the Gob is a simple Gob.
	 * 
	 * @return <code>true</code> or <code>false</code>
	 */
	public boolean isAlphaGob() {
		return false;
	}

	public void paint(Graphics g, int x, int y, int transformation) {
		if (platformRender) {
			PlatformInterface.RenderGob(g, this, x, y, transformation);
		} else {
			
			// The offsets come from the transformed box, so drawX and drawY give its top-left
			// corner, matching the LEFT | TOP anchor.
			int drawX = x + getOffsetX(transformation);
			int drawY = y + getOffsetY(transformation);

			// drawRegion takes the untransformed source size, with the source origin inside the
			// shared image.
			int width = getWidth(0);
			int height = getHeight(0);
			int clipx = getGobClipX();
			int clipy = getGobClipY();
			// Gobs with zero width or height are not drawn.
			if (width > 0 && height > 0)
			{
				int anchorPoint = Graphics.LEFT | Graphics.TOP;
				// The transformation constants equal the MIDP Sprite transform values, so the mask
				// passes to drawRegion unchanged.
				g.drawRegion(image, clipx, clipy, width, height, transformation, drawX, drawY, anchorPoint);
			}
		}
	}

	/**
	 * Set the transparent level of this Gob. Has no effect on a simple Gob,
	 * which is always fully opaque.
	 * 
	 * @param alphaLevel
	 *            the alpha value
	 * 
	 * @see #getAlphaLevel()
	 */
	public void setAlphaLevel(int alphaLevel) {
	}

}
