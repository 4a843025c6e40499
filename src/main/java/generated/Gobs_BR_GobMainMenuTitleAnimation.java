/*
 * Declares a single int constant, UNNAMED_013, with the value 0.
 */
package generated;

public interface Gobs_BR_GobMainMenuTitleAnimation {
    public static final int UNNAMED_013 = 0;
}
