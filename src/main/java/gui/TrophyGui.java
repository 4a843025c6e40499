/*
 * Holds the trophy and bar frames as static state and paints trophy icons and coloured bars from
 * them. loadTrophies fills the two frame arrays and derives the icon box and bar height from them.
 * The draw methods index those arrays directly, so they work only between a load and the next
 * release or reset.
 */
package gui;

import generated.Anims;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jeopardy2010.GuiPainter;

import jg.Gob;
import jg.Resources;

public class TrophyGui implements Anims, Gobs{
	/**
	 * Filled by loadTrophies from resource group 112 and indexed by drawTrophyIcon; null before
	 * loading and after release or reset.
	 */
	public static Gob[]	trophies;
	/**
	 * Resource group 113: frames 0 to 2 make the pink bar and frames 3 to 5 the blue bar.
	 */
	public static Gob[]	bars;
	/**
	 * Frame 0's size placed at the origin, taken as the box for every trophy icon; releaseTrophies
	 * leaves it in place.
	 */
	public static Rect		trophyBox;
	
	/**
	 * Height of bar frame 3, and the pink bar is drawn at this height too.
	 */
	public static int BAR_HEIGHT;
	
	public TrophyGui(){}
	
	public static void drawBlueBar(Graphics g, int x, int y, int width){
		GuiPainter.paintPaintableSeries(g, x, y, width, BAR_HEIGHT, bars[3], bars[4], bars[5], false);
	}
	
	public static void drawPinkBar(Graphics g, int x, int y, int width){
		GuiPainter.paintPaintableSeries(g, x, y, width, BAR_HEIGHT, bars[0], bars[1], bars[2], false);
	}
	
	// earned icons sit 14 frames after their unearned counterparts
	public static void drawTrophyIcon(Graphics g, int trophyIndex, boolean earned, int x, int y){
		// Trophy indices 0 to 11 each map to one unearned frame; any other index paints nothing
		// because there is no default. For example index 7 paints frame 14 when earned and frame 0
		// otherwise.
		switch(trophyIndex){
			case 7:{
				if(earned) trophies[14].paint(g, x, y, 0);
				else	   trophies[0].paint(g, x, y, 0);
			}break;
			case 11:{
				if(earned) trophies[16].paint(g, x, y, 0);
				else	   trophies[2].paint(g, x, y, 0);
			}break;
			case 10:{
				if(earned) trophies[17].paint(g, x, y, 0);
				else	   trophies[3].paint(g, x, y, 0);
			}break;
			case 4:{
				if(earned) trophies[23].paint(g, x, y, 0);
				else	   trophies[9].paint(g, x, y, 0);
			}break;
			case 5:{
				if(earned) trophies[22].paint(g, x, y, 0);
				else	   trophies[8].paint(g, x, y, 0);
			}break;
			case 0:{
				if(earned) trophies[27].paint(g, x, y, 0);
				else	   trophies[13].paint(g, x, y, 0);
			}break;
			case 9:{
				if(earned) trophies[18].paint(g, x, y, 0);
				else	   trophies[4].paint(g, x, y, 0);
			}break;
			case 2:{
				if(earned) trophies[24].paint(g, x, y, 0);
				else	   trophies[10].paint(g, x, y, 0);
			}break;
			case 3:{
				if(earned) trophies[25].paint(g, x, y, 0);
				else	   trophies[11].paint(g, x, y, 0);
			}break;
			case 1:{
				if(earned) trophies[26].paint(g, x, y, 0);
				else	   trophies[12].paint(g, x, y, 0);
			}break;
			case 8:{
				if(earned) trophies[20].paint(g, x, y, 0);
				else	   trophies[6].paint(g, x, y, 0);
			}break;
			case 6:{
				if(earned) trophies[21].paint(g, x, y, 0);
				else	   trophies[7].paint(g, x, y, 0);
			}break;
		}
	}
	
	/**
	 * Clears all four statics, unlike releaseTrophies, which clears only the arrays.
	 */
	public static void globalStaticReset(){
		trophies = null;
		bars = null;
		trophyBox = null;
		BAR_HEIGHT = 0;
	}
	
	/**
	 * Must run before any draw method, since every draw method indexes these arrays.
	 */
	public static void loadTrophies(){
		trophies = Resources.getGobs(112);
		bars = Resources.getGobs(113);
		
		trophyBox = new Rect(0, 0, trophies[0].getWidth(0), trophies[0].getHeight(0));
		
		BAR_HEIGHT = bars[3].getHeight(0);
	}
	
	/**
	 * Drops only the frame arrays; trophyBox and BAR_HEIGHT keep their values until the next load
	 * recomputes them.
	 */
	public static void releaseTrophies(){
		trophies = null;
		bars = null;
	}

}
