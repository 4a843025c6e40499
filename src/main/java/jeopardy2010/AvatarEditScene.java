/*
 * Lets the player edit an avatar one category at a time: a category bar with left and right arrows
 * picks the category, and a scrollable items panel shows one button per option in it. The
 * constructor builds every category's buttons up front, and refreshButtons swaps the current
 * category's row into the items panel. Choosing an available button writes the value into the
 * shared Avatar through updateAvatar, which then reloads the avatar's graphics and re-marks the
 * selected buttons in every category. Choosing an unavailable one shows a popup naming the shop
 * pack that holds it. The softkeys end the scene by setting terminate, with exitCode 1 after
 * saving the avatar or 0 without saving.
 */
package jeopardy2010;

import generated.Anims;
import generated.Gobs;

import gui.ButtonsGui;
import gui.Component;
import gui.EventListener;
import gui.GameGui;
import gui.Label;
import gui.MenuWindowGui;
import gui.Panel;
import gui.Scrollbar;
import gui.SquarePanelGui;
import gui.StudioGui;
import gui.Util;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.customgui.ArrowButton;
import jeopardy2010.customgui.AvatarEditButton;
import jeopardy2010.customgui.GlobalPopupManager;

import scene.Scene;

public class AvatarEditScene extends Scene implements IAvatarConstants,
		EventListener, AvatarConst, Gobs, Anims {

	static final double POPUP_WIDTH_FACTOR = 0.9;
	/**
	 * Static, so the chosen category carries over to later instances of this scene until
	 * globalStaticReset sets it back to 0.
	 */
	public static int selectedCategory = 0;
	Avatar avatar;
	boolean changeAvatarAvailableOptions = false,
			randomAvatarButtontriggered = false;
	Panel categoryPanel;
	public ArrowButton leftArrow, rightArrow;
	public Label categoryName;
	Panel itemsPanel;
	int BUTTON_HEIGHT,avatarInterLine;
	/**
	 * Indexed as buttons[category][option]; only the row for selectedCategory is in itemsPanel at
	 * any time.
	 */
	public AvatarEditButton buttons[][];

	public AvatarEditScene(Avatar avatar) {
		name = "AvatarEditScene";
		screenTitle = JeopardyCanvas.texts.get(26);
		categoryPanel = new Panel(SquarePanelGui.avatarCategoryBar.w, SquarePanelGui.avatarCategoryBar.h);
		categoryPanel.setPosition(SquarePanelGui.avatarCategoryBar.x, SquarePanelGui.avatarCategoryBar.y);

		leftArrow = new ArrowButton(
				4, 0, 0);
		leftArrow.setListener(this);
		rightArrow = new ArrowButton(
				5,
				SquarePanelGui.avatarCategoryBar.w - ButtonsGui.ARROW_H_WIDTH, 0);
		rightArrow.setListener(this);

		categoryName = new Label(Resources.fontLeaderboard, "", leftArrow.x
				+ leftArrow.width, leftArrow.y, rightArrow.x - leftArrow.x
				- leftArrow.width, leftArrow.height);
		categoryName.setAlignment(Graphics.HCENTER | Graphics.VCENTER);
		categoryPanel.addComponent(leftArrow);
		categoryPanel.addComponent(rightArrow);
		categoryPanel.addComponent(categoryName);

		itemsPanel = new Panel(SquarePanelGui.avatarEditorInner.w, SquarePanelGui.avatarEditorInner.h);
		itemsPanel.setPosition(SquarePanelGui.avatarEditorInner.x, SquarePanelGui.avatarEditorInner.y);
		itemsPanel.setVerticalScrollable(true);
		itemsPanel.setScrollBarVisibilityTimer(-1);

		// Leaves room for the vertical scrollbar thumb plus a 5 pixel margin.
		final int buttonWidth = SquarePanelGui.avatarEditorInner.w - Scrollbar.THUMB_THICKNESS
				- 5;
		BUTTON_HEIGHT = MenuWindowGui.gobs[24].height;
		avatarInterLine = 5;
		buttons = new AvatarEditButton[CATEGORY_OPTIONS.length][];
		for (int j = 0; j < buttons.length; j++) {
			// The transaction count is multiplied by zero, so each row holds exactly
			// CATEGORY_OPTIONS[j] buttons.
			buttons[j] = new AvatarEditButton[CATEGORY_OPTIONS[j]
					+ CATEGORY_OPTIONS_TRANSACTION[j] * 0];
			int buttonY = 0;
			for (int i = 0; i < buttons[j].length; i++) {
				buttons[j][i] = new AvatarEditButton(
						0,
						buttonY,
						buttonWidth,
						BUTTON_HEIGHT,
						Resources.fontWhiteBig,
						getItemString(j, i)
				);
				buttons[j][i].setListener(this);
				// Stacks buttons vertically; with BUTTON_HEIGHT 40 and interline 5 the y values
				// are 0, 45, 90 and so on.
				buttonY += BUTTON_HEIGHT + avatarInterLine;
			}
		}
		// refreshButtons needs the arrows and categoryName built above, and setAvatar then marks
		// the avatar's current choices.
		refreshButtons();
		setAvatar(avatar);
	}

	public static void globalStaticReset() {
		selectedCategory = 0;
	}

	public void eventCallback(Component sender, int event) {
		// softkey tags: -100 accepts the avatar, -101 cancels
		if (sender.tag == -100) {
			exitCode = 1;
			// The avatar is saved before terminate is set, so the exiting scene sees the saved
			// data.
			avatar.saveFirstAvatarData();
			terminate = true;
		} else if (sender.tag == -101) {
			exitCode = 0;
			terminate = true;
		} else if (sender.equals(leftArrow)) {
			if (selectedCategory > 0) {
				selectedCategory--;
				// gender 0 is male
				// gender 1 is female
				// female avatars skip the beard category
				if (avatar.gender == 1
						&& selectedCategory == 4) {
					selectedCategory--;
				}
			}
			refreshButtons();
		} else if (sender.equals(rightArrow)) {
			if (selectedCategory < CATEGORY_TEXTS.length - 1) {
				selectedCategory++;
				// Likewise, moving right from category 3 lands on 5.
				if (avatar.gender == 1
						&& selectedCategory == 4) {
					selectedCategory++;
				}
			}
			refreshButtons();
		} else {

			// Buttons are matched by equals against the sender; the loop keeps going after a
			// match.
			for (int i = 0; i < buttons[selectedCategory].length; i++) {
				if (sender.equals(buttons[selectedCategory][i])) {
					if (buttons[selectedCategory][i].isAvailable()) {
						updateAvatar(selectedCategory, i);
					} else {
						// The message is text 429, a space, the button label, text 430, then the
						// pack name from the shop scene.
						String txt = JeopardyCanvas.texts.get(429) + " ";
						txt += buttons[selectedCategory][i].getText();
						txt += JeopardyCanvas.texts.get(430);
						txt += JeopardyCanvas.sceneShop.getAvatarPackName(
								selectedCategory, i);

						// The popup is 90% of the panel width, inset by 5% on each side and
						// shifted left by a third of the scrollbar width; with width 200 the inset
						// is 10 pixels. It is centred vertically using the daily double panel
						// height.
						GlobalPopupManager
								.show(
										txt,
										itemsPanel.x
												+ (int) (itemsPanel.width
														* (1 - POPUP_WIDTH_FACTOR) / 2 - itemsPanel
														.getVerticalScrollbar().width / 3),
										itemsPanel.y
												+ itemsPanel.height
												/ 2
												- GameGui.dailyDoublePanel.h
												/ 2,
										(int) (itemsPanel.width * POPUP_WIDTH_FACTOR),
										GameGui.dailyDoublePanel.h);
					}
				}
			}
		}
	}

	/**
	 * Category 0 has four labels, with text 158 prefixed to the two entries that updateAvatar
	 * treats as random picks. In categories 4, 5 and 8 index 0 uses text 168 and the rest are
	 * numbered by index itself, so index 1 reads 1. Category 9 has two labels. All other
	 * categories number from index + 1. An index not covered returns the empty string.
	 */
	public String getItemString(int category, int index) {
		String ret = "";
		switch (category) {
		case 0:
			switch (index) {
			case 0:
				ret = JeopardyCanvas.texts.get(159);
				break;
			case 1:
				ret = JeopardyCanvas.texts.get(160);
				break;
			case 2:
				ret = JeopardyCanvas.texts.get(158) + " "
						+ JeopardyCanvas.texts.get(159);
				break;
			case 3:
				ret = JeopardyCanvas.texts.get(158) + " "
						+ JeopardyCanvas.texts.get(160);
				break;
			}
			break;
		case 4:
		case 5:
		case 8:
			if (index == 0) {
				ret = JeopardyCanvas.texts.get(168);
			} else {
				ret = JeopardyCanvas.texts.get(CATEGORY_TEXTS[category]) + " "
						+ index;
			}
			break;
		case 9:
			ret = JeopardyCanvas.texts.get(158) + " "
					+ JeopardyCanvas.texts.get(index == 0 ? 159
							: 160);
			break;
		default:

			ret = JeopardyCanvas.texts.get(CATEGORY_TEXTS[category]) + " "
					+ (index + 1);
			break;
		}
		return ret;
	}

	/**
	 * Returns -1 with no avatar or for a category not listed, such as 9, so such rows never get a
	 * highlighted button.
	 */
	public int getSelectedItem(int category) {
		int ret = -1;
		if (avatar == null) {
			ret = -1;
		} else {
			switch (category) {
			case 0:
				ret = avatar.gender;
				break;
			case 1:
				ret = avatar.skinColor;
				break;
			case 2:
				ret = avatar.hairStyle;
				break;
			case 3:
				ret = avatar.hairColor;
				break;
			case 4:
				ret = avatar.beard;
				break;
			case 5:
				ret = avatar.hat;
				break;
			case 6:
				ret = avatar.clothing;
				break;
			case 7:
				ret = avatar.clothingColor;
				break;
			case 8:
				ret = avatar.glasses;
				break;

			}
		}
		return ret;
	}

	/**
	 * Softkeys get the pointer first; only when they do not take it is the click passed to both
	 * panels.
	 */
	public void handlePointerClicked(int x, int y) {
		if (!Softkeys.sendPointerEventToSoftkeys(x, y,
				2)) {
			categoryPanel.handlePointer(x, y,
					2);
			itemsPanel.handlePointer(x, y,
					2);
		}
	}

	public void handlePointerPressed(int x, int y) {
		if (!Softkeys.sendPointerEventToSoftkeys(x, y,
				1)) {
			categoryPanel.handlePointer(x, y,
					1);
			itemsPanel.handlePointer(x, y,
					1);
		}
	}

	/**
	 * Unlike click and press, a release goes only to the panel that contains the point.
	 */
	public void handlePointerReleased(int x, int y) {
		if (!Softkeys.sendPointerEventToSoftkeys(x, y,
				0)) {
			if (Util.isPointInsideRect(x, y, categoryPanel.x, categoryPanel.y,
					categoryPanel.width, categoryPanel.height)) {
				categoryPanel.handlePointer(x, y,
						0);
			} else {
				itemsPanel.handlePointer(x, y,
						0);
			}
		}
	}

	/**
	 * Later calls paint on top, so the softkeys and the category bar overlay the items panel and
	 * the avatar.
	 */
	public void paint(Graphics g) {
		StudioGui.drawBackground(g);
		SquarePanelGui.drawSquarePanel(g);
		paintPlayerAvatarsAndPodium(g);
		itemsPanel.paint(g);
		categoryPanel.paint(g);
		Softkeys.paintSoftkeys(g);
	}

	public void paintPlayerAvatarsAndPodium(Graphics g) {
		if (avatar != null) {
			// x is the podium's horizontal centre (w >> 1 halves the width) and y sits 2 pixels
			// below its top edge.
			final int x = Resources.aePodiumBounds.x + (Resources.aePodiumBounds.w >> 1), y = Resources.aePodiumBounds.y
					+ 2;
			avatar.paint(g, x, y, 0);
			Resources.drawAvatarPodium(g);
			SignatureScene.drawThumbnailSignature(g, Resources.aePodiumName.x,
					Resources.aePodiumName.y, 1f);

		}
	}

	public void refreshButtons() {
		itemsPanel.removeAllComponents();
		for (int i = 0; i < buttons[selectedCategory].length; i++) {
			itemsPanel.addComponent(buttons[selectedCategory][i]);
		}
		// Focus goes to the first button, which requires every row to hold at least one button.
		itemsPanel.setFocusTo(buttons[selectedCategory][0]);
		itemsPanel.resetScroll();
		categoryName.setText(JeopardyCanvas.texts
				.get(CATEGORY_TEXTS[selectedCategory]));
		// Each arrow is disabled at its end of the category range.
		if (selectedCategory <= 0) {
			leftArrow.enabled = false;
			rightArrow.enabled = true;
		} else if (selectedCategory >= CATEGORY_TEXTS.length - 1) {
			leftArrow.enabled = true;
			rightArrow.enabled = false;
		} else {
			leftArrow.enabled = true;
			rightArrow.enabled = true;
		}
	}

	/**
	 * Clears every selection first, then marks the avatar's current value in each row; that value
	 * must be a valid index into the row.
	 */
	public void refreshButtonsHighlighting() {
		if (buttons != null) {
			for (int i = 0; i < buttons.length; i++) {
				for (int j = 0; j < buttons[i].length; j++) {
					buttons[i][j].setSelected(false);
				}

				final int selectedItem = getSelectedItem(i);
				if (selectedItem != -1) {
					buttons[i][selectedItem].setSelected(true);
				}
			}
		}
	}

	public void setAvatar(Avatar avatar) {
		this.avatar = avatar;
		refreshButtonsHighlighting();
	}

	public void showNotify() {
		super.showNotify();
		if (itemsPanel != null) {
			itemsPanel.componentSetFullRepaint();
		}
		if (categoryPanel != null) {
			categoryPanel.componentSetFullRepaint();
		}
		// Availability is re-read from the shop scene each time the scene is shown.
		for (int i = 0; i < buttons.length; i++) {
			for (int j = 0; j < buttons[i].length; j++) {
				buttons[i][j]
						.setItemAvailable(JeopardyCanvas.sceneShop
								.isItemAvailable(i, j));
			}
		}
		Softkeys.componentSetFullRepaint();
		final int x1 = SquarePanelGui.avatarEditorWindow.x + 10, x2 = SquarePanelGui.avatarEditorWindow.x
				+ SquarePanelGui.avatarEditorWindow.w - Softkeys.SOFTKEY_WIDTH - 10, y = Softkeys.STANDARD_SOFTKEY_OFFSET;
		// The second softkey argument is 0 when a saved avatar exists and -1 otherwise.
		if (JeopardyCanvas.savedAvatarExists) {
			Softkeys.setSoftkey(9, 0, x1, x2, y);
		} else {
			Softkeys.setSoftkey(9, -1, x1, x2,
					y);
		}
		Softkeys.setSoftkeyListener(this);
	}

	public void update(int currentTime_msc) {
		// The select key goes to the softkeys as the first flag, and cancel or clear as the
		// second.
		Softkeys.sendEventToSoftkeys(JeopardyCanvas.keyTypedSKSelect,
				JeopardyCanvas.keyTypedSKCancel || JeopardyCanvas.keyTypedClear);
		if (JeopardyCanvas.keyTypedDown) {
			itemsPanel.nextFocus(false);
		} else if (JeopardyCanvas.keyTypedUp) {
			itemsPanel.prevFocus(false);
		}

		// OK is fed to the focused button as a press (1) followed by a release (0) in the same
		// frame.
		if (JeopardyCanvas.keyTypedOK) {
			itemsPanel.getFocusedComponent().handleKey(-9,
					1);
			itemsPanel.getFocusedComponent().handleKey(-9,
					0);
		}
		if (JeopardyCanvas.keyTypedLeft) {
			leftArrow.handleKey(-9,
					2);
		}
		if (JeopardyCanvas.keyPressedLeft) {
			leftArrow.handleKey(-9,
					1);
		}
		if (JeopardyCanvas.keyReleasedLeft) {
			leftArrow.handleKey(-9,
					0);
		}
		if (JeopardyCanvas.keyTypedRight) {
			rightArrow.handleKey(-9,
					2);
		}
		if (JeopardyCanvas.keyPressedRight) {
			rightArrow.handleKey(-9,
					1);
		}
		if (JeopardyCanvas.keyReleasedRight) {
			rightArrow.handleKey(-9,
					0);
		}
		if (avatar != null) {
			avatar.update(currentTime_msc);
		}

		// Full repaint is requested every frame, before the panels update.
		categoryPanel.componentSetFullRepaint();
		itemsPanel.componentSetFullRepaint();
		Softkeys.componentSetFullRepaint();

		categoryPanel.update(currentTime_msc);
		itemsPanel.update(currentTime_msc);
	}

	public void updateAvatar(int category, int value) {
		if (avatar != null) {
			switch (category) {
			case 0:
				// Values 0 and 1 set the gender directly; 2 and 3 pass 0 or 1 to randomizeAvatar.
				if (value < 2)
					avatar.gender = value;
				else {
					// values 2 and 3 pick a random male or female avatar
					avatar.randomizeAvatar(value - 2);
				}
				break;
			case 1:
				avatar.skinColor = value;
				break;
			case 2:
				avatar.hairStyle = value;
				break;
			case 3:
				avatar.hairColor = value;
				break;
			case 4:
				avatar.beard = value;
				break;
			case 5:
				avatar.hat = value;
				break;
			case 6:
				avatar.clothing = value;
				break;
			case 7:
				avatar.clothingColor = value;
				break;
			case 8:
				avatar.glasses = value;
				break;
			case 9:

				// Both entries of category 9 pass their index straight to randomizeAvatar.
				avatar.randomizeAvatar(value);
				break;
			}
			// Runs after every change so the next paint shows the new parts, and highlighting is
			// refreshed in all rows because a random pick can change several categories at once.
			avatar.loadGobs();
			refreshButtonsHighlighting();
		}

	}
}
