/*
 * Names frame indices 0 to 2, with one constant for each.
 */
package generated;

public interface Anims_BR_AnimLeaderboards {

    public static final int	FRAME_GUI			= 2;
    public static final int	FRAME_LEADERBOARD	= 0;
    public static final int	FRAME_PANELS		= 1;
}
