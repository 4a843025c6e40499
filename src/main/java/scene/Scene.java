package scene;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every screen. The Stage updates, paints and feeds input to the top scene only. A scene
 * ends itself by setting terminate (and exitCode); the canvas then reads isFinished() and
 * getExitCode() and moves the stage on.
 */
public class Scene {

	/** Debug name, printed by Stage.logStack(). */
	protected String name = "";
	protected boolean terminate;
	protected int exitCode;
	/** Ticks left before a delayed termination; -1 means none is pending. */
	protected int ticksToTerminate = -1;
	/** Title drawn in the menu frame; "" (this very literal) means no title. */
	protected String screenTitle = "";

	public Scene() {
	}

	public void paint(Graphics g) {
	}

	public void update(int elapsedMs) {
		if (ticksToTerminate > 0) {
			ticksToTerminate--;
		} else if (ticksToTerminate == 0) {
			ticksToTerminate = -1;
			terminate = true;
		}
	}

	/** Called each time the scene becomes the top of the stage. */
	public void showNotify() {
		terminate = false;
	}

	/** Called when the scene stops being the top of the stage. */
	public void hideNotify() {
	}

	public void handlePointerClicked(int x, int y) {
	}

	public void handlePointerPressed(int x, int y) {
	}

	public void handlePointerReleased(int x, int y) {
	}

	public void keyPressed(int keyCode) {
	}

	public void changeKeyboardStatus(boolean visible) {
	}

	/** Asks the scene to finish on its next update, which counts ticksToTerminate down. */
	public void terminate() {
		ticksToTerminate = 0;
	}

	public boolean isFinished() {
		return terminate;
	}

	public int getExitCode() {
		return exitCode;
	}

	public String getScreenTitle() {
		return screenTitle;
	}

	public void setScreenTitle(String title) {
		screenTitle = title;
	}
}
