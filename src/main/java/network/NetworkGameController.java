/*
 * Keeps the whole online and local multiplayer session as static state and steers the network
 * screens through it: screen state, login credentials, friend and game lists, the selected game
 * and the active NetworkController. Screens call the send* methods, which forward to
 * smNetworkController (cast to NetworkServiceController for online-only calls) and usually put up
 * a waiting message through JeopardyCanvas. setNetworkGameState runs each state's entry action and
 * then stores the state. update is called repeatedly with elapsed time to run list-refresh
 * countdowns and handle the back key for the current state. init or initLocal must run before the
 * controller or the data listeners are used, and globalStaticReset puts every field back to its
 * starting value.
 */
package network;

import java.util.Vector;

import jeopardy2010.ClientGameController;
import jeopardy2010.GameScene;
import jeopardy2010.HostGameController;
import jeopardy2010.IPadAsServerController;
import jeopardy2010.IPhoneClientController;
import jeopardy2010.JeopardyCanvas;
import jeopardy2010.NetworkPlayer;

import network.Listeners.DataChangeListener;
import network.Listeners.FriendListListener;
import network.Listeners.GameListListener;
import network.Listeners.GameLobbyListener;

import networkservice.NetworkServiceController;

public class NetworkGameController {

	/**
	 * Game-mode codes, with GM_INVALID meaning no mode.
	 */
	public static final int GM_TV_SHOW = 0;
	public static final int GM_TOSS_UP = 1;
	public static final int GM_SPEED_UP = 2;
	public static final int GM_INVALID = -1;

	/**
	 * -1 means no logged-in user; logOut and globalStaticReset both restore it.
	 */
	public static int userId = -1;
	public static String userName;
	public static String password;
	public static boolean rememberPassword;
	public static String email;
	public static boolean smLoginAuto;
	public static String smForgotEmail;

	public static String newPassword;
	public static String newEmail;

	// friend list
	public static int friendStart = 0;
	/**
	 * The refresh calls in update and setNetworkGameState request the friend list from 0 with a
	 * page of 20 and do not read these paging fields.
	 */
	public static int friendTotal = 0;
	public static int friendPerScreen = 20;
	public static String friendFilter = "";
	/**
	 * Starts as an empty array, so the selected-friend getters return their defaults (-1 or "")
	 * before any list is loaded.
	 */
	static PlayerData[] friends = new PlayerData[0];
	/**
	 * Written by selectFriend and read by the getSelectedFriend* methods without a bounds check,
	 * so it must stay valid for the current friends array.
	 */
	static int selectedFriendIndex;
	public static boolean leavingGameWithPopup = false;

	// current game
	public static int[] gameOffsets;
	/**
	 * Copied from currentGame by enterGame and cleared by globalStaticReset.
	 */
	public static int[] tossUpReveal1;
	public static int[] tossUpReveal2;
	public static boolean mysteryWedgeWin;
	public static int bonusPrize;

	// game list
	public static int gameStart = 0;
	public static int gameTotal = 0;
	public static int gamePerScreen = 20;
	public static String gameFilter = "";
	/**
	 * Starts empty so getGame returns null for any index until games are stored.
	 */
	static GameData[] games = new GameData[0];
	static int selectedGameIndex;
	/**
	 * Set by selectGame or enterGame and cleared by endGame; getSelectedGameId and
	 * getSelectedGameName return -1 or "" while it is null.
	 */
	public static GameData currentGame;

	// game play
	static int lastMessageId;
	public static int lastTossUpIndex;

	/**
	 * Sized for three players; globalStaticReset replaces both arrays with fresh three-element
	 * ones.
	 */
	public static boolean[] playersReady = new boolean[3];
	public static int[] totalLettersLeft = new int[3];

	/**
	 * Holds one NS_* code; setNetworkGameState and globalStaticReset write it, and update switches
	 * on it.
	 */
	public static int networkGameState;

	static JeopardyMessageConnector connector;

