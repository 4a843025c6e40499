/*
 * Arrow-shaped button, sized from graphics constants, that turns a press and a later release into
 * one listener callback with event code 0. Key and pointer input share the inherited state field:
 * a press sets state 2, and it is reset to 0 on release or when the pointer leaves. State 3 makes
 * both handlers skip the input, and enabled set to false makes them refuse it outright.
 */
package jeopardy2010.customgui;

import generated.Anims;
import generated.Gobs;

import gui.ButtonsGui;
import gui.Component;
import gui.Constants;

import jeopardy2010.Resources;

public class ArrowButton extends Component implements Constants, Anims, Gobs
{
	public boolean enabled;
	public int buttonType;
	
	public static final int BUTTON_LEFT = 0;
	public static final int BUTTON_RIGHT = 1;
	public static final int BUTTON_UP = 2;
	public static final int BUTTON_DOWN = 3;
	
	public static final int BUTTON_AVATAR_LEFT = 4;
	public static final int BUTTON_AVATAR_RIGHT = 5;
	
	public ArrowButton( int buttonType, int x, int y )
	{
		type = 11;		
		enabled = true;
		// The tag mirrors buttonType, so a listener can tell arrows apart by tag alone.
		tag = buttonType;
		this.buttonType = buttonType;
		
		//button size is based on gob size
		setPosition( x, y );
		if ( buttonType == BUTTON_AVATAR_LEFT || buttonType == BUTTON_AVATAR_RIGHT )
			setSize( Resources.avatarOptionsGobs[1].width, Resources.avatarOptionsGobs[1].height );
		else
		{		
			// Types 0 and 1 take the horizontal arrow size; any other value, including up and
			// down, takes the vertical size.
			if ( buttonType == 0 || buttonType == 1 )
				setSize(
					ButtonsGui.ARROW_H_WIDTH,
							ButtonsGui.ARROW_H_HEIGHT
				);
			else
				setSize(
					ButtonsGui.ARROW_V_WIDTH,
					ButtonsGui.ARROW_V_HEIGHT
				);
		}		
	}

	@Override
	public boolean handleKey(int key, int action) {
		
		if ( !enabled )
			return false;
		
		//forward the keys
		if ( key == -9 && state != 3 )
		{
			if ( action == 1 )
			{
				state = 2;
				return true;
			}
			else if ( action == 0 )
			{
				// Returns true only when a listener was there to receive the callback; state still
				// resets to 0 either way.
				boolean b = false;
				if ( listener != null )
				{
					b = true;
					listener.eventCallback( this, 0 );
				}
				state = 0;
				return b;
			}
		}
		return false;
	}

	@Override
	public boolean handlePointer(int x, int y, int action)
	{
		if ( !enabled )
			return false;		
		
		//forward the pointer actions
		if ( super.handlePointer( x, y, action ) )
		{
			if ( state == 3 )
				return false;
			
			//ArrowButton simulates the pressing of a key. When this press is released, a callback is issued.
			if( state == 2 && action == 0 )
			{
				// Reached only when a press inside the bounds set state 2 and action 0 follows. If
				// the pointer had left, the else branch below already reset state to 0, so no
				// callback fires.
				if( listener != null )				
					listener.eventCallback( this, 0 );					
				
				state = 0;
				return true;
			}
			else if ( action == 2 )
			{
				state = 2;
				return true;
			}
		}
		else if ( state == 2 )
			state = 0;
				
		
		return false;
	}

	@Override
	public void releasePointer(){
		// Drops a held state 2 without firing the callback.
		if ( state == 2 )
			state = 0;
	}
}
