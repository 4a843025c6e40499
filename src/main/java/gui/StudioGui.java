/*
 * Holds the studio scene's graphics and layout as static state. loadStudio fetches the names, text
 * box, podium, background and hand-tutorial resources, and builds the three avatars' score and
 * name rects from podium collision boxes, shifted left on canvases narrower than 568. The draw
 * methods read these fields, so loadStudio, or loadMenuResources for the background and text
 * boxes, must run first. A hand tutorial runs as a four-step cycle in updateTutorialHand: step 1
 * moves the hand toward a target, and the other steps advance when their animation ends.
 * globalStaticReset restores each non-final field.
 */
package gui;

import generated.Anims;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GuiPainter;
import jeopardy2010.JeopardyCanvas;
import jeopardy2010.customgui.SoftkeyButton;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.Gob;
import jg.JgCanvas;
import jg.Resources;

public class StudioGui implements Gobs, Anims {

    public static final int MAX_GENDER_NAMES = 10;

    public static Gob [] studioBg;
    public static Gob [] studioBgShine;
    public static Gob [] names;
    public static int TEXTBOX_HEIGHT;
    public static int TEXTBOX_WIDTH;
    public static int TEXTBOX_OFFSET;
    public static Gob [] textBox;
    public static AnimSet podiumAnimSet;
    public static Gob [] podiumGobs;

    public static int avatarLeftOffsetX;
    public static int avatarMiddleOffsetX;
    public static int avatarRightOffsetX;
    public static int avatarOffsetY;

    public static Rect avatarLeftName, avatarLeftScores;
    public static Rect avatarMiddleName, avatarMiddleScores;
    public static Rect avatarRightName, avatarRightScores;

    public static Rect studioBoardBox;

    public static int previouslySelectedName = -1;

    /**
     * Set by loadStudio to podium gob 3; drawPodiumRedLights paints it once per lit slot.
     */
    public static Gob progressLed;

    /**
     * Whenever the player's update returns false, animation 4 is selected in its place.
     */
    public static void updateTapToContinueAnim(int elapsedTime){
        if (!handTutorAnim.update(elapsedTime)){
            handTutorAnim.setAnimIndex(4);
        }
    }

    // hand tutorial: idle, move, press, then final animation
    static float handPosX, handPosY;
    /**
     * Target of the step-1 move, set by initTutorialHand.
     */
    static float handDestPosX, handDestPosY;
    // to which anim we should transit next
    static int handAnimIdx;
    /**
     * Distance per unit of elapsedTime, canvasWidth / 1500; e.g. width 480 gives 0.32.
     */
    static float HAND_SPEED;
    /**
     * Vector from start to target and its length, so the hand moves at HAND_SPEED whatever the
     * distance.
     */
    static float handVx, handVy, handVlen;
    public static AnimSet handTutorAnimSet;
    static AnimPlayer handTutorAnim;
    public static Gob [] handTutorGobs;

    /**
     * Places the hand and starts animation 0; sets neither a target nor a tutorial step.
     */
    public static void initTapToContinue(int posX, int posY){
        handPosX = posX;
        handPosY = posY;
        handTutorAnim.setAnimIndex(0);
    }

    /**
     * Returns true while the cycle runs. Returns false once step 3's animation ends, and resets
     * handAnimIdx to 0 without choosing a new animation.
     */
    public static boolean updateTutorialHand(int elapsedTime){

        // step 1 moves the hand; other steps advance when their animation ends
        if (handAnimIdx == 1 || !handTutorAnim.update(elapsedTime)) {
            if (handAnimIdx == 1) {
                // Example: Vx 120, Vy -160, length 200, elapsed 50, speed 0.32 move the hand by
                // +9.6 and -12.8, which is 16 along the path.
                handPosX += handVx * elapsedTime * HAND_SPEED / handVlen;
                handPosY += handVy * elapsedTime * HAND_SPEED / handVlen;
                boolean goToNext = false;
                // Arrival is tested only on the larger component. A zero component would never
                // pass its own test. On passing the target, both coordinates snap to it, so
                // overshoot never shows.
                if (Math.abs(handVx) > Math.abs(handVy)) {
                    //check only x
                    if ((handVx > 0) && (handPosX - handDestPosX) >= 0) {
                        handPosX = handDestPosX;
                        handPosY = handDestPosY;
                        goToNext = true;
                    } else if ((handVx < 0) && (handPosX - handDestPosX) <= 0) {
                        handPosX = handDestPosX;
                        handPosY = handDestPosY;
                        goToNext = true;
                    }
                } else {
                    //check only y
                    if ((handVy > 0) && (handPosY - handDestPosY) >= 0) {
                        handPosX = handDestPosX;
                        handPosY = handDestPosY;
                        goToNext = true;
                    } else if ((handVy < 0) && (handPosY - handDestPosY) <= 0) {
                        handPosX = handDestPosX;
                        handPosY = handDestPosY;
                        goToNext = true;
                    }
                }
                if (goToNext){
                    handAnimIdx++;
                    initNextAnimIdx();
                }
            } else {
                // Steps 0, 2 and 3 advance only when the player's update returns false; going past
                // 3 ends the cycle.
                handAnimIdx++;
                if (handAnimIdx > 3){
                    handAnimIdx = 0;
                    return false;
                }
                initNextAnimIdx();
            }
        }
        return true;
    }

