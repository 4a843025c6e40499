package jg.util.text;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import jg.Gob;
import jg.util.IntHashtable;

/**
 * Measures and draws text with either gob glyphs or a system font. A gob font keeps its metrics in
 * the collisionHeight of fixed entries: 0 line height, 1 baseline, 2 space advance, 3 encoding
 * marker, 6 monospace advance. It therefore needs at least seven gobs, sorted by the char code in
 * collisionX.
 */
public class RichFont {

	public static final int SYSTEM_FONT_PLAIN_SMALL = 0;
	public static final int SYSTEM_FONT_PLAIN_MEDIUM = 1;
	public static final int SYSTEM_FONT_PLAIN_LARGE = 2;
	public static final int SYSTEM_FONT_BOLD_SMALL = 3;
	public static final int SYSTEM_FONT_BOLD_MEDIUM = 4;
	public static final int SYSTEM_FONT_BOLD_LARGE = 5;

	/**
	 * The gobs used as glyphs of this font. Null when the system font is
	 * used instead.
	 */
	private Gob[] gobFont;

	/** the rotation equivalent used for gob fonts */
	private int gobFontTransformations;

	/**
	 * Optional lookup table for characters. Maps from char values to gobs.
	 * Checked before the binary search over gobFont.
	 */
	private IntHashtable gobByChar;

	/**
	 * Defines the color of the system font, used only when
	 * systemFontColorEnabled is set. Only applicable when system font is
	 * being used.
	 */
	private int systemFontColor;

	private boolean systemFontColorEnabled;
	
	/**
	 * Contains the current system font, used when no gob font is set. May be
	 * null if no matching system font is available.
	 */
	private Font systemFont = Font.getFont(Font.FACE_SYSTEM, 0, 0);

	/**
	 * Index of the current system font in fontDescriptors (one of the
	 * SYSTEM_FONT_ constants). If gobFont is used, this field is essentially
	 * ignored.
	 */
	private int systemFontId = SYSTEM_FONT_PLAIN_MEDIUM;

	/**
	 * Created on the first setSystemFont call that changes the id, then reused.
	 */
	private byte[] fontDescriptors;

	/** Internal array used for char to string conversions */
	private char[] reusableCharBuffer;

	/**
	 * Ensures capacity on the internal reusable charbuffer to be at least
	 * minimumLengthRequired 
	 */
	private void ensureCharBufferCapacity(int minimumLengthRequired) {
		// Grows only; on growth the old contents are not kept.
		if (reusableCharBuffer == null
				|| reusableCharBuffer.length < minimumLengthRequired) {
			this.reusableCharBuffer = new char[minimumLengthRequired];
		}
	}

	/** Copies the given string to the internal array */
	private void fillCharBuffer(String string, int fromIndex, int length) {
		ensureCharBufferCapacity(length);
		string.getChars(fromIndex, fromIndex + length, reusableCharBuffer, 0);
	}
    
	public RichFont() {}

	public static RichFont createGobFont(Gob[] gobFont) {
		RichFont richFont = new RichFont();
		richFont.setGobFont(gobFont);
		return richFont;
	}

	/**
	 * A gob font copy shares the same gob array. The new instance already has id PLAIN_MEDIUM, so
	 * copying that id keeps the initial font. The color is copied only when enabled.
	 */
	public RichFont(RichFont source) {
		if (source.isGobFont()) {
			setGobFont(source.getGobFont());
			setGobRotation(source.getGobRotation());
		} else {
			setSystemFont(source.systemFontId);
			if (source.systemFontColorEnabled) {
				setSystemFontColor(source.systemFontColor);
			}
		}
	}

	/**
	 * Returns the monospace advance stored in the seventh gob of the gob
	 * font, or 0 if there is none.
	 */
	private int getMonospaceAdvance() {
		return gobFont != null ? gobFont[6].collisionHeight : 0;
	}

	/** Returns the offset in pixels for the first character. */
	private int getStartXOffset(char[] chars, int offset) {
		// 0 for a system font, an offset past the end, or a char without a glyph.
		return gobFont == null || offset >= chars.length ? 0 : 
				(getCharGob(chars[offset]) == null ? 0 : getCharGob(chars[offset]).offsetX);
	}

	public Gob[] getGobFont() {
		return gobFont;
	}

	public int getGobRotation() {
		return gobFontTransformations;
	}

