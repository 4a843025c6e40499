/*
 * Names frame indices 0 to 2, with one constant for each.
 */
package generated;

public interface Anims_BR_AnimCategoriesLogo {

    public static final int	FRAME_BOARD_LOGO		= 2;
    public static final int	FRAME_CATEGORY_BOARD	= 0;
    public static final int	FRAME_CATEGORY_LOGO		= 1;
}
