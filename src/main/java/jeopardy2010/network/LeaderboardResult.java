/*
 * Holds one leaderboard row of rank, user name and score.
 */
package jeopardy2010.network;

import util.Utils;

public class LeaderboardResult implements NetworkConstants {

	private int rank;
	private String user;
	private int score;

	public LeaderboardResult(final int rank, final String user, final int score) {
		this.rank = rank;
		this.user = user;
		this.score = score;
	}

	/**
	 * Parses a rank|user|score line; missing fields default to 0 or the empty string, so a line
	 * with only a rank still builds a row.
	 */
	public LeaderboardResult(final String line) {
		final String[] fields = Utils.splitString(line, DELIMITER);

		this.rank = (fields.length > 0) ? Utils.getAsInt(fields[0]) : 0;
		this.user = (fields.length > 1) ? fields[1] : "";
		this.score = (fields.length > 2) ? Utils.getAsInt(fields[2]) : 0;
	}

	public int getRank() {
		return this.rank;
	}

	public int getScore() {
		return this.score;
	}

	public String getUser() {
		return this.user;
	}

}
