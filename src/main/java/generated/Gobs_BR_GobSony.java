/*
 * Declares a single int constant with the value 0.
 */
package generated;

public interface Gobs_BR_GobSony {
    public static final int SONY = 0;
}
