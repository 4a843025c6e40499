package javax.microedition.io;

/**
 * A stream connection whose content has a length and an encoding.
 */
public interface ContentConnection extends StreamConnection {
	/** The Content-Encoding, or null. */
	String getEncoding();

	/** The content length, or -1 when unknown. */
	long getLength();
}
