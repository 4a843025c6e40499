/*
 * Panel that clips its children to an inner rectangle inset by two pixels on each side; setSize
 * recomputes the inner size, and setInnerHeight turns a content height into a panel height.
 */
package jeopardy2010.customgui;

import gui.Panel;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

public class TextBoxPanel extends Panel implements JeopardyComponentConstants
{
	private static final int INNER_MARGIN = 2;
	
	public int innerX;
	public int innerY;
	public int innerWidth;
	public int innerHeight;
	
	public TextBoxPanel()
	{
		this.type = 109;
	}
	
	public TextBoxPanel(int width, int height)
	{
		super(width, height);
		this.type = 109;
	}
	
	public void clipChildren(Graphics g)
	{
		// innerX and innerY are offsets from the panel origin, so the panel position is added
		// here.
		g.setClip(x + innerX, y + innerY, innerWidth, innerHeight);
	}
	
	public void setInnerHeight(int height)
	{
		// Adds the window top and bottom margins plus 5 pixels to the content height to give the
		// panel height.
		setSize(this.width, Resources.RSC_CONST_WINDOW_TOP_MARGIN + height + Resources.RSC_CONST_WINDOW_BOTTOM_MARGIN + 5);
	}
	
	public void setPosition(int x, int y)
	{
		super.setPosition(x, y);
		
		// inner area starts at the margin
		this.innerX = INNER_MARGIN;
		this.innerY = INNER_MARGIN;
	}
	
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		// For example, a width of 100 gives an inner width of 96.
		this.innerWidth = width - 2 * INNER_MARGIN;
		this.innerHeight = height - 2 * INNER_MARGIN;
	}
	
}
