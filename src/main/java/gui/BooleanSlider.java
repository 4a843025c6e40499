package gui;

/**
 * Two-state slider whose thumb slides between x == 0 and x == thumbWidth, which is half the slider
 * width.
 */
public class BooleanSlider extends Component implements Constants {

    public static final int SLIDER_SENSITIVITY           = 2;
    private static final int SMOOTH_SCROLL_DURATION      = 2 << 6;

    private boolean          thumbIsMovingRight;
    /*true - move to x == (width); false - move to x == 0*/
    boolean                  value;
    PointMotion              pm;
    private int              thumbWidth;
    private int              thumbX;                                      /*x==0 or x==thumbWidth*/
    private boolean          thumbIsMoving;

    /**
     * Constuct a Boolean Slider.
     * 
     * @param x
     *            x
     * @param y
     *            y
     * @param width
     *            slider width
     * @param height
     *            slider height
     * @param initialValue
     *            initial value
     */
    public BooleanSlider(int x, int y, int width, int height, boolean initialValue) {
        this.type = COMPONENT_TYPE_BOOLEAN_SLIDER;
        // thumbWidth is still 0 at this point. setValue re-inits pm after thumbWidth is assigned,
        // so that order must be kept.
        pm = new PointMotion(thumbWidth, SMOOTH_SCROLL_DURATION, 0);
        setSize(width, height);
        setPosition(x, y);
        thumbWidth = width >> 1;
        thumbX = initialValue ? thumbWidth : 0;
        setValue(initialValue);
        this.thumbIsMoving = false;
    }

    /**
     * Returns the thumbWidth value.
     * 
     * @return the thumbWidth value.
     */
    public int getThumbWidth() {
        return thumbWidth;
    }

    /**
     * Returns the thumbX value.
     * 
     * @return the thumbX value.
     */
    public int getThumbX() {
        return thumbX;
    }

    /**
     * Returns the value field.
     * 
     * @return the value field.
     */
    public boolean getValue() {
        return value;
    }

    @Override
    public boolean handleKey(int key, int transition) {
        boolean consumed = false;

        if (transition == 2) {
            // Acts on transition 2 only. Key -9 always toggles, -1 switches off only when on, and
            // -2 switches on only when off.
            if ((key == -9) || ((key == -1) && value) || ((key == -2) && !value)) {
                setValue(!value);
                if (listener != null) {
                    listener.eventCallback(this, EVENT_ID_BOOLEAN_SLIDER_VALUE_CHANGED);
                }
                consumed = true;
            }
        }
        return consumed;
    }

    @Override
    public boolean handlePointer(int x, int y, int transition) {
        boolean consumed = false;
        // A hit on a disabled slider is neither consumed nor toggled.
        if (super.handlePointer(x, y, transition) && state != COMPONENT_STATE_DISABLED) {
            consumed = true;
            // a tap on the focused slider toggles its value
            if (isFocused && transition == 0) {
                setValue(!value);
                if (listener != null) {
                    listener.eventCallback(this, EVENT_ID_BOOLEAN_SLIDER_VALUE_CHANGED);
                }
            }
        }

        return consumed;
    }

    /**
     * Restarts the thumb animation and notifies no listener; the callers do that themselves.
     */
    public void setValue(boolean value) {
        this.value = value;
        thumbIsMovingRight = value;
        thumbIsMoving = true;
        pm.init(thumbWidth, SMOOTH_SCROLL_DURATION, 0);
    }

    @Override
    public void update(int deltaTime) {
        if (thumbIsMoving) {
            // When moving left, the thumb position is mirrored: thumbWidth minus the motion's
            // progress.
            thumbIsMoving = !pm.update(deltaTime);
            thumbX = thumbIsMovingRight ? pm.getValue() : thumbWidth - pm.getValue();
        }
    }
}
