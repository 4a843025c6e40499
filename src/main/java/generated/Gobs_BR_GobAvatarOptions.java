/*
 * Declares seven consecutive int constants, 0 through 6: three arrow states for the right side,
 * the same three for the left, then a separator.
 */
package generated;

public interface Gobs_BR_GobAvatarOptions {
    static final int arrow_active_right =0 ;
    static final int arrow_normal_right =1 ;
    static final int arrow_disable_right =2 ;
    static final int arrow_active_left =3 ;
    static final int arrow_normal_left =4 ;
    static final int arrow_disable_left =5 ;
    static final int separator =6 ;
}
