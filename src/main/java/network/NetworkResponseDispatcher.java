/*
 * Decides whether a server response is complete by splitting its bytes on CR LF and reading the
 * first line as an integer. A value of 0 or 1 means complete; any other value, or a null or empty
 * split, means incomplete.
 */
package network;

import util.Utils;

public class NetworkResponseDispatcher implements NetworkConstants
{
	public static boolean networkTransferComplete( int requestId, byte[] data )
	{
		boolean transferComplete = false;
		String[] lines = Utils.splitString( new String( data ), NEWLINE );

		if ( lines != null && lines.length > 0 )
		{
			switch ( Utils.getAsInt( lines[ 0 ] ) )
			{
				case 0:
				case 1:
				{
					transferComplete = true;
				}

			}
		}

		return transferComplete;
	}
}
