/*
 * Shares the query parameter names, delimiters, request codes and response codes used between the
 * leaderboard client and its server.
 */
package jeopardy2010.network;

public interface NetworkConstants {

	public final static int REQUEST_ERROR = -1;

	/**
	 * Separates fields in response lines and values in the personal block; NEWLINE ends each block
	 * line.
	 */
	public final static String DELIMITER = "|";
	public final static String NEWLINE = "\r\n";

	/**
	 * Query parameter names, appended as name=value pairs after the leaderboard URL.
	 */
	public final static String PARAM_REQUEST = "req";
	public final static String PARAM_APP_ID = "appId";
	public final static String PARAM_SECURE_ID = "secId";
	public final static String PARAM_RANK_VALUES_ASC = "rva";

	public final static String PARAM_APP_NAME = "appName";
	public final static String PARAM_BOARD_NAME = "boardName";
	public final static String PARAM_BOARD_ID = "boardId";
	public final static String PARAM_USER = "user";
	public final static String PARAM_SCORE = "score";
	public final static String PARAM_CARRIER_ID = "carrierId";
	public final static String PARAM_START = "start";
	public final static String PARAM_LENGTH = "length";

	public final static String PARAM_USERS = "users";
	public final static String HEADER_USERS = PARAM_USERS;
	public final static String PARAM_SCORES = "scores";

	/**
	 * Application property read for the optional carrier id.
	 */
	public final static String JAD_PROP_LB_CARRIER_ID = "LB_CARRIER_ID";

	/**
	 * Administrative request codes; none of the shown request builders send them.
	 */
	public final static int REQUEST_ADMIN_FILTER_RELOAD = 900;
	public final static int REQUEST_ADMIN_APPLICATION_ADD = 901;
	public final static int REQUEST_ADMIN_LEADERBOARD_ADD = 902;
	public final static int REQUEST_ADMIN_APPLICATION_GET = 903;
	public final static int REQUEST_ADMIN_LEADERBOARD_GET = 904;

	/**
	 * Request codes sent in the req parameter; a parsed download carries
	 * REQUEST_LEADERBOARD_DOWNLOAD as its request code.
	 */
	public final static int REQUEST_LEADERBOARD_UPLOAD = 0;
	public final static int REQUEST_LEADERBOARD_DOWNLOAD = 1;

	/**
	 * Server response codes; parsed downloads are tagged RESPONSE_RESULTS_INFO.
	 */
	public final static int RESPONSE_INVALID_APP_ID = 0;
	public final static int RESPONSE_INVALID_LBOARD_ID = 1;
	public final static int RESPONSE_INVALID_LENGTH = 2;
	public final static int RESPONSE_INVALID_REQUEST = 3;
	public final static int RESPONSE_INVALID_SCORE = 4;
	public final static int RESPONSE_INVALID_START = 5;
	public final static int RESPONSE_INVALID_USER = 6;
	public final static int RESPONSE_OK = 7;
	public final static int RESPONSE_RESULTS_INFO = 8;
	public final static int RESPONSE_SERVER_ERROR = 9;
	public final static int RESPONSE_INVALID_CARRIER_ID = 10;
	public final static int RESPONSE_INVALID_APPLICATION_NAME = 10;
	public final static int RESPONSE_INVALID_BOARD_NAME = 11;
	public final static int RESPONSE_INVALID_SECURE_ID = 12;

}
