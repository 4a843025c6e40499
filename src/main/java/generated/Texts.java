/*
 * Defines the integer keys that pick out each localized text entry, as compile-time int constants
 * on an interface. The values run without gaps from 0 through 435, and TEXTS_COUNT, at 436, is one
 * more than the largest, so an array sized by it has a slot for every key. Interface fields are
 * implicitly public, static and final, so any class can read them as Texts.NAME, and a class that
 * implements the interface can use the bare names. Being constant expressions, the values are
 * copied into the bytecode of the code that uses them, so renumbering an entry means recompiling
 * those users.
 */
package generated;

/**
 * Declares no methods, so implementing it only brings these names into a class's scope and adds no
 * behaviour.
 */
public interface Texts {

    /* indices of the localized text entries; TEXTS_COUNT is the number of entries */
    public final int NO_SOFTKEY = 0;
    public final int OK = 1;
    public final int SELECT = 2;
    public final int BACK = 3;
    public final int YES = 4;
    public final int CANCEL = 5;
    public final int NO = 6;
    public final int SUBMIT = 7;
    public final int EXIT = 8;
    public final int MENU = 9;
    public final int CONTINUE = 10;
    public final int DONE = 11;
    public final int LEAVE = 12;
    public final int PLAY = 13;
    public final int RESUME = 14;
    public final int MAIN_MENU = 15;
    public final int GAME_TYPE = 16;
    public final int DIFFICULTY = 17;
    public final int OPTIONS = 18;
    public final int SOUND = 19;
    public final int HELP = 20;
    public final int ABOUT = 21;
    public final int CAREER = 22;
    public final int CAREER_STATS = 23;
    public final int WELCOME = 24;
    public final int LOADING_GAME = 25;
    public final int AVATAR = 26;
    public final int RESET_GAME = 27;
    /**
     * EASY, MEDIUM and HARD are consecutive, and the same three-step order recurs at
     * ACH_EASY_DIFFICULTY_WON (196), DSC_EASY_DIFFICULTY_WON (208) and LB_EASY (243). A level's
     * offset from EASY therefore carries over to those blocks; for example, MEDIUM 29 is EASY + 1,
     * and LB_EASY + 1 is LB_MEDIUM 244.
     */
    public final int EASY = 28;
    public final int MEDIUM = 29;
    public final int HARD = 30;
    public final int SINGLE_PLAYER = 31;
    public final int SAVE_ERROR = 32;
    public final int SAVE_AVATAR = 33;
    /**
     * The left and right soft-key keys are adjacent, so RIGHT_SOFTKEY equals LEFT_SOFTKEY + 1.
     */
    public final int LEFT_SOFTKEY = 34;
    public final int RIGHT_SOFTKEY = 35;
    public final int SOLO = 36;
    public final int NORMAL = 37;
    public final int PASS_N_PLAY = 38;
    public final int CATEGORY_OF_THE_DAY = 39;
    public final int PAUSE = 40;
    public final int NEW_GAME = 41;
    public final int CONTINUE_UC = 42;
    public final int TWO_PLAYER = 43;
    public final int THREE_PLAYER = 44;
    public final int LEADERBOARD = 45;
    public final int TROPHY = 46;
    public final int RESULTS = 47;
    /**
     * The thirteen CONTROL_ keys occupy 48 through 60 without a break, so CONTROL_UP + i reaches
     * each one in declaration order; for example, i = 12 gives CONTROL_SK_Q at 60.
     */
    public final int CONTROL_UP = 48;
    public final int CONTROL_DOWN = 49;
    public final int CONTROL_LEFT = 50;
    public final int CONTROL_RIGHT = 51;
    public final int CONTROL_OK = 52;
    public final int CONTROL_CENTER = 53;
    public final int CONTROL_ENTER = 54;
    public final int CONTROL_BACK = 55;
    public final int CONTROL_CLEAR = 56;
    public final int CONTROL_SK_LEFT = 57;
    public final int CONTROL_SK_RIGHT = 58;
    public final int CONTROL_SK_P = 59;
    public final int CONTROL_SK_Q = 60;
    /**
     * The three help headings at 61 to 63 are not a fixed distance from their _TXT bodies.
     * HELP_MODES 61 is 5 below HELP_GMODES_TXT 66, while HELP_HOWTO 62 and HELP_CONTROLS 63 are 6
     * below 68 and 69, because HELP_SIGNATURE sits at 67 between them.
     */
    public final int HELP_MODES = 61;
    public final int HELP_HOWTO = 62;
    public final int HELP_CONTROLS = 63;
    public final int ABOUT_HEADING = 64;
    public final int ABOUT_BODY = 65;
    public final int HELP_GMODES_TXT = 66;
    public final int HELP_SIGNATURE = 67;
    public final int HELP_HOWTO_TXT = 68;
    public final int HELP_CONTROLS_TXT = 69;
    public final int TOUCH_SUPPORT_DISABLE = 70;
    public final int EXIT_CONFIRM = 71;
    public final int EXIT_CONFIRM_GAME_SAVE = 72;
    public final int EXIT_CONFIRM_GAME_NOT_SAVE = 73;
    public final int WRITING_OVER_SAVE = 74;
    public final int RESET_CONFIRM = 75;
    public final int SOUND_CONFIRM = 76;
    public final int UNUSED = 77;
    public final int WELCOME_TEXT = 78;
    public final int SONY_EMULATOR = 79;
    public final int WELCOME_TEXT_NO_NUM = 80;
    public final int LOADING = 81;
    public final int APP_NAME = 82;
    public final int TOTAL_CASH = 83;
    public final int VS_PLAYED = 84;
    public final int BEST_VS = 85;
    public final int BEST_SOLO = 86;
    public final int CORRECT_RESPONSE = 87;
    public final int CORRECT_DDS = 88;
    public final int CORRECT_FINALS = 89;
    public final int TOTAL_PRIZE = 90;
    public final int TOTAL_PLAYER2 = 91;
    public final int TOTAL_PLAYER3 = 92;
    /**
     * The numbered round keys are consecutive, so AFTER_ROUND_1 + 1 gives AFTER_ROUND_2 at 94.
     */
    public final int AFTER_ROUND_1 = 93;
    public final int AFTER_ROUND_2 = 94;
    public final int FINAL_JEOPARDY_SCORE = 95;
    public final int SKIP = 96;
    public final int PASS = 97;
    public final int RESPOND = 98;
    /**
     * ROUND_WELCOME_1 to _3 hold 99 to 101, and ROUND_WELCOME_CATEGORY_OF_DAY follows at 102.
     * ROUND_WELCOME_1 + 3 therefore lands on that key, not on a fourth numbered welcome.
     */
    public final int ROUND_WELCOME_1 = 99;
    public final int ROUND_WELCOME_2 = 100;
    public final int ROUND_WELCOME_3 = 101;
    public final int ROUND_WELCOME_CATEGORY_OF_DAY = 102;
    public final int YOU = 103;
    public final int PLAYER_SPACE = 104;
    public final int TIME_UP_1 = 105;
    public final int TIME_UP_2 = 106;
    public final int NO_DD_ANSWER = 107;
    public final int CORRECT_ANSWER_WAS = 108;
    public final int INCORRECT = 109;
    public final int CORRECT = 110;
    public final int WON = 111;
    public final int LOST = 112;
    public final int FOR = 113;
    public final int NO_ANSWER = 114;
    public final int FINAL_CATEGORY = 115;
    public final int ENTER_WAGER = 116;
    public final int WAGER = 117;
    public final int MAXIMUM_BET = 118;
    public final int TRUE_DD = 119;
    /**
     * PLACE_n equals 119 + n for n from 1 to 3, for example 122 for PLACE_3. The key one above
     * PLACE_3 is WAGERED, not another place.
     */
    public final int PLACE_1 = 120;
    public final int PLACE_2 = 121;
    public final int PLACE_3 = 122;
    public final int WAGERED = 123;
    public final int WAGERS = 124;
    public final int END_UP_WITH = 125;
    public final int YOU_FINISHED_WITH = 126;
    public final int YOU_GOT = 127;
    public final int DIDNT_QUALIFY = 128;
    public final int DAILY_DOUBLE = 129;
    public final int GAME_OVER = 130;
    public final int WELCOME_TO = 131;
    public final int CATEGORY_IS = 132;
    public final int JEOPARDY_CATEGORIES_ARE = 133;
    public final int DOUBLE_JEOPARDY_CATEGORIES_ARE = 134;
    public final int FINAL_JEOPARDY_CATEGORIES_ARE = 135;
    public final int DID_NOT_ANSWER = 136;
    public final int SIGNATURE = 137;
    public final int AUDIO_PROMPT = 138;
    public final int SOUND_ON = 139;
    public final int SOUND_OFF = 140;
    /**
     * The seventeen AVATAR_EDIT_ keys run unbroken from 141 to 157.
     */
    public final int AVATAR_EDIT_TITLE = 141;
    public final int AVATAR_EDIT_GENDER = 142;
    public final int AVATAR_EDIT_BEARD = 143;
    public final int AVATAR_EDIT_BEARD_COLOR = 144;
    public final int AVATAR_EDIT_SKIN_COLOR = 145;
    public final int AVATAR_EDIT_HAIR_STYLE = 146;
    public final int AVATAR_EDIT_HAIR_COLOR = 147;
    public final int AVATAR_EDIT_CLOTHING = 148;
    public final int AVATAR_EDIT_CLOTHING_COLOR = 149;
    public final int AVATAR_EDIT_CLOTHING_TOP = 150;
    public final int AVATAR_EDIT_CLOTHING_TOP_COLOR = 151;
    public final int AVATAR_EDIT_CLOTHING_BOTTOM = 152;
    public final int AVATAR_EDIT_CLOTHING_BOTTOM_COLOR = 153;
    public final int AVATAR_EDIT_GLASSES = 154;
    public final int AVATAR_EDIT_HAT = 155;
    public final int AVATAR_EDIT_HAT_COLOR = 156;
    public final int AVATAR_EDIT_RANDOM = 157;
    public final int RANDOMIZE = 158;
    /**
     * MALE and FEMALE are adjacent, with FEMALE one above MALE.
     */
    public final int MALE = 159;
    public final int FEMALE = 160;
    public final int GET_MORE_GAMES = 161;
    public final int GMG_CONFIRM = 162;
    public final int EXIT_TO_MAIN_MENU = 163;
    public final int EXIT_TO_MAIN_MENU_COTD = 164;
    public final int SIGNATURE_INSTRUCTIONS = 165;
    public final int ENTER_YOUR_NAME = 166;
    public final int EDIT_SIGNATURE_PROMPT = 167;
    /**
     * NONE at 168 sits directly below the five hat keys at 169 to 173, so NONE + k for k from 1 to
     * 5 lands on them by value.
     */
    public final int NONE = 168;
    public final int BASEBALL_CAP = 169;
    /**
     * TUQUE is declared before BOWLER_HAT but holds the higher value. By value the run is
     * BASEBALL_CAP 169, BOWLER_HAT 170, TUQUE 171, TOP_HAT 172, CARTWHEEL_HAT 173, so stepping
     * through these keys by number meets them in that order, not in source order.
     */
    public final int TUQUE = 171;
    public final int BOWLER_HAT = 170;
    public final int TOP_HAT = 172;
    public final int CARTWHEEL_HAT = 173;
    public final int CLEAN_SHAVEN = 174;
    public final int CIRCLE_BEARD = 175;
    public final int FULL_BEARD = 176;
    public final int ENGLISH_MOUSTACHE = 177;
    public final int HANDLEBAR_MOUSTACHE = 178;
    /**
     * TROPHY_NAME_n equals TROPHY_LIST + n, that is 179 + n, for n from 1 to 12; for example,
     * TROPHY_NAME_12 is 191.
     */
    public final int TROPHY_LIST = 179;
    public final int TROPHY_NAME_1 = 180;
    public final int TROPHY_NAME_2 = 181;
    public final int TROPHY_NAME_3 = 182;
    public final int TROPHY_NAME_4 = 183;
    public final int TROPHY_NAME_5 = 184;
    public final int TROPHY_NAME_6 = 185;
    public final int TROPHY_NAME_7 = 186;
    public final int TROPHY_NAME_8 = 187;
    public final int TROPHY_NAME_9 = 188;
    public final int TROPHY_NAME_10 = 189;
    public final int TROPHY_NAME_11 = 190;
    public final int TROPHY_NAME_12 = 191;
    /**
     * The twelve ACH_ keys fill 192 to 203, each 12 above the TROPHY_NAME_ key at the same
     * position; for example, TROPHY_NAME_1 180 + 12 gives ACH_FINAL_WON 192.
     */
    public final int ACH_FINAL_WON = 192;
    public final int ACH_ALL_CLUE_IN_CATEGORY = 193;
    public final int ACH_MOST_CASH_AFTER_FIRST_ROUND = 194;
    public final int ACH_MOST_CASH_AFTER_SECOND_ROUND = 195;
    public final int ACH_EASY_DIFFICULTY_WON = 196;
    public final int ACH_MEDIUM_DIFFICULTY_WON = 197;
    public final int ACH_HARD_DIFFICULTY_WON = 198;
    public final int ACH_TRUE_DAILY_DOUBLE_WON = 199;
    public final int ACH_ALL_MONEY_IN_FINAL_WON = 200;
    public final int ACH_X_MONEY_CONSECUTIVE_SHOWS_WON = 201;
    public final int ACH_MILLIONAIRE = 202;
    public final int ACH_ENCYCLOPEDIA = 203;
    /**
     * For the first nine entries, each DSC_ key is 12 above the ACH_ key with the same suffix; for
     * example, ACH_FINAL_WON 192 + 12 gives DSC_FINAL_WON 204.
     */
    public final int DSC_FINAL_WON = 204;
    public final int DSC_ALL_CLUE_IN_CATEGORY = 205;
    public final int DSC_MOST_CASH_AFTER_FIRST_ROUND = 206;
    public final int DSC_MOST_CASH_AFTER_SECOND_ROUND = 207;
    public final int DSC_EASY_DIFFICULTY_WON = 208;
    public final int DSC_MEDIUM_DIFFICULTY_WON = 209;
    public final int DSC_HARD_DIFFICULTY_WON = 210;
    public final int DSC_TRUE_DAILY_DOUBLE_WON = 211;
    public final int DSC_ALL_MONEY_IN_FINAL_WON = 212;
    /**
     * This key has no ACH_ key with the same suffix, so from here the pairing shifts to 13:
     * ACH_X_MONEY_CONSECUTIVE_SHOWS_WON 201 matches DSC_X_MONEY_CONSECUTIVE_SHOWS_WON 214, and
     * ACH_ENCYCLOPEDIA 203 matches DSC_ENCYCLOPEDIA 216. Arithmetic built on a fixed ACH-to-DSC
     * offset has to account for this break.
     */
    public final int DSC_5_CONSECUTIVE_SHOWS_WON = 213;
    public final int DSC_X_MONEY_CONSECUTIVE_SHOWS_WON = 214;
    public final int DSC_MILLIONAIRE = 215;
    public final int DSC_ENCYCLOPEDIA = 216;
    public final int LEADERBOARD_ERROR_MSG = 217;
    public final int LEADERBOARD_EMPTY_MSG = 218;
    public final int DOWNLOADING = 219;
    public final int PERSONAL = 220;
    public final int GLOBAL = 221;
    public final int CONNECTION_ERROR_CONTENT_PACK = 222;
    public final int USING_DEFAULT_PACK = 223;
    public final int WELCOME_COTD = 224;
    public final int RUN_OUT_OF_PUZZLE_CONFIRM = 225;
    public final int CATEGORY_OF_THE_DAY_CONFIRM = 226;
    public final int SUBMITTING_SCORE = 227;
    public final int SUCCESS = 228;
    public final int FAILURE = 229;
    public final int RETRY = 230;
    public final int PROMPT_SUBMIT_SCORE = 231;
    public final int DAILY_NOT_READY = 232;
    /**
     * Each _POST key is one above its _PRE key: 233 and 234 for picking, 235 and 236 for seeing.
     */
    public final int PASS_N_PLAY_PICK_A_QUESTION_PRE = 233;
    public final int PASS_N_PLAY_PICK_A_QUESTION_POST = 234;
    public final int PASS_N_PLAY_SEE_QUESTION_PRE = 235;
    public final int PASS_N_PLAY_SEE_QUESTION_POST = 236;
    public final int STATISTICS = 237;
    public final int PRIVACY_POLICY = 238;
    public final int SHOP = 239;
    public final int PRIVACY_POLICY_TEXT = 240;
    public final int AVATAR_PACK = 241;
    public final int PUZZLE_PACK = 242;
    /**
     * The LB_ difficulty keys keep the EASY, MEDIUM, HARD order at 215 above those keys. LB_SOLO
     * through LB_CHAMPION continue the run up to 249.
     */
    public final int LB_EASY = 243;
    public final int LB_MEDIUM = 244;
    public final int LB_HARD = 245;
    public final int LB_SOLO = 246;
    public final int LB_MULTI = 247;
    public final int LB_WINNINGS = 248;
    public final int LB_CHAMPION = 249;
    public final int LOCAL = 250;
    public final int FRIENDS = 251;
    public final int HIGHSCORES = 252;
    public final int GLOBAL_LB_NOT_CONNECTED = 253;
    public final int FRIENDS_NOT_CONNECTED = 254;
    public final int CREATE_NEW_AVATAR_PROMPT = 255;
    public final int MB_PICK_QUESTION = 256;
    public final int MB_PICK_QUESTION_PLAYER = 257;
    public final int MB_WAIT_FOR_COMPETITORS = 258;
    public final int MB_DOUBLE_TAP_HINT = 259;
    public final int MB_DAILY_DOUBLE_HINT = 260;
    public final int POST_ACHIEVEMENT_PROMPT = 261;
    public final int POST_ACHIEVEMENT_LIST = 262;
    public final int POST_ACHIEVEMENT_MESSAGE = 263;
    public final int POST_ACHIEVEMENT_HEADER = 264;
    public final int FB_CONNECTION_FAILED = 265;
    public final int FB_DIALOG_ERROR = 266;
    /**
     * The four trophy wording keys are consecutive from 267 to 270, with the singular pair first
     * and the plural pair second.
     */
    public final int TROPHY_UPPER = 267;
    public final int TROPHY_LOWER = 268;
    public final int TROPHIES_UPPER = 269;
    public final int TROPHIES_LOWER = 270;
    public final int FB_CONNECTING = 271;
    /**
     * Every key from 272 through 339 carries the NET_ prefix, but other NET_ keys appear later at
     * 367, 412 to 414, 416, 417, 424, 425 and 435, so the prefix alone does not mark a single
     * range.
     */
    public final int NET_UNABLE_TO_CONNECT = 272;
    public final int NET_INVALID_APP_ID = 273;
    public final int NET_OUTDATED_VERSION = 274;
    public final int NET_VALIDATING_ERROR = 275;
    public final int NET_AUTH_FAILED = 276;
    public final int NET_SERVER_ERROR = 277;
    public final int NET_REGISTER_OK = 278;
    public final int NET_INVALID_USERNAME = 279;
    public final int NET_INVALID_PASSWORD = 280;
    public final int NET_INVALID_EMAIL = 281;
    public final int NET_PUBLIC_GAME = 282;
    public final int NET_PRIVATE_GAME = 283;
    public final int NET_GAME_TYPE = 284;
    public final int NET_GAME_MODE = 285;
    public final int NET_CREATING_GAME = 286;
    public final int NET_INVALID_GAME_NAME = 287;
    public final int NET_INVALID_GAME_TYPE = 288;
    public final int NET_JOINING_GAME = 289;
    public final int NET_JOIN_INVALID_GAME = 290;
    public final int NET_JOIN_FULL = 291;
    public final int NET_SLOT_OPEN = 292;
    public final int NET_SLOT_CLOSED = 293;
    public final int NET_SLOT_AI = 294;
    public final int NET_NOT_IN_LOBBY = 295;
    public final int NET_GAME_IS_STARTING = 296;
    public final int NET_WAITING_FOR_HOST = 297;
    public final int NET_WAITING_FOR_PLAYERS = 298;
    public final int NET_SERVER_ANNOUNCEMENT = 299;
    public final int NET_DISCONNECT = 300;
    public final int NET_ALL_PLAYERS_LEFT = 301;
    public final int NET_HOST_LEFT = 302;
    public final int NET_HOST_LEFT_LOBBY = 303;
    public final int NET_LEAVING_GAME = 304;
    public final int NET_FRIEND_EXISTS = 305;
    public final int NET_INVALID_FRIEND = 306;

