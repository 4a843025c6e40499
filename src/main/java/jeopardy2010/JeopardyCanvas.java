/*
 * Central canvas and scene router for the whole application. Each tick, tickGameLogic updates the
 * timers, turns raw key codes into the static keyTyped/keyPressed/keyReleased flags, pumps the
 * network controller and pointer events, and then drives a small state machine with start, run,
 * ending and playing-movie states. In the run state it updates the Stage, and when the current
 * scene reports isFinished it picks a handler by which static scene field that scene equals and by
 * its exit code. The exitScene* helpers then push, pop, replace or set scenes. Scenes live in
 * static fields that are created lazily or during loading and set to null to release them; a
 * LoadScene with separate load and unload states sits between the menu and the game. onSystemEvent
 * reacts to platform lifecycle events, and paintGameView clears the screen and paints the Stage
 * plus any global popup.
 */
package jeopardy2010;

import facebook.FacebookListener;

import gui.Button;
import gui.Component;
import gui.Desktop;
import gui.Scrollbar;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import jeopardy2010.customgui.AboutDisplayScene;
import jeopardy2010.customgui.GlobalPopupManager;
import jeopardy2010.network.LeaderboardHandler;
import jeopardy2010.network.NetworkListener;
import jeopardy2010.puzzle.Puzzle;

import jg.JgCanvas;
import jg.graphics.Rect;
import jg.input.PointerInputEventManager;
import jg.util.text.Translation;

import network.MultiplayerGame;
import network.NetworkConfig;
import network.NetworkGameController;

import cyronia.AddFriendScene;
import cyronia.CreateGameScene;
import cyronia.ForgotPasswordScene;
import cyronia.FriendsListScene;
import cyronia.JoinGameScene;
import cyronia.LobbyScene;
import cyronia.LoginScene;
import cyronia.RegisterScene;

import networkservice.NetworkServiceController;

import platform.PlatformInterface;

import scene.Scene;
import scene.Stage;

/**
 * Also receives the social dialog callbacks through FacebookListener; those callbacks only pop or
 * push scenes and publish posts through PlatformInterface.
 */
public class JeopardyCanvas extends JgCanvas implements FacebookListener {

	// Application states
	static final int APPLICATION_STATE_START = 0;
	/**
	 * RUN is the only state in which the Stage is updated and finished scenes are dispatched; the
	 * START state builds the first scenes and moves to RUN in the same tick.
	 */
	static final int APPLICATION_STATE_RUN = 1;
	static final int APPLICATION_STATE_ENDING = 2;
	/**
	 * exitSceneLoad enters this state after starting the intro video. The next tick returns to RUN
	 * and sets initDataAfterSplash, so afterSplash runs only after one further RUN tick has been
	 * skipped.
	 */
	static final int APPLICATION_STATE_PLAYING_MOVIE = 3;

	static final int REDRAW_ALL = 1;

	// Keys repeat time in milliseconds
	static final int KEY_REPEAT_DELAY_MS = 200;
	// max and min time for frame in milliseconds
	static final int MAX_MILLISECONDS_PER_TICK = 250;
	/**
	 * onSystemEvent event 0 hands these two limits to the base class frame timing, which supplies
	 * msElapsed.
	 */
	static final int MIN_MILLISECONDS_PER_TICK = 15;

	public static final int G_V_L = 6;
	public static final int G_T_L = 20;
	public static final int G_T_H = 17;
	public static final int G_T_R = 24;
	public static final int G_B_L = 36;
	public static final int G_B_H = 33;
	public static final int G_B_R = 40;
	public static final int G_BL_H = 65;
	public static final int G_V_H = 3;

	/**
	 * Upper bound on the entries addToHighScore keeps in userNameArray and scoreArray, so both
	 * arrays must hold at least this many slots.
	 */
	public static final int MAX_PERSONAL_SCORE_RECORDS = 10;

	/**
	 * Set by the constructor so that static code, such as the signature save in tickGameLogic, can
	 * reach the live canvas; globalStaticReset clears it.
	 */
	public static JeopardyCanvas instance;
	public static Rect rect = new Rect();

	/**
	 * tickGameLogic and paintGameView both switch on this value; it holds one of the
	 * APPLICATION_STATE_* constants.
	 */
	static int applicationState;
	static int applicationAfterState;
	/**
	 * Captured from the first paintGameView call and kept until globalStaticReset; later calls do
	 * not replace it.
	 */
	public static Graphics mGraphics;
	/**
	 * This field and the derived half, third and quarter fields are written only by setCanvasSize,
	 * so they stay consistent with one another.
	 */
	public static int canvasWidth;
	public static int canvasWidthHalf;
	public static int canvasWidthThird;
	public static int canvasWidthQuarter;
	public static int canvasHeight;
	public static int canvasHeightHalf;
	public static int canvasHeightThird;
	public static int canvasHeightQuarter;
	static int loadInitialState;
	static int loadGameState;
	static int loadMenuState;
	/**
	 * A single timer shared by every key passed to keyRepeatableIsTyped, not one per key.
	 */
	static int keyRepeatTimer;
	static boolean menuAudioLoaded;
	static boolean gameAudioLoaded;
	static boolean introPlaying;
	static long introPlayingTimer;
	/**
	 * Copied from Resources.audioEnabled each time initStaticGlobals runs.
	 */
	static boolean soundOn;
	static int[] progressBarBounds;
	static boolean gamePaused;
	/**
	 * Updated each RUN tick only while GameScene.gameMode is 3 or 5 and the field is non-null.
	 */
	public static MultiplayerGame multiplayerController;
	public static Translation texts;
	/**
	 * Set to null when a game load starts, which releases the menu; load state 0 and several
	 * handlers recreate it on demand.
	 */
	static MainMenuScene sceneMainMenu;
	/**
	 * Deallocated and set to null whenever a game is torn down, so code outside a running game
	 * checks it for null first.
	 */
	public static GameScene sceneGame;
	public static PauseScene scenePause;
	/**
	 * Created in the START state and reused afterwards; its load state decides where exitSceneLoad
	 * goes next.
	 */
	static LoadScene sceneLoad;
	static SplashScreenScene sceneSplash;
	/**
	 * scenePrompt and sceneInfo are two separate PromptScene instances. Which one finished decides
	 * whether exitScenePrompt or exitSceneInfo runs, and each of those methods reads its own
	 * instance's prompt type.
	 */
	static PromptScene scenePrompt;
	static PromptScene sceneInfo;
	static AvatarEditScene sceneAvatarEdit;
	static AvatarPackPreviewScene sceneShopPreview;
	static SignatureScene sceneSignature;
	static TextDisplayScene sceneTexts;
	static AboutDisplayScene sceneAbout;
	static TrophyScene sceneTrophy;
	/**
	 * Its names and values arrays are rebuilt by setStatistics before each push.
	 */
	static StatisticsScene staticsticsScene;
	public static ShopScene sceneShop;
	static RegisterScene sceneRegister;
	static LoginScene sceneLogin;
	static ForgotPasswordScene sceneForgotPass;
	static CreateGameScene sceneCreateGame;
	static JoinGameScene sceneJoinGame;
	static LobbyScene sceneLobby;
	/**
	 * Constructed with argument 0 and used as the local table, while sceneGlobalLB is constructed
	 * with 1 and also carries a friends filter.
	 */
	public static LeaderboardScene sceneLeaderboard;
	public static LeaderboardScene sceneGlobalLB;

	static SubmitScoresScreen sceneSubmitScores;
	
	static FriendsListScene sceneFriendsList;
	static AddFriendScene sceneAddFriend;

	/**
	 * Milliseconds since the previous tick, read from the base class frame timing; the network,
	 * popup, notification, multiplayer and Stage updates all receive it.
	 */
	static int msElapsed;

	public static String networkCallScene;
	/**
	 * Substituted into texts through Control.replaceTokens; in this code only onSystemEvent writes
	 * it, and only on the IsPhoney branch.
	 */
	public static String midletVersion;
	public static String downloadPackUrl;

	/**
	 * Starts true, is set true when avatar editing exits with code 1, and is set false by the
	 * reset prompts. Together with signatureMissing it decides whether leaving the signature scene
	 * continues into avatar editing.
	 */
	public static boolean savedAvatarExists = true;
	public static int nextGameDataOffset;
	// content pack data
	public static int contentPackNumber;
	public static int cotdExpiration;

	/**
	 * mFpsElapsed is the time from one tick start to the next, mTickElapsed is how long a tick's
	 * work took, and mPaintElapsed is how long a paint took.
	 */
	public static long mTickTimer;
	public static long mPaintTimer;
	public static long mFpsTimer;
	public static int mTickElapsed = 0;
	public static int mPaintElapsed = 0;
	public static int mFpsElapsed = 0;

	/**
	 * While true, pointer events are still taken from the queue but ignored, so taps made during
	 * the intro video are discarded rather than delivered afterwards.
	 */
	private static boolean playingMovie;
	
	/**
	 * Updated in RUN ticks and painted in the RUN paint, in each case only when non-null.
	 */
	public static EventNotification notif;
	/**
	 * Set to 1 when the leaderboard upload prompt is shown after a game.
	 */
	public static int uploadingLeaderboards;

	/**
	 * The single receiver of networkTransferComplete; setNetworkListener replaces any earlier one,
	 * and transfers finishing while it is null are dropped.
	 */
	public static NetworkListener networkListener;

	/**
	 * readKeyInput recomputes the typed, pressed and released flags for the directions, OK, soft
	 * keys, clear and star on every tick, so scenes should read them during the same tick.
	 */
	public static boolean keyTypedUp;
	public static boolean keyTypedDown;
	public static boolean keyTypedLeft;
	public static boolean keyTypedRight;
	public static boolean keyTypedOK;
	public static boolean keyTypedSKSelect;
	public static boolean keyTypedSKCancel;
	public static boolean keyTypedClear;
	public static boolean keyTypedStar;
	public static boolean keyTypedAnywhere;

	public static boolean keyReleasedUp;
	public static boolean keyReleasedDown;
	public static boolean keyReleasedLeft;
	public static boolean keyReleasedRight;
	public static boolean keyReleasedOK;
	public static boolean keyReleasedAnywhere;

	public static boolean keyPressedUp;
	public static boolean keyPressedDown;
	public static boolean keyPressedLeft;
	public static boolean keyPressedRight;
	public static boolean keyPressedOK;
	public static boolean keyPressedSKSelect;
	public static boolean keyPressedSKCancel;
	public static boolean keyPressedAnywhere;

	/**
	 * Together with tickCounter this delays afterSplash by one RUN tick after the movie state
	 * ends; tickCounter counts the skipped ticks and goes back to 0 afterwards.
	 */
	boolean initDataAfterSplash=false;

	int tickCounter=0;

