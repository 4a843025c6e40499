/*
 * Two-label switch: the constructor pre-computes each label's offset so it is centred in its half
 * of the component. On pointer release inside the enabled component, the tapped half becomes the
 * selected side and event 0 goes to the listener. switchButton changes the side without an event.
 */
package jeopardy2010.customgui;

import gui.Component;
import gui.Constants;
import gui.MenuWindowGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

import jg.util.text.RichFont;

/**
 * Custom GUI component which contains two labels; tapping one half selects that side and triggers an event.
 */
public class SwitchButton extends Component implements Constants
{
	public String		labelLeft, labelRight;
	
	boolean				leftSwitched;
	
	RichFont			font;
	
	int					labelLeftX, labelRightX, labelsY;
	
	public SwitchButton(int x, int y, int width, String labelLeft, String labelRight)
	{
		this.type = 16;
		
		setPosition(x, y);
		setSize(width, MenuWindowGui.switchButtonGobs[0].height);
		
		this.labelLeft = labelLeft;
		this.labelRight = labelRight;
		
		// The left side starts selected.
		this.leftSwitched = true;
		
		this.state = 0;
		
		this.font = Resources.fontGui;
		
		// The offsets are relative to the component; with width 200 and a text 40 wide, the left
		// label sits at (100-40)>>1 = 30 and a right text 60 wide at 100+20 = 120.
		this.labelLeftX = (((width >> 1) - this.font.getWidth(this.labelLeft)) >> 1);
		this.labelRightX = (width >> 1) + (((width >> 1) - this.font.getWidth(this.labelRight)) >> 1);
		this.labelsY = (MenuWindowGui.switchButtonGobs[0].height - this.font.getHeight()) >> 1;
	}
	
	public boolean handlePointer(int xp, int yp, int action)
	{
		// state 3: disabled, action 0: pointer released
		if (super.handlePointer(xp, yp, action) && this.focusable && state != 3 && action == 0)
		{
			// A tap exactly on the midpoint counts as the right half.
			if (xp < x + (width >> 1))
				leftSwitched = true;
			else
				leftSwitched = false;
			// The event fires on every release, even when the same side is tapped again.
			listener.eventCallback(this, 0);
			return true;
		}
		
		return false;
	}
	
	public boolean isLeftSwitched()
	{
		return this.leftSwitched;
	}
	
	public void paint(Graphics g)
	{
		super.paint(g);
		
		this.font.drawText(g, this.labelLeft, this.labelLeftX + this.x, this.labelsY + this.y, 0);
		this.font.drawText(g, this.labelRight, this.labelRightX + this.x, this.labelsY + this.y, 0);
	}
	
	public void switchButton(boolean value)
	{
		this.leftSwitched = value;
	}
	
}
