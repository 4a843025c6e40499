package javax.microedition.lcdui;

import java.util.ArrayList;

/**
 * Base of the form items; holds the text wrapping they share.
 */
public abstract class Item {

	/**
	 * Splits text into lines no wider than width, breaking after a space where there is one. The
	 * lines put together give the text again: a newline stays at the end of its line, and a text
	 * that is empty or ends in a newline gets an empty last line.
	 */
	public static String[] wrapText(String text, Font font, int width) {
		ArrayList<String> lines = new ArrayList<String>();
		int length = text.length();
		int start = 0;
		while (start < length) {
			int end = start;
			int lastSpace = -1;
			while (end < length && text.charAt(end) != '\n'
					&& (end == start || font.substringWidth(text, start, end + 1 - start) <= width)) {
				if (text.charAt(end) == ' ') lastSpace = end;
				end++;
			}
			if (end < length && text.charAt(end) == '\n') end++;
			else if (end < length && lastSpace >= 0) end = lastSpace + 1;
			lines.add(text.substring(start, end));
			start = end;
		}
		if (length == 0 || text.charAt(length - 1) == '\n') lines.add("");
		return lines.toArray(new String[lines.size()]);
	}
}
