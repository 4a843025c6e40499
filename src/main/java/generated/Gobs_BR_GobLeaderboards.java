/*
 * Declares four int constants: laeder_panel as 0, then the three leader_window entries as 1 to 3.
 */
package generated;

public interface Gobs_BR_GobLeaderboards {
    public static final int laeder_panel = 0;
    public static final int leader_window_01 = 1;
    public static final int leader_window_02 = 2;
    public static final int leader_window_03 = 3;
}
