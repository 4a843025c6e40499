/*
 * Bar component that draws one label with the current category text on top of what the base
 * component paints. The label keeps coordinates relative to the bar: paint shifts the graphics
 * origin to the bar's position, and setSize keeps the label one pixel narrower than the bar.
 */
package jeopardy2010.customgui;

import gui.Component;
import gui.GameGui;
import gui.Label;

import javax.microedition.lcdui.Graphics;

import jg.util.text.RichFont;

public class CategoryBar extends Component implements JeopardyComponentConstants
{
	Label lblText;

	public CategoryBar(RichFont f)
	{
		lblText = new Label( f, "", 0, 0, GameGui.questionCategoryBox.w, GameGui.questionCategoryBox.y );
		lblText.setAlignment( 3 );
		type = COMPONENT_TYPE_CATEGORY_BAR;
	}

	@Override
	public void componentSetFullRepaint()
	{
		super.componentSetFullRepaint();
		if ( lblText != null )
			lblText.componentSetFullRepaint();
	}

	@Override
	public void paint( Graphics g )
	{
		super.paint( g );
		g.translate( x, y );
		
		lblText.paint( g );
		
		// Undoing the translation leaves the origin where the caller had it for later painting.
		g.translate( -x, -y );
		
	}

	@Override
	public void setPosition( int x, int y )
	{
		super.setPosition( x, y );
	}

	@Override
	public void setSize( int w, int h )
	{
		super.setSize( w, h );
		lblText.setSize( w - 1, h );
	}
	
	public void setText( String s )
	{
		lblText.setText(s);
	}
	
	public void setText( RichFont font, String s )
	{
		lblText.setFont(font);
		lblText.setText( s );
	}
	
}