    /**
     * This key continues straight on from NET_INVALID_FRIEND 306; the blank line above it leaves
     * no gap in the numbering.
     */
    public final int NET_INVITING_FRIEND = 307;
    public final int NET_INVITE_ONLINE_SENT = 308;
    public final int NET_INVITE_OFFLINE_SENT = 309;
    public final int NET_INVITE_OFFLINE_FAILED = 310;
    public final int NET_INVITE_OFFLINE_FAILED_APN = 311;
    /**
     * Multi-part keys in this block are numbered in order and sit next to each other: TIME_OUT_1
     * and _2 at 312 and 313, INVITE_FROM_1 to _3 at 318 to 320, and INVITE_REJECTED_1 and _2 at
     * 321 and 322.
     */
    public final int NET_INVITE_TIME_OUT_1 = 312;
    public final int NET_INVITE_TIME_OUT_2 = 313;
    public final int NET_INVITE_PENDING = 314;
    public final int NET_INVITE_IMPOSSIBLE = 315;
    public final int NET_INVITE_PLAYER_INGAME = 316;
    public final int NET_INVITE_LOBBY_FULL = 317;
    public final int NET_INVITE_FROM_1 = 318;
    public final int NET_INVITE_FROM_2 = 319;
    public final int NET_INVITE_FROM_3 = 320;
    public final int NET_INVITE_REJECTED_1 = 321;
    public final int NET_INVITE_REJECTED_2 = 322;
    public final int NET_INVITE_OFFLINE = 323;
    public final int NET_GAME_INVITE = 324;
    public final int NET_CHECKING_SCORES = 325;
    public final int NET_SCORES_UPDATE_CONFIRM = 326;
    public final int NET_NO_FRIENDS = 327;
    public final int NET_UPDATING_FRIEND_LIST = 328;
    public final int NET_SEARCHING = 329;
    /**
     * The two parts of the remove-friend confirmation are adjacent at 330 and 331, followed by
     * NET_REMOVING_FRIEND at 332.
     */
    public final int NET_REMOVE_FRIEND_CONFIRM_1 = 330;
    public final int NET_REMOVE_FRIEND_CONFIRM_2 = 331;
    public final int NET_REMOVING_FRIEND = 332;
    public final int NET_LOGOUT_CONFIRM = 333;
    public final int NET_PROFANITY_VIOLATION = 334;
    public final int NET_START_MATCHMAKING = 335;
    public final int NET_MATCHMAKING = 336;
    public final int NET_STOP_MATCHMAKING = 337;
    public final int NET_RESETTING_PASSWORD = 338;
    public final int NET_RESET_PASSWORD_OK = 339;
    public final int INVITE_ACCEPT = 340;
    public final int INVITE_REJECT = 341;
    public final int CONNECTING = 342;
    public final int MESSAGE_LOGGING_IN = 343;
    public final int MESSAGE_REGISTERING = 344;
    public final int MESSAGE_GETTING_PASSWORD = 345;
    public final int MESSAGE_UPDATING_PROFILE = 346;
    public final int MESSAGE_ADDING_FRIEND = 347;
    public final int MESSAGE_DELETING_FRIEND = 348;
    public final int MESSAGE_GETTING_GAME_INFO = 349;
    public final int MESSAGE_LIST_GAME_WAIT = 350;
    /**
     * These LB_ keys at 351 to 356 are separate from the LB_ block at 243 to 249, so the prefix
     * does not mark one range.
     */
    public final int LB_NOT_CONNECTED = 351;
    public final int LB_DOWNLOAD = 352;
    public final int LB_ERROR = 353;
    public final int LB_UPLOADING = 354;
    public final int LB_MY_POSITION = 355;
    public final int LB_TOP10 = 356;
    public final int MESSAGE = 357;
    /**
     * The MP_ keys at 358 to 365 are followed by MULTIPLAYER at 366 and NET_PASS_DONT_MATCH at
     * 367, and then resume at 368 through 382. A loop from MP_USERNAME to MP_READY therefore also
     * passes those two keys.
     */
    public final int MP_USERNAME = 358;
    public final int MP_PASSWORD = 359;
    public final int MP_LOG_IN = 360;
    public final int MP_REGISTER = 361;
    public final int MP_REMEMBER_PASS = 362;
    public final int MP_LOG_ME_AT_START = 363;
    public final int MP_EMAIL = 364;
    public final int MP_CONFIRM_PASS = 365;
    public final int MULTIPLAYER = 366;
    public final int NET_PASS_DONT_MATCH = 367;
    public final int MP_CREATE = 368;
    public final int MP_GAME_NAME = 369;
    public final int MP_GAME_TYPE = 370;
    public final int MP_PUBLIC = 371;
    public final int MP_PRIVATE = 372;
    public final int MP_NETWORK = 373;
    public final int MP_LOCAL = 374;
    public final int MP_JOIN = 375;
    public final int MP_JOIN_RANDOM = 376;
    public final int MP_JOIN_GAME = 377;
    public final int MP_CREATE_GAME = 378;
    public final int MP_ADD = 379;
    public final int MP_LOG_OUT = 380;
    public final int MP_REFRESH = 381;
    public final int MP_READY = 382;
    /**
     * AVATAR_PACK_n_NAME equals 382 + n for n from 1 to 5, for example 387 for pack 5. An n of 6
     * would give TRANSACTION_FAILED at 388 rather than another pack name.
     */
    public final int AVATAR_PACK_1_NAME = 383;
    public final int AVATAR_PACK_2_NAME = 384;
    public final int AVATAR_PACK_3_NAME = 385;
    public final int AVATAR_PACK_4_NAME = 386;
    public final int AVATAR_PACK_5_NAME = 387;
    public final int TRANSACTION_FAILED = 388;

