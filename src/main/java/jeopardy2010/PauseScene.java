/*
 * Shows a pause screen with a pause menu and a help submenu, drawn through a Desktop whose
 * background panel holds one child: the panel on top of a navigation stack. Buttons and softkeys
 * report to eventCallback, which swaps the visible panel (help, back), toggles audio in place, or
 * sets exitCode and terminate so the caller leaves the scene. Each frame, update turns key flags
 * into focus moves and fire presses on the top panel, while pointer events go to both the desktop
 * and the softkeys. Softkeys are set up again after every callback and on showNotify, depending on
 * which panel is on top.
 */
package jeopardy2010;

import gui.Button;
import gui.ButtonsGui;
import gui.Component;
import gui.Desktop;
import gui.EventListener;
import gui.MenuWindowGui;
import gui.Panel;

import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.MenuPanel;
import jeopardy2010.menu.MenuItem;
import jeopardy2010.menu.MenuItemGroup;

import jg.JgCanvas;

import scene.Scene;

/** 
 * Pause scene, contains the pause and pause help menus.
 * @see Scene
 */
public class PauseScene extends Scene implements EventListener
{
	/**
	 * Menu item ids; they are passed into the MenuItems and matched against component tags in
	 * eventCallback.
	 */
	public static final int MENU_ITEM_RESUME = 0;
	public static final int MENU_ITEM_SOUND = 1;
	public static final int MENU_ITEM_HELP = 2;
	public static final int MENU_ITEM_MAIN_MENU = 3;
	public static final int MENU_ITEM_EXIT = 4;

	public static final int MENU_ITEM_HELP_MODES = 5;
	public static final int MENU_ITEM_HELP_HOW_TO = 6;
	public static final int MENU_ITEM_HELP_CONTROLS = 7;
	
	public static final int EXIT_CODE_RESUME = 1;
	public static final int EXIT_CODE_MAIN_MENU = 2;
	public static final int EXIT_CODE_EXIT = 3;

	public static final int EXIT_CODE_HELP = 4;
	/**
	 * EXIT_CODE_HELP_MODES shares the value 4 with EXIT_CODE_HELP, so a caller cannot tell the two
	 * apart by code.
	 */
	public static final int EXIT_CODE_HELP_MODES = EXIT_CODE_HELP;
	public static final int EXIT_CODE_HELP_HOW_TO = 5;
	public static final int EXIT_CODE_HELP_CONTROLS = 6;

	MenuItemGroup pauseMenu;
	MenuItemGroup helpMenuGroup;

	Desktop desktop;
	Panel panelMenuBg;
	Panel panelPause;
	Panel panelPauseHelp;
	
	/**
	 * The panel on top is the one shown; panelPause sits at the bottom, and navigateBack puts it
	 * back if a pop empties the stack.
	 */
	Stack panelNavigationStack;
	
