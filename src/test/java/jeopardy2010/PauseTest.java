package jeopardy2010;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import gui.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Pausing a game (resume, sound, help, main menu), Continue and New game, and the used-up categories. */
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseTest {

	/** Taps the pause menu's item with the given id on the panel now shown. */
	static Button pauseItem(Game game, int id) {
		PauseScene pause = game.waitFor(PauseScene.class, 5000);
		gui.Panel panel = (gui.Panel) pause.panelMenuBg.getChilddren().elementAt(0);
		for (Object o : panel.getChilddren()) {
			Button b = (Button) o;
			if (b.tag == id) {
				game.tap(pause.panelMenuBg.x + panel.x, pause.panelMenuBg.y + panel.y, b);
				return b;
			}
		}
		throw new AssertionError("no pause menu item " + id);
	}

	/** In a game: Back, Main menu, Yes; back at the main menu. */
	static void quitToMenu(Game game) {
		game.key(KeyEvent.KEYCODE_BACK);
		pauseItem(game, PauseScene.MENU_ITEM_MAIN_MENU);
		game.tap(200, 278); // Yes
		game.waitFor(MainMenuScene.class, 20000);
		game.idle(300);
	}

	/** At the main menu with a saved game: Play, New game, Yes (start over), TV show, Easy. */
	static GameScene newGame(Game game) {
		game.tap(284, 154); // Play
		game.tap(284, 206); // New game
		game.tap(200, 278); // Yes
		assertEquals("Game Type", Game.top().getScreenTitle());
		game.tap(284, 171); // TV show
		game.tap(200, 171); // Easy
		return GameEndTest.reach(game, GameScene.GS_ROUND_INTRO);
	}

	@Test
	public void pauseResumesAndSavesForContinue() throws Exception {
		Game game = GameEndTest.fromSave("final-round");
		GameScene g = newGame(game); // over the game saved in its Final round: it starts over
		assertEquals(0, GameScene.round);
		assertEquals(0, g.players[0].getPlayerMoney() + g.players[1].getPlayerMoney() + g.players[2].getPlayerMoney());
		assertEquals(30, g.board.getQuestionsLeft());
		g = GameEndTest.reach(game, GameScene.GS_PICK_A_QUESTION);
		for (int i = 0; i < 2; i++) { // a double tap picks the clue
			game.tap(g.board.boardPanel.x, g.board.boardPanel.y, g.board.getClueButton(2, 0));
		}
		GameEndTest.answerRight(game);
		g = GameEndTest.reach(game, GameScene.GS_PICK_A_QUESTION);
		assertEquals(200, g.players[0].getPlayerMoney());

		// The back key pauses, Resume goes back to the game.
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals("Pause", game.waitFor(PauseScene.class, 5000).getScreenTitle());
		pauseItem(game, PauseScene.MENU_ITEM_RESUME);
		assertTrue(game.waitFor(GameScene.class, 5000) == g);
		game.key(KeyEvent.KEYCODE_BACK);
		Button sound = pauseItem(game, PauseScene.MENU_ITEM_SOUND);
		assertEquals("Sound: Off", sound.label.getText());
		PersistenceMemory.loadSettingsOnly();
		assertFalse(Resources.audioEnabled);
		pauseItem(game, PauseScene.MENU_ITEM_HELP);
		assertEquals("Help", Game.top().getScreenTitle());
		pauseItem(game, PauseScene.MENU_ITEM_HELP_HOW_TO);
		assertEquals("How to Play", game.waitFor(TextDisplayScene.class, 5000).getScreenTitle());
		game.key(KeyEvent.KEYCODE_BACK);
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals("Pause", game.waitFor(PauseScene.class, 5000).getScreenTitle());

		// Main menu asks, saves the game; Continue resumes it where it stood.
		pauseItem(game, PauseScene.MENU_ITEM_MAIN_MENU);
		assertEquals("Return to the main menu? Your game will be saved.", GameEndTest.promptText(game.waitFor(PromptScene.class, 5000)));
		game.tap(200, 278); // Yes
		game.waitFor(MainMenuScene.class, 20000);
		game.tap(284, 154); // Play
		assertEquals("Play", Game.top().getScreenTitle());
		game.tap(284, 171); // Continue
		g = GameEndTest.reach(game, GameScene.GS_PICK_A_QUESTION);
		assertEquals(0, GameScene.round);
		assertEquals(200, g.players[0].getPlayerMoney());
		assertEquals(29, g.board.getQuestionsLeft());
		assertEquals(Board.BOARD_BLANK, g.board.getBoardState(2, 0));

		// The Activity pausing pauses the game too.
		game.controller.pause();
		game.waitFor(PauseScene.class, 5000);
	}

	/** Three games use up the 12 + 12 + 4 categories: the game refills the pool and says so. */
	@Test
	public void usedUpCategoriesAreRefilledWithANotice() throws Exception {
		Game game = GameEndTest.fromSave("final-round"); // one game has drawn its categories
		newGame(game);
		quitToMenu(game);
		assertTrue(Game.top() instanceof MainMenuScene);
		newGame(game);
		game.key(KeyEvent.KEYCODE_BACK);
		pauseItem(game, PauseScene.MENU_ITEM_MAIN_MENU);
		game.tap(200, 278); // Yes; on the way to the main menu comes the notice
		for (long end = System.currentTimeMillis() + 20000; Game.top() != JeopardyCanvas.sceneInfo; game.idle(50)) {
			assertTrue("waited for the notice, top scene is " + Game.top(), System.currentTimeMillis() < end);
		}
		assertEquals("You have played every category. They will be used again.", GameEndTest.promptText(Game.top()));
		game.tap(368, 278); // OK
		game.waitFor(MainMenuScene.class, 5000);
		byte[] pools = JeopardyCanvas.instance.dataPersistenceLoadFromStore(4);
		assertEquals(6, Utils.readShortFromByteArray(pools, 0)); // round 1 categories left
		assertEquals(6, Utils.readShortFromByteArray(pools, 2)); // Double round
		assertEquals(3, Utils.readShortFromByteArray(pools, 4)); // Final
	}
}
