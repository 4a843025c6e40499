/*
 * Color math on packed 0x00RRGGBB and 0x00HHSSLL values, working in 14-bit fixed point where 16384
 * is full scale. RGB to HSL and back are combined with hue, saturation and lightness shifts in
 * modulateHSLFromRGB, which returns gray inputs unchanged. Subclasses supply a per-pixel
 * filterARGB, which filterARGB8888 applies in place across an int pixel array.
 */
package jg.graphics;

public abstract class RGBFilter {
	public static final int ARGB = 0xFFFFFFFF;
	public static final int RGB = 0x00FFFFFF;
	public static final int A = 0xFF000000;
	public static final int R = 0x00FF0000;
	public static final int G = 0x0000FF00;
	public static final int B = 0x000000FF;
	public static final int R4 = 0x00000F00;
	public static final int G4 = 0x000000F0;
	public static final int B4 = 0x0000000F;
	public static final int YELLOW = 0x00FFFF00;
	public static final int MAGENTA = 0x00FF00FF;
	public static final int CYAN = 0x0000FFFF;
	public static final int BLACK = 0x00000000;
	public static final int WHITE = 0x00FFFFFF;

	public static final int SHIFT_A = 24;
	public static final int SHIFT_R = 16;
	public static final int SHIFT_G = 8;
	public static final int SHIFT_B = 0;
	public static final int SHIFT_H = 16;
	public static final int SHIFT_S = 8;
	public static final int SHIFT_L = 0;

	public static final int SHIFT_R4_TO_R8 = 12;
	public static final int SHIFT_G4_TO_G8 = 8;
	public static final int SHIFT_B4_TO_B8 = 4;
	public static final int SHIFT_R8_TO_R4 = 12;
	public static final int SHIFT_G8_TO_G4 = 8;
	public static final int SHIFT_B8_TO_B4 = 4;



	public static final int MASK_ALPHA_8888 = 0xFF000000;
	public static final int MASK_RGB_8888 = 0x00FFFFFF;
	public static final int MASK_OVERFLOWBIT = 0x01010100;

	public static final short MASK_ALPHA_4444 = (short) 0xF000;
	public static final short MASK_RGB_4444 = (short) 0x0FFF;
	public static final short TRANSPARENCY_MAGIC_4444 = (short) 0x0F0F;
	/**
	 * A pixel equal to this value is left unfiltered by filterARGB8888. Alpha is part of the
	 * comparison.
	 */
	public static final int TRANSPARENCY_MAGIC_8888 = 0x00FF00FF;

	public static final short A1_FROM1555 = (short) 0x8000;
	public static final short R5_FROM1555 = (short) 0x7C00;
	public static final short G5_FROM1555 = (short) 0x03E0;
	public static final short B5_FROM1555 = (short) 0x001F;
	public static final short R5_FROM565 = (short) 0xF800;
	public static final short G6_FROM565 = (short) 0x07E0;
	public static final short B5_FROM565 = (short) 0x001F;

	public static final int SHIFT_A4_TO_A8 = 16;
	public static final int SHIFT_B5_FROM1555_TO_B8 = 3;
	public static final int SHIFT_G5_FROM1555_TO_G8 = 6;
	public static final int SHIFT_R5_FROM1555_TO_R8 = 9;
	public static final int SHIFT_B5_FROM565_TO_B8 = 3;
	public static final int SHIFT_G6_FROM565_TO_G8 = 5;
	public static final int SHIFT_R5_FROM565_TO_R8 = 8;

	public static final int SHIFT_A8_TO_A4 = 16;
	public static final int SHIFT_B8_TO_B5_OF_ARGB1555 = 3;
	public static final int SHIFT_G8_TO_G5_OF_ARGB1555 = 6;
	public static final int SHIFT_R8_TO_R5_OF_ARGB1555 = 9;
	public static final int SHIFT_B8_TO_B5_OF_RGB565 = 3;
	public static final int SHIFT_G8_TO_G6_OF_RGB565 = 5;
	public static final int SHIFT_R8_TO_R5_OF_RGB565 = 8;

	public static final int MASK_LOWESTBIT = 0x00FEFEFF;

	public static final int MAX_VALUE = 255;

	public static int convertHSLToRGB(final int hsl) {
		// 取出h、s、l
		int h = (hsl & 0x00FF0000) >> 10;
		// Each 8-bit channel becomes the channel value << 6 in 14-bit fixed point; for h and s
		// this is done by shifting the masked field down.
		int s = (hsl & 0x0000FF00) >> 2;
		int l = (hsl & 0x000000FF) << 6;
		// 保护
		if (h != 0) {
			// Adding 63 to non-zero values maps 255 to 16383, which is just under full scale.
			h += 63;
		}
		if (s != 0) {
			s += 63;
		}
		if (l != 0) {
			l += 63;
		}
		// 从h到c的转换
		final int q = l < 8192 ? l * (16384 + s) >> 14 : l + s - (l * s >> 14);
		final int p = 2 * l - q;
		// 5461 is a third of 16384, so red and blue are read 120 degrees either side of green's
		// hue.
		final int hr = h + 5461;
		final int hg = h;
		final int hb = h - 5461;
		final int cr = hueToColor(hr, q, p);
		final int cg = hueToColor(hg, q, p);
		final int cb = hueToColor(hb, q, p);
		// Clamps each channel to 255 before packing. hueToColor has already scaled it back to 8
		// bits.
		final int r = Math.min(255, cr);
		final int g = Math.min(255, cg);
		final int b = Math.min(255, cb);
		return getRGB(r, g, b);
	}

