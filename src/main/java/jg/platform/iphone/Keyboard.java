package jg.platform.iphone;

import jg.JgCanvas;

import platform.PlatformInterface;

/**
 * Support for iPhone software keyboard.
 *
 */
public class Keyboard
{
	/* ASCII keyboard */
	
	public static final int JG_ASCII = 20;
	
	/* Name or phone pad keyboard */
	
	public static final int JG_NAMEORPHONE = 21;
	
	/* Currency */
	
	public static final int JG_CURRENCY = 6;
	
	/* Default return key */
	
	public static final int RETURN_KEY_DEFAULT = 0;
	
	/* Return key labeled "Go" */
	
	public static final int RETURN_KEY_GO = 1;
	
	/* Return key labeled "Google" */
	
	public static final int RETURN_KEY_GOOGLE = 2;
	
	/* Return key labeled "Join" */
	
	public static final int RETURN_KEY_JOIN = 3;
	
	/* Return key labeled "Next" */
	
	public static final int RETURN_KEY_NEXT = 4;
	
	/* Return key labeled "Route" */
	
	public static final int RETURN_KEY_ROUTE = 5;
	
	/* Return key labeled "Search" */
	
	public static final int RETURN_KEY_SEARCH = 6;
	
	/* Return key labeled "Send" */
	
	public static final int RETURN_KEY_SEND = 7;
	
	/* Return key labeled "Yahoo!" */
	
	public static final int RETURN_KEY_YAHOO = 8;
	
	/* Return key labeled "Done" */
	
	public static final int RETURN_KEY_DONE = 9;
	
	/* Return key labeled "Emergency Call" */
	
	public static final int RETURN_KEY_EMERGENCY_CALL = 10;
	
	/** Hidden */
	
	public static final int KEYBOARD_STATE_HIDDEN = 6;
	
	/** Animating from Hide to Hidden */
	
	public static final int KEYBOARD_STATE_HIDING = 5;
	
	/** Hide Request */
	
	public static final int KEYBOARD_STATE_HIDE = 4;
	
	/** Shown */
	
	public static final int KEYBOARD_STATE_SHOWN = 3;
	
	/** Animating from Show to Shown */
	
	public static final int KEYBOARD_STATE_SHOWING = 2;
	
	/** Show Request */
	
	public static final int KEYBOARD_STATE_SHOW = 1;
	
	/** Unknown */
	
	public static final int KEYBOARD_STATE_UNKNOWN = 0;
	
	/**
	 * Always reports 0, unlike getState, which delegates to the emulation.
	 */
	public static int getHeight()
	{
		return 0;
	}
	
	public static int getState()
	{
		int result = KeyboardEmulation.getState();
		return result;
	}
	
	/**
	 * Hide keyboard.
	 *
	 * @return true
	 */
	public static boolean hide()
	{
		// The canvas is notified before the platform keyboard is hidden. The result is always
		// true.
		JgCanvas.jgCanvas.onKeyboardHide();
		
		boolean result = false;
		
		PlatformInterface.HideKeyboard();
		result = true;
		return result;
	}
	
	/**
	 * Determine if virtual keyboard is supported.
	 *
	 * @return true if supported
	 */
	public static boolean isSupported()
	{
		// Always true. KeyboardEmulation gates its pointer, paint and update handling on this
		// value, so those paths are always active.
		boolean result = false;
		result = true;
		return result;
	}
	
	/**
	 * Show keyboard.
	 *
	 * @param kbType keyboard type
	 * @param keyCode return key type
	 * @return true
	 */
	public static boolean show(int kbType, int keyCode)
	{
		boolean result = false;
		// With a hardware keyboard present, nothing is shown and the canvas is not notified, yet
		// the call still reports true.
		if (!PlatformInterface.IsHardwareKeyboardAvailable()) {
			JgCanvas.jgCanvas.onKeyboardShow();
			PlatformInterface.ShowKeyboard();
		}
		result = true;
		return result;
	}
}