	public Gob getCharGob(char chr) {
		Gob charGob = null;

		if (gobFont != null) {
			/* Check if we can find it quickly in our hashtable, otherwise
			 * continue with the binary search */
			if ( gobByChar != null ) {
				// Keyed by the char code; a miss falls through to the binary search.
				charGob = (Gob) gobByChar.get(chr);
			}
			if ( charGob == null ) {
				// Requires gobFont sorted ascending by collisionX, or lookups miss.
				int lo = 0, hi = gobFont.length - 1;
				while (lo <= hi) {
					int middle = (lo + hi) >> 1;
					char middleLetter = (char) gobFont[middle].collisionX;
					if (middleLetter < chr) {
						lo = middle + 1;
					} else if (middleLetter > chr) {
						hi = middle - 1;
					} else {
						return gobFont[middle];
					}
				}
			}
		}
		// Null when there is no gob font or no glyph for chr.
		return charGob;
	}
	
	/**
	 * Returns the width of the specified char in pixels for this Font.
	 * 
	 * @param ch
	 *            the char to be measured
	 * @return the width of the specified character
	 */
	public int getWidth(char ch) {
		// Uses the shared char buffer, as the String overloads do, so earlier contents are
		// overwritten.
		ensureCharBufferCapacity(1);
		reusableCharBuffer[0] = ch;
		return getWidth(reusableCharBuffer, 0, 1);
	}

	/**
	 * Returns the width of the specified String for this Font.
	 * 
	 * @param str
	 *            the String to be measured
	 * @return the total width of the characters measured
	 */
	public int getWidth(String str) {
		return getWidth(str, 0, str.length());
	}
	
	/**
	 * Returns the width of the specified String for this Font.
	 * 
	 * @param str
	 *            the String to be measured
	 * @param offset
	 *            the offset of the first character to be measured
	 * @param length
	 *            the number of characters to be measured
	 * @return the total width of the characters measured
	 * @throws NullPointerException
	 *             if str is null
	 */
	public int getWidth(String str, int offset, int length) {
		fillCharBuffer(str, offset, length);
		return getWidth(reusableCharBuffer, 0, length);
	}

	/**
	 * Returns the width of the specified chars for this Font.
	 * 
	 * @param str
	 *            the array of chars to be measured
	 * @param offset
	 *            the offset of the first character to be measured
	 * @param length
	 *            the number of characters to be measured
	 * @return the total width of the characters measured
	 * @throws ArrayIndexOutOfBoundsException
	 *             if offset and length index outside the bounds of str
	 * @throws NullPointerException
	 *             if str is null
	 */
	public int getWidth(char[] str, int offset, int length) {
		if (gobFont != null) {

			int width = 0;
			int endIndex = length + offset;
			Gob charGob;

			while (offset < endIndex) {
				// A char without a glyph adds the space advance from the third gob.
				charGob = getCharGob(str[offset++]);
				/* Use the width of a space as a fallback if the gob has not been
				 * found */
				width += ((charGob == null) ? gobFont[2].collisionHeight
						: charGob.collisionWidth);
			}
			return width;
		}

		// 0 for an empty range or when no system font could be obtained.
		return length != 0 && systemFont != null ? systemFont.charsWidth(str,
				offset, length) : 0;
	}

	/**
	 * Returns the height of the specified String for this Font.
	 * 
	 * @param str
	 *            the String to be measured
	 * @return the total height of the characters measured
	 */
	public int getHeight(String str) {
		return getHeight(str, 0, str.length());
	}
	
	/**
	 * Returns the height of the specified String for this Font.
	 * 
	 * @param str
	 *            the String to be measured
	 * @param offset
	 *            the offset of the first character to be measured
	 * @param length
	 *            the number of characters to be measured
	 * @return the total height of the characters measured
	 * @throws NullPointerException
	 *             if str is null
	 */
	public int getHeight(String str, int offset, int length) {
		copyToCharBuffer(str, offset, length);
		return getHeight(reusableCharBuffer, 0, length);
	}
	
	private void copyToCharBuffer(String str, int offset, int length) {
		reserveCharBuffer(length);
		str.getChars(offset, offset + length, reusableCharBuffer, 0);
	}
	
	private void reserveCharBuffer(int length) {
		if (reusableCharBuffer == null || reusableCharBuffer.length < length) {
			reusableCharBuffer = new char[length];
		}
	}