	/**
	 * 将一种颜色从RGB转换为HSL
	 * 
	 * @param argb
	 *            按照0x00RRGGBB顺序设置的颜色值
	 * @return HSL值，灰色时返回-1
	 */
	public static int convertRGBToHSL(final int argb) {
		// 取出rgb
		int r = (argb & 0x00FF0000) >> 10;
		int g = (argb & 0x0000FF00) >> 2;
		int b = (argb & 0x000000FF) << 6;
		// 保护
		if (r != 0) {
			r += 63;
		}
		if (g != 0) {
			g += 63;
		}
		if (b != 0) {
			b += 63;
		}
		final int max = Math.max(r, Math.max(g, b));
		final int min = Math.min(r, Math.min(g, b));
		if (max == min) { // 三原色值相等则表示灰色
			return -1;
		}
		// 从rgb到hsl的转换
		int h;
		// The hue sector follows the largest channel. 2730 is a sixth of the circle, and green and
		// blue sectors start at one third and two thirds. A negative red-sector hue is wrapped by
		// adding 16384.
		if (max == r) {
			h = 2730 * (g - b) / (max - min);
			if (g < b) {
				h += 16384;
			}
		} else if (max == g) {
			h = 5461 + 2730 * (b - r) / (max - min);
		} else {
			h = 10922 + 2730 * (r - g) / (max - min);
		}
		final int l = max + min >> 1;
		// Saturation divides the range by max + min below half lightness and by its complement
		// above.
		final int s = l < 8192 ? (max - min << 14) / (max + min) : (max - min << 14) / (32768 - (max + min));
		// Back to 8 bits. Pure red 0xFF0000 gives h 0, s 16384 (clamped to 255) and l 8191 (127),
		// so the result is 0x00FF7F.
		final int r8 = Math.min(255, h >> 6);
		final int g8 = Math.min(255, s >> 6);
		final int b8 = Math.min(255, l >> 6);
		return getHSL(r8, g8, b8);
	}

	public static int getHSL(final int h, final int s, final int l) {
		// Each channel is masked after shifting, so a value above 255 keeps only its low 8 bits.
		return (h << SHIFT_H & 0x00FF0000) + (s << SHIFT_S & 0x0000FF00) + (l & 0x000000FF);
	}

	public static int getRGB(final int r, final int g, final int b) {
		return (r << SHIFT_R & 0x00FF0000) + (g << SHIFT_G & 0x0000FF00) + (b & 0x000000FF);
	}

	/**
	 * Wraps the hue into 0..16384, then ramps up over the first sixth, holds q until one half,
	 * ramps down until two thirds, and stays at p after that. The result is shifted back to 8
	 * bits.
	 */
	private static int hueToColor(int c, final int q, final int p) {
		if (c < 0) {
			c += 16384;
		} else if (c > 16384) {
			c -= 16384;
		}
		int result;
		if (c < 2730) {
			result = p + (c * 6 * (q - p) >> 14);
		} else if (c < 8192) {
			result = q;
		} else if (c < 10922) {
			result = p + ((10922 - c) * 6 * (q - p) >> 14);
		} else {
			result = p;
		}
		return result >> 6;
	}

	public static int modulateHSLFromHSL(final int hsl, final int deltaH, final int deltaS, final int deltaL) {
		final int h = (hsl >> 16) & 0xFF;
		final int s = (hsl >> 8) & 0xFF;
		final int l = (hsl) & 0xFF;
		final int newH = modulateHue(h, deltaH);
		final int newS = modulateSaturation(s, deltaS);
		final int newL = modulateLightness(l, deltaL);
		return getHSL(newH, newS, newL);
	}

	public static int modulateHSLFromRGB(final int rgb, final int deltaH, final int deltaS, final int deltaL) {
		final int hsl = convertRGBToHSL(rgb);
		// Gray has no hue, so it is returned as given.
		if (hsl == -1) {
			return rgb;
		}
		return convertHSLToRGB(modulateHSLFromHSL(hsl, deltaH, deltaS, deltaL));
	}

	private static int modulateHue(int hue, final int delta) {
		// delta is in degrees: a delta of 90 adds 4096, which moves an 8-bit hue of 0 to 64. The
		// result wraps around the circle.
		hue = (hue << 6) + delta * 16384 / 360;
		if (hue < 0) {
			hue += 16384;
		} else if (hue > 16384) {
			hue -= 16384;
		}
		return Math.min(255, hue >> 6);
	}

	private static int modulateLightness(final int lightness, final int delta) {
		return modulateSaturation(lightness, delta);
	}

	private static int modulateSaturation(final int saturation, final int delta) {
		// delta is a percentage. A negative value scales toward 0 (200 with -50 gives 100), and a
		// positive value moves toward 255 (200 with 50 gives 227).
		return delta < 0 ? (delta + 100) * saturation / 100 : saturation + (255 - saturation) * delta / 100;
	}

	public abstract int filterARGB(final int argb);

	/**
	 * Filters in place, walking from the last pixel to the first.
	 */
	public final void filterARGB8888(final int[] argb8888) {
		int pixel;
		for (int i = argb8888.length - 1; i >= 0; i--) {
			pixel = argb8888[i];
			if (pixel != TRANSPARENCY_MAGIC_8888) {
				argb8888[i] = filterARGB(pixel);
			}
		}
	}
}
