/*
 * One parsed page of leaderboard rows, with the board id, total item count, start index, paging
 * flag and fixed request and response codes.
 */
package network;

import util.Utils;

public class LeaderboardResults implements NetworkConstants {

	private int startIndex;
	private boolean hasNext;
	private LeaderboardResult[] results;
	private int leaderboardId;
	private int totalItems;
	private int responseCode;

	private int requestCode;

	/**
	 * request[1] is a "|" status line whose second field is the row count and whose third is the
	 * total; rows start at request[2]. For a status "x|2|40", rows come from request[2] and
	 * request[3] and totalItems is 40. startIndex is always 0 and hasNext false.
	 */
	public LeaderboardResults(int leaderboardId, String[] request) {
		this.requestCode = 1;
		String[] statusArr = Utils.splitString(request[1], "|");
		this.responseCode = 8;
		this.leaderboardId = leaderboardId;
		this.startIndex = 0;
		int count = Utils.getAsInt(statusArr[1]);
		this.hasNext = false;
		this.totalItems = Utils.getAsInt(statusArr[2]);
		this.results = new LeaderboardResult[count];
		for (int i = 0; i < this.results.length; i++) {
			this.results[i] = new LeaderboardResult(request[2+i]);
		}
	}

	/**
	 * Leaves results null until setResults is called, and the board id and total at 0.
	 */
	public LeaderboardResults(int startIndex, boolean hasNext) {
		super();
		this.startIndex = startIndex;
		this.hasNext = hasNext;
		this.responseCode = 8;
	}

	public int getLeaderboardId() {
		return leaderboardId;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
	
	public LeaderboardResult[] getResults() {
		return results;
	}
	
	public int getStartIndex() {
		return startIndex;
	}
	
	public int getTotalItems() {
		return totalItems;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setResults(LeaderboardResult[] results) {
		this.results = results;
	}
}
