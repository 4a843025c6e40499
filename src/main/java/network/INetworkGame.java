/*
 * Receives a game message string together with its parameters from the network service.
 */
package network;

public interface INetworkGame {

	public void onNetworkServiceGameMessage(String message, String[] params);
}