	/** Pause scene constructor. */
	public PauseScene()
	{
		this.name = "PauseScene";
		screenTitle = JeopardyCanvas.texts.get(40);
		
		pauseMenu = new MenuItemGroup(); 
		MenuItem [] menu_items =//
			{//
			new MenuItem(MENU_ITEM_RESUME, 14, 2, 8, true, true),//
			new MenuItem(MENU_ITEM_SOUND, Resources.audioEnabled ? 139 : 140, 2, 8, true, true),//
			new MenuItem(MENU_ITEM_HELP, 20, 2, 8, true, true),//
			new MenuItem(MENU_ITEM_MAIN_MENU, 15, 2, 8, true, true),//
			};
		pauseMenu.setMenuItems(menu_items, 0);

		helpMenuGroup = new MenuItemGroup(); 
		MenuItem [] menu_item_help =//
			{//
			new MenuItem(MENU_ITEM_HELP_MODES, 61, 2, 3, true, true),//
			new MenuItem(MENU_ITEM_HELP_HOW_TO, 62, 2, 3, true, true),//
			new MenuItem(MENU_ITEM_HELP_CONTROLS, 63, 2, 3, true, true),//
			};
		helpMenuGroup.setMenuItems(menu_item_help, MENU_ITEM_HELP_MODES);

		desktop = new Desktop();
		panelMenuBg = new MenuPanel(JeopardyCanvas.texts.get(40));
		panelMenuBg.setSize(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
		panelMenuBg.setPosition(0, 0);
		
		// When the canvas is narrower than 568, both panels shift left by half the shortfall; for
		// a width of 480 the offset is (568 - 480) / 2 = 44, so x becomes pause.x - 44.
		int offsetX = 0;
		if(JgCanvas.CANVAS_WIDTH < 568)
			offsetX = (568 - JgCanvas.CANVAS_WIDTH) / 2;
		
		// Both panels get the same size and position, so swapping one for the other keeps the
		// layout.
		panelPause = MainMenuScene.createPanelContainingMenuItems(MenuWindowGui.pause.w, MenuWindowGui.pause.h, menu_items, this, MenuWindowGui.pause.x - offsetX, MenuWindowGui.pause.y);
		panelPauseHelp = MainMenuScene.createPanelContainingMenuItems(MenuWindowGui.pause.w, MenuWindowGui.pause.h, menu_item_help, this, MenuWindowGui.pause.x - offsetX, MenuWindowGui.pause.y);

		// Only panelPause is attached at first, matching the single entry pushed on the stack
		// below.
		panelMenuBg.addComponent(panelPause);
		panelPause.setVerticalScrollable(false);
		
		panelNavigationStack = new Stack();
		panelNavigationStack.push(panelPause);
		
		desktop.addPanel(panelMenuBg);
	}

	/**
	 * Pops the shown panel; from [pause, help] this leaves [pause] and shows it with title text
	 * 40. Popping the last panel instead restores panelPause as both child and stack bottom, so
	 * the scene is whole if shown again, and exits with EXIT_CODE_RESUME.
	 */
	private void navigateBack()
	{
		panelMenuBg.removeAllComponents();
		panelNavigationStack.pop();
		if(panelNavigationStack.empty())
		{
			panelMenuBg.addComponent(panelPause);
			panelNavigationStack.push(panelPause);

			this.exitCode = EXIT_CODE_RESUME;
			terminate = true;
		}
		else
		{
			Panel p = (Panel)panelNavigationStack.peek();
			panelMenuBg.addComponent(p);
			if(p.equals(panelPause))
				screenTitle = JeopardyCanvas.texts.get(40);
			else if(p.equals(panelPauseHelp))
				screenTitle = JeopardyCanvas.texts.get(20);
		}
	}
	
	private void setPauseMenuSoftkeys()
	{
		// On the help panel a softkey is placed at the standard right x, a third of an action
		// button height above the pause window's bottom edge; otherwise setSoftkey receives -1 for
		// both. The listener is registered again on each call.
		if(panelNavigationStack.peek() == panelPauseHelp)
		{
			Softkeys.setSoftkey(-1, 0, -1, Softkeys.STANDARD_RIGHT_SOFTKEY_X, MenuWindowGui.pause.y + MenuWindowGui.pause.h - ButtonsGui.ACTION_BUTTON_HEIGHT / 3);
		}
		else
			Softkeys.setSoftkey(-1, -1);
		
		Softkeys.setSoftkeyListener(this);
	}
	
	/**
	 * Flips and applies the audio flag, relabels the button tagged MENU_ITEM_SOUND in panelPause
	 * with the same texts the constructor chose from (the last match wins), then persists the
	 * settings.
	 */
	private void toggleSound()
	{
		Resources.audioEnabled = !Resources.audioEnabled;
		Resources.enableAudio(Resources.audioEnabled);
		
		Vector childdren = panelPause.getChilddren();
		Button b = null;
		for(int i = 0; i < childdren.size(); ++i)
			if(((Component)childdren.elementAt(i)).tag == MENU_ITEM_SOUND)
				b = (Button)childdren.elementAt(i);

		if(b != null)
		{
			if(Resources.audioEnabled)
				b.setText(JeopardyCanvas.texts.get(139));
			else
				b.setText(JeopardyCanvas.texts.get(140));
		}

		PersistenceMemory.saveSettingsOnly();
	}
	
	@Override
	public void eventCallback(Component component, int eventId)
	{
		// Only event id 0 triggers an action, but the softkeys are still refreshed below for any
		// id.
		if(eventId == 0)
		{
			if(component.tag == MENU_ITEM_RESUME)
			{
				exitCode = EXIT_CODE_RESUME;
				terminate = true;
			}
			else if(component.tag == MENU_ITEM_SOUND)
			{
				toggleSound();
			}
			else if(component.tag == MENU_ITEM_HELP)
			{
				// Opening help pushes panelPauseHelp, giving the stack [pause, help] for
				// navigateBack to unwind.
				panelMenuBg.removeAllComponents();
				panelMenuBg.addComponent(panelPauseHelp);
				panelNavigationStack.push(panelPauseHelp);
				setScreenTitle(JeopardyCanvas.texts.get(20));
			}
			else if(component.tag == MENU_ITEM_MAIN_MENU)
			{
				exitCode = EXIT_CODE_MAIN_MENU;
				terminate = true;
			}
			else if(component.tag == MENU_ITEM_EXIT)
			{
				exitCode = EXIT_CODE_EXIT;
				terminate = true;
			}
			else if(component.tag == MENU_ITEM_HELP_MODES)
			{
				exitCode = EXIT_CODE_HELP_MODES;
				terminate = true;
			}
			else if(component.tag == MENU_ITEM_HELP_HOW_TO)
			{
				exitCode = EXIT_CODE_HELP_HOW_TO;
				terminate = true;
			}
			else if(component.tag == MENU_ITEM_HELP_CONTROLS)
			{
				exitCode = EXIT_CODE_HELP_CONTROLS;
				terminate = true;
			}
			else if(component.tag == -100)
			{
				// select softkey: press and release fire on the focused component
				Panel panel = (Panel)panelNavigationStack.peek();
				// Sends key -9 with state 1 and then 0, the same press and release pair update
				// sends for the OK key.
				panel.getFocusedComponent().handleKey(-9, 1);
				panel.getFocusedComponent().handleKey(-9, 0);
			}
			else if(component.tag == -101)
			{
				// back softkey
				navigateBack();
			}
		}
        // Runs after every event, so the softkeys match whichever panel is now on top, including
        // after a push or pop.
        setPauseMenuSoftkeys();
	}

	/**
	 * Handle pointer clicked.
	 * @see Scene#handlePointerClicked(int, int)
	 */
	@Override
	public void handlePointerClicked(int x, int y)
	{
		// The third argument is the pointer state: 2 for click, 1 for press, 0 for release; the
		// softkeys get the same code.
		desktop.handlePointer(x, y, 2);
		Softkeys.sendPointerEventToSoftkeys(x, y, 2);
	}

	/**
	 * Handle pointer pressed.
	 * @see Scene#handlePointerPressed(int, int)
	 */
	@Override
	public void handlePointerPressed(int x, int y)
	{
		desktop.handlePointer(x, y, 1);
		Softkeys.sendPointerEventToSoftkeys(x, y, 1);
	}

	/**
	 * Handle pointer released.
	 * @see Scene#handlePointerReleased(int, int)
	 */
	@Override
	public void handlePointerReleased(int x, int y)
	{
		desktop.handlePointer(x, y, 0);
		Softkeys.sendPointerEventToSoftkeys(x, y, 0);
	}

	/**
	 * Paint pause scene.
	 * @see Scene#paint(Graphics)
	 */
	@Override
	public void paint(Graphics g)
	{
		// The background is repainted only on a full repaint, while the frame, desktop and
		// softkeys are drawn every frame.
		if(JeopardyCanvas.jgCanvas.canvasIsFullRepaint())
			Resources.paintMainMenuBackground(g);
		Resources.drawPauseFrame(g);

		desktop.paint(g);

		Softkeys.paintSoftkeys(g);
	}

	/**
	 * Show notify.
	 * @see Scene#showNotify()
	 */
	@Override
	public void showNotify()
	{
		super.showNotify();
		// All sounds are paused and the master volume set to 0 while the scene is shown; a full
		// repaint is forced so the whole screen is redrawn.
		Resources.pauseAllSounds();
		Resources.setMasterVolume(0f);
		if(desktop != null)
			desktop.componentSetFullRepaint();			
		Softkeys.componentSetFullRepaint();
		setPauseMenuSoftkeys();
	}

	/** Update scene elements.
	 * @see Scene#update(int)
	 */
	@Override
	public void update(int millisElapsed)
	{
		// Either the cancel key or the clear key counts for the second softkey argument.
		Softkeys.sendEventToSoftkeys(JeopardyCanvas.keyTypedSKSelect, JeopardyCanvas.keyTypedSKCancel || JeopardyCanvas.keyTypedClear);
		Panel panel = (Panel)panelNavigationStack.peek();
		
		if(JeopardyCanvas.keyTypedDown)
			panel.nextFocus(false);
		else if(JeopardyCanvas.keyTypedUp)
			panel.prevFocus(false);
		// Press and release are checked separately, so one fire key can reach handleKey as state 1
		// and then state 0 over two frames.
		if(JeopardyCanvas.keyPressedOK)
			panel.getFocusedComponent().handleKey(-9, 1);
		if(JeopardyCanvas.keyReleasedOK)
			panel.getFocusedComponent().handleKey(-9, 0);
		
		((Panel)panelNavigationStack.peek()).componentSetFullRepaint();
		// The top panel was marked for full repaint just above, so it redraws completely on every
		// frame.
		desktop.update(millisElapsed);
	}
}
