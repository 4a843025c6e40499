/*
 * Declares two int constants, top as 0 and bottom as 1.
 */
package generated;

public interface Gobs_BR_GobIngameTextbox {
    public static final int top = 0;
    public static final int bottom = 1;
}
