/*
 * Static helpers shared across the game: fixed-point sine and cosine, a fast atan2 approximation,
 * RGB blending and banded gradient fills, integer interpolation, hex and big-endian byte
 * conversion, string splitting and replacement, and sizing of pointer key regions. Several methods
 * keep state in static fields: the random generator, the gradient color cache and a scratch point
 * buffer, so those calls are not reentrant. initStaticGlobals seeds the generator from the clock,
 * and globalStaticReset rebuilds every static field, which also clears the gradient cache.
 */
package util;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.JeopardyCanvas;

import jg.JgCanvas;
import jg.input.PointerInputKeyManager;
import jg.input.PointerInputKeyRegion;

public class Utils
{
	public static final int FP_SHIFT = 8;
	public static final int FP_ONE = (1 << FP_SHIFT);	// signed 24.8 fixed point
	
	public static final int	G_V_L 	= 6;
	public static final int	G_V_R 	= 10;
	public static final int	G_V_H 	= 3;

	public static final int	G_T_L 	= 20;
	public static final int	G_T_R 	= 24;
	public static final int	G_T_H 	= 17;

	public static final int	G_B_L 	= 68;
	public static final int	G_B_R 	= 72;
	public static final int	G_B_H 	= 65;

	/**
	 * Pi in 24.8 fixed point, since 804 / FP_ONE is about 3.14; sine uses it to turn degrees into
	 * fixed-point radians.
	 */
	public static final int	PI=804;
	
	private static String digits = "0123456789abcdef";
	private static Random random = new Random();
	/**
	 * Scratch buffer for the in-place interpolatePoint overload, overwritten on every such call.
	 */
	private static int[] interpolatedPoint = new int[2];
	/**
	 * Cache of 15 blended colors plus the end color, filled by initFillRectGradientColors and
	 * reused while the start and end colors stay the same.
	 */
	static int[] fillRectGradientColors = new int[16];
	
	public static boolean areNearEqual(double x, double y)
	{
		return areNearEqual(x, y, 0.000001);
	}

	public static boolean areNearEqual(double x, double y, double tolerance)
	{
		return Math.abs(x - y) < tolerance;
	}
	
	public static void arrayCopy(Object[] src, int startIndex1, Object[] dest, int startIndex2, int endIndex1)
	{
        System.arraycopy(src, startIndex1, dest, startIndex2, ((endIndex1 - startIndex2) + 1));
	}
	
	/**
	 * Piecewise-linear approximation in radians that is exact at multiples of pi/4: x=1,y=0 gives
	 * 0; x=1,y=1 gives pi/4; x=0,y=1 gives pi/4 + pi/4 = pi/2; x=-1,y=0 gives pi. The sign of y
	 * picks the half-plane, so results lie in -pi..pi, and both inputs near zero return 0 instead
	 * of dividing by zero.
	 */
	public static double atan2(double y, double x)
	{
	    double angle = 0;
	
	    if ((areNearEqual(x, 0)) && (areNearEqual(y, 0)))
	    {
	        return 0;
	    }
	
	    final double PiOver4 = Math.PI / 4;
	    final double ThreePiOver4 = (3 * PiOver4);
	
	    double abs_y = Math.abs(y);
	
	    if (x >= 0)
	    {
	        angle = PiOver4 - ((x - abs_y) / (x + abs_y)) * PiOver4;
	    }
	    else
	    {
	        angle = ThreePiOver4 - PiOver4 * ((x + abs_y) / (abs_y - x));
	    }
	
	    if (y < 0)
	    {
	        angle = -angle;
	    }
	
	    return angle;
	}

	/**
	 * Mixes each RGB channel with weights proportionOfColor1 and 256 minus it, out of 256, and
	 * drops alpha bits; 256 yields color1 and 0 yields color2. Example: 0xff0000 with black at 128
	 * gives (255*128)>>8 = 127 in red, so 0x7f0000.
	 */
	static int blendColors(int color1, int color2, int proportionOfColor1)
	{
		final int proportionOfColor2 = 256 - proportionOfColor1;
		return (((color1 & 0xff) * proportionOfColor1 + (color2 & 0xff) * proportionOfColor2) >> 8) + ((((color1 & 0xff0000) >> 16) * proportionOfColor1 + ((color2 & 0xff0000) >> 16) * proportionOfColor2) << 8 & 0xff0000) + (((color1 & 0xff00) >> 8) * proportionOfColor1 + ((color2 & 0xff00) >> 8) * proportionOfColor2 & 0xff00);
	}

