package jeopardy2010;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.norlania.Jeopardy_HTCMyTouch3G_EN.xyzApplication;

import gui.Component;

import java.io.FileOutputStream;

import javax.microedition.lcdui.Display;

import jeopardy2010.util.Properties;

import jg.JgCanvas;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import scene.Scene;
import scene.Stage;

/** Drives the program as Android does: the Activity's lifecycle, keys and touches. */
final class Game {
	/** The last Game started; the next one ends it, so that no two game threads run at once. */
	private static Game current;

	final ActivityController<xyzApplication> controller;
	final xyzApplication activity;

	private Game() {
		if (current != null) {
			current.close();
		}
		current = this;
		controller = Robolectric.buildActivity(xyzApplication.class).setup();
		activity = controller.get();
		idle(0);
	}

	/** Ends the Activity as Android does (pause, stop, destroy); the MIDlet ends its game thread. */
	void close() {
		if (!controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
		idle(300);
	}

	/** Starts the Activity: the licence check runs and refuses. */
	static Game start() {
		return new Game();
	}

	/** Starts the Activity and does what the licence grant does, then waits for the main menu. */
	static Game mainMenu() {
		Game game = new Game();
		new LicenseCallback(game.activity.thisMIDlet).allow();
		game.waitFor(MainMenuScene.class, 60000);
		game.idle(500);
		return game;
	}

	/** Runs the main looper's work while the game thread goes on for the given time. */
	void idle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		} while (System.currentTimeMillis() < end);
	}

	static Scene top() {
		return Stage.getCurrentScene();
	}

	/** Waits until the top scene is of the given class. */
	<T extends Scene> T waitFor(Class<T> type, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!type.isInstance(top())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("waited for " + type.getSimpleName() + ", top scene is " + top());
			}
			idle(20);
		}
		return type.cast(top());
	}

	void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(150);
		activity.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
		idle(300);
	}

	/** Taps a component at its centre; px and py are where its parent lies on screen. */
	void tap(int px, int py, Component c) {
		tap(px + c.x + c.width / 2, py + c.y + c.height / 2);
	}

	/** A Properties store (ids 1 to 3) as the program reads it. */
	static Properties store(int id) {
		Properties p = new Properties();
		assertTrue(p.load(JgCanvas.jgCanvas, id));
		return p;
	}

	void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(150);
		activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(300);
	}

	/** Saves what the canvas shows as a PNG under target/. */
	static Bitmap picture(String name) throws Exception {
		return picture(Display.myDisplayable.getAndroidCanvas(), name);
	}

	/** Saves what a view shows as a PNG under target/ (graphics mode NATIVE draws it). */
	static Bitmap picture(View view, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return bitmap;
	}
}
