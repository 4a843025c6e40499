/*
 * Shows the player's statistics as a scrollable list inside the square panel, with only a right
 * cancel softkey, which ends the scene. A caller fills names and values, then calls
 * updateStatistics to rebuild the list. Pointer events go to both the desktop and the softkeys,
 * and the down and up keys scroll the inner panel.
 */
package jeopardy2010;

import generated.Anims;
import generated.Gobs;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Panel;
import gui.Scrollbar;
import gui.SquarePanelGui;
import gui.StudioGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.StatisticItem;

import scene.Scene;

public class StatisticsScene extends Scene implements EventListener, AvatarConst, Gobs, Anims {
	/**
	 * Vertical gap in pixels between items; being static, a change affects every instance until
	 * globalStaticReset restores 6.
	 */
	public static int interline = 6;

	Desktop desktop;

	Panel desktopPanel;
	
	Panel panel;

	/**
	 * Global memory clear
	 */
	public static void globalStaticReset () {
		interline = 6;
	}

	/**
	 * Parallel arrays read by updateStatistics; values needs at least as many entries as names.
	 */
	public String [] names;
	public String [] values;

	public static final int STATISTICS_COUNT = 7;

	public static final int STAT_TOTAL_CASH = 0;
	public static final int STAT_VS_PLAYED = 1;
	public static final int STAT_BEST_VS = 2;
	public static final int STAT_BEST_SOLO = 3;
	public static final int STAT_CORRECT_RESPONSE = 4;
	public static final int STAT_CORRECT_DDS = 5;
	public static final int STAT_CORRECT_FINALS = 6;

	public StatisticsScene () {
		name = "StatisticsScene";

		screenTitle = JeopardyCanvas.texts.get(237);

		desktop = new Desktop();
		desktopPanel = new Panel(JeopardyCanvas.canvasWidth,JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);
		panel = new Panel(SquarePanelGui.statsInner.w, SquarePanelGui.statsInner.h);
		panel.setPosition(SquarePanelGui.statsInner.x, SquarePanelGui.statsInner.y);
		panel.setVerticalScrollable(true);
		panel.setScrollBarVisibilityTimer(-1);

		desktopPanel.addComponent(panel);
		desktop.addPanel(desktopPanel);
		
	}

	@Override
	public void eventCallback (Component component, int eventType) {
		if (component.tag == Softkeys.SOFTKEY_CANCEL_TAG_ID) {
			terminate = true;
		}
	}

	// pointer event types: 2 = click, 1 = press, 0 = release
	@Override
	public void handlePointerClicked (int ptX, int ptY) {
		desktop.handlePointer(ptX, ptY, 2);
		Softkeys.sendPointerEventToSoftkeys(ptX, ptY, 2);
	}

	@Override
	public void handlePointerPressed (int ptX, int ptY) {
		desktop.handlePointer(ptX, ptY, 1);
		Softkeys.sendPointerEventToSoftkeys(ptX, ptY, 1);
	}

	@Override
	public void handlePointerReleased (int ptX, int ptY) {
		desktop.handlePointer(ptX, ptY, 0);
		Softkeys.sendPointerEventToSoftkeys(ptX, ptY, 0);
	}

	@Override
	public void paint (Graphics g) {
		StudioGui.drawBackground(g);
		SquarePanelGui.drawSquarePanel(g);

		desktop.paint(g);

		JeopardyCanvas.drawAvatar(g);
		Softkeys.paintSoftkeys(g);
	}

	@Override
	public void showNotify () {
		super.showNotify();

		desktop.componentSetFullRepaint();
		
		Softkeys.componentSetFullRepaint();
		
		// Id -1 hides the left side; the right type-0 softkey is SOFTKEY_WIDTH wide and centred
		// under the stats window, e.g. a 300 px window with width 120 puts it at statsWindow.x +
		// 90.
		Softkeys.setSoftkey(
				-1,
				0,
				0,
				SquarePanelGui.statsWindow.x + ((SquarePanelGui.statsWindow.w - Softkeys.SOFTKEY_WIDTH) >> 1),
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);
	}

	@Override
	public void update (int elapsedTime) {
		// Softkey click
		Softkeys.sendEventToSoftkeys(
				false,
				JeopardyCanvas.keyTypedClear || JeopardyCanvas.keyTypedSKCancel);

		if (JeopardyCanvas.keyPressedDown || JeopardyCanvas.keyPressedUp){
			// Scrolls half a pixel per millisecond, so a 40 ms frame moves 20 px, positive for
			// down and negative for up.
			int count=elapsedTime>>1;
			panel.scroll(0, JeopardyCanvas.keyPressedDown?count:-count);
		}

		desktop.update(elapsedTime);
	}

	public void updateStatistics () {
		// Items leave room for the scrollbar thumb plus a 5 px margin.
		int innerW = SquarePanelGui.statsInner.w - Scrollbar.THUMB_THICKNESS - 5;


		// Clearing first makes repeated calls rebuild the list instead of appending to it.
		panel.removeAllComponents();
		
		int y = 0;

		for (int i = 0; i < names.length; i++) {
			StatisticItem item = new StatisticItem(0, y, innerW, i, names[i], values[i]);

			panel.addComponent(item);

			// Example: items 30 px tall with the default gap of 6 are placed at y 0, 36 and 72.
			y += (item.height + interline);
		}
	}

}
