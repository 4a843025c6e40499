/*
 * Shows two splash screens on black: first a static image for two seconds, then an animation that
 * runs until it ends, after which the scene sets terminate. showNotify must run before
 * setSplash(SPLASH_GL), because it creates the animation player that unload discards.
 */
package jeopardy2010;

import javax.microedition.lcdui.Graphics;

import jg.AnimPlayer;

import scene.Scene;

public class SplashScreenScene extends Scene {

	private int splashTimer;
	private static final int SPLASH_TIMER_INTERVAL = 2000;

	public static final int SPLASH_SONY = 0;
	public static final int SPLASH_GL = 1;

	private int splashType;
	private AnimPlayer apSplash;

	public SplashScreenScene () {
		name = "SplashScreenScene";
	}

	@Override
	public void paint (Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, JeopardyCanvas.canvasWidth, JeopardyCanvas.canvasHeight);
		if (splashType == SPLASH_SONY) {
			Resources.splashSony[0].paint(g, JeopardyCanvas.canvasWidthHalf, JeopardyCanvas.canvasHeightHalf, 0);
		} else {
			apSplash.paint(g, JeopardyCanvas.canvasWidthHalf, JeopardyCanvas.canvasHeightHalf, 0);
		}
	}

	public void setSplash (int splashType) {
		this.splashType = splashType;
		splashTimer = SPLASH_TIMER_INTERVAL;

		if (this.splashType == SPLASH_GL) {
			apSplash.setAnimSet(Resources.splashGL);
			apSplash.setAnimIndex(0);
		}
	}

	@Override
	public void showNotify () {
		super.showNotify();

		if (apSplash == null) {
			apSplash = new AnimPlayer();
		}

	}

	public void unload () {
		apSplash = null;
	}

	@Override
	public void update (int elapsedTime) {
		splashTimer -= elapsedTime;
		if (splashType == SPLASH_GL){
			//leaves when animation is over
			splashTimer = apSplash.update(elapsedTime)?1:-1;
		}
		// Example: with 16 ms frames, 125 updates bring 2000 to exactly 0, which is not below
		// zero, so the switch happens on the 126th update.
		if (splashTimer < 0) {
			if (splashType == SPLASH_SONY) {
				setSplash(SPLASH_GL);
			} else {
				terminate = true;
			}
		}
	}
}
