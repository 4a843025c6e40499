package jeopardy2010.customgui;

import gui.Component;
import gui.InputConstants;

/**
 * On-screen key grid for name entry, driven by the direction and select keys. The selected cell
 * is reported through the listener; '<' stands for delete.
 */
public class Keyboard extends Component implements JeopardyComponentConstants
{
	private static final String KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 <";
	private static final int COLUMNS = 10;
	private int selected;

	public Keyboard()
	{
		type = COMPONENT_TYPE_KEYBOARD;
	}

	public static void globalStaticReset()
	{
	}

	public int getAsciiValueOfSelectedKey()
	{
		return KEYS.charAt(selected);
	}

	/**
	 * Only typed keys (state 2) count. Moves wrap around the grid; select fires the listener.
	 */
	@Override
	public boolean handleKey(int key, int keyState)
	{
		if (keyState != 2)
			return false;
		int n = KEYS.length();
		switch (key)
		{
			case InputConstants.KEY_LEFT:
				selected = (selected + n - 1) % n;
				break;
			case InputConstants.KEY_RIGHT:
				selected = (selected + 1) % n;
				break;
			case InputConstants.KEY_UP:
				selected = selected >= COLUMNS ? selected - COLUMNS : selected + (n - 1 - selected) / COLUMNS * COLUMNS;
				break;
			case InputConstants.KEY_DOWN:
				selected = selected + COLUMNS < n ? selected + COLUMNS : selected % COLUMNS;
				break;
			case InputConstants.KEY_SELECT:
				if (listener != null)
					listener.eventCallback(this, EVENT_ID_KEYBOARD_KEY_SELECTED);
				break;
			default:
				return false;
		}
		componentSetFullRepaint();
		return true;
	}
}
