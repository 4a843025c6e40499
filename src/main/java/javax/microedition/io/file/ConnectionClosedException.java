package javax.microedition.io.file;

/**
 * The connection has been closed.
 */
public class ConnectionClosedException extends RuntimeException {
}
