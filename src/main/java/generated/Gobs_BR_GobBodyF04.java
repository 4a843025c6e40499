/*
 * Declares a gapless run of int constants from BODY_START at 0 to BODY_END at 28, so the run holds
 * 29 values. Each numbered BODY_n equals n - 1; for example, BODY_28 is 27.
 */
package generated;

/**
 * Animation data.
 */
public interface Gobs_BR_GobBodyF04 {
			//Body F
			int BODY_START = 0;
			int BODY_2 = 1;
			int BODY_3 = 2;
			int BODY_4 = 3;
			int BODY_5 = 4;
			int BODY_6 = 5;
			int BODY_7 = 6;
			int BODY_8 = 7;
			int BODY_9 = 8;
			int BODY_10 = 9;
			int BODY_11 = 10;
			int BODY_12 = 11;
			int BODY_13 = 12;
			int BODY_14 = 13;
			int BODY_15 = 14;
			int BODY_16 = 15;
			int BODY_17 = 16;
			int BODY_18 = 17;
			int BODY_19 = 18;
			int BODY_20 = 19;
			int BODY_21 = 20;
			int BODY_22 = 21;
			int BODY_23 = 22;
			int BODY_24 = 23;
			int BODY_25 = 24;
			int BODY_26 = 25;
			int BODY_27 = 26;
			int BODY_28 = 27;
			int BODY_END = 28;
		}
