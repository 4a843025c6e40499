/*
 * Declares three int constants, window_1 to window_3, as 0 to 2.
 */
package generated;

public interface Gobs_BR_GobMenuWindowSquare {
    public static final int window_1 = 0;
    public static final int window_2 = 1;
    public static final int window_3 = 2;
}