	/**
	 * Halves every channel before adding, and the mask stops the low bit of one channel spilling
	 * into the next after the shift. Each channel loses its lowest bit, so 0xffffff with 0x000000
	 * gives 0x7f7f7f.
	 */
	public static int blendColorsHalf(int color1, int color2)
	{
		return ((color1 >> 1) & 0x7f7f7f) + ((color2 >> 1) & 0x7f7f7f);
	}
	
	/**
	 * The angle is in degrees, clockwise from straight up on a y-down screen: 0 puts the point
	 * radius above the origin, and 90 puts it radius to the right.
	 */
	public static Point convertToCartesian(double angleDegrees, double radius, Point coordinateOrigin)
	{
		Point cartesian = new Point();
		double cartesianX = Math.cos(Math.toRadians(-(angleDegrees - 90))) * radius;
		double cartesianY = Math.sin(Math.toRadians(-(angleDegrees - 90))) * radius;
		cartesian.setX(cartesianX + coordinateOrigin.getX());
		cartesian.setY(coordinateOrigin.getY() - cartesianY);
		return cartesian;
	}

	/**
	 * Uses cos(a) = sin(a + 90) and wraps once above 360 so sine gets its 0..360 range; cosine(0)
	 * returns sine(90), about 256.
	 */
	public static int cosine(int angle)
	{
		angle += 90;
		while (angle > 360) {angle -= 360;}
		return sine(angle);
	}
	
	private static PointerInputKeyRegion createPointerInputKeyRegion(PointerInputKeyRegion pK, byte keyRegionCode, int x, int y, int width, int height, boolean createKeyButton)
	{
		return createPointerInputKeyRegion(pK, keyRegionCode, new int[] {x, y, width, height}, createKeyButton);
	}

	/**
	 * When pK is given it is reused: moved to the enlarged bounds, re-enabled and cleared of
	 * pointer-over state. Only a null pK makes a new region and registers it with
	 * PointerInputKeyManager, so callers keep the returned region and pass it back to avoid
	 * registering another one.
	 */
	private static PointerInputKeyRegion createPointerInputKeyRegion(PointerInputKeyRegion pK, byte keyRegionCode, int[] regionBounds, boolean createKeyButton)
	{
		int[] touchBounds = getTouchFriendlyButtonBounds(regionBounds);
		if (pK == null)
		{
			if (createKeyButton)
			{
				pK = PointerInputKeyRegion.createKeyButtonRegion(keyRegionCode, touchBounds[0], touchBounds[1], touchBounds[2], touchBounds[3]);
			}
			else
			{
				pK = PointerInputKeyRegion.createKeyRegion(keyRegionCode, touchBounds[0], touchBounds[1], touchBounds[2], touchBounds[3]);
			}
			PointerInputKeyManager.addKeyRegion(pK);
		}
		else
		{
			pK.x = touchBounds[0];
			pK.y = touchBounds[1];
			pK.width = touchBounds[2];
			pK.height = touchBounds[3];
			pK.enabled = true;
			pK.pointerOver = false;
		}
		return pK;
	}
	
	/**
	 * Truncating division that adds one when there is a remainder and property is true, so for
	 * positive operands it gives the ceiling: 7 and 2 give 3, or 4 with property. b must not be
	 * zero.
	 */
	public static int divideAndRound(int a, int b, boolean property)
	{
		int v = a / b;
		if (a % b != 0)
		{
			v += (property ? 1 : 0);
		}
		return v;
	}
	
