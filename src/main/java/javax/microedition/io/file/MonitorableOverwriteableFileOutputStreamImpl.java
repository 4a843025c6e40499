package javax.microedition.io.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Writes over an existing file from a byte offset (at most its end) without truncating it, and
 * remembers being closed.
 */
public class MonitorableOverwriteableFileOutputStreamImpl extends OutputStream implements CloseMonitor {
    private final RandomAccessFile file;
    private boolean closed;

    public MonitorableOverwriteableFileOutputStreamImpl(File file, long byteOffset) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.file.seek(Math.min(byteOffset, this.file.length()));
    }

    @Override
    public void write(int b) throws IOException {
        file.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        file.write(b, off, len);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Writes go straight to the file, so there is nothing to flush. */
    @Override
    public void flush() {
    }

    @Override
    public void close() throws IOException {
        closed = true;
        file.close();
    }
}
