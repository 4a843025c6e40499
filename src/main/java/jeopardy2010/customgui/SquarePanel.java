/*
 * Panel whose children are clipped to an inner area. setPosition shifts the panel and the inner
 * origin by fixed margins, and setSize copies the current panel size into the inner size.
 */
package jeopardy2010.customgui;

import gui.Panel;

import javax.microedition.lcdui.Graphics;

public class SquarePanel extends Panel implements JeopardyComponentConstants {

	public static final int INNER_MARGIN_X = 20;
	public static final int INNER_MARGIN_Y = 30;
	
	public int innerX;
	public int innerY;
	public int innerWidth;
	public int innerHeight;
	
	public SquarePanel() {
		this.type = 111;
		this.innerWidth = this.width;
		this.innerHeight = this.height;
	}
	
	public void clipChildren(Graphics g) {
		// The clip is two pixels taller than the inner height.
		g.setClip(innerX, innerY, innerWidth, innerHeight + 2);
	}
	
	public void setInnerHeight(int height) {
	}
	
	public void setPosition(int x, int y) {
		// For example, setPosition(10, 10) places the panel and its inner origin at (30, 40).
		super.setPosition(x+INNER_MARGIN_X, y+INNER_MARGIN_Y);
		this.innerX = x+INNER_MARGIN_X;
		this.innerY = y+INNER_MARGIN_Y;
	}
	
	public void setSize(int width, int height) {
		// don't resize the panel
		this.innerWidth = this.width;
		this.innerHeight = this.height;
	}
	
	
	
}
