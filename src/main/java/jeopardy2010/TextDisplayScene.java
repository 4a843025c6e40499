/*
 * Shows a titled block of text in the menu frame, scrollable by the down and up keys or by
 * pointer. A single cancel softkey on the right ends the scene. Components nest as desktop,
 * full-screen panel, a fixed text box, a scrollable border panel, then the label. setTexts
 * replaces the label's text and resets the scroll, and setTitle sets the title that paint draws.
 */
package jeopardy2010;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.GameGui;
import gui.Label;
import gui.MenuWindowGui;
import gui.Panel;
import gui.Scrollbar;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.TextBoxPanel;

import scene.Scene;
import scene.Stage;

public class TextDisplayScene extends Scene implements EventListener {
	private TextBoxPanel txtPanel;

	private Panel panelBorder;
	private Label lblTexts;

	private Desktop desktop;
	public Panel desktopPanel;

	public String title;

	public TextDisplayScene () {
		name = "TextDisplayScene";

		desktop = new Desktop();
		desktopPanel = new Panel();
		desktopPanel.setPosition(0, 0);
		desktopPanel.setSize(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);

		// txtPanel, panelBorder, lblTexts
		txtPanel = new TextBoxPanel(GameGui.textPanel.w, GameGui.textPanel.h);
		txtPanel.setVerticalScrollable(false);
		txtPanel.setPosition(GameGui.textPanel.x+MenuWindowGui.menuPanel.x, GameGui.textPanel.y+MenuWindowGui.menuPanel.y);

		panelBorder = new Panel();
		panelBorder.setSize(GameGui.textArea.w, GameGui.textArea.h);
		panelBorder.setScrollBarVisibilityTimer(-1);
		panelBorder.setVerticalScrollable(true);
		panelBorder.setPosition(GameGui.textArea.x, GameGui.textArea.y);

		// Width leaves room for the scrollbar thumb plus 5 px; setTexts replaces the placeholder
		// text.
		lblTexts = new Label(Resources.fontText, "1", 0, 0, panelBorder.width - Scrollbar.THUMB_THICKNESS - 5, 0);

		lblTexts.autoResizeWidthHeight();

		desktop.addPanel(desktopPanel);
		desktopPanel.addComponent(txtPanel);
		txtPanel.addComponent(panelBorder);
		panelBorder.addComponent(lblTexts);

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
		Resources.paintMainMenuBackground(g);
		Resources.drawHeader(g);
		Resources.drawMenuFrame(g);

		GameGui.drawTextPanel(g, MenuWindowGui.menuPanel.x + GameGui.textPanel.x, MenuWindowGui.menuPanel.y + GameGui.textPanel.y);

		// The title is taken from whichever scene the stage reports as current, not from this
		// object's fields directly.
		Resources.drawScreenTitle(g, Stage.getCurrentScene().getScreenTitle());

		desktop.paint(g);

		Softkeys.paintSoftkeys(g);
	}

	public void setTexts (String text, int align) {
		lblTexts.setFont(Resources.fontText);
		lblTexts.setText(text);
		lblTexts.setAlignment(align);
		// Resizing the label before updateChildrenRegion makes the border panel's scroll range
		// match the new text; resetScroll then returns the view to the top.
		lblTexts.autoResizeWidthHeight();
		
		panelBorder.updateChildrenRegion();
		panelBorder.resetScroll();
	}

	public void setTitle (String title) {
		this.title = title;
		this.screenTitle = title;
	}

	@Override
	public void showNotify () {
		super.showNotify();

		desktop.componentSetFullRepaint();
		
		Softkeys.componentSetFullRepaint();

		int secondSK = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
		int offset = Softkeys.STANDARD_SOFTKEY_OFFSET;

		Softkeys.setSoftkey(
				-1,
				0,
				0,
				secondSK,
				offset);
		Softkeys.setSoftkeyListener(this);
		
		// Each showing recomputes the scroll range and starts the text at the top.
		panelBorder.updateChildrenRegion();
		panelBorder.resetScroll();
	}

	@Override
	public void update (int elapsedTime) {
		Softkeys.sendEventToSoftkeys(
				false,
				JeopardyCanvas.keyTypedClear || JeopardyCanvas.keyTypedSKCancel);

		if (JeopardyCanvas.keyPressedDown || JeopardyCanvas.keyPressedUp){
			// Half a pixel per millisecond, e.g. a 40 ms frame scrolls 20 px, down positive and up
			// negative.
			int count=elapsedTime>>1;
			panelBorder.scroll(0, JeopardyCanvas.keyPressedDown?count:-count);
		}
		
		// Marks the border panel for a full repaint every frame, so scrolled content is redrawn
		// completely.
		panelBorder.componentSetFullRepaint();
		desktop.update(elapsedTime);
	}
}
