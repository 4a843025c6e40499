/*
 * Shows a scrollable list of twelve trophy items and keeps game statistics and trophy completion
 * flags in static fields. The constructor nests a scrollable inner panel in a full-canvas panel.
 * loadTrophies then fills the inner panel with one item per trophy. Pointer input goes to both the
 * desktop and the softkeys. update passes clear and cancel key state to the softkeys.
 * achieveTrophy marks a trophy and saves it.
 */
package jeopardy2010;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Panel;
import gui.Scrollbar;
import gui.SquarePanelGui;
import gui.StudioGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.TrophyItem;

import scene.Scene;

public class TrophyScene extends Scene implements EventListener {

	/**
	 * Trophy indices from 0 to 11, used to index trophiesCompleted.
	 */
	public static final int TROPHY_RESPOND_25_FINAL_JEOPARDY_CORRECTLY = 6;
	public static final int TROPHY_RESPOND_10_FINAL_JEOPARDY_CORRECTLY = 5;
	public static final int TROPHY_WIN_MAX_BET_FINAL_JEOPARDY = 4;
	public static final int TROPHY_WIN_MAX_BET_DAILY_DOUBLE = 3;
	public static final int TROPHY_EARN_$50000 = 2;
	public static final int TROPHY_EARN_$20000 = 1;
	public static final int TROPHY_EARN_$10000 = 0;
	public static final int TROPHY_ANSWER_ALL_CLUES_FROM_A_CATEGORY = 9;
	public static final int TROPHY_TOTAL_EARNINGS_$500000 = 8;
	public static final int TROPHY_TOTAL_EARNINGS_$100000 = 7;
	public static final int TROPHY_WIN_A_SOLO_GAME = 10;
	public static final int TROPHY_WIN_5_GAMES_IN_A_ROW = 11;
	/**
	 * Vertical space between trophy items
	 */
	public static int interline = 2;
	public static String TROPHY_MENU_PANEL_TITLE;

	public static int totalEarnings, vsRecordWon, vsRecordTotal, bestVsGame,
			bestSoloGame, normalCluesCorrect, normalCluesTotal,
			dailyDoubleCorrect, dailyDoubleTotal, finalJeopardyCorrect,
			finalJeopardyTotal, numberOfGamesWonInARow;

	public static boolean finalJeopardyMaxBet, dailyDoubleMaxBet;

	/**
	 * 0 - not completed; 1 - completed
	 */
	public static byte[] trophiesCompleted;

	private Desktop desktop;
	private Panel desktopPanel;
	private Panel panel;
	public static byte[] answeredAllCluesInCategory;

	public TrophyScene() {
		name = "TrophyScene";
		screenTitle = JeopardyCanvas.texts.get(46);

		desktop = new Desktop();

		desktopPanel = new Panel(JeopardyCanvas.canvasWidth,
				JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);

		panel = new Panel(SquarePanelGui.trophyInner.w,
				SquarePanelGui.trophyInner.h);
		panel.setPosition(SquarePanelGui.trophyInner.x,
				SquarePanelGui.trophyInner.y);
		panel.setVerticalScrollable(true);
		panel.setScrollBarVisibilityTimer(-1);
		desktopPanel.addComponent(panel);

		desktop.addPanel(desktopPanel);
	}

	public static void achieveTrophy(int indexOfTrophy) {

		// Saving happens only on the first achievement, so repeated calls for the same index write
		// nothing.
		if (!isTrophyAchieved(indexOfTrophy)) {
			trophiesCompleted[indexOfTrophy] = 1;
			saveTrophies();
		}
	}

