package javax.microedition.lcdui;

/**
 * Input constraints and the characters each key types, for the text editors.
 */
public class TextField {
	public static final int ANY = 0;
	public static final int EMAILADDR = 1;
	public static final int NUMERIC = 2;
	public static final int PHONENUMBER = 3;
	public static final int URL = 4;
	public static final int DECIMAL = 5;
	public static final int CONSTRAINT_MASK = 0xFFFF;

	/** Input mode names by mode flags: bit 0 shift, bit 1 digits. */
	public static String[] modeStr = { "abc", "Abc", "123", "123" };

	/** Constraint names by constraint. */
	public static String[] constraintStr = { "ANY", "EMAILADDR", "NUMERIC", "PHONENUMBER", "URL", "DECIMAL" };

	/** The characters of the digit keys when typing text, tapped in turn. */
	private static final String[] keypadChars = { " 0", ".,?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7",
			"tuv8", "wxyz9" };

	public static boolean textMatchesConstraints(String text, int constraints) {
		switch (constraints & CONSTRAINT_MASK) {
		case NUMERIC: return text.matches("-?[0-9]*");
		case DECIMAL: return text.matches("-?[0-9]*\\.?[0-9]*");
		case PHONENUMBER: return text.matches("[0-9+*#p]*");
		default: return true;
		}
	}

	/**
	 * The characters a key types in a mode (bit 0: upper case, bit 1: digit keys type digits), or
	 * null when the key types none.
	 */
	public static char[] getCharsForKeyCode(int modeFlags, int keyCode) {
		String chars;
		if (keyCode >= '0' && keyCode <= '9') {
			chars = (modeFlags & 2) != 0 ? String.valueOf((char) keyCode) : keypadChars[keyCode - '0'];
		} else if ((keyCode >= 'a' && keyCode <= 'z') || keyCode == ' ' || keyCode == '\n' || keyCode == ','
				|| keyCode == '.' || keyCode == '@') {
			chars = String.valueOf((char) keyCode);
		} else {
			return null;
		}
		return ((modeFlags & 1) != 0 ? chars.toUpperCase() : chars).toCharArray();
	}

	/**
	 * With filter, drops the cycle characters that would break the constraints if typed at the
	 * caret. Returns the index among the cycle characters of the character before the caret, or
	 * -1.
	 */
	public static int validateCycleCharArray(TextInterface t, boolean filter) {
		String text = t.getText();
		int cpos = t.getCPos();
		if (filter) {
			StringBuilder allowed = new StringBuilder();
			for (char c : t.getCycleChars()) {
				if (textMatchesConstraints(text.substring(0, cpos) + c + text.substring(cpos), t.getConstraints())) allowed.append(c);
			}
			t.setCycleChars(allowed.toString().toCharArray());
		}
		return cpos == 0 ? -1 : new String(t.getCycleChars()).indexOf(text.charAt(cpos - 1));
	}
}
