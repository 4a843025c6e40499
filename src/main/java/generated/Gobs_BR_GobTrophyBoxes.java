/*
 * Declares six int constants: pink boxes 01 to 03 as 0 to 2, and blue boxes 01 to 03 as 3 to 5.
 */
package generated;

public interface Gobs_BR_GobTrophyBoxes {
    public static final int trophy_box_pink_01 = 0;
    public static final int trophy_box_pink_02 = 1;
    public static final int trophy_box_pink_03 = 2;
    public static final int trophy_box_blue_01 = 3;
    public static final int trophy_box_blue_02 = 4;
    public static final int trophy_box_blue_03 = 5;
}
