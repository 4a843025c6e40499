/*
 * Lays out and paints the quiz board from static state. loadBoardGuiResources fetches the
 * background and logo graphics, takes the board rectangle from frame 0 of the background
 * animation, then fills two offset tables once. The offset getters and paint methods read those
 * tables and shift everything 20 pixels left on canvases narrower than 568.
 * releaseBoardGuiResources drops the graphics but keeps the offset tables, which only
 * globalStaticReset clears.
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

public class BoardGui implements Gobs, Anims {

    
    public static Rect boardBG  = null;
    public static Gob [] bgGobs = null;
    public static AnimSet bgAnimSet = null;
    public static Gob [] logoFirstGobs  = null;
    public static Gob [] logoDoubleGobs = null;
    public static Gob [] logoFinalGobs  = null;
    static int[][] buttonsOffset    = null;
    static int[][] categoriesOffset = null;

    /**
     * Runs only while buttonsOffset is null, and needs boardBG, bgGobs and logoFirstGobs already
     * loaded. The usable area leaves out an edge as wide as bgGobs[0] on both sides, and a 6-pixel
     * gap plus the logo height at the top. It is then split into 6 columns by 5 rows with integer
     * division. Example: x 0, w 480 and edge 12 give availableX 12, availableW 456 and buttonW 76,
     * so column 2 starts at 164.
     */
    static void calculateBoardOffsets() {
        if (buttonsOffset == null) {
            buttonsOffset    = new int[30][2];
            categoriesOffset = new int[6][2];
            int availableX = boardBG.x + bgGobs[0].width;
            int availableW = boardBG.w - (bgGobs[0].width << 1);
            int availableY = boardBG.y + 6 + logoFirstGobs[0].height;
            int availableH = boardBG.h - 6 - logoFirstGobs[0].height;
            int buttonH = availableH / 5;         
            int buttonW = availableW / 6;
            for (int col = 0; col < 6; col++) {
                for (int row = 0; row < 5; row++) {
                    // Cells are stored row-major at index row*6+col, so row 1, column 2 is slot 8.
                    buttonsOffset[row * 6 + col][0] =  (int) ((col * buttonW) + availableX + 0.5);
                    buttonsOffset[row * 6 + col][1] =  (int) ((row * buttonH) + availableY + 0.5);
                }
                categoriesOffset[col][0] = (int) ((col * buttonW) + availableX + 0.5);
                // Category headers share the column x values but sit 3 pixels below the top of the
                // board.
                categoriesOffset[col][1] = boardBG.y + 3;
            }
        }
    }

    /**
     * position needs at least two slots; it receives x and then y.
     */
    public static void getCategoryBoxOffset(int col, int[] position) {
        int displacement = JgCanvas.CANVAS_WIDTH < 568 ? 20 : 0;
        position[0] = categoriesOffset[col][0] - displacement;
        position[1] = categoriesOffset[col][1];
    }   
    
    public static void getClueButtonOffset(int row, int col, int[] position) {
        final int displacement = JgCanvas.CANVAS_WIDTH < 568 ? 20 : 0;
        position[0] = buttonsOffset[row * 6 + col][0] - displacement;
        position[1] = buttonsOffset[row * 6 + col][1];
    }

    public static void globalStaticReset() {
        boardBG = null;
        bgGobs = null;
        bgAnimSet = null;
        logoFirstGobs = null;
        logoDoubleGobs = null;
        logoFinalGobs = null;        
        buttonsOffset    = null;
        categoriesOffset = null;
    }

    public static void loadBoardGuiResources() {
        bgAnimSet = Resources.getGobAndAnimSet(86, 3075);
        bgGobs = bgAnimSet.getGobs();
        int [] bounds = new int[4];
        bgAnimSet.getFrameBounds(0, 0, bounds);
        boardBG = new Rect(bounds);
        logoFirstGobs  = Resources.getGobs(85);
        logoDoubleGobs = Resources.getGobs(87);
        calculateBoardOffsets();
    }

    public static void paintBoardBG(Graphics g) {
        final int displacement = JgCanvas.CANVAS_WIDTH < 568 ? 20 : 0;
        GuiPainter.paintPaintableSeries(g, boardBG.x - displacement, boardBG.y, boardBG.w, boardBG.h,
                bgGobs[0], bgGobs[1], bgGobs[2], false);
    }

    /**
     * Round 0 selects the first-round logos, 1 the double-round ones, and any other value the
     * final ones. Element 0 is the header image drawn over all 6 categories. Elements 1 to 30 go
     * to the clue cells in row-major order, so the array needs at least 31 entries.
     */
    public static void paintLogoBoard(Graphics g, int round) {
        Gob [] gobs;
        if (round == 0) {
            gobs = logoFirstGobs;
        }
        else if (round == 1) {
            gobs = logoDoubleGobs;
        }
        else {
            gobs = logoFinalGobs;
        }
        
        if (gobs == null) {
            return;
        }
        
        if (JgCanvas.CANVAS_WIDTH < 568) {
        }
        int index = 1;
        int buttonPosition [] = new int[2];
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 6; col++) {
                getClueButtonOffset(row, col, buttonPosition);
                gobs[index++].paint(g, buttonPosition[0], buttonPosition[1], 0);
            }
        }
        int headerPosition [] = new int[2];
        for (int col = 0; col < 6; col++) {
            getCategoryBoxOffset(col, headerPosition);
            gobs[0].paint(g, headerPosition[0], headerPosition[1], 0);
        }
    }

    /**
     * The offset tables are left intact, so a later load reuses them without recomputing.
     */
    public static void releaseBoardGuiResources() {
        logoFirstGobs = null;
        logoDoubleGobs = null;
        logoFinalGobs = null;
        bgAnimSet = null;
        bgGobs = null;
    }
}
