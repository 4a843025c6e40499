/*
 * Defines integer resource IDs as compile-time constants, one per named asset, grouped by name
 * prefix. Each prefix's values sit in its own block of 1024, so the block index (id / 1024)
 * separates the kinds: GOB uses 1 to 113, IMG 1024 to 1137, BIN, UTF, PLIST, JMP and M4V share
 * 2048 to 2053, ANIM uses 3072 to 3091, and SND spans 4096 to 4098 plus 5120 to 5137. Within each
 * run the values are contiguous, with no gaps and no repeats. No constant is 0, so 0 can never
 * match a real ID.
 */
package generated;

/**
 * Interface fields are implicitly public, static and final, so the modifiers below are redundant
 * but harmless. Any class that implements RP can use the names unqualified. Each value is a
 * constant expression, which Java inlines into the calling class files, so changing a number here
 * takes effect only in classes recompiled against it.
 */
public interface RP
{
    /**
     * ANIM IDs fill 3072 to 3091 with 20 values and no gaps; 3072 is 3 * 1024, so id / 1024 gives
     * 3 for every ANIM entry. Most ANIM names match a GOB name, such as ANIM_SHOP 3087 and
     * GOB_SHOP 104, but the numbers differ by no fixed amount.
     */
    public static final int ANIM_ANIMATION_DATA_FEMALE = 3072;
    public static final int ANIM_ANIMATION_DATA_MALE = 3073;
    public static final int ANIM_CATEGORIES_LOGO = 3074;
    public static final int ANIM_CATEGORIES_LOGO_BG = 3075;
    /**
     * Declarations are sorted by name, not by value, so numeric order jumps around: GL_LOGO is
     * 3077 while the GUI_INGAME below it is 3076, and MENU_WINDOW at 3078 appears after
     * MAIN_MENU_TITLE_ANIMATION at 3085. To find the next free ID, scan the whole block rather
     * than reading the last line.
     */
    public static final int ANIM_GL_LOGO = 3077;
    public static final int ANIM_GUI_INGAME = 3076;
    public static final int ANIM_HAND_CURSOR = 3080;
    public static final int ANIM_HEADER_LABEL = 3081;
    public static final int ANIM_LEADERBOARDS = 3082;
    public static final int ANIM_LOGO_SCREEN = 3083;
    public static final int ANIM_LOGO_SCREEN_TEXT = 3084;
    public static final int ANIM_MAIN_MENU_TITLE_ANIMATION = 3085;
    /**
     * MENU_WINDOW and MENU_WINDOW_SQUARE (3078, 3079) fill the gap between GUI_INGAME 3076 and
     * HAND_CURSOR 3080, which keeps the ANIM run contiguous.
     */
    public static final int ANIM_MENU_WINDOW = 3078;
    public static final int ANIM_MENU_WINDOW_SQUARE = 3079;
    public static final int ANIM_NAME_BOARD = 3086;
    public static final int ANIM_SHOP = 3087;
    public static final int ANIM_SONY = 3088;
    public static final int ANIM_STUDIO_PULPIT_3 = 3089;
    public static final int ANIM_TIMER = 3090;
    public static final int ANIM_TROPHY_BOXES = 3091;
    /**
     * BIN_PUZZLE_PACK opens the 2048 block (2 * 1024). That block also holds UTF, PLIST, JMP and
     * M4V entries further down, giving 2048 to 2053 in all, so a new ID of any of those kinds must
     * avoid all six values.
     */
    public static final int BIN_PUZZLE_PACK = 2048;
    public static final int BIN_PUZZLE_TABLE = 2049;
    /**
     * GOB IDs run from 1 to 113 with no gaps. Avatar parts (options, animation data, beards,
     * bodies, faces, glasses, hair and hats) take the unbroken run 18 to 83.
     */
    public static final int GOB_ANIMATION_DATA_FEMALE = 19;
    public static final int GOB_ANIMATION_DATA_MALE = 20;
    public static final int GOB_AVATAR_OPTIONS = 18;
    public static final int GOB_BACKGROUND_DEFAULT = 84;
    public static final int GOB_BEARD00 = 21;
    public static final int GOB_BEARD01 = 22;
    public static final int GOB_BEARD02 = 23;
    public static final int GOB_BEARD03 = 24;
    public static final int GOB_BEARD04 = 25;
    public static final int GOB_BODY_F01 = 26;
    public static final int GOB_BODY_F02 = 27;
    public static final int GOB_BODY_F03 = 28;
    public static final int GOB_BODY_F04 = 29;
    public static final int GOB_BODY_F05 = 30;
    public static final int GOB_BODY_M01 = 31;
    public static final int GOB_BODY_M02 = 32;
    public static final int GOB_BODY_M03 = 33;
    public static final int GOB_BODY_M04 = 34;
    public static final int GOB_BODY_M05 = 35;
    /**
     * CATEGORIES_BIG, MEDIUM and SMALL hold 1, 2 and 3, the lowest IDs in the file. Each is
     * matched by IMG 1024, 1025 and 1026.
     */
    public static final int GOB_CATEGORIES_BIG = 1;
    public static final int GOB_CATEGORIES_LOGO = 85;
    public static final int GOB_CATEGORIES_LOGO_BG = 86;
    public static final int GOB_CATEGORIES_LOGO_DOUBLE = 87;
    public static final int GOB_CATEGORIES_LOGO_FINAL = 88;
    public static final int GOB_CATEGORIES_MEDIUM = 2;
    public static final int GOB_CATEGORIES_SMALL = 3;
    public static final int GOB_FACE_F01 = 36;
    public static final int GOB_FACE_F02 = 37;
    public static final int GOB_FACE_F03 = 38;
    public static final int GOB_FACE_F04 = 39;
    public static final int GOB_FACE_M01 = 40;
    public static final int GOB_FACE_M02 = 41;
    public static final int GOB_FACE_M03 = 42;
    public static final int GOB_FACE_M04 = 43;
    /**
     * The fourteen fonts take 4 to 17, but not in name order: PRICE is 13 while QUESTION, RANK and
     * SCORE are 10 to 12, and WHITE_BIG is 14 between PRICE and TEXT. Compare exact values, not
     * positions.
     */
    public static final int GOB_FONT_CATEGORY_INTRODUCTION = 4;
    public static final int GOB_FONT_GUI = 5;
    public static final int GOB_FONT_GUI_SMALL = 6;
    public static final int GOB_FONT_HEADER = 7;
    public static final int GOB_FONT_LEADERBOARD = 8;
    public static final int GOB_FONT_PODIUM = 9;
    public static final int GOB_FONT_PRICE = 13;
    public static final int GOB_FONT_QUESTION = 10;
    public static final int GOB_FONT_RANK = 11;
    public static final int GOB_FONT_SCORE = 12;
    public static final int GOB_FONT_TEXT = 15;
    public static final int GOB_FONT_TIMER = 16;
    public static final int GOB_FONT_WHITE_BIG = 14;
    public static final int GOB_FONT_WHITE_SMALL = 17;
    public static final int GOB_GLASSES01 = 44;
    public static final int GOB_GLASSES02 = 45;
    public static final int GOB_GLASSES03 = 46;
    public static final int GOB_GLASSES04 = 47;
    public static final int GOB_GLASSES05 = 48;
    public static final int GOB_GLASSES06 = 49;
    public static final int GOB_GLASSES07 = 50;
    public static final int GOB_GLASSES08 = 51;
    /**
     * GLASSES01 to GLASSES09 run 44 to 52, then HAIR_F01 continues at 53. The female hair IDs (53
     * to 64) come before the male ones (65 to 76).
     */
    public static final int GOB_GLASSES09 = 52;
    public static final int GOB_GL_LOGO = 90;
    public static final int GOB_GUI_INGAME = 89;
    public static final int GOB_HAIR_F01 = 53;
    public static final int GOB_HAIR_F02 = 54;
    public static final int GOB_HAIR_F03 = 55;
    public static final int GOB_HAIR_F04 = 56;
    public static final int GOB_HAIR_F05 = 57;
    public static final int GOB_HAIR_F06 = 58;
    public static final int GOB_HAIR_F07 = 59;
    public static final int GOB_HAIR_F08 = 60;
    public static final int GOB_HAIR_F09 = 61;
    public static final int GOB_HAIR_F10 = 62;
    public static final int GOB_HAIR_F11 = 63;
    public static final int GOB_HAIR_F12 = 64;
    public static final int GOB_HAIR_M01 = 65;
    public static final int GOB_HAIR_M02 = 66;
    public static final int GOB_HAIR_M03 = 67;
    public static final int GOB_HAIR_M04 = 68;
    public static final int GOB_HAIR_M05 = 69;
    public static final int GOB_HAIR_M06 = 70;
    public static final int GOB_HAIR_M07 = 71;
    public static final int GOB_HAIR_M08 = 72;
    public static final int GOB_HAIR_M09 = 73;
    public static final int GOB_HAIR_M10 = 74;
    public static final int GOB_HAIR_M11 = 75;
    public static final int GOB_HAIR_M12 = 76;
    public static final int GOB_HAND_CURSOR = 95;
    public static final int GOB_HAT_00 = 77;
    public static final int GOB_HAT_01 = 78;
    public static final int GOB_HAT_02 = 79;
    public static final int GOB_HAT_03 = 80;
    public static final int GOB_HAT_04 = 81;
    public static final int GOB_HAT_05 = 82;
    /**
     * 83 ends the avatar run; BACKGROUND_DEFAULT (84) and the four CATEGORIES_LOGO variants (85 to
     * 88) follow it.
     */
    public static final int GOB_HAT_UNLOCKABLE_COWBOY = 83;
    public static final int GOB_HEADER_LABEL = 96;
    public static final int GOB_HEADER_LABEL_MENU = 97;
    public static final int GOB_INGAME_TEXTBOX = 106;
    public static final int GOB_LEADERBOARDS = 98;
    public static final int GOB_LOGO_SCREEN = 99;
    public static final int GOB_LOGO_SCREEN_TEXT = 100;
    public static final int GOB_MAIN_MENU_TITLE_ANIMATION = 101;
    public static final int GOB_MENU_BUTTONS = 91;
    public static final int GOB_MENU_WINDOW = 92;
    public static final int GOB_MENU_WINDOW_SQUARE = 93;
    public static final int GOB_NAMES = 107;
    public static final int GOB_NAME_BOARD = 102;
    public static final int GOB_PROGRESS_BAR = 103;
    public static final int GOB_SHOP = 104;
    public static final int GOB_SONY = 105;
    /**
     * STUDIO_PULPIT_1 and STUDIO_PULPIT_3 are 108 and 109. There is no PULPIT_2 in this list.
     */
    public static final int GOB_STUDIO_PULPIT_1 = 108;
    public static final int GOB_STUDIO_PULPIT_3 = 109;
    public static final int GOB_STUDIO_STUDIO_BACKGROUND = 110;
    public static final int GOB_TIMER = 111;
    public static final int GOB_TIMERBG = 94;
    /**
     * TROPHY_BOXES holds 113, the highest GOB value. A new GOB ID would be 114 unless an existing
     * one is renumbered.
     */
    public static final int GOB_TROPHIES_IPHONE = 112;
    public static final int GOB_TROPHY_BOXES = 113;
    /**
     * IMG IDs fill 1024 to 1137, which is one more than the GOB count because of IMG_ICON. Most
     * IMG names pair with a GOB name, but the offset between them is not fixed, so an IMG ID
     * cannot be computed from its GOB ID.
     */
    public static final int IMG_ANIMATION_DATA_FEMALE = 1043;
    public static final int IMG_ANIMATION_DATA_MALE = 1044;
    public static final int IMG_AVATAR_OPTIONS = 1042;
    public static final int IMG_BACKGROUND_DEFAULT = 1108;
    public static final int IMG_BEARD00 = 1045;
    public static final int IMG_BEARD01 = 1046;
    public static final int IMG_BEARD02 = 1047;
    public static final int IMG_BEARD03 = 1048;
    public static final int IMG_BEARD04 = 1049;
    public static final int IMG_BODY_F01 = 1050;
    public static final int IMG_BODY_F02 = 1051;
    public static final int IMG_BODY_F03 = 1052;
    public static final int IMG_BODY_F04 = 1053;
    public static final int IMG_BODY_F05 = 1054;
    public static final int IMG_BODY_M01 = 1055;
    public static final int IMG_BODY_M02 = 1056;
    public static final int IMG_BODY_M03 = 1057;
    public static final int IMG_BODY_M04 = 1058;
    public static final int IMG_BODY_M05 = 1059;
    /**
     * 1024 is GOB_CATEGORIES_BIG (1) plus 1023. The same +1023 offset holds for every IMG value
     * from 1024 to 1040, such as GOB_FONT_TIMER 16 and IMG_FONT_TIMER 1039.
     */
    public static final int IMG_CATEGORIES_BIG = 1024;
    public static final int IMG_CATEGORIES_LOGO = 1109;
    public static final int IMG_CATEGORIES_LOGO_BG = 1110;
    public static final int IMG_CATEGORIES_LOGO_DOUBLE = 1111;
    public static final int IMG_CATEGORIES_LOGO_FINAL = 1112;
    public static final int IMG_CATEGORIES_MEDIUM = 1025;
    public static final int IMG_CATEGORIES_SMALL = 1026;
    public static final int IMG_FACE_F01 = 1060;
    public static final int IMG_FACE_F02 = 1061;
    public static final int IMG_FACE_F03 = 1062;
    public static final int IMG_FACE_F04 = 1063;
    public static final int IMG_FACE_M01 = 1064;
    public static final int IMG_FACE_M02 = 1065;
    public static final int IMG_FACE_M03 = 1066;
    public static final int IMG_FACE_M04 = 1067;
    public static final int IMG_FONT_CATEGORY_INTRODUCTION = 1027;
    public static final int IMG_FONT_GUI = 1028;
    public static final int IMG_FONT_GUI_SMALL = 1029;
    public static final int IMG_FONT_HEADER = 1030;
    public static final int IMG_FONT_LEADERBOARD = 1031;
    public static final int IMG_FONT_PODIUM = 1032;
    public static final int IMG_FONT_PRICE = 1036;
    public static final int IMG_FONT_QUESTION = 1033;
    public static final int IMG_FONT_RANK = 1034;
    public static final int IMG_FONT_SCORE = 1035;
    public static final int IMG_FONT_TEXT = 1038;
    public static final int IMG_FONT_TIMER = 1039;
    public static final int IMG_FONT_WHITE_BIG = 1037;
    public static final int IMG_FONT_WHITE_SMALL = 1040;
    public static final int IMG_GLASSES01 = 1068;
    public static final int IMG_GLASSES02 = 1069;
    public static final int IMG_GLASSES03 = 1070;
    public static final int IMG_GLASSES04 = 1071;
    public static final int IMG_GLASSES05 = 1072;
    public static final int IMG_GLASSES06 = 1073;
    public static final int IMG_GLASSES07 = 1074;
    public static final int IMG_GLASSES08 = 1075;
    public static final int IMG_GLASSES09 = 1076;
    public static final int IMG_GL_LOGO = 1114;
    public static final int IMG_GUI_INGAME = 1113;
    public static final int IMG_HAIR_F01 = 1077;
    /**
     * HAIR_F02 is 1078, which is GOB_HAIR_F02 (54) plus 1024. Every IMG entry above IMG_ICON uses
     * +1024 rather than +1023.
     */
    public static final int IMG_HAIR_F02 = 1078;
    public static final int IMG_HAIR_F03 = 1079;
    public static final int IMG_HAIR_F04 = 1080;
    public static final int IMG_HAIR_F05 = 1081;
    public static final int IMG_HAIR_F06 = 1082;
    public static final int IMG_HAIR_F07 = 1083;
    public static final int IMG_HAIR_F08 = 1084;
    public static final int IMG_HAIR_F09 = 1085;
    public static final int IMG_HAIR_F10 = 1086;
    public static final int IMG_HAIR_F11 = 1087;
    public static final int IMG_HAIR_F12 = 1088;
    public static final int IMG_HAIR_M01 = 1089;
    public static final int IMG_HAIR_M02 = 1090;
    public static final int IMG_HAIR_M03 = 1091;
    public static final int IMG_HAIR_M04 = 1092;
    public static final int IMG_HAIR_M05 = 1093;
    public static final int IMG_HAIR_M06 = 1094;
    public static final int IMG_HAIR_M07 = 1095;
    public static final int IMG_HAIR_M08 = 1096;
    public static final int IMG_HAIR_M09 = 1097;
    public static final int IMG_HAIR_M10 = 1098;
    public static final int IMG_HAIR_M11 = 1099;
    public static final int IMG_HAIR_M12 = 1100;
    public static final int IMG_HAND_CURSOR = 1119;
    public static final int IMG_HAT_00 = 1101;
    public static final int IMG_HAT_01 = 1102;
    public static final int IMG_HAT_02 = 1103;
    public static final int IMG_HAT_03 = 1104;
    public static final int IMG_HAT_04 = 1105;
    public static final int IMG_HAT_05 = 1106;
    public static final int IMG_HAT_UNLOCKABLE_COWBOY = 1107;
    public static final int IMG_HEADER_LABEL = 1120;
    public static final int IMG_HEADER_LABEL_MENU = 1121;
    /**
     * ICON (1041) is the only IMG entry with no GOB of the same name. Inserting it at 1041 is
     * where the offset changes: IMG IDs below it are GOB + 1023, and those above are GOB + 1024,
     * for example AVATAR_OPTIONS 18 and 1042.
     */
    public static final int IMG_ICON = 1041;
    public static final int IMG_INGAME_TEXTBOX = 1130;
    public static final int IMG_LEADERBOARDS = 1122;
    public static final int IMG_LOGO_SCREEN = 1123;
    public static final int IMG_LOGO_SCREEN_TEXT = 1124;
    public static final int IMG_MAIN_MENU_TITLE_ANIMATION = 1125;
    public static final int IMG_MENU_BUTTONS = 1115;
    public static final int IMG_MENU_WINDOW = 1116;
    public static final int IMG_MENU_WINDOW_SQUARE = 1117;
    public static final int IMG_NAMES = 1131;
    public static final int IMG_NAME_BOARD = 1126;
    public static final int IMG_PROGRESS_BAR = 1127;
    public static final int IMG_SHOP = 1128;
    public static final int IMG_SONY = 1129;
    public static final int IMG_STUDIO_PULPIT_1 = 1132;
    public static final int IMG_STUDIO_PULPIT_3 = 1133;
    public static final int IMG_STUDIO_STUDIO_BACKGROUND = 1134;
    public static final int IMG_TIMER = 1135;
    public static final int IMG_TIMERBG = 1118;
    public static final int IMG_TROPHIES_IPHONE = 1136;
    /**
     * 1137 is GOB_TROPHY_BOXES (113) plus 1024, the last IMG value.
     */
    public static final int IMG_TROPHY_BOXES = 1137;
    /**
     * JMP_PROJECT (2052) belongs to the 2048 block with BIN, UTF and PLIST; its neighbour
     * M4V_INTRO takes 2053, the top of that run.
     */
    public static final int JMP_PROJECT = 2052;
    public static final int M4V_INTRO = 2053;
    /**
     * PLIST_ENTITLEMENTS is 2051, between UTF_JEOPARDY_ENGLISH at 2050 and JMP_PROJECT at 2052.
     */
    public static final int PLIST_ENTITLEMENTS = 2051;
    /**
     * SND IDs form two separate blocks: 4096 to 4098 (4 * 1024) and 5120 to 5137 (5 * 1024). The
     * two blocks are not adjacent, so id / 1024 gives 4 or 5 for a sound, and code that checks
     * sounds by block index must accept both.
     */
    public static final int SND_AUD_CHEER1 = 5124;
    public static final int SND_AUD_CHEER2 = 5125;
    public static final int SND_AUD_CLAP1 = 5126;
    public static final int SND_AUD_CLAP2 = 5127;
    public static final int SND_AUD_CLAP3 = 5128;
    public static final int SND_AUD_CLAP4 = 5129;
    public static final int SND_AUD_CLAP5 = 5130;
    /**
     * BOARDFILL (5120) is the first value of the second sound block. The 5120 run holds 18 values
     * with no gaps, even though the names here are sorted rather than the numbers.
     */
    public static final int SND_BOARDFILL = 5120;
    public static final int SND_BUZZIN = 5121;
    public static final int SND_DAILYDOUBLE = 5122;
    /**
     * MENU_LOOP, OPENING and THINK are the only entries in 4096 to 4098, so they form the whole
     * first sound block.
     */
    public static final int SND_MENU_LOOP = 4096;
    public static final int SND_OPENING = 4097;
    public static final int SND_POPULATEBOARD = 5134;
    public static final int SND_REVEAL = 5135;
    public static final int SND_ROUNDOVER = 5136;
    /**
     * The doubled SND_SND prefix is part of the name; the CLICK IDs are 5131 to 5133.
     */
    public static final int SND_SND_CLICK1 = 5131;
    public static final int SND_SND_CLICK2 = 5132;
    public static final int SND_SND_CLICK3 = 5133;
    public static final int SND_THINK = 4098;
    public static final int SND_THISISJEOPARDY = 5123;
    /**
     * TIMEUP holds 5137, the top of the second sound block, while ROUNDOVER just above it is 5136.
     */
    public static final int SND_TIMEUP = 5137;
    /**
     * UTF_JEOPARDY_ENGLISH uses 2050 in the shared 2048 block, between BIN_PUZZLE_TABLE (2049) and
     * PLIST_ENTITLEMENTS (2051).
     */
    public static final int UTF_JEOPARDY_ENGLISH = 2050;
}