    /**
     * Maps tutorial step to animation: 0→0, 1→2, 2→3, 3→1.
     */
    static void initNextAnimIdx(){
        switch (handAnimIdx){
            case 0:
                handTutorAnim.setAnimIndex(0);
                break;
            case 1:
                handTutorAnim.setAnimIndex(2);
                break;
            case 2:
                handTutorAnim.setAnimIndex(3);
                break;
            case 3:
                handTutorAnim.setAnimIndex(1);
                break;
        }
    }
    
    /**
     * Needs loadStudio first for handTutorAnim and TEXTBOX_HEIGHT. Starts at a quarter of canvas
     * width, 10 below the visible half of the top text box; e.g. height 40 gives y 30.
     */
    public static void initTutorialHand(int moveX, int moveY){
        HAND_SPEED = JeopardyCanvas.canvasWidth / 1500f;

        handPosX = JeopardyCanvas.canvasWidthQuarter;
        handPosY = (TEXTBOX_HEIGHT >> 1) + 10;

        handTutorAnim.setAnimIndex(0);

        handDestPosX = moveX;
        handDestPosY = moveY;

        handVx = handDestPosX - handPosX;
        handVy = handDestPosY - handPosY;
        handVlen = (float) Math.sqrt(handVx * handVx + handVy * handVy);

        handAnimIdx = 0;
        initNextAnimIdx();
    }

    public static void globalStaticReset(){
        textBox = null;
        podiumAnimSet = null;
        podiumGobs = null;
        studioBg = null;
        studioBgShine = null;
        names = null;
        progressLed = null;

        avatarLeftOffsetX = 0;
        avatarMiddleOffsetX = 0;
        avatarRightOffsetX = 0;
        avatarOffsetY = 0;

        avatarLeftScores = null;
        avatarMiddleScores = null;
        avatarRightScores = null;

        avatarLeftName = null;
        avatarMiddleName = null;
        avatarRightName = null;
        studioBoardBox  = null;
        previouslySelectedName = -1;

        TEXTBOX_HEIGHT = 0;
        TEXTBOX_WIDTH = 0;
        TEXTBOX_OFFSET = 0;

        handTutorAnimSet = null;
        handTutorGobs = null;
        handTutorAnim = null;
        handPosX = 0;
        handPosY = 0;
        handDestPosX = 0;
        handDestPosY = 0;
        handAnimIdx = 0;
        HAND_SPEED = 0;
        handVx = 0;
        handVy = 0;
        handVlen = 0;
    }

