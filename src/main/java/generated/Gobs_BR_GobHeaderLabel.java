/*
 * Declares two int constants, with the left label as 0 and the middle label as 1.
 */
package generated;

public interface Gobs_BR_GobHeaderLabel {
    public static final int header_label_left = 0;
    public static final int header_label_middle = 1;
}
