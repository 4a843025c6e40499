/*
 * Single application-wide popup held entirely in static fields. show creates one shared label on
 * first use, sizes it to TEXT_WIDTH_FACTOR of the popup width and records the frame; paint draws
 * the frame and then the label. paint does not check active and needs show to have run first, or
 * label is still null.
 */
package jeopardy2010.customgui;

import gui.GameGui;
import gui.Label;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

public class GlobalPopupManager
{
	public static boolean active = false;
	public static int h;

	public static Label label = null;

	public static int w;
	public static int x;
	public static int y;
	public static final double TEXT_WIDTH_FACTOR = .9;

	public static void dismiss()
	{
		active = false;
	}

	public static void globalStaticReset()
	{
		active = false;
		label = null;
		x = 0;
		y = 0;
		w = 0;
		h = 0;
	}

	public static boolean isActive()
	{
		return active;
	}

	public static void paint(Graphics g)
	{
		GameGui.drawPopup( g, x, y, w, h );
		label.paint( g );
	}

	public static void show( String text, int x, int y, int w, int h )
	{
		if( label == null )
		{
			label = new Label( Resources.fontLeaderboard, "", 0, 0, 0, 0 );
		}

		GlobalPopupManager.active = true;
		label.setAlignment( 3 );
		label.width = (int)( w * TEXT_WIDTH_FACTOR );
		label.height = h;

		// The inset is about 5% of the label's width, not the popup's, truncated by the int cast.
		int offset = (int)( label.width * ( ( 1 - TEXT_WIDTH_FACTOR ) / 2 ) );
		label.setPosition( x + offset, y );
		label.setText( text );

		GlobalPopupManager.x = x;
		GlobalPopupManager.y = y;
		GlobalPopupManager.w = w;
		GlobalPopupManager.h = h;
	}

	public static void update(int elapsedTime)
	{
	}

}