	/**
	 * Splits the quad along the diagonal from point 2 to point 4, so the four points must go
	 * around the outline in order.
	 */
	public static void draw4PointPolygon(JgCanvas jgCanvas, Graphics graphics, int xOffset1, int yOffset1, int xOffset2, int yOffset2, int xOffset3, int yOffset3, int xOffset4, int yOffset4)
	{
		// Each quad is composed of 2 triangles
		jgCanvas.graphicsFillTriangle(graphics, xOffset1, yOffset1, xOffset2, yOffset2, xOffset4, yOffset4);
		jgCanvas.graphicsFillTriangle(graphics, xOffset4, yOffset4, xOffset2, yOffset2, xOffset3, yOffset3);
	}
	
	/**
	 * Paints horizontal bands from the cached gradient, with startColor at the top. A region at
	 * least 16 high gets 15 bands of regionHeight >> 4 pixels and the rest in endColor: height 40
	 * gives 15 bands of 2 pixels and a final 10-pixel band. A shorter region gets one fill with
	 * the middle cache entry, an even mix of both colors.
	 */
	public static void fillGradientRect(Graphics graphics, int regionX, int regionY, int regionWidth, int regionHeight, int startColor, int endColor)
	{
		initFillRectGradientColors(startColor, endColor);

		if (regionHeight >= 16)
		{
			int stripHeight = (regionHeight >> 4);
			if (stripHeight > regionHeight) { stripHeight = (regionHeight >> 2); }
			int currentY = regionY;
			for (int i = 0; i < fillRectGradientColors.length - 1; ++i)
			{
				graphics.setColor(fillRectGradientColors[i]);
				graphics.fillRect(regionX, currentY, regionWidth, stripHeight);
				currentY += stripHeight;
			}
			graphics.setColor(endColor);
			graphics.fillRect(regionX, currentY, regionWidth, regionHeight - (currentY - regionY));
		}
		else
		{
			graphics.setColor(fillRectGradientColors[fillRectGradientColors.length >> 1]);
			graphics.fillRect(regionX, regionY, regionWidth, regionHeight);
		}
	}

	/**
	 * Difference of the two approximate atan2 angles in radians, from minus to; it is not wrapped,
	 * so it can fall outside -pi..pi.
	 */
	public static double getAngle(Vector2d from, Vector2d to)
	{
		return atan2(from.getY(), from.getX()) - atan2(to.getY(), to.getX());
	}

	public static boolean getAsBoolean(int value)
	{
		return value == 1 ? true : false;
	}

		/**
		 * Matches only exact, case-sensitive "1", "true" or "yes", and a null value throws.
		 */
		public static boolean getAsBoolean(String value)
	{
		return value.equals("1") || value.equals("true") || value.equals("yes") ? true : false;
	}

		public static int getAsInt(String string)
	{
		return getAsInt(string, -1);
	}

		/**
		 * Null, empty or blank strings return defaultValue without parsing; the one-argument form
		 * uses -1.
		 */
		public static int getAsInt(String string, int defaultValue)
	{
		return isStringEmpty(string) ? defaultValue : JgCanvas.parseInt(string, defaultValue);
	}

		public static int getAsInt(boolean b)
	{
		return (b ? 1 : 0);
	}
	
	/**
	 * The remainder keeps the sign of nextInt, and abs folds negatives back, so the result lies in
	 * 0..lessThan-1. A zero or negative bound returns 0.
	 */
	public static int getRandom(int lessThan)
	{
		return lessThan <= 0 ? 0 : Math.abs(random.nextInt() % lessThan);
	}
	
