/*
 * Declares consecutive int constants from 0 to 19 with no gaps. Three glasses values take 0
 * through 2, and a face run follows from FACE_START at 3 to FACE_END at 19.
 */
package generated;

public interface Gobs_BR_GobFaceM03 {
	//Glasses
	public static final int GLASSES_START = 0;
	public static final int GLASSES_END = 1;
	public static final int GLASSES_BLANK = 2;
	/**
	 * The face run holds 17 values, and each FACE_n equals n + 2; for example, FACE_16 is 18.
	 */
	public static final int FACE_START = 3;
	public static final int FACE_2 = 4;
	public static final int FACE_3 = 5;
	public static final int FACE_4 = 6;
	public static final int FACE_5 = 7;
	public static final int FACE_6 = 8;
	public static final int FACE_7 = 9;
	public static final int FACE_8 = 10;
	public static final int FACE_9 = 11;
	public static final int FACE_10 = 12;
	public static final int FACE_11 = 13;
	public static final int FACE_12 = 14;
	public static final int FACE_13 = 15;
	public static final int FACE_14 = 16;
	public static final int FACE_15 = 17;
	public static final int FACE_16 = 18;
	public static final int FACE_END = 19;
}
