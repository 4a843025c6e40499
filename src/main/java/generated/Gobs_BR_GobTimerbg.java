/*
 * Declares one int constant, named Unnamed, set to 0.
 */
package generated;

public interface Gobs_BR_GobTimerbg {
    public static final int Unnamed = 0;
}
