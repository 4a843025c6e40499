/*
 * Groups a page of leaderboard rows with its paging and response codes, either built for paging
 * info alone or parsed from a downloaded response.
 */
package jeopardy2010.network;

import util.Utils;

public class LeaderboardResults implements NetworkConstants {

	private int startIndex;
	private boolean hasNext;
	private LeaderboardResult[] results;
	private int requestCode;
	private int responseCode;
	private int leaderboardId;
	private int totalItems;

	/**
	 * Leaves results null until setResults supplies them.
	 */
	public LeaderboardResults(final int startIndex, final boolean hasNext) {
		this.startIndex = startIndex;
		this.hasNext = hasNext;

		this.responseCode = RESPONSE_RESULTS_INFO;
	}

	public LeaderboardResults(final int boardId, final String[] lines) {
		this.requestCode = REQUEST_LEADERBOARD_DOWNLOAD;

		// The first element is skipped; the second is a pipe-separated header whose second field
		// is the declared row count and third the total count, and rows start at the third
		// element.
		final String[] topInfo = (lines.length > 1) ? Utils.splitString(lines[1], DELIMITER) : new String[0];
		this.responseCode = RESPONSE_RESULTS_INFO;
		this.leaderboardId = boardId;
		this.startIndex = 0;
		final int declaredLength = (topInfo.length > 1) ? Utils.getAsInt(topInfo[1]) : 0;
		// The declared count is clamped to the rows actually present: with 5 lines and a declared
		// 10, only 3 rows are built; fewer than 2 lines gives 0.
		final int length = Math.max(0, Math.min(declaredLength, lines.length - 2));
		this.hasNext = false;
		this.totalItems = (topInfo.length > 2) ? Utils.getAsInt(topInfo[2]) : 0;
		this.results = new LeaderboardResult[length];

		for (int i = 0; i < this.results.length; ++i) {
			this.results[i] = new LeaderboardResult(lines[i + 2]);
		}
	}

	public int getLeaderboardId() {
		return this.leaderboardId;
	}

	public int getRequestCode() {
		return this.requestCode;
	}

	public int getResponseCode() {
		return this.responseCode;
	}

	public LeaderboardResult[] getResults() {
		return this.results;
	}

	public int getStartIndex() {
		return this.startIndex;
	}

	public int getTotalItems() {
		return this.totalItems;
	}

	public boolean isHasNext() {
		return this.hasNext;
	}

	public void setResults(final LeaderboardResult[] results) {
		this.results = results;
	}

}
