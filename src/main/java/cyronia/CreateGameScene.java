/*
 * Collects a game name and, outside local multiplayer, a game type, then asks the server to create
 * the game through NetworkGameController. The layout uses the same Desktop-and-Panel pattern as
 * the other keyboard scenes. Softkey presses arrive in eventCallback as tag -100 (create) or -101
 * (back). The type switch and its label are attached only when the scene is shown, because
 * showNotify adds or removes them depending on the multiplayer mode.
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

import jeopardy2010.GameScene;
import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Resources;
import jeopardy2010.SceneWithKeyboard;
import jeopardy2010.Softkeys;
import jeopardy2010.customgui.SwitchButton;

import network.NetworkGameController;

public class CreateGameScene extends SceneWithKeyboard implements EventListener {

	/**
	 * These are the values eventCallback leaves in exitCode: back gives 0 and a successful create
	 * gives 1, written there as literals.
	 */
	public static final int EXIT_CODE_BACK = 0;

	public static final int EXIT_CODE_CREATE = 1;

	private Desktop desktop;
	private Panel desktopPanel;

	private Label gameNameLabel;
	private Label gameTypeLabel;
	private TextField gameNameInput;
	private SwitchButton switchButton;

	public CreateGameScene() {
		name = "CreateGameScene";

		desktop = new Desktop();
		desktopPanel = new Panel(JeopardyCanvas.canvasWidth,
				JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);
		desktop.addPanel(desktopPanel);

		// Game name
		gameNameLabel = new Label(Resources.fontLeaderboard,
				JeopardyCanvas.texts.get(369),
				MenuWindowGui.cgGameNameLabel.x,
				MenuWindowGui.cgGameNameLabel.y,
				MenuWindowGui.cgGameNameLabel.w,
				MenuWindowGui.cgGameNameLabel.h);
		gameNameLabel.setAlignment(3);
		desktopPanel.addComponent(gameNameLabel);

		gameTypeLabel = new Label(Resources.fontText,
				JeopardyCanvas.texts.get(370),
				MenuWindowGui.cgGameTypeLabel.x,
				MenuWindowGui.cgGameTypeLabel.y,
				MenuWindowGui.cgGameTypeLabel.w,
				MenuWindowGui.cgGameTypeLabel.h);
		gameTypeLabel.setAlignment(6);
		desktopPanel.addComponent(gameTypeLabel);

		gameNameInput = new TextField(Resources.fontWhiteBig, 0,
				MenuWindowGui.cgGameNameEdit.x,
				MenuWindowGui.cgGameNameEdit.y,
				MenuWindowGui.cgGameNameEdit.w,
				MenuWindowGui.cgGameNameEdit.h);
		// Caps the game name at 11 characters; NetworkValidator.isValidGameName applies its own
		// check on submit.
		gameNameInput.setMaximumCharacterLength(11);
		desktopPanel.addComponent(gameNameInput);

		switchButton = new SwitchButton(MenuWindowGui.cgGameTypeButton.x,
				MenuWindowGui.cgGameTypeButton.y,
				MenuWindowGui.cgGameTypeButton.w,
				JeopardyCanvas.texts.get(371),
				JeopardyCanvas.texts.get(372));
		// The switch button is not added to the panel here; showNotify attaches it outside local
		// multiplayer.
		switchButton.setListener(this);

		// Same clamped keyboard shift as the other form scenes, worked out from the login layout's
		// remember button rather than this form's own widgets.
		int tmp = MenuWindowGui.loginRememberButton.y
				+ MenuWindowGui.loginRememberButton.h * 2
				- (JeopardyCanvas.canvasHeight - 180);

		setShift(tmp < 0 ? 0 : tmp);
	}

	public void eventCallback(Component m_component, int event) {
		if (m_component.tag == -101) {
			terminate = true;
			exitCode = 0;
		} else if (m_component.tag == -100) {
			if (NetworkValidator.isValidGameName(gameNameInput
					.getValue())) {
				
				terminate = true;
				exitCode = 1;

				// The left switch position maps to type 0 and the right to type 1. In local
				// multiplayer the switch is detached but keeps its last position, so its value is
				// still read and sent.
				int type = !switchButton.isLeftSwitched() ? 1 : 0;

				NetworkGameController.sendCreateGame(gameNameInput.getValue(),
						type, GameScene.gameMode);
			} else {
				// Game name is invalid: Display an error message.
				JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts
						.get(287));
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

		MenuWindowGui.drawCreateGameGui(g);

		Softkeys.paintSoftkeys(g);

		g.translate(0, -getKeyboardOffset());

		// Paint desktop
		desktop.paint(g);
	}

	public void reset() {
		resetOffset();
		gameNameInput.clear();
	}

	public void showNotify() {
		super.showNotify();

		if (desktop != null)
			desktop.componentSetFullRepaint();
		Softkeys.componentSetFullRepaint();

		Softkeys.setSoftkey(JeopardyCanvas.texts.get(368),
				JeopardyCanvas.texts.get(3),
				Softkeys.STANDARD_LEFT_SOFTKEY_X,
				Softkeys.STANDARD_RIGHT_SOFTKEY_X,
				Softkeys.STANDARD_SOFTKEY_OFFSET);
		Softkeys.setSoftkeyListener(this);

		// Unlike the add-friend and forgot-password scenes, showNotify does not call reset here,
		// so a name typed earlier and the keyboard offset remain when the scene is shown again.
		desktopPanel.setPosition(0, 0);

		// The type controls are shown only for network play. The check runs on every show, so they
		// follow the current mode.
		if (NetworkGameController.isInLocalMultiplayer()) {
			desktopPanel.removeComponent(switchButton);
			desktopPanel.removeComponent(gameTypeLabel);
		} else {
			desktopPanel.addComponent(switchButton);
			desktopPanel.addComponent(gameTypeLabel);
		}
	}

	public void update(int msElapsed) {
		super.update(msElapsed);

		if (updatePanelPosition) {
			desktopPanel.setPosition(desktopPanel.x, getKeyboardOffset());
		}

		desktop.update(msElapsed);
	}
}
