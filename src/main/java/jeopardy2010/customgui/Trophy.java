package jeopardy2010.customgui;

import gui.ButtonsGui;
import gui.Component;
import gui.Label;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.JeopardyCanvas;

import jg.AnimSet;
import jg.Frame;
import jg.util.text.RichFont;

/**
 * Custom class.
 */
public class Trophy extends Component implements JeopardyComponentConstants
{
	
	
	private int			lableOffset,
						index;
	
	private boolean		trophyAchieved;
	
	private Label		trophyName;
	
	private AnimSet		trophyAnimSet;
	
	
	public Trophy(AnimSet _trophyAnimSet, RichFont _labelsFont, int _trophyLabelXOffset, int _x, int _y, int _width, int _height, String _trophyName)
	{
		
		this.trophyAnimSet = _trophyAnimSet;
		
		//set component type
		type = 107;
		
		// The label starts _trophyLabelXOffset right of x and spans the rest of the width. Its y
		// is centred since - binds before >>: height 60 and DISABLED_HEIGHT 20 give y + 20.
		lableOffset = (_x + _trophyLabelXOffset);
		
		//create label
		trophyName = new Label(	_labelsFont,
								_trophyName,
								lableOffset,
								(_y + (_height - ButtonsGui.DISABLED_HEIGHT >> 1)),
								(_width - (_trophyLabelXOffset)),
								ButtonsGui.DISABLED_HEIGHT);
		trophyName.setAlignment(2);
		
		// Set after the label is built from the raw arguments, so a later setPosition does not
		// move the label.
		super.setPosition(_x, _y);
		super.setSize(_width, _height);
		
	}
	
	/**
	 * Return trophy index
	 * 
	 * @return index
	 */
	public int getIndex()
	{
		return index;
	}
	
	
	/**
	 * Return trophy name label
	 * 
	 * @return trophy label
	 */
	public Label getLabel()
	{
		return trophyName;
	}
	
	
	/**
	 * The caller supplies an array of at least 4; the label box is shifted 2 px left and narrowed
	 * by 5 px.
	 */
	public void getLabelBounds(int[] _bounds)
	{
		_bounds[0] = trophyName.x - 2;
		_bounds[1] = trophyName.y;
		_bounds[2] = trophyName.width - 5;
		_bounds[3] = trophyName.height;
		
	}
	
	
	/**
	 * Return trophy name
	 * 
	 * @return trophy name
	 */
	public String getTrophyName()
	{
		return trophyName.getText();
	}
	
	
	/**
	 * Return true if the trophy was achieved
	 * 
	 * @return true if the trophy was achieved
	 */
	public boolean isTrophyAchieved()
	{
		return trophyAchieved;
	}
	
	/**
	 * Check whether the trophy icon is visible inside the current clip
	 * 
	 * @param g
	 *        JG graphics
	 * @return true if the icon is visible
	 */
	public boolean paintIcon(Graphics g)
	{
		// Draws nothing; it only reports whether the icon frame at x, y overlaps the current clip.
		int frameIndex;
		
		int eventId = getIndex();
		// Frames 0 to 11 are the plain icons and 12 to 23 the achieved ones; an index of 12 or
		// more falls back to icon 0. Index 3 achieved gives frame 15.
		if (eventId >= 12)
		{
			eventId = 0;
		}
		
		//get frame index
		frameIndex = eventId + (isTrophyAchieved() ? 12 : 0);
		
		Frame frame = trophyAnimSet.getFrame(frameIndex);
		
		// Overwrites the shared JeopardyCanvas.rect.
		JeopardyCanvas.rect.setBounds(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		
		return frame.isVisible(JeopardyCanvas.rect, x, y);
	}
	
	
	/**
	 * Set trophy index
	 * 
	 * @param _index
	 *        index to set
	 */
	public void setIndex(int _index)
	{
		index = _index;
	}
	
	
	/**
	 * Update trophy status as achieved if the parameter is true
	 * 
	 * @param b
	 *        achieved state
	 */
	public void setTrophyAchieved(boolean b)
	{
		trophyAchieved = b;
	}
	
	public void setTrophyName(String name)
	{
		trophyName.setText(name);
	}
	
	public void update(int deltaTime)
	{
		// The label only advances while the trophy is focused.
		if (isFocused)
		{
			trophyName.update(deltaTime);
		}
	}
	
}
