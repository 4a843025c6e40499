/*
 * Draws one friend row and turns pointer releases on it into listener callbacks. The row holds a
 * status icon, the name, a play-request flag icon and an action icon. The constructor gives the
 * label whatever width is left after the left icon and two flag-sized icons with spacing, and
 * records where the flag icon starts. updateStatus and setAction change what paint draws next.
 */
package cyronia;

import gui.Component;
import gui.Constants;
import gui.Label;
import gui.MenuWindowGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

public class FriendListItem extends Component implements Constants {

	public String name;

	public static final int ACTION_REMOVE = 0;
	public static final int ACTION_INVITE = 1;
	public static final int ACTION_SEND_NOTIF = 2;

	public static final int FLAG_NONE = 0;
	public static final int FLAG_I_WANT_PLAY = 1;

	// Offline / Online icon.
	int status;

	int action;

	public int flag;

	int actionButtonsOffset;

	private Label label;

	public FriendListItem(int x, int y, int width, String name, int status,
			int flag) {
		this.name = name;

		setPosition(x, y);
		setSize(width, MenuWindowGui.lobbyItem.h);

		int offsetX = MenuWindowGui.itemLeftIcon.w;
		int labelX = x + offsetX + 5;

		// This is the position of the first icon.
		actionButtonsOffset = labelX;

		// The spacing is a fifth of the flag icon width. For example, a 240-wide row with a
		// 20-wide left icon and 25-wide flag icons gives space 5 and a label width of
		// 240-20-5-50-10 = 155. The flag icon then starts 160 pixels after labelX.
		int space = MenuWindowGui.iWantPlayIcon.w / 5;
		int w = this.width - offsetX - 5 - 2 * MenuWindowGui.iWantPlayIcon.w - 2
				* space;

		actionButtonsOffset += w + space;

		label = new Label(Resources.fontGui, name, labelX, y, w, height);
		label.setAlignment(6);


		visible = true;

		this.status = status;
		this.flag = flag;

		this.action = ACTION_REMOVE;
	}

	public static int getHeight() {
		return MenuWindowGui.getItemHeight();
	}

	public int getAction() {
		return action;
	}

	public boolean handlePointer(int x, int y, int type) {
		// Acts only on a release (type 0) inside the row while state is not 3. A hit past the
		// right icon's left edge sends 0 for remove or 1 otherwise. A hit past the flag icon's
		// start sends ACTION_SEND_NOTIF. The event is consumed in every case.
		if (super.handlePointer(x, y, type) && state != 3 && type == 0) {
			if (x > this.x + width - MenuWindowGui.itemRightIcon.w - 5 && listener != null) {
				if (action == ACTION_REMOVE) {
					listener.eventCallback(this, 0);
				} else {
					listener.eventCallback(this, 1);
				}
			} else {
				if (x > actionButtonsOffset) {
					listener.eventCallback(this, ACTION_SEND_NOTIF);
				}
			}
			return true;
		}

		return false;
	}

	public boolean isWaitingForPlayer() {
		return flag > 0;
	}

	public void paint(Graphics g) {
		MenuWindowGui.drawGameListBG(g, x, y, width);
		
		label.paint(g);

		int tmp = x + 2;
		int tmpY = y + (height - MenuWindowGui.itemRightIcon.h >> 1) + 2;
		if (status == 0) {
			MenuWindowGui.drawItemIcon(g, 0, tmp, tmpY);
		} else {
			MenuWindowGui.drawItemIcon(g, 1, tmp, tmpY);
		}

		tmp = actionButtonsOffset;
		int flagY = y + (height - MenuWindowGui.iWantPlayIcon.h >> 1) + 2;
		if (flag == FLAG_I_WANT_PLAY) {
			MenuWindowGui.drawItemIcon(g, 10, tmp, flagY);
		} else {
			MenuWindowGui.drawItemIcon(g, 11, tmp, flagY);
		}

		if (action == ACTION_REMOVE) {
			MenuWindowGui.drawItemIcon(g, 8, x + width
					- MenuWindowGui.itemRightIcon.w - 5, tmpY);
		} else {
			MenuWindowGui.drawItemIcon(g, 9, x + width
					- MenuWindowGui.itemRightIcon.w - 5, tmpY);
		}
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String toString() {
		return name;
	}

	public void updateStatus(int status, int flag) {
		this.status = status;
		this.flag = flag;
	}
}
