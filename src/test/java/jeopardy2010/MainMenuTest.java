package jeopardy2010;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Behind the licence: splash, loading, intro video and the main menu. */
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

	@Test
	public void bootsToTheMainMenu() throws Exception {
		Game game = Game.mainMenu();
		Game.picture("main_menu");
		assertTrue(Game.top() instanceof MainMenuScene);
		assertEquals("Main Menu", Game.top().getScreenTitle());
		game.tap(201, 224);
		assertEquals("Help", Game.top().getScreenTitle());
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals("Main Menu", Game.top().getScreenTitle());
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Help", Game.top().getScreenTitle());
	}
}