	/**
	 * Screen states of the network flow; setNetworkGameState holds each state's entry action and
	 * update holds its back-key handling.
	 */
	public static final int NS_INIT = 0;
	public static final int NS_LOG_IN = 1;
	public static final int NS_FORGOT_PASSWORD = 2;
	public static final int NS_NETWORK_MENU = 3;
	public static final int NS_EDIT_PROFILE = 4;
	public static final int NS_LIST_FRIENDS = 5;
	public static final int NS_ADD_FRIEND = 6;
	public static final int NS_VIEW_FRIEND = 7;
	public static final int NS_CREATE_GAME = 8;
	public static final int NS_LIST_GAMES = 9;
	public static final int NS_JOIN_RANDOM = 10;
	public static final int NS_GAME_DETAIL = 11;
	public static final int NS_LOBBY = 12;
	public static final int NS_GAME_PLAY = 13;
	public static final int NS_EXIT = 14;
	public static final int NS_CHECKING_SCORES = 15;
	public static final int NS_UPDATING_SCORES = 16;
	public static final int NS_UPDATE_SCORES_CONFIRM = 17;
	public static final int NS_REMOVE_FRIEND_CONFIRM = 18;
	public static final int NS_LOGOUT_CONFIRM = 19;
	public static final int NS_REGISTER_OK = 20;
	public static final int NS_JOINING_GAME = 21;
	public static final int NS_MATCHMAKING = 22;

	// task to run once the connection is established
	static final int TASK_NONE = -1;
	/**
	 * Values stored in smConnectTask to record which request waits on the connection.
	 */
	static final int TASK_LOGIN = 0;
	static final int TASK_REGISTER = 1;
	static final int TASK_FORGOT_PW = 2;

	/**
	 * Reset to zero on every call to setNetworkGameState.
	 */
	static int refreshTimer;

	/**
	 * init and initLocal set this to UPDATE_VIEW_GAME.
	 */
	public static int updateInterval;

	public static final int UPDATE_NORMAL_ROUND = 2000;
	public static final int UPDATE_TOSS_UP_ROUND = 100;
	public static final int UPDATE_VIEW_GAME = 5000;

	/**
	 * Fixed capacity of ten, allocated by init and initLocal; it is null before either runs and
	 * after globalStaticReset.
	 */
	static DataChangeListener[] dataListeners;
	static int dataListenerCount;

	/**
	 * A listener past the capacity of ten is dropped without notice, and there is no duplicate
	 * check, so a listener added twice is notified twice.
	 */
	public static void addDataChangeListener(DataChangeListener listener) {
		if (dataListenerCount < dataListeners.length) {
			dataListeners[dataListenerCount++] = listener;
		}
	}

	/**
	 * Calls each registered listener in the order it was added.
	 */
	static void notifyDataChange(int changeType) {
		for (int i = 0; i < dataListenerCount; i++)
			dataListeners[i].updateData(changeType);
	}

	/**
	 * Linear search by user id that skips null slots; a match becomes the selection, while no
	 * match keeps the earlier selection and returns -1.
	 */
	static int selectFriend(int playerId) {
		for (int i = 0; i < friends.length; i++)
			if (friends[i] != null && playerId == friends[i].userId) {
				selectedFriendIndex = i;
				return selectedFriendIndex;
			}

		return -1;
	}

	public static void startGame() {
	}

	public static void sendGameAction(int actionType, int param1, int param2) {
	}

	/**
	 * Only the online service can report a login: a null controller or a LocalNetworkController
	 * gives false without any call.
	 */
	public static boolean isLoggedIn() {
		return smNetworkController != null && (!(smNetworkController instanceof LocalNetworkController))
				? ((NetworkServiceController)smNetworkController).isLoggedIn() : false;
	}

	/**
	 * An index at or past the end gives null instead of an exception.
	 */
	public static PlayerData getFriend(int index) {
		return friends.length <= index ? null : friends[index];
	}

	public static GameData getSelectedGame() {
		return currentGame;
	}

	/**
	 * These three getters fall back to -1 or "" for an empty list; otherwise they read
	 * friends[selectedFriendIndex] directly.
	 */
	public static int getSelectedFriendId() {
		return friends.length == 0 ? -1 : friends[selectedFriendIndex].userId;
	}

	public static String getSelectedFriendName() {
		return friends.length == 0 ? "" : friends[selectedFriendIndex].userName;
	}

	public static int getSelectedFriendStatus() {
		return friends.length == 0 ? -1 : friends[selectedFriendIndex].status;
	}

	/**
	 * Unlike selectFriend, a match here also makes that game currentGame.
	 */
	static int selectGame(int gameId) {
		for (int i = 0; i < games.length; i++)
			if (games[i] != null && gameId == games[i].gameId) {
				selectedGameIndex = i;
				currentGame = games[selectedGameIndex];

				return selectedGameIndex;
			}

		return -1;
	}

	public static GameData getGame(int index) {
		return games.length <= index ? null : games[index];
	}

