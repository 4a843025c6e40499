package javax.microedition.io;

import java.io.IOException;

/**
 * No connection type serves the URL's scheme.
 */
public class ConnectionNotFoundException extends IOException {
	public ConnectionNotFoundException(String message) {
		super(message);
	}
}
