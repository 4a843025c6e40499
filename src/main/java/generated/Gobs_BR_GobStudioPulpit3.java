/*
 * Declares four int constants, 0 to 3, with pulpit_3 first and progress_led last.
 */
package generated;

public interface Gobs_BR_GobStudioPulpit3 {
    public static final int pulpit_3 = 0;
    public static final int studio_pulpit_selector = 1;
    public static final int red_box = 2;
    public static final int progress_led = 3;
}
