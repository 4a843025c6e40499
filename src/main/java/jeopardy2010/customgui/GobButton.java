/*
 * Image button drawn from two painters, sized from painterStateOff's width and height at index 0,
 * that turns a press and then a release into a listener callback with code 0. Pointer hits are
 * tested against touchRegion once resizeTouchArea has set one, and otherwise against the component
 * bounds. Both branches use the same states: 2 marks a held press and 3 blocks input. With visible
 * false, pointer input is ignored, but keys are still handled.
 */
package jeopardy2010.customgui;

import gui.Component;
import gui.Constants;
import gui.Rect;
import gui.Util;

import jg.Paintable;

public class GobButton extends Component implements Constants
{
	public Paintable painterStateOff, painterStateOn;
	public Rect touchRegion = null;
	public GobButton( Paintable painterStateOff, Paintable painterStateOn, int x, int y )
	{
		this.visible = true;
		
		type = 12;
		this.painterStateOff = painterStateOff;
		this.painterStateOn = painterStateOn;
		this.setPosition( x, y );
		this.setSize( painterStateOff.getWidth(0), painterStateOff.getHeight(0) );
	}

	public boolean handleKey(int key, int action) {
		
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
				// Returns true only if a listener received the callback.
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

	public boolean handlePointer(int x, int y, int action)
	{
		//forward the pointer actions
		if ( touchRegion != null )
		{
			if ( !visible )
				return false;
			
			if ( visible && Util.isPointInsideRect(x, y, touchRegion.x, touchRegion.y, touchRegion.w, touchRegion.h) )
			{
				if ( state == 3 )
					return false;
				
				//Button simulates the pressing of a key. When this press is released, a callback is issued.
				if ( action == 0 )
				{
					// A release inside the region calls back only after a press there set state 2;
					// it always resets state and returns true.
					if ( state == 2 && listener != null )					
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
		else
		{
			if ( !visible )
				return false;
			
			if ( super.handlePointer( x, y, action ) )
			{
				if ( state == 3 )
					return false;
				
				//Button simulates the pressing of a key. When this press is released, a callback is issued.
				if ( action == 0 )
				{
					if ( state == 2 && listener != null )					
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
	}

	public void releasePointer()
	{
		if ( state == 2 )
			state = 0;
	}
	
	public void resizeTouchArea( int newSize )
	{
		if ( newSize == 0 ) {
			touchRegion = null;
			return;
		}
		// newSize pads every side, so a 40x20 button at (10,10) with newSize 5 gets the region
		// (5,5,50,30). The region comes from the current position and size, so a later setSize
		// does not change it.
		touchRegion = new Rect( x - newSize, y - newSize, width + (newSize << 1), height + (newSize << 1) );
	}
	
	public void setPosition( int x, int y )
	{
		// An existing region moves by the same delta as the button and keeps its padding; the
		// delta must be taken before super.setPosition overwrites x and y.
		if ( touchRegion != null ) {
			touchRegion.x += ( x - this.x );
			touchRegion.y += ( y - this.y );
		}
		super.setPosition( x, y );
	}
	
	public void toggleVisible( boolean b )
	{
		visible = b;
	}
}
