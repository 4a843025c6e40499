/*
 * Names frame indices 0 to 2, with one constant for each.
 */
package generated;

public interface Anims_BR_AnimMenuWindowSquare {

    public static final int	FRAME_AVATAREDITOR	= 0;
    public static final int	FRAME_STATS			= 1;
    public static final int	FRAME_TROPHIES		= 2;
}
