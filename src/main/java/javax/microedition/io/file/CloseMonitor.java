package javax.microedition.io.file;

import java.io.IOException;

/**
 * A stream that tells whether it has been closed.
 */
public interface CloseMonitor {
    boolean isClosed();

    void flush() throws IOException;

    void close() throws IOException;
}
