/*
 * Client-side state machine for an online game service reached over TCP: lobby creation and
 * joining, matchmaking, chat, in-game messages, friends, invites and leaderboards. Public request
 * methods check the current state and queue an event that may carry a Message. update() drains
 * that queue in processEvents, where setState opens or closes the TCPClient and sends the pending
 * request when it enters a state that awaits a reply. TCPClient callbacks also queue events.
 * Received bytes are cut into frames at a blank line, and processDataReceived matches each frame's
 * first line against the current state to pick the next state and the listener call. Calls must
 * follow the state order: connect, then server validation, then login or register, then the game
 * and social requests.
 */
package networkservice;

import java.util.Hashtable;
import java.util.Vector;

import network.Debug;
import network.Event;
import network.INetworkController;
import network.LobbyEntry;
import network.NetworkConfig;
import network.NetworkController;

import networkservice.message.Message;
import networkservice.message.MessageFactory;
import networkservice.support.ITCPClient;
import networkservice.support.TCPClient;

public class NetworkServiceController extends NetworkController implements ITCPClient
{
	/**
	 * Event ids stored in the queue and dispatched by processEvents; each request method picks one
	 * of these when it calls pushEvent.
	 */
	public static final int EVT_INVALID			= -1;
	public static final int EVT_ERROR			= 0; 
	public static final int EVT_DISCONNECTED	= 1;
	public static final int EVT_CHANGE_STATE	= 2;
	public static final int EVT_DATA_RECEIVED	= 3;
	public static final int EVT_GAME_MESSAGE	= 4;
	public static final int EVT_CHAT_MESSAGE	= 5;
	
	/**
	 * Sends its Message at once without changing state, for requests whose replies are accepted in
	 * the states the client is already in.
	 */
	public static final int EVT_SEND_REQUEST	= 6;
	
	/**
	 * Error codes passed to the listener's onNetworkError through sendListenerError, which also
	 * drops the connection.
	 */
	public static final int ERR_UNABLE_TO_CONNECT	= 0;
	public static final int ERR_INVALID_APP_ID		= 1;
	public static final int ERR_OUTDATED_VERSION	= 2;
	public static final int ERR_AUTH_FAILED			= 3;
	public static final int ERR_SERVER_ERROR		= 4;
	public static final int ERR_VALIDATING			= 5;
	
	/**
	 * Connection states. isConnected and isLoggedIn compare these numerically, so the values 4 and
	 * 8 are thresholds: every state numbered 4 or higher counts as connected, and every state
	 * numbered 8 or higher counts as logged in.
	 */
	public static final int NC_NOT_CONNECTED				= 0;
	public static final int NC_CONNECTING_TCP			= 1;	
	public static final int NC_CONNECTED_TCP				= 2;
	public static final int NC_VALIDATING				= 3;
	public static final int NC_CONNECTED_SERVICE			= 4; 
	public static final int NC_LOGGING_IN				= 5;
	public static final int NC_REGISTERING				= 6;
	public static final int NC_UPDATING_IPHONE_DEVICE_TOKEN	= 7;
	public static final int NC_LOGGED_IN					= 8;
	public static final int NC_CREATING_GAME				= 9;
	public static final int NC_LOBBY						= 10;
	public static final int NC_AWAITING_LOBBY_UPDATE		= 12;
	public static final int NC_JOINING_GAME				= 11;
	public static final int NC_SETTING_READY				= 13;
	public static final int NC_INGAME					= 14;
	public static final int NC_LEAVING_GAME				= 15;
	public static final int NC_LEADERBOARD_UPLOAD		= 16;
	public static final int NC_LEADERBOARD_DOWNLOAD		= 17;
	public static final int NC_ADDING_FRIEND				= 18;
	public static final int NC_MY_SCORE_DOWNLOAD			= 19;
	public static final int NC_REMOVING_FRIEND			= 20;
	public static final int NC_LEADERBOARD_ADD			= 21;	
	public static final int NC_LEADERBOARD_DOWNLOAD_MY_PAGE	= 22;	
	public static final int NC_START_MATCHMAKING				= 23;	
	public static final int NC_MATCHMAKING					= 24;	
	public static final int NC_STOP_MATCHMAKING				= 25;
	public static final int NC_RETRIEVING_FORGOTTEN_PASSWORD	= 26;
	public static final int NC_SET_WAIT_FOR_FRIEND			= 27;
	
	/**
	 * The same object as the constructor argument, kept under its service interface for the
	 * service-level callbacks; mListener, set by the superclass, receives the generic network
	 * callbacks.
	 */
	INetworkServiceController mServiceListener;
	public static final int NC_INVALID = -1;
	
	/**
	 * Holds the last page of friends parsed from a GET_FRIENDS_RESPONSE; each parse replaces this
	 * object with a new Vector instead of clearing the old one.
	 */
	Vector mFriendList = new Vector();
	/**
	 * Friend count the server reports for the whole list, which can exceed the number of entries
	 * on the current page.
	 */
	int mFriendListTotalSize; 
	
	/**
	 * State before the most recent setState call; the add-friend and wait-for-friend replies use
	 * it to return to where the request started.
	 */
	int mPreviousState = NC_INVALID;
	
	TCPClient mTCPClient;
	/**
	 * Message codes passed to the listener's onNetworkMessage for recoverable rejections and
	 * invite results; unlike the ERR codes, these leave the connection open.
	 */
	public static final int MSG_REGISTER_USERNAME	= 0;
	public static final int MSG_REGISTER_PASSWORD	= 1;
	public static final int MSG_REGISTER_EMAIL		= 2;
	public static final int MSG_CREATEGAME_NAME		= 3;
	public static final int MSG_CREATEGAME_TYPE		= 4;
	public static final int MSG_JOIN_GAME_INVALID_GAME	= 5;
	public static final int MSG_JOIN_GAME_FULL			= 6;
	public static final int MSG_NOT_IN_LOBBY			= 7;
	public static final int MSG_FRIEND_EXISTS		= 8;
	public static final int MSG_INVALID_FRIEND		= 9;
	
	public static final int MSG_INVITE_ONLINE_SENT		= 10;
	public static final int MSG_INVITE_OFFLINE_SENT		= 11;
	public static final int MSG_INVITE_TIME_OUT			= 12;
	public static final int MSG_INVITE_OFFLINE_FAILED	= 13;
	public static final int MSG_INVITE_PENDING			= 14;
	public static final int MSG_INVITE_IMPOSSIBLE		= 15;
	public static final int MSG_INVITE_PLAYER_INGAME	= 16;
	public static final int MSG_INVITE_LOBBY_FULL		= 17;
	public static final int MSG_INVITE_OFFLINE_FAILED_APN	= 18;
	public static final int MSG_INVITE_REJECTED			= 19;
	public static final int MSG_PROFANITY_VIOLATION		= 20;
	public static final int MSG_INVALID_FORGOT_EMAIL		= 21;
	public static final int MSG_INVALID_DEVICE_TOKEN		=22;
	public static final int MSG_INVALID_USERNAME			=23;
	public static final int MSG_LEADERBOARD_SCORE_NOT_FOUND		= 24;
		
