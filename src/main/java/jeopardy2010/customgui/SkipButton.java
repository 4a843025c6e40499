/*
 * Button covering the whole canvas that consumes any pointer event at any position and reports
 * event id 6 to its listener.
 */
package jeopardy2010.customgui;

import gui.Button;
import gui.Constants;

import jeopardy2010.JeopardyCanvas;

public class SkipButton extends Button implements JeopardyComponentConstants, Constants
{
	public SkipButton()
	{
		type = 112;
		
		setPosition(0, 0);
		setSize(JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
	}
	
	public boolean handlePointer(int xp, int yp, int action)
	{
		listener.eventCallback(this, 6);
		return true;
	}
	
}
