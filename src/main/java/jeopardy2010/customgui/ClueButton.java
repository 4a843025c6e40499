/*
 * Board button for one clue that shows its dollar value as label text and reports a second tap
 * within DOUBLE_TAP_TIME milliseconds to its listener as event 5, in addition to the base button's
 * handling. clueState drives enabled, and state 0 disables the button. When showButton is false,
 * the background and value label are not drawn, but the inherited painter still paints.
 */
package jeopardy2010.customgui;

import generated.Anims;
import generated.Gobs;

import gui.Button;
import gui.GameGui;

import javax.microedition.lcdui.Graphics;

import jg.util.text.RichFont;

public class ClueButton extends Button implements JeopardyComponentConstants, Anims, Gobs
{

	static int DOUBLE_TAP_TIME = 800;
	int clueValue;
	boolean dailyDouble;
	byte clueState;
	public boolean showButton; // flag to enable / disable this button, without
														// disabling it from gui (we might still need the $ value, or w/e)
	long tapTimer;

	StringBuffer sb;

	public static void globalStaticReset() {
		DOUBLE_TAP_TIME = 800;
	}

	public ClueButton(int x, int y, int w, int h, RichFont font, int clueValue)
	{
		super( x, y, w, h, font, "" );
		type = COMPONENT_TYPE_CLUE_BUTTON;

		sb = new StringBuffer( 8 );
		setClueValue( clueValue );

		// Because the timer starts at construction, a tap within 800 ms of creation also counts as
		// a double tap.
		tapTimer = System.currentTimeMillis();
	}

	public byte getClueState() {
		return clueState;
	}

	public int getClueValue() {
		return clueValue;
	}

	@Override
	public boolean handlePointer(int x, int y, int action)
	{
		boolean retValue = super.handlePointer( x, y, action );
		// Only releases (action 0) that the base button accepted are timed. For example, releases
		// at 1000 ms and 1500 ms are 500 ms apart, under 800, so the second raises event 5 and the
		// timer restarts at 1500.
		if( retValue && action == 0 ) // forward the double tap to the game gui
		{
			if( System.currentTimeMillis() - tapTimer < DOUBLE_TAP_TIME )
				listener.eventCallback( this, 5 );
			tapTimer = System.currentTimeMillis();
		}
		return retValue;
	}

	public boolean isDailyDouble()
	{
		return dailyDouble;
	}

	@Override
	public void paint(Graphics g)
	{
		updateFullRepaintFlags();
		if( visible && showButton )
		{
			// custom button painting code
			int state = ( ( getState() == 2
					|| componentIsFocused() ) ) ? 1 : 0;
			// Background image index 0 is used while state is 2 or the button has focus, and index
			// 1 otherwise.
			GameGui.gui_2[ state == 1 ? 0 : 1 ].paint(g, x, y, 0);
		}
		if( visible && painter != null )
		{
			painter.componentPaint( g, this );
			if( showButton )
				label.paint( g ); // we don't want the dollar sign appearing when
													// the clue has been answered
		}
	}

	public void setClueState(byte states)
	{
		clueState = states;
		enabled = states != 0;
	}

	public void setClueValue(int v)
	{
		clueValue = v;
		String str;
		// Zero or negative values leave the label empty, so no dollar sign appears.
		if( clueValue > 0 )
		{
			sb.setLength( 0 );
			str = sb.append( '$' ).append( clueValue ).toString();
			this.setText( str );
		}
		else
		{
			this.setText("");
		} 
		
		// Moves the label 5 px left and 2 px down and widens it by 10, which keeps its horizontal
		// centre where setText put it.
		label.setPosition( label.x - 5, label.y + 2 );
		label.setSize( label.width + 10, label.height );
	}

	
	public void setDailyDouble(boolean dailyDouble)
	{
		this.dailyDouble = dailyDouble;
	}
}
