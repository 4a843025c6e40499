/*
 * Holds the int constants for one set of animations: an ID for each animation, its frame count and
 * its duration, plus a table of frame indices under FRAME_UNNAMED names. The three figures for one
 * animation are tied only by a shared name suffix, so CLAP goes with FRAME_COUNT_CLAP and
 * DURATION_CLAP, and renaming one of them breaks that match. The interface has no methods, and
 * every member is a compile-time constant that Java inlines into the classes that use it, so those
 * classes must be recompiled to see a changed value.
 */
package generated;

public interface Anims_BR_AnimAnimationDataMale {

    /**
     * Animation IDs in this file take each value 0 through 39 exactly once, so a table indexed by
     * ID needs 40 slots, and a new animation that must not clash would take 40. Declaration order
     * is alphabetical by name, not by value: CLAP is 32 but is listed before DEFAULT, which is 0.
     */
    public static final int	CLAP							= 32;
    public static final int	CLAP_ALTERNATE					= 33;
    /**
     * DEFAULT holds 0, the lowest animation ID, apart from the idle set that starts at 1.
     */
    public static final int	DEFAULT							= 0;
    public static final int	SHAME_1							= 34;
    public static final int	SHAME_2							= 35;
    public static final int	SHAME_3							= 36;
    /**
     * SPIN at 31 starts the run of non-idle animations, which goes through VIGOR_3 at 39 with no
     * gap.
     */
    public static final int	SPIN							= 31;
    public static final int	VIGOR							= 37;
    public static final int	VIGOR_2							= 38;
    public static final int	VIGOR_3							= 39;
    /**
     * Frame counts pair with the IDs above by suffix. The ten counts in this block add up to 145:
     * 6 + 6 + 1 + 17 + 13 + 21 + 16 + 23 + 15 + 27.
     */
    public static final int	FRAME_COUNT_CLAP				= 6;
    public static final int	FRAME_COUNT_CLAP_ALTERNATE		= 6;
    public static final int	FRAME_COUNT_DEFAULT				= 1;
    public static final int	FRAME_COUNT_SHAME_1				= 17;
    public static final int	FRAME_COUNT_SHAME_2				= 13;
    public static final int	FRAME_COUNT_SHAME_3				= 21;
    public static final int	FRAME_COUNT_SPIN				= 16;
    public static final int	FRAME_COUNT_VIGOR				= 23;
    public static final int	FRAME_COUNT_VIGOR_2				= 15;
    public static final int	FRAME_COUNT_VIGOR_3				= 27;
    /**
     * Durations also pair by suffix. Dividing by the frame count gives the average time per frame,
     * and it differs between animations: CLAP 266 / 6 ≈ 44.3, CLAP_ALTERNATE 250 / 6 ≈ 41.7,
     * VIGOR_3 2525 / 27 ≈ 93.5.
     */
    public static final int	DURATION_CLAP					= 266;
    public static final int	DURATION_CLAP_ALTERNATE			= 250;
    /**
     * DEFAULT has one frame and lasts 600; every *_DEFAULT animation in this file has that same
     * pair.
     */
    public static final int	DURATION_DEFAULT				= 600;
    public static final int	DURATION_SHAME_1				= 1620;
    public static final int	DURATION_SHAME_2				= 986;
    public static final int	DURATION_SHAME_3				= 1700;
    public static final int	DURATION_SPIN					= 1519;
    public static final int	DURATION_VIGOR					= 1620;
    public static final int	DURATION_VIGOR_2				= 1350;
    public static final int	DURATION_VIGOR_3				= 2525;
    /**
     * IDs 1 through 30 form the idle set. Their names split into six pose groups, CENTER,
     * CENTER_LEAN, LEFT, RIGHT, RIGHT_LEAN and HAND, and each X_TO_Y constant has a partner
     * Y_TO_X: center and center lean (5, 26), center and left (7, 16), center and right (6, 11),
     * right and right lean (10, 21), left and hand (17, 30). No constant names a direct move
     * between LEFT and RIGHT or between HAND and CENTER.
     */
    public static final int	IDLE_CENTER_BLINK				= 3;
    public static final int	IDLE_CENTER_BREATH				= 4;
    /**
     * IDLE_CENTER_DEFAULT at 1 and plain DEFAULT at 0 are separate IDs, each with 1 frame and 600.
     */
    public static final int	IDLE_CENTER_DEFAULT				= 1;
    public static final int	IDLE_CENTER_FACE				= 2;
    public static final int	IDLE_CENTER_LEAN_BREATH			= 24;
    public static final int	IDLE_CENTER_LEAN_DEFAULT		= 22;
    public static final int	IDLE_CENTER_LEAN_FACE			= 23;
    public static final int	IDLE_CENTER_LEAN_HEAD			= 25;
    public static final int	IDLE_CENTER_LEAN_TO_IDLE_CENTER	= 26;
    public static final int	IDLE_CENTER_TO_IDLE_CENTER_LEAN	= 5;
    /**
     * The move to the left is 7 and the move to the right is 6, the reverse of their listing
     * order; both have 3 frames and last 1400.
     */
    public static final int	IDLE_CENTER_TO_IDLE_LEFT		= 7;
    public static final int	IDLE_CENTER_TO_IDLE_RIGHT		= 6;
    public static final int	IDLE_HAND_BLINK					= 28;
    public static final int	IDLE_HAND_DEFAULT				= 27;
    public static final int	IDLE_HAND_HEAD					= 29;
    /**
     * HAND_TO_IDLE_LEFT (30) is the partner of IDLE_LEFT_TO_IDLE_HAND (17); the hand IDs 27 to 30
     * sit just below SPIN at 31.
     */
    public static final int	IDLE_HAND_TO_IDLE_LEFT			= 30;
    public static final int	IDLE_LEFT_BLINK					= 13;
    public static final int	IDLE_LEFT_BREATH				= 14;
    public static final int	IDLE_LEFT_DEFAULT				= 12;
    public static final int	IDLE_LEFT_HEAD					= 15;
    public static final int	IDLE_LEFT_TO_IDLE_CENTER		= 16;
    public static final int	IDLE_LEFT_TO_IDLE_HAND			= 17;
    public static final int	IDLE_RIGHT_BLINK				= 9;
    public static final int	IDLE_RIGHT_DEFAULT				= 8;
    public static final int	IDLE_RIGHT_LEAN_BLINK			= 20;
    public static final int	IDLE_RIGHT_LEAN_DEFAULT			= 18;
    public static final int	IDLE_RIGHT_LEAN_FACE			= 19;
    public static final int	IDLE_RIGHT_LEAN_TO_IDLE_RIGHT	= 21;
    public static final int	IDLE_RIGHT_TO_IDLE_CENTER		= 11;
    public static final int	IDLE_RIGHT_TO_IDLE_RIGHT_LEAN	= 10;
    /**
     * Idle frame counts add up to 84 over the 30 idle IDs. Every BLINK, BREATH and HEAD idle here
     * has 3 frames, and every FACE idle has 5.
     */
    public static final int	FRAME_COUNT_IDLE_CENTER_BLINK							= 3;
    public static final int	FRAME_COUNT_IDLE_CENTER_BREATH							= 3;
    public static final int	FRAME_COUNT_IDLE_CENTER_DEFAULT							= 1;
    public static final int	FRAME_COUNT_IDLE_CENTER_FACE							= 5;
    public static final int	FRAME_COUNT_IDLE_CENTER_LEAN_BREATH						= 3;
    public static final int	FRAME_COUNT_IDLE_CENTER_LEAN_DEFAULT					= 1;
    public static final int	FRAME_COUNT_IDLE_CENTER_LEAN_FACE						= 5;
    public static final int	FRAME_COUNT_IDLE_CENTER_LEAN_HEAD						= 3;
    /**
     * Both moves between center and center lean take 4 frames. The other pose-to-pose moves take
     * 3, except the two hand moves, which take 2.
     */
    public static final int	FRAME_COUNT_IDLE_CENTER_LEAN_TO_IDLE_CENTER				= 4;
    public static final int	FRAME_COUNT_IDLE_CENTER_TO_IDLE_CENTER_LEAN				= 4;
    public static final int	FRAME_COUNT_IDLE_CENTER_TO_IDLE_LEFT					= 3;
    public static final int	FRAME_COUNT_IDLE_CENTER_TO_IDLE_RIGHT					= 3;
    public static final int	FRAME_COUNT_IDLE_HAND_BLINK								= 3;
    public static final int	FRAME_COUNT_IDLE_HAND_DEFAULT							= 1;
    public static final int	FRAME_COUNT_IDLE_HAND_HEAD								= 3;
    public static final int	FRAME_COUNT_IDLE_HAND_TO_IDLE_LEFT						= 2;
    public static final int	FRAME_COUNT_IDLE_LEFT_BLINK								= 3;
    public static final int	FRAME_COUNT_IDLE_LEFT_BREATH							= 3;
    public static final int	FRAME_COUNT_IDLE_LEFT_DEFAULT							= 1;
    public static final int	FRAME_COUNT_IDLE_LEFT_HEAD								= 3;
    public static final int	FRAME_COUNT_IDLE_LEFT_TO_IDLE_CENTER					= 3;
    public static final int	FRAME_COUNT_IDLE_LEFT_TO_IDLE_HAND						= 2;
    public static final int	FRAME_COUNT_IDLE_RIGHT_BLINK							= 3;
    public static final int	FRAME_COUNT_IDLE_RIGHT_DEFAULT							= 1;
    public static final int	FRAME_COUNT_IDLE_RIGHT_LEAN_BLINK						= 3;
    public static final int	FRAME_COUNT_IDLE_RIGHT_LEAN_DEFAULT						= 1;
    public static final int	FRAME_COUNT_IDLE_RIGHT_LEAN_FACE						= 5;
    public static final int	FRAME_COUNT_IDLE_RIGHT_LEAN_TO_IDLE_RIGHT				= 3;
    public static final int	FRAME_COUNT_IDLE_RIGHT_TO_IDLE_CENTER					= 3;
    public static final int	FRAME_COUNT_IDLE_RIGHT_TO_IDLE_RIGHT_LEAN				= 3;
    /**
     * Every BLINK idle lasts 1700 over 3 frames, about 566.7 per frame. Every BREATH and HEAD idle
     * lasts 2200 over 3 frames, about 733.3 per frame.
     */
    public static final int	DURATION_IDLE_CENTER_BLINK								= 1700;
    public static final int	DURATION_IDLE_CENTER_BREATH								= 2200;
    public static final int	DURATION_IDLE_CENTER_DEFAULT							= 600;
    /**
     * FACE idles all have 5 frames but different lengths: 3500 here (700 per frame), 2500 for
     * CENTER_LEAN_FACE (500) and 2800 for RIGHT_LEAN_FACE (560).
     */
    public static final int	DURATION_IDLE_CENTER_FACE								= 3500;
    public static final int	DURATION_IDLE_CENTER_LEAN_BREATH						= 2200;
    public static final int	DURATION_IDLE_CENTER_LEAN_DEFAULT						= 600;
    public static final int	DURATION_IDLE_CENTER_LEAN_FACE							= 2500;
    public static final int	DURATION_IDLE_CENTER_LEAN_HEAD							= 2200;
    /**
     * The center and center-lean moves last 1600 each way, 400 per frame over 4 frames.
     */
    public static final int	DURATION_IDLE_CENTER_LEAN_TO_IDLE_CENTER				= 1600;
    public static final int	DURATION_IDLE_CENTER_TO_IDLE_CENTER_LEAN				= 1600;
    /**
     * Center to left and left to center both last 1400. Center to right also lasts 1400, but right
     * to center, further below, lasts 600 over the same 3 frames: 200 per frame against about
     * 466.7.
     */
    public static final int	DURATION_IDLE_CENTER_TO_IDLE_LEFT						= 1400;
    public static final int	DURATION_IDLE_CENTER_TO_IDLE_RIGHT						= 1400;
    public static final int	DURATION_IDLE_HAND_BLINK								= 1700;
    public static final int	DURATION_IDLE_HAND_DEFAULT								= 600;
    public static final int	DURATION_IDLE_HAND_HEAD									= 2200;
    /**
     * The hand moves differ by direction: HAND_TO_IDLE_LEFT lasts 1200 over 2 frames (600 each),
     * and IDLE_LEFT_TO_IDLE_HAND lasts 300 over 2 frames (150 each).
     */
    public static final int	DURATION_IDLE_HAND_TO_IDLE_LEFT							= 1200;
    public static final int	DURATION_IDLE_LEFT_BLINK								= 1700;
    public static final int	DURATION_IDLE_LEFT_BREATH								= 2200;
    public static final int	DURATION_IDLE_LEFT_DEFAULT								= 600;
    public static final int	DURATION_IDLE_LEFT_HEAD									= 2200;
    public static final int	DURATION_IDLE_LEFT_TO_IDLE_CENTER						= 1400;
    public static final int	DURATION_IDLE_LEFT_TO_IDLE_HAND							= 300;
    public static final int	DURATION_IDLE_RIGHT_BLINK								= 1700;
    public static final int	DURATION_IDLE_RIGHT_DEFAULT								= 600;
    public static final int	DURATION_IDLE_RIGHT_LEAN_BLINK							= 1700;
    public static final int	DURATION_IDLE_RIGHT_LEAN_DEFAULT						= 600;
    public static final int	DURATION_IDLE_RIGHT_LEAN_FACE							= 2800;
    public static final int	DURATION_IDLE_RIGHT_LEAN_TO_IDLE_RIGHT					= 1400;
    public static final int	DURATION_IDLE_RIGHT_TO_IDLE_CENTER						= 600;
    /**
     * Right to right lean lasts 1300 and the way back lasts 1400, both over 3 frames.
     */
    public static final int	DURATION_IDLE_RIGHT_TO_IDLE_RIGHT_LEAN					= 1300;
    /**
     * The 101 FRAME_UNNAMED constants take each value 0 through 100 exactly once, so a table
     * indexed by them needs 101 entries. The name suffix is not the index: _001 is 44 and _002 is
     * 0. Suffixes also skip numbers such as 017, 026 and 081 to 084, while the values have no gap.
     * The frame counts above add up to 229, more than these 101 values.
     */
    public static final int FRAME_UNNAMED_001                                         = 44;
    /**
     * This is the only frame constant with value 0.
     */
    public static final int FRAME_UNNAMED_002                                         = 0;
    public static final int FRAME_UNNAMED_003                                         = 10;
    public static final int FRAME_UNNAMED_004                                         = 5;
    public static final int FRAME_UNNAMED_005                                         = 7;
    public static final int FRAME_UNNAMED_006                                         = 11;
    public static final int FRAME_UNNAMED_007                                         = 45;
    public static final int FRAME_UNNAMED_008                                         = 48;
    public static final int FRAME_UNNAMED_009                                         = 47;
    public static final int FRAME_UNNAMED_010                                         = 43;
    public static final int FRAME_UNNAMED_011                                         = 49;
    public static final int FRAME_UNNAMED_012                                         = 51;
    public static final int FRAME_UNNAMED_013                                         = 53;
    public static final int FRAME_UNNAMED_014                                         = 54;
    public static final int FRAME_UNNAMED_015                                         = 46;
    public static final int FRAME_UNNAMED_016                                         = 62;
    public static final int FRAME_UNNAMED_018                                         = 50;
    public static final int FRAME_UNNAMED_019                                         = 52;
    public static final int FRAME_UNNAMED_020                                         = 60;
    public static final int FRAME_UNNAMED_021                                         = 56;
    public static final int FRAME_UNNAMED_022                                         = 61;
    public static final int FRAME_UNNAMED_023                                         = 63;
    public static final int FRAME_UNNAMED_024                                         = 64;
    public static final int FRAME_UNNAMED_025                                         = 59;
    public static final int FRAME_UNNAMED_027                                         = 65;
    public static final int FRAME_UNNAMED_028                                         = 69;
    public static final int FRAME_UNNAMED_029                                         = 57;
    public static final int FRAME_UNNAMED_030                                         = 58;
    public static final int FRAME_UNNAMED_031                                         = 3;
    public static final int FRAME_UNNAMED_032                                         = 4;
    public static final int FRAME_UNNAMED_033                                         = 55;
    /**
     * The suffix jumps from 033 to 036 here, but the run of values is unbroken across the whole
     * block.
     */
    public static final int FRAME_UNNAMED_036                                         = 18;
    public static final int FRAME_UNNAMED_037                                         = 22;
    public static final int FRAME_UNNAMED_038                                         = 23;
    public static final int FRAME_UNNAMED_039                                         = 24;
    public static final int FRAME_UNNAMED_040                                         = 29;
    public static final int FRAME_UNNAMED_041                                         = 30;
    public static final int FRAME_UNNAMED_042                                         = 31;
    public static final int FRAME_UNNAMED_043                                         = 32;
    public static final int FRAME_UNNAMED_044                                         = 33;
    public static final int FRAME_UNNAMED_045                                         = 34;
    public static final int FRAME_UNNAMED_046                                         = 70;
    public static final int FRAME_UNNAMED_047                                         = 68;
    public static final int FRAME_UNNAMED_048                                         = 71;
    public static final int FRAME_UNNAMED_049                                         = 72;
    public static final int FRAME_UNNAMED_050                                         = 73;
    public static final int FRAME_UNNAMED_051                                         = 74;
    public static final int FRAME_UNNAMED_052                                         = 75;
    public static final int FRAME_UNNAMED_053                                         = 78;
    public static final int FRAME_UNNAMED_054                                         = 79;
    public static final int FRAME_UNNAMED_055                                         = 80;
    public static final int FRAME_UNNAMED_056                                         = 81;
    public static final int FRAME_UNNAMED_057                                         = 2;
    public static final int FRAME_UNNAMED_058                                         = 1;
    public static final int FRAME_UNNAMED_059                                         = 9;
    public static final int FRAME_UNNAMED_060                                         = 17;
    public static final int FRAME_UNNAMED_061                                         = 16;
    public static final int FRAME_UNNAMED_062                                         = 15;
    public static final int FRAME_UNNAMED_064                                         = 12;
    public static final int FRAME_UNNAMED_065                                         = 21;
    public static final int FRAME_UNNAMED_066                                         = 20;
    public static final int FRAME_UNNAMED_067                                         = 19;
    public static final int FRAME_UNNAMED_068                                         = 27;
    public static final int FRAME_UNNAMED_069                                         = 28;
    public static final int FRAME_UNNAMED_070                                         = 26;
    public static final int FRAME_UNNAMED_071                                         = 25;
    public static final int FRAME_UNNAMED_072                                         = 14;
    public static final int FRAME_UNNAMED_073                                         = 13;
    public static final int FRAME_UNNAMED_074                                         = 8;
    public static final int FRAME_UNNAMED_075                                         = 66;
    public static final int FRAME_UNNAMED_076                                         = 6;
    public static final int FRAME_UNNAMED_077                                         = 67;
    public static final int FRAME_UNNAMED_078                                         = 76;
    public static final int FRAME_UNNAMED_079                                         = 77;
    public static final int FRAME_UNNAMED_080                                         = 82;
    /**
     * Suffixes 081 to 084 are absent; 085 to 087 take the values 35 to 37.
     */
    public static final int FRAME_UNNAMED_085                                         = 35;
    public static final int FRAME_UNNAMED_086                                         = 36;
    public static final int FRAME_UNNAMED_087                                         = 37;
    public static final int FRAME_UNNAMED_088                                         = 83;
    public static final int FRAME_UNNAMED_089                                         = 84;
    public static final int FRAME_UNNAMED_090                                         = 85;
    public static final int FRAME_UNNAMED_091                                         = 86;
    public static final int FRAME_UNNAMED_092                                         = 38;
    public static final int FRAME_UNNAMED_093                                         = 39;
    public static final int FRAME_UNNAMED_094                                         = 40;
    public static final int FRAME_UNNAMED_096                                         = 87;
    public static final int FRAME_UNNAMED_098                                         = 41;
    public static final int FRAME_UNNAMED_100                                         = 42;
    /**
     * From _101 to _113, suffix and value rise together, from 88 to 100, one per step.
     */
    public static final int FRAME_UNNAMED_101                                         = 88;
    public static final int FRAME_UNNAMED_102                                         = 89;
    public static final int FRAME_UNNAMED_103                                         = 90;
    public static final int FRAME_UNNAMED_104                                         = 91;
    public static final int FRAME_UNNAMED_105                                         = 92;
    public static final int FRAME_UNNAMED_106                                         = 93;
    public static final int FRAME_UNNAMED_107                                         = 94;
    public static final int FRAME_UNNAMED_108                                         = 95;
    public static final int FRAME_UNNAMED_109                                         = 96;
    public static final int FRAME_UNNAMED_110                                         = 97;
    public static final int FRAME_UNNAMED_111                                         = 98;
    public static final int FRAME_UNNAMED_112                                         = 99;
    /**
     * 100 is the highest frame value in the file.
     */
    public static final int FRAME_UNNAMED_113                                         = 100;
}
