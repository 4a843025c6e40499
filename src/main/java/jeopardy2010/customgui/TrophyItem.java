package jeopardy2010.customgui;

import gui.Component;
import gui.Constants;
import gui.Label;
import gui.TrophyGui;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

/**
 * Custom class
 */
public class TrophyItem extends Component implements Constants
{
	//trophy id used to draw the trophy icon
	private int				id;
	// used to draw pink or blue square
	private int				index;
	
	private Label			name;
	private Label			description;
	
	
	private boolean			enabled;
	
	
	public TrophyItem(int id, int _x, int _y, int _width, int index, String name, String description)
	{
		setPosition(_x, _y);
		setSize(_width, TrophyGui.BAR_HEIGHT);
		
		this.id = id;
		this.type = 13;
		this.index = index;
		
		// Labels start 5 px before the icon square ends; y 0 is replaced by updateLabelsPosition.
		this.name = new Label(Resources.fontGui, name, (TrophyGui.BAR_HEIGHT + _x) - 5, 0, _width - TrophyGui.BAR_HEIGHT, height);
		this.name.setAlignment(3);
		this.description = new Label(Resources.fontWhiteSmall, description, (TrophyGui.BAR_HEIGHT + _x) - 5, 0, _width - TrophyGui.BAR_HEIGHT, height);
		this.description.setAlignment(3);
		updateLabelsPosition();
		
		
		//set disabled
		this.enabled = false;
		
		
	}
	
	
	/**
	 * Uses this.y, so it must run after setPosition; moving the item later does not move the
	 * labels.
	 */
	private void updateLabelsPosition()
	{
		int nameHeight, descHeight, yOffset;
		
		nameHeight = name.getTextHeight();
		
		descHeight = description.getTextHeight();
		
		//set labels verticaly centered inside the bar
		yOffset = (TrophyGui.BAR_HEIGHT - (nameHeight + descHeight)) >> 1;
		
		name.setPosition(name.x, this.y + yOffset);
		//update labels height to fit the text
		name.setSize(name.width, nameHeight);
		
		description.setPosition(description.x, this.y + yOffset + nameHeight);
		description.setSize(description.width, descHeight);
	}
	
	
	
	/**
	 * paint the component
	 */
	public void paint(Graphics g)
	{
		// draw the item bar dependent on index
		if ((index & (1)) > 0)
		{
			TrophyGui.drawPinkBar(g, x, y, width);
		}
		else
		{
			TrophyGui.drawBlueBar(g, x, y, width);
		}
		//draw trophy icon
		TrophyGui.drawTrophyIcon(g, id, enabled, x + (TrophyGui.BAR_HEIGHT >> 1), y + (TrophyGui.BAR_HEIGHT >> 1));
		
		//draw name and description
		name.paint(g);
		description.paint(g);
		
	}
	
	/**
	 * Items start disabled, and nothing here disables one again.
	 */
	public void setEnable()
	{
		this.enabled = true;
		
	}
}