	public static int getSelectedGameId() {
		return currentGame == null ? -1 : currentGame.gameId;
	}

	public static String getSelectedGameName() {
		return currentGame == null ? "" : currentGame.gameName;
	}

	/**
	 * Looks up the text resource by id and passes it to the String overload.
	 */
	public static void showConfirm(int resID) {
		showConfirm(JeopardyCanvas.texts.get(resID));
	}

	public static void showWaiting(int resID) {
		showWaiting(JeopardyCanvas.texts.get(resID));
	}

	/**
	 * The title argument is not used; this shows the same message as the single-argument form.
	 */
	public static void showMessage(String message, String title) {
		JeopardyCanvas.instance.showMessage(message);
	}

	public static void showMessage(String message) {
		JeopardyCanvas.instance.showMessage(message);
	}

	public static void showWaiting(String message) {
		JeopardyCanvas.instance.showMessage(message);
	}

	/**
	 * Passes returnState on to the canvas; callers pass numbers equal to NS_* codes, such as 14
	 * (NS_EXIT) from sendJoinGame and 13 (NS_GAME_PLAY) from sendJoinOrCreateRandomGame.
	 */
	public static void showWaiting(String message, int returnState) {
		JeopardyCanvas.instance.showMessage(message, returnState);
	}

	public static void showConfirm(String message) {
		System.out.println("----------------- showConfirm missing ----------------------");
	}

	public static void showInfo(String message, String title) {
		JeopardyCanvas.instance.showMessage(message);
	}

	public static void showInfo(String message) {
		JeopardyCanvas.instance.showMessage(message);
	}

	public static void showError(String message) {
		JeopardyCanvas.instance.showMessage(message);
	}

	static void clearGameData() {
	}

	/**
	 * Steps run in order: clear userId, disconnect, call update once on the old controller, then
	 * init(null) installs a new NetworkServiceController. The cast requires an online controller,
	 * so in local mode it throws ClassCastException.
	 */
	public static void logOut() {
		userId = -1;

		((NetworkServiceController)smNetworkController).disconnect();
		smNetworkController.update();
		init(null);
	}

	public static void exitToMainMenu(boolean confirm) {
	}

	/**
	 * Returns each static field to its declared start value and builds new listener objects.
	 * dataListeners is left null, so init or initLocal must run before addDataChangeListener.
	 */
	public static void globalStaticReset() {
		userId = -1;
		userName = null;
		password = null;
		rememberPassword = false;
		email = null;
		smLoginAuto = false;
		smForgotEmail = null;
		newPassword = null;
		newEmail = null;
		friendStart = 0;
		friendTotal = 0;
		friendPerScreen = 20;
		friendFilter = "";
		friends = new PlayerData[0];
		selectedFriendIndex = 0;
		leavingGameWithPopup = false;
		gameOffsets = null;
		tossUpReveal1 = null;
		tossUpReveal2 = null;
		mysteryWedgeWin = false;
		bonusPrize = 0;
		gameStart = 0;
		gameTotal = 0;
		gamePerScreen = 20;
		gameFilter = "";
		games = new GameData[0];
		selectedGameIndex = 0;
		currentGame = null;
		lastMessageId = 0;
		lastTossUpIndex = 0;
		playersReady = new boolean[3];
		totalLettersLeft = new int[3];
		networkGameState = 0;
		connector = null;
		dataListeners = null;
		dataListenerCount = 0;
		refreshTimer = 0;
		updateInterval = 0;
		authFailed = false;
		smNetworkController = null;
		smConnectTask = -1;
		smNetworkControllerListener = new NetworkControllerListener();
		smFriendListListener = null;
		smGameListListener = null;
		smGameLobbyListener = null;
		smListGamesUpdateTimer = 0;
		smListFriendUpdateTimer = 0;
		smInvitedGameName = null;
		smInviterPlayerName = null;
		smPlayerNameToRemove = null;
		smUpdateLeaderboardId = new boolean[14];
		smUploadingLeaderboardId = -1;
		smActionListener = new NetworkActionListener();
		smAutoLoggingIn = false;
		smMenuAfterLogin = -1;
		smInviteMessageAfterLogIn = null;
		smPlayerLeftIndex = -1;

		backIsTyped = false;
	}

