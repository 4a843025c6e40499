package gui;

import javax.microedition.lcdui.Graphics;

/**
 * Component base class of jgGUI Framework.
 * 
 */
public class Component {
    
    /**
     * Applied only when a component is constructed; changing it later leaves existing components
     * as they are.
     */
    static Painter           defaultPainter;
    public int               focusIndex;
    public boolean           fullRepaint;
    private boolean          fullRepaintTemp;
    public int               height;
    public EventListener     listener;
    public Painter           painter;
    /**
     * Set by removeSelf. The owning container drops the component on its next update.
     */
    boolean remove;//to be removed by its container
    //fields below may be also used by subclasses:

    public int               state;
    public int               type;

    public boolean           visible;
    public int               width, x, y;

    public boolean           focusable           = true;
    public int constraints = 0;
    public int returnKeyType = 9;
    public int tag;//some Component may store additional marker or ID
                
    public Object objectTag;
    public boolean isFocused;

    /**
     * Construct an empty Component.
     */
    public Component() {
        // Runs before subclass constructors, so a subclass can still override the painter or
        // visibility.
        if (defaultPainter != null) {
            setPainter(defaultPainter);
        }
        this.tag = 0;
        this.objectTag = null;
        setVisibility(true);
        this.isFocused = false;
    }

    /**
     * Reset the global static fields. Call this method to avoid memory leaks or after you deallocate the
     * components.
     */
    public static void globalStaticReset() {
        defaultPainter = null;
    }

    /**
     * Sets default painter for all Component(s).
     * 
     * @param painter
     *            painter
     */
    public static void setDefaultPainter(Painter painter) {
        defaultPainter = painter;
    }

    public boolean componentIsFocused() {
        return this.isFocused;
    }

    /**
     * If a (normal) Component does not own any child container's then the returned value is always true.
     * 
     * @return always true.
     */
    public boolean componentIsFullRepaint() {
        return true;
    }

    public void componentSetFullRepaint() {
        this.fullRepaint = true;
    }

    public void getBounds(int[] out_bounds) {
        out_bounds[0] = this.x;
        out_bounds[1] = this.y;
        out_bounds[2] = this.width;
        out_bounds[3] = this.height;
    }

    /**
     * Returns the Component state.
     * 
     * @return the state value.
     */
    public final int getState() {
        return this.state;
    }

    /**
     * Returns the Component type.
     * 
     * @return the type.
     */
    public final int getType() {
        return this.type;
    }

    /**
     * Gives the eventual handle to the key event.
     * 
     * @param key
     *            The key pressed.
     * @param keyState
     *            The transition status of the key, pressed or released.
     * 
     * @return <code>true</code> if the event was handled.
     */
    public boolean handleKey(int key, int keyState) {
        boolean consumed = false;

        return consumed;
    }

    /**
     * Base hit test: true when visible and the point falls in the bounds. Subclasses call this
     * first and then add state checks.
     */
    public boolean handlePointer(int x, int y, int transition) {
        boolean consumed = false;

        if (this.visible && Util.isPointInsideRect(x, y, this.x, this.y, this.width, this.height)) {
            consumed = true;
        }

        return consumed;
    }

    public boolean isFocusable() {
        return this.focusable;
    }

    /**
     * Returns the Component visibility state.
     * 
     * @return the visibility state.
     */
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * This method is used to draw the component.
     * 
     * @param g
     *            Graphics object.
     */
    public void paint(Graphics g) {
        // The flags are cleared on every call, even when nothing is drawn, so a pending repaint
        // request is used up.
        updateFullRepaintFlags();
        if (this.visible && painter != null) {
            painter.componentPaint(g, this);
        }
    }

    public void releasePointer() {
    }

    void removeSelf() {
        this.remove = true;
    }

    /**
     * Any change to focus, painter, position, size or visibility requests a full repaint.
     */
    public void setFocus(boolean isFocused) {
        this.isFocused = isFocused;
        componentSetFullRepaint();
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
        componentSetFullRepaint();
    }

    /**
     * Set the position of the component.
     * 
     * @param x
     *            X position.
     * @param y
     *            Y position.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        componentSetFullRepaint();
    }

    public void setSize(int _width, int _height) {
        this.width = _width;
        this.height = _height;
        componentSetFullRepaint();
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
        componentSetFullRepaint();
    }

    /**
     * Updates the component with the current animation frame.
     * 
     * @param deltaTime
     *            Increment time since the last call.
     */
    public void update(int deltaTime) {

    }

    /**
     * fullRepaintTemp keeps the request for the current paint pass. fullRepaint is reset so the
     * next frame repaints only if asked again.
     */
    public void updateFullRepaintFlags() {
        this.fullRepaintTemp = this.fullRepaint;
        this.fullRepaint = false;
    }
}
