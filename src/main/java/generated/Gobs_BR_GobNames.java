/*
 * Declares twenty int constants, 0 through 19. The woman entries hold 0 to 9 and the man entries
 * hold 10 to 19, so each man value is the woman value with the same suffix plus 10. For example,
 * woman_03 is 2 and man_03 is 12.
 */
package generated;

public interface Gobs_BR_GobNames {
    public static final int woman_01 = 0;
    public static final int woman_02 = 1;
    public static final int woman_03 = 2;
    public static final int woman_04 = 3;
    public static final int woman_05 = 4;
    public static final int woman_06 = 5;
    public static final int woman_07 = 6;
    public static final int woman_08 = 7;
    public static final int woman_09 = 8;
    public static final int woman_10 = 9;
    public static final int man_01 = 10;
    public static final int man_02 = 11;
    public static final int man_03 = 12;
    public static final int man_04 = 13;
    public static final int man_05 = 14;
    public static final int man_06 = 15;
    public static final int man_07 = 16;
    public static final int man_08 = 17;
    public static final int man_09 = 18;
    public static final int man_10 = 19;
}
