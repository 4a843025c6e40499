package jeopardy2010;

import generated.Anims;
import generated.Gobs;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jg.AnimSet;
import jg.Gob;
import jg.util.text.RichFont;

/**
 * A sliding notification that appears at the right side of the screen
 */
public class EventNotification implements Gobs,Anims
{
	public static final int EN_STATE_IDLE		= 0;
	public static final int EN_STATE_SCROLL_IN	= 1;
	public static final int EN_STATE_SHOW		= 2;
	public static final int EN_STATE_SCROLL_OUT	= 3;
	
	static final int EN_SHOW_TIME				= 3000;
	static final int EN_SCROLL_SPEED			= 300;
	static int EN_MARGIN;
	static int MIN_EN_WIDTH;
	static int MAX_EN_WIDTH;
	
	
	RichFont	mFont;
	
	AnimSet		mAnimSet;
	Gob[]		mGobs;
	
	float			mPosX;
	float			mPosY;
	int				mWidth;
	int				mHeight;
	int				mTimer;
	String			mMessage;
	int				mMessageWidth;
	int				mState = EN_STATE_IDLE; 
	
	Vector			mNotifications	= new Vector(5); // list of strings
	public		EventNotification()
{
  MAX_EN_WIDTH = JeopardyCanvas.canvasWidthHalf;
  MIN_EN_WIDTH = JeopardyCanvas.canvasHeightQuarter;
  EN_MARGIN = 20;
}
	public static void globalStaticReset( )
  {
      MAX_EN_WIDTH = MIN_EN_WIDTH = EN_MARGIN = 0;
  }
	public void hideNotification( )
	{
		mState = EN_STATE_SCROLL_OUT;
	}
	
	public void loadResources( )
	{
		mGobs = jg.Resources.getGobs( 96 );
		mPosX = JeopardyCanvas.canvasWidth + 10;
		mPosY = JeopardyCanvas.canvasHeight/10;
		mFont = Resources.fontHeader;
	
		mHeight = mGobs[ 0 ].height;
	}
	
	/**
	 * Shows the last queued notification, or goes idle when none is left
	 */
	void nextNotification( )
	{
		int last = mNotifications.size()-1;
		if( last == -1 )
		{
			mMessage = null;
			mState = EN_STATE_IDLE;
		} 
		else
		{
			mMessage = (String)mNotifications.elementAt( last );
			mNotifications.removeElementAt( last );
			showNotification( );
		}	
	}

	public void paint( Graphics aGraphics )
	{
		int boxY;
		
		// don't paint when we are off-screen
		if( mPosX > JeopardyCanvas.canvasWidth )
			return;
		
		Gob leftGob = mGobs[ 0 ];
		Gob centerGob = mGobs[ 1 ];
		Gob rightGob = mGobs[ 1 ];
		
		// Draw the banner
		GuiPainter.paintPaintableSeries( aGraphics, (int)mPosX, 
		                                 (int)mPosY, mWidth, mHeight, 
		                                 leftGob, centerGob, rightGob, false );
					
		boxY = (int)mPosY + ((mHeight - mFont.getHeight()) >> 1);
		int boxX = (int)mPosX + ((mWidth-mMessageWidth) >> 1);
		if( mMessage != null )
			mFont.drawText( aGraphics, mMessage, boxX, boxY, 0 );
	}
	
	/**
	 * Add a new notification. If there's a notification currently displayed, then the
	 * notification is added to the queue and will be shown at a later time. If no notification
	 * is currently displayed, then the notification is displayed immediately
	 */
	public void pushNotification( String aString )
	{
		if( mNotifications.size() == 0 )
		{
			if( mState > EN_STATE_IDLE )
			{
				mNotifications.addElement( aString );
			}
			else
			{
				mMessage = aString;
				showNotification( );
			}	
		} else
		{
			mNotifications.addElement( aString );
		}	
	}
	
	public void releaseResources( )
	{
		mAnimSet = null;
		mGobs = null;
	}
	/**
	 * Replaces any pending notifications with the given one
	 */
	public void setNetification( String aString )
	{
		switch( mState )
		{
			// empty state
			case EN_STATE_IDLE:				
				mMessage = aString;
				mNotifications.removeAllElements(); 
				showNotification( );
				break;
				
			// in transition, remove all than push the new ones
			case EN_STATE_SCROLL_IN:
			case EN_STATE_SHOW:
				// stop the timer and begin scrolling out
				mNotifications.removeAllElements();
				mNotifications.addElement( aString );
				hideNotification();
				break;
			
			// scrolling out
			case EN_STATE_SCROLL_OUT:
				// already scrolling out, only replace the queue
				mNotifications.removeAllElements();
				mNotifications.addElement( aString );
				break;
		}
	}
	void showNotification( )
	{
		mState = EN_STATE_SCROLL_IN;
		mPosX = JeopardyCanvas.canvasWidth; 
		
		// calc the length of the string
		mMessageWidth = 0;
		if( mMessage != null )
		{
			mMessageWidth = mFont.getWidth( mMessage );
		}
		mWidth = mMessageWidth + (EN_MARGIN<<1);
		if( mWidth < MIN_EN_WIDTH )
			mWidth = MIN_EN_WIDTH;
	}
	
	public void update( int aTimeFrame )
	{
		switch( mState )
		{
			// scrolling in from the right screen border
			case EN_STATE_SCROLL_IN:
				mPosX -= mWidth*aTimeFrame/(float)EN_SCROLL_SPEED;
				if( mPosX <= JeopardyCanvas.canvasWidth - mWidth )
				{
					mPosX = JeopardyCanvas.canvasWidth - mWidth;
					mState = EN_STATE_SHOW;
					mTimer = EN_SHOW_TIME;
				}
				break;
			
			// waiting for the display time to finish
			case EN_STATE_SHOW:
				mTimer -= aTimeFrame;
				if( mTimer < 0 )
				{
					hideNotification( );
				}
				break;
			
			// scrolling out through the right screen border
			case EN_STATE_SCROLL_OUT:
				mPosX += mWidth*aTimeFrame/(float)EN_SCROLL_SPEED; 
				if( mPosX > JeopardyCanvas.canvasWidth ) 	// scroll out of screen
				{
					mPosX = JeopardyCanvas.canvasWidth + 10;// set it more to the right
					nextNotification( );					// show the next notification in the stack 
				}	
				break;
		}
	}
}
