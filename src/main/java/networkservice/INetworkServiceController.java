/*
 * Declares the callbacks a network-service controller receives for connection and login state,
 * matchmaking, lobby and invitation events, friend-list changes, registration, password reset and
 * leaderboard transfers. Only the announcement, invite, score list, score table and page start
 * index callbacks carry data; the rest are bare notifications.
 */
package networkservice;

import java.util.Hashtable;

public interface INetworkServiceController
{
	void	onNetworkServiceConnected();
	
	void	onNetworkServiceLoggedIn();
	
	void	onNetworkServiceDisconnected();
	
	void	onNetworkServiceAnnounce( String msg );

	void	onNetworkServiceMatchmakingStart();

	void	onNetworkServiceMatchmakingStop();

	void	onNetworkServiceLeftGame();

	void	onNetworkServiceKickedOutFromLobby();
	
	void	onNetworkServiceGameInvite( String playername, String gamename, int mode );
	
	void	onNetworkServiceListFriendsUpdate();
	
	void	onNetworkServiceLeaderboardDownloaded( String[] scores );
	
	void	onNetworkServiceMyScoresDownloaded( Hashtable scores );
	
	void	onNetworkServiceLeaderboardMyPageDownloaded( int startScoreIndex );

	void	onNetworkServiceRegisterOk();
	
	void	onNetworkServiceLeaderboardUploaded();
	
	void	onNetworkServiceSetWaitForFriendOK();
	
	void	onNetworkServiceFriendAdded();
	
	void	onNetworkServiceForgotPasswordOK();
	
	void	onNetworkServiceFriendRemoved();
}
