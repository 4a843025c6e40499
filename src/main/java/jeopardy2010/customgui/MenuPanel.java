/*
 * Panel with a title string that keeps its usable inner area in step with its bounds. setPosition
 * records the inner origin from the window margins plus a 2 px inset, and setSize subtracts the
 * margins and 5 px from width and height. setInnerHeight works the other way, growing the panel so
 * the inner area ends up at the requested height. clipChildren is overridden to do nothing.
 */
package jeopardy2010.customgui;

import gui.Panel;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.Resources;

public class MenuPanel extends Panel implements JeopardyComponentConstants
{
	private final static int INNER_MARGIN = 2; 
	   
	private String panelTitle;
	   
	public int innerX, innerY; //automatically calculated when setting position	
	public int innerWidth, innerHeight; //automatically calculated when setting size
	 
	public MenuPanel(String title){
		type = COMPONENT_TYPE_MENU_PANEL;
		this.setPanelTitle( title );
	}   

	@Override
	public void clipChildren(Graphics g){}
	
	public String getTitle(){
		return this.panelTitle;
	}
	
    public void setInnerHeight( int innerHeight )
    {
    	// Adds back exactly what setSize subtracts, so innerHeight afterwards equals the argument.
    	this.setSize( width, 
    			Resources.RSC_CONST_WINDOW_TOP_MARGIN + innerHeight + Resources.RSC_CONST_WINDOW_BOTTOM_MARGIN + 5 );
    }

      public void setPanelTitle( String title ){
         this.panelTitle = title;
      }

      @Override
      public void setPosition( int x, int y )
      {
         super.setPosition( x, y );
         // The inner origin depends only on the margins, not on x or y, so it is relative to the
         // panel's own corner.
         innerX = Resources.RSC_CONST_WINDOW_LEFT_MARGIN + INNER_MARGIN;
         innerY = Resources.RSC_CONST_WINDOW_TOP_MARGIN + INNER_MARGIN;
      }

      @Override
      public void setSize( int w, int h )
      {
         super.setSize( w, h );

        innerWidth = width - Resources.RSC_CONST_WINDOW_LEFT_MARGIN 
        - Resources.RSC_CONST_WINDOW_RIGHT_MARGIN - 5;
        innerHeight = height - Resources.RSC_CONST_WINDOW_TOP_MARGIN
		- Resources.RSC_CONST_WINDOW_BOTTOM_MARGIN - 5;
         
      }

   }
