package javax.microedition.lcdui;

/**
 * A text editor whose key characters TextField checks.
 */
public interface TextInterface {
	/** The caret position. */
	int getCPos();

	int getConstraints();

	/** The characters the last key cycles through. */
	char[] getCycleChars();

	String getText();

	void setCycleChars(char[] cycleChars);
}
