/*
 * Labelled button that carries selected and available flags, which callers set and query through
 * these methods; getText reads the text back from the inherited label.
 */
package jeopardy2010.customgui;

import gui.Button;

import jg.util.text.RichFont;

public class AvatarEditButton extends Button
{
	public boolean selected = false;
	public boolean available = true;

	public AvatarEditButton(int x, int y, int w, int h, RichFont font, String text)
	{
		super( x, y, w, h, font, text );
		type = 20;
	}

	public String getText()
	{
		return label.getText();
	}

	public boolean isAvailable()
	{
		return available;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setItemAvailable(boolean b)
	{
		this.available = b;
	}

	public void setSelected(boolean b)
	{
		selected = b;
	}
}
