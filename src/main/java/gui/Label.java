/*
 * A non-focusable component that shows text wrapped to its width by a WrappedText. The text is
 * wrapped again whenever the text, font or size changes, with or without a font. When painted, it
 * can centre the wrapped lines vertically.
 */
package gui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.JeopardyCanvas;

import jg.util.text.RichFont;
import jg.util.text.WrappedText;

public class Label extends Component {
    public int alignment;
    public String text;

    public RichFont labelFont;

    //string specific vars; only need to set when text is updated
    public WrappedText wrappedText;

    public Label(RichFont font, String text, int x, int y, int w, int h) {
        super();
        type = 3;
        // Created before setSize and setText, since both use wrappedText; text is still null
        // during the setSize call, so the first wrap happens in setText.
        this.wrappedText = new WrappedText(JeopardyCanvas.instance);
        labelFont = font;
        setSize(w, h);
        setText(text);
        setPosition(x, y);
        this.focusable = false;
    }

    /**
     * Keeps the width and sets height to the wrapped text height; setSize then wraps again at the
     * same width.
     */
    public void autoResizeWidthHeight() {
        setSize(this.width, getTextHeight());
    }

    public RichFont getFont() {
        return labelFont;
    }

    public String getText() {
        return text;
    }

    /**
     * For example, 3 lines at a line height of 12 gives 36.
     */
    public int getTextHeight() {
        return wrappedText.getLineCount() * wrappedText.getLineHeight();
    }

    @Override
    public boolean handlePointer(int state, int x, int y) {
        // Returns false, so the label never consumes a pointer event.
        return false;
    }

    @Override
    public void paint(Graphics g) {
            if (wrappedText != null) {
                int ty = this.y;
                // Bit 2 of alignment turns on vertical centring; e.g. height 40 with 2 lines of 12
                // moves ty down by (40 - 24) >> 1 = 8, and text taller than the label gives a
                // negative shift.
                if((alignment & 2) != 0) {
                    //center vertically within the label's height
                    ty += (height - wrappedText.getLineCount() * wrappedText.getLineHeight()) >> 1;
                }
                wrappedText.paint(g, x, ty, alignment | 2);
            }
    }

    public void setAlignment(int a){
        alignment = a;
    }

    /**
     * Calls setText with the current text so it is wrapped again in the new font.
     */
    public void setFont(RichFont f) {
        labelFont = f;
        setText(text);
    }

    @Override
    public void setSize(int w, int h) {
        // Zero or negative widths become 1, so wrapping always gets a positive width.
        if(w <= 0)
            w = 1;
        super.setSize(w, h);
        if(wrappedText != null && text != null) {
            if(labelFont != null)
                wrappedText.wrapText(labelFont, this.text, w);
                else
                wrappedText.wrapText(this.text, w);
        }
    }

    /**
     * Clears earlier wrapping, then wraps at the current width, without a font if labelFont is
     * null.
     */
    public void setText(String s) { //doesn't do any checking on width (same width)
        text = s;
        wrappedText.reset();
        if(labelFont != null)
            wrappedText.wrapText(labelFont, text, this.width);
        else
            wrappedText.wrapText(text, this.width);
    }

    @Override
    public void update(int frameTime) {
        super.update(frameTime);
    }
}
