/*
 * Holds a game's name, mode and slot count, given directly or read from three string fields, where
 * non-numeric mode or slots throw NumberFormatException.
 */
package networkservice;

public class GameListEntry
{
	public String	name;
	public int		mode;
	public int		slots;
	
	public GameListEntry( String name, int mode, int slots )
	{
		this.name = name;
		this.mode = mode;
		this.slots = slots;
	}

    public GameListEntry( String[] s ) {
        name =  s[0];
        mode =  Integer.parseInt(s[1]);
        slots =  Integer.parseInt(s[2]);
    }

}
