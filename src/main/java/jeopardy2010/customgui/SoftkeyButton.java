/*
 * Softkey button with an optional text label centred inside its bounds. The softkey type constants
 * pick a localized text through getLabelText, and the String constructor marks the button as
 * custom. The constructor without a font creates no label. PAUSE_SOFTKEY_OFFSET and
 * PAUSE_SOFTKEY_X are shared static values that globalStaticReset sets back to zero.
 */
package jeopardy2010.customgui;

import gui.Button;
import gui.Label;

import jeopardy2010.JeopardyCanvas;

import jg.util.text.RichFont;

public class SoftkeyButton extends Button implements JeopardyComponentConstants
{
	public static final int	SOFTKEY_NONE		= -1;
	public static final int	SOFTKEY_BACK		= 0;
	public static final int	SOFTKEY_FORWARD		= 1;
	public static final int	SOFTKEY_OK			= 2;
	public static final int	SOFTKEY_PAUSE		= 3;
	public static final int	SOFTKEY_CANCEL		= 4;
	public static final int	SOFTKEY_YES			= 5;
	public static final int	SOFTKEY_NO			= 6;
	public static final int	SOFTKEY_SKIP		= 7;
	public static final int	SOFTKEY_EXIT		= 8;
	public static final int	SOFTKEY_SAVE		= 9;
	public static final int	SOFTKEY_CUSTOM		= 10;
	public static final int	SOFTKEY_DONE		= 11;
	
	/**
	 * Static and mutable, so every instance shares these values until globalStaticReset.
	 */
	public static int		PAUSE_SOFTKEY_OFFSET	= 0;
	public static int		PAUSE_SOFTKEY_X			= 0;
	
	public boolean			softkeyOnLeft;
	private int				softkeyType;
	
	/**
	 * No label is created here, and softkeyType keeps its default 0, which equals SOFTKEY_BACK.
	 */
	public SoftkeyButton(int x, int y, int width, int height)
	{
		type = 104;
		
		setPosition(x, y);
		setSize(width, height);
	}
	
	/**
	 * The parameter type shadows the component field, so this.type below sets the component type
	 * while the parameter goes into softkeyType.
	 */
	public SoftkeyButton(RichFont fontImage, int type, int x, int y, int width, int height)
	{
		this.type = 104;
		
		setPosition(x, y);
		setSize(width, height);
		
		this.softkeyType = type;
		
		// SOFTKEY_FORWARD, SOFTKEY_PAUSE and any value without a case get an empty label text.
		String text = getLabelText(type);
		
		// Centres the label origin; for example, width 80 with a text 30 wide shifts x by
		// (80-30)>>1 = 25, while the label keeps the full button size.
		x += (width - fontImage.getWidth(text)) >> 1;
		y += (height - fontImage.getHeight()) >> 1;
		
		this.label = new Label(fontImage, text, x, y, width, height);
	}
	
	public SoftkeyButton(RichFont fontImage, String text, int x, int y, int width, int height)
	{
		this.type = 104;
		
		setPosition(x, y);
		setSize(width, height);
		
		this.softkeyType = SOFTKEY_CUSTOM;
		
		x += (width - fontImage.getWidth(text)) >> 1;
		y += (height - fontImage.getHeight()) >> 1;
		
		this.label = new Label(fontImage, text, x, y, width, height);
	}
	
	private static String getLabelText(int type)
	{
		String text = "";
		
		switch (type)
		{
			case SOFTKEY_BACK:
				text = JeopardyCanvas.texts.get(3);// Back
				break;
			case SOFTKEY_FORWARD:
				break;
			case SOFTKEY_OK:
				text = JeopardyCanvas.texts.get(2);// OK
				break;
			case SOFTKEY_PAUSE:
				break;
			case SOFTKEY_CANCEL:
				text = JeopardyCanvas.texts.get(5);// Cancel
				break;
			case SOFTKEY_YES:
				text = JeopardyCanvas.texts.get(4);// Yes
				break;
			case SOFTKEY_NO:
				text = JeopardyCanvas.texts.get(6);// No
				break;
			case SOFTKEY_SKIP:
				text = JeopardyCanvas.texts.get(96);// skip
				break;
			case SOFTKEY_EXIT:
				text = JeopardyCanvas.texts.get(8);// Exit
				break;
			case SOFTKEY_SAVE:
				text = JeopardyCanvas.texts.get(397);// Save
				break;
			case SOFTKEY_DONE:
				text = JeopardyCanvas.texts.get(11);// Done
				break;
		}
		
		return text;
	}
	
	public static void globalStaticReset()
	{
		PAUSE_SOFTKEY_OFFSET = 0;
		PAUSE_SOFTKEY_X = 0;
	}
	
	public int getSoftkeyType()
	{
		return softkeyType;
	}
	
	public void setSoftkeyType(int type)
	{
		this.softkeyType = type;
	}
	
}
