/*
 * Declares two int constants, HAT_START as 0 and HAT_END as 1.
 */
package generated;

public interface Gobs_BR_GobHat01 {
    public static final int HAT_START = 0;
    public static final int HAT_END = 1;
}
