package gui;

import javax.microedition.lcdui.Graphics;

/**
 * Painter interface for painting components
 */
public interface Painter {
    /**
     * Paint the gui component.
     *
     * @param g Graphics
     * @param c component
     */
    public void componentPaint(Graphics g, Component c);
}