	/**
	 * The result is the lowest glyph bottom (offsetY + height) minus startOffset; e.g. offsetY 2
	 * and height 10 give 12. Chars without a glyph are ignored. A system font returns its full
	 * height whatever the chars.
	 */
	private int computeHeight(char[] str, int offset, int endIndex, int startOffset) {
		/* Get the max height for the chars */
		int maxHeight = 0;
		
		if (gobFont != null) {
			Gob charGob;
			
			for (; offset < endIndex; offset++) {
				charGob = getCharGob(str[offset]);
				if (charGob != null) {
					final int bottom = charGob.offsetY + charGob.height;
					if ( maxHeight < bottom ){
						maxHeight = bottom;
					}
				}
			}
			/* Reduce the added offset to return the actual height */
			return maxHeight - startOffset;
		}
		
		return systemFont != null ? systemFont.getHeight() : 0;
	}

	/**
	 * Returns the height of the specified chars for this Font.
	 * 
	 * @param str
	 *            the array of chars to be measured
	 * @param offset
	 *            the offset of the first character to be measured
	 * @param length
	 *            the number of characters to be measured
	 * @return the total height of the characters measured
	 * @throws ArrayIndexOutOfBoundsException
	 *             if offset and length index outside the bounds of str
	 * @throws NullPointerException
	 *             if str is null
	 */
	public int getHeight(char[] str, int offset, int length) {
		return computeHeight(str, offset, offset + length, 0);
	}

	/** Returns the line height of this font */
	public int getHeight() {
		// Comes from the first gob's collisionHeight, whatever the text, unlike getHeight(String).
		return gobFont != null ? gobFont[0].collisionHeight : 
				(systemFont != null ? systemFont.getHeight() : 0);
	}

	public int getBaselinePosition() {
		int baseline = 0;
		if (gobFont != null) {
			/* The baseline offset from the font's top line is stored in the
			collisionHeight of the second gob */
			baseline = gobFont[1].collisionHeight;
		} else if (systemFont != null) {
			baseline = systemFont.getBaselinePosition();
		}
		return baseline;
	}

	/**
	 * Sets the gobs used as glyphs, decoding their character codes if they
	 * are stored in the encoded form.
	 */
	public void setGobFont(Gob[] gobs) {
		gobFont = gobs;
		// Decoding clears the marker, so passing the same array again, as the copy constructor
		// does, does not decode it twice.
		if (gobFont != null && gobFont[3].collisionHeight == 0xff) {
			/* A collisionHeight of 0xff on the fourth gob marks the encoded
			form: the offsets hold the difference to the previous character
			code and the collision position holds the offsets. Sum up the
			character codes into collisionX and move the offsets back. */
			gobFont[3].collisionHeight = 0;
			// Deltas are (offsetX << 8) + unsigned offsetY: offsets 0/65 then 0/1 give codes 65
			// and 66, and 1/0 adds 256. Codes add up in a short, so they wrap at 16 bits.
			short prevOffsets = 0;
			for (int n = 0; n < gobFont.length; n++) {
				final Gob gob = gobFont[n];
				short newOffsets = (short) ((gob.offsetX << 8) + (gob.offsetY & 0xff));
				prevOffsets += newOffsets;
				gob.offsetX = gob.collisionX;
				gob.offsetY = gob.collisionY;
				gob.collisionX = prevOffsets;
			}
		}
	}

	public void setGobRotation(int rotation) {
		gobFontTransformations = rotation;
	}

	public void setSystemFont(int typeFlag) {
		// The gob font is dropped even when the requested system font is already current.
		gobFont = null;

		// Same id: keeps the current systemFont without another lookup.
		if (systemFontId == typeFlag) {
			return;
		}

		this.systemFontId = typeFlag;
		if (fontDescriptors == null) {
			/* face | style | size for each of the SYSTEM_FONT_ constants */
			fontDescriptors = new byte[] { 8, 0, 16, 9, 1, 17 };
		}
		{
			// typeFlag must be one of the SYSTEM_FONT_ constants, 0 to 5; other values index
			// outside fontDescriptors.
			final byte descriptor = fontDescriptors[typeFlag];
			systemFont = Font.getFont(descriptor /* face */
			& 0x60, descriptor /* style */
			& 0x7, descriptor /* size */
			& 0x18);
			if (systemFont == null) {
				/* Try the other faces */
				final int skippedBitMask = descriptor & 0x60;
				// Tries faces 0, 0x20 and 0x40 with the same style and size, skipping the face
				// already tried. If all fail, systemFont stays null and text is neither measured
				// nor drawn.
				for (int f = 0; f <= 0x40; f += 0x20) {
					if (f != skippedBitMask) {
						systemFont = Font.getFont(f, descriptor & 0x7,
								descriptor & 0x18);
						if (systemFont != null) {
							break;
						}
					}
				}
			}
		}
	}

