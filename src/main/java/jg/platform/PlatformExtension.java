/*
 * Declares an optional hook for drawing platform-specific filled rectangles in a given RGB colour.
 */
package jg.platform;

import javax.microedition.lcdui.Graphics;

/**
 * Optional platform-specific extensions.
 *
 */
public interface PlatformExtension
{
	void fillRect(Graphics g, int x, int y, int width, int height, int rgb);
}