	public NetworkServiceController(INetworkServiceController service)
	{
		// The cast requires the service listener to also implement INetworkController; otherwise
		// construction fails with a ClassCastException.
		super((INetworkController) service);
		mServiceListener = service;		
		mState = NC_NOT_CONNECTED;
	}
	
	/**
	 * Request waiting to go out. setState sends it on entering a state that awaits a reply, then
	 * clears it, so a request goes out at most once.
	 */
	Message mRequest;
	boolean mConnected;
	/**
	 * State to return to after a leaderboard upload or add, either NC_LOGGED_IN or NC_INGAME.
	 */
	int mStateBeforeUpload;
	
	
	/**
	 *  Public methods
	 */
	
	public void addFriend(String username)
	{
		// Accepted from NC_LOGGED_IN or NC_LOBBY. The reply handler goes back to mPreviousState,
		// which setState sets to one of these two when it enters NC_ADDING_FRIEND.
		switch (mState)
		{
			case NC_LOGGED_IN:
			case NC_LOBBY:
				pushEvent(EVT_CHANGE_STATE,NC_ADDING_FRIEND,MessageFactory.createAddFriendRequest(username));

				break;
			default:
				Debug.Error("NetworkController.addFriend() invalid state = "+mState);
				break;
			
		}
		
	}
	
	public void chatMessage(String message)
	{
		// Chat is sent straight away with EVT_CHAT_MESSAGE and makes no state change, so the lobby
		// or game state is kept.
		switch (mState)
		{
			case NC_LOBBY:
			case NC_INGAME:
				pushEvent(EVT_CHAT_MESSAGE,MessageFactory.createSendChatMessage(message));
				break;
			default:
				Debug.Error("NetworkController.sendIPhoneDeviceToken() invalid state = "+mState);
				break;
		
		}
	}
	
	public void connect()
	{
		// Only starts from NC_NOT_CONNECTED. When processEvents applies NC_CONNECTING_TCP,
		// setState creates and connects the TCPClient.
		switch (mState)
		{
			case NC_NOT_CONNECTED:
				pushEvent(EVT_CHANGE_STATE, NC_CONNECTING_TCP);
				break;
			default:
				Debug.Error("NetworkController.connect() invalid state = "+mState);
				break;
			
		}
		
	}
	
	public void createGame(String name, int type, int gameMode)
	{
		switch (mState)
		{
			case NC_LOGGED_IN:
				// The mode is stored before the reply arrives so getLobbyGameMode already reports
				// it once the lobby opens.
				mLobbyGameMode = gameMode;
				pushEvent(EVT_CHANGE_STATE, NC_CREATING_GAME,MessageFactory.createCreateGameRequest(name, type, gameMode));
				break;
			default:
				Debug.Error("NetworkController.createGame() invalid state = "+mState);
				break;
			
		}
	}
	
	public void disconnect()
	{
		// Allowed in any state. Entering NC_NOT_CONNECTED disconnects and discards the TCPClient.
		pushEvent(EVT_CHANGE_STATE, NC_NOT_CONNECTED);
	}
	
	public void downloadFriendsLeaderboard(int pos, int range, int mode)
	{
		// Friends and global leaderboard downloads share NC_LEADERBOARD_DOWNLOAD, and either reply
		// type ends that state.
		switch (mState)
		{
			case NC_LOGGED_IN:
				pushEvent(EVT_CHANGE_STATE, NC_LEADERBOARD_DOWNLOAD,MessageFactory.createLeaderboardDownloadFriendsRequest(pos, range, mode));
				break;
			default:
				Debug.Error("NetworkController.downloadFriendsLeaderboard() invalid state = "+mState);
				break;
			
		}
	}
	
	public void downloadLeaderboard(int pos, int range, int mode)
	{
		switch (mState)
		{
			case NC_LOGGED_IN:
				pushEvent(EVT_CHANGE_STATE, NC_LEADERBOARD_DOWNLOAD,MessageFactory.createLeaderboardDownloadRequest(pos, range, mode));

				break;
			default:
				Debug.Error("NetworkController.downloadLeaderboard() invalid state = "+mState);
				break;
			
		}
	}
	
	public void downloadLeaderboardMyPage(int mode, int range)
	{
		switch (mState)
		{
			case NC_LOGGED_IN:
				pushEvent(EVT_CHANGE_STATE, NC_LEADERBOARD_DOWNLOAD_MY_PAGE,MessageFactory.createLeaderboardDownloadMyPageRequest(mode, range));

				break;
			default:
				Debug.Error("NetworkController.downloadLeaderboardMyPage() invalid state = "+mState);
				break;
			
		}
		
	}
	
	public void downloadMyScores(int pos, int size)
	{
		switch (mState)
		{
			case NC_LOGGED_IN:
				pushEvent(EVT_CHANGE_STATE, NC_MY_SCORE_DOWNLOAD,MessageFactory.createMyLeaderboardDownloadRequest(pos, size));

				break;
			default:
				Debug.Error("NetworkController.downloadFriendsLeaderboard() invalid state = "+mState);
				break;
			
		}		
	}
	
	public void forgotPassword(String email)
	{
		// Password recovery is offered only after validation and before login, in
		// NC_CONNECTED_SERVICE.
		switch (mState)
		{
			case NC_CONNECTED_SERVICE:
				pushEvent(EVT_CHANGE_STATE, NC_RETRIEVING_FORGOTTEN_PASSWORD, MessageFactory.createForgotPWRequest(email));
				break;
			default:
				Debug.Error("forgotPassword() invalid state = "+mState);
				break;
			
		}		
	}
	
	public void gameMessage(String message)
	{
		// Game data is only accepted in NC_INGAME and, like chat, goes out without a state change.
		switch (mState)
		{
			case NC_INGAME:
				pushEvent(EVT_GAME_MESSAGE,MessageFactory.createGameMessage(message));
				break;
			default:
				Debug.Error("NetworkController.gameMessage() invalid state = "+mState);
				break;
		
		}
	}
	
	
	public Vector getFriendList()
	{
		// Returns the live Vector. A later friend-list parse installs a new Vector, so a caller
		// holding this reference keeps the old page.
		return mFriendList;
	}
	
	public int getFriendListTotalSize()
	{
		return mFriendListTotalSize;
	}
	
	public int getLobbyGameMode()
	{
		return mLobbyGameMode;
	}
	
	public int getState()
	{
		return mState;
	}
	