	/**
	 * Grows any side shorter than 40 pixels to 40, centred on the original, then moves it back
	 * inside the canvas. Example: x 100 with width 20 becomes x 90 with width 40; near the left
	 * edge x is clamped to 0, and past the right edge the box shifts left. Height is handled the
	 * same way against the canvas height. Works on a copy, so regionBounds is unchanged.
	 */
	private static int[] getTouchFriendlyButtonBounds(int[] regionBounds)
	{
		int usedWidth = JeopardyCanvas.canvasWidth;
		int usedHeight = JeopardyCanvas.canvasHeight;
		int[] touchfriendlyBounds = new int[regionBounds.length];
		for (int i = 0; i < touchfriendlyBounds.length; ++i)
		{
			touchfriendlyBounds[i] = regionBounds[i];
		}
		// X and width
		if (touchfriendlyBounds[2] < 40)
		{
			int d = 40 - touchfriendlyBounds[2];
			touchfriendlyBounds[0] -= d >> 1;
			touchfriendlyBounds[2] = 40;
			if (touchfriendlyBounds[0] < 0)
			{
				touchfriendlyBounds[0] = 0;
				touchfriendlyBounds[2] = 40;
			}
			else if (touchfriendlyBounds[0] + touchfriendlyBounds[2] > usedWidth)
			{
				d = (touchfriendlyBounds[0] + touchfriendlyBounds[2]) - usedWidth;
				touchfriendlyBounds[0] -= d;
			}
		}
		// Y and height
		if (touchfriendlyBounds[3] < 40)
		{
			int d = 40 - touchfriendlyBounds[3];
			touchfriendlyBounds[1] -= d >> 1;
			touchfriendlyBounds[3] = 40;
			if (touchfriendlyBounds[1] < 0)
			{
				touchfriendlyBounds[1] = 0;
				touchfriendlyBounds[3] = 40;
			}
			else if (touchfriendlyBounds[1] + touchfriendlyBounds[3] > usedHeight)
			{
				d = touchfriendlyBounds[1] + touchfriendlyBounds[3] - usedHeight;
				touchfriendlyBounds[1] -= d;
			}
		}
		return touchfriendlyBounds;
	}
	
	/**
	 * Rebuilds every static field without the clock seed that initStaticGlobals applies. The
	 * gradient cache is zeroed, so colors computed before the reset are not reused.
	 */
	public static void globalStaticReset()
	{
		digits = "0123456789abcdef";
		random = new Random();
		interpolatedPoint = new int[2];
		fillRectGradientColors = new int[16];
	}
	
	/**
	 * Entry i mixes endColor at weight i*16 of 256, so entry 0 is startColor without alpha, entry
	 * 8 is an even mix and entry 14 is 224/256 endColor; the last entry is endColor itself. The
	 * early return skips rebuilding when the first and last entries already match.
	 */
	static void initFillRectGradientColors(int startColor, int endColor)
	{
		if (fillRectGradientColors[0] == startColor && fillRectGradientColors[fillRectGradientColors.length - 1] == endColor) { return; }

		final int length = fillRectGradientColors.length;
		for (int i = 0; i < length - 1; ++i)
		{
			fillRectGradientColors[i] = blendColors(endColor, startColor, i << 4);
		}
		fillRectGradientColors[length - 1] = endColor;
	}
	
	/**
	 * Replaces the generator and seeds it from the clock, so random sequences differ between runs.
	 */
	public static void initStaticGlobals()
	{
		random = new Random();
		long seed = System.currentTimeMillis();
		random.setSeed(seed);
	}
	/**
	 * Percent is expected in 0..100, and multiplying before dividing keeps integer precision: 10
	 * to 30 at 25 gives 10 + 20*25/100 = 15. The product must fit in an int.
	 */
	public static void interpolatePoint(int startX, int startY, int endX, int endY, int percent, int[] result)
	{
		result[0] = startX + ((endX - startX) * percent / 100);
		result[1] = startY + ((endY - startY) * percent / 100);
	}
	
	/**
	 * Moves the point stored at animatedObject[x] and animatedObject[x + 2] percent of the way
	 * toward point, in place, through the shared interpolatedPoint buffer. Repeated calls with the
	 * same percent ease it toward the target.
	 */
	public static void interpolatePoint(int[] animatedObject, int x, int[] point, int percent)
	{
		// point[0] and point[1] together define a point
		// animatedObject[x] and animatedObject[x + 2] together define a point
		interpolatePoint(animatedObject[x], animatedObject[x + 2], point[0], point[1], percent, interpolatedPoint);
		animatedObject[x] = interpolatedPoint[0];
		animatedObject[x + 2] = interpolatedPoint[1];
	}
	
