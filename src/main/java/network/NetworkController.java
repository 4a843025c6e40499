/*
 * Holds client-side lobby and chat state: the game list, lobby slots, chat log, an event queue,
 * and receive buffers for the local player and each peer. parseLobbyResults rebuilds the lobby
 * from a server message and decides whether this user is the host. getLobbyPlayerCount and isHost
 * read the result of that parse. Events are appended as Event objects with their arguments boxed
 * into an Object array, and the INetworkController given to the constructor is stored as the
 * listener.
 */
package network;

import java.util.Vector;

import networkservice.message.Message;
import networkservice.message.MessageFactory;

public class NetworkController
{
	public Vector mGameList;
	public Vector mLobby;
	public String mUsername;
	public boolean mIsHost;
	public int mState;
	public Vector mEventQueue;
	public byte[] mBuffer;
	public int mBufferOffset;
	/**
	 * One 10 KB receive buffer per peer, which is LOBBY_SLOTS minus the local player: with the
	 * default of 3 slots, that gives 2 buffers.
	 */
	public byte[][] mPeerBuffer;
	public int[] mPeerBufferOffset;
	public int mLobbyGameMode;
	public boolean mEventsLocked;
	public boolean mTCPEventsLocked;
	public INetworkController mListener;
	public Vector mChatLog;

	public NetworkController( INetworkController l )
	{
		mGameList = new Vector();
		mLobby = new Vector();
		mEventQueue = new Vector();
		mBuffer = new byte[ 10 * 1024 ];
		// The buffer count is fixed here, so changing LOBBY_SLOTS later does not resize these
		// arrays.
		mPeerBuffer = new byte[ NetworkConfig.LOBBY_SLOTS - 1 ][ 10 * 1024 ];
		mPeerBufferOffset = new int[ NetworkConfig.LOBBY_SLOTS - 1 ];
		mChatLog = new Vector();

		mListener = l;
	}

	public void addChatMessage( String line )
	{
		mChatLog.addElement( line );

		// When lines arrive only through this method, the log exceeds the cap by one line at most.
		// Removing index 0 drops the oldest line, leaving the newest 50.
		if ( mChatLog.size() > NetworkConfig.CHATLOG_MAX_LINES )
		{
			for ( int i = 0; i < mChatLog.size() - NetworkConfig.CHATLOG_MAX_LINES; i++ )
			{
				mChatLog.removeElementAt( 0 );
			}
		}
	}

	public void chageState( int newState )
	{
		mState = newState;
	}

	public void chatMessage( String message )
	{
	}

	public void createGame( String name, int gameModeId, int slots )
	{
	}

	public void gameMessage( String message )
	{
	}

	public Vector getChatLog()
	{
		return mChatLog;
	}

	public Vector getGameList()
	{
		return mGameList;
	}

	public Vector getLobby()
	{
		return mLobby;
	}

	public int getLobbyGameMode()
	{
		return mLobbyGameMode;
	}

	/**
	 * Counts only entries whose status is 2 or 3; every other status is skipped.
	 */
	public int getLobbyPlayerCount()
	{
		int count = 0;

		for ( int i = 0; i < mLobby.size(); i++ )
		{
			LobbyEntry le = ( LobbyEntry ) ( mLobby.elementAt( i ) );

			switch ( le.status )
			{
				case 2:
				case 3:
				{
					count++;
				}
				break;
			}
		}

		return count;
	}

	public String getUsername()
	{
		return mUsername;
	}

	public boolean isHost()
	{
		return mIsHost;
	}

	public void joinGame( String name )
	{
	}

	public void leaveGame()
	{
	}

	public void listGames( int gameModeId, int page, int itemsPerPage )
	{
	}

	public void parseLobbyResults( String[] msg )
	{
		// A new Vector replaces the old one, so a caller still holding the Vector from an earlier
		// getLobby keeps the previous contents.
		mLobby = new Vector();

		// create empty slots
		for ( int i = 0; i < NetworkConfig.LOBBY_SLOTS; i++ )
		{
			mLobby.addElement( new LobbyEntry( 0 ) );
		}

		// The first two message entries are skipped; each later entry is parsed into slot,
		// username and status fields.
		for ( int i = 2; i < msg.length; i++ )
		{
			// parse string data
			String[] data = MessageFactory.parseParams( msg[ i ] );

			int slot = Integer.parseInt( data[ 0 ] );
			String username = data[ 1 ];
			int status = Integer.parseInt( data[ 2 ] );

			// fill slot
			LobbyEntry le = new LobbyEntry( status, username );
			// Removing and then inserting at the same index keeps the lobby at LOBBY_SLOTS
			// entries. For example, slot 1 replaces the second placeholder; a slot outside the
			// range throws.
			mLobby.removeElementAt( slot );
			mLobby.insertElementAt( le, slot );
		}

		// check if user is a host
		if ( mLobby.elementAt( 0 ) != null )
		{
			// Slot 0 holds the host, and an exact name match with the local username makes this
			// client the host.
			if ( ( ( LobbyEntry ) ( mLobby.elementAt( 0 ) ) ).name.compareTo( mUsername ) == 0 )
			{
				mIsHost = true;
			}
			else
			{
				mIsHost = false;
			}
		}
	}

	// EVENTS

	public void pushEvent( int evt )
	{
		mEventQueue.addElement( new Event( evt ) );
	}

	public void pushEvent( int evt, int param )
	{
		mEventQueue.addElement( new Event( evt, new Object[]
			{
				new Integer( param )
			} ) );
	}

	/**
	 * Packs the int and the message into one array, in that order: params[0] is an Integer and
	 * params[1] is the Message.
	 */
	public void pushEvent( int evt, int param1, Message msg )
	{
		mEventQueue.addElement( new Event( evt, new Object[]
			{
				new Integer( param1 ), msg
			} ) );
	}

	public void pushEvent( int evt, Object param )
	{
		mEventQueue.addElement( new Event( evt, new Object[]
			{
				param
			} ) );
	}

	public void setReady( boolean isReady )
	{
	}

	public void update()
	{
		
	}
}
