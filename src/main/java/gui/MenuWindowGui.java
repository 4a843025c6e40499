/*
 * Loads one gob and animation set through jg.Resources and turns its frame bounds and collision
 * boxes into static Rect layouts for the menu, pause, shop, register, login, create game, lobby,
 * game list, upload and add friend screens, then paints those frames and item icons. All state is
 * static and shared by every caller, so loadMenuWindow must run before any draw method or getter,
 * since each one reads animSet or gobs. releaseMenuWindow drops only the set and the gob array and
 * keeps the Rects, while globalStaticReset clears every reference. Canvases narrower than 568
 * pixels shift the stretched background left, both in the menu bounds and when the upload panel is
 * painted.
 */
package gui;

import generated.Anims;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GuiPainter;
import jeopardy2010.Resources;

import jg.AnimSet;
import jg.Gob;
import jg.JgCanvas;

import scene.Stage;

public class MenuWindowGui
        implements Gobs, Anims {

    //------------------------------------------------
    // CONSTANTS
    //------------------------------------------------
    /*
     * Item gob icons.
     */
    public static final int ICON_OFFLINE = 0;
    public static final int ICON_ONLINE = 1;
    public static final int ICON_READY = 2;
    public static final int ICON_WAIT = 3;
    public static final int ICON_EMPTY = 4;
    public static final int ICON_JOIN = 5;
    public static final int ICON_GAME_ON = 6;
    public static final int ICON_GAME_OFF = 7;
    public static final int ICON_REMOVE = 8;
    public static final int ICON_INVITE = 9;
    public static final int ICON_WANT_PLAY_ON = 10;
    public static final int ICON_WANT_PLAY_OFF = 11;

    //------------------------------------------------
    // VARIABLES
    //------------------------------------------------
    public static AnimSet animSet;
    /**
     * Gob array taken from animSet; the icon, background and button methods below index it
     * directly, so the set's gob order must match those indices.
     */
    public static Gob[] gobs;
    /**
     * Built from gob 0's collision box and then offset by the frame 0 bounds in loadMenuWindow;
     * pause is built the same way with frame 1.
     */
    public static Rect menu;
    public static Rect shopPanel;
    public static Rect pause;
    public static Rect menuPanel;
    public static Rect regUserNameLabel;
    public static Rect regUsetNameEdit;
    public static Rect regPasswordLabel;
    public static Rect regPasswordEdit;
    public static Rect regEmailLabel;
    public static Rect regEmailEdit;
    public static Rect regConfirmPassLabel;
    public static Rect regConfirmPassEdit;
    public static Rect loginUserNameLabel;
    public static Rect loginUserNameEdit;
    public static Rect loginPasswordLabel;
    public static Rect loginPasswordEdit;
    public static Rect loginRemembarPass;
    public static Rect loginLogInAtStartUp;
    public static Rect loginRememberButton;
    public static Rect loginLogInAtStartUpButton;
    public static Rect cgGameNameLabel;
    public static Rect cgGameNameEdit;
    public static Rect cgGameTypeLabel;
    public static Rect cgGameTypeButton;
    public static Rect lobbyItem;
    public static Rect lobbyPlayerName;
    public static Rect gameListPanel;
    public static Rect switchButton;
    /**
     * Filled by loadMenuWindow with six gobs in a fixed order; callers pick one by position.
     */
    public static Gob[] switchButtonGobs;
    public static Gob[] checkButtonGobs;
    public static Rect ulMessageLabel;
    public static Rect ulUserNamePrompt;
    public static Rect ulTextField;
    public static Rect afUsernameLabel;
    public static Rect afUsernameTextField;
    /**
     * Only width and height come from gobs; the position is left at 0,0.
     */
    public static Rect itemLeftIcon;
    public static Rect itemRightIcon;
    public static Rect iWantPlayIcon;
    public static Rect forgotPassLabel;
    public static Rect forgotPassTextField;

    //------------------------------------------------
    // METHODS
    //------------------------------------------------
    //<editor-fold defaultstate="collapsed" desc="Load Gobs">
    public static void loadMenuWindow() {
        // The set is fetched again on each call, and gobs is taken from it right away so both
        // refer to the same set.
        animSet = jg.Resources.getGobAndAnimSet(92, 3078);
        gobs = animSet.getGobs();

        int[] tempCollBoxes;

        // One scratch array serves every frame query below; each Rect is created right after its
        // query and before the next query writes into the same array. Its 50 entries cover the
        // offsets up to 40 used by register and login.
        tempCollBoxes = new int[50];

        // menu and pause start from the same collision box of gob 0 and differ only by the frame
        // bounds added to each later.
        menu = new Rect(gobs[0].collisionX, gobs[0].collisionY,
                gobs[0].collisionWidth, gobs[0].collisionHeight);
        pause = new Rect(gobs[0].collisionX, gobs[0].collisionY,
                gobs[0].collisionWidth, gobs[0].collisionHeight);

        // initialize item left icon rect
        itemLeftIcon = new Rect(0, 0, gobs[15].width, gobs[15].height);

        // initialize item right icon rect
        itemRightIcon = new Rect(0, 0, gobs[13].width, gobs[13].height);

        // initialize want play icon rect
        iWantPlayIcon = new Rect(0, 0, gobs[34].width, gobs[34].height);

        // box 0 (menu)
        animSet.getFrameBounds(0, 0, tempCollBoxes);

        int startXForStretchedBGHack = 0;

        // Example: CANVAS_WIDTH 480 gives (568 - 480) / 2 = 44; integer division rounds odd gaps
        // down, so 481 gives 43, and 568 or wider leaves the shift at 0.
        if (JgCanvas.CANVAS_WIDTH < 568) {
            // the menu gui gob is larger when the screen width is under 568
            // so make the adjustment
            startXForStretchedBGHack = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        }

        // Only the first entry of the bounds is reduced, so the frame's other values are used
        // unchanged.
        tempCollBoxes[0] -= startXForStretchedBGHack;

        menuPanel = new Rect(tempCollBoxes);
        // menuPanel keeps the adjusted bounds alone, while menu combines gob 0's collision box
        // with them.
        menu.addOffset(menuPanel);

        // box 1 (pause)
        animSet.getFrameBounds(1, 0, tempCollBoxes);
        Rect tempRect = new Rect(tempCollBoxes);
        pause.addOffset(tempRect);

        // box 2 (shop)
        animSet.getFrameCollisionBoxes(2, 0, tempCollBoxes);
        shopPanel = new Rect(tempCollBoxes);

        // box 7 (forget password)
        animSet.getFrameCollisionBoxes(7, 0, tempCollBoxes);
        forgotPassLabel = new Rect(tempCollBoxes);
        // The label takes the box at the start of the array and the text field the one five
        // entries later, so frame 7 must supply at least two boxes.
        forgotPassTextField = new Rect(tempCollBoxes, 5);

        // box 3 (register)
        animSet.getFrameCollisionBoxes(3, 0, tempCollBoxes);
        // Register fields are read at offsets 5 to 40 in steps of five; the box at offset 0 of
        // frame 3 is not used.
        regUserNameLabel = new Rect(tempCollBoxes, 5);
        regUsetNameEdit = new Rect(tempCollBoxes, 10);
        regPasswordLabel = new Rect(tempCollBoxes, 15);
        regPasswordEdit = new Rect(tempCollBoxes, 20);
        regEmailLabel = new Rect(tempCollBoxes, 25);
        regEmailEdit = new Rect(tempCollBoxes, 30);
        regConfirmPassLabel = new Rect(tempCollBoxes, 35);
        regConfirmPassEdit = new Rect(tempCollBoxes, 40);

        // box 4 (login)
        animSet.getFrameCollisionBoxes(4, 0, tempCollBoxes);
        // switchButton shares frame 4 with the login fields and takes its first box.
        switchButton = new Rect(tempCollBoxes);
        loginUserNameLabel = new Rect(tempCollBoxes, 5);
        loginUserNameEdit = new Rect(tempCollBoxes, 10);
        loginPasswordLabel = new Rect(tempCollBoxes, 15);
        loginPasswordEdit = new Rect(tempCollBoxes, 20);
        loginRemembarPass = new Rect(tempCollBoxes, 25);
        loginLogInAtStartUp = new Rect(tempCollBoxes, 30);
        loginRememberButton = new Rect(tempCollBoxes, 35);
        loginLogInAtStartUpButton = new Rect(tempCollBoxes, 40);

        // box 5 (create game)
        animSet.getFrameCollisionBoxes(5, 0, tempCollBoxes);
        cgGameNameLabel = new Rect(tempCollBoxes);
        cgGameNameEdit = new Rect(tempCollBoxes, 5);
        cgGameTypeLabel = new Rect(tempCollBoxes, 10);
        cgGameTypeButton = new Rect(tempCollBoxes, 15);

        // box 10 (lobby item)
        animSet.getFrameBounds(10, 0, tempCollBoxes);
        // The lobby item uses the frame's overall bounds and lobbyPlayerName its first collision
        // box, from two separate queries on frame 10.
        lobbyItem = new Rect(tempCollBoxes);

        animSet.getFrameCollisionBoxes(10, 0, tempCollBoxes);
        lobbyPlayerName = new Rect(tempCollBoxes);

        // box 11 (game list)
        animSet.getFrameCollisionBoxes(11, 0, tempCollBoxes);
        gameListPanel = new Rect(tempCollBoxes);

        // Stored in the order gob 6, 7, 8, 3, 4, 5; reordering these assignments changes which gob
        // each position stands for.
        switchButtonGobs = new Gob[6];
        switchButtonGobs[0] = gobs[6];
        switchButtonGobs[1] = gobs[7];
        switchButtonGobs[2] = gobs[8];
        switchButtonGobs[3] = gobs[3];
        switchButtonGobs[4] = gobs[4];
        switchButtonGobs[5] = gobs[5];

        checkButtonGobs = new Gob[2];
        // Stored in the order gob 2, then gob 1.
        checkButtonGobs[0] = gobs[2];
        checkButtonGobs[1] = gobs[1];

        // box 12 (upload leaderboards)
        tempCollBoxes = new int[15];
        animSet.getFrameCollisionBoxes(12, 0, tempCollBoxes);
        ulMessageLabel = new Rect(tempCollBoxes);
        ulUserNamePrompt = new Rect(tempCollBoxes, 5);
        ulTextField = new Rect(tempCollBoxes, 10);

        // box 6 (add friend)
        animSet.getFrameCollisionBoxes(6, 0, tempCollBoxes);
        afUsernameLabel = new Rect(tempCollBoxes);
        afUsernameTextField = new Rect(tempCollBoxes, 5);
    }

    // </editor-fold>
    /**
     * Release gobs by setting the variables to null.
     */
    public static void releaseMenuWindow() {
        // Rects built by loadMenuWindow survive this, but every draw method and getter then throws
        // NullPointerException until loadMenuWindow runs again.
        animSet = null;
        gobs = null;
    }

    /**
     * Reset all static references to null.
     */
    public static void globalStaticReset() {
        // After this every static reference is null, the Rects included, so nothing in the class
        // may be used before loadMenuWindow runs again.
        animSet = null;
        gobs = null;
        menu = null;
        shopPanel = null;
        pause = null;
        menuPanel = null;
        regUserNameLabel = null;
        regUsetNameEdit = null;
        regPasswordLabel = null;
        regPasswordEdit = null;
        regEmailLabel = null;
        regEmailEdit = null;
        regConfirmPassLabel = null;
        regConfirmPassEdit = null;
        loginUserNameLabel = null;
        loginUserNameEdit = null;
        loginPasswordLabel = null;
        loginPasswordEdit = null;
        loginRemembarPass = null;
        loginLogInAtStartUp = null;
        loginRememberButton = null;
        loginLogInAtStartUpButton = null;
        cgGameNameLabel = null;
        cgGameNameEdit = null;
        cgGameTypeLabel = null;
        cgGameTypeButton = null;
        lobbyItem = null;
        lobbyPlayerName = null;
        gameListPanel = null;
        switchButton = null;
        switchButtonGobs = null;
        checkButtonGobs = null;
        ulMessageLabel = null;
        ulUserNamePrompt = null;
        ulTextField = null;
        afUsernameLabel = null;
        afUsernameTextField = null;
        itemLeftIcon = null;
        itemRightIcon = null;
        iWantPlayIcon = null;
        forgotPassLabel = null;
        forgotPassTextField = null;
    }

    /**
     * Paint the create game panel.
     *
     * @param g graphics.
     */
    public static void drawCreateGameGui(Graphics g) {
        animSet.paintFrame(g, 5, 0, 0, 0);
    }

    /**
     * Paint the game list bg.
     *
     * @param g Graphics.
     * @param x x position.
     * @param y y position.
     * @param w width.
     */
    public static void drawGameListBG(Graphics g, int x, int y, int w) {
        // The height comes from gob 24, the same value getItemHeight returns, so a background row
        // matches an item row; gobs 24, 25 and 26 are the pieces of the series that fills width w.
        GuiPainter.paintPaintableSeries(g, x, y, w,
                gobs[24].height,
                gobs[24],
                gobs[25],
                gobs[26],
                false);
    }

    /**
     * Paint the add friend panel and the screen title.
     *
     * @param g Graphics.
     */
    public static void drawAddFriendPanel(Graphics g) {
        // The panel is painted first so that the current scene's title is drawn on top of it.
        animSet.paintFrame(g, 6, 0, 0, 0);

        Resources.drawScreenTitle(g, Stage.getCurrentScene().getScreenTitle());
    }

    /**
     * Draw the item icon.
     *
     * @param g Graphics.
     * @param icon icon index.
     * @param x x position.
     * @param y y position.
     */
    public static void drawItemIcon(Graphics g, int icon, int x, int y) {
        // Stays null for any icon value without a case, so an unknown value paints nothing instead
        // of failing.
        Gob s = null;

        switch (icon) {
            case ICON_ONLINE:
                // ICON_ONLINE uses gob 15, the gob whose size defines itemLeftIcon; ICON_REMOVE
                // uses gob 13, the size of itemRightIcon, and ICON_WANT_PLAY_ON uses gob 34, the
                // size of iWantPlayIcon.
                s = gobs[15];
                break;

            case ICON_OFFLINE:
                s = gobs[14];
                break;

            case ICON_READY:
                s = gobs[16];
                break;

            case ICON_WAIT:
                s = gobs[17];
                break;

            case ICON_EMPTY:
                s = gobs[18];
                break;

            case ICON_INVITE:
                s = gobs[19];
                break;

            case ICON_REMOVE:
                s = gobs[13];
                break;

            case ICON_GAME_OFF:
                s = gobs[28];
                break;

            case ICON_GAME_ON:
                s = gobs[27];
                break;

            case ICON_JOIN:
                s = gobs[29];
                break;

            case ICON_WANT_PLAY_OFF:
                s = gobs[35];
                break;

            case ICON_WANT_PLAY_ON:
                s = gobs[34];
                break;
        }

        if (s != null) {
            s.paint(g, x, y, 0);
        }
    }

    /**
     * Get the item height.
     *
     * @return item height.
     */
    public static int getItemHeight() {
        // Same gob 24 height that drawGameListBG paints, so rows laid out with it line up with the
        // background.
        return gobs[24].height;
    }

    /**
     * Paint the upload leaderboards panel.
     *
     * @param g Graphics
     */
    public static void drawUploadLeaderboardsPanel(Graphics g) {
        int startXForStretchedBGHack = 0;

        if (JgCanvas.CANVAS_WIDTH < 568) {
            // the menu gui gob is larger when the screen width is under 568
            // so make the adjustment
            startXForStretchedBGHack = (568 - JgCanvas.CANVAS_WIDTH) / 2;
        }

        // Same shift as the menu bounds in loadMenuWindow: at a width of 480 the frame is painted
        // at x = -44.
        int x = 0 - startXForStretchedBGHack;
        int y = 0;

        animSet.paintFrame(g, 12, x, y, 0);
    }

    /**
     * Paint the register panel.
     *
     * @param g Graphics
     */
    public static void drawRegisterGui(Graphics g) {
        // Painted at the origin with no width shift, unlike the upload panel.
        animSet.paintFrame(g, 3, 0, 0, 0);
    }

    /**
     * Paint the login panel.
     *
     * @param g Graphics
     */
    public static void drawLoginGui(Graphics g) {
        animSet.paintFrame(g, 4, 0, 0, 0);
    }

    /**
     * Get forget password button in ON state.
     *
     * @return gob
     */
    public static Gob getGobForgotPassOn() {
        return gobs[38];
    }

    /**
     * Get forget password button in OFF state.
     *
     * @return gob
     */
    public static Gob getGobForgotPassOff() {
        return gobs[39];
    }
}
