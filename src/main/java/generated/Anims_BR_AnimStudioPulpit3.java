/*
 * Names seven frame indices, 0 through 6, with each value used once.
 */
package generated;

public interface Anims_BR_AnimStudioPulpit3 {

    /**
     * The red-light numbers run opposite to the index: LIGHTS1 is 3 and LIGHTS3 is 1. The
     * selectors run forward, with SELECTOR_0n at 3 + n.
     */
    public static final int	FRAME_PODIUM_RED_LIGHTS1	= 3;
    public static final int	FRAME_PODIUM_RED_LIGHTS2	= 2;
    public static final int	FRAME_PODIUM_RED_LIGHTS3	= 1;
    public static final int	FRAME_PULPIT				= 0;
    public static final int	FRAME_SELECTOR_01			= 4;
    public static final int	FRAME_SELECTOR_02			= 5;
    public static final int	FRAME_SELECTOR_03			= 6;
}
