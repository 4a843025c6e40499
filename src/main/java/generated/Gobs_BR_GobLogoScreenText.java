/*
 * Declares five int constants, 0 to 4, whose name suffixes do not follow their values.
 */
package generated;

public interface Gobs_BR_GobLogoScreenText {
    public static final int UNNAMED_014 = 0;
    public static final int UNNAMED_001 = 1;
    public static final int UNNAMED_013 = 2;
    public static final int UNNAMED_015 = 3;
    public static final int UNNAMED_016 = 4;
}
