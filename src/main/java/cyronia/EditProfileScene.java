/*
 * Minimal scene with only a back softkey: it paints and updates nothing, and pressing back (tag
 * -101) sets terminate without an exitCode. The desktop field is never assigned, so the null
 * checks before each Desktop call let the pointer handlers and showNotify work with only the
 * softkeys active.
 */
package cyronia;

import gui.Component;
import gui.Desktop;
import gui.EventListener;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Softkeys;

import scene.Scene;

public class EditProfileScene extends Scene implements EventListener {

	private Desktop desktop;

	public EditProfileScene() {
	}

	public void eventCallback(Component m_component, int event) {
		if (m_component.tag == -101) {
			terminate = true;
		}
	}

	public void handlePointerClicked(int x, int y) {
		if (desktop != null)
			desktop.handlePointer(x, y, 2);

		Softkeys.sendPointerEventToSoftkeys(x, y, 2);
	}

	public void handlePointerPressed(int x, int y) {
		if (desktop != null)
			desktop.handlePointer(x, y, 1);

		Softkeys.sendPointerEventToSoftkeys(x, y, 1);
	}

	public void handlePointerReleased(int x, int y) {
		if (desktop != null)
			desktop.handlePointer(x, y, 0);

		Softkeys.sendPointerEventToSoftkeys(x, y, 0);
	}

	public void paint(Graphics g) {

	}

	public void showNotify() {
		super.showNotify();

		if (desktop != null)
			desktop.componentSetFullRepaint();
		Softkeys.componentSetFullRepaint();

		// Uses the integer form of setSoftkey, with -1 for the left entries and 0 for the right
		// label.
		Softkeys.setSoftkey(-1, 0, -1,
				Softkeys.STANDARD_RIGHT_SOFTKEY_X,
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);
	}

	public void update(int msElapsed) {

	}
}
