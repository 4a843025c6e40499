package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;

/**
 * A Canvas for games.
 */
public abstract class GameCanvas extends Canvas {

	protected GameCanvas(boolean suppressKeyEvents) {
	}
}