	public static void interpolatePoint(int[] point1, int[] point2, int percent, int[] result)
	{
		interpolatePoint(point1[0], point1[1], point2[0], point2[1], percent, result);
	}

	
	/**
	 * Allocating form of the same formula; the local array hides the static buffer, so that buffer
	 * is not touched.
	 */
	public static int[] interpolatePoint(int startX, int startY, int endX, int endY, int percent)
	{
		int[] interpolatedPoint = new int[] {startX + ((endX - startX) * percent / 100), startY + ((endY - startY) * percent / 100)};
		return interpolatedPoint;
	}

	public static int[] interpolatePoint(int[] point1, int[] point2, int percent)
	{
		return interpolatePoint(point1[0], point1[1], point2[0], point2[1], percent);
	}
	
	public static int interpolateValue(int start, int end, int percent)
	{
		return start + ((end - start) * percent / 100);
	}
	
	public static boolean isStringEmpty(String string)
	{
		return string == null || string.trim().length() == 0;
	}
	
	public static double max(double d1, double d2) {return d1 > d2 ? d1 : d2;}
	public static float max(float f1, float f2) {return f1 > f2 ? f1 : f2;}
	public static int max(int i1, int i2) {return i1 > i2 ? i1 : i2;}
	public static double min(double d1, double d2) {return d1 < d2 ? d1 : d2;}
	public static float min(float f1, float f2) {return f1 < f2 ? f1 : f2;}
	public static int min(int i1, int i2) {return i1 < i2 ? i1 : i2;}
	
	private static void paintKeyRegionBounds(Graphics g, PointerInputKeyRegion r)
	{
		g.drawRect(r.x, r.y, r.width, r.height);
	}
	
	/**
	 * Each group of four hex digits becomes one char, most significant first, so "00ff" gives char
	 * 0x00ff; the length should be a multiple of 4.
	 */
	public static char[] parseCharHex(String hex)
	{
		int j = 0;
		char[] result = new char[hex.length() >> 2];
		for (int i = 0; i < hex.length(); ++i)
		{
			byte d0 = (byte)digits.indexOf(hex.substring(i, i + 1));
			++i;
			byte d1 = (byte)digits.indexOf(hex.substring(i, i + 1));
			++i;
			byte d2 = (byte)digits.indexOf(hex.substring(i, i + 1));
			++i;
			byte d3 = (byte)digits.indexOf(hex.substring(i, i + 1));
			result[j++] = (char)((d0 << 12) | (d1 << 8) | (d2 << 4) | d3);
		}
		return result;
	}
	
	/**
	 * Two digits per byte. After the second increment i is odd, so i >> 1 is the index of the
	 * pair: "0a1f" gives {0x0a, 0x1f}.
	 */
	public static byte[] parseHex(String hex)
	{
		byte[] result = new byte[hex.length() >> 1];
		for (int i = 0; i < hex.length(); ++i)
		{
			byte d0 = (byte)digits.indexOf(hex.substring(i, i + 1));
			++i;
			byte d1 = (byte)digits.indexOf(hex.substring(i, i + 1));
			result[i >> 1] = (byte)((d0 << 4) | d1);
		}
		return result;
	}
	
	/**
	 * Both edges are inclusive, so a box of width w covers w + 1 columns.
	 */
	public static boolean pointInsideBox(int pointX, int pointY, int boxX, int boxY, int boxWidth, int boxHeight)
	{
		return pointX >= boxX && pointX <= boxX + boxWidth && pointY >= boxY && pointY <= boxY + boxHeight;
	}
	
	/**
	 * In-place Hoare-partition quicksort on the inclusive range left..right; to sort a whole
	 * non-empty array, pass 0 and length - 1. The middle element is the pivot, and each side
	 * recurses only when it holds more than one element.
	 */
	public static void quicksort(short[] array, int left, int right)
	{
		int i = left;
		int j = right;
		short pivot = array[(left + right) / 2];

		/* partition */
		do {
			while (array[i] < pivot)
			{
				++i;
			}
			while (array[j] > pivot)
			{
				--j;
			}
			if (i <= j) {
				short temp = array[i];
				array[i] = array[j];
				array[j] = temp;
				++i;
				--j;
			}
		} while (i <= j);

		/* recursion */
		if (left < j)
		{
			quicksort(array, left, j);
		}
		if (i < right)
		{
			quicksort(array, i, right);
		}
	}

