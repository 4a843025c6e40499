package javax.microedition.io;

import java.io.IOException;

/**
 * A connection made by Connector.open.
 */
public interface Connection {
	void close() throws IOException;
}
