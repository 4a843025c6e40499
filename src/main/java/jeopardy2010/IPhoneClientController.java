/*
 * Runs the client side of a networked match: playerAction mostly just sends the local player's
 * move to the host, and the game state moves only when the host's broadcast comes back through
 * processDataReceived. Incoming AVATARS messages build the player list and start the game. PUZZLE
 * and DAILYDOUBLE set the board, and ACTION messages mirror the host's actions on gameScene. Each
 * received message resets a 60-second timeout that update counts down, and the client leaves the
 * running game when the timeout runs out.
 */
package jeopardy2010;

import java.util.Vector;

import jeopardy2010.puzzle.Puzzle;

import network.Debug;
import network.GameMessageFactory;
import network.LobbyEntry;
import network.MultiplayerGame;
import network.NetworkGameController;

import networkservice.message.MessageFactory;

public class IPhoneClientController extends MultiplayerGame
{
	public IPhoneClientController (int pid){
		super(pid);
		host = false;
		// Milliseconds without a message from the host before the client gives up; update counts
		// it down and processDataReceived restores it.
		timeOutTimer = 60000;
	}
	
	public void init() 
	{
		// Registers with the host by sending the local avatar; the host starts the game after
		// every client has done this.
		send ( GameMessageFactory.createMyAvatarMessage().toString() );
	}
	
	/**
	 * Unlike on the host, most cases only send; the local state changes when the host relays the
	 * move back.
	 */
	public void playerAction (int actionType)
	{
		switch( actionType )
		{	
			case 1:
				send( GameMessageFactory.createMessageQuestionPicked(gameScene.getBoard().getCursorRow(), gameScene.getBoard().getCursorColumn()).toString() );
			break;
			case 2:
				send( GameMessageFactory.createMessagePlayerAnswered(gameScene.currentPlayer.answerIsCorrect, gameScene.currentPlayer.answerIndex, mPosition).toString() );
			break;
			case 3:
				send( GameMessageFactory.createMessageDailyDoublePicked(gameScene.getBoard().getCursorRow(), gameScene.getBoard().getCursorColumn(), mPosition).toString() );
			break;
			case 4:
				int wager = gameScene.currentPlayer.playerWager;
				
				send( GameMessageFactory.createGameMessage(4, wager, mPosition).toString() );
				break;
				
			case 5:
				send( GameMessageFactory.createGameMessage( 5, mPosition).toString() );
			break;
					
			case 7:
				send( GameMessageFactory.createGameMessage( 7, mPosition).toString() );
				// Action 7 is the only local move that also changes the scene right away, by
				// resuming answering.
				gameScene.resumeAnswering();
			break;	
			case 8:
				send( GameMessageFactory.createGameMessage( 8, mPosition).toString() );
			break;
			
			case 11:
				send( GameMessageFactory.createGameMessage(11).toString() );
			break;
				
			case 15:
				send( GameMessageFactory.createGameMessage(15).toString() );
			break;
								
			case 18:
				send( GameMessageFactory.createMyFinalQuestionAnswer(gameScene.getPlayer(mPosition).playerWager, gameScene.getPlayer(mPosition).answerIndex).toString() ); 
			break;
		}
	}
	
	public void playerReady()
	{
		send( GameMessageFactory.createGameMessage(13).toString() );
		waitingTimerOn = false;
	}