    public static int readIntFromBytes(byte[] data, int offset)
	{
		return readValFromBytes(data, offset, 4);
	}
	
    public static short readShortFromBytes(byte[] data, int offset)
	{
		return (short)readValFromBytes(data, offset, 2);
	}
	
    /**
     * Reads size bytes big-endian into an int, and only 4 bytes fit: 0x01, 0x02 with size 2 give
     * 0x0102 = 258. readShortFromBytes casts the result, so 0xff 0xff reads as -1.
     */
    public static int readValFromBytes(byte[] data, int offset, int size)
	{
		int n = 0;

		for (int i = 0; i < size; i++)
		{
			n <<= 8;
			n |= data[offset + i] & 0xff;
		}
		return n;
	}

	/**
	 * Each pass searches from the start of the result, so replacement text is searched again:
	 * replacing "aa" with "a" in "aaaa" goes to "aaa", then "aa", then "a".
	 * replaceSubstringInString below rebuilds the string the same way through a reused
	 * StringBuffer.
	 */
	public static String replaceAllStrings(String string, String oldToken, String newToken)
	{
		String replaced = string;
		int index;
		while ((index = replaced.indexOf(oldToken)) != -1)
		{
			replaced = replaced.substring(0, index) + newToken + replaced.substring(index + oldToken.length());
		}
		return replaced;
	}
	
	public static String replaceSubstringInString(String string, String oldSubstring, String newSubstring)
	{
		StringBuffer buffer = new StringBuffer();
		String replaced = string;

		int index;
		while ((index = replaced.indexOf(oldSubstring)) != -1)
		{
		    int endIndex = oldSubstring.length() + index;
		    String tail = replaced.substring(endIndex);
		    String head = replaced.substring(0, index);
		    buffer.append(head);
		    buffer.append(newSubstring);
		    buffer.append(tail);
		    replaced = buffer.toString();
		    buffer.delete(0, buffer.length());
		}

		return replaced;
	}