	public void invitePlayer(String username)
	{
		// Invites are sent only from the lobby because the INVITE_PLAYER_RESPONSE handler accepts
		// replies only in NC_LOBBY.
		switch (mState)
		{
			case NC_LOBBY:
				pushEvent(EVT_SEND_REQUEST, MessageFactory.createInvitePlayerRequest(username));
				break;
			default:
				Debug.Error("NetworkController.invitePlayer() invalid state = "+mState);
				break;
		}
	}

	
	public void inviteReject(String username)
	{
		// Any state numbered 8 or higher qualifies, including the lobby, game and pending-request
		// states.
		if (isLoggedIn())
			pushEvent(EVT_SEND_REQUEST, MessageFactory.createInviteRejectMessage(username));
		else
			Debug.Error("NetworkController.inviteReject() invalid state = "+mState);
	}

	
	public boolean isConnected()
	{
		// Example: NC_VALIDATING (3) gives false and NC_LOGGING_IN (5) gives true, as does every
		// later state.
		return mState >= NC_CONNECTED_SERVICE;
	}

	public boolean isLoggedIn()
	{
		return mState >= NC_LOGGED_IN;
	}
	
	public void joinGame(String name)
	{
		// Joining only records the request. The lobby contents arrive later through
		// LOBBY_INFO_MESSAGE, after the join reply moves the state to NC_AWAITING_LOBBY_UPDATE.
		switch (mState)
		{
			case NC_LOGGED_IN:
				pushEvent(EVT_CHANGE_STATE, NC_JOINING_GAME,MessageFactory.createJoinGameRequest(name));
				break;
			default:
				Debug.Error("NetworkController.joinGame() invalid state = "+mState);
				break;
			
		}
		
	}
	
	public void leaveGame()
	{
		// Accepted from the lobby or a running game. The reply clears the lobby and chat log and
		// returns to NC_LOGGED_IN.
		switch (mState)
		{
			case NC_LOBBY:
			case NC_INGAME:
				pushEvent(EVT_CHANGE_STATE, NC_LEAVING_GAME, MessageFactory.createLeaveGameRequest());
				break;
			default:
				Debug.Error("NetworkController.leaveGame() invalid state = "+mState);
				break;
			
		}		
	}

	
	public void listFriends(int page, int range)
	{
		// The request goes out without a state change, so the reply is handled in whichever of
		// NC_LOGGED_IN or NC_LOBBY is current.
		switch (mState)
		{
			case NC_LOGGED_IN:
			case NC_LOBBY:
				pushEvent(EVT_SEND_REQUEST, MessageFactory.createGetFriendsRequest(page, range));
				break;
			default:
				Debug.Error("NetworkController.listFriends() invalid state = "+mState);
				break;
		}
	}
	
	public void listGames(int pos, int amount, int mode)
	{
		switch (mState)
		{
			case NC_LOGGED_IN:
				// Clearing here lets replies to one listing merge page by page in
				// parseGameListResults without old entries left over.
				mGameList.removeAllElements();
				pushEvent(EVT_SEND_REQUEST, MessageFactory.createListGamesRequest(pos, amount, mode));
				break;
			default:
				Debug.Error("NetworkController.listGames() invalid state = "+mState);
				break;
		}
	}
		
	
	
	public void login(String username, String password)
	{
		switch (mState)
		{
			case NC_CONNECTED_SERVICE:
				// The username is kept because a created lobby lists this player as host under
				// this name.
				mUsername = username;
				pushEvent(EVT_CHANGE_STATE, NC_LOGGING_IN,MessageFactory.createLoginRequest(username, password));
				break;
			default:
				Debug.Error("NetworkController.login() invalid state = "+mState);
				break;
			
		}
		
	}
	
	

	/**
	 * Callbacks
	 */
	
	public synchronized void onConnected() 
	{
		// Each TCP callback waits while processEvents holds mTCPEventsLocked, then holds
		// mEventsLocked while it queues its event, which keeps callback pushes and queue
		// processing from overlapping.
		while (mTCPEventsLocked)
			Thread.yield();
		mEventsLocked = true;
		pushEvent(EVT_CHANGE_STATE, NC_CONNECTED_TCP);
		mEventsLocked = false;
	}
		
	/**
	 * A failed connect becomes ERR_UNABLE_TO_CONNECT. processEvents routes it to
	 * sendListenerError, which returns the state to NC_NOT_CONNECTED.
	 */
	public synchronized void onConnectingError() {
		while (mTCPEventsLocked)
			Thread.yield();
		mEventsLocked = true;
		pushEvent(EVT_ERROR, ERR_UNABLE_TO_CONNECT);
		mEventsLocked = false;
	}
	
	public void setBackgroundMode(boolean isBackground)
	{
		// Sent only when logged in; the reply SET_BACKGROUND_RESPONSE is accepted and ignored in
		// processDataReceived.
		if (isLoggedIn())
			pushEvent(EVT_SEND_REQUEST, MessageFactory.createSetBackgroundRequest(isBackground));
		else
			Debug.Error("NetworkController.setBackgroundMode() invalid state = "+mState);
	}
	
	
	public synchronized void onDataReceived(byte data[]) 
	{
		while (mTCPEventsLocked)
			Thread.yield();
		mEventsLocked = true;
		// A chunk that does not fit the space left in mBuffer discards everything buffered and
		// raises ERR_SERVER_ERROR, which ends the connection when processed.
		if (data.length > mBuffer.length - mBufferOffset)
		{
			Debug.Error("NetworkController.onDataReceived() frame exceeds receive buffer size = "+mBuffer.length);
			mBufferOffset = 0;
			pushEvent(EVT_ERROR, ERR_SERVER_ERROR);
			mEventsLocked = false;
			return;
		}
		//copy message to receive buffer
		for (int i=0; i<data.length; ++i)
			mBuffer[mBufferOffset+i] = data[i];
		mBufferOffset = mBufferOffset + data.length;
		
		// Frames end with an empty line, "\r\n\r\n". Each byte becomes one char, so char indexes
		// equal byte indexes and end can be used to shift mBuffer. Example: 30 bytes buffered,
		// where the first 20 end in the terminator. indexOf gives 16, so end is 20, the frame is
		// bytes 0 to 19, the 10 remaining bytes move to the front, and mBufferOffset becomes 10.
		// The loop runs again, finds no terminator and keeps those 10 bytes for the next chunk.
		do {
			//check if there is a message end
			char chars[] = new char[mBufferOffset];
			for (int i=0; i<mBufferOffset; ++i)
				chars[i] = (char) mBuffer[i];
			String frame = String.valueOf(chars);
			int end = frame.indexOf("\r\n\r\n");
			if (end == -1)
				break;
			end += "\r\n\r\n".length();
			frame = frame.substring(0,end);
			for (int i=0; i<mBufferOffset-end; ++i)
				mBuffer[i] = mBuffer[end+i];
			mBufferOffset -= end;
			Debug.Log("Received:");
			String lines[] = MessageFactory.parseLines(frame);
			for (int i=0; i<lines.length; ++i)
				Debug.Log("  "+lines[i]);
			// Each complete frame is queued as its own event, so one chunk can yield several
			// responses, processed in arrival order.
			pushEvent(EVT_DATA_RECEIVED, lines);
		} while (mBufferOffset > 0);
		mEventsLocked = false;
	}
	
	
	
