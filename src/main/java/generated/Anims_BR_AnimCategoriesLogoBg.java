/*
 * Names one frame index, 0, and declares no animations or timings.
 */
package generated;

public interface Anims_BR_AnimCategoriesLogoBg {

    public static final int	FRAME_CATEGORY_BOARD	= 0;
}
