/*
 * Declares five hand animations with IDs 0 to 4, each with a frame count and a duration matched by
 * name suffix, plus nine frame indices. The frame counts add up to 24, while the frame indices run
 * only from 0 to 8.
 */
package generated;

public interface Anims_BR_AnimHandCursor {

    public static final int	FRAME_COUNT_HAND_IDLE					= 1;
    public static final int	FRAME_COUNT_HAND_IN						= 3;
    public static final int	FRAME_COUNT_HAND_OUT					= 4;
    public static final int	FRAME_COUNT_HAND_SINGLE_TAP             = 6;
    /**
     * TAP averages 64 per frame (640 / 10), and SINGLE_TAP about 61.7 (370 / 6).
     */
    public static final int	FRAME_COUNT_HAND_TAP					= 10;
    public static final int	DURATION_HAND_IDLE						= 100;
    public static final int	DURATION_HAND_IN						= 210;
    public static final int	DURATION_HAND_OUT						= 310;
    public static final int DURATION_HAND_SINGLE_TAP                = 370;
    public static final int	DURATION_HAND_TAP						= 640;
    /**
     * The IDs are IN 0, OUT 1, IDLE 2, TAP 3 and SINGLE_TAP 4, which is not their declaration
     * order.
     */
    public static final int HAND_IDLE                               = 2;
    public static final int	HAND_IN									= 0;
    public static final int	HAND_OUT								= 1;
    public static final int	HAND_SINGLE_TAP                         = 4;
    public static final int	HAND_TAP								= 3;
    public static final int FRAME_FRAME                             = 0;
    public static final int FRAME_FRAME_2                           = 1;
    public static final int FRAME_FRAME_3                           = 2;
    public static final int FRAME_FRAME_4                           = 4;
    public static final int FRAME_FRAME_5                           = 5;
    public static final int FRAME_FRAME_6                           = 6;
    public static final int FRAME_FRAME_6_2                         = 7;
    /**
     * Name suffixes do not follow the index: FRAME_FRAME_6_3 is 3. Each value from 0 to 8 is used
     * exactly once.
     */
    public static final int FRAME_FRAME_6_3                         = 3;
    public static final int FRAME_FRAME_7                           = 8;
}
