/*
 * Builds leaderboard request URLs from the LeaderboardUrl application property and hands them to
 * the canvas for transfer, then wraps returned lines into results for a registered listener. init
 * must run before either request method, since an empty URL makes both return false without
 * sending anything. The URL and listener are static, shared by all callers until globalStaticReset
 * clears them. A true return means only that the request was passed to the canvas, not that it
 * finished.
 */
package jeopardy2010.network;

import jeopardy2010.JeopardyCanvas;
import jeopardy2010.Utils;

import jg.JgCanvas;

public class LeaderboardHandler implements NetworkConstants {
	public static final int APP_ID_JEOPARDY2010 = 3;
	public static final int BOARD_ID_BEST_GAME = 2;

	private static String leaderboardUrl;
	private static LeaderboardListener listener;

	public static boolean downloadScores(final JgCanvas canvas, final int boardId, final int start, final int length, final boolean includePersonal) {
		boolean success;
		if (Utils.isStringEmpty(leaderboardUrl)) {
			success = false;
		} else {
			String personalInfo = null;

			final StringBuffer buffer = new StringBuffer();
			buffer.append(leaderboardUrl)
			.append("?").append(PARAM_REQUEST).append("=").append(NetworkConstants.REQUEST_LEADERBOARD_DOWNLOAD)
			.append("&").append(PARAM_APP_ID).append("=").append(APP_ID_JEOPARDY2010)
			.append("&").append(PARAM_BOARD_ID).append("=").append(boardId)
			.append("&").append(PARAM_START).append("=").append(start)
			.append("&").append(PARAM_LENGTH).append("=").append(length);

			// The carrier id comes from an application property and is appended only when it
			// parses to a positive value.
			final int carrierId = Utils.getAsInt(canvas.getMIDlet().getAppProperty(NetworkConstants.JAD_PROP_LB_CARRIER_ID));
			if (carrierId > 0) {
				buffer.append("&").append(NetworkConstants.PARAM_CARRIER_ID).append("=").append(carrierId);
			}

			// Exactly one stored record is also sent as user and score query parameters; any count
			// above zero fills the personal block below.
			if (includePersonal && (JeopardyCanvas.currentPersonalRecords == 1)) {
				buffer.append("&").append(PARAM_USER).append("=").append(NetworkUtils.getAsNetworkSafeString(JeopardyCanvas.userNameArray[0].trim()));
				buffer.append("&").append(PARAM_SCORE).append("=").append(JeopardyCanvas.scoreArray[0]);
			}

			// The block holds a users line and a scores line, every value followed by a pipe and
			// each line ending in CRLF; with scores 100 and 250 the second line is scores:
			// 100|250|.
			final StringBuffer personalBuffer = new StringBuffer();
			if (includePersonal && (JeopardyCanvas.currentPersonalRecords > 0)) {
				personalBuffer.append(PARAM_USERS).append(": ");
				for (int i = 0; i < JeopardyCanvas.currentPersonalRecords; ++i) {
					personalBuffer.append(NetworkUtils.getAsNetworkSafeString(JeopardyCanvas.userNameArray[i].trim())).append(DELIMITER);
				}
				personalBuffer.append(NEWLINE);

				personalBuffer.append(PARAM_SCORES).append(": ");
				for (int i = 0; i < JeopardyCanvas.currentPersonalRecords; ++i) {
					personalBuffer.append(JeopardyCanvas.scoreArray[i]).append(DELIMITER);
				}
				personalBuffer.append(NEWLINE);
				personalInfo = personalBuffer.toString();
			}

			// personalInfo stays null when no personal data was requested or none is stored.
			canvas.networkDownload(buffer.toString(), personalInfo);
			success = true;
		}
		return success;
	}

	public static void globalStaticReset() {
		leaderboardUrl = null;
		listener = null;
	}

	public static void init(final JgCanvas canvas, final LeaderboardListener listener) {
		leaderboardUrl = canvas.getMIDlet().getAppProperty("LeaderboardUrl");
		LeaderboardHandler.listener = listener;
	}

	/**
	 * A null line array reaches the listener as a null result, so it can tell a failed transfer
	 * apart; without a listener the response is dropped.
	 */
	public static void networkTransferComplete(final int leaderboardId, final String[] lines) {
		if (listener != null) {
			if (lines == null) {
				listener.leaderboardResultsReturned(null);
			} else {
				listener.leaderboardResultsReturned(new LeaderboardResults(leaderboardId, lines));
			}
		}
	}

	public static boolean uploadScore(final JgCanvas canvas, final int boardId, final int score, final String user) {
		boolean success;
		if (Utils.isStringEmpty(leaderboardUrl)) {
			success = false;
		} else {
			final StringBuffer buffer = new StringBuffer();
			buffer.append(leaderboardUrl)
			.append("?").append(PARAM_REQUEST).append("=").append(NetworkConstants.REQUEST_LEADERBOARD_UPLOAD)
			.append("&").append(PARAM_APP_ID).append("=").append(APP_ID_JEOPARDY2010)
			.append("&").append(PARAM_BOARD_ID).append("=").append(boardId)
			.append("&").append(PARAM_SCORE).append("=").append(score)
			.append("&").append(PARAM_USER).append("=").append(NetworkUtils.getAsNetworkSafeString(user));

			final int carrierId = Utils.getAsInt(canvas.getMIDlet().getAppProperty(NetworkConstants.JAD_PROP_LB_CARRIER_ID));
			if (carrierId > 0) {
				buffer.append("&").append(NetworkConstants.PARAM_CARRIER_ID).append("=").append(carrierId);
			}

			canvas.networkDownload(buffer.toString(), null);
			success = true;
		}
		return success;
	}

}
