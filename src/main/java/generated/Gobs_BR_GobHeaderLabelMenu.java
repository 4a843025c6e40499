/*
 * Declares three int constants numbering the left, middle and right labels 0, 1 and 2.
 */
package generated;

public interface Gobs_BR_GobHeaderLabelMenu {
    public static final int header_label_left = 0;
    public static final int header_label_middle = 1;
    public static final int header_label_right = 2;
}
