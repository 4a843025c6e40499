package gui;

import javax.microedition.lcdui.Graphics;

import jg.platform.iphone.Keyboard;
import jg.util.text.RichFont;

/**
 * Single-line text entry. A tap opens the soft keyboard; typed keys reach the field through the
 * scene's desktop while it has the focus. The frame is part of the screen background, so the
 * field draws only its text and, while focused, a blinking cursor.
 */
public class TextField extends Component {

    private static final int PADDING = 4;
    private static final int BLINK_TIME = 500;

    private RichFont font;
    private String text = "";
    private int maxLength = Integer.MAX_VALUE;
    private boolean password;
    private int blinkTimer;

    public TextField(RichFont font, int constraints, int x, int y, int w, int h) {
        super();
        type = Constants.COMPONENT_TYPE_TEXT_FIELD;
        this.font = font;
        this.constraints = constraints;
        setSize(w, h);
        setPosition(x, y);
    }

    public void setMaximumCharacterLength(int n) {
        maxLength = n;
    }

    /**
     * A password field shows one '*' per character.
     */
    public void setPassword(boolean p) {
        password = p;
        componentSetFullRepaint();
    }

    /**
     * The text, never null.
     */
    public String getValue() {
        return text;
    }

    /**
     * null clears the field; a longer text is cut to the maximum length.
     */
    public void setText(String s) {
        if (s == null)
            s = "";
        text = s.length() > maxLength ? s.substring(0, maxLength) : s;
        componentSetFullRepaint();
    }

    public void clear() {
        setText("");
    }

    /**
     * Printable ASCII is appended and backspace (8) deletes, on typed keys (state 2) while the
     * field has the focus. Other keys are left to the scene.
     */
    @Override
    public boolean handleKey(int key, int keyState) {
        if (keyState != 2 || !isFocused)
            return false;
        if (key == InputConstants.KEY_BACKSPACE) {
            if (text.length() > 0)
                setText(text.substring(0, text.length() - 1));
        } else if (key >= 32 && key <= 126) {
            if (text.length() < maxLength)
                setText(text + (char) key);
        } else {
            return false;
        }
        if (listener != null)
            listener.eventCallback(this, Constants.EVENT_ID_TEXT_FIELD_VALUE_CHANGED);
        return true;
    }

    /**
     * A release inside the field opens the keyboard; the panel then gives the field the focus.
     */
    @Override
    public boolean handlePointer(int x, int y, int transition) {
        if (!super.handlePointer(x, y, transition))
            return false;
        if (transition == 0)
            Keyboard.show(Keyboard.JG_ASCII, returnKeyType);
        return true;
    }

    @Override
    public void update(int deltaTime) {
        blinkTimer = (blinkTimer + deltaTime) % (2 * BLINK_TIME);
        if (isFocused)
            componentSetFullRepaint();
    }

    /**
     * Draws the text clipped to the field, scrolled so that its end stays visible.
     */
    @Override
    public void paint(Graphics g) {
        updateFullRepaintFlags();
        if (!visible)
            return;
        String s = text;
        if (password) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < text.length(); i++)
                sb.append('*');
            s = sb.toString();
        }
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        g.clipRect(x, y, width, height);
        int textWidth = font.getWidth(s);
        int tx = x + PADDING;
        if (textWidth > width - 2 * PADDING)
            tx = x + width - PADDING - textWidth;
        int ty = y + ((height - font.getHeight()) >> 1);
        font.drawText(g, s, tx, ty, 0);
        if (isFocused && blinkTimer < BLINK_TIME) {
            int color = g.getColor();
            g.setColor(0xffffff);
            g.fillRect(tx + textWidth + 1, ty, 2, font.getHeight());
            g.setColor(color);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }
}
