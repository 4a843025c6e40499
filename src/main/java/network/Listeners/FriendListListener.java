/*
 * Callback interface notified when the friend list has been updated.
 */
package network.Listeners;

public interface FriendListListener {

    public void onFriendListUpdate();
}
