/*
 * Loads the square panel animation set and builds rectangles for the avatar editor, stats and
 * trophy windows, their inner areas and the avatar category bar. It reads each from frame bounds
 * or collision boxes of frames 0 to 2. drawSquarePanel paints the avatar editor window from three
 * gobs, so loadResources must run first. releaseResources drops only the graphics.
 */
package gui;

import generated.Anims;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GuiPainter;

import jg.AnimSet;
import jg.Gob;
import jg.Resources;

public class SquarePanelGui implements Anims, Gobs{
    public static Gob [] gobs;
    public static AnimSet animSet;

    public static Rect avatarEditorWindow;
    public static Rect avatarEditorInner;
    public static Rect statsWindow;
    public static Rect statsInner;
    public static Rect trophyWinodow;
    public static Rect trophyInner;
    public static Rect avatarCategoryBar;

    public static void drawSquarePanel(Graphics g){
		GuiPainter.paintPaintableSeries(g, avatarEditorWindow.x, avatarEditorWindow.y, avatarEditorWindow.w, avatarEditorWindow.h, gobs[0], gobs[1], gobs[2], false);
    }

    public static void globalStaticReset(){
        animSet = null;
        gobs = null;

        avatarEditorWindow  = null;
        avatarEditorInner  = null;
        statsWindow  = null;
        statsInner  = null;
        trophyWinodow  = null;
        trophyInner  = null;
        avatarCategoryBar = null;
    }

    public static void loadResources(){
        animSet = Resources.getGobAndAnimSet(93, 3079);
        gobs = animSet.getGobs();

        // One 5-int buffer is reused for each frame read, each time after the previous Rect has
        // been built from it.
        int[] temp = new int [5];
        animSet.getFrameBounds(0, 0, temp);
        avatarEditorWindow = new Rect(temp);

        // inner area box (type 0) and category bar box (type 1)
        animSet.getFrameCollisionBoxesByType(0, 0, temp, 0);
        int[] temp2 = new int [5];
        // A second buffer is used so the type-0 box in temp is not overwritten before
        // avatarEditorInner is built from it.
        animSet.getFrameCollisionBoxesByType(0, 0, temp2, 1);
        avatarCategoryBar = new Rect(temp2);
        avatarEditorInner = new Rect(temp);

        // temp is free to reuse here because both frame-0 rects have already been built.
        animSet.getFrameBounds(1, 0, temp);
        statsWindow = new Rect(temp);
        animSet.getFrameCollisionBoxes(1, 0, temp);
        statsInner = new Rect(temp);

        animSet.getFrameBounds(2, 0, temp);
        trophyWinodow = new Rect(temp);
        animSet.getFrameCollisionBoxes(2, 0, temp);
        trophyInner = new Rect(temp);

    }

    /**
     * Rectangles survive the release; only gobs and animSet are cleared.
     */
    public static void releaseResources(){
        gobs = null;
        animSet = null;
    }
}