    /**
     * ledCount 0, 1 or 2 picks podium frame 3, 2 or 1, whose bounds are split into 9 slots of
     * avStep width.
     */
    public static void drawPodiumRedLights(Graphics g, int ledCount, int gameStartPauseTimer, int gameStartPauseTimerMax){

        final int firstPlaceAvIdx = 3, secondPlaceAvIdx = 2, thirdPlaceAvIdx = 1;

        int [] indices = {firstPlaceAvIdx, secondPlaceAvIdx, thirdPlaceAvIdx};
        int [] tmpCb = new int [4];
        int idx = indices[ledCount];

        podiumAnimSet.getFrameBounds(idx, 0, tmpCb);
        Rect r = new Rect(tmpCb);

        final int RED_BGS = 9;

        int avStep = r.w / RED_BGS;

        // Rounds the timer fraction times 5. For example, 300 of 1000 gives floor(1.5 + 0.5) = 2,
        // which lights slots 4 and 3, then slot 5. A full timer gives 5, which covers slots 0 to
        // 8.
        int lightsCount = (int) Math.floor((float) gameStartPauseTimer / gameStartPauseTimerMax * 5f + 0.5f);

		// E.g. canvas width 480 gives 44; canvases 568 or wider give 0.
		int canvasOffsetX = (568 > JgCanvas.CANVAS_WIDTH) ? (568 - JgCanvas.CANVAS_WIDTH) / 2: 0;

        if (lightsCount == 0) return;
        // lights spread out from the middle slot to both sides
        for (int i = 0; i < lightsCount; i++){
            progressLed.paint(g, r.x + (4 - i) * avStep - canvasOffsetX, r.y, 0);
        }

        for (int i = 1; i < lightsCount; i++){
            progressLed.paint(g, r.x + (i + 4)  * avStep - canvasOffsetX, r.y, 0);
        }
    }

    /**
     * idx 0 is left, 1 is middle, and any other value is right; podium gob 2 is painted at that
     * score rect's x and y.
     */
    public static void drawRedScoreBg(Graphics g, int idx){
        int x, y;
        if (idx == 0){
            x = avatarLeftScores.x;
            y = avatarLeftScores.y;
        } else if (idx == 1){
            x = avatarMiddleScores.x;
            y = avatarMiddleScores.y;
        } else {
            x = avatarRightScores.x;
            y = avatarRightScores.y;
        }

        podiumGobs[2].paint(g, x, y, 0);
    }

    public static void loadStudio() {
        names = Resources.getGobs(107);

        textBox = Resources.getGobs(106);
        TEXTBOX_HEIGHT = textBox[1].getHeight(0);
        TEXTBOX_OFFSET = JeopardyCanvas.canvasWidth / 8;
        TEXTBOX_WIDTH = JeopardyCanvas.canvasWidth - (TEXTBOX_OFFSET << 1);

        // Puts the pause softkey position and offset at 0 whenever the studio loads.
        SoftkeyButton.PAUSE_SOFTKEY_OFFSET = 0;
        SoftkeyButton.PAUSE_SOFTKEY_X = 0;

        podiumAnimSet = Resources.getGobAndAnimSet(109, 3089);
        podiumGobs = podiumAnimSet.getGobs();

        studioBg = Resources.getGobs(110);

        // five values per box, two boxes (scores and name) for each of three avatars
        int cbLen = 5 * 3*2;
        int [] collBoxes = new int [cbLen];

        // Frame 0's boxes come as scores/name pairs for left, middle and right, at offsets 0 to
        // 25.
        podiumAnimSet.getFrameCollisionBoxes(0, 0, collBoxes);

		int canvasOffsetX = (568 > JgCanvas.CANVAS_WIDTH) ? (568 - JgCanvas.CANVAS_WIDTH) / 2: 0;

        avatarLeftScores = new Rect(collBoxes);
        avatarLeftName = new Rect(collBoxes, 5);
        avatarMiddleScores = new Rect(collBoxes, 10);
        avatarMiddleName = new Rect(collBoxes, 15);
        avatarRightScores = new Rect(collBoxes, 20);
        avatarRightName = new Rect(collBoxes, 25);
        // Only x is shifted, by the same amount drawPodium and drawActivePlayerBox use.
        if (canvasOffsetX > 0){
            avatarLeftScores.x -= canvasOffsetX;
            avatarLeftName.x -= canvasOffsetX;
            avatarMiddleScores.x -= canvasOffsetX;
            avatarMiddleName.x -= canvasOffsetX;
            avatarRightScores.x -= canvasOffsetX;
            avatarRightName.x -= canvasOffsetX;
        }

        avatarOffsetY = podiumGobs[0].getOffsetY(0) + 2;

        // Horizontal center of each score rect; e.g. x 100 and w 60 give 130.
        avatarLeftOffsetX = avatarLeftScores.x + (avatarLeftScores.w >> 1);
        avatarMiddleOffsetX = avatarMiddleScores.x + (avatarMiddleScores.w >> 1);
        avatarRightOffsetX = avatarRightScores.x + (avatarRightScores.w >> 1);

        // The hand player is created only here, so every hand method needs loadStudio first.
        handTutorAnimSet = Resources.getGobAndAnimSet(95, 3080);
        handTutorGobs = handTutorAnimSet.getGobs();
        handTutorAnim = new AnimPlayer(handTutorAnimSet);

        progressLed = podiumGobs[3];
    }

