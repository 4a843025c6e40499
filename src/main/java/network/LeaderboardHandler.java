/*
 * Builds leaderboard HTTP requests from the LEADERBOARD_URL application property and hands them to
 * the canvas for download. It then routes the downloaded response to a single registered listener.
 * init must run before any request: while no URL is set, uploadScore and downloadScores return
 * false and send nothing. Both requests carry appId and boardId, plus carrierId when the
 * LB_CARRIER_ID property parses above zero. Responses come back through networkTransferComplete,
 * which wraps them in LeaderboardResults. The URL and listener are static, shared by all callers
 * and cleared by globalStaticReset.
 */
package network;

import jg.JgCanvas;

import util.Utils;

public class LeaderboardHandler implements NetworkConstants {

	/**
	 * appId value sent with every upload and download request.
	 */
	private static final int APP_ID_WOF2010 = 2;
	
	public static final int BOARD_ID_BEST_GAME = 1;
	
	private static String leaderboardUrl;
	private static LeaderboardListener listener;
	
	/**
	 * A blank user or a negative score becomes null; otherwise each becomes a one-element array,
	 * which the other overload puts in the query string.
	 */
	public static boolean downloadScores(JgCanvas canvas, int leaderboardId, int start, int length, String user, int score) {
		return downloadScores(canvas, leaderboardId, start, length, user != null && user.trim().length() > 0 ? new String[] {
			user
		} : null, score > -1 ? new int[] {
			score
		} : null);
	}
	
	/**
	 * A single user or score goes in the query string, while arrays of two or more go in a POST
	 * body; returns true once a URL is set, whatever the download's outcome.
	 */
	public static boolean downloadScores(JgCanvas canvas, int leaderboardId, int start, int length, String[] user, int[] score) {
		boolean isValid = false;

		// check for proper URL
		if (Utils.isStringEmpty(leaderboardUrl)) {
			return isValid;
		}
		isValid = true;

		// setup request
		StringBuffer url = new StringBuffer();
		// req=1 marks a download and uploadScore uses req=0; board 1, start 0, length 10 gives
		// ?req=1&appId=2&boardId=1&start=0&length=10.
		url.append(leaderboardUrl).append("?").append("req").append("=").append(1).append("&").append("appId").append("=").append(APP_ID_WOF2010).append("&").append("boardId").append("=").append(leaderboardId).append("&")
				.append("start").append("=").append(start).append("&").append("length").append("=").append(length);

		// collect information for request
		int carrier = Utils.getAsInt(canvas.getMIDlet().getAppProperty("LB_CARRIER_ID"));
		if (carrier > 0) {
			url.append("&").append("carrierId").append("=").append(carrier);
		}
		if (user != null && user.length == 1) {
			url.append("&").append("user").append("=").append(NetworkUtils.getAsNetworkSafeString(user[0]));
		}
		if (score != null && score.length == 1) {
			url.append("&").append("score").append("=").append(score[0]);
		}

		// setup POST body
		StringBuffer post = new StringBuffer();
		// Each list is one line: a label, ": ", every value followed by "|", then CRLF; scores 5
		// and 7 give "scores: 5|7|" and CRLF.
		if (user != null && user.length > 1) {
			post.append("users").append(": ");
			for (int i = 0; i < user.length; i++) {
				post.append(NetworkUtils.getAsNetworkSafeString(user[i])).append("|");
			}
			post.append("\r\n");
		}
		if (score != null && score.length > 1) {
			post.append("scores").append(": ");
			for (int i = 0; i < score.length; i++) {
				post.append(score[i]).append("|");
			}
			post.append("\r\n");
		}

		// perform request
		if (user == null && score == null) {
			// With neither users nor scores the body is null; empty arrays instead send an empty
			// body string.
			canvas.networkDownload(url.toString(), null);
		} else {
			canvas.networkDownload(url.toString(), post.toString());
		}

		return isValid;
	}
	
	public static void globalStaticReset() {
		leaderboardUrl = null;
		listener = null;
	}
	
	public static void init(JgCanvas canvas, LeaderboardListener listener) {
		leaderboardUrl = canvas.getMIDlet().getAppProperty("LEADERBOARD_URL");
		
		LeaderboardHandler.listener = listener;
	}

	/**
	 * init must have registered a listener before any response arrives here.
	 */
	public static void networkTransferComplete(int leaderboardId, String[] response) {
		listener.leaderboardResultsReturned(new LeaderboardResults(leaderboardId, response));
	}
	
	/**
	 * Score and user always go in the query string, so an upload never sends a POST body.
	 */
	public static boolean uploadScore(JgCanvas canvas, int leaderboardId, int score, String user) {
		boolean isValid = false;

		// check for proper URL
		if (Utils.isStringEmpty(leaderboardUrl)) {
			return isValid;
		}
		isValid = true;

		// setup request
		StringBuffer url = new StringBuffer();
		url.append(leaderboardUrl).append("?").append("req").append("=").append(0).append("&").append("appId").append("=").append(APP_ID_WOF2010).append("&").append("boardId").append("=").append(leaderboardId).append("&")
				.append("score").append("=").append(score).append("&").append("user").append("=").append(NetworkUtils.getAsNetworkSafeString(user));

		// collect other information for request
		int carrier = Utils.getAsInt(canvas.getMIDlet().getAppProperty("LB_CARRIER_ID"));
		if (carrier > 0) {
			url.append("&").append("carrierId").append("=").append(carrier);
		}

		// perform request
		canvas.networkDownload(url.toString(), null);

		return isValid;
	}
}
