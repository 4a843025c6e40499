/*
 * Declares two int constants, Unnamed as 0 and Unnamed_2 as 1.
 */
package generated;

public interface Gobs_BR_GobGlasses09 {
    public static final int Unnamed = 0;
    public static final int Unnamed_2 = 1;
}
