package javax.microedition.io.file;

/**
 * Told when a file system root is added or removed.
 */
public interface FileSystemListener {
    void rootChanged(int state, String rootName);
}
