/*
 * Integer hit tests for layout: one checks a point against a rectangle, the other checks two
 * rectangles against each other.
 */
package gui;

public class Util {

	/**
	 * Edges are half-open: with rectXPos 10 and width 5, x from 10 to 14 is inside and 15 is not.
	 */
	public static boolean isPointInsideRect(int x, int y, int rectXPos, int rectYPos, int rectWidth, int rectHeight){
		if(x < rectXPos){
			return false;
		}
		if(x >= rectXPos + rectWidth){
			return false;
		}
		if(y < rectYPos){
			return false;
		}
		if(y >= rectYPos + rectHeight){
			return false;
		}

		return true;
	}
	
	/**
	 * Tests overlap, not containment, with inclusive edges: s1 at x 0 with width 10 and s2 at x 10
	 * pass, since 0+10 < 10 is false.
	 */
	public static boolean isRectInsideRect(int s1XPos, int s1YPos, int s1Width, int s1Height, int s2XPos, int s2YPos, int s2Width, int s2Height){
		if(s1XPos + s1Width < s2XPos){
			return false;
		}
		if(s1XPos > s2XPos + s2Width){
			return false;
		}
		if(s1YPos > s2YPos + s2Height){
			return false;
		}
		if(s1YPos + s1Height < s2YPos){
			return false;
		}
		
		return true;
	}

}