	/**
	 * Restores every static field to its default and nulls both arrays, so they must be allocated
	 * again before trophy lookups.
	 */
	public static void globalStaticReset() {
		TROPHY_MENU_PANEL_TITLE = null;
		interline = 2;
		totalEarnings = 0;
		vsRecordWon = 0;
		vsRecordTotal = 0;
		bestVsGame = 0;
		bestSoloGame = 0;
		normalCluesCorrect = 0;
		normalCluesTotal = 0;
		dailyDoubleCorrect = 0;
		dailyDoubleTotal = 0;
		finalJeopardyCorrect = 0;
		finalJeopardyTotal = 0;
		numberOfGamesWonInARow = 0;

		answeredAllCluesInCategory = null;
		trophiesCompleted = null;

		finalJeopardyMaxBet = false;
		dailyDoubleMaxBet = false;
	}

	public static boolean isTrophyAchieved(int indexOfTrophy) {
		return trophiesCompleted[indexOfTrophy] == 1;
	}

	public static boolean saveTrophies() {

		// Returns whatever the save of the persistence instance obtained with index 1 reports.
		return PersistenceMemory.getInstance(1).save();
	}

	public void enableTrophiesFromMemory() {
	}

	public void eventCallback(Component origin, int event) {
		// A component tagged -101 ends the scene by setting terminate.
		if (origin.tag == -101) {
			terminate = true;
		}
	}

	public void handlePointerClicked(int x, int y) {
		// Code 2 marks a click, 1 a press and 0 a release; the desktop and the softkeys receive
		// the same code.
		desktop.handlePointer(x, y, 2);
		Softkeys.sendPointerEventToSoftkeys(x, y, 2);
	}

	public void handlePointerPressed(int x, int y) {

		desktop.handlePointer(x, y, 1);
		Softkeys.sendPointerEventToSoftkeys(x, y, 1);
	}

	public void handlePointerReleased(int x, int y) {
		desktop.handlePointer(x, y, 0);
		Softkeys.sendPointerEventToSoftkeys(x, y, 0);

	}

	public void loadTrophies() {
		panel.removeAllComponents();
		int posY = 0;
		// Leaves room for the scrollbar thumb plus a 5 pixel margin.
		int trophyWidth = SquarePanelGui.trophyInner.w - Scrollbar.THUMB_THICKNESS - 5;

		for (int i = 0; i < 12; i++) {
			TrophyItem trophy = new TrophyItem(i, 0, posY, trophyWidth, i,
					PlayerAchievements.getAchievementName(i), 
					PlayerAchievements.getAchievementDescription(i));
			// Enabled state comes from PlayerAchievements, not from trophiesCompleted.
			if(PlayerAchievements.isAchieved(i)) {
				trophy.setEnable();
			}
			panel.addComponent(trophy); 
			// Stacks items vertically; with an item height of 40 and interline 2, items sit at y =
			// 0, 42, 84 and so on.
			posY += trophy.height + interline;
		}
		
	}

	public void paint(Graphics g) {

		// Layers are drawn back to front, so the softkeys, drawn last, appear over the desktop and
		// avatar.
		StudioGui.drawBackground(g);
		SquarePanelGui.drawSquarePanel(g);
		desktop.paint(g);
		JeopardyCanvas.drawAvatar(g);
		Softkeys.paintSoftkeys(g);

	}

	public void showNotify() {
		super.showNotify();
		if (desktop != null) {
			desktop.componentSetFullRepaint();
		}
		Softkeys.componentSetFullRepaint();
		// Centres the softkey in the stats window: for a width of 200 and a softkey width of 60, x
		// is the window x plus 70.
		Softkeys.setSoftkey(
				-1,
				0,
				0,
				SquarePanelGui.statsWindow.x
						+ ((SquarePanelGui.statsWindow.w - Softkeys.SOFTKEY_WIDTH) >> 1),
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);
	}

	public void update(int delta) {
		// Either the clear key or the softkey cancel key counts as a cancel press.
		Softkeys.sendEventToSoftkeys(false,
				JeopardyCanvas.keyTypedClear
						|| JeopardyCanvas.keyTypedSKCancel);
		desktop.update(delta);
	}

}