    /**
     * Rects, offsets, text box sizes, the hand player and progressLed stay set.
     */
    public static void releaseStudio() {
        textBox = null;
        podiumAnimSet = null;
        podiumGobs = null;
        studioBg = null;
        studioBgShine = null;
        names = null;
    }

    /**
     * Loads only the background and text box; TEXTBOX_WIDTH and TEXTBOX_OFFSET keep their earlier
     * values.
     */
    public static void loadMenuResources() {
        studioBg = Resources.getGobs(110);
        textBox = Resources.getGobs(106);
        TEXTBOX_HEIGHT = textBox[1].getHeight(0);
    }

    /**
     * textBox stays loaded.
     */
    public static void releaseMenuResources() {
        studioBg = null;
        studioBgShine = null;
    }

    public static void drawTopTextBox(Graphics g, int offsetY) {
        // Uses textBox[0] for every part of the series, across the full canvas width.
        Gob panelBackGobIdx = textBox[0];
        // Paint top box half above the screen edge
        GuiPainter.paintPaintableSeries(g, 0, - (TEXTBOX_HEIGHT >> 1), JeopardyCanvas.canvasWidth, TEXTBOX_HEIGHT, panelBackGobIdx, panelBackGobIdx, panelBackGobIdx, false);
    }

    public static void drawBottomTextBox(Graphics g, int offsetY) {
        Gob panelBackGobIdx = textBox[1];
        // Paint bottom box above the screen bottom, raised by offsetY
        GuiPainter.paintPaintableSeries(g, 0, JeopardyCanvas.canvasHeight - TEXTBOX_HEIGHT - offsetY, JeopardyCanvas.canvasWidth, TEXTBOX_HEIGHT, panelBackGobIdx, panelBackGobIdx, panelBackGobIdx, false);
    }

    public static void drawPodium(Graphics g){

		int canvasOffsetX = (568 > JgCanvas.CANVAS_WIDTH) ? (568 - JgCanvas.CANVAS_WIDTH) / 2: 0;

        // The podium is painted at the origin, shifted left like the avatar rects.
        podiumGobs[0].paint(g, - canvasOffsetX, 0, 0);
    }

    /**
     * selectedPos 1 uses the middle name rect, and any other value uses the right one; the name
     * gob is painted at the rect's center. The null check draws nothing before loadStudio or after
     * releaseStudio.
     */
    public static void drawAvatarName(Graphics g, int nameIdx, int selectedPos){
        int avX, avY;
        if (selectedPos == 1){
            avX = avatarMiddleName.x + (avatarMiddleName.w >> 1);
            avY = avatarMiddleName.y + (avatarMiddleName.h >> 1);
        } else {
            avX = avatarRightName.x + (avatarRightName.w >> 1);
            avY = avatarRightName.y + (avatarRightName.h >> 1);
        }
        if (names != null){
            names[nameIdx].paint(g, avX, avY, 0);
        }
    }

    /**
     * activeIdx 0, 1 or 2 paints podium frame 4, 5 or 6; a negative index draws nothing.
     */
    public static void drawActivePlayerBox(Graphics g, int activeIdx){
        if (activeIdx >= 0){

            final int LEFT_ACTIVE_BOX_FRM_IDX = 4;

            int [] frms = {LEFT_ACTIVE_BOX_FRM_IDX, LEFT_ACTIVE_BOX_FRM_IDX + 1, LEFT_ACTIVE_BOX_FRM_IDX + 2};

			int canvasOffsetX = (568 > JgCanvas.CANVAS_WIDTH) ? (568 - JgCanvas.CANVAS_WIDTH) / 2: 0;

            podiumAnimSet.paintFrame(g, frms[activeIdx], 0 - canvasOffsetX, 0, 0);
        }
    }

    public static void drawHandAnimation(Graphics g){
        // The float position is truncated to whole pixels.
        handTutorAnim.paint(g, (int) handPosX, (int) handPosY, 0);
    }

    public static void drawBackground(Graphics g){
        studioBg[0].paint(g);
    }

    public static void drawBackgroundShine(Graphics g){

    }

}
