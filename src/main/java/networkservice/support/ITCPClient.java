package networkservice.support;

/**
 * Receives the events of a TCPClient, always on the client's own thread and in order: connected
 * (or connecting error), data, disconnect.
 */
public interface ITCPClient
{
    void onConnected();

    void onConnectingError();

    void onDataReceived(byte data[]);

    void onDisconnect();
}
