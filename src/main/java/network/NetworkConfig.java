/*
 * Holds network settings: the version and app identifiers, the server address, chat limits and the
 * number of lobby slots.
 */
package network;

public class NetworkConfig
{
	public static final String APP_VERSION = "004";
	public static final int CHAT_LINE_MAXLENGTH = 127;
	public static final int CHATLOG_MAX_LINES = 50;

	public static final String SERVER_URL = "socket://203.0.113.10:7071";
	public static final String APP_ID = "03";
	public static final String APP_APNS_ID = "jeopardy"; //for apple push notifications

	/**
	 * Mutable, unlike the rest; globalStaticReset restores it to 3, and NetworkController sizes
	 * its peer buffers from it when constructed.
	 */
	public static int LOBBY_SLOTS = 3;

	public static void globalStaticReset()
	{
		LOBBY_SLOTS = 3;
	}
}
