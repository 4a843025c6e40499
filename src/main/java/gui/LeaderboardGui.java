/*
 * Loads the leaderboard animation set and builds rectangles for its panel, tabs and buttons from
 * frame bounds and collision boxes. On narrow canvases, some left-anchored x values are shifted,
 * and three buttons are aligned to the right canvas edge. loadResources must run before any draw
 * method.
 */
package gui;

import generated.Anims;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GuiPainter;

import jg.AnimSet;
import jg.Gob;
import jg.JgCanvas;
import jg.Resources;

public class LeaderboardGui implements Anims, Gobs {
    /**
     * Seven boxes of five ints each make a 35-int buffer; frame 2 fills groups at offsets 0
     * through 30.
     */
    static final int COLLISION_BOXES = 7;
    public static AnimSet animSet = null;
    public static Gob[] gobs = null;
    public static Rect lbType = null;
    public static Rect lbEntry = null;
    public static Rect leftArrow = null;
    public static Rect rightArrow = null;
    public static Rect top10 = null;
    public static Rect myPosition = null;
    public static Rect upArrow = null;
    public static Rect downArrow = null;
    public static Rect closeButton = null;
    public static Rect panel = null;

    /**
     * panel.x already includes the shift applied in loadResources.
     */
    public static void drawLeaderboardPanel(Graphics g) {
        GuiPainter.paintPaintableSeries(g, panel.x, panel.y, panel.w, panel.h
                , gobs[1],  gobs[2]
                , gobs[3], false);
    }

    public static void drawLeaderboardSidePanels(Graphics g) {
        int scrollOffset = 0;
        // Computed with no width check, so a 640-wide canvas gives -36 and draws the first frame
        // at x 72, while 480 gives 44 and x -88.
        scrollOffset = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        animSet.paintFrame(g, 1, 0 - scrollOffset * 2, 0, 0);
        // A second draw of frame 1 at the origin, with an extra argument of 150.
        animSet.paintFrame(g, 1, 0, 0, 0, 150);

    }

    public static void globalStaticReset() {
        animSet = null;
        gobs = null;
        // Nulls all ten rectangles in one chained assignment.
        lbType = lbEntry = leftArrow = rightArrow = top10 = myPosition = upArrow = downArrow = closeButton = panel = null;

    }

    public static void loadResources() {
        animSet = Resources.getGobAndAnimSet(98, 3082);
        gobs = animSet.getGobs();
        int scrollOffset = 0;
        if(JgCanvas.CANVAS_WIDTH < 568)
            scrollOffset = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        int[] collisionBoxes = new int[COLLISION_BOXES * 5];
        // Only index 0, the first box's x, is shifted, so lbType moves but lbEntry at offset 5
        // keeps its raw x.
        animSet.getFrameCollisionBoxes(0, 0, collisionBoxes);

        collisionBoxes[0] = collisionBoxes[0] - scrollOffset;
        lbType = new Rect(collisionBoxes);
        lbEntry = new Rect(collisionBoxes, 5);

        // Overwrites the start of the same buffer with the frame 0 bounds, then shifts their x for
        // panel.
        animSet.getFrameBounds(0,0, collisionBoxes);
        collisionBoxes[0] = collisionBoxes[0] - scrollOffset;
        panel = new Rect(collisionBoxes);

        // Frame 2 boxes stay unshifted for the arrows, top10 and myPosition.
        animSet.getFrameCollisionBoxes(2,0, collisionBoxes);
        leftArrow = new Rect(collisionBoxes);

        rightArrow = new Rect(collisionBoxes, 5);
        top10 = new Rect(collisionBoxes,10);
        myPosition = new Rect(collisionBoxes, 15);
        //fix the positions for the right aligned buttons
        collisionBoxes[20] = JgCanvas.CANVAS_WIDTH - collisionBoxes[22];
        collisionBoxes[25] = JgCanvas.CANVAS_WIDTH - collisionBoxes[27];
        collisionBoxes[30] = JgCanvas.CANVAS_WIDTH - collisionBoxes[32];
        downArrow = new Rect(collisionBoxes,25);
        upArrow = new Rect(collisionBoxes, 20);
        closeButton = new Rect(collisionBoxes, 30);
    }

    /**
     * The rectangles are kept; only the anim set and gobs are dropped.
     */
    public static void releaseResources() {
        animSet = null;
        gobs = null;
    }
}