	/**
	 * Runs once per tick with the time since the last tick, so list refreshes count down and the
	 * back key is handled for whatever screen is current.
	 */
	public static void update(int timeElapsed) {
		switch (networkGameState) {
		case NS_LIST_FRIENDS:
			// A positive timer counts down. For example, 1500 minus a timeElapsed of 2000 gives
			// -500, which is clamped to 0 and sends listFriends(0, 20) once; a zero timer means no
			// refresh is pending.
			if (smListFriendUpdateTimer > 0) {
				smListFriendUpdateTimer -= timeElapsed;
				if (smListFriendUpdateTimer <= 0) {
					smListFriendUpdateTimer = 0;
					((NetworkServiceController)smNetworkController).listFriends(0, 20);
				}
			}

			if (backIsTyped)
				setNetworkGameState(NS_NETWORK_MENU);
			break;

		case NS_LIST_GAMES:
			if (smListGamesUpdateTimer > 0) {
				smListGamesUpdateTimer -= timeElapsed;
				if (smListGamesUpdateTimer <= 0) {
					smListGamesUpdateTimer = 0;
					smNetworkController.listGames(-1, 0, 20);
				}
			}

			// Local multiplayer has no network menu to go back to, so back leaves for the main
			// menu instead.
			if (backIsTyped) {
				if (smNetworkController instanceof LocalNetworkController) {
					exitToMainMenu(false);
				} else {
					setNetworkGameState(NS_NETWORK_MENU);
				}
			}

			break;

		case NS_GAME_DETAIL:
			if (backIsTyped)
				setNetworkGameState(NS_LIST_GAMES);
			break;

		case NS_LOBBY:
			// Back first leaves the game; in local mode sendLeaveGame has already set
			// NS_NETWORK_MENU before exitToMainMenu runs, while online the state is left to the
			// controller's response.
			if (backIsTyped) {
				sendLeaveGame();
				
				if (smNetworkController instanceof LocalNetworkController)
					exitToMainMenu(false);
				
			}
			break;

		case NS_VIEW_FRIEND:
		case NS_ADD_FRIEND:

			if (backIsTyped)
				setNetworkGameState(NS_LIST_FRIENDS);
			break;

		case NS_JOIN_RANDOM:
			if (backIsTyped)
				setNetworkGameState(NS_NETWORK_MENU);
			break;

		// Back is ignored while creating a game and during play.
		case NS_CREATE_GAME:
		case NS_GAME_PLAY:
			break;

		case NS_LOG_IN:

			// Asks for confirmation only when no one is logged in.
			if (backIsTyped)
				exitToMainMenu(!isLoggedIn());
			break;

		case NS_FORGOT_PASSWORD:
			if (backIsTyped)
				setNetworkGameState(NS_LOG_IN);
			break;
		case NS_REGISTER_OK:
			if (backIsTyped)
				setNetworkGameState(NS_LOG_IN);
			break;

		case NS_NETWORK_MENU:
			if (backIsTyped)
				exitToMainMenu(false);
			break;

		case NS_JOINING_GAME:
			if(backIsTyped)
				abortJoiningGame();
			break;
			
		case NS_MATCHMAKING:
			if(backIsTyped)
				abortMatchmaking();
			break;

		case NS_CHECKING_SCORES:
		case NS_UPDATING_SCORES:
		case NS_UPDATE_SCORES_CONFIRM:
			if (backIsTyped)
				exitToMainMenu(true);
			break;

		case NS_REMOVE_FRIEND_CONFIRM:
			if (backIsTyped)
				setNetworkGameState(NS_LIST_FRIENDS);
			break;

		// Any state not listed, such as NS_INIT or NS_EXIT, goes back to NS_NETWORK_MENU.
		default:
			if (backIsTyped)
				setNetworkGameState(NS_NETWORK_MENU);
			break;
		}

		// The back flag is cleared on every tick in every state, so one press acts once at most.
		backIsTyped = false;
	}

	/**
	 * Either TASK_NONE or one of the TASK_* codes saying which request to send after the
	 * connection is made.
	 */
	static int smConnectTask = -1;

