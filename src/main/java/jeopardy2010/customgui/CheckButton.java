/*
 * Check box sized from the first check-button graphic, with a fixed square pointer area centred on
 * it. An action-0 event inside that square flips checked and notifies the listener with code 0,
 * unless state is 3. switchButton sets the value without notifying.
 */
package jeopardy2010.customgui;

import gui.Component;
import gui.Constants;
import gui.MenuWindowGui;
import gui.Rect;

public class CheckButton extends Component implements Constants
{

	static final int MIN_TOUCH_SIZE = 45;
	boolean checked;
	Rect touchRect;
	
	public CheckButton( int x, int y )
	{
		type = 17;
		this.setSize(
				MenuWindowGui.checkButtonGobs[0].width,
				MenuWindowGui.checkButtonGobs[0].height );
		this.setPosition( x, y );
		checked = false;
		state = 0;
	}

	@Override
	public boolean handlePointer(int x, int y, int action)
	{
		if ( touchRect.checkPointInBounds(x, y) && state != 3 && action == 0 ) {
			checked = !checked;
			listener.eventCallback( this, 0);
			return true;
		}
		return false;
	}
	
	public boolean isChecked(){
		return checked;
	}
	
	// touch area is at least MIN_TOUCH_SIZE square, centered on the button
	@Override
	public void setPosition( int x, int y )
	{
		super.setPosition( x, y );
			
		// For a 25x25 graphic at (100,100), the shift is (45-25)>>1 = 10, so the square starts at
		// (90,90) and spans 45x45. A graphic wider than 45 gives a negative shift and a square
		// smaller than the graphic.
		touchRect = new Rect( x - ( (MIN_TOUCH_SIZE - this.width) >> 1), y - ( (MIN_TOUCH_SIZE - this.height) >> 1 ),	MIN_TOUCH_SIZE, MIN_TOUCH_SIZE);
	}
	
	public void switchButton( boolean b){
		checked = b;
	}

}
