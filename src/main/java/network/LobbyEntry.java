/*
 * Lobby slot with a status code and an optional name; status defaults to STATUS_INVALID (-1), but
 * each constructor overwrites it.
 */
package network;

public class LobbyEntry {

	public static final int STATUS_CLOSED = 1;
	public static final int STATUS_INVALID = -1;
	public static final int STATUS_NOTREADY = 2;
	public static final int STATUS_OPEN = 0;
	public static final int STATUS_READY = 3;
	
	public String name;
	public int status = STATUS_INVALID;
	
	public LobbyEntry(int status) {
		this.status = status;
	}
	
	public LobbyEntry(int status, String name) {
		super();
		this.status = status;
		this.name = name;
	}
	
}
