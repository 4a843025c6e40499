/*
 * Callback receiving parsed leaderboard downloads, or null when a transfer returned no lines.
 */
package jeopardy2010.network;

public interface LeaderboardListener {

	void leaderboardResultsReturned(LeaderboardResults result);

}
