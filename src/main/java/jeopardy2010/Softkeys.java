/*
 * Keeps the game's two shared softkeys as static state: a left button tagged as select and a right
 * button tagged as cancel. A scene configures them in showNotify through a setSoftkey overload and
 * then registers itself with setSoftkeyListener. Each frame it forwards key flags through
 * sendEventToSoftkeys and pointer events through sendPointerEventToSoftkeys, and draws the buttons
 * with paintSoftkeys. The two use flags decide which buttons paint, repaint or get events. A
 * hidden button stays allocated.
 */
package jeopardy2010;

import gui.ButtonsGui;
import gui.EventListener;
import gui.GameGui;
import gui.MenuWindowGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.SoftkeyButton;

public class Softkeys {
	/**
	 * Set by the setSoftkey overloads; a side whose flag is false is skipped by painting,
	 * repainting and event forwarding.
	 */
	private static boolean useLeftSoftkey;
	private static boolean useRightSoftkey;

	// Metoda pentru a seta componentelor softkey sa se repicteze pe tot
	// ecranul
	public static void componentSetFullRepaint () {
		if (useLeftSoftkey)
			leftSoftkey.componentSetFullRepaint();
		if (useRightSoftkey)
			rightSoftkey.componentSetFullRepaint();
	}

	// Tag, pentru detectarea apasarii simple pe un buton
	public static final int SOFTKEY_SELECT_TAG_ID = -100;

	// Tag, pentru detectarea anularii pe un buton
	public static final int SOFTKEY_CANCEL_TAG_ID = -101;

	// Tag, pentru detectarea apasarii duble pe un buton
	public final static int DOUBLE_TAP = -102;

	private static SoftkeyButton leftSoftkey;
	private static SoftkeyButton rightSoftkey;
	private static int softkeyGobPositionY;

	public static int STANDARD_SOFTKEY_OFFSET;
	public static int STANDARD_LEFT_SOFTKEY_X;
	public static int STANDARD_RIGHT_SOFTKEY_X;

	/**
	 * 120 after initStaticGlobals and zero after globalStaticReset, so sizes derived from it are
	 * zero before initialization.
	 */
	public static int SOFTKEY_WIDTH;

	public static int getSoftkeyHeight (int idSoftkey) {
		switch (idSoftkey) {
			// pause softkey
			case 3:
				return GameGui.PAUSE_BUTTON_HEIGHT;
			default:
				return (ButtonsGui.ACTION_BUTTON_HEIGHT);
		}
	}

	public static int getSoftkeyWidth (int idSoftkey) {
		switch (idSoftkey) {
			// pause softkey
			case 3:
				return GameGui.PAUSE_BUTTON_WIDTH;
			default:
				// Any id but 3, including the 10 used for text softkeys, gets SOFTKEY_WIDTH.
				return SOFTKEY_WIDTH;
		}
	}

	/**
	 * Global memory clear
	 */
	public static void globalStaticReset () {
		STANDARD_SOFTKEY_OFFSET = 0;
		STANDARD_LEFT_SOFTKEY_X = 0;
		STANDARD_RIGHT_SOFTKEY_X = 0;

		useLeftSoftkey = false;
		useRightSoftkey = false;

		leftSoftkey = null;
		rightSoftkey = null;

		softkeyGobPositionY = 0;

		SOFTKEY_WIDTH = 0;
	}

	/**
	 * Global initialization
	 */
	public static void initStaticGlobals () {
		// Buttons (Select / Cancel), 45x45 at the bottom corners of the screen
		softkeyGobPositionY = JeopardyCanvas.canvasHeight - 45;
		leftSoftkey = new SoftkeyButton(0, softkeyGobPositionY, 45, 45);
		rightSoftkey = new SoftkeyButton(JeopardyCanvas.canvasWidth - 45, softkeyGobPositionY, 45, 45);
		//
		// Tags
		leftSoftkey.tag = SOFTKEY_SELECT_TAG_ID;
		rightSoftkey.tag = SOFTKEY_CANCEL_TAG_ID;
		//
		// Location

		leftSoftkey.softkeyOnLeft = true;
		rightSoftkey.softkeyOnLeft = false;
		
		SOFTKEY_WIDTH=120;

		// Example: a menu 400 px wide gives padding 40, so the left softkey starts at menu.x + 40
		// and the right one at menu.x + 400 - 40 - 120 = menu.x + 240.
		int padding = MenuWindowGui.menu.w / 10;
		// The softkeys overlap the menu's bottom edge by a third of the action button height.
		STANDARD_SOFTKEY_OFFSET = MenuWindowGui.menu.y + MenuWindowGui.menu.h - (ButtonsGui.ACTION_BUTTON_HEIGHT / 3);

		STANDARD_LEFT_SOFTKEY_X = MenuWindowGui.menu.x + padding;
		STANDARD_RIGHT_SOFTKEY_X = MenuWindowGui.menu.x + MenuWindowGui.menu.w - (padding) - SOFTKEY_WIDTH;
	}

