/*
 * Holds one friend's name, status code and flag bits, set directly or read from an array of string
 * fields.
 */
package networkservice;

public class FriendListEntry
{
	static public final int STATUS_OFFLINE = 0;
	static public final int STATUS_ONLINE_INGAME = 1;
	static public final int STATUS_ONLINE = 2;

	static public final int STATUS_INVALID = -1;

	public String 	name;
	public int		status;
	public int		flags;
	
	public FriendListEntry( String name, int status )
	{
		this.name = name;
		this.status = status;
	}
	public FriendListEntry( String[] s ) {
		name =  s[0];
		status = Integer.parseInt(s[1]);
		// Flags are the bitwise OR of the third and fourth fields, e.g. "2" and "4" give 6; fewer
		// than four fields throws.
		flags =  Integer.parseInt(s[2]) | Integer.parseInt(s[3]);
	}
}
