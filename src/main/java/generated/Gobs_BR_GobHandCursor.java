/*
 * Declares ten distinct int constants, 0 through 9, whose numbers do not follow the name suffixes.
 * For example, hand_02 is 0 but hand_01 is 1, and the circles entries run backwards, from
 * circles_04 at 5 down to circles_01 at 8.
 */
package generated;

public interface Gobs_BR_GobHandCursor {
    public static final int hand_02 = 0;
    public static final int hand_01 = 1;
    public static final int hand = 2;
    public static final int hand_03 = 3;
    public static final int Unnamed = 4;
    public static final int circles_04 = 5;
    public static final int circles_03 = 6;
    public static final int circles_02 = 7;
    public static final int circles_01 = 8;
    public static final int empty = 9;
}