	/**
	 * Renders all softkeys
	 * 
	 * @param g
	 *            Graphics drawer
	 */
	public static void paintSoftkeys (Graphics g) {
		if (useLeftSoftkey) {
			leftSoftkey.paint(g);
		}

		if (useRightSoftkey) {
			rightSoftkey.paint(g);
		}
	}

	public static void sendEventToSoftkeys (boolean left, boolean right) {
		// simulates a press (1) followed by a release (0)
		if (left && useLeftSoftkey) {
			leftSoftkey.handleKey(-9, 1);
			leftSoftkey.handleKey(-9, 0);
		}

		if (right && useRightSoftkey) {
			rightSoftkey.handleKey(-9, 1);
			rightSoftkey.handleKey(-9, 0);
		}
	}

	/**
	 * Both buttons get the event even when the left one already handled it; the result is false
	 * when neither side is in use.
	 */
	public static boolean sendPointerEventToSoftkeys (int x, int y, int type) {
		boolean eventHandledByLeftSoftkey = false;
		boolean eventHandledByRightSoftkey = false;

		if (useLeftSoftkey)
			eventHandledByLeftSoftkey = leftSoftkey.handlePointer(x, y, type);

		if (useRightSoftkey)
			eventHandledByRightSoftkey = rightSoftkey.handlePointer(x, y, type);

		return (eventHandledByLeftSoftkey || eventHandledByRightSoftkey);
	}

	public static void setSoftkey (int _left, int _right) {
		// Rebuilds both buttons and all standard positions first, dropping earlier listeners, so
		// MenuWindowGui.menu must already be laid out.
		initStaticGlobals();
		
		useLeftSoftkey = _left >= 0;
		useRightSoftkey = _right >= 0;

		leftSoftkey.setSoftkeyType(_left);
		rightSoftkey.setSoftkeyType(_right);
	}

	/**
	 * Precondition: both buttons already exist, since their types are set before any replacement;
	 * a side with a negative id keeps its old button object but is hidden.
	 */
	public static void setSoftkey (int _left, int _right, int _ptLeftX, int _ptRightX, int _ptY) {
		useLeftSoftkey = _left >= 0;
		useRightSoftkey = _right >= 0;

		leftSoftkey.setSoftkeyType(_left);
		rightSoftkey.setSoftkeyType(_right);
		
		if (true == useLeftSoftkey){
			// A new button replaces the old one, so the listener must be set again through
			// setSoftkeyListener.
			leftSoftkey = new SoftkeyButton(Resources.fontGui, _left, _ptLeftX, _ptY, getSoftkeyWidth(_left), getSoftkeyHeight(_left));
		}

		if (true == useRightSoftkey){
			rightSoftkey = new SoftkeyButton(Resources.fontGui, _right, _ptRightX, _ptY, getSoftkeyWidth(_right), getSoftkeyHeight(_right));
		}
		
		leftSoftkey.tag = SOFTKEY_SELECT_TAG_ID;
		rightSoftkey.tag = SOFTKEY_CANCEL_TAG_ID;
		
		leftSoftkey.softkeyOnLeft = true;
		rightSoftkey.softkeyOnLeft = false;
	}

	public static void setSoftkey (String _left, String _right, int _ptLeftX, int _ptRightX, int _ptY) {
		// text softkeys use the size of softkey type 10
		if (_left != null) {
			useLeftSoftkey = true;
			leftSoftkey = new SoftkeyButton(Resources.fontGui, _left, _ptLeftX, _ptY, getSoftkeyWidth(10), getSoftkeyHeight(10));
			leftSoftkey.tag = SOFTKEY_SELECT_TAG_ID;
			leftSoftkey.softkeyOnLeft = true;
		}else{
			useLeftSoftkey = false;
		}

		if (_right != null) {
			useRightSoftkey = true;
			rightSoftkey = new SoftkeyButton(Resources.fontGui, _right, _ptRightX, _ptY, getSoftkeyWidth(10), getSoftkeyHeight(10));
			rightSoftkey.tag = SOFTKEY_CANCEL_TAG_ID;
			rightSoftkey.softkeyOnLeft = false;
		}else{
			useRightSoftkey = false;
		}
	}

	/**
	 * Both buttons get the listener, including a hidden one, so both must already exist.
	 */
	public static void setSoftkeyListener (EventListener listener) {
		leftSoftkey.setListener(listener);
		rightSoftkey.setListener(listener);
	}
}