	void setSystemFontColor(int color) {
		// Dropping the alpha byte lets it compare equal to g.getColor() & 0xffffff in drawText.
		systemFontColor = color & 0x00ffffff;
		systemFontColorEnabled = true;
	}

	public void drawText(Graphics g, char ch, int x, int y, int textAnchor) {
		ensureCharBufferCapacity(1);
		reusableCharBuffer[0] = ch;
		drawText(g, reusableCharBuffer, 0, 1, x, y, textAnchor);
	}

	/**
	 * Draws the specified String using the current font and color. The
	 * x,y position is the position of the anchor point. The String is always
	 * drawn completely.
	 * 
	 * @param str
	 *            the String to be drawn
	 * @param x
	 *            the x coordinate of the anchor point
	 * @param y
	 *            the y coordinate of the anchor point
	 * @param textAnchor
	 *            the anchor point for positioning the text
	 * @throws NullPointerException
	 *             if str is null
	 */
	public void drawText(final Graphics g, String str, int x, int y, int textAnchor) {
		final int length = str.length();
		fillCharBuffer(str, 0, length);
		drawText(g, reusableCharBuffer, 0, length, x, y, textAnchor);
	}

	/**
	 * Draws a part of the specified String using the current font and color.
	 * The x,y position is the position of the anchor point.
	 * 
	 * @param str
	 *            the String to be drawn
	 * @param offset
	 *            the offset of the first character to be drawn
	 * @param length
	 *            the number of characters to be drawn
	 * @param x
	 *            the x coordinate of the anchor point
	 * @param y
	 *            the y coordinate of the anchor point
	 * @param textAnchor
	 *            the anchor point for positioning the text
	 * @throws NullPointerException
	 *             if str is null
	 */
	public void drawText(Graphics g, String str, int offset, int length, int x,
			int y, int textAnchor) {
		fillCharBuffer(str, offset, length);
		drawText(g, reusableCharBuffer, 0, length, x, y, textAnchor);
	}