    /**
     * This key continues directly from TRANSACTION_FAILED 388; the blank line above it marks no
     * gap.
     */
    public final int MSG_PICKS_QUESTION = 389;
    public final int MSG_WAITING_WAGER = 390;
    public final int MSG_WAITING_HOST = 391;
    public final int MSG_WAITING_ALL = 392;
    public final int MSG_ANSWERS_QUESTION = 393;
    public final int MSG_SIGNATURE_TIP = 394;
    public final int LB_LOCAL_MESSAGE = 395;
    public final int LB_ENTER_NAME = 396;
    public final int SAVE = 397;
    public final int MAIL_NOT_SUPPORTED = 398;
    /**
     * The eight MAIL_ keys are consecutive from 398 to 405.
     */
    public final int MAIL_SENT = 399;
    public final int MAIL_FAILED = 400;
    public final int MAIL_CANCELED = 401;
    public final int MAIL_POPUP_HEADER = 402;
    public final int MAIL_PROCESSING = 403;
    public final int MAIL_SUBJECT = 404;
    public final int MAIL_MESSAGE = 405;
    public final int MULTI_WITH_IPAD = 406;
    public final int ADD_FRIEND = 407;
    public final int LOBBY = 408;
    public final int MAX_BID = 409;
    public final int TV_SHOW = 410;
    public final int MP_MY_FRIENDS = 411;
    public final int NET_SENDING_MESSAGE = 412;
    public final int NET_INVALID_TOKEN = 413;
    public final int NET_INVALID_NAME = 414;
    public final int EMAIL = 415;
    public final int NET_NO_GAMES = 416;
    public final int NET_NO_GAMES_VS = 417;
    public final int NO_PUZZLES_LEFT = 418;
    public final int CONTAINS = 419;
    public final int PUZZLE_PREVIEW_MSG = 420;
    /**
     * The three PUZZLE_ round keys are adjacent at 421 to 423, in the same order as the round
     * category keys at 133 to 135.
     */
    public final int PUZZLE_JEOPARDY = 421;
    public final int PUZZLE_DOUBLE = 422;
    public final int PUZZLE_FINAL = 423;
    public final int NET_GLOBAL_MULTIPLAYER = 424;
    public final int NET_LOCAL_MULTIPLAYER = 425;
    public final int FRIEND_NOTIFY_ON = 426;
    public final int FRIEND_NOTIFY_OFF = 427;
    public final int OBTAINED = 428;
    public final int AVATAR_PACK_BUY_ITEM_PROMPT_1 = 429;
    public final int AVATAR_PACK_BUY_ITEM_PROMPT_2 = 430;
    public final int RECOVER_PASSWORD = 431;
    public final int SCHEDULER = 432;
    public final int NET_LEADERBOARD_SCORE_NOT_FOUND = 433;
    public final int NOT_AVAILABLE = 434;
    public final int NET_HOST_KICKED_FROM_LOBBY = 435;

    /**
     * Must stay one above the largest key. Adding an entry at 436 means raising this to 437, and
     * any key equal to or above this value falls outside an array of this length and would throw
     * ArrayIndexOutOfBoundsException when used as an index.
     */
    public final int TEXTS_COUNT = 436;
}
