/*
 * Asks for a user name for score upload: a prompt label and a text field of at most 11 characters
 * sit in a desktop panel, with text softkeys to confirm on the left and cancel on the right. The
 * softkey callback ends the scene with exit code 0 on cancel, or 3 on confirm with non-empty
 * input, and getInputText returns the name. Content is shifted by the keyboard offset, applied to
 * the panel in update and to the background frame in paint.
 */
package jeopardy2010;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Label;
import gui.MenuWindowGui;
import gui.Panel;
import gui.TextField;

import javax.microedition.lcdui.Graphics;

import jg.JgCanvas;

public class SubmitScoresScreen extends SceneWithKeyboard implements EventListener {

	private Desktop desktop;
	private Panel desktopPanel;
	private Label submitScoreMessage;
	private Label userNameLabel;
	private TextField userInput;

	public SubmitScoresScreen () {
		name = "SubmitScoresScreen";

		desktop = new Desktop();
		desktopPanel = new Panel(JeopardyCanvas.canvasWidth,JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);
		desktop.addPanel(desktopPanel);
		
		// horizontal shift for screens narrower than the 568 px layout
		int offX;
		// Example: a 480 px canvas gives (568 - 480) / 2 = 44, so each component moves 44 px left.
		if (JgCanvas.CANVAS_WIDTH < 568) {
			offX=(568-JgCanvas.CANVAS_WIDTH)/2;
		} else {
			offX=0;
		}
		
		submitScoreMessage = new Label(Resources.fontText, JeopardyCanvas.texts.get(395), MenuWindowGui.ulMessageLabel.x, MenuWindowGui.ulMessageLabel.y, MenuWindowGui.ulMessageLabel.w, MenuWindowGui.ulMessageLabel.h);
		submitScoreMessage.setAlignment(Graphics.HCENTER | Graphics.VCENTER);
		submitScoreMessage.setPosition(submitScoreMessage.x-offX, submitScoreMessage.y);
		userNameLabel = new Label(Resources.fontText, JeopardyCanvas.texts.get(395) + "\n" + JeopardyCanvas.texts.get(396), MenuWindowGui.ulUserNamePrompt.x, MenuWindowGui.ulUserNamePrompt.y, MenuWindowGui.ulUserNamePrompt.w, MenuWindowGui.ulUserNamePrompt.h);
		userNameLabel.setAlignment(Graphics.VCENTER | Graphics.LEFT);
		userNameLabel.setPosition(userNameLabel.x-offX, userNameLabel.y);
		desktopPanel.addComponent(userNameLabel);

		userInput = new TextField(Resources.fontWhiteBig, 0, MenuWindowGui.ulTextField.x, MenuWindowGui.ulTextField.y, MenuWindowGui.ulTextField.w, MenuWindowGui.ulTextField.h);
		userInput.setMaximumCharacterLength(11);
		userInput.setPosition(userInput.x-offX, userInput.y);
		desktopPanel.addComponent(userInput);

		// Shift is how far the field's top plus twice its height reaches past canvasHeight - 180,
		// e.g. y 300, height 40, canvas 480 give 300 + 80 - 300 = 80; negative results become 0.
		int finalOffset = MenuWindowGui.ulTextField.y + (MenuWindowGui.ulTextField.h << 1) - (JeopardyCanvas.canvasHeight - 180);

		setShift(finalOffset < 0 ? 0 : finalOffset);
	}

	@Override
	public void changeKeyboardStatus (boolean status) {
		super.changeKeyboardStatus(status);

		// Closing the keyboard also removes focus from the field.
		if (!status)
			userInput.setFocus(false);
	}

	@Override
	public void eventCallback (Component component, int eventType) {
		if (component.tag == Softkeys.SOFTKEY_CANCEL_TAG_ID) {
			terminate = true;
			exitCode = 0;
		} else if (component.tag == Softkeys.SOFTKEY_SELECT_TAG_ID) {
			// Confirming with an empty field is ignored and the scene stays open.
			if (userInput.getValue().length() > 0) {
				terminate = true;
				exitCode = 3;
			}
		}
	}

	public String getInputText () {
		return userInput.getValue();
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
	public void keyPressed (int keyCode) {
		desktop.handleKey(keyCode, 2);
	}

	@Override
	public void paint (Graphics g) {
		Resources.paintMainMenuBackground(g);
		Resources.drawHeader(g);

		// Only the upload panel frame is drawn shifted; undoing the translation keeps softkeys and
		// the desktop, whose panel update already moves, from being shifted twice.
		g.translate(0, getKeyboardOffset());

		MenuWindowGui.drawUploadLeaderboardsPanel(g);

		g.translate(0, -getKeyboardOffset());

		Softkeys.paintSoftkeys(g);

		desktop.paint(g);
	}

	public void reset () {
		resetOffset();
		// Clears both the keyboard shift and the typed name for the next use.
		userInput.clear();
	}

	@Override
	public void showNotify () {
		super.showNotify();

		if (null != desktop)
			desktop.componentSetFullRepaint();
		
		Softkeys.componentSetFullRepaint();

		int second = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
		int first = Softkeys.STANDARD_LEFT_SOFTKEY_X;
		int offset = Softkeys.STANDARD_SOFTKEY_OFFSET;

		Softkeys.setSoftkey(
				JeopardyCanvas.texts.get(11),
				JeopardyCanvas.texts.get(5),
				first,
				second,
				offset);

		Softkeys.setSoftkeyListener(this);
		
		// The panel returns to the top here; update reapplies the keyboard offset on the next
		// frame.
		desktopPanel.setPosition(0, 0);
	}

	@Override
	public void update (int elapsedTime) {
		super.update(elapsedTime);
		
		desktopPanel.setPosition(desktopPanel.x, getKeyboardOffset());
		
		desktop.update(elapsedTime);
	}
}