	public synchronized void onDisconnect() 
	{
		while (mTCPEventsLocked)
			Thread.yield();
		mEventsLocked = true;
		// processEvents tells the service listener first and then enters NC_NOT_CONNECTED to
		// release the TCPClient.
		pushEvent(EVT_DISCONNECTED);
		mEventsLocked = false;
	}
	
	
	
	/**
	 * lines[1] is the results header, whose third field is the total friend count; each later line
	 * is one FriendListEntry. Example: a header whose third field is 42 followed by 10 entry lines
	 * gives a total of 42 and a list of 10.
	 */
	void parseFriendListResults(String lines[])
	{
		mFriendList = new Vector();
				
		String params[] = MessageFactory.parseParams(lines[1]);
		mFriendListTotalSize = Integer.parseInt(params[2]);
		
		for (int i=2; i<lines.length; ++i)
		{
			params = MessageFactory.parseParams(lines[i]);
			FriendListEntry e = new FriendListEntry(params);
			mFriendList.addElement(e);			
		}
	}
	
	void parseGameListResults(String lines[])
	{
		// Entries are merged by name. A known name with slots 0 removes the game, another known
		// name updates its slots and mode in place, and an unknown name is appended. Example: if
		// "roomA" is listed and a line for "roomA" has 0 slots, "roomA" is removed.
		for (int i=2; i<lines.length; ++i)
		{
			String params[] = MessageFactory.parseParams(lines[i]);
			GameListEntry e = new GameListEntry(params);
			boolean gameExists = false;
			for (int j=0; j<mGameList.size(); ++j)
			{
				//check if game already is in vector => do slots update
				GameListEntry entry = (GameListEntry)mGameList.elementAt(j);
				if (entry.name.compareTo(e.name) == 0)
				{
					//if slots == 0 not existing anymore - delete entry
					if (e.slots == 0)
						mGameList.removeElementAt(j);
					else
					{
						entry.slots = e.slots;
						entry.mode = e.mode;
					}
					gameExists = true;
					break;
				}
			}
			if (!gameExists)
				mGameList.addElement(e);
		}
	}
	
