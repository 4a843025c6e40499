package javax.microedition.midlet;

/**
 * Thrown by a MIDlet that cannot make the requested state change.
 */
public class MIDletStateChangeException extends Exception {

	public MIDletStateChangeException() {
	}

	public MIDletStateChangeException(String message) {
		super(message);
	}
}
