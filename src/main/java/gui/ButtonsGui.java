/*
 * Holds shared button graphics in static fields. loadButtonsGfx fetches one graphics set, caches
 * sizes read from frame 0 of chosen elements, and keeps direct references to single icons. The
 * draw methods paint three-piece bars from that set. loadButtonsGfx must run before any draw call
 * or dimension read, and globalStaticReset returns every field to zero or null.
 */
package gui;

import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GuiPainter;
import jeopardy2010.JeopardyCanvas;

import jg.Gob;
import jg.Resources;

public class ButtonsGui implements Gobs {

    public static int ARROW_H_WIDTH;
    public static int ARROW_H_HEIGHT;
    public static int ARROW_V_WIDTH;
    public static int ARROW_V_HEIGHT;
    public static int DISABLED_HEIGHT;    
    public static int TITLE_BOX_HEIGHT;
    public static int TITLE_BOX_WIDTH;
    public static int MENU_BUTTON_HEIGHT;
    public static int ACTION_BUTTON_HEIGHT;
    public static int INTER_BUTTONS_GAP;
    /**
     * Indexed by position: 0 to 2 are the pink bar pieces and 3 to 5 the blue ones. The highest
     * index read is 33, so the set needs at least 34 elements.
     */
    public static Gob [] buttons;
    public static Gob aboutIco;
    public static Gob recommendToFriend;
    public static Gob closeOff;
    public static Gob closeOn;
    public static Gob myPositionOff;
    public static Gob myPositionOn;
    public static Gob top10off;
    public static Gob top10on;

    /**
     * Direction codes 0 to 3; the methods here do not use them.
     */
    public final static int LEFT  = 0;
    public final static int RIGHT = 1;
    public final static int DOWN  = 2;
    public final static int UP    = 3;

    
    /**
     * Both bar methods use MENU_BUTTON_HEIGHT, taken from buttons[4], one of the blue-bar pieces,
     * so pink bars share that height.
     */
    public static void drawBlueBar(Graphics g, int x, int y, int width) {
        GuiPainter.paintPaintableSeries(g, x, y, width, MENU_BUTTON_HEIGHT, buttons[3], buttons[4], 
                buttons[5], false);
    }

    public static void drawPinkBar(Graphics g, int x, int y, int width) {
        GuiPainter.paintPaintableSeries(g, x, y, width, MENU_BUTTON_HEIGHT, buttons[0], buttons[1], 
                buttons[2], false);
    }

    public static void globalStaticReset() {
        ARROW_H_WIDTH = 0;
        ARROW_H_HEIGHT = 0;
        ARROW_V_WIDTH = 0;
        ARROW_V_HEIGHT = 0;
        MENU_BUTTON_HEIGHT = 0;
        ACTION_BUTTON_HEIGHT = 0;
        DISABLED_HEIGHT = 0;
        TITLE_BOX_HEIGHT = 0;
        TITLE_BOX_WIDTH = 0;
        INTER_BUTTONS_GAP = 0;
        buttons = null;
        aboutIco = null;
        recommendToFriend = null;
        closeOff = null;
        closeOn = null;
        myPositionOff = null;
        myPositionOn = null;
        top10off = null;
        top10on = null;
    }

    public static void loadButtonsGfx() {
        // The gap is a fixed 5 pixels, not taken from the graphics.
        INTER_BUTTONS_GAP = 5;
        buttons = Resources.getGobs(91);
        ARROW_H_WIDTH = buttons[19].getWidth(0);
        ARROW_H_HEIGHT = buttons[19].getHeight(0);
        ARROW_V_WIDTH = buttons[13].getWidth(0);
        ARROW_V_HEIGHT = buttons[13].getHeight(0);
        DISABLED_HEIGHT = buttons[17].getHeight(0);
        MENU_BUTTON_HEIGHT = buttons[4].getHeight(0);
        ACTION_BUTTON_HEIGHT = buttons[10].getHeight(0);
        TITLE_BOX_HEIGHT = buttons[23].getHeight(0);
        // Example: a canvas 480 wide gives 48.
        TITLE_BOX_WIDTH =  JeopardyCanvas.canvasWidth / 10;
        aboutIco = buttons[26];
        recommendToFriend = buttons[33];
        closeOff = buttons[27];
        closeOn = buttons[28];
        myPositionOff = buttons[31];
        myPositionOn = buttons[32];
        top10off = buttons[29];
        top10on = buttons[30];
    }
}
