/*
 * Declares three timer animations, LIT 0, FADE 1 and DIM 2, each with a frame count and duration
 * matched by suffix. It also names seven frame indices, 0 to 6.
 */
package generated;

public interface Anims_BR_AnimTimer {

    public static final int	FRAME_COUNT_TIMER_DIM	= 1;
    /**
     * FADE's 7 frames equal the 7 frame indices, and 245 / 7 gives 35 per frame.
     */
    public static final int	FRAME_COUNT_TIMER_FADE	= 7;
    public static final int	FRAME_COUNT_TIMER_LIT	= 1;
    public static final int	DURATION_TIMER_DIM		= 100;
    public static final int	DURATION_TIMER_FADE		= 245;
    public static final int	DURATION_TIMER_LIT		= 100;
    public static final int	TIMER_FADE				= 1;
    public static final int	TIMER_DIM				= 2;
    public static final int	TIMER_LIT				= 0;
    /**
     * LIT holds the lowest frame index, 0, and DIM the highest, 6, with the four unnamed indices
     * in between.
     */
    public static final int FRAME_TIMER_DIM         = 6;
    public static final int FRAME_UNNAMED_002       = 1;
    public static final int FRAME_UNNAMED_003       = 4;
    public static final int FRAME_UNNAMED_004       = 5;
    public static final int FRAME_TIMER_LIT         = 0;
    public static final int FRAME_UNNAMED_005       = 2;
    public static final int FRAME_UNNAMED_006       = 3;
}