	/**
	 * Fills the full canvas with colour 0, which is black in RGB; the paint states call it before
	 * drawing anything else.
	 */
	public static void clearScreen(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, canvasWidth, canvasHeight);
	}

	/**
	 * Does nothing until an AvatarEditScene exists, because that scene holds the avatars that are
	 * drawn.
	 */
	public static void drawAvatar(Graphics g) {
		if (sceneAvatarEdit != null) {
			sceneAvatarEdit.paintPlayerAvatarsAndPodium(g);
		}
	}

	/**
	 * Stores the new object in the static instance field; a second construction replaces the
	 * earlier reference.
	 */
	public JeopardyCanvas(MIDlet instance) {
		super(instance);

		JeopardyCanvas.instance = this;

	}

	/**
	 * Switches the main menu to its network-game view and forces it as the current scene before
	 * sending the join request for the invitation's game name held in
	 * NetworkGameController.smInvitedGameName.
	 */
	private void JoinGameFromInvitation() {
		sceneMainMenu.goToNetworkGame();
		Stage.setSceneForce(sceneMainMenu);
		NetworkGameController.sendJoinGame(NetworkGameController.smInvitedGameName);
	}

	/**
	 * Runs once after the intro movie. It plays audio 15 and loads network settings. If a network
	 * game was requested before loading, it makes sure the login scenes exist and then either
	 * auto-logs in or shows the login scene, and clears the flag so this happens once. Otherwise
	 * it always attempts auto-login. Clearing playingMovie at the end lets pointer input reach
	 * scenes again.
	 */
	private void afterSplash() {
		Resources.playAudio(15);
		NetworkGameController.loadSettings();
		if (smNetworkGameAfterLoading) {
			if (sceneLogin == null)
				createCyroNia();
			if (NetworkGameController.smLoginAuto)
				NetworkGameController.autoLogin();
			else
				Stage.pushScene(sceneLogin);

			smNetworkGameAfterLoading = false;
		} else {
			NetworkGameController.autoLogin();
		}
		playingMovie=false;
	}

	/**
	 * Builds a fresh Avatar from the first stored avatar data on each call, reuses the scene if it
	 * exists but gives it the new avatar, and pushes it so that its exit returns through
	 * exitSceneAvatarEdit.
	 */
	private void editAvatar() {
		Avatar xAvatar = new Avatar("Editing Avatar");
		xAvatar.loadFirstAvatarData();
		xAvatar.loadGobs();

		if (sceneAvatarEdit == null)
			sceneAvatarEdit = new AvatarEditScene(xAvatar);

		sceneAvatarEdit.setAvatar(xAvatar);

		load3dAvatarsTextures();

		Stage.pushScene(sceneAvatarEdit);
	}

	/**
	 * Exit code 0 asks for confirmation through prompt type 6, which exitScenePrompt answers by
	 * going to the main menu on 1 or popping otherwise. Exit code 1 accepts the edit: when opened
	 * from the menu it just pops, and otherwise it continues to the load target that
	 * getSignatureBeforeGameLoading recorded.
	 */
	private void exitSceneAvatarEdit(int exitCode) {
		if (exitCode == 0) {
			scenePrompt.setPromptType(6);
			scenePrompt.setConfirmText(texts.get(33), null);
			Stage.pushScene(scenePrompt);
		} else if (exitCode == 1) {
			// Marks that an avatar now exists, so a later signature exit with signatureMissing
			// will not send the player through avatar editing again.
			savedAvatarExists = true;
			if (avatarFromMenu) {
				Stage.popScene();

			} else {
				// load the game

				if (stateAfterSignatureEdited == 9) {
					// A target state of 9 means the new-game menu rather than a game load; Play
					// already opened its panel.
					Stage.setScene(sceneMainMenu);
				} else {
					// The target here is one of the game load states 2, 5, 6 or 7 recorded by
					// exitSceneMainMenu, and exitSceneLoad switches to the game scene for each of
					// them.
					sceneLoad.setLoadState(stateAfterSignatureEdited);

					sceneLoad.setUnloadState(0);

					// Releases the menu before the game loads; when loading returns with load
					// state 0, exitSceneLoad builds a new MainMenuScene.
					sceneMainMenu = null;
					Stage.setScene(sceneLoad);

					signatureMissing=false;
					
					// Asks the JVM to collect the dropped menu before the game data is loaded.
					System.gc();
				}
			}
		}
	}

	/**
	 * Exit code 1 means a pause request: the pause scene is pushed over the game and, in
	 * multiplayer, pauseInMultiplayer is set. Any other exit code ends the game and is read as bit
	 * flags: 0x10 pushes the trophy prompt and 4 pushes the score entry screen. A leaderboard
	 * upload prompt and a multiplayer leaving prompt may follow. For example, exit code 0x14
	 * pushes the trophy prompt and then the score entry screen, so score entry is on top.
	 */
	private void exitSceneGame(Scene s) {
		LeaderboardHandler.init(this, null);

		if (s.getExitCode() == 1) {
			if (scenePause == null) {
				scenePause = new PauseScene();
			}
			if (GameScene.isGameMultiplayer()) {
				pauseInMultiplayer = true;
			}
			Stage.pushScene(scenePause);
		} else {
			// Cleared before the pushes below so that isShown, handleConnectionTimeOut and
			// handlePlayerLeftGame treat the game as over.
			isGameRunning = false;

			/* Reset amount of players for the lobby */
			NetworkConfig.LOBBY_SLOTS = 3;

			// The load scene becomes current first, and the prompts below are then pushed on top
			// of it.
			Stage.setSceneForce(sceneLoad);

			/* Trophy */
			if ((s.getExitCode() & 0x10) > 0) {
				scenePrompt.setPromptType(12);

				String achievementFacebook = texts.get(262);

				// Adds one line per obtained achievement, each starting with "\n- " and followed
				// by the name from PlayerAchievements.getAchievementName.
				for (int i = 0; i < PlayerAchievements.obtainedAchievements
						.size(); i++) {

					achievementFacebook = achievementFacebook
							+ "\n- "
							+ PlayerAchievements
									.getAchievementName(((Integer) PlayerAchievements.obtainedAchievements
											.elementAt(i)).intValue());

				}

				String sMessage = achievementFacebook + "\n"
						+ texts.get(261);

				scenePrompt.setConfirmText(sMessage, null);
				Stage.pushScene(scenePrompt);
			}

			/* Submit High Scores */
			if ((s.getExitCode() & 4) > 0) {
				if (sceneSubmitScores == null) {
					sceneSubmitScores = new SubmitScoresScreen();
				} else {
					sceneSubmitScores.reset();
				}
				Stage.pushScene(sceneSubmitScores);

			}

			/* Upload Score to server */
			if (sceneGame.leaderboardScore > 0) {
				if (NetworkGameController.isLoggedIn()) {
					sceneInfo.setPromptType(25);
					sceneInfo.setConfirmText(texts.get(354), texts.get(45));
					if (!GameScene.isGameMultiplayer()) {
						NetworkGameController.uploadLeaderboard(sceneGame
								.getCurrentLeaderbord(), sceneGame
								.getLeaderboardScore());
					}
					uploadingLeaderboards = 1;
					Stage.pushScene(sceneInfo);
				} else {

					// Clamps a negative stored total to 0 before adding, so the new score is never
					// cancelled out by a negative value.
					if(LeaderboardScene.toUploadTotal<0)LeaderboardScene.toUploadTotal=0;
					System.out.println(" ---------- SCORES TO UPLOAD BEFORE: "
									+ LeaderboardScene.toUploadTotal);
					LeaderboardScene.toUploadTotal += sceneGame
							.getLeaderboardScore();
					LeaderboardScene.saveLeaderboardsToUpload();
					System.out
							.println(" ---------- SCORES TO UPLOAD: "
									+ LeaderboardScene.toUploadTotal);
				}
			}

			/* Leaving multiplayer game */
			if (GameScene.isGameMultiplayer()
					&& NetworkGameController.leavingGameWithPopup) {
				// Uses a new PromptScene rather than scenePrompt, whose type and text the trophy
				// step above may already have set and pushed.
				PromptScene pc = new PromptScene();
				pc.setConfirmText(texts.get(304), "");
				pc.setPromptType(13);
				Stage.pushScene(pc);
			}

			if (sceneLoad == null)
				sceneLoad = new LoadScene();
			// Load state 0 with unload state 2 makes the next exitSceneLoad go back to the main
			// menu.
			sceneLoad.setLoadState(0);
			sceneLoad.setUnloadState(2);
		}
	}

	/**
	 * Handles exits from sceneInfo by its prompt type. Type 17 is the invitation shown while
	 * logged in: exit code 1 accepts it and any other code declines and notifies the inviter.
	 * Types 10, 22 and 23 just close, type 13 with exit code 3 means a connection timeout, and
	 * other types are only logged.
	 */
	private void exitSceneInfo(int exitCode) {

		int promptType = sceneInfo.getPromptType();

		if (promptType == 17) {
			if (exitCode == 1) {

				Stage.peekScene();
				Stage.popScene();

				// When a game, or one of its leave prompts (types 19 or 3), is active, the join
				// cannot happen at once. The game is left, saved and unloaded, and
				// smNetworkGameJoinAfterLoading makes the load-state-0 exit perform the join.
				if (isInGamePopupState() || isGameRunning) {
					if (GameScene.isGameMultiplayer()) {
						NetworkGameController.sendLeaveGame();
					}

					smNetworkGameJoinAfterLoading = true;
					// Saves before deallocate, because the save goes through sceneGame, which is
					// set to null two steps later.
					sceneGame.saveGameNotFinishQuestion();

					sceneLoad.setUnloadState(2);
					sceneLoad.setLoadState(0);

					isGameRunning = false;

					sceneGame.deallocate();
					sceneGame = null;

					scenePause = null;
					Stage.setScene(sceneLoad);
				} else {
					// Outside a game the invitation is joined immediately.
					JoinGameFromInvitation();
				}

			} else {
				Stage.popScene();
				NetworkGameController.sendInviteReject(NetworkGameController.smInviterPlayerName);
			}
		} else if (promptType == 22) {
			Stage.popScene();
		} else if (promptType == 23) {
			Stage.popScene();
		} else if (promptType == 10) {
			Stage.popScene();
		} else if (promptType == 13) {
			// Any other exit code from a type 13 info prompt is ignored, so that prompt stays
			// finished on the stack.
			if (exitCode == 3) {
				handleConnectionTimeOut();
			}
		} else {
			System.out.println("PROMPT type: " + promptType
					+ " not handeled!!!");
		}

	}

	/**
	 * Runs when the load scene finishes; what happens depends on the load state it was given.
	 * Startup follows the chain: START sets state 4, which leads to the splash; the splash exit
	 * sets state 3 with unload state 1, and that branch creates the shared scenes and starts the
	 * intro video. States 2, 5, 6 and 7 enter the game, 0 returns to the menu and 8 opens the
	 * local leaderboard.
	 */
	private void exitSceneLoad(int exitCode) {
		if (exitCode == 1) {
			// Exit code 1 replaces the stack with a new prompt of type 5; answering it with exit
			// code 2 switches the application to the ending state.
			scenePrompt = new PromptScene();
			scenePrompt.setPromptType(5);
			scenePrompt.setConfirmText(texts.get(32), null);
			Stage.setScene(scenePrompt);
		} else if (sceneLoad.loadState == 2
				|| sceneLoad.loadState == 5
				|| sceneLoad.loadState == 7
				|| sceneLoad.loadState == 6) {
			// Marks the game as running before it becomes current, which the pause, timeout and
			// player-left handlers rely on.
			isGameRunning = true;
			Stage.setScene(sceneGame);
		} else if (sceneLoad.loadState == 0) {
			if (sceneMainMenu == null) {
				sceneMainMenu = new MainMenuScene();
			}

			sceneMainMenu.resetMenuSelection = true;
			Stage.setSceneForce(sceneMainMenu);

			// Completes an invitation that was accepted during a game; see exitSceneInfo prompt
			// type 17.
			if (smNetworkGameJoinAfterLoading) {
				JoinGameFromInvitation();
				smNetworkGameJoinAfterLoading = false;
			}

			// Single device multiplayer
			if (NetworkGameController.isInLocalMultiplayer()) {
				// Drops the local multiplayer controller so the network update in tickGameLogic
				// stops for it.
				NetworkGameController.smNetworkController = null;

			}

			GameScene.gameMode = -1;

		} else if (sceneLoad.loadState == 4) {

			Stage.setScene(sceneSplash);
		} else if (sceneLoad.loadState == 3) {
			// Creates the scenes that the menu and prompt handlers later use without null checks,
			// including scenePrompt, sceneInfo, sceneTexts and sceneShop, so this branch must run
			// before any of those handlers.
			sceneAbout = new AboutDisplayScene();
			sceneAbout.setTexts(Control.replaceTokens(texts
					.get(65), midletVersion), 1);
			scenePrompt = new PromptScene();
			sceneInfo = new PromptScene();

			sceneTexts = new TextDisplayScene();
			staticsticsScene = new StatisticsScene();
			sceneShop = new ShopScene();

			Avatar xAvatar = new Avatar("Editing Avatar");
			xAvatar.loadFirstAvatarData();
			xAvatar.loadGobs();

			if (sceneAvatarEdit == null)
				sceneAvatarEdit = new AvatarEditScene(xAvatar);

			sceneAvatarEdit.setAvatar(xAvatar);

			sceneShopPreview = new AvatarPackPreviewScene();

			Resources.enableAudio(true);

			if (sceneMainMenu == null) {
				sceneMainMenu = new MainMenuScene();
			}

			// Pointer input is ignored from here until afterSplash clears the flag.
			playingMovie=true;
			
			PlatformInterface.PlayVideo("video/intro.m4v");
			applicationState = JeopardyCanvas.APPLICATION_STATE_PLAYING_MOVIE;
			
			// Blocks the tick thread for two seconds after starting the video and then forces the
			// main menu underneath. If the sleep is interrupted, the menu is not forced here.
			try {
				Thread.sleep(2000);

				Stage.setSceneForce(sceneMainMenu);

			} catch (InterruptedException e) {
			}

		} else if (sceneLoad.loadState == 8) {

			if (sceneLeaderboard == null) {
				sceneLeaderboard = new LeaderboardScene(0);
			}
			Stage.setScene(sceneLeaderboard);
		}

	}

	/**
	 * Maps main menu exit codes to scenes. Codes 1, 2, 15 and 14 start game loads with states 2,
	 * 5, 7 and 6. When no signature has been drawn yet they go through
	 * getSignatureBeforeGameLoading, and otherwise they load straight away. Codes 27 and the
	 * prompt-11 path use target 9, which exitSceneAvatarEdit treats as a return to the menu. For
	 * example, code 2 with a stored signature sets load state 5, and exitSceneLoad then shows the
	 * game.
	 */
	private void exitSceneMainMenu(int exitCode) {

		if (exitCode == 1) {
			avatarFromMenu = false;

			// A null signaturePointsX means no signature has been drawn, so the signature and
			// avatar steps run before loading.
			if (SignatureScene.signaturePointsX == null) {
				getSignatureBeforeGameLoading(2);
			} else {
				sceneLoad.setLoadState(2);

				sceneLoad.setUnloadState(0);

				sceneMainMenu = null;
				Stage.setScene(sceneLoad);
			}
		} else if (exitCode == 17) {
			scenePrompt.setPromptType(9);
			scenePrompt.setConfirmText(texts.get(74), texts.get(41));
			Stage.pushScene(scenePrompt);
		} else if (exitCode == 28) {

			scenePrompt.setPromptType(10);
			scenePrompt.setConfirmText(texts.get(398), texts.get(402));
			Stage.pushScene(scenePrompt);
		} else if (exitCode == 27) {
			// Target 9 is not a load state; exitSceneAvatarEdit turns it into a return to the
			// menu.
			avatarFromMenu = false;
			getSignatureBeforeGameLoading(9);

		} else if (exitCode == 2) {
			if (SignatureScene.signaturePointsX == null) {
				getSignatureBeforeGameLoading(5);
			} else {
				sceneLoad.setLoadState(5);
				sceneLoad.setUnloadState(0);

				sceneMainMenu = null;
				Stage.setScene(sceneLoad);
			}
		} else if (exitCode == 15) {
			if (SignatureScene.signaturePointsX == null) {
				getSignatureBeforeGameLoading(7);
			} else {
				sceneLoad.setLoadState(7);
				sceneLoad.setUnloadState(0);

				sceneMainMenu = null;
				Stage.setScene(sceneLoad);
			}
		} else if (exitCode == 22) {
			scenePrompt.setPromptType(11);
			scenePrompt.setConfirmText(texts.get(255), texts.get(26));
			Stage.pushScene(scenePrompt);
		} else if (exitCode == 14) {
			if (SignatureScene.signaturePointsX == null) {
				getSignatureBeforeGameLoading(6);
			} else {
				sceneLoad.setLoadState(6);
				sceneLoad.setUnloadState(0);

				sceneMainMenu = null;
				Stage.setScene(sceneLoad);
			}
		} else if (exitCode == 8) {
			scenePrompt.setPromptType(2);
			scenePrompt.setConfirmText(texts.get(75), texts.get(27));
			Stage.pushScene(scenePrompt);
		} else if (exitCode == 18) {
			Stage.pushScene(sceneShop);
		} else if (exitCode == 6
				|| exitCode == 5
				|| exitCode == 4) {

			// Codes 6, 5 and 4 each replace the default text id and title with their own pair
			// before the text scene is pushed.
			int textId = 65;

			sceneTexts.setTitle(texts.get(21));
			sceneTexts.setScreenTitle(texts.get(21));

			if (exitCode == 6) {
				textId = 69;
				sceneTexts.setTitle(texts.get(63));
				sceneTexts.setScreenTitle(texts.get(63));
			} else if (exitCode == 5) {
				textId = 68;
				sceneTexts.setTitle(texts.get(62));
				sceneTexts.setScreenTitle(texts.get(62));
			} else if (exitCode == 4) {
				textId = 66;
				sceneTexts.setTitle(texts.get(61));
				sceneTexts.setScreenTitle(texts.get(61));
			}

			sceneTexts.setTexts(Control.replaceTokens(
					texts.get(textId), midletVersion), 4);
			Stage.pushScene(sceneTexts);

		} else if (exitCode == 7) {
			scenePrompt.setPromptType(1);
			scenePrompt.setConfirmText(texts.get(71), texts.get(8));
			Stage.pushScene(scenePrompt);

		} else if (exitCode == 3) {
			Stage.pushScene(sceneAbout);
		} else if (exitCode == 9) {
			avatarFromMenu = true;
			editAvatar();
		} else if (exitCode == 10) {
			signatureMissing = false;
			if (sceneSignature == null) {
				sceneSignature = new SignatureScene();
			}
			Stage.pushScene(sceneSignature);
		} else if (exitCode == 16) {
			setStatistics();
			Stage.pushScene(staticsticsScene);
		} else if (exitCode == 19) {
			// Always builds a new local leaderboard scene, which replaces any earlier one.
			sceneLeaderboard = new LeaderboardScene(0);
			Stage.pushScene(sceneLeaderboard);
		} else if (exitCode == 20) {

			// Codes 20 and 21 share one global leaderboard scene and differ only in the friends
			// filter. When not logged in they show prompt type 21, whose accept path opens login
			// and sets showLeaderboardsAfterLogin.
			if (sceneGlobalLB == null) {
				sceneGlobalLB = new LeaderboardScene(1);
			}
			sceneGlobalLB.setMyFriendsFilter(false);
			if (NetworkGameController.isLoggedIn()) {

				Stage.pushScene(sceneGlobalLB);
			} else {

				scenePrompt.setPromptType(21);
				scenePrompt.setConfirmText(texts.get(253), texts.get(45));
				Stage.pushScene(scenePrompt);
			}
		} else if (exitCode == 21) {

			if (sceneGlobalLB == null) {
				sceneGlobalLB = new LeaderboardScene(1);
			}

			sceneGlobalLB.setMyFriendsFilter(true);
			
			if (NetworkGameController.isLoggedIn()) {

				Stage.pushScene(sceneGlobalLB);
			} else {

				scenePrompt.setPromptType(21);
				scenePrompt.setConfirmText(texts.get(254), texts.get(45));
				Stage.pushScene(scenePrompt);
			}
		} else if (exitCode == 12) {
			if (sceneTrophy == null) {
				sceneTrophy = new TrophyScene();
			}
			sceneTrophy.loadTrophies();
			Stage.pushScene(sceneTrophy);
		} else if (23 == exitCode) {
			// Game mode 3 is one of the two modes, with 5, for which tickGameLogic updates
			// multiplayerController.
			GameScene.gameMode = 3;
			if (sceneLogin == null) {
				createCyroNia();
			} else {
				sceneLogin.reset();
			}
			Stage.pushScene(sceneLogin);

		} else if (24 == exitCode) {
			if (sceneCreateGame == null) {
				sceneCreateGame = new CreateGameScene();
			}

			Stage.setScene(sceneCreateGame);

		} else if (25 == exitCode) {
			if (sceneJoinGame == null) {
				sceneJoinGame = new JoinGameScene();
			}

			Stage.setScene(sceneJoinGame);

		} else if (31 == exitCode) {
			if (sceneFriendsList == null) {
				sceneFriendsList = new FriendsListScene();

			}
			sceneFriendsList.setListType(0);
			Stage.pushScene(sceneFriendsList);

		} else if (26 == exitCode) {

			scenePrompt.setConfirmText(texts.get(333), texts.get(373));
			scenePrompt.setPromptType(15);
			Stage.pushScene(scenePrompt);

		} else if (29 == exitCode) {

			// Local multiplayer uses game mode 5, four lobby slots and a local controller set up
			// before the join scene is pushed.
			GameScene.gameMode = 5;
			NetworkConfig.LOBBY_SLOTS = 4;

			NetworkGameController.initLocal(null);

			if (sceneJoinGame == null) {
				sceneJoinGame = new JoinGameScene();
			}
			Stage.pushScene(sceneJoinGame);

		} else if (30 == exitCode) {
			NetworkGameController
					.sendJoinOrCreateRandomGame();

		} else if (32 == exitCode) {
			sceneInfo.setConfirmText(texts.get(418), "");
			sceneInfo.setPromptType(10);
			Stage.pushScene(sceneInfo);
			// The flag is cleared once its message has been queued, so the message is shown once
			// per setting.
			puzzlePoolEmpty = false;
		}

	}

	/**
	 * Exit code 1 resumes: it restores the sounds and the master volume that onSystemEvent event 1
	 * set to 0, pops the pause scene and clears the multiplayer pause flag. Codes 4 to 6 show help
	 * texts, code 2 asks whether to quit the game (prompt type 3), and code 3 asks whether to exit
	 * the application.
	 */
	private void exitScenePause(int exitCode) {

		if (exitCode == 1) {
			Resources.resumeAllPausedSounds();

			Resources.setMasterVolume(1.0f);

			Stage.popScene();
			if (GameScene.isGameMultiplayer()) {
				pauseInMultiplayer = false;
			}
		} else if (exitCode == 6
				|| exitCode == 5
				|| exitCode == 4) {
			// The defaults here are the values for exit code 4; codes 6 and 5 replace both.
			int textId = 66;

			sceneTexts.setTitle(texts.get(61));

			if (exitCode == 6) {
				textId = 69;
				sceneTexts.setTitle(texts.get(63));
			} else if (exitCode == 5) {
				textId = 68;
				sceneTexts.setTitle(texts.get(62));
			}

			sceneTexts.setTexts(Control.replaceTokens(
					texts.get(textId), midletVersion), 4);
			Stage.pushScene(sceneTexts);

		} else if (exitCode == 2) {
			scenePrompt.setPromptType(3);
			if (GameScene.isGameMultiplayer()) {
				scenePrompt.setConfirmText(texts.get(164), texts.get(8));
			} else {
				scenePrompt.setConfirmText(texts.get(163), texts.get(8));
			}
			Stage.pushScene(scenePrompt);
		} else if (exitCode == 3) {
			// Game mode 4 uses prompt type 1, which only ends the application. Other modes use
			// type 8, which first saves the unfinished game.
			int promptType = 8;
			if (GameScene.gameMode == 4) {
				promptType = 1;
			}

			scenePrompt.setPromptType(promptType);

			String message = texts.get(72);

			if (GameScene.gameMode == 4) {
				message = texts.get(73);
			}

			scenePrompt.setConfirmText(message, texts.get(8));
			Stage.pushScene(scenePrompt);
		}
	}

	/**
	 * Handles exits from scenePrompt, mainly by prompt type and then by exit code; exit code 1 is
	 * the accept answer in most types. Several types are answered by popping, and the ones that
	 * leave a game tear it down in a fixed order. Type 18 ignores the exit code, because it is
	 * created and terminated at once by the About exit in tickGameLogic.
	 */
	private void exitScenePrompt(int exitCode) {

		int promptType = scenePrompt.getPromptType();

		// Type 0 records the audio choice, with 1 turning audio on and 2 turning it off, then
		// plays audio 9 and shows the main menu.
		if (promptType == 0) {
			if (exitCode == 1) {
				Resources.enableAudio(true);
			} else if (exitCode == 2) {
				Resources.enableAudio(false);
			}
			if (sceneMainMenu == null) {
				sceneMainMenu = new MainMenuScene();
			}

			Resources.playAudio(9);
			Stage.setScene(sceneMainMenu);

		} else if (promptType == 1) {
			if (exitCode == 1) {
				applicationState = APPLICATION_STATE_ENDING;
			} else if (exitCode == 2) {
				Stage.popScene();
			}
		} else if (promptType == 21) {
			// Replaces this prompt with the login scene and remembers to open the global
			// leaderboard once handleNetworkEvent case 1 reports the login.
			if (exitCode == 1) {
						
					Stage.popScene();
					if (sceneLogin == null)
						createCyroNia();
					Stage.pushScene(sceneLogin);		
			
				showLeaderboardsAfterLogin = true;
			
			} else if (exitCode == 2) {
				
				Stage.popScene();
			}
		} else if (promptType == 8) {
			// Saves the unfinished game before the application is ended.
			if (exitCode == 1) {
				sceneGame.saveGameNotFinishQuestion();
				isGameRunning = false;
				applicationState = APPLICATION_STATE_ENDING;
			} else if (exitCode == 2) {
				Stage.popScene();
			}
		} else if (promptType == 2) {
			// Accepting type 2 clears all player data: avatar, signature, the data in store 7,
			// achievements, the local leaderboard and both save slots.
			if (exitCode == 1) {
				savedAvatarExists = false;
				// remove saved signature
				SignatureScene.resetSignature();
				sceneAvatarEdit = null;
				dataPersistenceDeleteFromStore(7);
				PlayerAchievements.setDefaultData(this);

				if (sceneLeaderboard == null) {
					sceneLeaderboard = new LeaderboardScene(0);
				}
				sceneLeaderboard.setDefaultData();

				// Slots 1 and 2 inclusive are reset to their defaults, so the loop runs twice.
				for (int slot = 1; slot <= 2; slot++) {

					PersistenceMemory pmem = PersistenceMemory
							.getInstance(slot);
					pmem.saveDefault();
				}
			}
			Stage.popScene();

		} else if (promptType == 9) {
			if (exitCode == 1) {
				// Replaces the achievement list with an empty Vector with capacity 5 before a new
				// game menu opens.
				PlayerAchievements.obtainedAchievements = new Vector(5);
				Stage.popScene();
				sceneMainMenu.showNewGameMenu();

			} else {
				Stage.popScene();
			}

		} else if (promptType == 11) {
			// Accepting drops the saved avatar and runs the signature and avatar steps with target
			// 9; declining shows the new-game menu.
			if (exitCode == 1) {
				avatarFromMenu = false;
				savedAvatarExists = false;
				Stage.popScene();
				getSignatureBeforeGameLoading(9);

			} else if (exitCode == 2) {
				sceneMainMenu.showNewGameMenu();
				Stage.setScene(sceneMainMenu);
			}

		} else if (promptType == 10) {
			if (exitCode == 2) {
				Stage.popScene();
			}

		} else if (promptType == 20) {
			if (exitCode == 2) {
				NetworkGameController.backIsTyped = true;
			}
		} else if (promptType == 14) {
			// Rebuilds the local controller when leaving in local multiplayer, so the next local
			// session starts from a new controller.
			if (exitCode == 2) {
				if (NetworkGameController
						.isInLocalMultiplayer()) {
					NetworkGameController.smNetworkController = null;
					NetworkGameController
							.initLocal(null);
				}
				Stage.popScene();
			}

		} else if (promptType == 3) {
			// Quitting a running game follows a fixed order: stop channel 1 and restore volume,
			// leave a network game, save the unfinished game, point the load scene back at the
			// menu, then deallocate and release the game and pause scenes.
			if (exitCode == 1) {

				Resources.StopChannel(1);
				Resources.setMasterVolume(1.0f);

				if (GameScene.isGameMultiplayer()) {
					pauseInMultiplayer = false;
				}

				if (GameScene.isGameMultiplayer()) {
					NetworkGameController.sendLeaveGame();
					NetworkGameController.backIsTyped = true;
				}
				isGameRunning = false;
				sceneGame.saveGameNotFinishQuestion();

				sceneLoad.setLoadState(0);
				sceneLoad.setUnloadState(2);

				// Comes after saveGameNotFinishQuestion, because that call goes through sceneGame,
				// which is set to null next.
				sceneGame.deallocate();
				sceneGame = null;

				scenePause = null;

				Stage.setScene(sceneLoad);
			} else {
				Stage.popScene();
			}

		} else if (promptType == 5) {
			if (exitCode == 2) {
				applicationState = APPLICATION_STATE_ENDING;
			}
		} else if (promptType == 6) {
			if (exitCode == 1) {
				if (sceneMainMenu == null) {
					sceneMainMenu = new MainMenuScene();
				}
				Stage.setScene(sceneMainMenu);
			} else {
				Stage.popScene();
			}

		} else if (promptType == 7) {
			if (exitCode == 1) {
				Stage.popScene();

			} else {
				Stage.popScene();
			}
		} else if (promptType == 12) {
			// Accepting publishes the obtained achievements as a JSON-like post, then shows prompt
			// type 10 with text 271.
			if (exitCode == 1) {
				Stage.popScene();
			
				// The name part uses text 267 when any achievement was obtained and text 269
				// otherwise, followed by text 264; the description then starts with text 263.
				String achievement = (PlayerAchievements.obtainedAchievements
						.size() > 0 ? "{\"name\":\"" + texts.get(267)
						: "{\"name\":\"" + texts.get(269))
						+ texts.get(264)
						+ "\",\"description\":\"";

				achievement += texts.get(263);

				// Each name is text (achievement id + 192) in single quotes, with ", " between
				// names and " " after the last. For ids 3 and 5 this gives "'<text 195>', '<text
				// 197>' " followed by text 270, since more than one was obtained; a single
				// achievement is followed by text 268.
				for (int i = 0; i < PlayerAchievements.obtainedAchievements
						.size(); i++) {

					achievement = achievement
							+ "'"
							+ texts
									.get(((Integer) PlayerAchievements.obtainedAchievements
											.elementAt(i)).intValue()
											+ 192)
							+ "'";
					if (i + 1 != PlayerAchievements.obtainedAchievements.size()) {
						achievement = achievement + ", ";
					} else {
						achievement = achievement + " ";
					}
				}
				if (PlayerAchievements.obtainedAchievements.size() > 1) {
					achievement = achievement + texts.get(270) + ".";
				} else {
					achievement = achievement + texts.get(268) + ".";
				}
				achievement = achievement + "\"}";

				PlatformInterface.FBPublishPost(achievement);

				scenePrompt.setPromptType(10);
				scenePrompt.setConfirmText(texts.get(271), "");
				Stage.pushScene(scenePrompt);
			} else if (exitCode == 2) {
				
				Stage.popScene();
			}
		} else if (promptType == 15) {
			if (exitCode == 1) {
				NetworkGameController.logOut();
				sceneMainMenu.setMainMenu();
				Stage.popScene();
			} else {
				Stage.popScene();
			}
		} else if (promptType == 16) {
			// Accepting sends the friend removal and keeps the prompt open as type 13 with text
			// 348.
			if (exitCode == 1) {
				NetworkGameController
						.sendRemoveFriend(sceneFriendsList.selectedFriend.name);

				scenePrompt.setConfirmText(texts.get(348), texts.get(251));
				scenePrompt.setPromptType(13);
				Stage.pushScene(scenePrompt);
			} else {
				Stage.popScene();
			}
		} else if (promptType == 18) {
			
			// Shows an activity indicator while the prompt is replaced by a text scene with text
			// 240 and title 238.
			PlatformInterface.ShowActivityIndicator(0.0f);
		
			sceneTexts.setTexts(texts.get(240), 4);
			sceneTexts.setTitle(texts.get(238));
			sceneTexts.setScreenTitle(texts.get(238));
			Stage.replaceScene(sceneTexts);
			
			PlatformInterface.HideActivityIndicator();
			
		} else if (promptType == 19) {
			// Type 19 is pushed by handlePlayerLeftGame when the game cannot go on. Any exit code
			// leaves the network game and unloads to the menu, with a null check because the game
			// may already be released.
			isGameRunning = false;
			NetworkGameController.sendLeaveGame();
			NetworkGameController.backIsTyped = true;
			sceneLoad.setLoadState(0);
			sceneLoad.setUnloadState(2);

			if (sceneGame != null)
				sceneGame.deallocate();

			sceneGame = null;

			scenePause = null;

			Stage.setScene(sceneLoad);

		} else if (promptType == 24) {
			if (exitCode == 1) {
				// A friend flag of 0 sends the wait request with 1 and any other flag sends 0. The
				// flag itself changes only in handleSetWaitForFriendOK.
				if (sceneFriendsList.selectedFriend.flag == 0) {
					NetworkGameController.sendWaitForFriend(
							sceneFriendsList.selectedFriend.name, 1, 0);
				} else {
					NetworkGameController.sendWaitForFriend(
							sceneFriendsList.selectedFriend.name, 0, 0);
				}
				scenePrompt.setConfirmText(texts.get(412), texts.get(411));
				scenePrompt.setPromptType(13);
				// The prompt stays current as type 13 with new texts; showNotify refreshes it
				// instead of pushing it again.
				scenePrompt.showNotify();

			} else {
				Stage.popScene();
			}
		} else if (promptType == 13 && exitCode == 3) {
			handleConnectionTimeOut();
		}

	}

	/**
	 * Records the load target for exitSceneAvatarEdit. Without a signature it pushes the signature
	 * scene and sets signatureMissing, so the signature exit goes on to avatar editing when no
	 * avatar is saved. With a signature it edits the avatar at once.
	 */
	private void getSignatureBeforeGameLoading(int afterStateLoading) {
		stateAfterSignatureEdited = afterStateLoading;
		if (SignatureScene.signaturePointsX == null) {
			signatureMissing=true;

			if (sceneSignature == null) {
				sceneSignature = new SignatureScene();
			}
			Stage.pushScene(sceneSignature);

		} else {
			avatarFromMenu = false;
			editAvatar();
		}
	}

	/**
	 * Puts the static fields listed here back to their declared starting values. Because they are
	 * static, they otherwise keep their values across construction of a new canvas, so any new
	 * static state needs a matching line here.
	 */
	public static void globalStaticReset() {

		JeopardyCanvas.instance = null;
		JeopardyCanvas.rect = new Rect();

		JeopardyCanvas.texts = null;
		JeopardyCanvas.applicationState = JeopardyCanvas.APPLICATION_STATE_START;
		JeopardyCanvas.applicationAfterState = 0;

		JeopardyCanvas.canvasWidth = 0;
		JeopardyCanvas.canvasWidthHalf = 0;
		JeopardyCanvas.canvasWidthThird = 0;
		JeopardyCanvas.canvasWidthQuarter = 0;
		JeopardyCanvas.canvasHeight = 0;
		JeopardyCanvas.canvasHeightHalf = 0;
		JeopardyCanvas.canvasHeightThird = 0;
		JeopardyCanvas.canvasHeightQuarter = 0;
		JeopardyCanvas.loadInitialState = 0;
		JeopardyCanvas.loadGameState = 0;
		JeopardyCanvas.loadMenuState = 0;
		JeopardyCanvas.keyRepeatTimer = 0;
		JeopardyCanvas.menuAudioLoaded = false;
		JeopardyCanvas.gameAudioLoaded = false;
		JeopardyCanvas.introPlaying = false;
		JeopardyCanvas.introPlayingTimer = 0;
		JeopardyCanvas.soundOn = false;
		JeopardyCanvas.progressBarBounds = null;
		JeopardyCanvas.gamePaused = false;

		multiplayerController = null;
		sceneMainMenu = null;
		sceneGame = null;
		sceneLoad = null;
		sceneSplash = null;
		scenePrompt = null;
		sceneInfo = null;
		sceneAvatarEdit = null;
		sceneShopPreview = null;
		sceneSignature = null;
		sceneTexts = null;

		sceneLeaderboard = null;
		sceneGlobalLB = null;

		sceneAbout = null;
		sceneTrophy = null;
		scenePause = null;

		staticsticsScene = null;

		sceneShop = null;
		sceneRegister = null;
		sceneLogin = null;
		sceneForgotPass = null;
		sceneCreateGame = null;
		sceneJoinGame = null;
		sceneLobby = null;
		sceneSubmitScores = null;
		sceneFriendsList = null;
		sceneAddFriend = null;

		msElapsed = 0;

		networkCallScene = null;
		midletVersion = null;
		downloadPackUrl = null;

		currentPersonalRecords = 0;
		userNameArray = null;
		scoreArray = null;

		// Matches the field's initializer, which starts as true rather than false.
		savedAvatarExists = true;

		nextGameDataOffset = 0;
		contentPackNumber = 0;
		cotdExpiration = 0;

		mTickTimer = 0;
		mPaintTimer = 0;
		mFpsTimer = 0;
		mTickElapsed = 0;
		mPaintElapsed = 0;
		mFpsElapsed = 0;

		playingMovie=false;
		
		signatureMissing=false;
		stateAfterSignatureEdited=0;

		smNetworkGameAfterLoading = false;
		smNetworkGameJoinAfterLoading = false;
		showLeaderboardsAfterLogin = false;
		
		notif = null;
		uploadingLeaderboards = 0;
		isGameRunning = false;
		pauseInMultiplayer = false;
		puzzlePoolEmpty = false;

		isNativeObjWindowShown = false;
		JeopardyCanvas.mGraphics = null;
		firstLaunch = false;

		shiftKeyStatus = 0;

		// These shift constants are not final, so they are assigned again along with the other
		// statics.
		KEY_SHIFT_OFF = 0;
		KEY_SHIFT_ONCE = 1;
		KEY_SHIFT_PERNAMENT = 2;

		keyTypedUp = false;
		keyTypedDown = false;
		keyTypedLeft = false;
		keyTypedRight = false;

		keyTypedOK = false;
		keyTypedSKSelect = false;
		keyTypedSKCancel = false;
		keyTypedClear = false;

		keyReleasedUp = false;
		keyReleasedDown = false;
		keyReleasedLeft = false;
		keyReleasedRight = false;

		keyReleasedOK = false;

		keyPressedUp = false;
		keyPressedDown = false;
		keyPressedLeft = false;
		keyPressedRight = false;
		keyPressedOK = false;
		keyPressedSKSelect = false;
		keyPressedSKCancel = false;

		keyTypedAnywhere = false;
		keyReleasedAnywhere = false;
		keyPressedAnywhere = false;
		keyTypedStar = false;
		
		networkListener=null;

	}

	private boolean isInGamePopupState() {
		if (Stage.getCurrentScene() instanceof PromptScene) {
			PromptScene popupScene = (PromptScene) Stage.getCurrentScene();

			int val = popupScene.getPromptType();

			// Types 19 and 3 are the prompts shown while leaving a game, so exitSceneInfo treats
			// them as being inside a game.
			if (val == 19 || val == 3)
				return true;
		}

		return false;
	}

	private void load3dAvatarsTextures() {
	}

	/**
	 * Function to pad a string with spaces at the end until it reaches the given length
	 * 
	 * @param str
	 *            the string to pad
	 * @param length
	 *            the length that it needs to be at
	 * @return the padded string
	 */
	public static String padLength(String str, int length) {
		// Appends one space per pass until the length is reached; a string already at or above the
		// length comes back unchanged. For example, "Ann" with length 8 becomes "Ann" followed by
		// five spaces.
		while (str.length() < length) {
			str = str + " ";
		}
		return str;
	}

	/**
	 * Replaces any earlier listener, because networkTransferComplete forwards to only one.
	 */
	public static void setNetworkListener(NetworkListener n) {
		networkListener = n;
	}

	/**
	 * Fills seven fixed rows in order: total earnings, versus record, best versus game, best solo
	 * game, and correct over total for normal clues, daily doubles and final rounds. Money rows go
	 * through Utils.getFormattedDollarAmount, and ratios read like "3 / 5" for 3 wins in 5 versus
	 * games.
	 */
	private void setStatistics() {
		staticsticsScene.names = new String[7];
		staticsticsScene.values = new String[7];

		staticsticsScene.names[0] = texts.get(83);
		staticsticsScene.values[0] = Utils
				.getFormattedDollarAmount(TrophyScene.totalEarnings);

		staticsticsScene.names[1] = texts.get(84);
		staticsticsScene.values[1] = new String(TrophyScene.vsRecordWon
				+ " / " + TrophyScene.vsRecordTotal);

		staticsticsScene.names[2] = texts.get(85);
		staticsticsScene.values[2] = Utils
				.getFormattedDollarAmount(TrophyScene.bestVsGame);

		staticsticsScene.names[3] = texts.get(86);
		staticsticsScene.values[3] = Utils
				.getFormattedDollarAmount(TrophyScene.bestSoloGame);

		staticsticsScene.names[4] = texts.get(87);
		staticsticsScene.values[4] = new String(TrophyScene.normalCluesCorrect
				+ " / " + TrophyScene.normalCluesTotal);

		staticsticsScene.names[5] = texts.get(88);
		staticsticsScene.values[5] = new String(TrophyScene.dailyDoubleCorrect
				+ " / " + TrophyScene.dailyDoubleTotal);

		staticsticsScene.names[6] = texts.get(89);
		staticsticsScene.values[6] = new String(TrophyScene.finalJeopardyCorrect
				+ " / " + TrophyScene.finalJeopardyTotal);

		staticsticsScene.updateStatistics();
	}

	/**
	 * Cancel and success both just pop the top scene.
	 */
	@Override
	public void OnFacebookDialogCancel() {

		Stage.popScene();

	}

	/**
	 * Pops the top scene and shows prompt type 10 with text 266.
	 */
	@Override
	public void OnFacebookDialogError() {

		Stage.popScene();
		System.out.println("Facebook Error");

		scenePrompt.setPromptType(10);
		scenePrompt.setConfirmText(texts.get(266), "");
		Stage.pushScene(scenePrompt);
	}

	@Override
	public void OnFacebookDialogSucceed() {

		Stage.popScene();

	}

	/**
	 * Publishes a post with a null body once login completes.
	 */
	@Override
	public void OnFacebookLogin() {
		PlatformInterface.FBPublishPost(null);
	}

	@Override
	public void OnFacebookLogout() {
	}

	/**
	 * While fewer than MAX_PERSONAL_SCORE_RECORDS entries exist, the new entry is appended
	 * unchanged. After that, the first lowest score is found and replaced when the new score is at
	 * least that score, and only then is the name padded to 8 characters. Store 3 is saved in
	 * every case. For example, with a full table whose lowest score is 20 at index 1, a score of
	 * 20 replaces index 1.
	 */
	public void addToHighScore(String name, int score) {
		int replaceIndex = 0;
		if (currentPersonalRecords < MAX_PERSONAL_SCORE_RECORDS) {
			userNameArray[currentPersonalRecords] = name;
			scoreArray[currentPersonalRecords] = score;
			currentPersonalRecords++;
		} else {
			// replace the lowest record if the new score beats it
			int lowestScore = Integer.MAX_VALUE;
			for (int i = 0; i < MAX_PERSONAL_SCORE_RECORDS; i++) {
				if (scoreArray[i] < lowestScore) {
					lowestScore = scoreArray[i];
					replaceIndex = i;
				}
			}
			if (score >= lowestScore) {
				userNameArray[replaceIndex] = padLength(name, 8);
				scoreArray[replaceIndex] = score;
			}
		}
		PersistenceMemory.getInstance(3).save();
		System.out.println("persistant memory has been saved");
	}

	/**
	 * Builds new login, register, create, join and forgot-password scenes on every call, which
	 * replaces existing ones; callers check sceneLogin for null first.
	 */
	public void createCyroNia() {
		sceneLogin = new LoginScene();
		sceneRegister = new RegisterScene();
		sceneCreateGame = new CreateGameScene();
		sceneJoinGame = new JoinGameScene();
		sceneForgotPass = new ForgotPasswordScene();
	}

	/**
	 * Acts only when the active controller is a NetworkServiceController. During a game it unloads
	 * to the menu without a message; otherwise it resets the main menu and shows info prompt 10
	 * with text 300. Either way the controller is dropped.
	 */
	public void handleConnectionTimeOut() {
		if (NetworkGameController.smNetworkController != null
				&& NetworkGameController.smNetworkController instanceof NetworkServiceController) {
			if (isGameRunning) {
				isGameRunning = false;
				NetworkGameController.smNetworkController = null;
				sceneLoad.setLoadState(0);
				sceneLoad.setUnloadState(2);

				if (sceneGame != null)
					sceneGame.deallocate();

				sceneGame = null;
				scenePause = null;
				Stage.setScene(sceneLoad);
			} else {
				NetworkGameController.smNetworkController = null;
				if (sceneMainMenu == null) {
					sceneMainMenu = new MainMenuScene();
				} else {
					sceneMainMenu.setMainMenu();
				}
				Stage.setScene(sceneMainMenu);
				sceneInfo.setPromptType(10);
				sceneInfo.setConfirmText(texts.get(300), "");
				Stage.pushScene(sceneInfo);
			}
		}
	}

	/**
	 * Sets the main menu directly and shows text 435 as a type 10 prompt through showMessage.
	 */
	public void handleHostKikedOutFromLobby() {
		Stage.setScene(sceneMainMenu);
		showMessage(texts.get(435));
	}

	/**
	 * Reacts to controller events. Event 1 handles a completed login and then sends any scores
	 * queued while offline, events 8 and 12 open the lobby, event 10 pops, event 20 returns to the
	 * menu and login with text 278, and events 5 and 9 are ignored. Other events are only logged.
	 */
	public void handleNetworkEvent(int event) {
		switch (event) {
		// After login: when started from afterSplash it only pops the login scene; when a
		// leaderboard was requested it pops two scenes and opens the global one. Otherwise, unless
		// the info prompt is on top, it either closes the auto-login scene or moves to the
		// multiplayer menu.
		case 1: {
			if (smNetworkGameAfterLoading) {
				Stage.popScene();
			} else if (showLeaderboardsAfterLogin) {
				showLeaderboardsAfterLogin = false;
				Stage.popScene();
				Stage.popScene();
				if (sceneGlobalLB == null) {
					sceneGlobalLB = new LeaderboardScene(1);
				}
				Stage.pushScene(sceneGlobalLB);
			} else if (!Stage.getCurrentScene().equals(sceneInfo)) {
				if (NetworkGameController.smAutoLoggingIn) {
					Stage.popScene();
					NetworkGameController.smAutoLoggingIn = false;
				} else {
					Stage.setSceneForce(sceneMainMenu);
					sceneMainMenu.goToMultiplayer();
				}
			}
			Stage.update(1);

			// upload the scores collected while offline
			LeaderboardScene.loadLeaderboardsToUpload();
			// The queue is read from storage, sent as one leaderboard 0 entry when positive, and
			// then reset. For example, offline scores of 300 and 200 go out as a single 500.
			boolean scoresQueued;
			if (LeaderboardScene.toUploadTotal > 0) {
				NetworkGameController.addLeaderboard(0, LeaderboardScene.toUploadTotal);
				scoresQueued = true;
			} else {
				scoresQueued = false;
			}
			System.out.println(" ---------- SCORES TO UPLOAD: " + LeaderboardScene.toUploadTotal);
			if (scoresQueued) {
				sceneInfo.setPromptType(13);
				sceneInfo.setConfirmText(texts.get(354), texts.get(45));
				Stage.pushScene(sceneInfo);
				LeaderboardScene.resetLeaderboardToUpload();
			}
			break;
		}
		case 5:
		case 9:
			break;
		case 8:
			if (sceneLobby == null) {
				sceneLobby = new LobbyScene();
			}
			Stage.setSceneForce(sceneLobby);
			break;
		case 10:
			Stage.popScene();
			break;
		case 12:
			if (sceneLobby == null) {
				sceneLobby = new LobbyScene();
			}
			Stage.setSceneForce(sceneLobby);
			break;
		case 20:
			Stage.setSceneForce(sceneMainMenu);
			if (sceneLogin == null)
				createCyroNia();
			sceneLogin.reset();
			Stage.pushScene(sceneLogin);
			showMessage(texts.get(278));
			Stage.logStack();
			break;
		default:
			System.out.println(" ***************** hanadleNetworkEvent: event: " + event + "  not handled ************");
			break;
		}
	}

	/**
	 * The invitation text is the inviter's name followed by text 323. Logged-in players get type
	 * 17, which exitSceneInfo turns into accept or decline, and others get type 23, which only
	 * closes.
	 */
	public void handleOfflineInviteNotification(String inviterName) {
		String message = inviterName + texts.get(323);
		if (NetworkGameController.isLoggedIn()) {
			showInfoPopup(message, 17);
		} else {
			showInfoPopup(message, 23);
		}
	}

	/**
	 * During a game, a player leaving matters only when sceneGame says the game cannot continue.
	 * It then stops the game and shows prompt type 19, whose text depends on whether the leaver is
	 * this user, the host or another player. Outside a game, only a host leaving has an effect: it
	 * leaves the game and returns to the menu with a message.
	 */
	public void handlePlayerLeftGame(String playerName, boolean hostLeft) {
		Stage.getCurrentScene();
		if (isGameRunning) {
			if (!sceneGame.checkIfPlayerCanLeaveGame(playerName)) {
				isGameRunning = false;
				scenePrompt.setPromptType(19);
				// compareTo returning 0 means the leaver's name equals this player's username.
				if (playerName.compareTo(NetworkGameController.smNetworkController.getUsername()) == 0) {
					scenePrompt.setConfirmText(texts.get(300), "");
				} else if (hostLeft) {
					scenePrompt.setConfirmText(texts.get(302), "");
				} else {
					scenePrompt.setConfirmText(texts.get(301), "");
				}
				Stage.pushScene(scenePrompt);
			}
		} else if (hostLeft) {
			NetworkGameController.sendLeaveGame();
			if (sceneMainMenu == null) {
				sceneMainMenu = new MainMenuScene();
			}
			Stage.setSceneForce(sceneMainMenu);
			scenePrompt.setConfirmText(texts.get(303), "");
			scenePrompt.setPromptType(10);
			Stage.pushScene(scenePrompt);
		}
	}

	/**
	 * Pops the wait prompt and flips the friend flag between 0 and 1, matching the request that
	 * prompt type 24 sent.
	 */
	public void handleSetWaitForFriendOK() {
		Stage.popScene();
		if (sceneFriendsList.selectedFriend.flag == 1) {
			sceneFriendsList.selectedFriend.flag = 0;
		} else {
			sceneFriendsList.selectedFriend.flag = 1;
		}
	}

	/**
	 * onSystemEvent calls this for events 0 and 3. It returns applicationState to START, so the
	 * next tick rebuilds the splash and load scenes.
	 */
	void initStaticGlobals() {
		applicationState = APPLICATION_STATE_START;
		applicationAfterState = applicationState;
		loadInitialState = 0;
		loadGameState = 0;
		loadMenuState = 0;
		keyRepeatTimer = 0;
		menuAudioLoaded = false;
		gameAudioLoaded = false;
		introPlaying = false;
		introPlayingTimer = 0;
		soundOn = Resources.audioEnabled;
		playingMovie = false;
		// Allocated as 5 ints here, while globalStaticReset sets it to null.
		progressBarBounds = new int[5];
		Utils.initStaticGlobals();
		Avatar.initStaticGlobals();
		Puzzle.initStaticGlobals();
		// Seeds the timers with the current time, so the first tick's mFpsElapsed is a short
		// interval rather than the full epoch time in milliseconds.
		mTickTimer = System.currentTimeMillis();
		mPaintTimer = System.currentTimeMillis();
		mFpsTimer = System.currentTimeMillis();
		signatureMissing = false;
		PlatformInterface.Init();
		showLeaderboardsAfterLogin = false;
	}

	public void populateCalendar() {
	}

	public boolean qualifiedToAddToLocalLB(int earnings, int score) {

		if (sceneLeaderboard == null)
			sceneLeaderboard = new LeaderboardScene(0);

		if (sceneLeaderboard.canBeAddToLeaderboard(earnings,score)) {

			return true;

		}

		return false;
	}

	public void readKeyInput() {
		// The first block of each key assigns its flags outright. The later blocks only OR in
		// alternate key codes, so that block must come first or last tick's value would stay set.
		JeopardyCanvas.keyTypedUp 		= keyIsTyped((byte) 1);
		JeopardyCanvas.keyTypedDown 	= keyIsTyped((byte) 6);
		JeopardyCanvas.keyTypedLeft 	= keyIsTyped((byte) 2);
		JeopardyCanvas.keyTypedRight 	= keyIsTyped((byte) 5);

		JeopardyCanvas.keyReleasedUp 	= keyIsReleased((byte) 1);
		JeopardyCanvas.keyReleasedDown 	= keyIsReleased((byte) 6);
		JeopardyCanvas.keyReleasedLeft 	= keyIsReleased((byte) 2);
		JeopardyCanvas.keyReleasedRight	= keyIsReleased((byte) 5);

		JeopardyCanvas.keyPressedUp 	= keyIsPressed((byte) 1);
		JeopardyCanvas.keyPressedDown 	= keyIsPressed((byte) 6);
		JeopardyCanvas.keyPressedLeft 	= keyIsPressed((byte) 2);
		JeopardyCanvas.keyPressedRight 	= keyIsPressed((byte) 5);

		JeopardyCanvas.keyTypedUp 		|= keyIsTyped((byte) 18);
		JeopardyCanvas.keyTypedDown 	|= keyIsTyped((byte) 24);
		JeopardyCanvas.keyTypedLeft 	|= keyIsTyped((byte) 20);
		JeopardyCanvas.keyTypedRight 	|= keyIsTyped((byte) 22);

		JeopardyCanvas.keyReleasedUp 	|= keyIsReleased((byte) 18);
		JeopardyCanvas.keyReleasedDown	|= keyIsReleased((byte) 24);
		JeopardyCanvas.keyReleasedLeft 	|= keyIsReleased((byte) 20);
		JeopardyCanvas.keyReleasedRight |= keyIsReleased((byte) 22);

		JeopardyCanvas.keyPressedUp 	|= keyIsPressed((byte) 18);
		JeopardyCanvas.keyPressedDown	|= keyIsPressed((byte) 24);
		JeopardyCanvas.keyPressedLeft 	|= keyIsPressed((byte) 20);
		JeopardyCanvas.keyPressedRight 	|= keyIsPressed((byte) 22);

		JeopardyCanvas.keyTypedDown 	|= keyIsTyped((byte) 31);
		JeopardyCanvas.keyPressedDown 	|= keyIsPressed((byte) 31);
		JeopardyCanvas.keyReleasedDown	|= keyIsReleased((byte) 31);

		JeopardyCanvas.keyTypedUp 		|= keyIsTyped((byte) 30);
		JeopardyCanvas.keyPressedUp 	|= keyIsPressed((byte) 30);
		JeopardyCanvas.keyReleasedUp 	|= keyIsReleased((byte) 30);

		JeopardyCanvas.keyTypedLeft 	|= keyIsTyped((byte) 32);
		JeopardyCanvas.keyPressedLeft 	|= keyIsPressed((byte) 32);
		JeopardyCanvas.keyReleasedLeft 	|= keyIsReleased((byte) 32);

		JeopardyCanvas.keyTypedRight 	|= keyIsTyped((byte) 33);
		JeopardyCanvas.keyPressedRight 	|= keyIsPressed((byte) 33);
		JeopardyCanvas.keyReleasedRight |= keyIsReleased((byte) 33);

		//-- OK key: selects options
		JeopardyCanvas.keyTypedOK 		= keyIsTyped((byte) 21);
		// OK and the soft keys are assigned outright on their first line, so they start fresh
		// every tick like the direction keys above.
		JeopardyCanvas.keyReleasedOK 	= keyIsReleased((byte) 21);
		JeopardyCanvas.keyPressedOK 	= keyIsPressed((byte) 21);

		JeopardyCanvas.keyTypedOK 		|= keyIsTyped((byte) 8);
		JeopardyCanvas.keyPressedOK 	|= keyIsPressed((byte) 8);
		JeopardyCanvas.keyReleasedOK 	|= keyIsReleased((byte) 8);

		//-- delete or clear options
		JeopardyCanvas.keyTypedClear =  keyIsTyped((byte) 4) 
			|| keyIsTyped((byte) 15) 
			|| keyIsTyped((byte) 42);

		// keyTypedClear, computed just above, is true when any one of key codes 4, 15 or 42 was
		// typed this tick.
		JeopardyCanvas.keyTypedSKSelect 	= keyIsTyped((byte) 27);
		JeopardyCanvas.keyTypedSKCancel 	= keyIsTyped((byte) 29);
		JeopardyCanvas.keyPressedSKSelect 	= keyIsPressed((byte) 27);
		JeopardyCanvas.keyPressedSKCancel 	= keyIsPressed((byte) 29);

		JeopardyCanvas.keyTypedStar = keyIsTyped((byte) 10); 

	}

	/**
	 * Returns 0 for every code, so keyPressed and keyReleased always pass the code on to the base
	 * class.
	 */
	public byte remapToJgKey(int keyCode) {
		return 0;
	}

	public void setCanvasSize(int width, int height) {
		canvasWidth = width;
		// Halves and quarters use right shifts and thirds use integer division. For example, a 320
		// by 480 canvas gives 160, 106 and 80 across and 240, 160 and 120 down.
		canvasWidthHalf = canvasWidth >> 1;
		canvasWidthThird = canvasWidth / 3;
		canvasWidthQuarter = canvasWidth >> 2;
		canvasHeight = height;
		canvasHeightHalf = canvasHeight >> 1;
		canvasHeightThird = canvasHeight / 3;
		canvasHeightQuarter = canvasHeight >> 2;

		Stage.setStageSize(canvasWidth, canvasHeight);
	}

	/**
	 * Uses sceneInfo, so the popup's exit is handled by exitSceneInfo with the given type.
	 */
	public void showInfoPopup(String s, int popupType) {

		sceneInfo.setPromptType(popupType);
		sceneInfo.setConfirmText(s, "");

		Stage.pushScene(sceneInfo);

	}

	public void showMessage(String s) {
		showMessage(s, 10);

	}

	public void showMessage(String s, int promptCode) {
		scenePrompt.setPromptType(promptCode);
		scenePrompt.setConfirmText(s, "");

		// When scenePrompt is already on top it is refreshed with showNotify instead of being
		// pushed a second time; only the top scene is checked.
		if (!Stage.getCurrentScene().equals(scenePrompt)) {
			Stage.pushScene(scenePrompt);
		} else {
			scenePrompt.showNotify();
		}

	}

	/**
	 * Type 13 is the prompt whose exit code 3 leads to handleConnectionTimeOut.
	 */
	public void showMessageGameStarting() {

		showMessage(texts.get(296), 13);

	}

	/**
	 * Takes the same path as a single-player start with load state 2, but skips the signature
	 * check.
	 */
	public void startMultiPlayerGame() {

		sceneLoad.setLoadState(2);
		sceneLoad.setUnloadState(0);

		sceneMainMenu = null;
		Stage.setScene(sceneLoad);

	}

	/**
	 * Runs once per frame. It updates timers, keys and the network, and then either services a
	 * global popup alone or handles pointer input and the application state machine.
	 */
	@Override
	public void tickGameLogic() {
		// update system timers
		long curTime = System.currentTimeMillis();
		// mFpsTimer keeps the previous tick's start, while mTickTimer is reset so that
		// mTickElapsed at the end measures only this tick.
		mFpsElapsed = (int) (curTime - mFpsTimer);
		mFpsTimer = curTime;
		mTickTimer = curTime;

		// Taken from the base class frame timing, which onSystemEvent event 0 sets up with the 15
		// and 250 millisecond limits.
		msElapsed = frameTimingGetElapsedMillisSinceLastTick();

		// update key states
		keyUpdateStates();

		// Comes after the base key state update, so the flags describe this tick's input.
		readKeyInput();

		// Update network communication with server
		if (NetworkGameController.smNetworkController != null) {

			// The network is serviced before any scene logic, so scenes see replies received this
			// tick.
			NetworkGameController.smNetworkController.update();
			NetworkGameController.update(msElapsed);
		}

		// While a global popup is active, the state machine and scene dispatch are skipped
		// entirely and the popup gets the elapsed time.
		if (GlobalPopupManager.isActive()) {
			GlobalPopupManager.update(msElapsed);

			// Update pointer input events.
			if (PointerInputEventManager.isEventsEnabled()) {
				while (PointerInputEventManager.popNextEvent()) {
					// A pointer release dismisses the popup; other events are ignored.
					if (PointerInputEventManager.eventGetType() == 3) {
						// A pointer release dismisses the popup; with pointer events disabled the
						// queue is not drained at all here.
						GlobalPopupManager.dismiss();
					}
				}
			}
		} else {

			// Update pointer input events.
			while (PointerInputEventManager.popNextEvent()) {
				// The queue is drained even during the movie, so those events are dropped rather
				// than delivered afterwards.
				if(!playingMovie){
					byte type = PointerInputEventManager.eventGetType();

					int x = PointerInputEventManager.eventGetX();
					int y = PointerInputEventManager.eventGetY();

					// Types 1 and 2 report a typed event first and then pressed events until a
					// type 3 release. For example, the sequence 1, 2, 2, 3 gives typed, pressed,
					// pressed, released.
					if (type == 1 || type == 2) {
						if (pointerInputPressed) {
							Stage.handlePointerPressed(x, y);
						} else {
							Stage.handlePointerTyped(x, y);
						}
						pointerInputPressed = true;

					} else if (type == 3) {
						Stage.handlePointerReleased(x, y);
						pointerInputPressed = false;
					} else {
						pointerInputPressed = false;
					}
				}
			}

			switch (applicationState) {
			case APPLICATION_STATE_START:
				// START builds the splash and a load scene with state 4, so the first load exit
				// leads to the splash.
				sceneSplash = new SplashScreenScene();
				sceneSplash.setSplash(0);

				sceneLoad = new LoadScene();
				sceneLoad.setLoadState(4);

				Stage.setScene(sceneLoad);
				applicationState = APPLICATION_STATE_RUN;

				break;

			case APPLICATION_STATE_RUN:
				// run application logic
				Stage.update(msElapsed);

				Scene currentScene = Stage.getCurrentScene();

				// wait one tick after the intro movie before initializing
				if(initDataAfterSplash){
					// The first RUN tick after the movie returns here after Stage.update, skipping
					// dispatch and mTickElapsed; the next tick runs afterSplash.
					if(tickCounter<1){
						tickCounter++;
						
						return;
					}
					afterSplash();	
					initDataAfterSplash=false;
					tickCounter=0;
				}
				
				if (notif != null) {
					notif.update(msElapsed);
				}

				if (GameScene.gameMode == 3 || GameScene.gameMode == 5) {
					if (multiplayerController != null) {
						multiplayerController.update(msElapsed);
					}
				}

				// Identifies the finished scene with equals against each static field in turn; a
				// field that is null never matches. A finished scene that matches none of them is
				// left as it is.
				if (currentScene != null && currentScene.isFinished()) {

					// react to scene returning with exit code implemented in
					// subclass
					int exitCode = currentScene.getExitCode();
					if (currentScene.equals(sceneSplash)) {

						// The splash exit loads achievements and gives the load scene state 3 with
						// unload state 1, which leads to the scene creation and intro video branch
						// of exitSceneLoad.
						sceneLoad.setLoadState(3);
						sceneLoad.setUnloadState(1);
						sceneSplash = null;
						PlayerAchievements.loadData(this);
						Stage.setScene(sceneLoad);
					} else if (currentScene.equals(sceneAbout)) {
						if (currentScene.getExitCode() == 0) {
							Stage.popScene();

						} else if (currentScene.getExitCode() == 1) {
							// Pushes prompt type 18 and terminates it at once, so the next
							// dispatch passes it to exitScenePrompt, which swaps it for the text
							// scene.
							scenePrompt.setPromptType(18);
							scenePrompt.setConfirmText("", "");

							Stage.pushScene(scenePrompt);
							scenePrompt.terminate();

						}

					} else if (currentScene.equals(sceneLoad)) {
						exitSceneLoad(exitCode);
					} else if (currentScene.equals(sceneShop)) {
						if (exitCode == 0) {
							Stage.popScene();
						} else if (exitCode == 1) {
							sceneShopPreview
									.setPreviewPackage(sceneShop
											.getSelectedItem());
							Stage.pushScene(sceneShopPreview);
						} else if (exitCode == 11) {
							// Must run before the glossary is built, because it fills the Puzzle
							// category fields read below. The text then lists the pack name, its
							// clue count and the three category groups under texts 421 to 423.
							Puzzle.loadPackCategoriesNames(sceneShop.currentPuzzlePackName);
							String glossary = sceneShop.currentPuzzlePackName
									+ texts.get(419)
									+ Puzzle
											.getCluesCountInPack(sceneShop.currentPuzzlePackName)
									+ texts.get(420);
							glossary += "\n\n"
									+ texts.get(421)
									+ "\n";
							glossary += "\n"
									+ Puzzle.m_packNormalCategories;
							glossary += "\n\n"
									+ texts.get(422)
									+ "\n";
							glossary += "\n"
									+ Puzzle.m_packDoubleCategories;
							glossary += "\n\n"
									+ texts.get(423)
									+ "\n";
							glossary += "\n"
									+ Puzzle.m_packFinalCategories;

							sceneTexts.setTexts(glossary, 4);
							Stage.pushScene(sceneTexts);
						} else if (exitCode == 2) {

							scenePrompt.setPromptType(10);
							scenePrompt.setConfirmText(texts.get(388), null);
							Stage.pushScene(scenePrompt);
						}
					} else if (currentScene.equals(sceneShopPreview)) {
						Stage.popScene();
					} else if (currentScene.equals(scenePrompt)) {

						exitScenePrompt(exitCode);

					} else if (currentScene.equals(sceneInfo)) {

						exitSceneInfo(exitCode);

					} else if (currentScene.equals(sceneMainMenu)) {
						exitSceneMainMenu(exitCode);
					} else if (currentScene.equals(sceneTexts)) {
						Stage.popScene();

					} else if (currentScene.equals(staticsticsScene)) {
						Stage.popScene();

					} else if (currentScene.equals(sceneFriendsList)) {
						if (exitCode == 0) {
							Stage.popScene();
						} else if (exitCode == 5) {
							if (sceneAddFriend == null) {
								sceneAddFriend = new AddFriendScene();
							}

							Stage.pushScene(sceneAddFriend);

						} else if (exitCode == 6) {
							scenePrompt.setPromptType(16);

							String message = texts.get(330)
									+ sceneFriendsList.selectedFriend.name
									+ texts.get(331);

							scenePrompt.setConfirmText(message, texts.get(251));
							Stage.pushScene(scenePrompt);
						} else if (exitCode == 7) {
							NetworkGameController
									.sendInviteFriend(sceneFriendsList.selectedFriend.name);

							scenePrompt.setConfirmText(texts.get(307), texts.get(378));
							scenePrompt.setPromptType(13);
							Stage.replaceScene(scenePrompt);

						} else if (exitCode == 9) {
							String message;
							if (sceneFriendsList.selectedFriend.flag == 0) {
								message = texts.get(426);
							} else {
								message = texts.get(427);
							}
							scenePrompt.setConfirmText(message, texts.get(411));
							scenePrompt.setPromptType(24);
							Stage.pushScene(scenePrompt);

						}

					} else if (currentScene.equals(sceneAddFriend)) {
						if (exitCode == 0) {
							Stage.popScene();
						} else if (exitCode == 5) {
							scenePrompt.setPromptType(13);
							scenePrompt.setConfirmText(texts.get(347), texts.get(251));

							Stage.logStack();
							Stage.replaceScene(scenePrompt);
						}

					} else if (currentScene.equals(sceneLogin)) {
						if (exitCode == 1) {
							sceneRegister.reset();
							Stage.replaceScene(sceneRegister);
						} else if (exitCode == 10) {
							NetworkGameController
									.showForgotPasswordForm();

							Stage.pushScene(sceneForgotPass);
						} else if (exitCode == 0) {
							
							showLeaderboardsAfterLogin = false;
							Stage.popScene();
						}

					} else if (currentScene.equals(sceneForgotPass)) {
						if (exitCode == 0) {
							Stage.popScene();
						} else if (exitCode == 10) {
							scenePrompt.setPromptType(13);
							scenePrompt.setConfirmText(texts.get(338), "");
							Stage.replaceScene(scenePrompt);
						}
					} else if (currentScene.equals(sceneRegister)) {
						if (exitCode == 1) {
							sceneLogin.reset();
							Stage.replaceScene(sceneLogin);
						} else if (exitCode == 0) {
							Stage.popScene();
						}

					} else if (currentScene.equals(sceneSignature)) {
						if (exitCode == 8) {
							// Exit code 8 saves the signature to store 7, the same store the reset
							// prompt deletes; other exit codes leave stored data untouched.
							byte signatureData[] = SignatureScene
									.getAvatarNameData();

							if (signatureData != null) {
								JeopardyCanvas.instance
										.dataPersistenceSaveToStore(
												7,
												signatureData);
							}

						}

						sceneSignature = null;
						Stage.popScene();
						
						// After the pop, editing continues only when the signature was missing at
						// game start and no avatar is saved yet.
						if (signatureMissing && !savedAvatarExists) {
							sceneSignature = null;
							avatarFromMenu = false;
							editAvatar();
						}
						
					} else if (currentScene.equals(sceneSubmitScores)) {
						if (exitCode == 0) {
							Stage.popScene();
						} else if (exitCode == 3) {
							// Exit code 3 adds the game's leaderboard score under the entered name
							// to the local table and then clears the game mode.
							Stage.popScene();

							System.out
									.println("trying to add to leaderboard");
							if (sceneLeaderboard == null) {
								System.out.println("leaderboard was null");
								sceneLeaderboard = new LeaderboardScene(0);
							}
							sceneLeaderboard.addToLeaderboard(
									sceneGame.getLeaderboardScore(), 
									0,
									sceneSubmitScores.getInputText());

							GameScene.gameMode = -1;

						}

					} else if (currentScene.equals(sceneAvatarEdit)) {
						exitSceneAvatarEdit(exitCode);

					} else if (currentScene.equals(sceneLeaderboard)) {
						Stage.popScene();

					} else if (currentScene.equals(sceneGlobalLB)) {
						Stage.popScene();

					} else if (currentScene.equals(sceneTrophy)) {
						// The trophy scene is released and the stack is replaced with the main
						// menu rather than popped.
						sceneTrophy = null;
						Stage.setScene(sceneMainMenu);

					} else if (currentScene.equals(sceneGame)) {
						exitSceneGame(currentScene);

					} else if (currentScene.equals(sceneJoinGame)) {
						if (NetworkGameController
								.isInLocalMultiplayer() && GameScene.gameMode == 5) {
							// Only a local session in mode 5 drops its controller; a network
							// session keeps it.
							NetworkGameController.smNetworkController = null;

						}
						Stage.setScene(sceneMainMenu);

					} else if (currentScene.equals(sceneCreateGame)) {
						Stage.setScene(sceneMainMenu);

					} else if (currentScene.equals(sceneLobby)) {
						if (exitCode == 0) {
							if (NetworkGameController
									.isInLocalMultiplayer() && GameScene.gameMode == 5) {
								NetworkGameController.smNetworkController = null;
							}
							Stage.setScene(sceneMainMenu);
							NetworkGameController.backIsTyped = true;
						} else if (exitCode == 5) {
							if (sceneFriendsList == null) {
								sceneFriendsList = new FriendsListScene();
							}
							sceneFriendsList.setListType(1);
							Stage.pushScene(sceneFriendsList);
						}

					} else if (currentScene.equals(scenePause)) {
						exitScenePause(exitCode);
					}
				}

				break;

			case APPLICATION_STATE_ENDING:
				// Posts system event 3 on each tick spent in this state.
				postSystemEvent(3);
				break;
				
			case APPLICATION_STATE_PLAYING_MOVIE:
				// Returns to RUN and arms the delayed afterSplash call.
				applicationState = APPLICATION_STATE_RUN;
				initDataAfterSplash=true;
				break;

			default:
				break;
			}
			// Not reached when the tick returns early in the post-movie delay.
			mTickElapsed = (int) (System.currentTimeMillis() - mTickTimer);

		}

	}

	@Override
	public boolean isShown() {
	
		// Reports not shown while the platform is in background mode or a native window is open;
		// otherwise a running multiplayer game always counts as shown.
		if(PlatformInterface.backgroundMode||isNativeObjWindowShown) return false;

		if (sceneGame != null && GameScene.isGameMultiplayer()) {
			return true;
		}
		return super.isShown();
	}

	/**
	 * Key code -68 cycles shiftKeyStatus through off, once and permanent. Under once, the next key
	 * is lowered by 32 and shift turns off; under permanent, every key is lowered. In ASCII, 'a'
	 * (97) becomes 'A' (65).
	 */
	@Override
	public void keyPressed(int keyCode) {
		if (keyCode == -68) {
			shiftKeyStatus++;
			if (shiftKeyStatus > KEY_SHIFT_PERNAMENT) {
				shiftKeyStatus = KEY_SHIFT_OFF;
			}
		} else if (shiftKeyStatus == KEY_SHIFT_ONCE) {
			keyCode = keyCode - 32;
			shiftKeyStatus = KEY_SHIFT_OFF;
		} else if (shiftKeyStatus == KEY_SHIFT_PERNAMENT) {
			keyCode = keyCode - 32;
		}

		// Applied after the shift step, so a shifted code is never turned into 8 by this check.
		boolean toTranslate = (keyCode == -67);
		if (toTranslate)// -67 is translated to backspace
			keyCode = 8;

		byte jgKey = remapToJgKey(keyCode);
		if (jgKey != 0) {
			keySetPressed(jgKey);
		} else {
			super.keyPressed(keyCode);
		}

		Scene currentScene = Stage.getCurrentScene();
		if (currentScene != null) {
			// The current scene also receives the possibly shifted code after the base class has
			// handled it.
			currentScene.keyPressed(keyCode);
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		// Enter hides the keyboard
		if(keyCode==10) { 
			// Key code 10 hides the keyboard before the release is handled; releases get no shift
			// adjustment.
			onKeyboardHide();
			PlatformInterface.HideKeyboard();
		} 

		byte jgKey = remapToJgKey(keyCode);
		if (jgKey != 0) {
			keySetReleased(jgKey);
		} else {
			super.keyReleased(keyCode);
		}
	}

	public boolean keyRepeatableIsTyped(byte keyCode, int elapsedTime) {
		// A fresh type returns true and restarts the timer. A held key returns true once for every
		// KEY_REPEAT_DELAY_MS it accumulates; with 50 ms calls that is every fourth call. The
		// timer is shared by all keys.
		if (keyIsTyped(keyCode)) {
			keyRepeatTimer = 0;
			return true;
		}
		if (keyIsPressed(keyCode)) {
			keyRepeatTimer += elapsedTime;
			if (keyRepeatTimer >= KEY_REPEAT_DELAY_MS) {
				keyRepeatTimer = 0;
				return true;
			}
		}

		return false;
	}

	@Override
	public void networkTransferComplete(int rid, byte[] data) {
		// Transfers that finish while no listener is set are dropped.
		if(networkListener!=null)
			networkListener.networkTransferComplete(rid, data);
	}
	
	/**
	 * Both keyboard callbacks pass the new keyboard state to the current scene.
	 */
	@Override
	public void onKeyboardHide() {
		Stage.getCurrentScene().changeKeyboardStatus(false);
	}

	@Override
	public void onKeyboardShow() {
		Stage.getCurrentScene().changeKeyboardStatus(true);
	}

	
	/**
	 * Event 0 initialises the application, event 1 pauses and mutes it, event 2 restores volume
	 * and the scene, event 3 reinitialises and drops the network controller, event 4 resizes and
	 * event 5 resumes audio. The base class handler runs after each of them.
	 */
	@Override
	public void onSystemEvent(int event) {
		switch (event) {
		case 0:
			// Sizes the canvas and initialises the static state of the resource, painter and
			// persistence classes before the GUI defaults and initStaticGlobals use them.
			setCanvasSize(canvasGetFullWidth(), canvasGetFullHeight());
			// Call static initializers for each class.
			Resources.initStaticGlobals();
			GuiPainter.initStaticGlobals();
			PersistenceMemory.initStaticGlobals();

			if(PlatformInterface.IsPhoney()){
				
				midletVersion = "0.9.0";
				downloadPackUrl = getMIDlet().getAppProperty("PackUrl");
			}
			
			Component.setDefaultPainter(new GuiPainter(this));
			Desktop.setJgCanvas(this);
			Scrollbar.THUMB_THICKNESS = 7;
			Button.LABEL_MARGIN = 5;

			// Runs after Resources.initStaticGlobals, because it copies Resources.audioEnabled
			// into soundOn.
			initStaticGlobals();
			Resources.initAudio();

			frameTimingSetMinMillisPerTick(MIN_MILLISECONDS_PER_TICK);
			frameTimingSetMaxMillisPerTick(MAX_MILLISECONDS_PER_TICK);
			pointerInputSetEventsEnabled(true);
			PointerInputEventManager.setEventsEnabled(true);

			LeaderboardHandler.init(this, null);
			NetworkGameController.init(null);

			smNetworkGameJoinAfterLoading = false;

			break;
		case 1:
			// Pause a single player game in progress.

			if (sceneGame != null && Stage.getCurrentScene() == sceneGame
					&& !GameScene.isGameMultiplayer()
					&& sceneGame.gameState != 22
					&& sceneGame.gameState != 23) {
				// A single-player game is paused only when it is the current scene and its
				// gameState is neither 22 nor 23.
				if (scenePause == null) {
					scenePause = new PauseScene();
				}

				Stage.pushScene(scenePause);
			}

			// Volume is set to 0 here; event 2 and the pause resume path set it back to 1.
			Resources.setMasterVolume(0.0f);
			Resources.stopAudio();
			Scene s = Stage.getCurrentScene();
			if (s != null) {
				s.hideNotify();
			}

			break;
		case 2:
			// Forces a full repaint and restores volume before the current scene is told it is
			// shown again.
			canvasSetFullRepaint();

			Resources.setMasterVolume(1.0f);

			s = Stage.getCurrentScene();
			if (s != null) {
				s.showNotify();
			}

			PlatformInterface.RestoreCanvasView();
			break;
		case 3:
			initStaticGlobals();
			NetworkGameController.smNetworkController = null;
			break;
		case 4:
			setCanvasSize(canvasGetFullWidth(), canvasGetFullHeight());
			break;
			
		case 5:

			Resources.resumeAudio();

			// Audio 15, the clip afterSplash plays, restarts only when no game is running.
			if (!isGameRunning) {
				Resources.playAudio(15);
			}
			break;
		default:
			break;
		}

		// Runs after the switch for every event, including those with no case.
		super.onSystemEvent(event);
	}

	@Override
	public void paintGameView(Graphics g) {

		// Only the first Graphics is stored; later ones are used for drawing but not kept.
		if (JeopardyCanvas.mGraphics == null) {
			JeopardyCanvas.mGraphics = g;
		}

		mPaintTimer = System.currentTimeMillis();

		// draw application graphics
		switch (applicationState) {
		case APPLICATION_STATE_START:
			clearScreen(g);
			break;
		case APPLICATION_STATE_RUN:
			clearScreen(g);
			Stage.paint(g);
			
			if (notif != null) {
				notif.paint(g);
			}
			break;
		case APPLICATION_STATE_ENDING:
			clearScreen(g);
			break;
		case APPLICATION_STATE_PLAYING_MOVIE:
			clearScreen(g);
			break;
		default:
			break;
		}

		// Painted last, so an active popup covers both the scenes and any notification.
		if (GlobalPopupManager.isActive()) {
			GlobalPopupManager.paint(g);
		}

		// Measures only the time spent painting this frame.
		mPaintElapsed = (int) (System.currentTimeMillis() - mPaintTimer);
	}
	
	/**
	 * True between a type 1 or 2 pointer event and the next type 3 or other event; it decides
	 * whether the next event counts as typed or pressed.
	 */
	boolean pointerInputPressed;
	int pointerInputX;
	int pointerInputY;

	/**
	 * When true, leaving avatar editing pops back to the caller; when false, it continues to the
	 * load target in stateAfterSignatureEdited.
	 */
	public boolean avatarFromMenu = true;

	public static boolean signatureMissing;
	/**
	 * Written only by getSignatureBeforeGameLoading and read by exitSceneAvatarEdit; the value 9
	 * means a return to the new-game menu rather than a load.
	 */
	private static int stateAfterSignatureEdited;

	/**
	 * When true at afterSplash, the login flow starts there and the flag is cleared;
	 * handleNetworkEvent case 1 then only pops.
	 */
	public static boolean smNetworkGameAfterLoading;
	/**
	 * Set when an invitation is accepted during a game and consumed by exitSceneLoad at load state
	 * 0.
	 */
	public static boolean smNetworkGameJoinAfterLoading;
	/**
	 * Set by the prompt-21 login path, cleared by backing out of login, and consumed by
	 * handleNetworkEvent case 1.
	 */
	public static boolean showLeaderboardsAfterLogin;
	
	/**
	 * Counts filled entries from 0 up to MAX_PERSONAL_SCORE_RECORDS; addToHighScore appends at
	 * this index until it reaches the limit.
	 */
	public static int currentPersonalRecords; // current number of records

	public static String[] userNameArray;
	public static int[] scoreArray;

	// Support for multiplayer games
	public static boolean isGameRunning = false;
	/**
	 * Set when a multiplayer game is paused and cleared on resume or quit.
	 */
	public static boolean pauseInMultiplayer = false;
	/**
	 * Cleared when menu exit code 32 shows its message.
	 */
	public static boolean puzzlePoolEmpty=false;

	/**
	 * While true, isShown reports false.
	 */
	public static boolean isNativeObjWindowShown = false;

	static public boolean firstLaunch = false;
	/**
	 * Holds one of the KEY_SHIFT_* values below; keyPressed advances it on key code -68 and wraps
	 * past permanent back to off.
	 */
	public static int shiftKeyStatus = 0;

	/**
	 * These are not final, so globalStaticReset assigns them again along with the other statics.
	 */
	static public int KEY_SHIFT_OFF = 0;
	static public int KEY_SHIFT_ONCE = 1;
	static public int KEY_SHIFT_PERNAMENT = 2;

}
