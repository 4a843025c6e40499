/*
 * Shows a one-line text banner at the top of the screen, between the pause-button margins, for a
 * limited time. showMessage sets the text and duration and restarts the timer, and update adds
 * frame time until the duration is reached, then sets STATE_TIME_OUT. The owner reads that state
 * to remove the banner.
 */
package jeopardy2010;

import gui.Component;
import gui.Constants;
import gui.GameGui;
import gui.Label;
import gui.StudioGui;

import javax.microedition.lcdui.Graphics;

public class InGameMessageBox extends Component implements Constants
{
	private static final int DEFAULT_TIME = 3000;
	
	public static int STATE_SHOW		= 0;
	public static int STATE_TIME_OUT 	= 1;

	
	private Label textLabel;
	
	private int waitingTime;
	private int timer;

	public InGameMessageBox ( String msg )
	{
		setPosition( GameGui.PAUSE_BUTTON_WIDTH, 0 );
		// The width leaves a pause-button margin on each side; the height is half a text box.
		setSize( JeopardyCanvas.canvasWidth-(GameGui.PAUSE_BUTTON_WIDTH<<1), StudioGui.TEXTBOX_HEIGHT>>1 );
		
		type = 15;
		
		textLabel = new Label(Resources.fontHeader, msg, x, y, width, height );
		textLabel.setAlignment( 3 );
		
		state = STATE_SHOW;
		
		waitingTime = DEFAULT_TIME;
	}
	
	/**
	 * Resets the state constants to 0 and 1.
	 */
	public static void globalStaticReset(){

		STATE_SHOW			= 0;
		STATE_TIME_OUT   	= 1;
	}
	
	public void paint( Graphics g )
	{
		StudioGui.drawTopTextBox(g, 0);
		textLabel.paint(g);
	}
	
	public void showMessage( String msg )
	{
		showMessage( msg, DEFAULT_TIME );
	}

	public void showMessage( String msg, int showTime )
	{
		waitingTime = showTime;
		
		textLabel.setText( msg );
		// Restarting the timer lets a new message get its full time even if the previous one had
		// not timed out.
		timer = 0;
		
		this.state = STATE_SHOW;
	}
	
    public void update(int delta)
    {
    	// A negative waiting time keeps the message shown
    	if( waitingTime < 0 ) return;
    	
		timer += delta;
		
		if( timer >= waitingTime )
		{
		    state = STATE_TIME_OUT;
		}
    }
}
