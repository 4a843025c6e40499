/*
 * Loads one animation set and its graphic objects, derives screen rectangles from its frame bounds
 * and collision boxes, and keeps everything in static fields that the draw methods read.
 * loadGameGui has to run before any draw method or getter, since they dereference guiAnimSet,
 * gui_2 and the rectangles. releaseGameGui drops only the anim set and gob array, while
 * globalStaticReset returns every static field to its declared starting value. On canvases
 * narrower than 568 pixels, several x positions are moved left by half the shortfall, which
 * centres a 568-wide layout on the smaller screen.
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

public class GameGui implements Gobs, Anims {
    /**
     * Graphic objects taken from guiAnimSet; the draw methods use fixed indexes into it: 12 to 14
     * for the board window, 22 to 24 for the text panel, 27 to 29 for popups, 15 for a category
     * box and 30 for the scores gob.
     */
    public static Gob[] gui_2 = null;
    public static AnimSet guiAnimSet = null;
    public static Rect questionBoxBG = null;
    public static Rect questionCategoryBox = null;
    public static Rect clueBoard = null;
    public static Rect qw_questionBox = null;
    public static Rect qw_respondBox = null;
    public static Rect qw_passBox = null;
    public static Rect aw_questionBox = null;
    public static Rect aw_answer1 = null;
    public static Rect aw_answer2 = null;
    public static Rect aw_answer3 = null;
    public static Rect statusBox = null;
    public static Rect textPanel = null;
    public static Rect textArea = null;
    public static Rect dailyDoublePanel = null;
    public static Rect dailyDoubleTrue = null;
    public static Rect dailyDoubleWager = null;
    /**
     * loadGameGui does not change these two, so they keep 2 and 5, the same values
     * globalStaticReset restores.
     */
    public static int SCROLLBAR_OFFSET_BEG = 2;
    public static int SCROLLBAR_OFFSET_END = 5;
    /**
     * loadGameGui leaves this and the two small clue button sizes at 0.
     */
    public static int SCROLLBAR_OFFSET_X = 0;
    public static int CLUE_BUTTON_WIDTH = 0;
    public static int CLUE_BUTTON_HEIGHT = 0;
    public static int CATEGORY_BOX_WIDTH = 0;
    public static int CATEGORY_BOX_HEIGHT = 0;
    public static int CLUE_BUTTON_SMALL_WIDTH = 0;
    public static int CLUE_BUTTON_SMALL_HEIGHT = 0;
    public static int INGAME_BUTTON_WIDTH = 0;
    public static int INGAME_BUTTON_HEIGHT = 0;
    public static int PAUSE_BUTTON_WIDTH = 0;
    public static int PAUSE_BUTTON_HEIGHT = 0;
    /**
     * No initializer, so Java starts both at 0; loadGameGui fills them from gobs 17 and 20.
     */
    public static int SCROLLBAR_BG_WIDTH;
    public static int SCROLLBAR_THUMB_WIDTH;

    public static void drawAnswerScreenBG(Graphics g) {
        drawBoardWindow(g);
        // Frame 7 is drawn at the board's shifted x but at y 0, not at questionBoxBG.y.
        guiAnimSet.paintFrame(g, 7, questionBoxBG.x, 0, 0);
    }

    static void drawBoardWindow(Graphics g) {
        // No shift is applied here because loadGameGui already subtracted the narrow-screen offset
        // from questionBoxBG.x.
        GuiPainter.paintPaintableSeries(g, questionBoxBG.x, questionBoxBG.y, questionBoxBG.w, questionBoxBG.h
                , gui_2[12],  gui_2[13]
                , gui_2[14], false);
    }

    static void drawCategoryBar(Graphics g) {
        // Widens the clip so a smaller clip left by earlier painting cannot cut off the category
        // bar frame.
        g.setClip(0,0,2000,2000);
        guiAnimSet.paintFrame(g, 0
        , questionBoxBG.x, questionBoxBG.y, 0);
    }

    public static void drawCategoryBox(Graphics g, int catx, int caty) {
        gui_2[15].paint(g, catx, caty, 0);
    }

    public static void drawDailyDoublePanel(Graphics g) {
        int scrollOffset = 0;
        // For example, a 480-wide canvas gives (568 - 480) / 2 = 44, so the panel moves 44 pixels
        // left; at 568 or wider the offset stays 0. dailyDoublePanel is stored unshifted, so the
        // shift happens here at draw time.
        if(JgCanvas.CANVAS_WIDTH < 568)
            scrollOffset = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        int x = dailyDoublePanel.x - scrollOffset;
        GuiPainter.paintPaintableSeries(g, x, dailyDoublePanel.y, dailyDoublePanel.w, dailyDoublePanel.h
                , gui_2[27],  gui_2[28]
                , gui_2[29], false);
    }

    /**
     * Uses the same three gobs as the Daily Double panel, but for any caller-given rectangle,
     * whose x is shifted the same way.
     */
    public static void drawPopup(Graphics g, int x, int y, int w, int h) {
        int scrollOffset = 0;
        if(JgCanvas.CANVAS_WIDTH < 568)
            scrollOffset = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        int xOff = x - scrollOffset;
        GuiPainter.paintPaintableSeries(g, xOff, y, w, h
                , gui_2[27],  gui_2[28]
                , gui_2[29], false);
    }

    public static void drawQuestionBG(Graphics g) {
        drawBoardWindow(g);
        drawCategoryBar(g);
    }

    public static void drawQuestionWindow(Graphics g) {
        drawBoardWindow(g);
        drawCategoryBar(g);
        guiAnimSet.paintFrame(g, 4
        , questionBoxBG.x, questionBoxBG.y, 0);
    }

    public static void drawStatusScreen(Graphics g) {
        StudioGui.drawBottomTextBox(g, 0);
    }

    public static void drawTextPanel(Graphics g, int puX, int puY) {
        int scrollOffset = 0;
        scrollOffset = 0;
        if(JgCanvas.CANVAS_WIDTH < 568)
            scrollOffset = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        // Paints at the caller's puX and puY, using only the width and height of textPanel.
        GuiPainter.paintPaintableSeries(g, puX, puY, textPanel.w, textPanel.h
                , gui_2[22],  gui_2[23]
                , gui_2[24], false);
    }

    /**
     * Player 0, 1 and 2 map to aw_answer1, aw_answer2 and aw_answer3; any other number returns
     * null.
     */
    public static Rect getAnswerRect(int playerNum) {
        Rect r = null;
        switch(playerNum) {
            case 0:
                r = aw_answer1;
                break;
            case 1:
                r = aw_answer2;
                break;
            case 2:
                r = aw_answer3;
                break;
        }
        return r;
    }

    public static Gob getShowScoresGob() {
        return gui_2[30];
    }

    /**
     * Puts every static field back to its declared value, including 2 and 5 for the scrollbar
     * offsets, so a fresh loadGameGui starts from the same state.
     */
    public static void globalStaticReset() {
        gui_2 = null;
        guiAnimSet = null;
        questionBoxBG = null;
        questionCategoryBox = null;
        clueBoard = null;
        qw_questionBox = null;
        qw_respondBox = null;
        qw_passBox = null;
        aw_questionBox = null;
        aw_answer1 = null;
        aw_answer2 = null;
        aw_answer3 = null;
        statusBox = null;
        textPanel = null;
        textArea = null;
        dailyDoublePanel = null;
        dailyDoubleTrue = null;
        dailyDoubleWager = null;
        SCROLLBAR_OFFSET_BEG = 2;
        SCROLLBAR_OFFSET_END = 5;
        SCROLLBAR_OFFSET_X = 0;
        CLUE_BUTTON_WIDTH = 0;
        CLUE_BUTTON_HEIGHT = 0;
        CATEGORY_BOX_WIDTH = 0;
        CATEGORY_BOX_HEIGHT = 0;
        CLUE_BUTTON_SMALL_WIDTH = 0;
        CLUE_BUTTON_SMALL_HEIGHT = 0;
        INGAME_BUTTON_WIDTH = 0;
        INGAME_BUTTON_HEIGHT = 0;
        PAUSE_BUTTON_WIDTH = 0;
        PAUSE_BUTTON_HEIGHT = 0;
        SCROLLBAR_BG_WIDTH = 0;
        SCROLLBAR_THUMB_WIDTH = 0;
    }


    public static void loadGameGui() {
        // Also supplies gui_2 on the next line, so this call comes first.
        guiAnimSet = Resources.getGobAndAnimSet(89, 3076);
        gui_2 = guiAnimSet.getGobs();
        // Ten ints hold two five-int collision boxes; dailyDoubleTrue reads the second one from
        // offset 5.
        int[] bounds = new int[10];
        int frame;

        //question box BG
        frame = 12;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        questionBoxBG = new Rect(bounds);
        int scrollOffset = 0;
        if(JgCanvas.CANVAS_WIDTH < 568)
            scrollOffset = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        // Only questionBoxBG is shifted at load; the other rectangles read below keep their raw
        // frame positions.
        questionBoxBG.x -= scrollOffset;
        //daily double panel
        frame = 1;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        dailyDoublePanel = new Rect(bounds);

        // Reuses bounds, overwriting the frame 1 bounds already copied into dailyDoublePanel.
        guiAnimSet.getFrameCollisionBoxes(frame,0,bounds);
        dailyDoubleWager = new Rect(bounds);
        dailyDoubleTrue = new Rect(bounds, 5);

        //question category box
        guiAnimSet.getFrameBounds(0, 0, bounds);
        questionCategoryBox = new Rect(bounds);
        // Placed relative to questionBoxBG through addOffset, so questionBoxBG must be built and
        // shifted before this line.
        questionCategoryBox.addOffset(questionBoxBG);
        //question window box
        frame = 4;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        qw_questionBox = new Rect(bounds);
        //question window submit box
        frame = 5;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        qw_respondBox = new Rect(bounds);
        //question window pass box
        frame = 6;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        qw_passBox = new Rect(bounds);
        //answer window question box
        frame = 7;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        aw_questionBox = new Rect(bounds);
        frame = 8;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        aw_answer1 = new Rect(bounds);
        frame = 9;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        aw_answer2 = new Rect(bounds);
        frame = 10;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        aw_answer3 = new Rect(bounds);

        //status box
        frame = 11;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        statusBox = new Rect(bounds);
        //clue board
        frame = 3;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        clueBoard = new Rect(bounds);
        //text panel
        frame = 2;
        guiAnimSet.getFrameBounds(frame, 0, bounds);
        textPanel = new Rect(bounds);
        guiAnimSet.getFrameCollisionBoxes(frame, 0, bounds);
        Rect temp = new Rect(bounds);
        // Turns the frame 2 collision box into coordinates relative to textPanel's origin, e.g.
        // box x 30 with panel x 20 gives textArea.x 10.
        textArea = new Rect(temp.x - textPanel.x, temp.y - textPanel.y, temp.w, temp.h);
        //width and height of button
        INGAME_BUTTON_WIDTH = qw_respondBox.w;
        INGAME_BUTTON_HEIGHT = gui_2[3].height;
        CLUE_BUTTON_WIDTH = gui_2[1].width;
        CLUE_BUTTON_HEIGHT = gui_2[1].height;
        CATEGORY_BOX_WIDTH = gui_2[15].width;
        CATEGORY_BOX_HEIGHT = gui_2[15].height;
        PAUSE_BUTTON_WIDTH = gui_2[4].width;
        PAUSE_BUTTON_HEIGHT = gui_2[4].height;
        SCROLLBAR_BG_WIDTH = gui_2[17].width;
        SCROLLBAR_THUMB_WIDTH = gui_2[20].width;

    }

    /**
     * The rectangles and sizes stay set, but the draw methods dereference the released fields, so
     * loadGameGui must run again before painting.
     */
    public static void releaseGameGui() {
        guiAnimSet = null;
        gui_2 = null;
    }
}
