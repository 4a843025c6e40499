package jeopardy2010;

/**
 * One row of a local leaderboard record.
 */
class LeaderboardEntry {

	String name;
	int rank;
	int score;

	LeaderboardEntry(String name, int rank, int score) {
		this.name = name;
		this.rank = rank;
		this.score = score;
	}

	/**
	 * Bytes the entry takes in the record: rank (short), score (int), name length (byte) and the
	 * name in the default charset, as LeaderboardScene writes it.
	 */
	int getLbeLength() {
		return 2 + 4 + 1 + name.getBytes().length;
	}
}
