/*
 * Shows a one-field form where the user types a user name and, on the confirm softkey, sends a
 * friend request through NetworkGameController. The constructor puts a full-screen Panel inside a
 * Desktop. Each pointer and key handler forwards its event to that Desktop and to the shared
 * Softkeys, which report presses back through eventCallback. Tag -100 confirms and -101 backs out,
 * and either one ends the scene by setting terminate and an exitCode. The keyboard offset from
 * SceneWithKeyboard moves both the painted background and the panel, so the field stays visible
 * while typing.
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

public class AddFriendScene extends SceneWithKeyboard implements EventListener {

	private Desktop desktop;
	private Panel desktopPanel;
	private Label userNameLabel;
	public TextField userNameInput;

	public AddFriendScene() {
		name = "AddFriendScene";

		desktop = new Desktop();
		desktopPanel = new Panel(JeopardyCanvas.canvasWidth,
				JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);
		desktop.addPanel(desktopPanel);

		// Username
		userNameLabel = new Label(Resources.fontLeaderboard,
				JeopardyCanvas.texts.get(358), MenuWindowGui.afUsernameLabel.x,
				MenuWindowGui.afUsernameLabel.y,
				MenuWindowGui.afUsernameLabel.w,
				MenuWindowGui.afUsernameLabel.h);
		userNameLabel.setAlignment(3);
		desktopPanel.addComponent(userNameLabel);
		userNameInput = new TextField(Resources.fontWhiteBig, 0,
				MenuWindowGui.afUsernameTextField.x,
				MenuWindowGui.afUsernameTextField.y,
				MenuWindowGui.afUsernameTextField.w,
				MenuWindowGui.afUsernameTextField.h);
		desktopPanel.addComponent(userNameInput);

		// This is how far to lift the form above an on-screen keyboard: the remember button's top
		// plus twice its height, minus the canvas height less 180. For example, with y 200, h 30
		// and a 320-pixel canvas, tmp is 200+60-140 = 120. A negative result is clamped to 0 by
		// the next line.
		int tmp = MenuWindowGui.loginRememberButton.y
				+ MenuWindowGui.loginRememberButton.h * 2
				- (JeopardyCanvas.canvasHeight - 180);

		setShift(tmp < 0 ? 0 : tmp);

		userNameInput.setFocus(true);
	}

	public void eventCallback(Component m_component, int event) {
		if (m_component.tag == -101) {
			terminate = true;
			exitCode = 0;
		} else if (m_component.tag == -100) {
			// An empty name sends nothing and keeps the scene open; no other check is applied
			// here.
			if (userNameInput.getValue().length() == 0)
				return;

			NetworkGameController.sendAddFriend(userNameInput.getValue());
			
			terminate = true;
			exitCode = 5;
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

		MenuWindowGui.drawAddFriendPanel(g);

		Softkeys.paintSoftkeys(g);

		g.translate(0, -getKeyboardOffset());

		// Paint desktop
		desktop.paint(g);
	}

	public void reset() {
		resetOffset();
		userNameInput.clear();
	}

	public void showNotify() {
		super.showNotify();

		if (desktop != null)
			desktop.componentSetFullRepaint();
		Softkeys.componentSetFullRepaint();

		Softkeys.setSoftkey(JeopardyCanvas.texts.get(379),
				JeopardyCanvas.texts.get(3),
				Softkeys.STANDARD_LEFT_SOFTKEY_X,
				Softkeys.STANDARD_RIGHT_SOFTKEY_X,
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);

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
