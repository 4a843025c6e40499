/*
 * Declares one int constant, studio_background, set to 0.
 */
package generated;

public interface Gobs_BR_GobStudioStudioBackground {
    public static final int studio_background = 0;
}
