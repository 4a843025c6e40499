/*
 * Runs the host side of a networked match: the host's own moves go out through playerAction and
 * also drive the shared gameScene, while processDataReceived maps each sender to a player slot,
 * relays and applies its ACTION messages, and registers players from MY_AVATAR messages. The game
 * starts once every slot is filled. The players array and the final-round wager and answer arrays
 * are shared by both paths. For steps that need every player, waitForPlayers stores an action
 * code, and processWaitingState replays it through playerAction once each active player is marked
 * ready.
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

public class IPadAsServerController extends MultiplayerGame
{
	
	/**
	 * Action code that processWaitingState passes to playerAction when the wait set up by
	 * waitForPlayers ends.
	 */
	private int nextControllerState;
	/**
	 * Set by waitForPlayers and cleared by processWaitingState when all active players are ready.
	 */
	private boolean waitingForPlayer;
	
	
	public IPadAsServerController (){
		// The host passes -1 to the base class and flags itself as host, so it gets no position
		// from the base constructor.
		super (-1);
		host = true;
	}
	
	public void init() 
	{
		// Slots stay null until the matching client's MY_AVATAR message fills them; the
		// all-slots-filled check in processDataReceived relies on that.
		players = new NetworkPlayer[GameScene.playerCount];
		
		playersFinalWager = new int[GameScene.playerCount];
		playersFinalAnswers = new int[GameScene.playerCount];
		
		for( int i = 0; i < players.length; i++ )
		{
			players[i] = null;
		}
		
		Puzzle.loadRandomPuzzle();
	}
	
	
	/**
	 * Applies a local host move: each case broadcasts the matching message to clients, then moves
	 * gameScene on as the clients will on receipt. Codes without a case do nothing.
	 */
	public void playerAction (int actionType)
	{
		switch( actionType )
		{	
			case 1:
				send( GameMessageFactory.createMessageQuestionPicked(gameScene.getBoard().getCursorRow(), gameScene.getBoard().getCursorColumn()).toString() );
				gameScene.setGameState(4);
			break;
			
			case 2:
				send( GameMessageFactory.createMessagePlayerAnswered(gameScene.thisPlayer.answerIsCorrect, gameScene.thisPlayer.answerIndex, mPosition).toString() );	
				gameScene.setGameState(14);
			break;
			case 3:
				send( GameMessageFactory.createMessageDailyDoublePicked(gameScene.getBoard().getCursorRow(), gameScene.getBoard().getCursorColumn(), mPosition).toString() );
				gameScene.setGameState(7);
			break;
			case 4:
				int playerWager = gameScene.currentPlayer.playerWager;
				send( GameMessageFactory.createGameMessage( 4, playerWager, mPosition ).toString() );
				gameScene.setCurrentPlayerWager(playerWager);
				break;
				
			case 5:
					
					// On a daily double only the picker may answer, so passing counts as a wrong
					// answer with index -1 and goes straight to the answer result state (14).
					if( gameScene.isQuestionDailyDouble )
					{
						send( GameMessageFactory.createMessagePlayerAnswered(false, -1, mPosition).toString() );
						gameScene.players[mPosition].hasAnswered = true;
						gameScene.players[mPosition].answerIndex = -1;
						gameScene.players[mPosition].answerIsCorrect = false;
						
						gameScene.setGameState(14);
					}
					else
					{
						// On a normal question a pass either ends the question, when everyone is
						// done, or hands answering back to the others.
						if( gameScene.allPlayersHaveAnswered() )
						{
							send( GameMessageFactory.createGameMessage(10).toString() );
							gameScene.setGameState(13);
						}
						else
						{
							send( GameMessageFactory.createGameMessage( 5, mPosition).toString() );
							gameScene.resumeAnswering();
						}
					}
					
			break;
			
			case 6:
				
				// When the board is empty there is no picker turn; the call is redirected to
				// action 11, which starts the next round and announces it.
				if( gameScene.board.getQuestionsLeft() == 0 )
				{
					playerAction(11);
					break;
				}
				
					// Starts a new pick turn: player states are cleared and the picker becomes the
					// current player on the host, and clients repeat this when they get message 6.
					gameScene.resetPlayersState();
					gameScene.disablePodiumLights = false;
					gameScene.currentPlayer = gameScene.players[gameScene.pickerIndex];
					gameScene.currentPlayerIndex = gameScene.pickerIndex;
					
					send( GameMessageFactory.createGameMessage( 6, gameScene.pickerIndex ).toString() );
					gameScene.showMessage(players[gameScene.pickerIndex].name +JeopardyCanvas.texts.get(256), -1, 3);
			break;
			
			case 7:
				send( GameMessageFactory.createGameMessage( 7, mPosition).toString() );
				
				if( gameScene.allPlayersHaveAnswered() )
				{
					send( GameMessageFactory.createGameMessage(10).toString() );
					gameScene.setGameState(13);
				}
				else
					gameScene.resumeAnswering();
									
			break;
			case 8:
				send( GameMessageFactory.createGameMessage( 8, mPosition).toString() );
				gameScene.currentPlayer = gameScene.players[mPosition];
				gameScene.currentPlayerIndex = mPosition;
				gameScene.setGameState(10);				
			break;
			case 9:
				send( GameMessageFactory.createGameMessage( 9).toString() );
				gameScene.resumeAnswering();
			break;
			case 10:
				send( GameMessageFactory.createGameMessage(10).toString() );
				gameScene.setGameState(13);
			break;
			case 11:
				gameScene.nextRound();
				// The round is read after nextRound, so clients receive the new round number.
				send( GameMessageFactory.createMessageNextRound(GameScene.round).toString() );
				break;
			case 12:
				send( GameMessageFactory.createMessageDailyDoubleSync().toString() );
				gameScene.setGameState(0);
			break;
			
			case 14:
				send( GameMessageFactory.createPuzzleMessage().toString() );
				gameScene.setGameState(0);
			break;
			
			case 15:
				send( GameMessageFactory.createGameMessage(15).toString() );
				gameScene.answerTimeUp();
			break;	
			
			case 16:
				send( GameMessageFactory.createGameMessage( 16 ).toString() );
				gameScene.setGameState(17);
			break;
			
			case 17:
				
				// Records the final-round wager and answer of slot 0 from gameScene and marks that
				// slot ready, so the host counts toward the same wait the clients end with their
				// ACTION 18 messages.
				playersFinalAnswers[0] = gameScene.getPlayer(0).answerIndex; 
				playersFinalWager[0] = gameScene.getPlayer(0).playerWager;
				players[0].playerReady = true;
				this.processWaitingState();
				
			break;
			
			case 18:
				// Sent once all final answers are in; it carries every player's wager and answer
				// in slot order.
				send( GameMessageFactory.createFinalQuestionAnswers(playersFinalWager, playersFinalAnswers).toString() );
				
				gameScene.setCurrentPlayer(0);
				gameScene.setGameState(14);
			break;
		}
	}
	
	

	public void playerReady()
	{
		// The readiness check runs before the waiting timer is switched off.
		this.processWaitingState();	
		waitingTimerOn = false;
	}

	

	public void processDataReceived(String playerName, String[] data)
	{
		System.out.println("processDataReceived");
		// Stays -1 when the sender has no lobby entry; the lobby entry at index 0 also ends up as
		// -1 because of the offset, so it is treated as unknown. For example, a sender at lobby
		// index 2 maps to slot 1.
		int playerIndex = -1;
		
		Vector lobby = NetworkGameController.smNetworkController.getLobby();
			
		// Player slots are offset by one from the lobby entries
		for( int i = 0; i < lobby.size(); i++ )
		{
			if( ((LobbyEntry)(lobby.elementAt(i))).name.compareTo(playerName) == 0 )
			{
				playerIndex = i-1;
				break;
			}
		}
		
		if( playerIndex == -1 )
		{
			Debug.Error( "Message from unknown player: " +playerName);
			return;
		}
	
		// Only the first data string is parsed; tokens[0] is the message type and the rest are its
		// parameters.
		String[] tokens = MessageFactory.parseParams(data[0]);

		String messageType = tokens[0];
		
		if( messageType.compareTo("MY_AVATAR") == 0 )
		{
			// Fetches the same lobby entry the sender was matched to, undoing the offset.
			LobbyEntry entry = (LobbyEntry) lobby.elementAt(playerIndex+1);
			
			Avatar av = new Avatar( entry.name );
			
			av.setAvatar( Utils.parseHex(tokens[1]) );
			
			// Token 1 is the avatar as hex; tokens 2 and 3 are passed to the player as a hex byte
			// array and an int.
			players[playerIndex] = new NetworkPlayer( av, entry.name, Utils.parseHex(tokens[2]), Integer.parseInt(tokens[3]), false );
			players[playerIndex].active = true;
			
			boolean allReady = true;

			// The game can start only when no slot is null, so the avatar list is broadcast once,
			// after the last client registers.
			for( int i = 0; i < players.length; i++ )
			{
				if( players[i] == null )
				{
					allReady = false;
				}
			}
			
			if( allReady )
			{
				send( GameMessageFactory.createAvatarsMessage( players ).toString() );
					
				JeopardyCanvas.instance.startMultiPlayerGame();
			}		
		}	
		else if( messageType.compareTo("ACTION") == 0 )
		{
			int actionType = Integer.parseInt(tokens[1]);
			
			switch( actionType )
			{	
			
				case 1:
					// A remote pick is accepted only in states 3 and 32; in any other state it is
					// ignored and nothing is relayed.
					if(gameScene.getState() == 3 || gameScene.getState() == 32)
					{
						int col = Integer.parseInt(tokens[2]);
						int row = Integer.parseInt(tokens[3]);
						
						send( GameMessageFactory.createMessageQuestionPicked(col, row ).toString() );
						gameScene.remotePickedQuestion(col, row);
					}
				break;
				
				case 2:
					int col = Integer.parseInt(tokens[2]);
					boolean isCorrect = (Integer.parseInt(tokens[3]) > 0);
					// The answering player comes from the message, not from the sender's lobby
					// slot, and is range-checked before use.
					playerIndex = Integer.parseInt(tokens[4]);
					
					if( !isPlayerIndex(playerIndex) )
						break;
					
					send( GameMessageFactory.createMessagePlayerAnswered(isCorrect, col, playerIndex ).toString() );
					
					gameScene.players[playerIndex].hasAnswered = true;
					gameScene.players[playerIndex].answerIndex = col;
					gameScene.players[playerIndex].answerIsCorrect = isCorrect;
					 
					gameScene.currentPlayer = gameScene.players[playerIndex];
					gameScene.currentPlayerIndex = playerIndex;
					// The answer ends the buzz-in, so the player timer stops here; this is also
					// why action 2 is excluded from hiding the timer below.
					gameScene.StopPlayerTimer();
					
					gameScene.setGameState(14);
				break;
				
				case 3:
					col = Integer.parseInt(tokens[2]);
					int row = Integer.parseInt(tokens[3]);
					
					send( GameMessageFactory.createMessageDailyDoublePicked(col, row, playerIndex).toString() );
					gameScene.getBoard().setCursorPosition(row, col);
					gameScene.isQuestionDailyDouble = true;
					gameScene.setGameState(7);
				break;
				
				case 4:
					int wager = Integer.parseInt(tokens[2]);
					int readerIndex = Integer.parseInt(tokens[3]);
					
					send( GameMessageFactory.createGameMessage(4, wager, readerIndex).toString() );
					gameScene.setCurrentPlayerWager(wager);
				break;
					
				case 5:
					playerIndex = Integer.parseInt(tokens[2]);
					if( !isPlayerIndex(playerIndex) )
						break;
					gameScene.players[playerIndex].passedQuestion = true;
					
					if( gameScene.isQuestionDailyDouble ) 
					{
						send( GameMessageFactory.createMessagePlayerAnswered(false, -1, playerIndex).toString() );
						
						gameScene.players[playerIndex].hasAnswered = true;
						gameScene.players[playerIndex].answerIndex = -1;
						gameScene.players[playerIndex].answerIsCorrect = false;
						
						gameScene.setGameState(14);
					}
					else
					{
						if( gameScene.allPlayersHaveAnswered() )
						{
							send( GameMessageFactory.createGameMessage(10).toString() );
							gameScene.setGameState(13);
						}
						else
							gameScene.resumeAnswering();
					}
				break;	
					
				case 7:
					playerIndex = Integer.parseInt(tokens[2]);
					if( !isPlayerIndex(playerIndex) )
						break;
					send( GameMessageFactory.createGameMessage(7, playerIndex).toString() );
					gameScene.players[playerIndex].passedQuestion = true;
					
					if( gameScene.allPlayersHaveAnswered() )
					{
						send( GameMessageFactory.createGameMessage(10).toString() );
						gameScene.setGameState(13);
					}
				break;	
				case 8:
					// Buzz-ins are ignored in state 11; otherwise the caller becomes the current
					// player and the message is relayed.
					if(gameScene.getState() != 11)
					{
						int callerIndex = Integer.parseInt(tokens[2]);
						
						if( !isPlayerIndex(callerIndex) )
							break;
						
						// The caller's own flag is tested here; an inactive caller gets text 392
						// and an active one gets their name with text 393, except in round 2,
						// where no message is shown.
						if (!players[callerIndex].active)
						{
							gameScene.setCurrentPlayer(callerIndex);
							gameScene.showMessage(JeopardyCanvas.texts.get(392), -1, -1, -1, false);
						}
						else if (GameScene.round != 2)
						{
							gameScene.setCurrentPlayer(callerIndex);
							gameScene.showMessage(players[callerIndex].name +JeopardyCanvas.texts.get(393), -1, -1, -1, false);
						}
						
						gameScene.StartPlayerTimer();
						send( GameMessageFactory.createGameMessage(8, callerIndex ).toString() );
					}
				break;
				
				case 13: 
					// Uses the sender's lobby-derived slot to mark it ready; when it is the last
					// active player, the stored action runs.
					players[playerIndex].playerReady = true;
					this.processWaitingState();
				break;
				
				
				case 15:
							send( GameMessageFactory.createGameMessage(15).toString() );
							gameScene.answerTimeUp();
				break;
								
				case 18:
					// Stores this client's final wager and answer in its slot; action 18 on the
					// host later broadcasts all of them together.
					playersFinalWager[playerIndex] = Integer.parseInt(tokens[2]);
					playersFinalAnswers[playerIndex] = Integer.parseInt(tokens[3]);
					players[playerIndex].playerReady = true;
					this.processWaitingState(); 
				break;
								
			}
			
			// Every other action hides the player timer; 2 stops it and 8 starts it itself.
			if (actionType != 2 && actionType != 8)	
				gameScene.HidePlayerTimer();
		}
	}
	
	/**
	 * Ready when no slot is both active and not ready; inactive players are never waited for. When
	 * ready, it clears the wait flag, resets player statuses, and then runs the stored action, so
	 * for example waitForPlayers(18) ends in the final answers broadcast.
	 */
	public void processWaitingState(){
		
		boolean playersAreReady = true;
		for(int i = 0; i < players.length; i++){
			
			if( players[i].active && !players[i].playerReady ){
				playersAreReady = false;
				break;
			}
		}
		if( playersAreReady ){
			this.waitingForPlayer = false;
			resetPlayersStatus();
			this.playerAction(nextControllerState);
		}
	}
	
	public void setState(int state)
	{
		//Do nothing on ipad
	}

	/**
	 * Only stores the pending action; nothing runs until processWaitingState finds everyone ready.
	 */
	public void waitForPlayers( int state )
	{
		waitingForPlayer = true;
		nextControllerState = state;
	}
	
	/**
	 * Checks the index against both the controller's player slots and the scene's player list,
	 * since message handlers index into both.
	 */
	private boolean isPlayerIndex( int index )
	{
		return index >= 0 && index < players.length && index < gameScene.players.length;
	}
}
