/*
 * Receives callbacks from the network service and turns them into game reactions. These include
 * showing localized error and status texts, moving NetworkGameController to a new network state,
 * forwarding game messages to the multiplayer controller, and pushing or popping scenes on Stage.
 * Most methods read or write static fields of NetworkGameController and JeopardyCanvas, so their
 * effects are shared with the rest of the game. Setting up a connection depends on
 * NetworkGameController.smConnectTask being set beforehand. The authFailed flag ties error
 * handling to the message shown on disconnect.
 */
package network;

import java.util.Enumeration;
import java.util.Hashtable;

import jeopardy2010.JeopardyCanvas;
import jeopardy2010.PromptScene;
import jeopardy2010.network.LeaderboardResults;

import networkservice.INetworkServiceController;

import scene.Stage;

import util.Utils;

public class NetworkControllerListener implements INetworkServiceController, INetworkController
{

	@Override
	public void onNetworkChatMessage()
	{
	}

	@Override
	public void onNetworkError( int error_code )
	{
		System.out.println( "Network error recieved: " + error_code );

		// Set for every error code, including codes with no case below, so the disconnect that
		// follows skips its generic message.
		NetworkGameController.authFailed = true;

		// Codes 0 to 5 map to text ids 272 to 277, but not in order: 3 uses 276, 4 uses 277 and 5
		// uses 275. Any other code shows nothing.
		switch ( error_code )
		{
			case 5:
			{
				NetworkGameController.showError( JeopardyCanvas.texts.get( 275 ) );
			}
			break;

			case 3:
			{
				NetworkGameController.showError( JeopardyCanvas.texts.get( 276 ) );
			}
			break;

			case 1:
			{
				NetworkGameController.showError( JeopardyCanvas.texts.get( 273 ) );
			}
			break;

			case 2:
			{
				NetworkGameController.showError( JeopardyCanvas.texts.get( 274 ) );
			}
			break;

			case 0:
			{
				NetworkGameController.showError( JeopardyCanvas.texts.get( 272 ) );
			}
			break;

			case 4:
			{
				NetworkGameController.showError( JeopardyCanvas.texts.get( 277 ) );
			}
			break;
		}
	}

	@Override
	public void onNetworkGameMessage( String action, String[] data )
	{
		// Passes the message on unchanged; multiplayerController must be set, and
		// onNetworkServiceDisconnected sets it to null.
		JeopardyCanvas.multiplayerController.onNetworkServiceGameMessage( action, data );
	}

	@Override
	public void onNetworkListGamesUpdate()
	{
		if ( NetworkGameController.smGameListListener != null )
		{
			NetworkGameController.smGameListListener.onGameListUpdate();
		}
	}

	@Override
	public void onNetworkLobbyUpdate()
	{
		// Each lobby update re-enters the game with the lobby's game mode and sets state 12 before
		// notifying the listener, so the listener already sees that state.
		NetworkGameController.enterGame( new GameData( NetworkGameController.smNetworkController.getLobbyGameMode() ) );
		NetworkGameController.setNetworkGameState( 12 );

		if ( NetworkGameController.smGameLobbyListener != null )
		{
			NetworkGameController.smGameLobbyListener.onGameLobbyUpdate();
		}
	}

