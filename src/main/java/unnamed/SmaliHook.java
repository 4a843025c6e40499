package unnamed;

import java.io.File;

/**
 * Hooks through which the file connection reads a java.io.File's length and last change.
 */
public class SmaliHook {
    public static long length(File file) {
        return file.length();
    }

    public static long lastModified(File file) {
        return file.lastModified();
    }
}
