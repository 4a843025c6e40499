/*
 * Queues incoming multiplayer game messages as events and handles them on the next update, while
 * holding shared match state: players, final-round wagers and answers, daily double positions and
 * a ready-wait timer. A network callback reaches onNetworkServiceGameMessage, which only enqueues.
 * update then drains the queue through processEvents, which passes each data event to
 * processDataReceived. Callers must assign players before resetPlayersStatus and gameScene before
 * setDailyDouble, because both are dereferenced without checks.
 */
package network;

import java.util.Vector;

import jeopardy2010.GameScene;
import jeopardy2010.NetworkPlayer;

public class MultiplayerGame implements INetworkGame
{
	/**
	 * Numeric identifiers for multiplayer game actions, numbered 1 to 19.
	 */
	public static final int MP_ACTION_QUESTION_PICKED = 1,
		MP_ACTION_PLAYER_ANSWERED_QUESTION = 2,
		MP_ACTION_DAILY_DOUBLE = 3,
		MP_ACTION_PLAYER_WAGER = 4,
		MP_ACTION_QUESTION_TIME_OUT = 5,
		MP_ACTION_PLAYER_PICKS_QUESTION = 6,
		MP_ACTION_PLAYER_PASS = 7,
		MP_ACTION_PLAYER_ANSWERING = 8,
		MP_ACTION_RESUME_ANSWERING = 9,
		MP_ACTION_REVEAL_ANSWER = 10,
		MP_ACTION_NEXT_ROUND = 11,
		MP_SYNCHRONIZE_DAILY_DOUBLE = 12,
		MP_ACTION_PLAYER_READY = 13,
		MP_ACTION_SEND_PUZZLE_DATA = 14,
		MP_ACTION_ANSWER_TIME_OUT = 15,
		MP_ACTION_FINAL_WAGER = 16,
		MP_ACTION_FINAL_ANSWER = 17,
		MP_ACTION_FINAL_QUESTION_RESULT = 18,
		MP_ACTION_SHOW_FINAL_TO_NOT_ACTIVE_PLAYERS = 19;

	/**
	 * EVT_INVALID is also the unset value of mState and mPosition; EVT_DATA_RECEIVED is the only
	 * event id that processEvents acts on.
	 */
	public static final int EVT_INVALID = -1,
		EVT_DATA_RECEIVED = 0;

	public static final int CONNECTION_TIME_OUT = 60000;

	public boolean host,
		waitingTimerOn;

	public GameScene gameScene;
	public NetworkPlayer[] players;
	/**
	 * dailydouble stores two ints per board, and setDailyDouble reads them as a pair, so the four
	 * slots cover boards 0 and 1.
	 */
	public int[] playersFinalWager,
		playersFinalAnswers,
		dailydouble;
	public int timeOutTimer,

	mState = EVT_INVALID,
		mPosition = EVT_INVALID;

	/**
	 * Holds MultiplayerEvent objects; processEvents consumes and clears every entry in one pass.
	 */
	public Vector mEventQueue = new Vector();
	public long timer;
	public int waitingTime;

	/**
	 * players is not created here; only the position, the timer flag and the four-slot daily
	 * double array are set.
	 */
	public MultiplayerGame( int playerPosition )
	{
		waitingTimerOn = false;
		mPosition = playerPosition;

		dailydouble = new int[ 4 ];
	}

	public NetworkPlayer[] getPlayers()
	{
		return players;
	}

	public int getPosition()
	{
		return mPosition;
	}

	public int getState()
	{
		return mState;
	}

	public void init()
	{
	}

	public boolean isHost()
	{
		return host;
	}

	@Override
	public void onNetworkServiceGameMessage( String action, String[] data )
	{
		pushEvent( EVT_DATA_RECEIVED, action, data );
	}

	public void playerAction( int action )
	{
	}

	public void playerReady()
	{

	}

	/**
	 * Arms the wait by storing the duration and restarting the elapsed counter at zero; this class
	 * never advances timer itself.
	 */
	public void playerReady( int time )
	{
		System.out.println( " PLAYER READY AFTER: " + time );

		waitingTime = time;
		waitingTimerOn = true;
		timer = 0;
	}

	public void processDataReceived( String action, String[] data )
	{

	}

	public void processEvents()
	{
		// size() is read again on each pass, so events pushed while processing, for example from
		// processDataReceived, are handled in the same pass before the clear below.
		for ( int i = 0; i < mEventQueue.size(); i++ )
		{
			MultiplayerEvent event = ( MultiplayerEvent ) ( mEventQueue.elementAt( i ) );

			switch ( event.id )
			{
				case EVT_DATA_RECEIVED:
				{
					System.out.println( "EVT_DATA_RECEIVED" );
					// The payload is the single param wrapped by pushEvent(evt, action, par1). An
					// EVT_DATA_RECEIVED event must therefore carry a String[] as params[0], or the
					// cast throws.
					processDataReceived( event.name, ( String[] ) event.params[ 0 ] );
				}
				break;
			}
		}

		// Clearing after the loop drops every queued event, including those with ids the switch
		// does not handle.
		mEventQueue.removeAllElements();
	}

	public void pushEvent( int evt )
	{
		mEventQueue.addElement( new MultiplayerEvent( evt ) );
	}

	/**
	 * The int is boxed as an Integer because the params array holds objects.
	 */
	public void pushEvent( int evt, int par1 )
	{
		mEventQueue.addElement( new MultiplayerEvent( evt, new Object[]
			{
				new Integer( par1 )
			} ) );
	}

	public void pushEvent( int evt, Object par1 )
	{
		mEventQueue.addElement( new MultiplayerEvent( evt, new Object[]
			{
				par1
			} ) );
	}

	public void pushEvent( int evt, String action, Object par1 )
	{
		mEventQueue.addElement( new MultiplayerEvent( evt, action, new Object[]
			{
				par1
			} ) );
	}

	public void resetPlayersStatus()
	{
		// Only active players have their ready flag cleared; inactive ones keep whatever value
		// they had.
		for ( int i = 0; i < players.length; i++ )
		{
			if ( players[ i ].active )
			{
				players[ i ].playerReady = false;
			}
		}

		System.out.println( "************** PLAYERS STATE RESET *********" );
	}

	public void send( String message )
	{
		NetworkGameController.sendGameMessage( message );
	}

	public void setDailyDouble( int board )
	{
		// Board 1 reads dailydouble[2] and dailydouble[3]; any board above 1 indexes past the
		// four-slot array and throws.
		gameScene.getBoard().setDailyDouble( dailydouble[ board * 2 ], dailydouble[ board * 2 + 1 ], board );
	}

	public void setGameScene( GameScene sc )
	{
		gameScene = sc;
	}

	public void setState( int state )
	{
		mState = state;
	}

	public void update( int dt )
	{
		processEvents();
	}

	public void waitForPlayers( int state )
	{

	}
}
