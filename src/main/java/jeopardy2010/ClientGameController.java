/*
 * Runs the non-host side of a networked game. Local player actions become text messages sent
 * through send, and incoming messages from lobby members are parsed and applied to the shared
 * gameScene and player arrays. Every received message resets a countdown that update decrements;
 * if it reaches zero while the game is running, the game is handled as if a player left. The
 * AVATARS message builds the players and final-answer arrays that later ACTION messages index.
 * PUZZLE then loads the categories and daily double positions.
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

public class ClientGameController extends MultiplayerGame
{
  /**
   * Marks this side as not hosting and starts the inactivity countdown at 60000, in the same units
   * as the time frame that update subtracts.
   */
  public ClientGameController(int offset)
  {
    super(offset);
    host = false;
    timeOutTimer = 60000;
  }

  @Override
  public void init()
  {
    send(GameMessageFactory.createMyAvatarMessage().toString());
  }

  @Override
  public void playerAction(int aStatus)
  {
    // Maps a local status code to the matching outgoing message. Codes 1 and 3 carry the board
    // cursor row and column. Codes 2, 3, 4, 5, 7 and 8 also carry mPosition, the local player's
    // index, so receivers know who acted. Unlisted codes send nothing.
    switch (aStatus)
    {
      case 1:
        send(GameMessageFactory.createMessageQuestionPicked(gameScene.getBoard().getCursorRow(), gameScene.getBoard().getCursorColumn()).toString());
        break;

      case 2:
        send(GameMessageFactory.createMessagePlayerAnswered(gameScene.currentPlayer.answerIsCorrect, gameScene.currentPlayer.answerIndex, mPosition).toString());
        break;

      case 3:
        send(GameMessageFactory.createMessageDailyDoublePicked(gameScene.getBoard().getCursorRow(), gameScene.getBoard().getCursorColumn(), mPosition).toString());
        break;

      case 4:
        send(GameMessageFactory.createGameMessage(4, gameScene.currentPlayer.playerWager, mPosition).toString());
        break;

      case 5:
        send(GameMessageFactory.createGameMessage(5, mPosition).toString());
        break;

      case 7:
        send(GameMessageFactory.createGameMessage(7, mPosition).toString());
        // After reporting code 7, the local scene resumes answering at once instead of waiting for
        // a reply.
        gameScene.resumeAnswering();
        break;

      case 8:
        send(GameMessageFactory.createGameMessage(8, mPosition).toString());
        break;

      case 11:
        send(GameMessageFactory.createGameMessage(11).toString());
        break;

      case 15:
        send(GameMessageFactory.createGameMessage(15).toString());
        break;

      case 18:
        // The final answer takes its wager and answer index from the local player's slot, not from
        // currentPlayer.
        send(GameMessageFactory.createMyFinalQuestionAnswer(gameScene.getPlayer(mPosition).playerWager, gameScene.getPlayer(mPosition).answerIndex).toString());
        break;

      case 19:
        send(GameMessageFactory.createGameMessage(19).toString());
        break;

      default:

        break;
    }
  }


  @Override
  public void playerReady()
  {
    // let the server know that the player finished showing the answer and is ready for the next question
    send(GameMessageFactory.createGameMessage(13).toString());
    waitingTimerOn = false;
  }

  @Override
  public void processDataReceived(String aSender, String[] aMessages)
  {
    // Any message, even one from an unknown sender, restarts the inactivity countdown before the
    // sender is checked.
    timeOutTimer = 60000;

    // Looks up the sender by exact name in the lobby; the index found is only used to reject
    // unknown senders.
    Vector lobby = NetworkGameController.smNetworkController.getLobby();
    int index = -1;
    for (int ii = 0; ii < lobby.size(); ++ii)
    {
      LobbyEntry lobbyEntry = (LobbyEntry) lobby.elementAt(ii);
      if (lobbyEntry.name.compareTo(aSender) == 0)
      {
        index = ii;
        break;
      }
    }


    // Verify sender exists in the player list
    if (index == -1)
    {
      Debug.Error("Message from unknown player: " + aSender);
      return;
    }

    // Only the first message in the batch is parsed: data[0] is the command and the later entries
    // are its parameters.
    String[] data = MessageFactory.parseParams(aMessages[0]);
    String command = data[0];
    System.out.println("processDataReceived: " + command);

    if (command.compareTo("AVATARS") == 0)
    {
      // read how many players we have
      int count = Integer.parseInt(data[1]);
      // Each player takes four fields after the command and the count, so count may not exceed
      // (length - 2) / 4; for example, 10 fields allow at most 2 players.
      if (count < 0 || count > (data.length - 2) / 4)
      {
        Debug.Error("Invalid player count: " + count);
        return;
      }
      GameScene.playerCount = count;
      players = new NetworkPlayer[GameScene.playerCount];
      playersFinalAnswers = new int[GameScene.playerCount];
      playersFinalWager = new int[GameScene.playerCount];

      // read the data for each player and update our players
      int endIndex = 0;
      for (int jj = 0; jj < GameScene.playerCount; ++jj)
      {
        // Player jj's fields start at 2 + 4*jj, in the order name, avatar hex, signature hex,
        // character index; for jj = 1 that is fields 6 to 9.
        endIndex = 2 + 4 * jj;
        String name = data[endIndex++];
        Avatar avatar = new Avatar(name);
        avatar.setAvatar(Utils.parseHex(data[endIndex++]));
        byte[] signature = Utils.parseHex(data[endIndex++]);
        int index_of_character = Integer.parseInt(data[endIndex++]);
        // A player whose name matches the local username is flagged as this client's own.
        boolean isMine = name.compareTo(NetworkGameController.smNetworkController.getUsername()) == 0;
        players[jj] = new NetworkPlayer(avatar, name, signature, index_of_character, isMine);
        players[jj].active = true;
      }
      // The multiplayer game starts only after every player slot has been filled.
      JeopardyCanvas.instance.startMultiPlayerGame();
    }
    else if (command.compareTo("PUZZLE") == 0)
    {
      int endIndex = 1;
      // Field 1 is hex-encoded category data and field 2 holds the daily double positions; each
      // byte is copied into dailydouble as a signed int.
      byte[] data2 = Utils.parseHex(data[endIndex++]);
      Puzzle.setCurrentCategories(data2);

      data2 = Utils.parseHex(data[endIndex++]);
      dailydouble = new int[data2.length];

      for (int ii = 0; ii < data2.length; ++ii)
      {
        dailydouble[ii] = data2[ii];
      }

      gameScene.setCategories();
      setDailyDouble(0);
      gameScene.setGameState(0);
    }
    else if (command.compareTo("DAILYDOUBLE") == 0)
    {
      byte[] data2 = Utils.parseHex(data[1]);
      // Only the first two entries are overwritten, so dailydouble must already exist from PUZZLE
      // or a round change with at least two entries.
      if (data2.length < 2 || dailydouble == null || dailydouble.length < 2)
      {
        Debug.Error("Invalid daily double data");
        return;
      }
      dailydouble[0] = data2[0];
      dailydouble[1] = data2[1];
    }
    else if (command.compareTo("ACTION") == 0)
    {
      int status = Integer.parseInt(data[1]);
      switch (status)
      {
        case 1:
          // remote player is picking a question
          int x = Integer.parseInt(data[2]);
          int y = Integer.parseInt(data[3]);
          gameScene.remotePickedQuestion(x, y);
          break;

        case 2:
          // remote player is selecting an answer
          int index_of_answer_selected = Integer.parseInt(data[2]);
          int index_is_correct_bool = Integer.parseInt(data[3]);
          // Any value above zero counts as correct.
          boolean index_is_correct = index_is_correct_bool > 0 ? true : false;
          int playerIndex = Integer.parseInt(data[4]);
          // Player indexes from the network are checked against the array they index before use; a
          // bad index logs an error and skips only this action.
          if (!inRange(playerIndex, gameScene.players.length))
          {
            Debug.Error("Invalid player index: " + playerIndex);
            break;
          }
          gameScene.players[playerIndex].hasAnswered = true;
          gameScene.players[playerIndex].answerIndex = index_of_answer_selected;
          gameScene.players[playerIndex].answerIsCorrect = index_is_correct;
          gameScene.currentPlayer = gameScene.players[playerIndex];
          gameScene.currentPlayerIndex = playerIndex;
          gameScene.StopPlayerTimer();
          gameScene.setGameState(14);
          break;
        case 3:
          // remote player picked a daily double when picking their question
          int xDD = Integer.parseInt(data[2]);
          int yDD = Integer.parseInt(data[3]);
          gameScene.getBoard().setCursorPosition(yDD, xDD);
          gameScene.isQuestionDailyDouble = true;

          gameScene.setGameState(7);
          break;

        case 4:
          int nPlayerWager = Integer.parseInt(data[2]);
          int index_position = Integer.parseInt(data[3]);
          gameScene.setCurrentPlayerWager(nPlayerWager);
          break;

        case 5:
          int index_position2 = Integer.parseInt(data[2]);
          if (!inRange(index_position2, gameScene.players.length))
          {
            Debug.Error("Invalid player index: " + index_position2);
            break;
          }
          gameScene.players[index_position2].passedQuestion = true;
          break;

        case 6:
          int index_position3 = Integer.parseInt(data[2]);
          // Checked against both arrays because the picker is looked up in gameScene.players and,
          // for its name, in players.
          if (!inRange(index_position3, gameScene.players.length) || !inRange(index_position3, players.length))
          {
            Debug.Error("Invalid player index: " + index_position3);
            break;
          }
          gameScene.resetPlayersState();
          gameScene.pickerIndex = index_position3;
          gameScene.currentPlayer = gameScene.players[index_position3];
          gameScene.currentPlayerIndex = index_position3;
          gameScene.disablePodiumLights = false;
          // The local player sees a prompt to choose; other players see the picker's name followed
          // by a text.
          if (index_position3 == mPosition)
          {
            // tell client that player is choosing
            gameScene.showMessage(JeopardyCanvas.texts.get(257), -1, 3);
          }
          else
          {
            // tell client that choice is made elsewhere
            gameScene.showMessage(players[index_position3].name + JeopardyCanvas.texts.get(256), -1, 3);
          }

          // when first question is done, reveal all categories
          if (gameScene.board.getQuestionsLeft() == 30)
          {
            // A count of 30 questions left means none has been removed from the board yet.
            gameScene.board.revealBoard();
          }
          break;

        case 8: // sent to end question viewing
        {
          int nextPlayerIndex = Integer.parseInt(data[2]);
          if (!inRange(nextPlayerIndex, players.length))
          {
            Debug.Error("Invalid player index: " + nextPlayerIndex);
            break;
          }
          // There are three outcomes. If this client picks next, it enters state 10. If the local
          // player is inactive, it only shows a notice. Otherwise, outside round 2, it shows the
          // daily double or the picker's name. In every case except the local pick, the player
          // timer is then started.
          if (nextPlayerIndex == mPosition)
          {
            gameScene.setCurrentPlayer(nextPlayerIndex);
            gameScene.setGameState(10);
            // Breaking here skips StartPlayerTimer for the local picker.
            break;
          }
          else if( !players[ mPosition ].active )
          {
            gameScene.setCurrentPlayer(nextPlayerIndex);
            gameScene.showMessage(JeopardyCanvas.texts.get(392), -1, -1, -1, false);
            // when someone else is picking question, stay in view answer state, don't set game state
            // display daily double intro when correct answer received
          }
          else if( GameScene.round != 2 )
          {
            gameScene.setCurrentPlayer(nextPlayerIndex);
            if (gameScene.isQuestionDailyDouble)
            {
              gameScene.showDailyDoubleQuestionInMultiplayer();
            }
            else
            {
              gameScene.showMessage(players[nextPlayerIndex].name + JeopardyCanvas.texts.get(393), -1, -1, -1, false);
            }
          }
          gameScene.StartPlayerTimer();
        }
        break;

        case 9:
          gameScene.resumeAnswering();
          break;

        case 10:
          gameScene.setGameState(13);
          break;

        case 11:
          gameScene.nextRound();
          // Only on entering round 1 does the message carry fresh daily double bytes in field 2,
          // after which setDailyDouble is called for indexes 0 and 1.
          if (GameScene.round == 1) // spin the spinner
          {
            byte[] data2 = Utils.parseHex(data[2]);
            dailydouble = new int[data2.length];

            for (int ii = 0; ii < data2.length; ++ii)
            {
              dailydouble[ii] = data2[ii];
            }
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
          int dataIndex = 2;
          // Two fields per player follow the status, wager then answer; with 3 players, data must
          // hold at least 2 + 2*3 = 8 entries.
          if (data.length < 2 + 2 * playersFinalAnswers.length)
          {
            Debug.Error("Invalid final answers data");
            break;
          }
          for (int ii = 0; ii < playersFinalAnswers.length; ++ii)
          {
            playersFinalWager[ii] = Integer.parseInt(data[dataIndex++]);
            playersFinalAnswers[ii] = Integer.parseInt(data[dataIndex++]);
          }

          gameScene.setCurrentPlayer(mPosition); // we could just update the canSubmitWager players? so this isn't needed
          gameScene.setGameState(14);

          break;
        case 19:
          // Echoes code 19 back before showing the final clue.
          send(GameMessageFactory.createGameMessage(19).toString());
          gameScene.showFinalClueIfNotActive();
          break;
        default:
          break;
      }

      // hide the answer timer if we're not receiving a 'correct' or 'incorrect'
      boolean correctOrIncorrect = status == 2 || status == 8;
      // Statuses 2 and 8 leave the timer visible. Every other status, including unknown ones and
      // actions skipped for a bad index, hides it.
      if (!correctOrIncorrect)
      {
        gameScene.HidePlayerTimer();
      }
    }

  }

  private static boolean inRange(int aIndex, int aLength)
  {
    // True for 0 through aLength - 1; a negative index, or one at or past the end, is rejected.
    return aIndex >= 0 && aIndex < aLength;
  }

  @Override
  public void update(int aTimeFrame)
  {
    super.update(aTimeFrame);
    timeOutTimer -= aTimeFrame;

    // Once the countdown reaches zero it stays at or below zero, so handlePlayerLeftGame can be
    // called again on later updates until a message arrives or the game stops running.
    if (timeOutTimer <= 0 && JeopardyCanvas.isGameRunning)
    {
      JeopardyCanvas.instance.handlePlayerLeftGame("-1", true);
    }
  }
}
