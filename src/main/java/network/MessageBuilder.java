/*
 * String keys and integer codes shared by client and server messages. COMMAND_ID keys an integer
 * command code and STATUS keys an integer result. The other constants name fields for sender,
 * sequencing, credentials, friends, list paging and game state.
 */
package network;

/**
 * Message tags that are sent between client and server to indicate a specific action.
 */
public class MessageBuilder {
	
	/**
	 * Key whose value is one of the COMMAND_ codes that follow; no code 8 is defined, so the
	 * numbering jumps from 7 to 9.
	 */
	public static final String COMMAND_ID = "commandId";
	/**
	 * Zero means no command was set.
	 */
	public static final int COMMAND_NULL = 0;
	public static final int COMMAND_LOG_IN = 1;
	public static final int COMMAND_REGISTER = 2;
	public static final int COMMAND_FORGOT_PASSWORD = 3;
	public static final int COMMAND_EDIT_PROFILE = 4;
	public static final int COMMAND_LIST_FRIENDS = 5;
	public static final int COMMAND_ADD_FRIEND = 6;
	public static final int COMMAND_DELETE_FRIEND = 7;
	public static final int COMMAND_LIST_GAMES = 9;
	public static final int COMMAND_CREATE_GAME = 10;
	public static final int COMMAND_JOIN_GAME = 11;
	public static final int COMMAND_JOIN_OR_CREATE_RANDOM_GAME = 12;
	public static final int COMMAND_LEAVE_GAME = 13;
	public static final int COMMAND_VIEW_GAME = 14;
	public static final int COMMAND_GAME_MESSAGE = 15;
	
	/**
	 * Key for a reply's result; STATUS_FAIL is -1, which keeps the zero STATUS_NULL apart from
	 * both OK and fail.
	 */
	public static final String STATUS = "status";
	public static final int STATUS_NULL = 0;
	public static final int STATUS_OK = 1;
	public static final int STATUS_FAIL = -1;
	
	public static final String SENDER = "sender";
	public static final String MESSAGE_ID = "messageId";
	public static final String GAME_ID = "gameId";
	/**
	 * Both sequence keys travel beside MESSAGE_ID and TIMESTAMP in message headers.
	 */
	public static final String LOCAL_SEQUENCE = "localSequence";
	public static final String SERVER_SEQUENCE = "serverSequence";
	public static final String TIMESTAMP = "timestamp";
	
	public static final String MESSAGE = "message";
	public static final String USER_ID = "userId";
	public static final String EMAIL = "email";
	public static final String PASSWORD = "password";
	public static final String NEW_PASSWORD = "newPassword";
	public static final String GAME_NAME = "gameName";
	public static final String VALUE = "value";
	
	public static final String FRIEND_NAME = "friendName";
	public static final String FRIEND_ID = "friendId";
	public static final String USER_NAME = "userName";
	
	/**
	 * Paging keys used when listing games or friends.
	 */
	public static final String FILTER_ID = "filterId";
	public static final String START = "start";
	public static final String LENGTH = "length";
	public static final String TOTAL = "total";
	public static final String NEXT = "next";
	
	public static final String LIST = "list";
	public static final String FILTER = "filter";
	
	public static final String TEXT = "text";

	/**
	 * Unlike the other String constants, this is a value sent under a key rather than a key name.
	 */
	public static final String APPLICATION_ID = "WheelOfFortune2010";
	
	public static final String ACTION = "action";
	public static final String POSITION = "position";
	public static final String PLAY_ACTIONS = "actions";
	public static final String CHAT_MESSAGES = "chats";

	/**
	 * Keys for game-state fields, with GAME_PLAYER0 to GAME_PLAYER2 giving one key per player slot
	 * for three slots.
	 */
	public static final String PLAYER_DATA = "playerData";
	public static final String GAME_BONUS_PRIZE = "bonus";
	public static final String GAME_PLAYER0 = "gamePlayer0";
	public static final String GAME_PLAYER1 = "gamePlayer1";	
	public static final String GAME_PLAYER2 = "gamePlayer2";
	public static final String GAME_NUM_PLAYERS = "gameNumPlayers";
	public static final String GAME_OFFSET = "gameOffset";
	public static final String GAME_STATUS = "gameStatus";
	public static final String GAME_TOSSUP1 = "tossUp1";
	public static final String GAME_TOSSUP2 = "tossUp2";	
	public static final String GAME_MYSTERY_WEDGE = "mystery";
	public static final String GAME_DATA = "gameData";
	public static final String REFRESH_PLAYER = "refreshPlayer";
}
