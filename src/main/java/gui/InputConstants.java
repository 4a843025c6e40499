/*
 * Shared integer codes for keyboard and pointer input: special keys are negative, except
 * backspace, and character keys use their ASCII values. Key and pointer states use the small codes
 * 0 to 2.
 */
package gui;

/**
 * A class can implement this interface to use the constants without qualifying them.
 */
public interface InputConstants {
    //Special Key codes
    public static final int KEY_SELECT = -9;
    public static final int KEY_CLEAR = -8;
    /**
     * Positive 8, the ASCII backspace, unlike the other special keys.
     */
    public static final int KEY_BACKSPACE = 8;
    public static final int KEY_BACK = -7;
    public static final int KEY_SOFTKEY_LEFT = -5;
    public static final int KEY_SOFTKEY_RIGHT = -6;
    public static final int KEY_UP = -3;
    public static final int KEY_DOWN = -4;
    public static final int KEY_LEFT = -1;
    public static final int KEY_RIGHT = -2;

    //Numeric Character codes
    public static final int KEY_SPACE = 0x20;
    /**
     * Digits run in order from 0x30 to 0x39, so code - KEY_NUM_0 gives the digit, e.g. 0x35 - 0x30
     * = 5.
     */
    public static final int KEY_NUM_0 = 0x30;
    public static final int KEY_NUM_1 = 0x31;
    public static final int KEY_NUM_2 = 0x32;
    public static final int KEY_NUM_3 = 0x33;
    public static final int KEY_NUM_4 = 0x34;
    public static final int KEY_NUM_5 = 0x35;
    public static final int KEY_NUM_6 = 0x36;
    public static final int KEY_NUM_7 = 0x37;
    public static final int KEY_NUM_8 = 0x38;
    public static final int KEY_NUM_9 = 0x39;

    //Alpha Character codes
    public static final int KEY_A = 0x41;
    public static final int KEY_B = 0x42;
    public static final int KEY_C = 0x43;
    public static final int KEY_D = 0x44;
    public static final int KEY_E = 0x45;
    public static final int KEY_F = 0x46;
    public static final int KEY_G = 0x47;
    public static final int KEY_H = 0x48;
    public static final int KEY_I = 0x49;
    public static final int KEY_J = 0x4A;
    public static final int KEY_K = 0x4B;
    public static final int KEY_L = 0x4C;
    public static final int KEY_M = 0x4D;
    public static final int KEY_N = 0x4E;
    public static final int KEY_O = 0x4F;
    public static final int KEY_P = 0x50;
    public static final int KEY_Q = 0x51;
    public static final int KEY_R = 0x52;
    public static final int KEY_S = 0x53;
    public static final int KEY_T = 0x54;
    public static final int KEY_U = 0x55;
    public static final int KEY_V = 0x56;
    public static final int KEY_W = 0x57;
    public static final int KEY_X = 0x58;
    public static final int KEY_Y = 0x59;
    public static final int KEY_Z = 0x5A;

    //Key States
    public static final int KEY_STATE_RELEASED = 0;
    public static final int KEY_STATE_PRESSED = 1;
    public static final int KEY_STATE_TYPED = 2;

    //Pointer States
    public static final int POINTER_STATE_RELEASED = 0;
    public static final int POINTER_STATE_PRESSED = 1;
    public static final int POINTER_STATE_CLICKED = 2;
}
