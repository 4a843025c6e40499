package javax.microedition.io.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Accepts the names that match a filter in which '*' stands for any run of characters; hidden
 * files only when asked for.
 */
public class WildcardFilenameFilter implements FilenameFilter {
    private final Pattern pattern;
    private final boolean includeHidden;

    public WildcardFilenameFilter(String filter, boolean caseSensitive, boolean includeHidden) {
        pattern = Pattern.compile(Pattern.quote(filter).replace("*", "\\E.*\\Q"),
            caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        this.includeHidden = includeHidden;
    }

    public boolean accept(File dir, String name) {
        return (includeHidden || !new File(dir, name).isHidden()) && pattern.matcher(name).matches();
    }
}
