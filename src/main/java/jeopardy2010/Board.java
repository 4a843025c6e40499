/*
 * Keeps the game board as thirty clue buttons on one full-screen panel. They are stored
 * column-major, so the button for category c and row r sits at index c*5+r. The constructor builds
 * the buttons and calls restartNew, which sets their states and dollar values. The cursor methods
 * move only between buttons still in the question state and move panel focus with them. The
 * shuffled reveal has two steps: setAllButtonsToShowLogo hides every button and shuffles the
 * order, then repeated revealButtons calls show more buttons each step. Game mode 4 uses one
 * category whose clues sit in column 1, and getCursorColumn always reports column 1 there.
 */
package jeopardy2010;

import generated.Anims;
import generated.Gobs;

import gui.BoardGui;
import gui.Component;
import gui.GameGui;
import gui.Panel;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.ClueButton;

public class Board implements GameConstants, Gobs, Anims {

    /**
     * Returned by getBoardState for a position outside the board.
     */
    public static final byte BOARD_INVALID       = -1;

    public static final byte BOARD_BLANK         = 0;

    public static final byte BOARD_QUESTION      = 1;

    public static final byte BOARD_JEOPARDY_LOGO = 2;

    /**
     * Set on the tag field of each board button.
     */
    public static final int CLUE_BUTTON_TAG      = 1337;

    /**
     * Time between reveal steps, in the same units as the delta passed to revealButtons.
     */
    public static final int REVEAL_SPEED         = 350;

    /**
     * Divisor of the running reveal total. Adding 30 per step and dividing by 6 shows five buttons
     * per step, so all thirty show after six steps.
     */
    public static final int REVEAL_STEP_TOTAL    = 6;

    /**
     * Number of shuffled buttons that should be showing after the latest reveal step.
     */
    int revealCount;

    boolean revealDone;

    /**
     * Counts down by each delta, and a reveal step runs each time it drops below zero.
     */
    int revealTimer;

    /**
     * Grows by TOTAL_NUMBER_OF_QUESTIONS per reveal step, and revealCount is derived from it.
     */
    int totalRevealAdjusted;

    /**
     * Columns and rows of the daily doubles, paired by index. Both arrays have two slots, so at
     * most two daily doubles are recorded.
     */
    public int[] boardDailyDoubleColumns;

    public int[] boardDailyDoubleRows;

    public Panel boardPanel;

    /**
     * Number of categories the cursor can move across: 1 in game mode 4, otherwise 6.
     */
    public int NUMBER_OF_CATEGORIES;

    int TOTAL_NUMBER_OF_QUESTIONS;

    public ClueButton[] clueButtons;

    /**
     * Permutation of button indices that sets the reveal order. setAllButtonsToShowLogo shuffles
     * it.
     */
    int[] shuffler;

    /**
     * Position in shuffler of the next button to reveal.
     */
    int lastRevealIndex;

    int boardCursorRow;

    int boardCursorColumn;

