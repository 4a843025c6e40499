/*
 * Declares one animation, GL_LOGO with ID 0, of a single frame lasting 2000 at frame index 0.
 */
package generated;

public interface Anims_BR_AnimGlLogo {

    public static final int	FRAME_COUNT_GL_LOGO	= 1;
    public static final int	DURATION_GL_LOGO	= 2000;
    public static final int	GL_LOGO				= 0;
    public static final int FRAME_FRAME         = 0;
}