	/**
	 * Credentials are stored and saved before any network call. If not connected, TASK_LOGIN is
	 * recorded and a connect starts; otherwise login is sent at once. An online controller is
	 * required.
	 */
	public static void sendLogIn(String userName, String password, boolean rememberPassword) {
		NetworkGameController.userName = userName;
		NetworkGameController.password = password;
		NetworkGameController.rememberPassword = rememberPassword;
		saveSettings();

		if (!((NetworkServiceController)smNetworkController).isConnected()) {
			smConnectTask = TASK_LOGIN;
			((NetworkServiceController)smNetworkController).connect();
			JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts.get(342));
		} else {
			((NetworkServiceController)smNetworkController).login(userName, password);
			showWaiting(343);
		}
	}

	/**
	 * Same connect-or-send pattern as sendLogIn, with the email kept in smForgotEmail for the
	 * deferred request.
	 */
	public static void sendForgotPassword(String email) {
		smForgotEmail = email;

		if (!((NetworkServiceController)smNetworkController).isConnected()) {
			smConnectTask = TASK_FORGOT_PW;
			((NetworkServiceController)smNetworkController).connect();
			showWaiting(342);
		} else {
			((NetworkServiceController)smNetworkController).forgotPassword(email);
			showWaiting(338);
		}
	}

	/**
	 * Forces rememberPassword to true so that the saved settings include the new password.
	 */
	public static void sendRegister(String username, String password, String email) {
		NetworkGameController.userName = username;
		NetworkGameController.password = password;
		NetworkGameController.email = email;
		rememberPassword = true;
		saveSettings();

		if (!((NetworkServiceController) smNetworkController).isConnected()) {
			smConnectTask = TASK_REGISTER;
			((NetworkServiceController) smNetworkController).connect();
			JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts.get(342));
		} else {
			((NetworkServiceController) smNetworkController).register(username, password, email);
			showWaiting(344);
		}
	}

	public static void sendListFriends(int start, String filter) {
	}

	public static void sendViewFriend(int friendId) {
	}

	/**
	 * Zeroing the list timer stops a pending game-list refresh in update from firing while the
	 * join is in progress.
	 */
	public static void sendJoinGame(String gameName) {
		smListGamesUpdateTimer = 0;
		showWaiting(JeopardyCanvas.texts.get(289), 14);
		smNetworkController.joinGame(gameName);
	}

	/**
	 * Moves the controller to NS_CREATE_GAME before matchmaking starts with arguments -1 and 0.
	 */
	public static void sendJoinOrCreateRandomGame() {
		smNetworkController.chageState(NetworkGameController.NS_CREATE_GAME);
		showWaiting(JeopardyCanvas.texts.get(335), 13);
		((NetworkServiceController)smNetworkController).startMatchmaking(-1, 0);
	}

	public static void sendUpdateGame(int gameId) {
	}

	public static void sendViewGame(int gameId) {
	}

	public static void sendDeleteFriend(int friendId) {
	}

	public static void sendRemoveFriend(String friendName) {
		showWaiting(332);
		((NetworkServiceController)smNetworkController).removeFriend(friendName);
	}

	public static void showAddFriendForm() {
		setNetworkGameState(NetworkGameController.NS_ADD_FRIEND);
	}

	public static void showForgotPasswordForm() {
		setNetworkGameState(NetworkGameController.NS_FORGOT_PASSWORD);
	}

	public static void sendAddFriend(String playerName) {
		((NetworkServiceController)smNetworkController).addFriend(playerName);
	}

	public static void sendInviteFriend(String playerName) {
		((NetworkServiceController)smNetworkController).invitePlayer(playerName);
	}

	public static void sendInviteReject(String playerName) {
		((NetworkServiceController)smNetworkController).inviteReject(playerName);
	}

	public static void sendCreateGame(String gameName, int numPlayer, int gameMode) {
		showWaiting(JeopardyCanvas.texts.get(286), 14);
		smNetworkController.createGame(gameName, numPlayer, gameMode);
	}

	/**
	 * In local mode the state returns to the network menu at once; online, networkGameState is
	 * left unchanged here.
	 */
	public static void sendLeaveGame() {
		smNetworkController.leaveGame();
		
		if (smNetworkController instanceof LocalNetworkController)
			setNetworkGameState(NS_NETWORK_MENU);
	}

	public static void sendReady(boolean readyState) {
		smNetworkController.setReady(readyState);
	}

	public static void sendChatMessage(String message) {
		smNetworkController.chatMessage(message);
	}

	public static void sendGameMessage(String message) {
		smNetworkController.gameMessage(message);
	}

	/**
	 * Both arguments are ignored; entering NS_LIST_GAMES itself requests the first page of 20.
	 */
	public static void sendListGame(int start, String filter) {
		setNetworkGameState(NS_LIST_GAMES);
	}

	public static void sendEditProfile(String username, String password, String email) {

	}

	public static void processMessage(JeopardyMessage message) {

	}

	/**
	 * Runs the entry action for gameState and then records it as current, except for the two cases
	 * that return early.
	 */
	public static void setNetworkGameState(int gameState) {
		refreshTimer = 0;
		switch (gameState) {
		// NS_INIT is never stored. Logged in, it goes straight to NS_NETWORK_MENU; otherwise it
		// builds a new service controller, loads the saved credentials and enters NS_LOG_IN.
		case NS_INIT:
			if (isLoggedIn()) {
				setNetworkGameState(NS_NETWORK_MENU);
				return;
			} else {
				init(null);

				loadSettings();
				setNetworkGameState(NS_LOG_IN);
				return;
			}

		case NS_LOG_IN:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		case NS_FORGOT_PASSWORD:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;
		case NS_REGISTER_OK:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		case NS_NETWORK_MENU:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			if (smAutoLoggingIn) {
				smAutoLoggingIn = false;
			}
			break;

		case NS_EDIT_PROFILE:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		// The friend-list request is sent before the canvas switches screen; NS_LIST_GAMES below
		// does the same in the opposite order.
		case NS_LIST_FRIENDS:
			((NetworkServiceController)smNetworkController).listFriends(0, 20);
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		case NS_ADD_FRIEND:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		case NS_VIEW_FRIEND:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;
		case NS_CREATE_GAME:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		case NS_LIST_GAMES:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			smNetworkController.listGames(-1, 0, 20);
			break;

		case NS_JOIN_RANDOM:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		case NS_LOBBY:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		case NS_GAME_PLAY:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			break;

		// Exits with confirm set to true after the canvas handles the event.
		case NS_EXIT:
			JeopardyCanvas.instance.handleNetworkEvent(gameState);
			exitToMainMenu(true);
			break;

		case NS_REMOVE_FRIEND_CONFIRM:
			// The confirm text is built from two text pieces around the name stored by
			// tryRemoveFriend.
			String player = JeopardyCanvas.texts.get(330) + smPlayerNameToRemove + JeopardyCanvas.texts.get(331);
			showConfirm(player);
			break;

		case NS_CHECKING_SCORES:
			showWaiting(325);
			break;

		// Returns early because updateScores sets NS_NETWORK_MENU itself, and storing
		// NS_UPDATING_SCORES afterwards would overwrite it.
		case NS_UPDATING_SCORES:
			showWaiting(354);
			updateScores();
			return;

		case NS_UPDATE_SCORES_CONFIRM:
			showConfirm(326);
			break;

		case NS_MATCHMAKING:
			showWaiting(JeopardyCanvas.texts.get(336), 20);
			break;

		default:
			break;
		}

		// Stored last, so networkGameState still holds the previous state while the entry actions
		// above run.
		networkGameState = gameState;
	}

	/**
	 * Passes the login status as the confirm flag for leaving.
	 */
	static void abortJoiningGame() {
		exitToMainMenu(isLoggedIn());
	}

	/**
	 * Shows the waiting text with return value 13 before asking the service to stop matchmaking.
	 */
	static void abortMatchmaking() {
		showWaiting(JeopardyCanvas.texts.get(337), 13);
		((NetworkServiceController)smNetworkController).stopMatchmaking();
	}

	public static void updateScores() {
		setNetworkGameState(NS_NETWORK_MENU);
	}

	/**
	 * Counts lobby entries with status 2 or 3 as players and takes the lobby index of the entry
	 * whose name matches the local username. Example: statuses 2, 3, 3, 1 with the local name at
	 * index 2 give totalPlayers 3 and localPlayerId 2. With no matching name, localPlayerId stays
	 * -1.
	 */
	public static void prepareGame() {

		Vector lobby = smNetworkController.getLobby();
		int totalPlayers = 0;

		int localPlayerId = -1;
		for (int i = 0; i < lobby.size(); i++) {
			LobbyEntry lobbyEntry = (LobbyEntry)lobby.elementAt(i);

			switch (lobbyEntry.status) {
			case 2:
			case 3:

				if (lobbyEntry.name.compareTo(smNetworkController.getUsername()) == 0)
					localPlayerId = i;

				totalPlayers++;
				break;
			}
		}

		// Mode 5 counts one entry fewer and shifts the local index down by one, so the example
		// becomes 2 players with local id 1 (and an unmatched -1 becomes -2).
		if (GameScene.gameMode == 5) {
			localPlayerId--;
			totalPlayers--;

			// update current game
			currentGame.numberPlayers = totalPlayers;
			GameScene.playerCount = totalPlayers;

			if (smNetworkController.isHost()) {
				JeopardyCanvas.multiplayerController = new IPadAsServerController();
			} else {
				JeopardyCanvas.multiplayerController = new IPhoneClientController(localPlayerId);
			}
		} else if (GameScene.gameMode == 3) {
			currentGame.numberPlayers = totalPlayers;
			GameScene.playerCount = totalPlayers;
			
			if (smNetworkController.isHost()) {
				JeopardyCanvas.multiplayerController = new HostGameController(localPlayerId);
			} else {
				JeopardyCanvas.multiplayerController = new ClientGameController(localPlayerId);
			}
		}

		// In a mode other than 3 or 5 the controller is not replaced, so init runs on whatever
		// multiplayerController already holds.
		JeopardyCanvas.multiplayerController.init();
		
		JeopardyCanvas.instance.showMessage(JeopardyCanvas.texts.get(296), NS_GAME_PLAY);
	}

	public static void endGame() {
		currentGame = null;
		Multiplayer.active = false;
	}

	/**
	 * Copies the per-game values into the statics and restarts lastTossUpIndex at 0; gameData must
	 * not be null.
	 */
	public static void enterGame(GameData gameData) {
		currentGame = gameData;

		gameOffsets = currentGame.gameOffsets;
		tossUpReveal1 = currentGame.tossUpReveal1;
		tossUpReveal2 = currentGame.tossUpReveal2;
		mysteryWedgeWin = currentGame.mysteryWedgeWin;
		bonusPrize = currentGame.bonusPrize;
		lastTossUpIndex = 0;
	}

	public static void sendWaitForFriend(String inviteMessageAfterLogIn, int inviteMessageAfterRegister,
			int menuAfterRegister) {
		((NetworkServiceController)smNetworkController).setWaitForFriend(inviteMessageAfterLogIn,
				inviteMessageAfterRegister, menuAfterRegister);
	}

	/**
	 * Clears the friend-list listener before asking for confirmation, and keeps the name for the
	 * confirm text built in setNetworkGameState.
	 */
	public static void tryRemoveFriend(String friendName) {
		setFriendListListener(null);
		smPlayerNameToRemove = friendName;
		setNetworkGameState(NetworkGameController.NS_REMOVE_FRIEND_CONFIRM);
	}

	// local multiplayer
	public static void initLocal(String userName) {
		// Same setup as init, except that it first disconnects any online service controller and
		// installs a LocalNetworkController; smUploadingLeaderboardId is not reset here.
		smListGamesUpdateTimer = 0;
		smListFriendUpdateTimer = 0;
		dataListeners = new DataChangeListener[10];
		updateInterval = UPDATE_VIEW_GAME;

		// The instanceof test is already false for null, so the null check adds nothing.
		if (smNetworkController != null && smNetworkController instanceof NetworkServiceController) {
			((NetworkServiceController)smNetworkController).disconnect();
			smNetworkController.update();
		}

		smNetworkController = null;

		smNetworkController = new LocalNetworkController(smNetworkControllerListener);
	}

	public static boolean isInLocalMultiplayer() {
		return smNetworkController != null && smNetworkController instanceof LocalNetworkController;
	}

	// stored layout: remember flag, auto-login flag, name length + bytes, password length + bytes
	public static void loadSettings() {
		// Store 12 holds the blob that saveSettings writes; when the store returns null, the
		// current fields are left as they are.
		byte[] settings = JeopardyCanvas.instance.dataPersistenceLoadFromStore(12);
		if (settings != null) {
			int i = 0;

			rememberPassword = settings[i++] > 0;
			smLoginAuto = settings[i++] > 0;

			// Each length is one byte read back as a signed value and used directly as the String
			// length.
			int length = settings[i++];
			userName = new String(settings, i, length);
			i += length;
			length = settings[i++];
			password = new String(settings, i, length);
		}
	}

	/**
	 * Writes a flag byte for rememberPassword and for smLoginAuto, then the name and password,
	 * each preceded by its length byte; userName must not be null.
	 */
	public static void saveSettings() {
		byte[] userNameBytes, passwordBytes;

		userNameBytes = userName.getBytes();
		// The password is saved only when rememberPassword is set; otherwise a zero length is
		// written, so loadSettings restores an empty password.
		passwordBytes = rememberPassword && password != null ? password.getBytes() : new byte[0];

		int i = 0;
		// Example: name "abc", password "pw" and remember set give 1+1+1+3+1+2 = 9 bytes laid out
		// as 1, 0, 3, a, b, c, 2, p, w.
		byte[] settings = new byte[1 + 1 + 1 + userNameBytes.length + 1 + passwordBytes.length];
		settings[i++] = (byte) (rememberPassword ? 1 : 0);
		settings[i++] = (byte) (smLoginAuto ? 1 : 0);

		settings[i++] = (byte) userNameBytes.length;
		System.arraycopy(userNameBytes, 0, settings, i, userNameBytes.length);
		i += userNameBytes.length;
		settings[i++] = (byte) passwordBytes.length;
		System.arraycopy(passwordBytes, 0, settings, i, passwordBytes.length);

		JeopardyCanvas.instance.dataPersistenceSaveToStore(12, settings);
	}

	public static boolean authFailed = false;

	/**
	 * Sets up the online path: refresh timers cleared, listener array of ten allocated and a new
	 * NetworkServiceController installed; the userName argument is not used.
	 */
	public static void init(String userName) {
		smUploadingLeaderboardId = -1;
		smListGamesUpdateTimer = 0;
		smListFriendUpdateTimer = 0;
		dataListeners = new DataChangeListener[10];
		updateInterval = UPDATE_VIEW_GAME;

		smNetworkController = new NetworkServiceController(smNetworkControllerListener);
	}

	/**
	 * Holds a NetworkServiceController after init or a LocalNetworkController after initLocal;
	 * many methods cast it to the online type.
	 */
	public static NetworkController smNetworkController;

	public static NetworkControllerListener smNetworkControllerListener = new NetworkControllerListener();

	public static FriendListListener smFriendListListener = null;
	public static GameListListener smGameListListener = null;
	public static GameLobbyListener smGameLobbyListener = null;

	/**
	 * Countdowns for the list refreshes in update; zero means none pending, and sendJoinGame
	 * zeroes the game-list timer.
	 */
	public static int smListGamesUpdateTimer;
	public static int smListFriendUpdateTimer;

	public static String smInvitedGameName;
	public static String smInviterPlayerName;
	public static String smPlayerNameToRemove;

	static String smInviteMessageAfterLogIn;

	public static void setFriendListListener(FriendListListener friendListListener) {
		smFriendListListener = friendListListener;
	}
	
	public static void setGameListListener(GameListListener gameListListener) {
		smGameListListener = gameListListener;
	}
	
	public static void setGameLobbyListener(GameLobbyListener gameLobbyListener) {
		smGameLobbyListener = gameLobbyListener;
	}

	public static void addLeaderboard(int score, int gameId) {

		((NetworkServiceController)smNetworkController).addLeaderboard(score, gameId);
	}

	public static void downloadFriendsLeaderboard(int start, int count, int leaderboardId) {
		smNetworkController.chageState(NS_CREATE_GAME);
		((NetworkServiceController)smNetworkController).downloadFriendsLeaderboard(start, count, leaderboardId);
	}

	public static void downloadLeaderboard(int start, int count, int leaderboardId) {
		smNetworkController.chageState(NS_CREATE_GAME);
		((NetworkServiceController)smNetworkController).downloadLeaderboard(start, count, leaderboardId);
	}

	public static void downloadLeaderboardMyPage(int count, int leaderboardId) {
		((NetworkServiceController)smNetworkController).downloadLeaderboardMyPage(count, leaderboardId);
	}

	/**
	 * Fourteen flags, rebuilt at the same size by globalStaticReset.
	 */
	static boolean[] smUpdateLeaderboardId = new boolean[14];
	static int smUploadingLeaderboardId = -1;

	public static void uploadLeaderboard(int gameId, int score) {
		((NetworkServiceController)smNetworkController).uploadLeaderboard(gameId, score);
	}

	static NetworkActionListener smActionListener = new NetworkActionListener();

	public static boolean smAutoLoggingIn = false;

	public static int smMenuAfterLogin = -1;

	public static int smPlayerLeftIndex = -1;

	/**
	 * Logs in with the saved credentials when auto-login is set or the canvas asks for a network
	 * game after loading; remember is forced to true, so the password stays saved.
	 */
	public static void autoLogin() {
		if (smLoginAuto || JeopardyCanvas.smNetworkGameAfterLoading) {
			smAutoLoggingIn = true;
			sendLogIn(userName, password, true);
		}
	}

	/**
	 * Set when back is pressed and consumed by the next update call.
	 */
	public static boolean backIsTyped = false;

	public NetworkPlayer[] getPlayers() {
		return null;
	}
	
}
