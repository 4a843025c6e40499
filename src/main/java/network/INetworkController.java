/*
 * Callbacks a network controller uses to tell its view about errors, lobby and game-list changes,
 * game messages, departing players and game start.
 */
package network;

public interface INetworkController {

	public void onNetworkChatMessage();

	public void onNetworkError(int event_id);

	public void onNetworkGameMessage(String message,String[] message_line);

	public void onNetworkListGamesUpdate();

	public void onNetworkLobbyUpdate();

	public void onNetworkMessage(int param);

	public void onNetworkMessage(int event_id, String message);

	public void onNetworkPlayerLeft(String player, boolean is_host);

	public void onNetworkStartGame();
	
}
