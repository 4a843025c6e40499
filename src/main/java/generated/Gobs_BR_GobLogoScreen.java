/*
 * Declares two int constants, UNNAMED_001 as 0 and UNNAMED_002 as 1.
 */
package generated;

public interface Gobs_BR_GobLogoScreen {
    public static final int UNNAMED_001 = 0;
    public static final int UNNAMED_002 = 1;
}
