/*
 * Names two frame indices, 0 and 1.
 */
package generated;

public interface Anims_BR_AnimShop {

    public static final int	FRAME_ITEM	= 0;
    public static final int	FRAME_PRICE	= 1;
}
