package jg.util.text;

/**
 * Contains static methods with string/substrings extraction and replacement functionality
 */
public class StringHelper {
	
	private StringHelper(){
	}

	/**
	 * Returns the index of search in source, starting at fromIndex, or -1 if
	 * it is not found. 
	 */
	public static int indexOf(final StringBuffer source, final String search, int fromIndex) {
		// Matches String.indexOf results but searches the StringBuffer in place, with no copy.
		final int sourceCount = source.length();
		final int targetCount = search.length();

		// Past the end only an empty search matches, at sourceCount.
		if (fromIndex >= sourceCount) {
			return (targetCount == 0 ? sourceCount : -1);
		}
		if (fromIndex < 0) {
			fromIndex = 0;
		}
		if (targetCount == 0) {
			return fromIndex;
		}

		final char first = search.charAt(0);
		// Last start where the search still fits, e.g. 7 for source length 10 and search length 3.
		int max = sourceCount - targetCount;

		for (int i = fromIndex; i <= max; i++) {
			/* Look for first character. */
			if (source.charAt(i) != first) {
				while (++i <= max && source.charAt(i) != first) {
					;
				}
			}

			/* Found first character, now look at the rest of the search string */
			if (i <= max) {
				int j = i + 1;
				int end = j + targetCount - 1;
				for (int k = 1; j < end && source.charAt(j) == search.charAt(k); j++, k++) {
					;
				}

				if (j == end) {
					/* Found whole string. */
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the last index of toFind in source between startIndex and
	 * endIndex (both inclusive), or -1 if it is not found.
	 */
	public static int lastIndexOf(final String source, final char toFind, final int startIndex,
			final int endIndex) {
		int pos = -1;
		// Scans backwards, so the first hit is the last occurrence; startIndex above endIndex
		// gives -1, and both must lie within source.
		for (int i = endIndex; i >= startIndex; i--) {
			if (source.charAt(i) == toFind) {
				pos = i;
				break;
			}
		}
		return pos;
	}
	
	/**
	 * Replacing all found occurrences of substr by replace.
	 */
	public static void replaceAll(StringBuffer strbuf, String substr, String replace) {
		int substrlen = substr.length();

		/* An empty substr would be found at every position */
		if (substrlen != 0) {
			
			int replacelen = replace.length();
			int pos = -1;
			
			// The search resumes after the inserted text, so a replacement that contains substr,
			// such as "a" to "aa", is not matched again.
			for (pos = indexOf(strbuf, substr, 0); pos != -1; pos = indexOf(strbuf, substr, pos
					+ replacelen)) {
				strbuf.delete(pos, pos + substrlen);
				strbuf.insert(pos, replace);
			}
		}
	}
}
