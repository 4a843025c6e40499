/*
 * Declares four int constants: HAIR_START 0, HAIR_END 1, then the with-hat pair as 2 and 3.
 */
package generated;

public interface Gobs_BR_GobHairF08 {
    public static final int HAIR_START = 0;
    public static final int HAIR_END = 1;
    public static final int HAIR_WITH_HAT_START = 2;
    public static final int HAIR_WITH_HAT_END = 3;
}
