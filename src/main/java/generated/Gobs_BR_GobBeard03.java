/*
 * Declares a BEARD_START/BEARD_END pair of int constants with values 0 and 1.
 */
package generated;

public interface Gobs_BR_GobBeard03 {
	//Beards M
    public static final int BEARD_START = 0;
    public static final int BEARD_END = 1;
}
