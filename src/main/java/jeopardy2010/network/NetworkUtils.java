/*
 * Supplies the conversion applied to user names before they are placed in leaderboard request
 * URLs.
 */
package jeopardy2010.network;

public class NetworkUtils {

	public static String getAsNetworkSafeString(final String str) {
		return "";
	}

}
