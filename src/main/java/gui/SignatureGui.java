/*
 * Loads the signature screen's animation set and builds its panel, board and button rectangles
 * from frame bounds and collision boxes. It also sets SignatureScene's scale factors from the
 * thumbnail and draw-area sizes. loadSignatureResources must run before drawSignatureGui, which
 * paints frame 2 at the possibly shifted panel position.
 */
package gui;

import generated.Anims;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.SignatureScene;

import jg.AnimSet;
import jg.Gob;
import jg.JgCanvas;
import jg.Resources;

public class SignatureGui implements Gobs, Anims{

    public static AnimSet animSet;
    public static Gob [] gobs;

    public static Rect mainPanel;
    public static Rect board;
    public static Rect drawArea;
    public static Rect thumbnail;
    public static Rect accept;
    public static Rect clear;
    public static Rect back;

    static int COLLISION_BOXES = 5;

    public static void drawSignatureGui(Graphics g){
        animSet.paintFrame(g, 2, mainPanel.x, mainPanel.y, 0);
    }

    public static void globalStaticReset(){
        animSet = null;
        gobs = null;
        mainPanel = null;
        board = null;
        drawArea = null;
        thumbnail = null;
        accept = null;
        clear = null;
        back = null;
        COLLISION_BOXES = 5;
    }

    public static void loadSignatureResources(){
        animSet = Resources.getGobAndAnimSet(102, 3086);
        gobs = animSet.getGobs();

        // five values per collision box
        int [] bbox = new int [COLLISION_BOXES * 5];

        animSet.getFrameBounds(1, 0, bbox);
        // shift the panel left on canvases narrower than 568
        int tabsOffsetX = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        // Wider canvases give a negative offset, which is clamped to 0. For example, width 480
        // gives 44, and width 640 gives -36, which becomes 0.
        tabsOffsetX = tabsOffsetX < 0 ? 0 : tabsOffsetX;
        bbox[0] -= tabsOffsetX;
        mainPanel = new Rect(bbox);

        // The buffer is overwritten only after mainPanel has copied it.
        animSet.getFrameBounds(0, 0, bbox);
        board = new Rect(bbox);

        // Frame 2 holds five boxes in order: accept, clear, thumbnail, drawArea and back. This is
        // why the buffer has COLLISION_BOXES * 5 = 25 ints.
        animSet.getFrameCollisionBoxes(2, 0, bbox);
		accept = new Rect(bbox);
        clear = new Rect(bbox, 5);
        thumbnail = new Rect(bbox, 10);
        drawArea = new Rect(bbox, 15);
        back = new Rect(bbox, 20);

        // Maps draw-area coordinates to thumbnail size; e.g. thumbnail 100 wide over draw area 400
        // gives 0.25.
        SignatureScene.scaleFactorX = (float) thumbnail.w / drawArea.w;
        SignatureScene.scaleFactorY = (float) thumbnail.h / drawArea.h;
    }

    public static void releaseSignatureResources(){
        animSet = null;
        gobs = null;
    }
}
