/*
 * Declares named int constants numbered 0 through 51 with no gaps. Hair, hat, beard and glasses
 * each get a START/END pair, and face and body get longer runs. Interface fields are implicitly
 * public, static and final, so these are compile-time constants inlined into the classes that use
 * them, and changing a value means recompiling those classes.
 */
package generated;

/**
 * Animation data.
 */
public interface Gobs_BR_GobAnimationDataMale {
			//Hair
			int HAIR_START = 0;
			int HAIR_END = 1;
			int HAT_START = 2;
			int HAT_END = 3;
			int BEARD_START = 4;
			int BEARD_END = 5;
			int GLASSES_START = 6;
			int GLASSES_END = 7;
			/**
			 * The face run spans 8 through 24, which is 17 values counting both ends, so FACE_n
			 * equals n + 7.
			 */
			int FACE_START = 8;
			int FACE_2 = 9;
			int FACE_3 = 10;
			int FACE_4 = 11;
			int FACE_5 = 12;
			int FACE_6 = 13;
			int FACE_7 = 14;
			int FACE_8 = 15;
			int FACE_9 = 16;
			int FACE_10 = 17;
			int FACE_11 = 18;
			int FACE_12 = 19;
			int FACE_13 = 20;
			int FACE_14 = 21;
			int FACE_15 = 22;
			int FACE_16 = 23;
			int FACE_END = 24;
			/**
			 * The body run spans 25 through 51, which is 27 values, and BODY_END is the largest
			 * constant declared here.
			 */
			int BODY_START = 25;
			int BODY_2 = 26;
			int BODY_3 = 27;
			int BODY_4 = 28;
			int BODY_5 = 29;
			int BODY_6 = 30;
			int BODY_7 = 31;
			int BODY_8 = 32;
			int BODY_9 = 33;
			int BODY_10 = 34;
			int BODY_11 = 35;
			int BODY_12 = 36;
			int BODY_13 = 37;
			int BODY_14 = 38;
			int BODY_15 = 39;
			int BODY_16 = 40;
			int BODY_17 = 41;
			int BODY_18 = 42;
			int BODY_19 = 43;
			int BODY_20 = 44;
			int BODY_21 = 45;
			int BODY_22 = 46;
			int BODY_23 = 47;
			int BODY_24 = 48;
			int BODY_25 = 49;
			int BODY_26 = 50;
			int BODY_END = 51;
		}
