/*
 * Asks for an e-mail address and, if NetworkValidator accepts it, sends a password reset request
 * through NetworkGameController and ends with exitCode 10. Layout, input forwarding and keyboard
 * shifting match the add-friend form. There is one Panel on a Desktop, pointer events go to both
 * the Desktop and Softkeys, and update moves the panel to the keyboard offset.
 */
package cyronia;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Label;
import gui.MenuWindowGui;
import gui.Panel;
import gui.TextField;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.SceneWithKeyboard;
import jeopardy2010.Softkeys;

import network.NetworkGameController;

public class ForgotPasswordScene extends SceneWithKeyboard implements EventListener {

	private Desktop desktop;
	private Panel desktopPanel;

	private Label emailLabel;
	public TextField emailInput;

	public ForgotPasswordScene() {
		name = "ForgotPassword";

		desktop = new Desktop();
		desktopPanel = new Panel(JeopardyCanvas.canvasWidth,
				JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);
		desktop.addPanel(desktopPanel);

		// LABEL
		emailLabel = new Label(Resources.fontLeaderboard,
				JeopardyCanvas.texts.get(415),
				MenuWindowGui.forgotPassLabel.x, MenuWindowGui.forgotPassLabel.y,
				MenuWindowGui.forgotPassLabel.w, MenuWindowGui.forgotPassLabel.h);
		emailLabel.setAlignment(6);
		desktopPanel.addComponent(emailLabel);
		emailInput = new TextField(Resources.fontWhiteBig, 0,
				MenuWindowGui.forgotPassTextField.x,
				MenuWindowGui.forgotPassTextField.y,
				MenuWindowGui.forgotPassTextField.w,
				MenuWindowGui.forgotPassTextField.h);
		desktopPanel.addComponent(emailInput);

		// Keyboard shift taken from the login layout's remember button: its top plus twice its
		// height, minus the canvas height less 180, clamped at 0. With a 320-high canvas, y 150
		// and h 20 give 150+40-140 = 50.
		int tmp = MenuWindowGui.loginRememberButton.y
				+ MenuWindowGui.loginRememberButton.h * 2
				- (JeopardyCanvas.canvasHeight - 180);

		setShift(tmp < 0 ? 0 : tmp);

		setScreenTitle(JeopardyCanvas.texts.get(431));
	}

	public void eventCallback(Component m_component, int event) {
		if (m_component.tag == -101) {
			terminate = true;
			exitCode = 0;
		} else if (m_component.tag == -100) {
			// An invalid address only shows a message; terminate stays false so the user can
			// correct the field.
			if (!NetworkValidator.isValidEmail(emailInput.getValue())) {
				// Email is invalid: Display an error message.
				JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts
						.get(281));

			} else {
				NetworkGameController.sendForgotPassword(emailInput.getValue());

				terminate = true;
				exitCode = 10;
			}
		}
	}

	public void handlePointerClicked(int x, int y) {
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

	public void keyPressed(int keyCode) {
		desktop.handleKey(keyCode, 2);
	}

	public void paint(Graphics g) {
		g.translate(0, getKeyboardOffset());

		Resources.paintMainMenuBackground(g);
		Resources.drawHeader(g);

		// Reuses the add-friend panel background, while the label and field positions come from
		// the forgotPass entries.
		MenuWindowGui.drawAddFriendPanel(g);

		Softkeys.paintSoftkeys(g);

		g.translate(0, -getKeyboardOffset());

		// Paint desktop
		desktop.paint(g);
	}

	public void reset() {
		resetOffset();
		emailInput.clear();
	}

	public void showNotify() {
		super.showNotify();

		if (desktop != null)
			desktop.componentSetFullRepaint();
		Softkeys.componentSetFullRepaint();

		Softkeys.setSoftkey(JeopardyCanvas.texts.get(7),
				JeopardyCanvas.texts.get(3),
				Softkeys.STANDARD_LEFT_SOFTKEY_X,
				Softkeys.STANDARD_RIGHT_SOFTKEY_X,
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);

		// Clears the field and keyboard offset each time the scene is shown, before the panel is
		// put back at the top.
		reset();

		desktopPanel.setPosition(0, 0);
	}

	public void update(int msElapsed) {
		super.update(msElapsed);

		if (updatePanelPosition) {
			desktopPanel.setPosition(desktopPanel.x, getKeyboardOffset());
		}

		desktop.update(msElapsed);
	}
}
