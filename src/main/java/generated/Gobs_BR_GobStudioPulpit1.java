/*
 * Declares a single int constant, pulpit_1, with the value 0.
 */
package generated;

public interface Gobs_BR_GobStudioPulpit1 {
    public static final int pulpit_1 = 0;
}
