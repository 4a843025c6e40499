/*
 * Callback interface notified when the game list has been updated.
 */
package network.Listeners;

public interface GameListListener {
	public void onGameListUpdate();
}
