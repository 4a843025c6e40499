/*
 * Declares four int constants: edge 0, frame 1, lit 2 and fade 3.
 */
package generated;

public interface Gobs_BR_GobTimer {
    public static final int TIMER_EDGE = 0;
    public static final int TIMER_FRAME = 1;
    public static final int TIMER_LIT = 2;
    public static final int TIMER_FADE = 3;
}