	/**
	 * Draws the specified chars using the current font and color. The
	 * x,y position is the position of the anchor point.
	 * 
	 * <p>
	 * <strong>Specifying illegal values of the <code>anchor</code> argument will have
	 * undefined results.</strong>
	 * </p>
	 * 
	 * @param str
	 *            the array of chars to be drawn
	 * @param offset
	 *            the offset of the first character to be drawn
	 * @param length
	 *            the number of characters to be drawn
	 * @param x
	 *            the x coordinate of the anchor point
	 * @param y
	 *            the y coordinate of the anchor point
	 * @param textAnchor
	 *            the anchor point for positioning the text
	 * @throws ArrayIndexOutOfBoundsException
	 *             if offset and length specify an invalid range
	 * @throws NullPointerException
	 *             if str is null
	 */
	public void drawText(final Graphics g, char[] str, int offset, final int length,
			int x, int y, int textAnchor) {
		// The system font is always drawn untransformed.
		final int trans = gobFont != null ? gobFontTransformations : 0;

		final boolean isDrawnInVerticalDirection = Gob.isRotationUsed(trans);

		/* Transformations 3 and 6 advance in the negative direction */
		final boolean isAnyRotationLike = trans == 3 || trans == 6;

		int topOffset = 0;

		// Anchors are resolved by moving x and y here; the system font is then drawn with TOP |
		// LEFT, so both paths share this logic.
		if ((textAnchor & 0x40 /* Graphics.BASELINE */) != 0) {
			topOffset = getBaselinePosition();
		} else if ((textAnchor & 0x20) /* Graphics.BOTTOM */!= 0) {
			topOffset = getHeight();
		}
		// The top offset moves across the text direction, with its sign set by the transformation.
		if (trans == 3) {
			y += topOffset;
		} else if (trans == 5) {
			x += topOffset;
		} else if (trans == 6) {
			x -= topOffset;
		} else {
			y -= topOffset;
		}

		if ((textAnchor & 0x9) /* Graphics.HCENTER | Graphics.RIGHT */!= 0) {
			final int startAdvance = getStartXOffset(str, offset);

			int totalAdvance;

			// if already monospace, spares us a lot of calculations
			if (isMonospaced()) {
				// A monospaced font uses the summed advances; otherwise the width ends at the last
				// glyph's right edge.
				totalAdvance = getWidth(str, offset, length);
			} else {
				totalAdvance = getPhysicalWidth(str, offset, length, startAdvance);
			}

			/* Full width for RIGHT, half of it for HCENTER */
			int anchorShift = totalAdvance >> (textAnchor & 0x1);

			// Here the shift is negated and the odd pixel of a centered width goes to the other
			// side; width 41 centered gives 20 normally but -21 here, and RIGHT gives -41.
			if (isAnyRotationLike) {
				anchorShift = -((totalAdvance & (textAnchor & 0x1)) + anchorShift);
			}

			if ( isDrawnInVerticalDirection ) {
				y -= anchorShift;
			}
			else {
				x -= anchorShift;
			}
		}

		final int endIndex = offset + length;
		if (gobFont != null) {

			Gob charGob;

			while (offset < endIndex) {
				int advance;
				charGob = getCharGob(str[offset++]);

				// A missing glyph is not painted but still advances by the space width.
				if (charGob != null) {
					charGob.paint(g, x, y, trans);
					advance = charGob.collisionWidth;
				} else {
					/* Use the width of a space as a fallback if the gob has not
					 * been found */
					advance = gobFont[2].collisionHeight;
				}
				if (isAnyRotationLike) {
					advance = -advance;
				}
				if (isDrawnInVerticalDirection) {
					y += advance;
				} else {
					x += advance;
				}
			}

		} else if (length != 0 && systemFont != null) {
			// setFont is skipped when this font is already set.
			if (g.getFont() != systemFont) {
				g.setFont(systemFont);
			}
			int oldColor = 0;
			/* Set the text color before .. */
			if (systemFontColorEnabled) {
				// The old color is restored only if it was changed.
				oldColor = g.getColor() & 0xffffff;
				if (oldColor != systemFontColor) {
					g.setColor(systemFontColor);
				}
			}
			g.drawChars(str, offset, length, x, y, 0x10 /* Graphics.TOP */
			| 0x4 /* Graphics.LEFT */);
			if (systemFontColorEnabled && oldColor != systemFontColor) {
				/* Restore the previous text color */
				g.setColor(oldColor);
			}
		}
	}

	/**
	 * Returns the physical width of the given chars: the distance from the
	 * start to the right edge of the last glyph that was found, widened by
	 * the first glyph's offset if that one starts left of the origin.
	 * <p>
	 * Unlike getWidth(), this does not count the advance after the last
	 * glyph.
	 */
	private int getPhysicalWidth(char str[], int offset, int length, int startAdvance) {
		int totalAdvance;

		Gob charGob;
		if (gobFont != null) {

			int x = 0;

			final int endIndex = length + offset;
			int lastCharEndX = 0;
			while (offset < endIndex) {
				charGob = getCharGob(str[offset]);
				if (charGob != null) {
					// Right edge of this glyph from the string start; a trailing char without a
					// glyph does not move it. E.g. advances 8 and 8, second glyph offsetX 1 and
					// width 6, give 15 where getWidth gives 16; startAdvance -2 raises it to 17.
					lastCharEndX = charGob.offsetX + charGob.width + x;

					x += charGob.collisionWidth;
				} else {
					/* A fallback for a space */
					x += gobFont[2].collisionHeight;
				}

				offset++;
			}
			totalAdvance = lastCharEndX;

			/* If startAdvance is < 0, this means that the
			 * char 0 of the current string is trimmed at its left, so we need to
			 * adjust the width
			 */
			if (startAdvance < 0) {
				totalAdvance -= startAdvance;
			}

		} else {
			totalAdvance = getWidth(str, offset, length);
		}

		return totalAdvance;
	}

	/**
	 * Determines whether this Font is monospaced, based on its monospace advance.
	 */
	public boolean isMonospaced() {
		// Reads the seventh gob, so a gob font with fewer than seven gobs throws here.
		return getMonospaceAdvance() != 0;
	}
	
	public boolean isGobFont() {
		return gobFont != null;
	}

};
