/*
 * Horizontal selector whose left end, right end and middle raise distinct listener events; each
 * end region is as wide as a horizontal arrow. Keys map -1 to the left event, -2 to the right and
 * -9 to event code 0, while pointer input picks the event from the region where the release lands.
 * leftPressed and rightPressed record which side is held and are readable through the getters.
 * They are cleared on release, loss of focus, unrelated keys or a pointer outside the button.
 */
package jeopardy2010.customgui;

import gui.ButtonsGui;
import gui.Component;
import gui.Constants;
import gui.Util;

public class AvatarButton extends Component implements JeopardyComponentConstants, Constants {
	
	private static int DOUBLE_TAP_TIME = 500;
	private int leftRightButtonRegionWidth;
	public int textAlignment;
	boolean leftPressed;
	boolean rightPressed;
	boolean middlePressed;
	public String text; // text is drawn with a label
												// outside this component	
	private long middleTimer;

	public AvatarButton(int x, int y, int w, String text) {
		type = COMPONENT_TYPE_AVATAR_BUTTON;
		this.setPosition(x, y);
		this.setSize(w, ButtonsGui.ARROW_H_HEIGHT);
		this.text = text;
		textAlignment = 3;
		leftRightButtonRegionWidth = ButtonsGui.ARROW_H_WIDTH;
		middleTimer = 0;
	}

	public static void globalStaticReset() {
		DOUBLE_TAP_TIME = 500;
	}

	public void changeLabel(String text) {
		this.text = text;
	}

	@Override
	public boolean handleKey(int key, int action) {
		// forward the keys
		if ((key == -1 || key == -2 || key == -9)
		                && state != 3) {
			if (action == 1) {
				state = 2;
				if (key == -1)
					leftPressed = true;
				else if (key == -2)
					rightPressed = true;
				return true;
			} else if (state == 2 && action == 0) {
				boolean returnValue = false;
				if (listener != null) {
					returnValue = true;
					if (key == -1) {
						listener.eventCallback(this, JeopardyComponentConstants.EVENT_ID_AVATAR_BUTTON_PRESSED_LEFT);
						leftPressed = false;
					} else if (key == -2) {
						listener.eventCallback(this, JeopardyComponentConstants.EVENT_ID_AVATAR_BUTTON_PRESSED_RIGHT);
						rightPressed = false;
					} else if (key == -9) {
						listener.eventCallback(this, 0);
					}
				}
				state = 0;
				return returnValue;
			}
		} else {
			leftPressed = false;
			rightPressed = false;
		}
		return false;
	}

	@Override
	public boolean handlePointer(int x, int y, int action) {
		// forward the pointer actions
		if (super.handlePointer(x, y, action) && focusable) {
			if (state == 3)
				return false;

			// Both side flags are recomputed from the pointer position on every event inside the
			// button, so on release they reflect where the pointer was let go. For example, with a
			// 200-wide button and 30-wide ends at x = 0, a release at 185 sets rightPressed, while
			// a release at 100 sets neither and gives the middle event.
			rightPressed = Util.isPointInsideRect(x, y, this.x + this.width
			                - this.leftRightButtonRegionWidth, this.y,
			                this.leftRightButtonRegionWidth, this.height);

			leftPressed = Util.isPointInsideRect(x, y, this.x, this.y,
			                this.leftRightButtonRegionWidth, this.height);

			// A release always resets state and returns true, but calls back only if a press
			// (state 2) came first; left is checked before right.
			if (action == 0) {
				if (state == 2 && listener != null) {
					if (leftPressed) {
						listener.eventCallback(this, EVENT_ID_AVATAR_BUTTON_PRESSED_LEFT);
						leftPressed = false;
					} else if (rightPressed) {
						listener.eventCallback(this, EVENT_ID_AVATAR_BUTTON_PRESSED_RIGHT);
						rightPressed = false;
					} else {
					   listener.eventCallback(this, EVENT_ID_AVATAR_BUTTON_PRESSED_MIDDLE);
					}
				}
				state = 0;
				return true;
			} else if (action == 2) {
				state = 2;
				return true;
			}
		} else {
			if (state == 2)
				state = 0;

			leftPressed = false;
			rightPressed = false;
		}
		return false;
	}

	public boolean isLeftPressed() {
		return leftPressed;
	}

	public boolean isRightPressed() {
		return rightPressed;
	}

	@Override
	public void releasePointer() {
		state = 0;
		leftPressed = rightPressed = false;
	}

	public void setLeftRightButtonsRegionWidth(int w) {}

	@Override
	public void setFocus(boolean focus) {
		super.setFocus(focus);

		// Clears the held flags so isLeftPressed and isRightPressed report false once focus is
		// gone.
		if (!focus)
			leftPressed = rightPressed = false;
	}

}
