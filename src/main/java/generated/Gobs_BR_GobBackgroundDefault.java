/*
 * Declares one int constant, background_default, with value 0.
 */
package generated;

public interface Gobs_BR_GobBackgroundDefault {
    public static final int background_default = 0;
}