	@Override
	public void onNetworkMessage( int message )
	{
		System.out.println( "Network message recieved: " + message );
		// Codes map to text ids with no fixed offset: for example, 0 maps to 279, 7 to 295 and 24
		// to 433. Code 21 reuses the text of code 2, and codes 12 and 19 are handled by the
		// overload that takes a parameter; any other code shows nothing.
		switch ( message )
		{
			case 0:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 279 ) );
			}
			break;

			case 1:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 280 ) );
			}
			break;

			case 2:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 281 ) );
			}
			break;

			case 3:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 287 ) );
			}
			break;

			case 4:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 288 ) );
			}
			break;

			case 5:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 290 ) );
			}
			break;

			case 6:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 291 ) );
			}
			break;

			case 7:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 295 ) );
			}
			break;

			case 8:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 305 ) );
			}
			break;

			case 9:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 306 ) );
			}
			break;

			case 10:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 308 ) );
			}
			break;

			case 11:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 309 ) );
			}
			break;

			case 13:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 310 ) );
			}
			break;

			case 14:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 314 ) );
			}
			break;

			case 15:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 315 ) );
			}
			break;

			case 16:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 316 ) );
			}
			break;

			case 17:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 317 ) );
			}
			break;

			case 18:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 311 ) );
			}
			break;

			case 20:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 334 ) );
			}
			break;

			case 21:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 281 ) );
			}
			break;

			case 22:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 413 ) );
			}
			break;

			case 23:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 414 ) );
			}
			break;

			case 24:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 433 ) );
			}
			break;

		}
	}

	@Override
	public void onNetworkMessage( int message, String param )
	{
		switch ( message )
		{
			case 12:
			{
				// The parameter is placed between two texts: the result is text 312, then param,
				// then text 313. Codes other than 12 and 19 show nothing.
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 312 ) + param + JeopardyCanvas.texts.get( 313 ) );
			}
			break;

			case 19:
			{
				NetworkGameController.showMessage( JeopardyCanvas.texts.get( 321 ) + param + JeopardyCanvas.texts.get( 322 ) );
			}
			break;

		}
	}

	@Override
	public void onNetworkPlayerLeft( String param, boolean bool )
	{
		if ( bool )
		{
			// Both branches pass the flag through unchanged to handlePlayerLeftGame.
			jeopardy2010.JeopardyCanvas.instance.handlePlayerLeftGame( param, true );
		}
		else
		{
			jeopardy2010.JeopardyCanvas.instance.handlePlayerLeftGame( param, false );
		}
	}

	@Override
	public void onNetworkServiceAnnounce( String txt )
	{
		// Shows fixed text 299; the received txt is not displayed.
		JeopardyCanvas.instance.showMessage( JeopardyCanvas.texts.get( 299 ) );
	}

	@Override
	public void onNetworkServiceConnected()
	{
		// smConnectTask selects the request to send once connected: 0 logs in, 1 registers and 2
		// sends the forgot-password request. Resetting it to -1 afterwards matches no case, so a
		// later connection sends nothing unless a task is set again.
		switch ( NetworkGameController.smConnectTask )
		{
			case 0:
			{
				NetworkGameController.sendLogIn( NetworkGameController.userName, NetworkGameController.password, NetworkGameController.rememberPassword );
			}
			break;

			case 1:
			{
				NetworkGameController.sendRegister( NetworkGameController.userName, NetworkGameController.password, NetworkGameController.email );
			}
			break;

			case 2:
			{
				NetworkGameController.sendForgotPassword( NetworkGameController.smForgotEmail );
			}
			break;

		}

		NetworkGameController.smConnectTask = -1;
	}

	@Override
	public void onNetworkServiceDisconnected()
	{
		// The multiplayer controller and the network controller are reset before the message is
		// chosen.
		JeopardyCanvas.multiplayerController = null;

		NetworkGameController.init( null );

		// Checked before the reset below, so a connection that already showed an error text does
		// not also show disconnect text 300.
		if ( !NetworkGameController.authFailed )
		{
			JeopardyCanvas.instance.showMessage( JeopardyCanvas.texts.get( 300 ), 19 );
		}

		// Cleared so the next connection starts without an error recorded.
		NetworkGameController.authFailed = false;
	}

	@Override
	public void onNetworkServiceForgotPasswordOK()
	{
		NetworkGameController.showMessage( JeopardyCanvas.texts.get( 339 ) );
	}

	@Override
	public void onNetworkServiceFriendAdded()
	{
		Stage.popScene();
	}

	@Override
	public void onNetworkServiceFriendRemoved()
	{
		// Sets state 5, then pops two scenes, so two scenes must sit above the one that should be
		// shown next.
		NetworkGameController.setNetworkGameState( 5 );
		Stage.logStack();
		Stage.popScene();
		Stage.popScene();
	}

	@Override
	public void onNetworkServiceGameInvite( String invitedFriendName, String gameName, int gameMode )
	{
		// Stores the game and inviter names in static fields before showing popup type 17.
		NetworkGameController.smInvitedGameName = gameName;
		NetworkGameController.smInviterPlayerName = invitedFriendName;

		// The text is built as text 318, then the inviter name, texts 319 and 320, and finally the
		// game name.
		String msg = JeopardyCanvas.texts.get( 318 ) + invitedFriendName;
		msg += JeopardyCanvas.texts.get( 319 );
		msg += JeopardyCanvas.texts.get( 320 );

		msg += gameName;

		JeopardyCanvas.instance.showInfoPopup( msg, 17 );
	}

	@Override
	public void onNetworkServiceKickedOutFromLobby()
	{
		NetworkGameController.smNetworkController.leaveGame();
		JeopardyCanvas.instance.handleHostKikedOutFromLobby();
	}

	@Override
	public void onNetworkServiceLeaderboardDownloaded( String[] response )
	{
		// The first delimited token of response[1] must be RESULTS_INFO for the results to be
		// parsed; otherwise the leaderboard scene receives null.
		String[] tokens = Utils.splitString( response[ 1 ], NetworkConstants.DELIMITER );

		if ( 0 == tokens[ 0 ].compareTo( "RESULTS_INFO" ) )
		{
			LeaderboardResults lr = new LeaderboardResults( 0, response );
			( JeopardyCanvas.sceneGlobalLB ).leaderboardResultsReturned( lr );
		}
		else
		{
			( JeopardyCanvas.sceneGlobalLB ).leaderboardResultsReturned( null );
		}
	}

	@Override
	public void onNetworkServiceLeaderboardMyPageDownloaded( int page )
	{
	}

	@Override
	public void onNetworkServiceLeaderboardUploaded()
	{
		// While an upload is counted and a PromptScene is on top, only a type 25 prompt is turned
		// into a type 13 confirmation, with the counter reset and the score added. Another prompt
		// type leaves everything as it is, and when the outer test fails, the current scene is
		// popped.
		if ( ( JeopardyCanvas.uploadingLeaderboards > 0 ) && ( Stage.getCurrentScene() instanceof PromptScene ) )
		{
			PromptScene prompt = ( PromptScene ) Stage.getCurrentScene();
			System.out.println( "scene info" );
			if ( prompt.getPromptType() == 25 )
			{
				prompt.setPromptType( 13 );
				prompt.setConfirmText( JeopardyCanvas.texts.get( 354 ), JeopardyCanvas.texts.get( 45 ) );
				prompt.showNotify();
				JeopardyCanvas.uploadingLeaderboards = 0;
				NetworkGameController.addLeaderboard( 0, JeopardyCanvas.sceneGame.getLeaderboardScore() );
			}
		}
		else
		{
			Stage.popScene();
		}
	}

	@Override
	public void onNetworkServiceLeftGame()
	{
		System.out.println( "------------ onNetworkServiceLeftGame -------" );
		// When leaving through a popup, the popup is popped and the flag cleared, and then a
		// pending leaderboard upload starts. Otherwise the state moves to 3.
		if ( NetworkGameController.leavingGameWithPopup )
		{
			Stage.popScene();
			NetworkGameController.leavingGameWithPopup = false;
			if ( JeopardyCanvas.uploadingLeaderboards > 0 )
			{
				NetworkGameController.uploadLeaderboard( JeopardyCanvas.sceneGame.getCurrentLeaderbord(), JeopardyCanvas.sceneGame.getLeaderboardScore() );

			}

		}
		else
		{
			NetworkGameController.setNetworkGameState( 3 );
		}
	}

	@Override
	public void onNetworkServiceListFriendsUpdate()
	{
		if ( NetworkGameController.smFriendListListener != null )
		{
			NetworkGameController.smFriendListListener.onFriendListUpdate();
		}
	}

	@Override
	public void onNetworkServiceLoggedIn()
	{
		NetworkGameController.setNetworkGameState( 1 );
	}

	@Override
	public void onNetworkServiceMatchmakingStart()
	{
		// State 22 is the value in which NetworkActionListener aborts matchmaking.
		NetworkGameController.setNetworkGameState( 22 );
	}

	@Override
	public void onNetworkServiceMatchmakingStop()
	{
		NetworkGameController.setNetworkGameState( 10 );
	}

	@Override
	public void onNetworkServiceMyScoresDownloaded( Hashtable results )
	{
		Integer key = null;
		Integer value = null;
		Enumeration e = results.keys();

		// Every key and value must be an Integer, or the cast throws a ClassCastException.
		for ( ; e.hasMoreElements(); )
		{
			key = ( Integer ) e.nextElement();
			value = ( Integer ) results.get( key );

			key.intValue();
			value.intValue();
		}

		// scores are never marked as found, so the idle state is always set
		boolean scoresFound = false;

		if ( scoresFound )
		{
			NetworkGameController.setNetworkGameState( 17 );
		}
		else
		{
			NetworkGameController.setNetworkGameState( 3 );
		}
	}

	@Override
	public void onNetworkServiceRegisterOk()
	{
		NetworkGameController.setNetworkGameState( 20 );
	}

	@Override
	public void onNetworkServiceSetWaitForFriendOK()
	{
		JeopardyCanvas.instance.handleSetWaitForFriendOK();
	}

	@Override
	public void onNetworkStartGame()
	{
		// Game setup is delegated entirely to NetworkGameController.prepareGame.
		NetworkGameController.prepareGame();
	}
}
