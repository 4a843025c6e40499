package javax.microedition.media;

/**
 * A media operation cannot be done.
 */
public class MediaException extends Exception {
	public MediaException(String reason) {
		super(reason);
	}
}
