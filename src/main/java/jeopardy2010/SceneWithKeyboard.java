/*
 * Animates a vertical offset for a scene between 0 and -SHIFT_HEIGHT. changeKeyboardStatus sets
 * the target, update moves the offset toward it each frame and raises updatePanelPosition on
 * frames where it changed, and subclasses read getKeyboardOffset to shift their content.
 */
package jeopardy2010;

import javax.microedition.lcdui.Graphics;

import platform.PlatformInterface;

import scene.Scene;

public class SceneWithKeyboard extends Scene {

	private boolean keyboardVisible;
	public boolean updatePanelPosition;
	private int keyboardOffset = 0;
	public int SHIFT_HEIGHT;
	private static int SHIFT_TIME;

	public SceneWithKeyboard() {
		super();
		keyboardOffset = 0;
		keyboardVisible = false;
		SHIFT_TIME = 500;
	}

	public static void globalStaticReset() {
		SHIFT_TIME = 0;
	}

	@Override
	public void changeKeyboardStatus(boolean kstatus) {
		keyboardVisible = kstatus;
	}

	public int getKeyboardOffset() {

		return keyboardOffset;
	}

	@Override
	public void paint(Graphics g) {

	}

	public void resetOffset() {
		keyboardOffset = 0;
	}

	public void setShift(int shift_height) {
		SHIFT_HEIGHT = shift_height;
		resetOffset();
	}

	@Override
	public void showNotify() {
		super.showNotify();
		// Each time the scene is shown again, the keyboard starts hidden and the content
		// unshifted.
		resetOffset();
		PlatformInterface.HideKeyboard();
		keyboardVisible = false;
	}

	@Override
	public void update(int delta) {
		updatePanelPosition = false;
		if (keyboardVisible) {
			if (keyboardOffset != -SHIFT_HEIGHT) {
				// The compound assignment narrows the float step to int, and the step is at least
				// 1, so opening always advances. For example, delta 50, SHIFT_TIME 500 and
				// SHIFT_HEIGHT 120 give 12 pixels per frame.
				keyboardOffset -= Math.max(1f, ((float) delta / (float) SHIFT_TIME)
						* SHIFT_HEIGHT);
				if (keyboardOffset < -SHIFT_HEIGHT)
					keyboardOffset = -SHIFT_HEIGHT;
				updatePanelPosition = true;
			}
		} else {
			if (keyboardOffset != 0) {
				keyboardOffset += ((float) delta / (float) SHIFT_TIME)
						* SHIFT_HEIGHT;
				if (keyboardOffset > 0)
					keyboardOffset = 0;
				updatePanelPosition = true;
			}
		}
	}
}
