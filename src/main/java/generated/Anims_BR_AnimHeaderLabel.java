package generated;

/**
 * Names six frame indices, 0 to 5: the label at 0 and five glow pieces at 1 to 5.
 */
public interface Anims_BR_AnimHeaderLabel {

    public static final int	FRAME_GLOW_DOWN			= 2;
    public static final int	FRAME_GLOW_DOWN_CORNER	= 4;
    public static final int	FRAME_GLOW_UP			= 1;
    public static final int	FRAME_GLOW_UP_CORNER	= 3;
    public static final int	FRAME_GLOW_VERTICAL		= 5;
    public static final int	FRAME_LABEL				= 0;
}
