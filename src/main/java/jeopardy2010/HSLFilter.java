/*
 * Recolors one ARGB pixel. The alpha byte is set aside, the RGB part is shifted by h, s and l
 * through modulateHSLFromRGB, each channel is then stretched between min and max, and finally
 * alpha is restored.
 */
package jeopardy2010;

import jg.graphics.RGBFilter;

public class HSLFilter extends RGBFilter {
    public int min, max, h, s, l;

    /**
     * Channels at or below min become 0 and those at or above max become 255; e.g. min 50 and max
     * 200 map 125 to 75*255/150 = 127. Equal min and max leave rgb unchanged.
     */
    private static int buggyLevels(int rgb, int min, int max) {
        int diff = max - min;
        if (diff != 0) {
            int shift = 16;
            do {
                int t = (rgb >> shift) & 0xFF;
                t = t <= min ? 0 : t >= max ? 255 : (t - min) * 255 / diff;
                rgb = rgb & ~(255 << shift) | (t << shift);
            } while ((shift -= 8) >= 0);
        }
        return rgb;
    }

    @Override
    public int filterARGB(int rgb) {
        int alpha = rgb & ~0xFFFFFF;
        rgb = modulateHSLFromRGB(rgb - alpha, h, s, l);
        rgb = buggyLevels(rgb, min, max);
        return alpha | rgb;
    }
}
