/*
 * Names one frame index, 0, and nothing else.
 */
package generated;

public interface Anims_BR_AnimTrophyBoxes {

    public static final int	FRAME_FRAME	= 0;
}