	/**
	 * Restores a clip saved by setGraphicsClipToArray; the array holds x, y, width and height in
	 * that order.
	 */
	public static void setGraphicsClipFromArray(Graphics graphics, int[] clip)
	{
		graphics.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	
	public static void setGraphicsClipToArray(Graphics graphics, int[] clip)
	{
		clip[0] = graphics.getClipX();
		clip[1] = graphics.getClipY();
		clip[2] = graphics.getClipWidth();
		clip[3] = graphics.getClipHeight();
	}

    /**
     * Fixed-point sine with 256 as 1.0, for degrees in 0..360. The angle is folded into 0..90 with
     * its sign remembered, turned into radians through PI, then run through v - v^3/6 + v^5/120.
     * Example for 90: a = 90*804/180 = 402, r = 402^3 >> 16 = 991, then -165 + 402 + 20 = 257,
     * about 1.0.
     */
    public static int sine(int argInDegrees)
	{
		int a, r, i;

		a = argInDegrees;	// angle
		if (a<=180)	{
			i=1;			// 1 for the non-negative half
		}
		else {
			i=0;
		}

		if(a>90)
		{
		if(a<270)	{
			if(a<180)	{
				a=180-a;
				}
				else {
				a=a-180;
		}
		}
		else {
				a=360-a;
		}
		}



		a=a*PI/180;

		// Shifting by 16 rather than 8 removes both extra factors of 256 that cubing a fixed-point
		// value adds.
		r=a*a*a>>16;		// FP_SHIFT

		r = -r/6+a+((r*((a*a)>>8)/120)>>8);	 // v - v^3/6 + v^5/120

		
		if(i!=1)
		r=-r;

		return r;
	}
	
	/**
	 * Any character of delimiters splits the string, and pieces are trimmed with empty ones
	 * dropped, so "a, b,,c" split on "," gives {"a", "b", "c"}.
	 */
	public static String[] splitString(String string, String delimiters)
	{
		char[] delimiterChars = new char[delimiters.length()];
		for (int i = 0; i < delimiterChars.length; ++i)
		{
			delimiterChars[i] = delimiters.charAt(i);
		}
		return splitString(string, delimiterChars);
	}
	
	private static String[] splitString(String string, char[] delimiterCharacters)
	{
		// Find 1st instance of a delimiter. This catches an edge case where string 
		// BEGINS with a delimiter. This index will be 0 if string begins with a delimiter.
		int nextDelimiterIndex = string.length();
		for (int i = 0; i < delimiterCharacters.length; ++i)
		{
			int index = string.indexOf(delimiterCharacters[i], 0);
			if (index > -1 && index < nextDelimiterIndex)
			{
				nextDelimiterIndex = index;
			}
		}

		int currentElementIndex = 0;
		int nextElementIndex = nextDelimiterIndex;
		Vector elements = new Vector();
		// Keep looking for delimiters until we've reached either we can't
		// find any more delimiters or we have reached the end of the string.
		while (currentElementIndex != -1 && nextElementIndex >= 0 && nextElementIndex < string.length())
		{
			String substring = string.substring(currentElementIndex, nextElementIndex).trim();
			if (substring.length() > 0)
			{
				elements.addElement(substring);
			}
			currentElementIndex = nextElementIndex + 1;
			nextDelimiterIndex = nextElementIndex + 1;
			// Starts from the next position of the first delimiter, or -1, and lets any nearer
			// delimiter replace it. A -1 ends the loop, and the rest is taken as the last piece.
			nextElementIndex = string.indexOf(delimiterCharacters[0], nextDelimiterIndex);
			for (int i = 0; i < delimiterCharacters.length; ++i)
			{
				int index = string.indexOf(delimiterCharacters[i], nextDelimiterIndex);
				if (index > -1 && (nextElementIndex == -1 || index < nextElementIndex))
				{
					// Found a closer delimiter, update values
					nextElementIndex = index;
				}
			}
		}
		// Catches the remainder of the string. Example: "hello" would get caught in here
		String substring = string.substring(currentElementIndex).trim();
		if (substring.length() > 0)
		{
			elements.addElement(substring);
		}
		String[] split = new String[elements.size()];
		for (int i = 0; i < split.length; ++i)
		{
			split[i] = (String)elements.elementAt(i);
		}
		return split;
	}

	/**
	 * Two lowercase digits per byte, high nibble first: {0x0a, 0xff} gives "0aff". The char
	 * version below writes four digits per char.
	 */
	public static String toHex(byte[] data)
	{
		StringBuffer hex = new StringBuffer();

		for (int i = 0; i < data.length; i++)
		{
			int d = (int)data[i] & 0xff;
			hex.append(digits.charAt(d >> 4));
			hex.append(digits.charAt(d & 0x0f));
		}

		return hex.toString();
	}
	
	public static String toHex(char[] data)
	{
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < data.length; i++)
		{
			int d = (int)data[i] & 0xffff;
			hex.append(digits.charAt((d >> 12) & 0xf));
			hex.append(digits.charAt((d >> 8) & 0xf));
			hex.append(digits.charAt((d >> 4) & 0xf));
			hex.append(digits.charAt(d & 0xf));
		}

		return hex.toString();
	}

	/**
	 * Wraps an index stepped by one past either end of 0..end-1: wrap(5, 5) gives 0 and wrap(-1,
	 * 5) gives 4. Larger steps are not reduced modulo end.
	 */
	public static int wrap(int n, int end)
	{
		if (n >= end) { n = 0; }
		return n < 0 ? end - 1 : n ;
	}

	/**
	 * Writes value big-endian into four bytes from offset, the reverse of readIntFromBytes.
	 */
	public static void writeIntToBytes(byte[] data, int offset, int value)
	{
		for (int i = 3; i >= 0; i--)
		{
			data[offset + i] = (byte)(value & 0xff);
			value >>= 8;
		}
	}
}
