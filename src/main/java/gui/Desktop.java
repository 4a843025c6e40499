/*
 * Top-level container for Panels, kept in a Vector in the order they were added. Input goes from
 * the last panel back to the first and stops at the first one that consumes it. Painting goes from
 * first to last, so later panels draw over earlier ones and also get input first. update purges
 * panels flagged for removal before updating the rest.
 */
package gui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jg.JgCanvas;

/**
 * Container class for Widget(s).
 * 
 */
public class Desktop {

    /**
     * 2 << 4 gives 32 initial Vector slots.
     */
    private static final int         DEFAULT_ALLOCATION_SIZE = 2 << 4;
    private boolean		fullRepaint;
    private boolean		fullRepaintTemp;
    /**
     * Set by setJgCanvas and cleared by globalStaticReset.
     */
    static JgCanvas jgCanvas;
    private Vector                   children;

    /**
     * Construct an empty Desktop.
     */
    public Desktop() {
        this.children = new Vector(DEFAULT_ALLOCATION_SIZE);        
    }
    
    public static void globalStaticReset() {
        jgCanvas = null;
    }

    public static void setJgCanvas(JgCanvas jgCanvas) {
        Desktop.jgCanvas = jgCanvas;
    }

    public void addPanel(Panel panel) {
        this.children.addElement(panel);
    }

    /**
     * Reports the flag as captured at the start of the latest paint, not the live flag.
     */
    public boolean componentIsFullRepaint() {
        return this.fullRepaintTemp;
    }

    public void componentSetFullRepaint() {
        this.fullRepaint = true;
        for (int iWidget = this.children.size() - 1; iWidget >= 0; --iWidget) {
            ((Panel) this.children.elementAt(iWidget)).componentSetFullRepaint();
        }
    }

    /**
     * Gives the eventual handle to the key event.
     * 
     * @param key
     *            The key pressed.
     * @param keyState
     *            The transition status of the key.
     */
    public void handleKey(int key, int keyState) {
        Panel panel;
        for (int iPanel = this.children.size() - 1; iPanel >= 0; --iPanel) {
            panel = (Panel) this.children.elementAt(iPanel);
            if (panel.handleKey(key, keyState)) {
                break;
            }
        }
    }

    public void handlePointer(int x, int y, int transition) {
        Panel panel;
        int lastPanel = this.children.size() - 1;
        for (int iPanel = lastPanel; iPanel >= 0; --iPanel) {
            panel = (Panel) children.elementAt(iPanel);
            if (panel.handlePointer(x, y, transition)) {
                break;
            }
        }
        // on release allow all Components to reset their state (e.g. "pressed Button state")
        if (transition == 0) {
            for (int iPanel = lastPanel; iPanel >= 0; --iPanel) {
                panel = (Panel) children.elementAt(iPanel);
                panel.releasePointer();
            }
        }
    }

    /**
     * This method is used to draw the panel.
     * 
     * @param g
     *            Graphics object.
     */
    public void paint(Graphics g) {
        // The flag is copied and cleared first, so repaint requests made during painting carry
        // over to the next frame.
        updateFullRepaintFlags();        
        int childrenSize = this.children.size();
        if (childrenSize > 0) {
            for (int i = 0 ; i < childrenSize; ++i) {
                ((Panel) this.children.elementAt(i)).paint(g);
            }
        }

    }

    public void removeAllPanels() {
        this.children.removeAllElements();
    }

    public void removePanel(Panel panel) {
        this.children.removeElement(panel);
    }
    
    
    /**
     * Returns the String representation of the Desktop for debugging purposes.
     * 
     * @return the String representation of the Desktop
     */
    public String toString() {
        String out = "gui.Desktop ";
        for (int i = 0; i < this.children.size(); i++ ) {
            out += this.children.elementAt(i).toString();
        }
        return out;
    }

    public void update(int deltaTime) {
        Panel panel;
        if (this.children.size() > 0) {
            // The index advances only when nothing is removed, because removeElement shifts later
            // panels down one slot. Example: if the panel at index 0 is removed, the next panel
            // moves to index 0 and is checked there.
            for (int i = 0; i < this.children.size();) {
                panel = (Panel)this.children.elementAt(i);
                if (panel.remove) {
                    removePanel(panel);                    
                } else {
                    i++;
                }                
            }
            // Runs after the purge, so removed panels get no final update.
            for (int i = 0; i < this.children.size();++i) {
                panel = (Panel)this.children.elementAt(i);                
                panel.update(deltaTime);                
            }
        }
    }
    
    public void updateFullRepaintFlags() {
        this.fullRepaintTemp = this.fullRepaint;
        this.fullRepaint = false;
    }
}
