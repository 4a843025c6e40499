/*
 * Declares 31 consecutive int constants from 0 to 30: logo first, then thirty tiles. As interface
 * fields they are implicitly public, static and final, and they are inlined into every class that
 * reads them.
 */
package generated;

public interface Gobs_BR_GobCategoriesLogoDouble {
    public static final int logo = 0;


/**
 * With logo holding 0, the tiles start at 1, so TILE_n equals n + 1; for example, TILE_0 is 1 and
 * TILE_29 is 30, the largest value here.
 */
public static final int TILE_0 = 1;
public static final int TILE_1 = 2;
public static final int TILE_2 = 3;
public static final int TILE_3 = 4;
public static final int TILE_4 = 5;
public static final int TILE_5 = 6;
public static final int TILE_6 = 7;
public static final int TILE_7 = 8;
public static final int TILE_8 = 9;
public static final int TILE_9 = 10;
public static final int TILE_10 = 11;
public static final int TILE_11 = 12;
public static final int TILE_12 = 13;
public static final int TILE_13 = 14;
public static final int TILE_14 = 15;
public static final int TILE_15 = 16;
public static final int TILE_16 = 17;
public static final int TILE_17 = 18;
public static final int TILE_18 = 19;
public static final int TILE_19 = 20;
public static final int TILE_20 = 21;
public static final int TILE_21 = 22;
public static final int TILE_22 = 23;
public static final int TILE_23 = 24;
public static final int TILE_24 = 25;
public static final int TILE_25 = 26;
public static final int TILE_26 = 27;
public static final int TILE_27 = 28;
public static final int TILE_28 = 29;
public static final int TILE_29 = 30;
}
