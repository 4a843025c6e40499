/*
 * Statistics row drawn as a menu-height bar, with the name in the upper part and the value in a
 * smaller font below it; the bar colour alternates between pink and blue with the parity of id.
 */
package jeopardy2010.customgui;

import gui.ButtonsGui;
import gui.Component;
import gui.Constants;
import gui.Label;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

/**
 * Custom GUI component.
 */
public class StatisticItem extends Component implements Constants
{
	private int					id;
	
	private Label				name;
	private Label				value;
	
	public StatisticItem(int x, int y, int width, int id, String name, String value)
	{
		setPosition(x, y);
		setSize(width, ButtonsGui.MENU_BUTTON_HEIGHT);
		this.type = 13;
		this.id = id;
		
		// The name takes 60% of the row height; for a height of 50 that is 30, so the value label
		// starts 30 pixels below the row's top.
		int labelHeight = (int) (height * 0.6f);
		this.name = new Label(Resources.fontGui, name, x, y, width, labelHeight);
		this.name.setAlignment(3);
		
		this.value = new Label(Resources.fontGuiSmall, value, x, y + labelHeight, width, Resources.fontGuiSmall.getHeight());
		this.value.setAlignment(3);
	}
	
	public void paint(Graphics g)
	{
		// draw the item bar dependent on id
		if ((id & (1)) > 0)
			ButtonsGui.drawPinkBar(g, x, y, width);
		else
			ButtonsGui.drawBlueBar(g, x, y, width);
		
		name.paint(g);
		value.paint(g);
	}
}
