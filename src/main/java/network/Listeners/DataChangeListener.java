/*
 * Single callback for data refreshes; the int passed to updateData is one of the DATA_TYPE_*
 * constants and names what changed.
 */
package network.Listeners;

public interface DataChangeListener {
    public static final int DATA_TYPE_FRIEND_LIST = 1;
    public static final int DATA_TYPE_GAME_LIST = 2;
    public static final int DATA_TYPE_CHAT_MESSAGE = 3;
    public static final int DATA_TYPE_PLAY_ACTION = 4;
    public static final int DATA_TYPE_GAME_UPDATE = 5;

    public void updateData(int type);
}
