/*
 * Mutable record for one user: an id, a name, a STATUS_* value and an array of 20 ints. A new
 * record starts at STATUS_OFFLINE with an empty name rather than null, and every array entry
 * starts at zero.
 */
package network;

public class PlayerData {
	public int userId;
	public String userName;
	/**
	 * One of the STATUS_* values.
	 */
	public int status;

	public static final int STATUS_OFFLINE = 0;
	public static final int STATUS_ONLINE = 1;
	public static final int STATUS_ONLINE_INGAME = 2;
	public static final int STATUS_EMPTY = 3;
	public static final int STATUS_WAITING_ROUND = 4;
	public static final int STATUS_READY = 5;

	public int playerData[];

	public PlayerData(int mId) {
		this.userId = mId;
		this.userName = "";
		this.status = STATUS_OFFLINE;
		playerData = new int[20];
	}
}
