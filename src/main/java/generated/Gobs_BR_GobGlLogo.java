/*
 * Declares a single int constant, GL_LOGO, with value 0.
 */
package generated;

public interface Gobs_BR_GobGlLogo {
    public static final int GL_LOGO = 0;

}
