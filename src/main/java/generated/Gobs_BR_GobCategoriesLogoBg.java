/*
 * Declares three int constants, category_window_01 through category_window_03, with values 0
 * through 2.
 */
package generated;

public interface Gobs_BR_GobCategoriesLogoBg {
    public static final int category_window_01 = 0;
    public static final int category_window_02 = 1;
    public static final int category_window_03 = 2;
}
