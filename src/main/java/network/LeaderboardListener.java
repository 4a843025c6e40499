/*
 * Callback that receives the parsed leaderboard results once a download completes.
 */
package network;

public interface LeaderboardListener {
	
	public void leaderboardResultsReturned(LeaderboardResults resultsList);

}
