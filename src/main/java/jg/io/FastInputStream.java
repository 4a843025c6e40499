/*
 * Wraps an InputStream with a 1024-byte buffer that is refilled only once it is fully drained;
 * positionInBuffer and availableBytesInBuffer together mark the unread slice. Every read, skip and
 * copy first calls fillBufferAndCheckClosedStream, which throws once closed and sets a lasting eof
 * flag when the source returns -1. copyToOutputStream hands the whole buffered slice to an
 * OutputStream instead of a caller array.
 */
package jg.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A simple class which enhances the functionality of the standard InputStream
 * with the functionality to directly copy bytes to the OutputStream.
 */
public class FastInputStream extends InputStream {

	public static final int OPTIMAL_BUFFER_SIZE = 1024;

	private int availableBytesInBuffer;
	private byte[] buffer;
	private boolean closed;
	private boolean eof;
	private InputStream is;
	private int positionInBuffer;

	public FastInputStream(InputStream is) {
		this.is = is;
		buffer = new byte[OPTIMAL_BUFFER_SIZE];
	}

	private void fillBufferAndCheckClosedStream() throws IOException {
		if (closed) {
			throw new IOException("InputStream closed");
		}
		if (!eof) {
			// Repeats while the source returns 0 bytes, so an empty read is never taken as end of
			// stream.
			do {
				if (availableBytesInBuffer != 0) {
					return;
				}
				positionInBuffer = 0;
				availableBytesInBuffer = is.read(buffer, 0, OPTIMAL_BUFFER_SIZE);
			} while (availableBytesInBuffer != -1);
			eof = true;
			availableBytesInBuffer = 0;
		}
	}

	/**
	 * Counts only bytes already buffered, so it is 0 right after construction even if the source
	 * has data.
	 */
	public int available() throws IOException {
		return this.availableBytesInBuffer;
	}

	public void close() throws IOException {
		closed = true;
		if (is != null) {
			is.close();
			is = null;
		}
		buffer = null;
	}

	/**
	 * Returns how many bytes were written, or -1 at end of stream.
	 */
	public int copyToOutputStream(OutputStream out) throws IOException {
		int realBufferSize;
		fillBufferAndCheckClosedStream();
		if (eof) {
			realBufferSize = -1;
		} else {
			realBufferSize = availableBytesInBuffer;
			if (realBufferSize > 0) {
				out.write(buffer, positionInBuffer, realBufferSize);
				availableBytesInBuffer = 0;
				positionInBuffer = 0;
			}
		}
		return realBufferSize;
	}

	public synchronized void mark(int readlimit) {
		// not needed
	}

	public boolean markSupported() {
		return false;
	}

	public int read() throws IOException {
		int b;
		fillBufferAndCheckClosedStream();
		if (eof) {
			b = -1;
		} else {
			availableBytesInBuffer--;
			b = buffer[positionInBuffer++] & 0xFF;
		}
		return b;
	}

	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int realBufferSize;
		fillBufferAndCheckClosedStream();
		if (eof) {
			realBufferSize = -1;
		} else {
			// Never crosses a refill: with 200 bytes buffered, a request for 500 returns 200.
			realBufferSize = Math.min(len, availableBytesInBuffer);
			System.arraycopy(buffer, positionInBuffer, b, off, realBufferSize);
			availableBytesInBuffer -= realBufferSize;
			positionInBuffer += realBufferSize;
		}
		return realBufferSize;
	}

	public synchronized void reset() {
		// not needed
	}

	public long skip(long n) throws IOException {
		long skipped = 0;
		do {
			if (n <= 0) {
				return skipped;
			}
			fillBufferAndCheckClosedStream();
			// Each pass consumes at most the buffered bytes; the loop ends when n reaches 0 or eof
			// is set.
			int t = Math.min((int) n, availableBytesInBuffer);
			availableBytesInBuffer -= t;
			positionInBuffer += t;
			skipped += t;
			n -= t;
		} while (!eof);
		return skipped;
	}
}