	void parseMyScoresResults(String lines[])
	{
		Hashtable boardEntries = new Hashtable();
		
		// Each line from index 2 maps a board number to this player's position on that board. If a
		// board number appears twice, the later line wins because put replaces the value.
		for (int i=2; i<lines.length; ++i)
		{
			String params[] = MessageFactory.parseParams(lines[i]);
			int boardNumber = Integer.parseInt(params[0]);
			int boardPos = Integer.parseInt(params[1]);
			boardEntries.put(new Integer(boardNumber), new Integer(boardPos));
		}
		
		mServiceListener.onNetworkServiceMyScoresDownloaded(boardEntries);
	}
	
	
	void processDataReceived(String lines[])
	{
		// lines[0] names the message and lines[1], when present, is its status or parameter
		// string. param stays null when the frame has only the message line.
		String message = (String) lines[0];
		String param = null;
		if (lines.length > 1)
			param = (String) lines[1];
		
		// A SERVER_ERROR status on any message is handled before the dispatch below and ends the
		// connection through sendListenerError.
		if (param != null && param.compareTo("SERVER_ERROR")== 0)
		{
			sendListenerError(ERR_SERVER_ERROR);
			return;
		}
		if (message.compareTo("SESSION_KEY") == 0) 
		{
			switch (mState)
			{
				case NC_CONNECTED_TCP:
					//generate hash key
					mRequest = MessageFactory.createValidateRequest("03", "004", SessionKey.createHash(param));
					setState(NC_VALIDATING);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		else if (message.compareTo("VALIDATE_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_VALIDATING:
					// Only OK moves on to NC_CONNECTED_SERVICE. Each listed rejection goes through
					// sendListenerError and disconnects. An unrecognized code is only logged, so
					// the state stays NC_VALIDATING.
					if (param.compareTo("OK") == 0) 
					{
						setState(NC_CONNECTED_SERVICE);
						mServiceListener.onNetworkServiceConnected();
					} 
					else if (param.compareTo("INVALID_APP_ID") == 0) 
					{
						sendListenerError(ERR_INVALID_APP_ID);
					} 
					else if (param.compareTo("OUTDATED_VERSION") == 0) 
					{
						sendListenerError(ERR_OUTDATED_VERSION);
					} 
					else if (param.compareTo("INVALID_HASHED_SESSION_KEY") == 0) 
					{
						sendListenerError(ERR_VALIDATING);
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		else if (message.compareTo("LOGIN_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LOGGING_IN:
					if (param.compareTo("OK") == 0) 
					{
						// With a device token stored, login finishes only after the token update:
						// sendIPhoneDeviceToken needs NC_LOGGING_IN, which is still current here,
						// and the token reply then sets NC_LOGGED_IN.
						if (smIPhoneDeviceToken != null)
						{
							// send the device token before completing the login
							sendIPhoneDeviceToken();
						}
						else
						{
							// no device token to send, logged in directly
							setState(NC_LOGGED_IN);
							mServiceListener.onNetworkServiceLoggedIn();
						}
					} 
					else if (param.compareTo("AUTH_FAILED") == 0) 
					{
						// Both AUTH_FAILED and WRONG_PARAMETERS become ERR_AUTH_FAILED, which also
						// disconnects, so the next attempt starts again from connect.
						sendListenerError(ERR_AUTH_FAILED);
					} 
					else if (param.compareTo("WRONG_PARAMETERS") == 0) 
					{
						sendListenerError(ERR_AUTH_FAILED);
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		else if (message.compareTo("REGISTER_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_REGISTERING:
					// Every listed registration outcome returns to NC_CONNECTED_SERVICE, so login
					// or another registration can follow on the same connection. Only OK calls
					// onNetworkServiceRegisterOk.
					if (param.compareTo("OK") == 0) 
					{
						setState(NC_CONNECTED_SERVICE);
						mServiceListener.onNetworkServiceRegisterOk();
					} 
					else if (param.compareTo("INVALID_USERNAME") == 0) 
					{
						sendListenerMessage(MSG_REGISTER_USERNAME);
						setState(NC_CONNECTED_SERVICE);
					} 
					else if (param.compareTo("INVALID_PASSWORD") == 0) 
					{
						sendListenerMessage(MSG_REGISTER_PASSWORD);
						setState(NC_CONNECTED_SERVICE);
					} 
					else if (param.compareTo("INVALID_EMAIL") == 0 || param.compareTo("EMAIL_EXISTS") == 0) 
					{
						sendListenerMessage(MSG_REGISTER_EMAIL);
						setState(NC_CONNECTED_SERVICE);
					} 
					else if (param.compareTo("PROFANITY_VIOLATION") == 0) 
					{
						sendListenerMessage(MSG_PROFANITY_VIOLATION);
						setState(NC_CONNECTED_SERVICE);
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		else if (message.compareTo("FORGOT_PW_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_RETRIEVING_FORGOTTEN_PASSWORD:
					if (param.compareTo("OK") == 0) 
					{
						setState(NC_CONNECTED_SERVICE);
						mServiceListener.onNetworkServiceForgotPasswordOK();
					} 
					else if (param.compareTo("INVALID_EMAIL") == 0) 
					{
						sendListenerMessage(MSG_INVALID_FORGOT_EMAIL);
						setState(NC_CONNECTED_SERVICE);
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		else if (message.compareTo("LOBBY_INFO_MESSAGE") == 0) 
		{
			switch (mState)
			{
				case NC_LOBBY:
					// In the lobby, lobby info refreshes the entries. HOST_LEFT drops back to
					// NC_LOGGED_IN and reports a host departure with an empty name.
					if (param.startsWith("RESULTS_INFO")) 
					{
						parseLobbyResults(lines);
						mListener.onNetworkLobbyUpdate();
					}
					else if (param.compareTo("HOST_LEFT") == 0) 
					{
						setState(NC_LOGGED_IN); //reset state
						
						mListener.onNetworkPlayerLeft("", true);
					}
					else
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					break;
				case NC_AWAITING_LOBBY_UPDATE:
				case NC_MATCHMAKING:
					// The first lobby info after a join or during matchmaking is what moves the
					// client into NC_LOBBY.
					if (param.startsWith("RESULTS_INFO")) 
					{
						parseLobbyResults(lines);
						setState(NC_LOBBY);
						mListener.onNetworkLobbyUpdate();
						
					}
					else if (param.compareTo("HOST_LEFT") == 0) 
					{
						// Only this branch clears the chat log on HOST_LEFT. The NC_LOBBY branch
						// above keeps it.
						mChatLog = new Vector();	//clear chat log after leaving game
						setState(NC_LOGGED_IN); //reset state
						mListener.onNetworkPlayerLeft("", true);
					}
					else
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
			
		}
		else if (message.compareTo("CREATE_GAME_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_CREATING_GAME:
					if (param.compareTo("OK") == 0) 
					{
						//create lobby: host entry followed by empty slots
						mLobby = new Vector(); 
						mChatLog = new Vector();
						
						// The host is entered with status 2 under mUsername and the remaining
						// slots as status-0 entries. Example: if LOBBY_SLOTS were 4, the lobby
						// would hold the host plus three empty entries.
						mLobby.addElement(new LobbyEntry(2, mUsername));
						for (int i=0; i<NetworkConfig.LOBBY_SLOTS-1; ++i)
							mLobby.addElement(new LobbyEntry(0));
							
						mIsHost = true;	//tell the listener if you're the host
					    setState(NC_LOBBY);
						mListener.onNetworkLobbyUpdate();
					} 
					else if (param.compareTo("INVALID_NAME") == 0) 
					{
						sendListenerMessage(MSG_CREATEGAME_NAME);
						setState(NC_LOGGED_IN);
					} 
					else if (param.compareTo("INVALID_TYPE") == 0) 
					{
						sendListenerMessage(MSG_CREATEGAME_TYPE);
						setState(NC_LOGGED_IN);
						
					} 
					else if (param.compareTo("PROFANITY_VIOLATION") == 0) 
					{
						sendListenerMessage(MSG_PROFANITY_VIOLATION);
						setState(NC_LOGGED_IN);
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("LIST_GAMES_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LOGGED_IN:
					// Only NC_LOGGED_IN accepts game lists, and the listener is told after each
					// merged page.
					if (param.startsWith("RESULTS_INFO")) {
						parseGameListResults(lines);
						mListener.onNetworkListGamesUpdate();
					}
					else
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("JOIN_GAME_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_JOINING_GAME:
					if (param.startsWith("OK")) 
					{
						// The OK status carries the lobby game mode as its second field, which
						// replaces any mode set earlier.
						String part[] = MessageFactory.parseParams(param);
						mLobbyGameMode = Integer.parseInt(part[1]);
						mIsHost = false;
						setState(NC_AWAITING_LOBBY_UPDATE);	//wait for lobby info
					} 
					else if (param.compareTo("INVALID_GAME") == 0) 
					{
						setState(NC_LOGGED_IN);
						sendListenerMessage(MSG_JOIN_GAME_INVALID_GAME);
					} 
					else if (param.compareTo("GAME_FULL") == 0) 
					{
						setState(NC_LOGGED_IN);
						sendListenerMessage(MSG_JOIN_GAME_FULL);
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}			
		}
		else if (message.compareTo("SET_READY_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_SETTING_READY:
					// A successful ready flag returns to NC_LOBBY. START_GAME_MESSAGE is accepted
					// in NC_LOBBY or NC_SETTING_READY, so the game can start either before or
					// after this reply.
					if (param.compareTo("OK") == 0) 
					{
						//wait for start game
						setState(NC_LOBBY);
					} 
					else if (param.compareTo("NOT_IN_LOBBY") == 0) 
					{
						sendListenerMessage(MSG_NOT_IN_LOBBY);
						setState(NC_LOGGED_IN);
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("START_GAME_MESSAGE") == 0) 
		{
			switch (mState)
			{
				case NC_LOBBY:
				case NC_SETTING_READY:
					setState(NC_INGAME);
					mListener.onNetworkStartGame();
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("GAME_MSG") == 0) 
		{
			switch (mState)
			{
				case NC_INGAME:
					// first line is "senderID|data": split off the sender ID
					String parameters[] = new String[lines.length-1];
					for (int i=0; i< (lines.length-1); i++)
					{
						parameters[i] = (String) lines[i+1];
					}
					
					int delimiterIndex = parameters[0].indexOf("|");
					String senderID = parameters[0].substring(0, delimiterIndex);
					parameters[0] = parameters[0].substring(delimiterIndex+1);
					mListener.onNetworkGameMessage(senderID, parameters);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("LEADERBOARD_UPLOAD_SCORE_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LEADERBOARD_UPLOAD:
					// Returns to the state recorded by uploadLeaderboard, so an upload made during
					// a game goes back to NC_INGAME rather than NC_LOGGED_IN.
					System.out.println("LEADERBOARD: set state : "+mStateBeforeUpload); 
					setState(mStateBeforeUpload);
					mServiceListener.onNetworkServiceLeaderboardUploaded();
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("LEADERBOARD_ADD_SCORE_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LEADERBOARD_ADD:
					setState(mStateBeforeUpload);
					mServiceListener.onNetworkServiceLeaderboardUploaded();
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("LEADERBOARD_DOWNLOAD_SCORES_RESPONSE") == 0 || 
				message.compareTo("LEADERBOARD_DOWNLOAD_FRIENDS_SCORES_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LEADERBOARD_DOWNLOAD:
					setState(NC_LOGGED_IN);
					mServiceListener.onNetworkServiceLeaderboardDownloaded(lines);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("LEADERBOARD_DOWNLOAD_MY_PAGE_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LEADERBOARD_DOWNLOAD_MY_PAGE:
					setState(NC_LOGGED_IN);
					// The position stays -1 when the server has no score for this player. The
					// service listener is called in both cases, after a SCORE_NOT_FOUND message in
					// the missing case.
					int sessionPlayerPos = -1;
					if (param.compareTo("SCORE_NOT_FOUND")== 0)
					{
						mListener.onNetworkMessage(MSG_LEADERBOARD_SCORE_NOT_FOUND);
					}
					else
					{
						sessionPlayerPos = Integer.parseInt(param);
						
					}
					
					mServiceListener.onNetworkServiceLeaderboardMyPageDownloaded(sessionPlayerPos);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("UPDATE_IPHONE_DEVICE_TOKEN_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_UPDATING_IPHONE_DEVICE_TOKEN:
					// OK, NOT_IN_GAME and INVALID_DEVICE_TOKEN all complete the login, so a
					// rejected token does not block it. Any other code is logged and leaves the
					// state at NC_UPDATING_IPHONE_DEVICE_TOKEN.
					if ((param.compareTo("OK") == 0) || (param.compareTo("NOT_IN_GAME") == 0)|| (param.compareTo("INVALID_DEVICE_TOKEN") == 0))
					{
						setState(NC_LOGGED_IN);
						mServiceListener.onNetworkServiceLoggedIn();
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("LEAVE_GAME_MESSAGE") == 0) 
		{
			switch (mState)
			{
				case NC_INGAME:
					// The first field of param names the departing player. Every lobby entry with
					// that name is set to status 1, and entries without a name are skipped.
					String sender = MessageFactory.parseParams(param)[0];
					
					// scan the lobby entries and mark the player as left
					for (int i=0; i<mLobby.size(); ++i) 
					{
						LobbyEntry e = (LobbyEntry) mLobby.elementAt(i);
						if (e.name != null && e.name.compareTo(sender) == 0) 
						{
							e.status = 1;
						}
					}
					mListener.onNetworkPlayerLeft(sender, false);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("KICKED_OUT_FROM_LOBBY") == 0) 
		{
			switch (mState)
			{
				case NC_LOBBY:
					
					
					mServiceListener.onNetworkServiceKickedOutFromLobby();
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("LEAVE_GAME_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LEAVING_GAME:
					// NOT_IN_GAME counts as success, so the local lobby is torn down even when the
					// server had already dropped the player.
					if (param.compareTo("OK") == 0 || param.compareTo("NOT_IN_GAME") == 0) 
					{
						mLobby = new Vector();	//clear lobby after leaving game
						mChatLog = new Vector();	//clear chat log after leaving game
						setState(NC_LOGGED_IN);
						mServiceListener.onNetworkServiceLeftGame();
					} 
					else 
					{
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					}
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("CHAT_MSG") == 0) 
		{
			switch (mState)
			{
				case NC_LOBBY:
				case NC_INGAME:
				{
					String sender[] = MessageFactory.parseParams(param);
					// Example: a param whose fields are "player1" and "hello" is added to the chat
					// log as "player1: hello".
					String message_chat = ""+sender[0]+": "+sender[1];
					addChatMessage(message_chat);
					mListener.onNetworkChatMessage();
					break;
				}
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("ADD_FRIEND_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_ADDING_FRIEND:
					if (param.compareTo("OK") == 0) 
					{
						// mPreviousState holds NC_LOGGED_IN or NC_LOBBY, as set when entering
						// NC_ADDING_FRIEND, so each outcome returns to where the request began.
						setState(mPreviousState);	//restore state
						mServiceListener.onNetworkServiceFriendAdded();
					} 
					else if (param.compareTo("FRIEND_EXISTS") == 0) 
					{
						sendListenerMessage(MSG_FRIEND_EXISTS);
						setState(mPreviousState);	//restore state
					}
					else if (param.compareTo("INVALID_FRIEND") == 0) 
					{
						sendListenerMessage(MSG_INVALID_FRIEND);
						setState(mPreviousState);	//restore state
					}
					
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("REMOVE_FRIEND_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_REMOVING_FRIEND:
					if (param.compareTo("OK") == 0) 
					{
						setState(NC_LOGGED_IN);	//restore state
						mServiceListener.onNetworkServiceFriendRemoved();
					} 
					else if (param.compareTo("INVALID_FRIEND") == 0) 
					{
						sendListenerMessage(MSG_INVALID_FRIEND);
						setState(NC_LOGGED_IN);	//restore state
					}
					
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("SET_WAIT_FOR_FRIEND_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_SET_WAIT_FOR_FRIEND:
					if (param.compareTo("OK") == 0) 
					{
						setState(mPreviousState);	//restore state
						mServiceListener.onNetworkServiceSetWaitForFriendOK();
					} 
					else if (param.compareTo("INVALID_FRIEND") == 0) 
					{
						sendListenerMessage(MSG_INVALID_FRIEND);
						setState(mPreviousState);	//restore state
					}
					else if (param.compareTo("INVALID_DEVICE_TOKEN") == 0) 
					{
						sendListenerMessage(MSG_INVALID_DEVICE_TOKEN);
						setState(mPreviousState);	//restore state
					}
					else if (param.compareTo("INVALID_USERNAME") == 0) 
					{
						sendListenerMessage(MSG_INVALID_USERNAME);
						setState(mPreviousState);	//restore state
					}
					else if (param.compareTo("DEVICE_TOKEN_NOT_FOUND") == 0) 
					{
						sendListenerMessage(MSG_INVALID_DEVICE_TOKEN);
						setState(mPreviousState);	//restore state
					}
					
					
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
			// Reset after every wait-for-friend reply, whatever the state or status, so a stale
			// value cannot be restored later.
			mPreviousState = NC_INVALID;
		}		
		else if (message.compareTo("GET_FRIENDS_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LOGGED_IN:
				case NC_LOBBY:
					// A friend page replaces mFriendList before the listener is told; replies in
					// other states are only logged.
					if (param.startsWith("RESULTS_INFO")) 
					{
						parseFriendListResults(lines);
						mServiceListener.onNetworkServiceListFriendsUpdate();
					}
					else
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}
		else if (message.compareTo("INVITE_PLAYER_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_LOBBY:
					// Statuses are matched by prefix, so text after the code is allowed.
					// NOT_CREATOR and GAME_IS_STARTED both map to MSG_INVITE_IMPOSSIBLE.
					if (param.startsWith("ONLINE_OK")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_ONLINE_SENT);
					}
					else if (param.startsWith("OFFLINE_OK")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_OFFLINE_SENT);
					}
					else if (param.startsWith("OFFLINE_NO_DEVICE_TOKEN")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_OFFLINE_FAILED);
					}
					else if (param.startsWith("NOT_CREATOR")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_IMPOSSIBLE);
					}
					else if (param.startsWith("GAME_IS_STARTED")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_IMPOSSIBLE);
					}
					else if (param.startsWith("INVITE_PENDING")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_PENDING);
					}
					else if (param.startsWith("APN_IS_DISABLED")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_OFFLINE_FAILED_APN);
					}
					else if (param.startsWith("IS_ALREADY_IN_GAME")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_PLAYER_INGAME);
					}
					else if (param.startsWith("LOBBY_FULL")) 
					{
						mListener.onNetworkMessage(MSG_INVITE_LOBBY_FULL);
					}
					else
						Debug.Error("Invalid response code: "+param+" to message: "+message);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		
		else if (message.compareTo("INVITE_TIMEOUT_MESSAGE") == 0) 
		{
			switch (mState)
			{
				case NC_LOBBY:
					mListener.onNetworkMessage(MSG_INVITE_TIME_OUT, param);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		else if (message.compareTo("GAME_INVITE_MESSAGE") == 0) 
		{
				// Invites are accepted in any state. param holds the game name, the sender and the
				// sender's game mode, in that order.
				String parts[] = MessageFactory.parseParams(param);
				String gameName = parts[0];
				String sender = parts[1];
				int senderGameMode = Integer.parseInt(parts[2]);
				mServiceListener.onNetworkServiceGameInvite(gameName, sender, senderGameMode);
		}
		else if (message.compareTo("INVITE_REJECT_RESPONSE") == 0) 
		{
			if (param.compareTo("OK") != 0)
				Debug.Error("Invalid response code: "+param+" to message: "+message);
		}
		else if (message.compareTo("INVITE_REJECTED_MESSAGE") == 0) 
		{
			switch (mState)
			{
				case NC_LOBBY:
					mListener.onNetworkMessage(MSG_INVITE_REJECTED, param);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			}
		}
		else if (message.compareTo("LEADERBOARD_DOWNLOAD_BOARD_SCORES_RESPONSE") == 0) 
		{
			switch (mState)
			{
				case NC_MY_SCORE_DOWNLOAD:
					// The state goes back to NC_LOGGED_IN before parsing, so the listener callback
					// inside parseMyScoresResults sees the settled state.
					setState(NC_LOGGED_IN);	//restore state
					parseMyScoresResults(lines);
					break;
				default:
					Debug.Error("Response "+param+" received in invalid state: "+mState);
					break;
			
			}
		}		
		
		else if (message.compareTo("MATCHMAKING_START_RESPONSE") == 0) 
		{
			// The status is checked before the state; a non-OK status is logged and leaves the
			// state unchanged.
			if (param.compareTo("OK") == 0)
			{
				switch (mState)
				{
					case NC_START_MATCHMAKING:
						setState(NC_MATCHMAKING);	
						mServiceListener.onNetworkServiceMatchmakingStart();
						break;
					default:
						Debug.Error("Response "+param+" received in invalid state: "+mState);
						break;
				}
			}
			else
				Debug.Error("Invalid response code: "+param+" to message: "+message);
		}
		else if (message.compareTo("MATCHMAKING_STOP_RESPONSE") == 0) 
		{
			if (param.compareTo("OK") == 0)
			{
				switch (mState)
				{
					case NC_STOP_MATCHMAKING:
						setState(NC_LOGGED_IN);	
						mServiceListener.onNetworkServiceMatchmakingStop();
						break;
					default:
						Debug.Error("Response "+param+" received in invalid state: "+mState);
						break;
				
				}
			}
			else	
				Debug.Error("Invalid response code: "+param+" to message: "+message);
		}
		else if (message.compareTo("SERVER_ANNOUNCE") == 0) 
		{
			// The second line is passed through as-is, in any state.
			mServiceListener.onNetworkServiceAnnounce(lines[1]);
		}
		else if (message.compareTo("SEND_GAME_MSG_RESPONSE") == 0) 
		{
			
		}
		else if (message.compareTo("SET_BACKGROUND_RESPONSE") == 0) 
		{
			
		}
		else 
		{	
			Debug.Error("Unknown data received: "+message);
		}
	}
	
	
	synchronized void processEvents()
	{

		// Waits for any callback that holds mEventsLocked, then holds mTCPEventsLocked until the
		// queue is cleared, so callbacks do not push while the queue is being walked.
		while (mEventsLocked)
			Thread.yield();
		mTCPEventsLocked = true;
		// size() is read again on every pass, so events added to mEventQueue while processing,
		// such as the device-token step at login, are handled in this same call before the queue
		// is cleared.
		for (int i=0; i<mEventQueue.size(); ++i) 
		{
			Event e = (Event) mEventQueue.elementAt(i);
			
			switch (e.id)
			{
				case EVT_ERROR:
					sendListenerError( ((Integer) e.params[0]).intValue() );
					break;
				case EVT_DISCONNECTED:
					mServiceListener.onNetworkServiceDisconnected();
					setState(NC_NOT_CONNECTED);
					break;
				case EVT_CHANGE_STATE:
					// A state-change event carries the new state first and may carry a Message
					// second. Storing it in mRequest lets setState send it on entering the new
					// state.
					if ((e.params.length > 1) && (e.params[1] instanceof Message))
						mRequest = (Message)e.params[1];
					setState(((Integer) e.params[0]).intValue());
					break;
				case EVT_DATA_RECEIVED:
					processDataReceived((String[]) e.params[0]);
					break;
				case EVT_SEND_REQUEST:
				case EVT_GAME_MESSAGE:
				case EVT_CHAT_MESSAGE:
					// Direct sends skip setState and go out only while a TCPClient exists; without
					// one the request is dropped.
					mRequest  = (Message)e.params[0];
					if (mTCPClient != null)
						mTCPClient.send(mRequest.toString());
					break;
			}
		}
		mEventQueue.removeAllElements();	
		mTCPEventsLocked = false;
	}
	
	public void register(String username, String password, String email)
	{
		switch (mState)
		{
			case NC_CONNECTED_SERVICE:
				// Registration needs a validated connection that is not logged in. The reply
				// returns to NC_CONNECTED_SERVICE, whatever the outcome.
				pushEvent(EVT_CHANGE_STATE, NC_REGISTERING,MessageFactory.createRegisterRequest(username, password, email));
				break;
			default:
				Debug.Error("NetworkController.register() invalid state = "+mState);
				break;
			
		}
		
	}
	
	public void removeFriend(String username)
	{
		switch (mState)
		{
			// Only NC_LOGGED_IN is accepted, and the reply returns to NC_LOGGED_IN directly
			// instead of using mPreviousState.
			case NC_LOGGED_IN:
				pushEvent(EVT_CHANGE_STATE, NC_REMOVING_FRIEND,MessageFactory.createRemoveFriendRequest(username));

				break;
			default:
				Debug.Error("NetworkController.invitePlayer() invalid state = "+mState);
				break;
			
			
		}
	}
	
	public void sendIPhoneDeviceToken()
	{
		switch (mState)
		{
			// Valid only while the login reply is being handled, so it runs as the step between
			// LOGIN_RESPONSE OK and NC_LOGGED_IN.
			case NC_LOGGING_IN:
				pushEvent(EVT_CHANGE_STATE, NC_UPDATING_IPHONE_DEVICE_TOKEN, MessageFactory.createUpdateIPhoneDeviceTokenRequest(smIPhoneDeviceToken, "jeopardy"));
				break;
			default:
				Debug.Error("NetworkController.sendIPhoneDeviceToken() invalid state = "+mState);
				break;
		} 
	}

	 
	public void sendListenerError(int error)
	{
		// The listener is told first and the connection is dropped after, so every ERR code ends
		// in NC_NOT_CONNECTED.
		mListener.onNetworkError(error);
		setState(NC_NOT_CONNECTED);
	}
	
	public void sendListenerMessage(int msg)
	{
		mListener.onNetworkMessage(msg);
	}
	
	public void setReady(boolean ready)
	{
		switch (mState)
		{
			case NC_LOBBY:
				// The ready flag goes to the request as 1 or 0.
				pushEvent(EVT_CHANGE_STATE, NC_SETTING_READY, MessageFactory.createSetReadyRequest(ready ? 1 : 0));
				break;
			default:
				Debug.Error("NetworkController.setReady() invalid state = "+mState);
				break;
			
		}
	}

	void setState(int state) 
	{
		Debug.Log("NetworkServiceController.setState() changing state "+mState+" -> "+state);
		// Overwritten on every change, including the restores after replies, so mPreviousState
		// only refers to the step just before.
		mPreviousState = mState;
		mState = state;
		switch (mState)
		{
			case NC_NOT_CONNECTED:
				if (mTCPClient != null) 
				{
					mTCPClient.disconnect();
					mTCPClient = null;
				}
				break;
			case NC_CONNECTING_TCP:
				// This object is the client's callback target. The outcome returns through
				// onConnected or onConnectingError, which queue NC_CONNECTED_TCP or
				// ERR_UNABLE_TO_CONNECT.
				mTCPClient = new TCPClient(this);
				mTCPClient.connect("socket://203.0.113.10:7071");
				break;
				
			// These are the states that wait for a server reply. Entering one sends the request
			// stored in mRequest, which ties each request to the state whose handler expects its
			// reply.
			case NC_LOGGING_IN:
			case NC_REGISTERING:
			case NC_CREATING_GAME:	
			case NC_LEAVING_GAME:
			case NC_JOINING_GAME:
			case NC_SETTING_READY:
			case NC_VALIDATING:
			case NC_LEADERBOARD_DOWNLOAD_MY_PAGE:
			case NC_UPDATING_IPHONE_DEVICE_TOKEN:
			case NC_ADDING_FRIEND:
			case NC_REMOVING_FRIEND:
			case NC_LEADERBOARD_UPLOAD:
			case NC_LEADERBOARD_ADD:
			case NC_LEADERBOARD_DOWNLOAD:
			case NC_START_MATCHMAKING:
			case NC_STOP_MATCHMAKING:
			case NC_RETRIEVING_FORGOTTEN_PASSWORD:
			case NC_MY_SCORE_DOWNLOAD:
			case NC_SET_WAIT_FOR_FRIEND:
					
				if (mRequest!=null && mTCPClient!=null)
					mTCPClient.send(mRequest.toString());
				break;
		}
		// Cleared after every change, so a request passed with a state outside the list above is
		// never sent.
		mRequest = null;
	}
	
	
	public void setWaitForFriend(String username, int senderPlatformId, int senderGameId )
	{
		switch (mState)
		{
			case NC_LOGGED_IN:
			case NC_LOBBY:
				// Saved before the event is queued; setState records the same value again on
				// entering NC_SET_WAIT_FOR_FRIEND.
				mPreviousState = mState;
				pushEvent(EVT_CHANGE_STATE, NC_SET_WAIT_FOR_FRIEND, MessageFactory.createSetWaitForFriend(username, senderPlatformId, senderGameId));
				break;
			default:
				Debug.Error("NetworkController.setWaitForFriend() invalid state = "+mState);
				break;
			
		}
	}
	
	public void startMatchmaking(int gameMode, int numOfPlayers)
	{
		switch (mState)
		{
			case NC_LOGGED_IN:
				// Matchmaking sets the lobby mode ahead of time, as createGame does, because no
				// join reply will supply one.
				mLobbyGameMode = gameMode;
				pushEvent(EVT_CHANGE_STATE, NC_START_MATCHMAKING,MessageFactory.createStartMatchmakingRequest(gameMode, numOfPlayers));

				break;
			default:
				Debug.Error("NetworkController.startMatchmaking() invalid state = "+mState);
				break;
			
		}
	}
	
	public void stopMatchmaking()
	{
		switch (mState)
		{
			// Matchmaking can be stopped before or after its start reply. The stop reply returns
			// to NC_LOGGED_IN.
			case NC_START_MATCHMAKING:
			case NC_MATCHMAKING:
				pushEvent(EVT_CHANGE_STATE, NC_STOP_MATCHMAKING,MessageFactory.createStopMatchmakingRequest());
				break;
			default:
				Debug.Error("NetworkController.stopMatchmaking() invalid state = "+mState);
				break;
			
		}
	}
	
	public void update()
	{
		// Queued requests and network input take effect only when update runs, and callers must
		// call it for this controller to make progress.
		processEvents();
	}
	
	public void uploadLeaderboard(int mode, int score)
	{
		
		switch (mState)
		{
			case NC_LOGGED_IN:
			case NC_INGAME:
				// Remembering NC_LOGGED_IN or NC_INGAME lets the reply handler return to it.
				mStateBeforeUpload = mState;
				pushEvent(EVT_CHANGE_STATE, NC_LEADERBOARD_UPLOAD,MessageFactory.createLeaderboardUploadRequest(mode, score));

				break;
			default:
				Debug.Error("NetworkController.uploadLeaderboard() invalid state = "+mState);
				break;
			
		}
	}
	
	public void addLeaderboard(int mode, int score)
	{
		
		switch (mState)
		{
			case NC_LOGGED_IN:
			case NC_INGAME:
				// Shares mStateBeforeUpload with uploadLeaderboard, so one of these requests
				// should finish before the other begins.
				mStateBeforeUpload = mState;
				pushEvent(EVT_CHANGE_STATE, NC_LEADERBOARD_ADD, MessageFactory.createLeaderboardAddRequest(mode, score));

				break;
			default:
				Debug.Error("NetworkController.addLeaderboard() invalid state = "+mState);
				break;
			
		}
	}	
	/**
	 * Static, so one token is shared by every controller instance. When it is set, login adds a
	 * token-update step before reaching NC_LOGGED_IN.
	 */
	static String smIPhoneDeviceToken;
	
	public static void setIPhoneDeviceToken(String iPhoneDeviceToken)
	{
		smIPhoneDeviceToken = iPhoneDeviceToken;
	}
	
	public static void globalStaticReset()
	{
		// Clearing the token makes later logins go straight to NC_LOGGED_IN.
		smIPhoneDeviceToken = null;
	}
	
}
