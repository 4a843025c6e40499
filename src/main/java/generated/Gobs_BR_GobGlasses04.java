/*
 * Declares two int constants: UNNAMED_003 as 0 and UNNAMED_004 as 1.
 */
package generated;

public interface Gobs_BR_GobGlasses04 {
    //Glasses M
    public static final int UNNAMED_003 = 0;
    public static final int UNNAMED_004 = 1;
}
