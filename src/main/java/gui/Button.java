/*
 * Push button that centres a Label inside its bounds and reports presses to its listener. A press
 * takes two steps: key transition 1 or pointer transition 2 puts it in the pressed state. The
 * matching release fires EVENT_ID_BUTTON_TRIGGERED only if the button is still pressed, then
 * returns it to normal. The enabled and visible flags gate input and painting separately from the
 * state field.
 */
package gui;

import javax.microedition.lcdui.Graphics;

import jg.util.text.RichFont;

/**
 * Button Component Class.
 * 
 */
public class Button extends Component implements Constants {

    public static int        LABEL_MARGIN      = 5;
    public Label             label;
    /**
     * Clearing enabled stops input and painting without changing state.
     */
    public boolean           enabled             = true;                 //it's disabled but not related to state
                                                                          //NOT in COMPONENT_STATE_DISABLED

    /**
     * Construct a default Button without font and text.
     */
    public Button() {
        // With a null font the constructor builds only the label, so this button keeps zero
        // position and size until they are set.
        this(0, 0, 1, 1, null, "");
    }

    /**
     * Construct a dimension-specified Button having a label with specified text.
     * 
     * @param x
     *            x
     * @param y
     *            y
     * @param width
     *            button width
     * @param height
     *            button height
     * @param font
     *            label font
     * @param text
     *            label text
     */
    public Button(int x, int y, int width, int height, RichFont font, String text) {
        this.type = COMPONENT_TYPE_BUTTON;
        // The label width leaves LABEL_MARGIN on each side; a width of 100 gives 90.
        label = new Label(font, text, x, y, width - (LABEL_MARGIN << 1), height);
        if (font != null) {
            // setPosition runs before setSize, so the label is first centred against the old size.
            // setText at the end centres it again with the final size.
            setPosition(x, y);
            setSize(width, height);
            label.autoResizeWidthHeight();
            label.setAlignment(ALIGN_HCENTER);
            setText(text);
        }
        enabled = true;
        visible = true;
    }

    public static void globalStaticReset() {
        LABEL_MARGIN = 5;
    }
    
    private void setLabelPosition() {
        // Example: x 10, width 100 and label width 60 put the label at x 30.
        label.setPosition(x + ((width - label.width) >> 1), y + ((height - label.height) >> 1));
    }

    public void componentSetFullRepaint() {
        super.componentSetFullRepaint();
        // The Component constructor can reach this through setPainter and setVisibility before
        // label is assigned, hence the null check.
        if (label != null) {
            label.componentSetFullRepaint();
        }
    }

    public boolean handleKey(int key, int transition) {
        boolean consumed = false;

        if ((enabled && visible)) {
            if (key == -9 && this.state != COMPONENT_STATE_DISABLED) {
                // The state resets even with no listener, but then consumed stays false.
                if (this.state == COMPONENT_STATE_PRESSED && transition == 0) {
                    if (listener != null) {
                        listener.eventCallback(this, EVENT_ID_BUTTON_TRIGGERED);
                        consumed = true;
                    }
                    this.state = COMPONENT_STATE_NORMAL;
                }
                else if (transition == 1) {
                    consumed = true;
                    this.state = COMPONENT_STATE_PRESSED;
                }
            }
        }
        return consumed;
    }

    /**
     * Pointer transition 2 presses and transition 0 fires if pressed. A pointer event outside a pressed
     * button resets it to normal.
     */
    public boolean handlePointer(int x, int y, int transition) {
        boolean consumed =  false;
        if (enabled && visible) {
            // super returns true only for a visible hit inside the bounds.
            if(super.handlePointer(x, y, transition)) {
                if (this.state != COMPONENT_STATE_DISABLED) {
                    if (transition == 0) {
                        if (this.state == COMPONENT_STATE_PRESSED && listener != null) {
                            listener.eventCallback(this, EVENT_ID_BUTTON_TRIGGERED);
                        }                                                
                        this.state = COMPONENT_STATE_NORMAL;
                        consumed = true;
                    }
                    else if (transition == 2) {
                        this.state = COMPONENT_STATE_PRESSED;
                        consumed = true;
                    }
                }
            }
            else if (this.state == COMPONENT_STATE_PRESSED) {
                this.state = COMPONENT_STATE_NORMAL;
            }
        }
        return consumed;
    }

    public void paint(Graphics g) {
        if (enabled && visible) {
            super.paint(g);
            label.paint(g);
        }
    }

    /**
     * Lets a container clear a pressed state after a release that landed elsewhere.
     */
    public void releasePointer() {
        if (this.state == COMPONENT_STATE_PRESSED) {
            this.state = COMPONENT_STATE_NORMAL;
        }
    }

    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        setLabelPosition();
    }

    public void setSize(int _width, int _height) {
        super.setSize(_width, _height);
        // Keeps the label margin in step with size changes.
        label.setSize(_width - (LABEL_MARGIN << 1), _height);
    }

    public void setText(String text) {
        label.setText(text);
        // Fits the label to its new text before centring it.
        label.autoResizeWidthHeight();
        setLabelPosition();
    }

    public void update(int deltaTime) {
        super.update(deltaTime);

        label.update(deltaTime);
    }
}
