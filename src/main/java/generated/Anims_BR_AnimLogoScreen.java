/*
 * Names frame indices 0 and 1: suffix _005 holds 0 and suffix _001 holds 1.
 */
package generated;

public interface Anims_BR_AnimLogoScreen {

    public static final int FRAME_UNNAMED_001                                         = 1;
    public static final int FRAME_UNNAMED_005                                         = 0;
}