    /**
     * DA BOARD!
     */
    public Board() {
        // setup vars
        boardDailyDoubleColumns = new int[2];
        boardDailyDoubleRows = new int[2];
        boardPanel = new Panel();

        if (GameScene.gameMode == 4) {
            NUMBER_OF_CATEGORIES = 1;
        }
        else {
            NUMBER_OF_CATEGORIES = 6; // default is 6!
        }
        TOTAL_NUMBER_OF_QUESTIONS = 30;
        boardPanel.setSize(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
        boardPanel.setPosition(0, 0);

        // build up clue buttons
        clueButtons = new ClueButton[TOTAL_NUMBER_OF_QUESTIONS];
        boardPanel.removeAllComponents();

        // add buttons to board
        int i = 0;
        int off[] = new int[2];
        // Column-major fill: button i ends at column i/5, row i%5, which matches the
        // category*5+row lookups used everywhere else.
        for (int col = 0; col < 6; ++col) {
            for (int row = 0; row < 5; ++row) {
                BoardGui.getClueButtonOffset(row, col, off);
                ClueButton b = new ClueButton(off[0], off[1], GameGui.CLUE_BUTTON_WIDTH, GameGui.CLUE_BUTTON_HEIGHT,
                        Resources.fontScore, 1);
                b.tag = CLUE_BUTTON_TAG;
                boardPanel.addComponent(b);
                clueButtons[i] = b;
                ++i;
            }
        }

        // reveal order of the board, shuffled later for the reveal animation
        shuffler = new int[TOTAL_NUMBER_OF_QUESTIONS];
        for (i = 0; i < TOTAL_NUMBER_OF_QUESTIONS; i++) {
            shuffler[i] = i;
        }
        lastRevealIndex = 0;

        boardCursorRow = 0;
        // The cursor starts in column 1, the only column that holds clues in game mode 4.
        boardCursorColumn = 1;

        // Level 0 gives values 200 to 1000, and in normal mode it also hides every button until
        // the board is revealed.
        restartNew(0);
    }

    public void disableSelectedClue() {
        // Only the state changes here; the dollar value is left as it was.
        int idx = getCursorRow() + getCursorColumn() * 5;
        clueButtons[idx].setClueState(BOARD_BLANK);
    }

    /**
     * Get the dollar value for a board location
     */
    public int getBoardDollarValue(int row, int category) {
        // Depends on the category, not the round. For example, row 2 of category 1 gives 3*400 =
        // 1200.
        return (row + 1) * (200 * (category + 1));
    }

    /**
     * Get the state of a clue button
     */
    public int getBoardState(int category, int row) {
        // In game mode 4 the range check is skipped and the indices are used as given.
        if (GameScene.gameMode == 4 || (category >= 0 && category < NUMBER_OF_CATEGORIES && row >= 0 && row < 5)) {
            return clueButtons[category * 5 + row].getClueState();
        }
        return BOARD_INVALID;
    }

    public byte[] getBoardStateArray() {
        // Ordered by button index, the same order setBoardStateArray reads back.
        byte[] array = new byte[TOTAL_NUMBER_OF_QUESTIONS];
        for (int i = 0; i < TOTAL_NUMBER_OF_QUESTIONS; i++) {
            array[i] = clueButtons[i].getClueState();
        }
        return array;
    }

    /**
     * Button at category & row
     */
    public ClueButton getClueButton(int category, int row) {
        // A negative category or row falls back to the first button.
        return (category >= 0 && row >= 0) ? (clueButtons[category * 5 + row]) : (clueButtons[0]);
    }

    /**
     * Get current cursor column
     */
    public int getCursorColumn() {
        // Game mode 4 ignores the stored column and reports 1, where its clues sit.
        return (GameScene.gameMode != 4) ? (boardCursorColumn) : (1);
    }

    /**
     * Get current cursor row
     */
    public int getCursorRow() {
        return boardCursorRow;
    }

    public int getCursorX() {
        // Adds the panel offset to the button position to get the cursor's screen coordinates.
        return getClueButton(getCursorColumn(), getCursorRow()).x + boardPanel.x;
    }

    public int getCursorY() {
        return getClueButton(getCursorColumn(), getCursorRow()).y + boardPanel.y;
    }

    public byte[] getDailyDoubleBytes(int numDailyDoubles) {
        // Interleaves row then column for numDailyDoubles+1 entries. With numDailyDoubles = 1 the
        // result is row0, col0, row1, col1, drawn from the two-slot arrays.
        byte[] a = new byte[(numDailyDoubles + 1) * 2];
        int idx = 0;
        for (int i = 0; i < numDailyDoubles + 1; i++) {
            a[idx++] = (byte) boardDailyDoubleRows[i];
            a[idx++] = (byte) boardDailyDoubleColumns[i];
        }
        return a;
    }

    public int getQuestionsLeft() {
        int left = 0;
        // Scans all thirty buttons, including columns beyond NUMBER_OF_CATEGORIES.
        for (int i = 0; i < clueButtons.length; i++) {
            if (clueButtons[i].getClueState() == BOARD_QUESTION) {
                left++;
            }
        }
        return left;
    }

    public boolean isDailyDouble(int category, int row) {
        return clueButtons[category * 5 + row].isDailyDouble();
    }

    public boolean moveBoardCursor(boolean wasUp, boolean wasDown, boolean wasLeft, boolean wasRight) {
        // if there are no questions left on the board, we can't move!
        if (getQuestionsLeft() <= 0) {
            // Returning here means the searches below start only while at least one question
            // remains.
            return false;
        }

        // Left and right are ignored in game mode 4, which has a single category, so only up and
        // down move the cursor there.
        if (GameScene.gameMode != 4 && (wasLeft || wasRight)) // move column to the left/right
        {
            int dir = wasLeft ? -1 : 1;
            int startRow = getCursorRow();
            int col = getCursorColumn();
            // Each pass moves one column in dir. A column with no question is passed over and the
            // next one is tried.
            while (true) {
                // move over a column, and sweep up/down to the first valid square
                col = Utils.wrap(col + dir, NUMBER_OF_CATEGORIES);
                // Sweeps outward from the starting row: rowDir 0 tests startRow, then each later
                // rowDir tests startRow-rowDir and startRow+rowDir. From row 2 the order is 2, 1,
                // 3, 0, 4, and rows off the board read as BOARD_INVALID.
                for (int rowDir = 0; rowDir <= 4; rowDir++) {
                    int r = startRow - rowDir;
                    if (getBoardState(col, r) == Board.BOARD_QUESTION) {
                        setCursorPosition(col, r);
                        boardPanel.setFocusTo(clueButtons[getCursorRow() + getCursorColumn() * 5]);
                        return true;
                    }
                    r = r + rowDir * 2;
                    if (getBoardState(col, r) == Board.BOARD_QUESTION) {
                        setCursorPosition(col, r);
                        boardPanel.setFocusTo(clueButtons[getCursorRow() + getCursorColumn() * 5]);
                        return true;
                    }
                    // Undoes the +rowDir*2 step, so startRow stays at the original row on every
                    // pass.
                    startRow = r - rowDir;
                }
            }
        }
        else if (wasUp || wasDown) {
            // only move up/down 1 square at a time
            int dir = wasUp ? -1 : 1;
            int r = getCursorRow();
            int col = getCursorColumn();
            do {
                // Steps one row at a time with wrap-around and skips rows that are not questions,
                // staying in the same column.
                r = Utils.wrap(r + dir, 5);
            }
            while (getBoardState(col, r) != Board.BOARD_QUESTION);
            setCursorPosition(col, r);
            boardPanel.setFocusTo(clueButtons[getCursorRow() + getCursorColumn() * 5]);
            return true;
        }
        
        return false;
    }

    /**
     * Draw the huge board
     */
    public void paintBig(Graphics g) {
        if (revealDone == false) {
        }

        // paint board
        boardPanel.paint(g);
    }

    /**
     * Generate random daily doubles on the board, only in the lowest 2 rows
     */
    public void randomDailyDouble(int numDailyDoubles) {
        int row, col, idx;
        int i = 0;
        // Places numDailyDoubles+1 daily doubles. A pick that is already a daily double undoes the
        // increment and draws again, so every placement is distinct.
        while (i < numDailyDoubles + 1) {
            // Daily double on last 2 rows
            row = Utils.getRandom(2) + 3;
            col = Utils.getRandom(NUMBER_OF_CATEGORIES);
            idx = col * 5 + row;
            if (clueButtons[idx].isDailyDouble() == false) {
                clueButtons[idx].setDailyDouble(true);
                boardDailyDoubleColumns[i] = col;
                boardDailyDoubleRows[i] = row;
                System.out.println("DAILY DOUBLE at (row, col): " + row + ", " + col);
            }
            else {
                // didn't get one, get another random one
                i--;
            }
            i++;
        }
    }

    /**
     * Reset clue button to question state
     */
    public void resetClue(int category, int row, int level) {
        // The variable named col holds the button index. The value uses the round level, so row 1
        // at level 1 gives 200*2*2 = 800.
        int col = category * 5 + row;
        clueButtons[col].setClueState(BOARD_QUESTION);
        clueButtons[col].setClueValue(200 * ((row + 1) * (level + 1)));
    }

    public void restartNew(int level) {
        // build clues, one category at a time
        int row = 0;
        int col = 0;
        if (GameScene.gameMode == 4) {
            // only the second category holds clues, all other buttons show the logo
            row = 0;
            for (int j = 0; j < TOTAL_NUMBER_OF_QUESTIONS; j++) {
                if (j < 5 || j >= 5 * 2) {
                    // logo
                    clueButtons[j].setClueState(BOARD_JEOPARDY_LOGO);
                    clueButtons[j].setClueValue(0);
                }
                else {
                    // clue button
                    clueButtons[j].setClueState(BOARD_QUESTION);
                    clueButtons[j].setClueValue(200 * ((row + 1) * (level + 1)));
                    row++;
                }
                clueButtons[j].setDailyDouble(false);
            }
        }
        else {
            // Walks the column-major order, so row cycles 0 to 4 and resets every five buttons. At
            // level 0, button i gets 200*(i%5+1).
            for (int i = 0; i < TOTAL_NUMBER_OF_QUESTIONS; i++) {
                clueButtons[i].setClueState(BOARD_QUESTION);
                clueButtons[i].setDailyDouble(false);
                clueButtons[i].setClueValue(200 * ((row + 1) * (level + 1)));
                row++;
                if (row == 5) {
                    col++;
                    row = 0;
                }
                // Only level 0 hides the buttons; rebuilding at a later level leaves visibility as
                // it is.
                if (level == 0) {
                    clueButtons[i].setVisibility(false);
                }
            }
        }
        // Clears focus so no button looks selected until a cursor method picks one.
        boardPanel.setFocusTo(null);
    }

    public void restePopulateBoardAnim() {
        for (int i = 0; i < TOTAL_NUMBER_OF_QUESTIONS; i++) {
            clueButtons[i].setVisibility(false);
        }
    }

    public void revealAllButtons() {
        revealTimer = 0;
        // Same step arithmetic as revealButtons, but all remaining steps run at once and the timer
        // is ignored.
        while (lastRevealIndex < TOTAL_NUMBER_OF_QUESTIONS) {
            totalRevealAdjusted += TOTAL_NUMBER_OF_QUESTIONS;
            revealCount = totalRevealAdjusted / REVEAL_STEP_TOTAL;
            
            while (lastRevealIndex < revealCount) {
                int col = shuffler[lastRevealIndex++];
                clueButtons[col].showButton = true;
            }
        }
        revealDone = (lastRevealIndex >= TOTAL_NUMBER_OF_QUESTIONS);
    }

    public void revealBoard() {
        for (int i = 0; i < TOTAL_NUMBER_OF_QUESTIONS; i++) {
            clueButtons[i].setVisibility(true);
        }
    }

    public void revealButtons(int delta) {
        // if reveal is not complete, continue updating it over time
        revealTimer -= delta;
        while (lastRevealIndex < TOTAL_NUMBER_OF_QUESTIONS && revealTimer < 0) {
            revealTimer += REVEAL_SPEED;
            // Step k sets revealCount to 30*k/6 = 5k, so after step 2 the first ten entries of
            // shuffler are showing.
            totalRevealAdjusted += TOTAL_NUMBER_OF_QUESTIONS;
            revealCount = totalRevealAdjusted / REVEAL_STEP_TOTAL;
            
            while (lastRevealIndex < revealCount) {
                int col = shuffler[lastRevealIndex++];
                clueButtons[col].showButton = true;
            }
        }
        revealDone = (lastRevealIndex >= TOTAL_NUMBER_OF_QUESTIONS);
    }

    /**
     * Select the first clue on the board
     */
    public void selectFirstClue() {
        // The search starts at row 0 of the current cursor column, not column 0, and wraps to
        // column 0 after the last category.
        int col = getCursorColumn();
        int row = getCursorRow();

        // first clue in list that's valid
        if (getQuestionsLeft() > 0) {
            // Starts at -1 so the first increment tests row 0.
            row = -1;
            do {
                row++;
                if (row == 5) {
                    row = 0;
                    col++;
                    if (col == NUMBER_OF_CATEGORIES) {
                        col = 0;
                        row = 0;
                    }
                    else {
                        row = 0;
                    }
                }
            }
            while (clueButtons[col * 5 + row].getClueState() != BOARD_QUESTION);
            setCursorPosition(col, row);
            boardPanel.setFocusTo(clueButtons[getCursorRow() + getCursorColumn() * 5]);
        }
    }

    /**
     * Re-select the next question on the board
     */
    public void selectNextClue() {
        // if all questions are finished, bail!
        if (getQuestionsLeft() <= 0) {
            return;
        }

        int row = getCursorRow();
        int col = getCursorColumn();
        // count marks the first wrap: the first time row reaches 5 it goes back to row 0 of the
        // same column, so the whole current column, cursor row included, is checked again before
        // moving right. From column 2 row 3 the order is row 4, then rows 0 to 4 of column 2, then
        // column 3 onward.
        int count = 1;
        do {
            row++;
            if (row == 5) {
                if (count != 0) {
                    count = 0;
                    row = 0;
                }
                else {
                    col++;
                    if (col == NUMBER_OF_CATEGORIES) {
                        col = 0;
                        row = 0;
                    }
                    else {
                        row = 0;
                    }
                }
            }
        }
        while (clueButtons[col * 5 + row].getClueState() != BOARD_QUESTION);
        // setCursorPosition also moves panel focus to the chosen button.
        setCursorPosition(col, row);
    }

    public void setAllButtonsToShowLogo() {
        for (int i = 0; i < TOTAL_NUMBER_OF_QUESTIONS; i++) {
            clueButtons[i].showButton = false;
        }

        Utils.shuffleIntArray(shuffler, 0, TOTAL_NUMBER_OF_QUESTIONS);
        lastRevealIndex = 0;
        revealTimer = 0;
        totalRevealAdjusted = 0;
        revealDone = false;
    }

    public void setBoardState(int category, int row, byte state) {
        int col = category * 5 + row;
        // Only BOARD_BLANK is acted on: the value is zeroed and the cursor moves on. The stored
        // clue state is not changed here, and other states are ignored.
        if (state == BOARD_BLANK) {
            clueButtons[col].setClueValue(0);
            selectNextClue();
        }
    }

    public void setBoardStateArray(byte[] array) {
        // Makes every button visible first, then overwrites the states with the saved ones.
        revealBoard();

        for (int i = 0; i < array.length; i++) {
            clueButtons[i].setClueState(array[i]);

            clueButtons[i].showButton = true;

            if (clueButtons[i].getClueState() == BOARD_BLANK) {
                clueButtons[i].setClueValue(0);
            }
        }

        // start the search for the next clue from the top-left
        boardCursorRow = 0;
        boardCursorColumn = 0;
        selectNextClue();
    }

    /**
     * Input is the category & row no.
     */
    public void setCursorPosition(int category, int row) {
        // A target that is not a question is ignored, and the cursor and focus stay unchanged.
        if (getBoardState(category, row) == BOARD_QUESTION) {
            boardCursorRow = Utils.wrap(row, 5);
            boardCursorColumn = Utils.wrap(category, NUMBER_OF_CATEGORIES);

            boardPanel.setFocusTo(clueButtons[getCursorRow() + getCursorColumn() * 5]);
        }
    }

    public void setDailyDouble(int row, int category, int idx) {
        // idx picks a slot in the two-slot arrays, so it must be 0 or 1.
        clueButtons[category * 5 + row].setDailyDouble(true);
        boardDailyDoubleColumns[idx] = category;
        boardDailyDoubleRows[idx] = row;
    }

    public void setFinalBoard() {
        // Afterwards every button is a logo with no value, so getQuestionsLeft returns 0 and
        // cursor moves stop.
        for (int i = 0; i < TOTAL_NUMBER_OF_QUESTIONS; i++) {
            clueButtons[i].setClueState(BOARD_JEOPARDY_LOGO);
            clueButtons[i].setClueValue(0);
        }
    }

    public boolean setFocusToClueButton(Component b) {
        for (int i = 0; i < clueButtons.length; i++) {
            if (clueButtons[i].equals(b)) {
                if (clueButtons[i].getClueState() == BOARD_QUESTION) {
                    // Maps index i back to column i/5, row i%5. For example, 13 gives column 2,
                    // row 3.
                    setCursorPosition(i / 5, i % 5);
                    // Confirms the cursor actually landed on a question before focus goes to b.
                    if (getBoardState(getCursorColumn(), getCursorRow()) == BOARD_QUESTION) {
                        boardPanel.setFocusTo(b);
                        return true;
                    }
                }
                else {
                    // For a button that is not a question, focus returns to the cursor's current
                    // button and the method returns false.
                    boardPanel.setFocusTo(clueButtons[getCursorColumn() * 5 + getCursorRow()]);
                }
                break;
            }
        }
        return false;
    }

    public void setSelectedClueState(int state) {
        // Goes through setBoardState, so only BOARD_BLANK has any effect.
        setBoardState(getCursorColumn(), getCursorRow(), (byte) state);
    }

    /**
     * Reveal one scattered group of five clue buttons per animation step
     */
    public void updateRevealBoardAnim(int index) {
        // The six groups together cover each of the thirty indices once, so calling with 0 through
        // 5 shows the whole board. Any other index changes nothing.
        switch (index) {
            case 0:
                clueButtons[1].setVisibility(true);
                clueButtons[10].setVisibility(true);
                clueButtons[12].setVisibility(true);
                clueButtons[20].setVisibility(true);
                clueButtons[29].setVisibility(true);
                break;

            case 1:
                clueButtons[3].setVisibility(true);
                clueButtons[11].setVisibility(true);
                clueButtons[15].setVisibility(true);
                clueButtons[19].setVisibility(true);
                clueButtons[24].setVisibility(true);
                break;

            case 2:
                clueButtons[0].setVisibility(true);
                clueButtons[8].setVisibility(true);
                clueButtons[13].setVisibility(true);
                clueButtons[22].setVisibility(true);
                clueButtons[27].setVisibility(true);
                break;

            case 3:
                clueButtons[5].setVisibility(true);
                clueButtons[9].setVisibility(true);
                clueButtons[14].setVisibility(true);
                clueButtons[18].setVisibility(true);
                clueButtons[26].setVisibility(true);
                break;

            case 4:
                clueButtons[2].setVisibility(true);
                clueButtons[7].setVisibility(true);
                clueButtons[16].setVisibility(true);
                clueButtons[23].setVisibility(true);
                clueButtons[28].setVisibility(true);
                break;

            case 5:
                clueButtons[4].setVisibility(true);
                clueButtons[6].setVisibility(true);
                clueButtons[17].setVisibility(true);
                clueButtons[21].setVisibility(true);
                clueButtons[25].setVisibility(true);
                break;
        }
    }
}
