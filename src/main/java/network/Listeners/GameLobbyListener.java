/*
 * Lobby callbacks: one for content updates and one for when the lobby should become visible.
 */
package network.Listeners;

public interface GameLobbyListener {
	public void onGameLobbyUpdate();
	public void onGameLobbySetVisible();
}