	public void processDataReceived(String playerName, String[] data)
	{
		timeOutTimer = 60000;
		
		int playerIndex = -1;
		
		Vector lobby = NetworkGameController.smNetworkController.getLobby();
			
		for( int i = 0; i < lobby.size(); i++ )
		{
			if( ((LobbyEntry)(lobby.elementAt(i))).name.compareTo(playerName) == 0 )
			{
				// No lobby offset here; the index is only used to reject senders missing from the
				// lobby.
				playerIndex = i;
				break;
			}
		}
		
		if( playerIndex == -1 )
		{
			Debug.Error( "Message from unknown player: " +playerName);
			return;
		}
		
		String[] tokens = MessageFactory.parseParams(data[0]);

		String messageType = tokens[0];
		
		System.out.println( "processDataReceived: "+messageType );
		
		if( messageType.compareTo( "AVATARS" ) == 0 )
		{
			int n;
			// The host sets the player count; arrays are rebuilt to that size before the players
			// are read.
			GameScene.playerCount = Integer.parseInt(tokens[1]);
			
			this.players = new NetworkPlayer[GameScene.playerCount];
			
			playersFinalAnswers = new int[GameScene.playerCount];
			playersFinalWager = new int[GameScene. playerCount];
			
			for( int i = 0; i < GameScene.playerCount; i++ )
			{
				// Each player takes four tokens after the count: name, avatar hex, a hex byte
				// array, and an id. For example, player 1 uses tokens 6 to 9.
				n = 4*i +2;
				
				String name = tokens[n];
				
				Avatar av = new Avatar ( name );
				av.setAvatar( Utils.parseHex(tokens[n+1]) );
				
				byte[] defAnswer = Utils.parseHex(tokens[n+2]);
				
				int id = Integer.parseInt(tokens[n+3]);
				
				boolean isLocalPlayer = false; 
				
				// The player whose name matches this device's username is flagged as the local
				// one.
				if( name.compareTo(NetworkGameController.smNetworkController.getUsername()) == 0 )
				{
					isLocalPlayer = true;
				}
				
				this.players[i] = new NetworkPlayer( av, name, defAnswer, id, isLocalPlayer );
				this.players[i].active = true;
			}
			JeopardyCanvas.instance.startMultiPlayerGame();
		}
		else if(messageType.compareTo("PUZZLE") == 0)
		{
			Puzzle.setCurrentCategories(Utils.parseHex(tokens[1]));
			byte[] dd = Utils.parseHex(tokens[2]);
			// Daily double data arrives as bytes and is widened into ints; setDailyDouble(0) is
			// then applied before the board state resets to 0.
			dailydouble = new int[dd.length];
			for (int i=0; i<dd.length; i++)
				dailydouble[i] = dd[i];
			
			gameScene.setCategories();
			setDailyDouble(0);
			gameScene.setGameState(0);	
		}
		else if(messageType.compareTo("DAILYDOUBLE") == 0)
		{
			byte[] dd = Utils.parseHex(tokens[1]);
			// Only the first two entries are replaced; the array must already exist from an
			// earlier PUZZLE or round message.
			dailydouble[0] = dd[0];
			dailydouble[1] = dd[1];
		}
		else if( messageType.compareTo("ACTION") == 0 )
		{
			int actionType = Integer.parseInt(tokens[1]);
			
			switch( actionType )
			{	
			
				case 1:
					int col = Integer.parseInt(tokens[2]);
					int row = Integer.parseInt(tokens[3]);
					
					gameScene.remotePickedQuestion(col, row);
					
				break;
				
				case 2:
					col = Integer.parseInt(tokens[2]);
					boolean isCorrect = (Integer.parseInt(tokens[3]) > 0);
					playerIndex = Integer.parseInt(tokens[4]);
					
					if( !isPlayerIndex(playerIndex) )
						break;
					
					gameScene.players[playerIndex].hasAnswered = true;
					gameScene.players[playerIndex].answerIndex = col;
					gameScene.players[playerIndex].answerIsCorrect = isCorrect;
					 
					gameScene.currentPlayer = gameScene.players[playerIndex];
					gameScene.currentPlayerIndex = playerIndex;
					gameScene.StopPlayerTimer();
					
					gameScene.setGameState(14);
				break;
					
				case 3:
					col = Integer.parseInt(tokens[2]);
					row = Integer.parseInt(tokens[3]);
					
					gameScene.getBoard().setCursorPosition(row, col);
					
					gameScene.isQuestionDailyDouble = true;
					gameScene.setGameState(7);	
				break;
					
					
				case 4:
					int wager = Integer.parseInt(tokens[2]);
					int readerIndex = Integer.parseInt(tokens[3]);
					
					gameScene.setCurrentPlayerWager(wager);
				break;
				
				case 5:
					playerIndex = Integer.parseInt(tokens[2]);
					if( !isPlayerIndex(playerIndex) )
						break;
					gameScene.players[playerIndex].passedQuestion = true;
				break;
					
				case 6:
					int pickerIndex = Integer.parseInt(tokens[2]);
					if( !isPlayerIndex(pickerIndex) )
						break;
					gameScene.resetPlayersState();
					gameScene.pickerIndex = pickerIndex;
					gameScene.currentPlayer = gameScene.players[gameScene.pickerIndex];
					gameScene.currentPlayerIndex = gameScene.pickerIndex;
					gameScene.disablePodiumLights = false;
					
					if (gameScene.pickerIndex == mPosition)
						gameScene.showMessage(JeopardyCanvas.texts.get(257), - 1, 3);
					else
						gameScene.showMessage(players[gameScene.pickerIndex].name + JeopardyCanvas.texts.get(256), - 1, 3);
				break;
					
				case 8:
						int callerIndex = Integer.parseInt(tokens[2]);
						if( !isPlayerIndex(callerIndex) )
							break;
						// If this device buzzed in, it becomes the current player and goes to the
						// answering state (10). The break skips the timer start and the messages
						// meant for the other players.
						if (callerIndex == mPosition)
						{
							gameScene.setCurrentPlayer(callerIndex);
							gameScene.setGameState(10);
							break;
						}
						// The local player's own active flag decides which message is shown, not
						// the caller's flag.
						if (!players[mPosition].active)
						{
							gameScene.setCurrentPlayer(callerIndex);
							gameScene.showMessage(JeopardyCanvas.texts.get(392), -1, -1, -1, false);
						}
						else if (GameScene.round != 2)
						{
							gameScene.setCurrentPlayer(callerIndex);
							gameScene.showMessage(players[callerIndex].name + JeopardyCanvas.texts.get(393), -1, -1, -1, false);
						}
						gameScene.StartPlayerTimer();
					break;
					
				case 9:
						gameScene.resumeAnswering();
					break;
								
				case 10:
						gameScene.setGameState(13);
					break;
						
				case 11:
					gameScene.nextRound();
					// After nextRound, round 1 brings new daily double positions in tokens[2], and
					// both markers are set.
					if (GameScene.round == 1)
					{
						byte[] dd = Utils.parseHex(tokens[2]);
						dailydouble = new int[dd.length];
						for (int i=0; i<dd.length; i++)
							dailydouble[i] = dd[i];
					
						setDailyDouble(0);
						setDailyDouble(1);
					}
					break;

				case 15:
					gameScene.answerTimeUp();
				break;
				
				case 16:
					gameScene.setGameState(17);
				break;
				
				case 18:
					int i=0; 
					int idx =2;
					// Tokens from index 2 hold wager and answer pairs in slot order; with three
					// players, tokens 2 to 7 are read.
					while(i < playersFinalAnswers.length){
						playersFinalWager[i] = Integer.parseInt(tokens[idx++]); 
						playersFinalAnswers[i] =  Integer.parseInt(tokens[idx++]);
						i ++;
					}
					gameScene.setCurrentPlayer(mPosition);
					gameScene.setGameState(14);
				break;
			}
			
			
			if (actionType != 2 && actionType != 8)	
				gameScene.HidePlayerTimer();
		}
	}
	
	public void update(int delta)
	{
		super.update(delta);
		
		// Once the time reaches zero, the player-left handler is called on every update until the
		// game stops running.
		timeOutTimer -= delta;
		
		if( timeOutTimer <= 0 )
		{
			if( JeopardyCanvas.isGameRunning )
				JeopardyCanvas.instance.handlePlayerLeftGame("-1", true);
		}
	}
	
	private boolean isPlayerIndex( int index )
	{
		return index >= 0 && index < players.length && index < gameScene.players.length;
	}

}
