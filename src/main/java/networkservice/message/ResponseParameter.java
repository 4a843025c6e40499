package networkservice.message;

/**
 * Status words carried in responses. Each is a plain uppercase string with no "|" or CRLF, so it
 * fits in one field of a line.
 */
public class ResponseParameter
{
	/**
	 * Response parameter response suffix.
	 */
	public static final String RESPONSE_SUFFIX = "_RESPONSE";
	
	/**
	 * Response parameter AI prefix.
	 */
	public static final String AI_PREFIX = "AI";
	
	/**
	 * Response parameter OK.
	 */
	public static final String OK = "OK";
	
	/**
	 * Response parameter AUTH_FAILED.
	 */
	public static final String AUTH_FAILED = "AUTH_FAILED";
	
	/**
	 * Response parameter EMAIL_EXISTS.
	 */
	public static final String EMAIL_EXISTS = "EMAIL_EXISTS";

	/**
	 * Response parameter FRIEND_EXISTS.
	 */
	public static final String FRIEND_EXISTS = "FRIEND_EXISTS";
	
	/**
	 * Response parameter INVALID_EMAIL.
	 */
	public static final String INVALID_EMAIL = "INVALID_EMAIL";
	
	/**
	 * Response parameter INVALID_HASHED_SESSION_KEY.
	 */
	public static final String INVALID_HASHED_SESSION_KEY = "INVALID_HASHED_SESSION_KEY";
	
	/**
	 * Response parameter INVALID_PASSWORD.
	 */
	public static final String INVALID_PASSWORD = "INVALID_PASSWORD";
	
	/**
	 * Response parameter INVALID_USERNAME.
	 */
	public static final String INVALID_USERNAME = "INVALID_USERNAME";
	
	/**
	 * Response parameter SERVER_ERROR.
	 */
	public static final String SERVER_ERROR = "SERVER_ERROR";
	
	/**
	 * Response parameter INVALID_GAME.
	 */
	public static final String INVALID_GAME = "INVALID_GAME";
	
	/**
	 * Response parameter GAME_IS_STARTED.
	 */
	public static final String GAME_IS_STARTED = "GAME_IS_STARTED";
	
	/**
	 * Response parameter GAME_FULL.
	 */
	public static final String GAME_FULL = "GAME_FULL";
	
	/**
	 * Response parameter INVITE_PENDING.
	 */
	public static final String INVITE_PENDING = "INVITE_PENDING";
	
	/**
	 * Response parameter INVALID_FRIEND.
	 */
	public static final String INVALID_FRIEND = "INVALID_FRIEND";
	
	/**
	 * Response parameter OFFLINE_OK.
	 */
	public static final String OFFLINE_OK = "OFFLINE_OK";
	
	/**
	 * Response parameter ONLINE_OK.
	 */
	public static final String ONLINE_OK = "ONLINE_OK";
	
	/**
	 * Response parameter INVALID_NAME.
	 */
	public static final String INVALID_NAME = "INVALID_NAME";
	
	/**
	 * Response parameter IS_ALREADY_IN_GAME.
	 */
	public static final String IS_ALREADY_IN_GAME = "IS_ALREADY_IN_GAME";
	
	/**
	 * Response parameter NOT_IN_LOBBY.
	 */
	public static final String NOT_IN_LOBBY = "NOT_IN_LOBBY";
	
	/**
	 * Response parameter LOBBY_FULL.
	 */
	public static final String LOBBY_FULL = "LOBBY_FULL";
	
	/**
	 * Response parameter HOST_LEFT.
	 */
	public static final String HOST_LEFT = "HOST_LEFT";
	
	/**
	 * Response parameter RESULTS_INFO.
	 */
	public static final String RESULTS_INFO = "RESULTS_INFO";
	
	/**
	 * Response parameter INVALID_COMMAND.
	 */
	public static final String INVALID_COMMAND = "INVALID_COMMAND";
	
	/**
	 * Response parameter NOT_IN_GAME.
	 */
	public static final String NOT_IN_GAME = "NOT_IN_GAME";
	
	/**
	 * Response parameter NOT_CREATOR.
	 */
	public static final String NOT_CREATOR = "NOT_CREATOR";
	
	/**
	 * Response parameter OUTDATED_VERSION.
	 */
	public static final String OUTDATED_VERSION = "OUTDATED_VERSION";
	
	/**
	 * Response parameter WRONG_PARAMETERS.
	 */
	public static final String WRONG_PARAMETERS = "WRONG_PARAMETERS";
	
	/**
	 * Response parameter INVALID_TYPE.
	 */
	public static final String INVALID_TYPE = "INVALID_TYPE";
	
	/**
	 * Response parameter PROFANITY_VIOLATION.
	 */
	public static final String PROFANITY_VIOLATION = "PROFANITY_VIOLATION";
	
	/**
	 * These values have no doc comment. Like the rest, each is sent as a single field.
	 */
	public static final String APN_IS_DISABLED = "APN_IS_DISABLED";
	
	public static final String DEVICE_TOKEN_NOT_FOUND = "DEVICE_TOKEN_NOT_FOUND";
	
	public static final String INVALID_APP_ID = "INVALID_APP_ID";
	
	public static final String INVALID_DEVICE_TOKEN = "INVALID_DEVICE_TOKEN";
	
	public static final String OFFLINE_NO_DEVICE_TOKEN = "OFFLINE_NO_DEVICE_TOKEN";

	public static final String SCORE_NOT_FOUND = "SCORE_NOT_FOUND";
}
