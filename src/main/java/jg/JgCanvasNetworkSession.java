/*
 * Runs one HTTP request for a JgCanvas on its own thread. The caller fills in the URL, optional
 * header text and optional upload bytes; run then sends a POST when there are bytes to upload and
 * a GET otherwise, reads the whole response, and hands the status and body to
 * canvas.scheduleNetworkTransferComplete. The session counts as live only while canvas.netSession
 * points at it: at each checkpoint a mismatch aborts the transfer and suppresses the report.
 * Progress is kept in the volatile netReceivedBytes, and close releases streams and connection
 * once run finishes.
 */
package jg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import jg.io.FastInputStream;

public class JgCanvasNetworkSession extends Thread {
	JgCanvas canvas;
	volatile byte[] netDataToUpload;
	volatile HttpConnection connection;
	volatile InputStream input;
	volatile OutputStream output;
	String netUrl;
	String netHeaders;
	volatile int netReceivedBytes;
	/**
	 * -1 means the length is unknown, which selects the read-until-end path in run.
	 */
	volatile int contentLengthToReceive = -1;

	JgCanvasNetworkSession() {
	}

	/**
	 * Picks the chunk size for the fixed-length read loop: what available() reports, or 1024 when
	 * it reports nothing or throws, capped at the bytes still expected. Example: length 5000 with
	 * 4500 received and available 0 gives min(1024, 500) = 500.
	 */
	private int getOptimalReadSize() {
		int toRead = 0;
		try {
			toRead = this.input.available();
		}
		catch (Exception e) {
		}
		if (toRead <= 0) {
			toRead = 1024;
		}
		return Math.min(toRead, this.contentLengthToReceive - this.netReceivedBytes);
	}

	/**
	 * Synchronized and null-checked, so repeated calls do nothing extra; each resource is closed
	 * and cleared on its own, ignoring errors.
	 */
	synchronized void close() {
		try { if (this.output != null) { this.output.close(); this.output = null; } } catch (Throwable t) {}
		try { if (this.input != null) { this.input.close(); this.input = null; } } catch (Throwable t) {}
		try { if (this.connection != null) { this.connection.close(); this.connection = null; } } catch (Throwable t) {}
	}

	@Override
	public void run() {
		// responseCode doubles as a stage marker: -9 before the connection opens, -11 while
		// setting headers, -13 while uploading, and -12 while reading a 200 response. Whichever
		// value is set when an exception hits is the one reported.
		int responseCode = -9;
		byte[] data = null;

		try {
			// Each of these checks stops a session the canvas no longer points at; the thrown
			// exception lands in the outer catch.
			if (this.canvas.netSession != this) {
				throw new Exception();
			}

			// The third argument asks for timeout exceptions; READ_WRITE is used only when there
			// is a body to upload.
			this.connection = (HttpConnection)Connector.open(this.netUrl,
			this.netDataToUpload != null ? Connector.READ_WRITE : Connector.READ, true);
			this.connection.setRequestMethod(this.netDataToUpload != null ? "POST" : "GET");
			responseCode = -11;
			if (this.netDataToUpload != null) {
				this.connection.setRequestProperty("Content-Type", "application/octet-stream");
			}

			// Header text is parsed as Name: value pairs split at newlines, both sides trimmed,
			// until no colon remains. For "A: 1\nB: 2" this sets A to 1 and B to 2.
			if (this.netHeaders != null) {
				int headerBegin = 0;
				for (;;) {
					int colon = this.netHeaders.indexOf(':', headerBegin);
					if (colon < 0) {
						break;
					}
					int eol = this.netHeaders.indexOf('\n', colon);
					if (eol < 0) {
						eol = this.netHeaders.length();
					}
					String prop = this.netHeaders.substring(headerBegin, colon).trim();
					String value = this.netHeaders.substring(colon + 1, eol).trim();
					this.connection.setRequestProperty(prop, value);
					headerBegin = eol + 1;
				}
			}

			if (this.netDataToUpload != null) {
				if (this.canvas.netSession != this) {
					throw new Exception();
				}
				responseCode = -13;
				this.connection.setRequestProperty("Content-Length", Integer.toString(this.netDataToUpload.length));
				this.output = this.connection.openOutputStream();
				this.output.write(this.netDataToUpload);
				try {
					this.output.close();
				}
				catch (Throwable t) {
				}
				this.output = null;
				// The upload buffer is released once written, so it is not held for the rest of
				// the transfer.
				this.netDataToUpload = null;
			}

			try {
				responseCode = this.connection.getResponseCode();
			}
			catch (Exception e) {
				// When the status cannot be read, the response is treated as 200 and the body is
				// still read.
				responseCode = 200;
			}

			int httpStatus = responseCode;
			// Code reported if reading the response fails; a successful read reports httpStatus
			if (responseCode == 200) {
				responseCode = -12;
			}

			this.input = this.connection.openInputStream();
			this.contentLengthToReceive = -1;
			boolean stream = false;
			try {
				// A non-blank encoding skips Content-Length and forces the read-to-end path.
				String encoding = this.connection.getEncoding();
				stream = encoding != null && encoding.trim().length() != 0;
			}
			catch (Throwable t) {
			}
			if (!stream) {
				try {
					this.contentLengthToReceive = (int)this.connection.getHeaderFieldInt("Content-Length", -1);
				}
				catch (Throwable t) {
				}
			}

			if (this.canvas.netSession != this) {
				throw new Exception();
			}

			// With a known length the body goes into a buffer of exactly that size; an early end
			// of stream trims the buffer to the bytes actually received.
			if (this.contentLengthToReceive > 0) {
				JgCanvas.threadSleep(25);
				data = new byte[this.contentLengthToReceive];
				while ((this.canvas.netSession == this) && (this.netReceivedBytes < this.contentLengthToReceive)) {
					int tmp = this.input.read(data, this.netReceivedBytes, getOptimalReadSize());
					if (tmp == -1) {
						byte[] partialData = new byte[this.netReceivedBytes];
						System.arraycopy(data, 0, partialData, 0, this.netReceivedBytes);
						data = partialData;
						break;
					}
					this.netReceivedBytes += tmp;
					JgCanvas.threadSleep(25);
				}
	
			} else {
				// With no usable length, bytes are copied into a growable buffer until
				// FastInputStream returns -1, and the final count is taken from the buffer.
				this.netReceivedBytes = 0;
				FastInputStream fastInputStream = new FastInputStream(this.input);
				ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
				while (this.canvas.netSession == this) {
					int bytesRead = fastInputStream.copyToOutputStream(buffer);
					if (bytesRead == -1) {
						break;
					}
					this.netReceivedBytes += bytesRead;
					JgCanvas.threadSleep(25);
				}
				this.netReceivedBytes = buffer.size();
				data = buffer.toByteArray();
			}
			responseCode = httpStatus;
		}
		catch (Throwable t) {
			// -1 in netReceivedBytes marks a failed or aborted transfer; data may still be null
			// when reported.
			this.netReceivedBytes = -1;
		}
		try {
			// Only the current session reports, so a replaced session finishes silently.
			if (this.canvas.netSession == this) {
				this.canvas.scheduleNetworkTransferComplete(responseCode, data);
			}
		}
		catch (Throwable t) {
		}
		close();
	}
}
