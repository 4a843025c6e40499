/*
 * Declares seven int constants: name_mini as 0, then name_frame 01 to 03 as 1 to 3, and
 * name_window 01 to 03 as 4 to 6.
 */
package generated;

public interface Gobs_BR_GobNameBoard {
    public static final int name_mini = 0;
    public static final int name_frame_01 = 1;
    public static final int name_frame_02 = 2;
    public static final int name_frame_03 = 3;
    public static final int name_window_01 = 4;
    public static final int name_window_02 = 5;
    public static final int name_window_03 = 6;
}
