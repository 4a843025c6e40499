/*
 * Runs the host side of a networked multiplayer quiz game: it fills player seats, relays its own
 * moves to the clients and acts on the messages the clients send. The host's own actions go
 * through playerAction. Client messages go through processDataReceived, which finds the sender's
 * seat from its lobby position, usually sends the action back out and then drives the shared
 * gameScene. Some steps wait for every player: waitForPlayers stores the next action, each
 * player's ready signal triggers processWaitingState, and that method runs the stored action once
 * every active player is ready. update counts down a timeout for each client, and any message from
 * that client resets it.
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

import platform.PlatformInterface;

public class HostGameController extends MultiplayerGame
{
	/**
	 * Holds one countdown per remote client. Slot i belongs to seat i+1, because seat 0 is the
	 * host.
	 */
	private int[] clientsTimeOut;
	/**
	 * Makes sure the final clue message goes out only once, whether the host (action 19) or a
	 * client sends it first.
	 */
	boolean finalClueShown;
	
	/**
	 * Holds the action code that processWaitingState passes to playerAction once everyone is
	 * ready. Only waitForPlayers sets it.
	 */
	private int nextControllerState;

	public HostGameController(int state)
	{
		super(state);
		host = true;
	}

	public void init()
	{ 
		players = new NetworkPlayer[GameScene.playerCount];
		this.playersFinalAnswers = new int[GameScene.playerCount];
		this.playersFinalWager = new int[GameScene.playerCount];
		// The host needs no timeout of its own, so there is one slot fewer than there are players.
		clientsTimeOut = new int[GameScene.playerCount - 1];
		for (int i = 0; i < clientsTimeOut.length; i++)
		{
			clientsTimeOut[i] = 60000;
		}

		// Load game data for the host player (ourself)
		Avatar a = new Avatar(network.NetworkGameController.smNetworkController.getUsername());
		a.loadFirstAvatarData();
		int isIPad = PlatformInterface.IsIPad() ?  1 : 0;
		// Seat 0 is always the host. The device flag is passed as 0 or 1, the same integer form
		// clients send in params[3] of MY_AVATAR.
		players[0] = new NetworkPlayer(
				a, 
				network.NetworkGameController.smNetworkController.getUsername(), 
				SignatureScene.getAvatarNameData(), 
				isIPad, 
				true);
		players[0].active = true;

		// Other players will join, so for now, seats are empty
		for (int i = 1; i < players.length; i++)
		{
			// A null seat means that client has not joined yet. The MY_AVATAR handler starts the
			// game only when no seat is null.
			players[i] = null;
		}

		Puzzle.loadRandomPuzzle();

		finalClueShown = false;
	}

	/**
	 * When host performs action, send the action to all players.
	 */
	public void playerAction(int event)
	{
		// Each case sends a message for the event and then changes the local scene, so the host's
		// screen goes through the same changes the clients are told about.
		switch (event)
		{
			case 1: // host picked a question
				send(GameMessageFactory.createMessageQuestionPicked(
						gameScene.getBoard().getCursorRow(),
						gameScene.getBoard().getCursorColumn()).toString());
				gameScene.setGameState(4);
				break;

			case 2: // host answered
				send(GameMessageFactory.createMessagePlayerAnswered(
						gameScene.thisPlayer.answerIsCorrect, 
						gameScene.thisPlayer.answerIndex,
						this.mPosition).toString());               
				gameScene.setGameState(14);
				break;

			case 3:
				send(GameMessageFactory.createMessageDailyDoublePicked(
						gameScene.getBoard().getCursorRow(),
						gameScene.getBoard().getCursorColumn(),
						this.mPosition).toString());
				gameScene.setGameState(7);
				break;

			case 4:
			{
				// Host submitted wager
				int wager = gameScene.currentPlayer.playerWager;				
				send(GameMessageFactory.createGameMessage(4, wager, this.mPosition).toString());
				gameScene.setCurrentPlayerWager(wager);
			}
			break;

			case 5: // host passed 
				// On a daily double only one player plays, so a pass is recorded as a wrong answer
				// with index -1. Otherwise, if everyone has answered or passed, message 10 moves
				// all sides to state 13; if not, the others keep answering.
				if (gameScene.isQuestionDailyDouble)
				{
					send(GameMessageFactory.createMessagePlayerAnswered(false, -1, this.mPosition).toString());
					gameScene.players[mPosition].hasAnswered = true;
					gameScene.players[mPosition].answerIndex = -1;
					gameScene.players[mPosition].answerIsCorrect = false;
					gameScene.setGameState(14);
				}
				else if (gameScene.allPlayersHaveAnswered())
				{
					send(GameMessageFactory.createGameMessage(10).toString());
					gameScene.setGameState(13);
				}
				else
				{
					send(GameMessageFactory.createGameMessage(5, this.mPosition).toString());
					gameScene.resumeAnswering();
				}

				break;

			case 6:
			{
				// When the board is empty, action 11 starts the next round instead of choosing the
				// next picker.
				if (gameScene.board.getQuestionsLeft() == 0)
				{
					playerAction(11);
				}
				else
				{
					gameScene.resetPlayersState();
					gameScene.disablePodiumLights = false;
					gameScene.currentPlayer = gameScene.players[gameScene.pickerIndex];
					gameScene.currentPlayerIndex = gameScene.pickerIndex;
					System.out.println("CURRENT PICKER: " + gameScene.pickerIndex);
					send(GameMessageFactory.createGameMessage(6, gameScene.pickerIndex).toString());
					if (gameScene.pickerIndex == this.mPosition)
					{
						gameScene.showMessage(JeopardyCanvas.texts.get(257), -1, 3);
					}
					else
					{
						gameScene.showMessage(players[gameScene.pickerIndex].name + JeopardyCanvas.texts.get(256), -1, 3);
					}
					if (gameScene.board.getQuestionsLeft() == 30)
					{
						gameScene.board.revealBoard();
					}
				}
			}
			break;

			case 7:
				send(GameMessageFactory.createGameMessage(7, this.mPosition).toString());
				if (gameScene.allPlayersHaveAnswered())
				{
					send(GameMessageFactory.createGameMessage(10).toString());
					gameScene.setGameState(13);
				}
				else
				{
					gameScene.resumeAnswering();
				}
				break;

			case 8: // host answered daily double
				send(GameMessageFactory.createGameMessage(8, this.mPosition).toString());
				gameScene.currentPlayer = gameScene.players[mPosition];
				gameScene.currentPlayerIndex = mPosition;
				gameScene.setGameState(10);
				break;

			case 9:
				send(GameMessageFactory.createGameMessage(9).toString());
				gameScene.resumeAnswering();
				break;

			case 10:
				send(GameMessageFactory.createGameMessage(10).toString());
				gameScene.setGameState(13);
				break;

			case 11:
				gameScene.nextRound();
				// Send message to new round
				send(GameMessageFactory.createMessageNextRound(GameScene.round).toString());
				break;

			case 12:
			{
				// When host gets ready after daily double	
				send(GameMessageFactory.createMessageDailyDoubleSync().toString());
				gameScene.setGameState(0);	
			}
			break;

			case 14:
				// Send puzzle message to others
				send(GameMessageFactory.createPuzzleMessage().toString());

				gameScene.setGameState(0);		
				break;

			case 15:
			{
				send(GameMessageFactory.createGameMessage(15).toString());
				gameScene.answerTimeUp();
			}
			break;

			case 16:
			{
				send(GameMessageFactory.createGameMessage(16).toString());
				gameScene.setGameState(17);	
			}
			break;

			case 17:
			{
				// The host's final answer and wager go in slot 0 of the same arrays that clients
				// fill at their lobby positions in action 18. The barrier check then decides
				// whether to continue.
				playersFinalAnswers[0] = gameScene.getPlayer(0).answerIndex;
				playersFinalWager[0] = gameScene.getPlayer(0).playerWager;
				players[0].playerReady = true;				
				processWaitingState();
			}
			break;

			case 18:
			{
				// Runs after the barrier and sends every wager and answer in one message. The
				// results then start from player 0.
				send(GameMessageFactory.createFinalQuestionAnswers(playersFinalWager, playersFinalAnswers).toString());
				gameScene.setCurrentPlayer(0);
				gameScene.setGameState(14);
			}
			break;

			case 19:
			{
				send(GameMessageFactory.createGameMessage(19).toString());
				finalClueShown = true;
			}
			break;
		}
	}

	/**
	 * Called when host player is ready to proceed
	 */
	public void playerReady()
	{
		// If the host is the last player to get ready, this call runs the stored next action.
		players[this.mPosition].playerReady = true;
		waitingTimerOn = false;
		processWaitingState();
	}

	/**
	 * Process messages from clients
	 */
	public void processDataReceived(String srcName, String[] data)
	{
		System.out.println("processDataReceived");
		Vector lobby = NetworkGameController.smNetworkController.getLobby();

		// Find out who is sending the data
		int playerPosition = -1;
		// A sender's seat is its index in the lobby, so lobby order must match the order of the
		// players array. For example, a name at lobby index 2 uses seat 2 and timeout slot 1.
		for (int i = 0; i < lobby.size(); i++)
		{
			if (((LobbyEntry) lobby.elementAt(i)).name.compareTo(srcName) == 0)
			{
				playerPosition = i;
				break;
			}
		}

		if (playerPosition == -1)
		{
			Debug.Error("Message from unknown player: " + srcName);
			return;
		}

		// Any message from this client resets its countdown, whatever its type.
		clientsTimeOut[playerPosition - 1] = 60000;

		String[] params = MessageFactory.parseParams(data[0]);
		String messageType = params[0];
		if (messageType.compareTo("MY_AVATAR") == 0)
		{
			// A player has joined - add to the list
			LobbyEntry entry = (LobbyEntry) lobby.elementAt(playerPosition);
			Avatar a = new Avatar(entry.name);
			a.setAvatar(Utils.parseHex(params[1]));

			// params[1] is the avatar as hex, params[2] is the name data as hex and params[3] is
			// the device flag. These match the host's own constructor arguments.
			players[playerPosition] = new NetworkPlayer(a, entry.name, Utils.parseHex(params[2]), Integer.parseInt(params[3]), false);
			players[playerPosition].active = true;

			// Check if enough players are ready to play
			boolean start = true;
			// The game starts only when every seat is filled. The avatars are then sent to
			// everyone before the game screen begins.
			for (int i = 0; i < players.length; i++)
			{
				if (players[i] == null)
				{
					start = false;
				}
			}

			if (start)
			{
				// Enough players have joined. Game can start.
				send(GameMessageFactory.createAvatarsMessage(players).toString());
				JeopardyCanvas.instance.startMultiPlayerGame();
			}
		}
		else if (messageType.compareTo("ACTION") == 0)
		{
			int action = Integer.parseInt(params[1]);
			switch (action)
			{
				case 1:
					// A pick is accepted only in scene state 3 or 32. In any other state the
					// message is ignored.
					int round = gameScene.getState();
					if ((round == 3)
							|| (round == 32))
					{
						int row = Integer.parseInt(params[2]);
						int col = Integer.parseInt(params[3]);
						send(GameMessageFactory.createMessageQuestionPicked(row, col).toString());
						gameScene.remotePickedQuestion(row, col);
					}
					break;
				case 2:
				{
					int answerIndex = Integer.parseInt(params[2]);
					// Any positive value counts as a correct answer.
					boolean isCorrect = (Integer.parseInt(params[3]) > 0) ? true : false;
					int player = Integer.parseInt(params[4]);
					// The player index comes from the message, so it is checked before it is used
					// to index the arrays. An invalid index drops the message.
					if (!isValidPlayerIndex(player))
					{
						break;
					}
					send(GameMessageFactory.createMessagePlayerAnswered(isCorrect, answerIndex, player).toString());

					gameScene.players[player].hasAnswered = true;
					gameScene.players[player].answerIndex = answerIndex;
					gameScene.players[player].answerIsCorrect = isCorrect;
					gameScene.currentPlayer = gameScene.players[player];
					gameScene.currentPlayerIndex = player;
					gameScene.StopPlayerTimer();
					gameScene.setGameState(14);
				}
				break;

				case 5:
				{
					int player = Integer.parseInt(params[2]);
					if (!isValidPlayerIndex(player))
					{
						break;
					}
					gameScene.players[player].passedQuestion = true;
					if (gameScene.isQuestionDailyDouble)
					{
						// If daily double, it doesn't matter who passed, since
						// only one player is active in that case.
						send(GameMessageFactory.createMessagePlayerAnswered(false, -1, player).toString());

						gameScene.players[player].hasAnswered = true;
						gameScene.players[player].answerIndex = -1;
						gameScene.players[player].answerIsCorrect = false;
						gameScene.setGameState(14);
					}
					else if (gameScene.allPlayersHaveAnswered())
					{
						send(GameMessageFactory.createGameMessage(10).toString());
						gameScene.setGameState(13);
					}
					else
					{
						gameScene.resumeAnswering();
					}
				}
				break;

				case 3:
				{
					int row = Integer.parseInt(params[2]);
					int col = Integer.parseInt(params[3]);
					send(GameMessageFactory.createMessageDailyDoublePicked(row, col, playerPosition).toString());
					// setCursorPosition takes the column first, while the message carries the row
					// first.
					gameScene.getBoard().setCursorPosition(col, row);
					gameScene.isQuestionDailyDouble = true;
					gameScene.setGameState(7);
				}
				break;

				case 4:
				{
					// Daily Double wager submitted
					int wager = Integer.parseInt(params[2]);
					// The wager is sent on with the player index exactly as the client sent it.
					send(GameMessageFactory.createGameMessage(4, wager, Integer.parseInt(params[3])).toString());		
					gameScene.setCurrentPlayerWager(wager);
				}
				break;

				// Unlike a pass (action 5), this case does not call resumeAnswering when others
				// still have to answer. It moves on only when all players are done.
				case 7:
					int player = Integer.parseInt(params[2]);
					if (!isValidPlayerIndex(player))
					{
						break;
					}
					send(GameMessageFactory.createGameMessage(7, player).toString());
					gameScene.players[player].passedQuestion = true;
					if (gameScene.allPlayersHaveAnswered())
					{
						send(GameMessageFactory.createGameMessage(10).toString());
						gameScene.setGameState(13);
					}
					break;


				case 8:
				{
					// Ignored while the scene is in state 11.
					if (gameScene.getState() != 11)
					{
						// Daily double answered
						int n = Integer.parseInt(params[2]);
						if (!isValidPlayerIndex(n))
						{
							break;
						}
						// For an inactive seat, the text 392 message is shown instead of the
						// question.
						if (!players[n].active)
						{
							// if player disconnected during DD answer
							gameScene.setCurrentPlayer(n);
							gameScene.showMessage(JeopardyCanvas.texts.get(392), -1, -1, -1, false);
						}
						else
						{
							// In round 2 nothing is shown here, but message 8 is still sent and
							// the player timer still starts.
							if (GameScene.round != 2)
							{
								// only early rounds
								gameScene.setCurrentPlayer(n);
								if (gameScene.isQuestionDailyDouble)
								{
									gameScene.showDailyDoubleQuestionInMultiplayer();
								}
								else
								{
									gameScene.showMessage(players[n].name + JeopardyCanvas.texts.get(393), -1, -1, -1, false);
								}

							}
						}
						send(GameMessageFactory.createGameMessage(8, n).toString());

						gameScene.StartPlayerTimer();
					}	
				}
				break;

				case 13:
					players[playerPosition].playerReady = true;
					processWaitingState();
					break;

				case 15:
				{
					send(GameMessageFactory.createGameMessage(15).toString());
					gameScene.answerTimeUp();
				}
				break;

				case 18:
				{
					// The client's final wager and answer are stored at its lobby position, next
					// to the host's in slot 0.
					playersFinalWager[playerPosition] = Integer.parseInt(params[2]);
					playersFinalAnswers[playerPosition] = Integer.parseInt(params[3]);
					players[playerPosition].playerReady = true;				
					processWaitingState();	
				}
				break;

				case 19:
				{
					// The guard stops the clue from being sent twice when several clients send 19
					// or the host already did.
					if (!finalClueShown)
					{
						send(GameMessageFactory.createGameMessage(19).toString());
						finalClueShown = true;
						gameScene.showFinalClueIfNotActive();
					}
				}
				break;

			}
			
			// Reset timers
			if ((gameScene != null) && (action != 2) && (action != 8))
			{
				gameScene.HidePlayerTimer();
			}
		}
	}
	private boolean isValidPlayerIndex(int index)
	{
		// The index must fit both the controller's players array and the scene's players array.
		return index >= 0 && index < players.length && index < gameScene.players.length;
	}

	/**
	 * Check if all players have done an action, and if so, process new state
	 */
	public void processWaitingState()
	{
		boolean allReady = true;
		// Inactive seats are skipped, so a player who is no longer active does not block the
		// barrier. For example, with the host ready, seat 1 ready and seat 2 inactive, allReady
		// stays true.
		for (int i = 0; i < players.length; i++)
		{
			if (players[i].active)
			{
				if (!players[i].playerReady)
				{
					allReady = false;
					break;
				}
			}
		}
		if (allReady)
		{
			// The player status is cleared before the stored action runs, so the next waiting step
			// starts with no one ready.
			resetPlayersStatus();
			playerAction(nextControllerState);
		}
	}

	public void setState(int state)
	{ }

	/**
	 * Counts down the client timeouts and reports a timed-out client.
	 */
	@Override
	public void update(int dt)
	{
		super.update(dt);

		// Only the first expired slot is reported, with the name "-1". The break means at most one
		// report per update call.
		for (int i = 0; i < clientsTimeOut.length; i++)
		{
			clientsTimeOut[i] -= dt;
			if (clientsTimeOut[i] <= 0 && JeopardyCanvas.isGameRunning)
			{
				// Client timed out. 
				JeopardyCanvas.instance.handlePlayerLeftGame("-1", false);
				break;
			}
		}		
	}
	
	@Override
	public void waitForPlayers(int nextControllerState)
	{
		// The action is only stored here. It runs when processWaitingState finds everyone ready.
		this.nextControllerState = nextControllerState;
	}
}
