package javax.microedition.io.file;

/**
 * The operation is not allowed in the connection's access mode.
 */
public class IllegalModeException extends RuntimeException {
}
