/*
 * One leaderboard row holding a rank, a user and a score.
 */
package network;

import util.Utils;

public class LeaderboardResult implements NetworkConstants {

	private int rank;
	private String user;
	private int score;

	public LeaderboardResult(int rank, String user, int score) {
		super();
		this.rank = rank;
		this.user = user;
		this.score = score;
	}


	/**
	 * Parses a "rank|user|score" line, so "3|p1|1200" gives rank 3, user p1 and score 1200; a line
	 * with fewer than three fields throws.
	 */
	public LeaderboardResult(String line) {
		super();
		String[] a = Utils.splitString(line, "|");
		rank = Utils.getAsInt(a[0]);
		user = a[1];
		score = Utils.getAsInt(a[2]);
	}

	public int getRank() {
		return rank;
	}

	public int getScore() {
		return score;
	}


	public String getUser() {
		return user;
	}
	
}
