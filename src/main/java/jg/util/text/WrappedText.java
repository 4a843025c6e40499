package jg.util.text;

import javax.microedition.lcdui.Graphics;

import jg.Gob;
import jg.JgCanvas;

/**
 * Class used to handle general text pre-processing such as wrapping and
 * aligning
 */
public class WrappedText {

    /**
     * Characters where a line may break. A space is dropped at the break; '@' and '-' stay at the
     * end of the first line.
     */
    private static final char[] DEFAULT_DELIMITERS = { ' ', '@', '-' };

    private RichFont font;

    private int fontHeight;

    private int leading;

    private int maxLineWidth;

    /**
     * Two entries per line, start index then length, both stored as short.
     */
    private short[] offsets;

    private String text;

    private char[] wordDelimiters;

    /**
     * 0xff means opaque; alpha is applied to gob fonts only when it differs from this.
     */
    private int alphaLevel = 0xff;  // no transparency

    private JgCanvas canvas;

    //-------------------------------------------------------------------------

    public WrappedText(JgCanvas canvas) {
        this.canvas = canvas;
        reset();
    }

    private static void updateAlpha(Gob[] anims, int alpha) {
        Gob.createAlphaGobs(anims);
        for (int i = 0; i < anims.length; i++) {
            anims[i].setAlphaLevel(alpha);
        }
    }

    //-------------------------------------------------------------------------

    /**
     * Returns the total height, in pixels, of the wrapped text
     */
    public int getHeight() {
        return getLineCount() * fontHeight;
    }

    /**
     * Returns the number of lines that the text takes up
     */
    public int getLineCount() {
        // Each line takes a start/length pair, so the line count is half the array length.
        return offsets.length >> 1;
    }

    public int getLineHeight() {
        return fontHeight + leading;
    }

    public int getMaxLineWidth() {
        return maxLineWidth;
    }

    /**
     * Returns the text for this object
     * 
     * @return the text for this object
     */
    public String getText() {
        return text;
    }

    public void paint(Graphics g, int x, int y, int alignment) {
        if (text != null) {
            if (font.isGobFont() && alphaLevel != 0xff) {
                updateAlpha(font.getGobFont(), alphaLevel);
            }

            // anchor properly
            x = (alignment & Graphics.HCENTER) == Graphics.HCENTER ? x + (maxLineWidth >> 1) : (alignment & Graphics.RIGHT) == Graphics.RIGHT ? x + maxLineWidth : x;

            // convenience variables
            final int cy = g.getClipY();
            final int ch = g.getClipHeight();
            final int lh = getLineHeight();
            final int ey = cy + ch;

            // optimization: only draw what's visible
            int start;
            // Skip whole lines above the clip. Example: y=0, clip top 50, line height 20 gives
            // start 2 and y 40.
            if (y < cy) {
                start = (cy - y) / lh;
                y += start * lh;
            } else {
                start = 0;
            }
            int i, ix, dy;
            // i walks pairs, so the first line index is doubled.
            for (i = start << 1, ix = offsets.length, dy = y; i < ix; i += 2, dy += lh) {
                // Stop once a line's top is below the clip bottom.
                if (dy > ey) {
                    break;
                }
                final int offset = offsets[i];
                final int length = offsets[i + 1];
                // Blank lines from consecutive line breaks still advance dy but draw nothing.
                if (length > 0) {
                    font.drawText(g, text, offset, length, x, dy, alignment);
                }
            }
        }
    }

    /**
     * Back to the empty state; paint draws nothing while text is null.
     */
    public void reset() {
        this.text = null;
        this.leading = 0;
        this.fontHeight = 0;
        this.maxLineWidth = 0;
        this.font = null;

        // create an empty offsets array
        this.offsets = new short[0];
        wordDelimiters = DEFAULT_DELIMITERS;
    }

    /**
     * Wraps the given text into lines of no more than <code>maxLineWidth</code>
     * pixels in length
     * 
     * @param text
     *            the text to wrap
     * @param maxLineWidth
     *            the maximum width, in pixels, for each line
     * @return The number of lines that the text takes up
     */
    public int wrapText(String text, int maxLineWidth) {
        return wrapText(new RichFont(canvas.getRichFont()), text, maxLineWidth);
    }

    /**
     * Runs two passes. The first only counts lines and the second fills offsets, so the array gets
     * its exact size.
     */
    public int wrapText(RichFont font, String text, int maxLineWidth) {

        this.text = text;
        this.maxLineWidth = maxLineWidth;
        final int textLength = text.length();
        this.font = font;
        this.fontHeight = this.font.getHeight();

        short[] offsets = null;
        // first pass counts the lines, second pass records their offsets
        for (int m = 0; m < 2; m++) {
            int i = 0;
            for (int end = 0; end < textLength;) {
                int start = end;
                boolean skip = false;
                int skipLength = 1;
                int lineWidth = 0;
                char ch;
                int charWidth;
                // Add characters while they fit within maxLineWidth.
                while (lineWidth <= maxLineWidth && end < textLength) {
                    ch = text.charAt(end);
                    // ignore a leading space
                    if (start == end && ch == ' ') {
                        // A space at the start of a line is dropped; the next character is read in
                        // its place.
                        start++;
                        if (++end >= textLength) {
                            break;
                        }
                        ch = text.charAt(end);
                    }
                    // A "\r\n" pair is one break: skipLength 2 consumes both characters.
                    if (ch == '\n' || ch == '\r') {
                        skip = true;
                        if (ch == '\r' && end + 1 < textLength && text.charAt(end + 1) == '\n') {
                            skipLength = 2;
                        }
                        break;
                    } else {
                        charWidth = this.font.getWidth(ch);
                        if (lineWidth + charWidth <= maxLineWidth) {
                            lineWidth += charWidth;
                            end++;
                        } else {
                            break;
                        }
                    }
                }
                // Only a line cut by width looks back for a delimiter to break at a word boundary.
                if (!skip && end < textLength) {
                    int mostSpaces = -1;
                    for (int d = 0; d < wordDelimiters.length; d++) {
                        ch = wordDelimiters[d];
                        int lastWord = StringHelper.lastIndexOf(text, ch, start + 1, end);
                        // a hyphen followed by a digit is not a break point
                        if (mostSpaces < lastWord && !(ch == '-' && lastWord + 1 < textLength && Character.isDigit(text.charAt(lastWord + 1)))) {
                            mostSpaces = lastWord;
                        }
                    }
                    // Example: "ab cd" at four characters' width first stops at 'd'. The last
                    // space is at 2, so the line is "ab", the space is skipped, and "cd" starts at
                    // 3.
                    if (mostSpaces != -1 && mostSpaces > start && mostSpaces < end) {
                        if (text.charAt(mostSpaces) == ' ') {
                            skip = true;
                            end = mostSpaces;
                        } else {
                            end = mostSpaces + 1;
                        }
                    }
                    // A line always takes at least one character so that wrapping advances.
                    if (end == start) {
                        end++;
                    }
                }
                // Null on the first pass, which only counts.
                if (offsets != null) {
                    offsets[i] = (short) start;
                    offsets[i + 1] = (short) (end - start);
                }
                i += 2;
                if (skip) {
                    end += skipLength;
                }
            }
            if (offsets == null) {
                // i is now twice the line count.
                offsets = new short[i];
            }
        }
        this.offsets = offsets;
        return getLineCount();
    }

}
