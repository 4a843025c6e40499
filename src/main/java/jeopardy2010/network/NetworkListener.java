/*
 * Callback for a finished raw transfer, receiving its request code and response bytes.
 */
package jeopardy2010.network;

public interface NetworkListener {

	public static final int NETWORK_TIMEOUT = 30000;

	public abstract void networkTransferComplete(int requestCode, byte[] data);

}
