/*
 * Declares two int constants: UNTITLED_6 as 0 and UNTITLED_7 as 1.
 */
package generated;

public interface Gobs_BR_GobGlasses03 {
	//Glasses M
    public static final int UNTITLED_6 = 0;
    public static final int UNTITLED_7 = 1;
}
