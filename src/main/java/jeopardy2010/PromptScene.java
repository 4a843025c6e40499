/*
 * Shows a modal prompt scene with one centered text label over the main-menu background, plus
 * softkeys chosen by the prompt type. The caller sets the type and text before showNotify runs,
 * since showNotify uses the type to pick the softkey labels and to start the connection timer.
 * Softkey events come back through eventCallback and become exit codes 1 or 2 while terminate is
 * set. A connecting prompt has no softkeys and ends on its own with EXIT_CODE_TIME_OUT once the
 * timer runs out.
 */
package jeopardy2010;

import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.Label;
import gui.MenuWindowGui;
import gui.Panel;

import javax.microedition.lcdui.Graphics;

import jg.JgCanvas;

import scene.Scene;

public class PromptScene
		extends Scene
		implements EventListener
{
	public static final int
			PROMPT_TYPE_AUDIO = 0,
			PROMPT_TYPE_EXIT = 1,
			PROMPT_TYPE_RESET_DATA = 2,
			PROMPT_TYPE_MAIN_MENU = 3,
			PROMPT_TYPE_DOWNLOAD_PACK = 4,
			PROMPT_TYPE_RMS_ERROR = 5,
			PROMPT_TYPE_AVATAR_EDIT = 6,
			PROMPT_TYPE_POST_SCORE = 7,
			PROMPT_TYPE_EXIT_FROM_GAME = 8,
			PROMPT_TYPE_NEW_GAME = 9,
			PROMPT_NOT_CONNECTED = 10,
			PROMPT_TYPE_NEW_AVATAR = 11,
			PROMPT_TYPE_POST_ACHIEVEMENTS = 12,
			PROMPT_TYPE_CONNECTING = 13,
			PROMPT_TYPE_GAME_CREATION = 14,
			PROMPT_TYPE_LOG_OUT = 15,
			PROMPT_TYPE_DELETE_FRIEND = 16,
			PROMPT_TYPE_INVITE = 17,
			PROMPT_TYPE_PARSING = 18,
			PROMPT_TYPE_PLAYER_LEAVES_GAME = 19,
			PROMPT_TYPE_JOIN_RANDOM = 20,
			PROMPT_TYPE_NOT_LOG_IN = 21,
			PROMPT_TYPE_PLAYER_ONLINE = 22,
			PROMPT_TYPE_OFFLINE_INVITE = 23,
			PROMPT_TYPE_PON_POPUP = 24,
			PROMPT_TYPE_UPLOAD_LEADERBOARD = 25,
			
			EXIT_CODE_YES = 1,
			EXIT_CODE_NO = 2,
			EXIT_CODE_TIME_OUT = 3;

	/**
	 * Measured in the same units as the dt passed to update; with dt of 50 the prompt lasts 300
	 * updates.
	 */
	private static final int CONNECTION_TIME_OUT = 15000;
	private Desktop desktop;
	private Panel desktopPanel;
	private Label lblPromptText;
	private int promptType;
	private int timer;

	public PromptScene()
	{
		this.name = "PromptScene";
		
		desktop = new Desktop();
		desktopPanel = new Panel(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
		desktopPanel.setPosition(0, 0);
		
		int widthPadd = 0;
		// Narrow screens shift the label left by half the shortfall from 568, so a width of 480
		// moves it 44 pixels.
		if (JgCanvas.CANVAS_WIDTH < 568)
			widthPadd = (568 - JgCanvas.CANVAS_WIDTH) / 2;
		
		lblPromptText = new Label(Resources.fontText, "1", MenuWindowGui.shopPanel.x - widthPadd, MenuWindowGui.shopPanel.y, MenuWindowGui.shopPanel.w, MenuWindowGui.shopPanel.h);
		lblPromptText.setAlignment(Graphics.HCENTER | Graphics.VCENTER);

		desktop.addPanel(desktopPanel);
		desktopPanel.addComponent(lblPromptText);
		// -1 turns off the tick countdown in update until something sets a count of zero or more.
		ticksToTerminate = -1;
	}

	public void eventCallback(Component component, int event)
	{
		// Components tagged -100 and -101 map to EXIT_CODE_YES and EXIT_CODE_NO; other tags are
		// ignored and the prompt stays open.
		if (component.tag == -100)
		{
			exitCode = 1;
			terminate = true;
		}
		else if (component.tag == -101)
		{
			exitCode = 2;
			terminate = true;
		}
	}

	public int getPromptType()
	{
		return promptType;
	}

	/**
	 * Clicked, pressed and released events reach the desktop and softkeys with codes 2, 1 and 0.
	 */
	public void handlePointerClicked(int x, int y)
	{
		// call pointer events on all the elements
		desktop.handlePointer(x, y, 2);
		// pass poiner event to softkeys
		Softkeys.sendPointerEventToSoftkeys(x, y, 2);
	}

	public void handlePointerPressed(int x, int y)
	{
		// call pointer events on all the elements
		desktop.handlePointer(x, y, 1);
		// pass poiner event to softkeys
		Softkeys.sendPointerEventToSoftkeys(x, y, 1);
	}

	public void handlePointerReleased(int x, int y)
	{
		// call pointer events on all the elements
		desktop.handlePointer(x, y, 0);
		// pass poiner event to softkeys
		Softkeys.sendPointerEventToSoftkeys(x, y, 0);
	}

	public void paint(Graphics g)
	{
		Resources.paintMainMenuBackground(g);
		Resources.drawHeader(g);
		Resources.drawMenuFrame(g);
		desktop.paint(g);
		Softkeys.paintSoftkeys(g);
	}

	public void setConfirmText(final String text1, final String text2)
	{
		// The font is set again and the panel recomputes child regions so the label lays out the
		// new text.
		lblPromptText.setFont(Resources.fontText);

		lblPromptText.setText(text1);
		desktopPanel.updateChildrenRegion();
	}

	public void setPromptType(int type)
	{
		this.promptType = type;
	}

	public void showNotify()
	{
		// Each time the scene is shown, the full repaint and softkey setup run again, so a reused
		// scene picks up a changed prompt type.
		super.showNotify();
		// reset desktop and children state
		if (desktop != null)
			desktop.componentSetFullRepaint();

		Softkeys.componentSetFullRepaint();

		int posL = Softkeys.STANDARD_LEFT_SOFTKEY_X;
		int posR = Softkeys.STANDARD_RIGHT_SOFTKEY_X;
		int posY = Softkeys.STANDARD_SOFTKEY_OFFSET;

		// The error prompt gets only a right softkey; the connecting, parsing and upload prompts
		// get none, and all other types get a standard left/right pair.
		if (promptType == PROMPT_TYPE_RMS_ERROR)
			Softkeys.setSoftkey(-1, 8, 0, posR, posY);
		else if (promptType == PROMPT_NOT_CONNECTED || promptType == PROMPT_TYPE_GAME_CREATION || promptType == PROMPT_TYPE_PLAYER_LEAVES_GAME || promptType == PROMPT_TYPE_JOIN_RANDOM)
			Softkeys.setSoftkey(-1, 0, 0, posR, posY);
		else if (promptType == PROMPT_TYPE_CONNECTING || promptType == PROMPT_TYPE_PARSING || promptType == PROMPT_TYPE_UPLOAD_LEADERBOARD)
			Softkeys.setSoftkey(-1, -1);
		else if (promptType == PROMPT_TYPE_INVITE)
			Softkeys.setSoftkey(JeopardyCanvas.texts.get(340), JeopardyCanvas.texts.get(341), posL, posR, posY);
		else if (promptType == PROMPT_TYPE_PLAYER_ONLINE || promptType == PROMPT_TYPE_OFFLINE_INVITE)
			Softkeys.setSoftkey(JeopardyCanvas.texts.get(1), null, posL, posR, posY);
		else if (promptType == PROMPT_TYPE_NOT_LOG_IN)
			Softkeys.setSoftkey(JeopardyCanvas.texts.get(360), JeopardyCanvas.texts.get(3), posL, posR, posY);
		else
			Softkeys.setSoftkey(5, 6, posL, posR, posY);

		// This scene must listen so eventCallback receives the softkey tags.
		Softkeys.setSoftkeyListener(this);

		// The timeout restarts only for the connecting prompt; other types leave timer unused.
		if (promptType == PROMPT_TYPE_CONNECTING)
			timer = CONNECTION_TIME_OUT;
	}

	public void update(int dt)
	{
		// A count of N ends the scene N+1 updates later; going on to -1 after firing stops it
		// firing again.
		if (ticksToTerminate > 0)
			--ticksToTerminate;
		else if (ticksToTerminate == 0)
		{
			--ticksToTerminate;
			terminate = true;
		}

		// For the audio prompt the clear key does not count as cancel; every other type treats
		// clear like cancel.
		if (promptType == PROMPT_TYPE_AUDIO)
			Softkeys.sendEventToSoftkeys(JeopardyCanvas.keyTypedSKSelect, JeopardyCanvas.keyTypedSKCancel);
		else
			Softkeys.sendEventToSoftkeys(JeopardyCanvas.keyTypedSKSelect, (JeopardyCanvas.keyTypedSKCancel || JeopardyCanvas.keyTypedClear));
		// always set panel as updated
		desktopPanel.componentSetFullRepaint();

		desktop.update(dt);

		if (promptType == PROMPT_TYPE_CONNECTING)
		{
			timer -= dt;
			if (timer <= 0)
			{
				terminate = true;
				// The timeout exit code tells the caller the connection wait ran out, not that a
				// softkey was pressed.
				this.exitCode = EXIT_CODE_TIME_OUT;
			}
		}
	}
}
