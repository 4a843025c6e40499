/*
 * Holds the compile-time settings for one build of the game: device capabilities, key, pointer and
 * orientation support, device quirk flags, screen, canvas and memory sizes, media formats, carrier
 * and region switches, game options and build-tool options. Every field of an interface is
 * implicitly public, static and final, so the fields declared here without final are constants too
 * and nothing can reassign them at run time. Each initializer is a constant expression, so classes
 * that read these values get them copied in at compile time and must be recompiled after any edit.
 * Several fields are defined from others, so those source fields must stay declared above the
 * fields that use them.
 */
package generated;

/**
 * Build configuration constants for the target device and project.
 */
public interface Build {

	/**
	 * Declared without final, yet as an interface field it is still public, static and final, so
	 * setting BREW at run time does not compile. The same holds for every non-final field below,
	 * such as KEYBOARD_HEIGHT and the INCLUDE_* font switches.
	 */
	public static boolean BREW                                             = false;
	public static String BREW_VERSION                                      = "";
	public static boolean BREW_FIX_TRANSLATE_CLIP                          = false;
	/**
	 * Independent of AUDIO_MULTIPLE_CHANNELS_SUPPORTED and TEST_MULTICHANNEL_AUDIO further down;
	 * no field is derived from another, so editing one leaves the others as they are.
	 */
	public static boolean MULTICHANNEL_AUDIO                               = true;
	public static boolean JG_BREW_ENABLE_PNG_SUPPORT                       = false;
	/**
	 * True here, while the HTTP_* limits below stay at DEFAULT_INTEGER, so any code sizing HTTP
	 * work from those limits would read that shared negative value rather than a real count.
	 */
	public static boolean HTTP_SUPPORTED                                   = true;

	/**
	 * Each DEVICE_LIMITATION_* flag names one device quirk by its wording; in this block every
	 * flag is false except DEVICE_LIMITATION_CANVAS_SIZE_DYNAMIC.
	 */
	public static boolean DEVICE_LIMITATION_PLATFORM_REQUEST_BROKEN_BY_SYSTEM_PROMPT      = false;
	public static boolean DEVICE_LIMITATION_PLATFORM_REQUEST_BLOCKS_THREAD = false;
	public static boolean DEVICE_LIMITATION_MISSED_CALL_CLOSES_APPLICATION = false;
	public static boolean DEVICE_LIMITATION_CALL_END_DOES_NOT_PRODUCE_SYSTEM_EVENTS =    false;
	public static boolean DEVICE_LIMITATION_NO_SYSTEM_EVENT               = false;
	public static boolean DEVICE_LIMITATION_NO_SYSTEM_EVENT_FOR_SHORT_INTERRUPTION = false;
	public static boolean DEVICE_LIMITATION_STATIC_VARIABLES_AND_INITIALIZERS_NOT_RESET = false;
	public static boolean DEVICE_LIMITATION_KEY_MULTIPRESS_BROKEN        = false;
	public static boolean DEVICE_LIMITATION_BREW_POUND_KEY_ACTIVATES_PHONE_DEBUG_MODE = false;
	public static boolean DEVICE_LIMITATION_BREW_AUDIO_VOLUME_INDEPENDENT_FROM_OS_VOLUME = false;
	public static boolean DEVICE_LIMITATION_CANVAS_DISPLAYS_GRAPHIC_TOP_RIGHT_CORNER    = false;
	/**
	 * The only true flag in its block; it matches JG_STATIC_CANVAS_SIZE being false further down,
	 * while the CANVAS_* and SCREEN_* sizes are still fixed literals.
	 */
	public static boolean DEVICE_LIMITATION_CANVAS_SIZE_DYNAMIC           = true;
	public static boolean DEVICE_LIMITATION_BROWSER_REQUEST_FAILS_WHEN_APPLICATION_LAUNCHED_FROM_BROWSER = false;
	public static boolean DEVICE_LIMITATION_AUDIO_DOES_NOT_LOOP           = false;
	public static boolean DEVICE_LIMITATION_ENDING_APPLICATION_DOES_NOT_PRODUCE_SYSTEM_EVENT = false;
	public static boolean DEVICE_LIMITATION_KEY_NUMBERS_UNAVAILABLE_IN_ALTERNATE_SCREEN_MODE = false;

	// Defaults
	public static boolean DEFAULT_BOOLEAN                              = false;
	/**
	 * Fields such as HTTP_MAX_TRANSACTIONS, MAX_URL_SIZE, the FONT_* sizes and the AUDIO_LATENCY_*
	 * values are all initialised from this, so they share one negative value and a caller can tell
	 * them apart from set values with an equality test. Because it is negative, a test like n <=
	 * MAX_URL_SIZE is false for every n of zero or more. It must stay declared above every user,
	 * since Java rejects a simple-name forward reference in a static field initialiser.
	 */
	public static int     DEFAULT_INTEGER                              = -306783378;
	/**
	 * Source of every string field marked as unset, such as HARDWARE_CPU, ENDIAN, PLATFORM and
	 * JAVA_PLATFORM; editing it changes all of them at once, and like DEFAULT_INTEGER it must stay
	 * above its users.
	 */
	public static String  DEFAULT_STRING                               = "";

	/**
	 * All fifteen ALLOCATION_SOURCE_* flags, from file structure through RTSP, are false in this
	 * build.
	 */
	public static boolean ALLOCATION_SOURCE_FILE_STRUCTURE_SUPPORTED   = false;
	public static boolean ALLOCATION_SOURCE_CAMERA_BACK_IMAGE_SUPPORTED          = false;
	public static boolean ALLOCATION_SOURCE_CAMERA_BACK_AUDIO_VIDEO_SUPPORTED    = false;
	public static boolean ALLOCATION_SOURCE_CAMERA_BACK_VIDEO_SUPPORTED          = false;
	public static boolean ALLOCATION_SOURCE_CAMERA_FRONT_IMAGE_SUPPORTED         = false;
	public static boolean ALLOCATION_SOURCE_CAMERA_FRONT_AUDIO_VIDEO_SUPPORTED   = false;
	public static boolean ALLOCATION_SOURCE_CAMERA_FRONT_VIDEO_SUPPORTED         = false;
	public static boolean ALLOCATION_SOURCE_REMOVABLE_STORAGE_SUPPORTED          = false;
	public static boolean ALLOCATION_SOURCE_JAR_SUPPORTED                        = false;
	public static boolean ALLOCATION_SOURCE_HTTP_SUPPORTED                       = false;
	public static boolean ALLOCATION_SOURCE_MICROPHONE_SUPPORTED                 = false;
	public static boolean ALLOCATION_SOURCE_RADIO_SUPPORTED              = false;
	public static boolean ALLOCATION_SOURCE_RTP_SUPPORTED                = false;
	public static boolean ALLOCATION_SOURCE_RTCP_SUPPORTED               = false;
	public static boolean ALLOCATION_SOURCE_RTSP_SUPPORTED               = false;


	/**
	 * ALPHA_LEVELS of 256 gives alpha values 0 to 255, the range of one 8-bit channel; both alpha
	 * flags beside it are true.
	 */
	public static boolean ALPHA_DRAW_RGB_SUPPORTED						 = true;
	public static boolean ALPHA_GOB_SUPPORTED                   		 = true;
	public static  int ALPHA_LEVELS                             		 = 256;
	
	/**
	 * Every HARDWARE_* boolean in this group is false; only HARDWARE_VOLUME_CONTROL further down
	 * is true.
	 */
	public static boolean HARDWARE_CAMERA                              = false;
	public static boolean HARDWARE_SECONDARY_CAMERA                    = false;
	public static boolean HARDWARE_BLUETOOTH                           = false;
	public static boolean HARDWARE_GPRS                                = false;
	public static boolean HARDWARE_USB                                 = false;
	public static boolean HARDWARE_INFRARED                            = false;
	public static boolean HARDWARE_UMTS                                = false;
	public static boolean HARDWARE_MEMORY_CARD_MICRO_SD                = false;
	public static boolean HARDWARE_3D_ACCELERATION                     = false;
	public static boolean HARDWARE_802_11B                             = false;
	public static boolean HARDWARE_3G                                  = false;
	/**
	 * Takes the shared negative DEFAULT_INTEGER, so it holds no real kilobyte count;
	 * HARDWARE_CPU_MHZ and HARDWARE_WEIGHT_IN_GRAMS are set the same way.
	 */
	public static int HARDWARE_MAX_USER_STORAGE_IN_KB                  = DEFAULT_INTEGER;
	public static boolean HARDWARE_SERIAL_CABLE                        = false;

	/**
	 * These descriptive strings all take DEFAULT_STRING, so changing that one field changes all
	 * four here plus HARDWARE_DIMENSIONS_IN_MM.
	 */
	public static String  HARDWARE_CPU                                 = DEFAULT_STRING;
	public static int HARDWARE_CPU_MHZ                                 = DEFAULT_INTEGER;
	public static String  HARDWARE_CHIPSET                             = DEFAULT_STRING;
	public static String  HARDWARE_CHIPSET_VENDOR                      = DEFAULT_STRING;

	public static String HARDWARE_DIMENSIONS_IN_MM                     = DEFAULT_STRING;
	public static int HARDWARE_WEIGHT_IN_GRAMS                         = DEFAULT_INTEGER;
	/**
	 * One of four volume flags in this interface, with OS_VOLUME_CONTROL,
	 * AUDIO_VOLUME_CONTROL_SUPPORTED and AUDIO_VOLUME_CONTROL; all four are true and each is its
	 * own literal.
	 */
	public static boolean HARDWARE_VOLUME_CONTROL               	   = true;


	/**
	 * All four graphics-capability flags in this group are true.
	 */
	public static boolean HIDE_SHOW_NOTIFY_REQUIRES_FINAL_MODIFIER     = true;
	public static boolean GOB_ROTATION_AND_SCALING_SUPPORTED            = true;
	public static boolean GRAPHICS_ROTATION_SUPPORTED                   = true;
	public static boolean GRAPHICS_TRANSFORMATION_NATIVELY_SUPPORTED    = true;

	/**
	 * PNG and JPG are on, GIF and BMP off; JG_RESOURCE_TYPE_GIF still has its own code, since the
	 * resource codes do not depend on these flags.
	 */
	public static boolean IMAGE_FORMAT_GIF                             = false;
	public static boolean IMAGE_FORMAT_PNG                             = true;
	public static boolean IMAGE_FORMAT_JPG                             = true;
	public static boolean IMAGE_FORMAT_BMP                             = false;
	public static boolean IMAGE_GET_RGB_SUPPORTED                      = true;
	public static boolean IMAGE_BASED_USER_DATA                        = true;


	/**
	 * Left false; the palette-related work it names stays enabled unless this is switched on.
	 */
	public static boolean IMAGE_SKIP_PALETTE_OPTIMIZATION              = false;

	/**
	 * Both switches are false in this build.
	 */
	public static boolean DOWNLOADABLE_PACK                            = false;
	public static boolean SUPPORTS_GAME_CENTER                         = false;


	// Resource types
	public static final int JG_RESOURCE_TYPE_MIDI                      = 0;
	/**
	 * The media resource codes run without a gap from 0 to 28, one per format; a switch over them
	 * rejects duplicate case labels, so a new format needs an unused value.
	 */
	public static final int JG_RESOURCE_TYPE_WAV                       = 1;
	public static final int JG_RESOURCE_TYPE_MP3                       = 2;
	public static final int JG_RESOURCE_TYPE_AMR                       = 3;
	public static final int JG_RESOURCE_TYPE_AAC                       = 4;
	public static final int JG_RESOURCE_TYPE_AU                        = 5;
	public static final int JG_RESOURCE_TYPE_QCELP                     = 6;
	public static final int JG_RESOURCE_TYPE_OTT                       = 7;
	public static final int JG_RESOURCE_TYPE_JTS                       = 8;
	public static final int JG_RESOURCE_TYPE_IMELODY                   = 9;
	public static final int JG_RESOURCE_TYPE_SMAF                      = 10;
	public static final int JG_RESOURCE_TYPE_CMX                       = 11;
	public static final int JG_RESOURCE_TYPE_ADPCM                     = 12;
	public static final int JG_RESOURCE_TYPE_FDA                       = 13;
	public static final int JG_RESOURCE_TYPE_3GPP                      = 14;
	public static final int JG_RESOURCE_TYPE_3GPP2                     = 15;
	public static final int JG_RESOURCE_TYPE_H263                      = 16;
	public static final int JG_RESOURCE_TYPE_H264                      = 17;
	public static final int JG_RESOURCE_TYPE_MPEG                      = 18;
	public static final int JG_RESOURCE_TYPE_MPEG4                     = 19;
	public static final int JG_RESOURCE_TYPE_REALVIDEO                 = 20;
	public static final int JG_RESOURCE_TYPE_WMV                       = 21;
	public static final int JG_RESOURCE_TYPE_MOV                       = 22;
	public static final int JG_RESOURCE_TYPE_WBXML                     = 23;
	public static final int JG_RESOURCE_TYPE_GIF                       = 24;
	public static final int JG_RESOURCE_TYPE_CAF                       = 25;
	public static final int JG_RESOURCE_TYPE_OGG                       = 26;
	public static final int JG_RESOURCE_TYPE_WMA                       = 27;
	public static final int JG_RESOURCE_TYPE_M4A                       = 28;


	/**
	 * Non-media resource codes are negative, which keeps them apart from the media codes at 0 and
	 * above; they run from -1 to -11, and -10 is not assigned here.
	 */
	public static final int JG_RESOURCE_TYPE_BIN                       = -1;
	public static final int JG_RESOURCE_TYPE_GOB                       = -2;
	public static final int JG_RESOURCE_TYPE_PNG                       = -3;
	public static final int JG_RESOURCE_TYPE_JPG                       = -4;
	public static final int JG_RESOURCE_TYPE_PAL                       = -5;
	public static final int JG_RESOURCE_TYPE_UTF                       = -6;
	public static final int JG_RESOURCE_TYPE_TXT                       = -7;
	public static final int JG_RESOURCE_TYPE_MENU                      = -8;
	public static final int JG_RESOURCE_TYPE_ANIM                      = -9;
	public static final int JG_RESOURCE_TYPE_LEVEL                     = -11;

	/**
	 * 127 is the largest signed byte value, so every code in this interface, from -11 up to 127,
	 * fits in a Java byte.
	 */
	public static final int JG_RESOURCE_TYPE_UNKNOWN                   = 127;

	/**
	 * Declared final explicitly, which is the same as leaving final out in an interface; all five
	 * HTTP timing and count values take DEFAULT_INTEGER.
	 */
	public final static int HTTP_MAX_TRANSACTIONS					   = DEFAULT_INTEGER;
	public final static int HTTP_SYSTEM_PAUSE_AVERAGE_MILLIS           = DEFAULT_INTEGER;
	public final static int HTTP_ROUNDTRIP_AVERAGE_MILLIS              = DEFAULT_INTEGER;
	public final static int HTTP_ROUNDTRIP_MIN_MILLIS                  = DEFAULT_INTEGER;
	public final static int HTTP_ROUNDTRIP_MAX_MILLIS                  = DEFAULT_INTEGER;

	/**
	 * Soft keys are included and not flagged as unsupported or right-placed, so both soft-key
	 * quirk flags below stay false.
	 */
	public static final boolean INCLUDE_SOFT_KEYS                      			   = true;
	public static final boolean DEVICE_LIMITATION_SOFTKEYS_UNSUPPORTED             = false;
	public static final boolean DEVICE_LIMITATION_SOFTKEYS_ON_RIGHT               = false;
	public static final boolean DEVICE_LIMITATION_SOFTKEYS_ON_RIGHT_FOR_ALTERNATE_SCREEN_MODE = false;
	/**
	 * Separate from POINTER_INPUT_MULTITOUCH_SUPPORTED, which is true; this flag covers key
	 * presses only.
	 */
	public static final boolean SIMULTANEOUS_KEY_PRESS				   = false;
	public static final boolean DEVICE_LIMITATION_KEY_NUMBERS_REQUIRE_ALT_PRESSED              = false;
	/**
	 * Every alternate-value and character-mapping key flag here is false, apart from the
	 * character-output exception just below.
	 */
	public static final boolean KEY_ALTERNATE_VALUES_SUPPORTED		 = false;
	public static final boolean KEY_ALTERNATE_VALUES_ARE_NUMBERS       = false;
	public static final boolean KEY_CHARACTER_ASCII_MAPPING       		 = false;
	public static final boolean KEY_CHARACTER_STANDARD_MAPPING       	 = false;
	public static final boolean KEY_CHARACTER_INPUT_SUPPORTED          = false;
	public static final boolean KEY_CHARACTER_OUTPUT_SUPPORTED         = false;
	/**
	 * The only true flag in its group; it keeps character output off when number keys are primary.
	 */
	public static final boolean KEY_CHARACTER_OUTPUT_UNSUPPORTED_WHEN_NUMBERS_ARE_PRIMARY_KEYS = true;
	/**
	 * Direction keys, select and both side soft keys are supported; the middle soft key, number
	 * keys, star and pound are not.
	 */
	public static final boolean KEY_LEFT_SUPPORTED                     = true;
	public static final boolean KEY_RIGHT_SUPPORTED                    = true;
	public static final boolean KEY_UP_SUPPORTED						       = true;
	public static final boolean KEY_DOWN_SUPPORTED                     = true;
	public static final boolean KEY_SELECT_SUPPORTED                   = true;
	public static final boolean KEY_SOFTKEY_LEFT_SUPPORTED             = true;
	public static final boolean KEY_SOFTKEY_RIGHT_SUPPORTED            = true;
	public static final boolean KEY_SOFTKEY_MIDDLE_SUPPORTED							 = false;
	/**
	 * False, while CONTROL_NUMPAD further down is true; the two are independent literals and
	 * neither is derived from the other.
	 */
	public static final boolean KEY_NUMBERS_SUPPORTED                         	  = false;
	public static final boolean KEY_STAR_SUPPORTED						 = false;
	public static final boolean KEY_POUND_SUPPORTED						 = false;
	/**
	 * Hardware and media keys from here on are mostly true; push-to-talk is the one key in this
	 * run marked false.
	 */
	public static final boolean KEY_MUSIC_PLAYER_SUPPORTED						 = true;
	public static final boolean KEY_STOP_SUPPORTED									= true;
	public static final boolean KEY_VOLUME_UP_SUPPORTED							 = true;
	

	public static final boolean KEY_CLEAR_SUPPORTED						= true;
	public static final boolean KEY_VOLUME_DOWN_SUPPORTED						   = true;
	public static final boolean KEY_MUTE_SUPPORTED						 = true;
	public static final boolean KEY_SEND_SUPPORTED						 = true;
	public static final boolean KEY_PUSH_TO_TALK_SUPPORTED					  = false;
	public static final boolean KEY_SPEAKER_SUPPORTED						   = true;
	public static final boolean KEY_CAMERA_SUPPORTED             = true;
	public static final boolean KEY_BACK_SUPPORTED               = true;
	public static final boolean KEY_NETWORK_SUPPORTED           = true;
	public static final boolean KEY_MENU_SUPPORTED						 = true;
	/**
	 * All five wheel keys, up, left, right, select and down, are marked supported.
	 */
	public static final boolean KEY_WHEEL_UP_SUPPORTED							   = true;
	public static final boolean KEY_WHEEL_LEFT_SUPPORTED                    = true;
	public static final boolean KEY_WHEEL_RIGHT_SUPPORTED                    = true;

	public static final boolean KEY_WHEEL_SELECT_SUPPORTED                   = true;
	public static final boolean KEY_WHEEL_DOWN_SUPPORTED						   = true;

	/**
	 * Both shoulder keys are marked supported.
	 */
	public static final boolean KEY_SHOULDER_LEFT_SUPPORTED            = true;
	public static final boolean KEY_SHOULDER_RIGHT_SUPPORTED            = true;

	/**
	 * All four label choices are false here, so none of the select-key labels is picked.
	 */
	public static final boolean KEY_SELECT_LABEL_MENU				   = false;  // Key Label Mappings
	public static final boolean KEY_SELECT_LABEL_OK					   = false;
	public static final boolean KEY_SELECT_LABEL_SELECT					   = false;
	public static final boolean KEY_SELECT_LABEL_ENTER					   = false;



	/**
	 * Every DEVICE_LIMITATION_* flag from here through the soft-key label flicker flag is false.
	 */
	public static final boolean DEVICE_LIMITATION_AUDIO_PLAYS_WHILE_MINIMIZED          						 = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_SWITCHING_FORMATS_CAUSES_LATENCY               	 = false;
	public static final boolean DEVICE_LIMITATION_KEY_CHAR_SHIFT_STATE_INCONSISTENT                  		= false;
	public static final boolean DEVICE_LIMITATION_KEY_MASHING_TERMINATES_APPLICATION                  	 = false;
	public static final boolean DEVICE_LIMITATION_INITIAL_RELEASE_BROKEN                              	= false;
	public static final boolean DEVICE_LIMITATION_KEY_INPUT_BUFFERED            		            		= false;
	public static final boolean DEVICE_LIMITATION_KEY_INPUT_TRIGGERS_ADDITIONAL_KEYS_WHEN_THREE_OR_MORE_KEYS_PRESSED       = false;
	public static final boolean DEVICE_LIMITATION_KEY_DIRECTION_INPUT_INCONSISTENT            = false;
	public static final boolean DEVICE_LIMITATION_KEY_SUPPORTED_DOES_NOT_GUARANTEE_KEY_EXISTS   = false;
	public static final boolean DEVICE_LIMITATION_EXAMPLE_LIMITATION									= false;
	/**
	 * Each of these flags pairs two keys by name as sharing one key value; all are false here, so
	 * no pair is marked as sharing a value.
	 */
	public final static boolean DEVICE_LIMITATION_KEY_SEND_AND_KEY_SELECT_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_SELECT_HAS_SAME_VALUE_AS_WHEEL_SELECT = false;
	public final static boolean DEVICE_LIMITATION_KEY_DPAD_HAS_SAME_VALUES_AS_WHEEL_KEYS = false;
	public final static boolean DEVICE_LIMITATION_KEY_MENU_AND_KEY_SELECT_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_MENU_AND_KEY_SOFTKEY_MIDDLE_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_CLEAR_AND_KEY_BACK_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_CLEAR_AND_KEY_SOFTKEY_RIGHT_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_CLEAR_AND_KEY_CAMERA_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_MENU_AND_KEY_SOFTKEY_RIGHT_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_CLEAR_AND_KEY_END_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_SELECT_AND_KEY_SOFTKEY_LEFT_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_SELECT_AND_KEY_CAMERA_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEY_SELECT_AND_KEY_PUSH_TO_TALK_HAVE_SAME_VALUE = false;
	public final static boolean DEVICE_LIMITATION_KEYS_UP_AND_DOWN_HAVE_SAME_VALUE_AS_WHEEL_UP_AND_WHEEL_DOWN = false; 
	public final static boolean DEVICE_LIMITATION_KEYS_UP_AND_DOWN_HAVE_SAME_VALUE_AS_VOLUME_UP_AND_VOLUME_DOWN = false;
	public final static boolean DEVICE_LIMITATION_KEYS_UP_AND_DOWN_TRIGGERED_BY_KEYS_VOLUME_UP_AND_VOLUME_DOWN = false;
	public final static boolean DEVICE_LIMITATION_KEYS_UP_AND_DOWN_UNSUPPORTED = false;
	public final static boolean DEVICE_LIMITATION_KEY_NUMBERS_HAVE_NON_STANDARD_LAYOUT = false;
	public final static boolean DEVICE_LIMITATION_KEY_MASHING_CAUSES_STUCK_KEYS = false;
	public final static boolean DEVICE_LIMITATION_KEYS_LEFT_AND_RIGHT_UNSUPPORTED = false;
	public final static boolean DEVICE_LIMITATION_KEYS_SCROLLING_SLOW = false;
	public final static boolean DEVICE_LIMITATION_SOFTKEYS_TRIGGERED_WHEN_RELEASED = false;
	public final static boolean DEVICE_LIMITATION_SOFTKEY_LABELS_FLICKER_WHEN_CHANGED = false;

	//---------------------------------------------------------
	// iPhone
	public final static boolean IPHONE										= false;

	//---------------------------------------------------------
	// Jeopardy

	public final static boolean TROPHY_SCENE								= true;
	/**
	 * Both the trophy scene and the logo screen are enabled for this build.
	 */
	public final static boolean LOGO_SCREEN_ENABLED						= true;
	
	/**
	 * Follows DEFAULT_BOOLEAN, so flipping that one field also flips EMULATION and all ten VIDEO_*
	 * booleans that read it.
	 */
	public final static boolean EMULATION                              		= DEFAULT_BOOLEAN;
	/**
	 * 37 is kept even though ENABLE_PODIUM_SIGNATURE is false; the count does not depend on that
	 * switch.
	 */
	public static final int PODIUM_SIGNATURE_COUNT                     = 37;
	/**
	 * 0, alongside USE_SHOW_BOARD_ANIMATION being false.
	 */
	public static final int SHOW_BOARD_ANIMATION_RATE                  = 0;
    /**
     * Upper limit of 100; as a compile-time constant, classes that read it keep the old value
     * until they are recompiled.
     */
    public static final int MAXIMUM_NUMBER_OF_GAMES                    = 100;
	/**
	 * Three answers per question and six categories per round; anything sized from these changes
	 * size when they change, after recompiling.
	 */
	public static final int ANSWERS_PER_QUESTION                       = 3;
	public static final int CATEGORIES_PER_ROUND                       = 6;
	/**
	 * 1 is the smallest positive interval and is set alongside SAVE_DURING_PLAY being true.
	 */
	public static final int SAVE_EVERY_N_TURNS                         = 1;
	/**
	 * False, separate from ENABLE_AUDIO, which is true.
	 */
	public static final boolean ENABLE_AUDIO_PROMPT							= false;

	//---------------------------------------------------------

	public final static int MAX_PERSISTENT_STORAGE_BYTES               = DEFAULT_INTEGER;
	/**
	 * Like MAX_PERSISTENT_STORAGE_BYTES above it, left at the shared DEFAULT_INTEGER.
	 */
	public final static int MAX_UNCOMPRESSED_CLASS_SIZE				   = DEFAULT_INTEGER;
	/**
	 * ENDIAN is a String, not a numeric or boolean flag, and here holds DEFAULT_STRING.
	 */
	public static final String  ENDIAN                                 = DEFAULT_STRING;
	/**
	 * Holds DEFAULT_INTEGER, so a length check against it fails for every non-negative length, as
	 * worked out at DEFAULT_INTEGER.
	 */
	public static final int     MAX_URL_SIZE                           = DEFAULT_INTEGER;

	/**
	 * 16777216 is 2 to the 24th, the number of values 24 bits can hold, which agrees with
	 * BITS_PER_PIXEL below.
	 */
	public final static int COLORS_DISPLAYABLE                         = 16777216;
	public final static int BITS_PER_PIXEL                             = 24;
	
	/**
	 * Free text; nothing derives it from the PLATFORM_TYPE_* booleans or from them.
	 */
	public final static String RUNTIME_ENVIRONMENT_NAME                = "Cocoa Touch";
	
	/**
	 * All four platform descriptors take the DEFAULT_* values.
	 */
	public static final String PLATFORM								   = DEFAULT_STRING;
	public static final int PLATFORM_FEATURE_PACK                      = DEFAULT_INTEGER;
	public static final int PLATFORM_EDITION                           = DEFAULT_INTEGER;
	public static final String PLATFORM_NAME                           = DEFAULT_STRING;
	
	/**
	 * Separate from JG_DEBUG_FPS_DISPLAYED further down; both are false.
	 */
	public final static boolean DEBUG_FPS                              = false;

	//---------------------------------------------------------
	// Avatars

	public final static int AVATAR_NUM_OF_PACKS						  = 0;

	/**
	 * Avatar part counts: 3 skin colors, 5 bodies, 3 faces, 12 hairs, 7 hair colors, 6 hats, 9
	 * glasses, 5 beards and 7 top colors.
	 */
	public final static int AVATAR_SKIN_COLORS						  = 3;

	/**
	 * Bodies, hairs, hats, glasses and beards each have a *_TRANSACTION companion set to 0; skin
	 * colors, faces, hair colors and top colors have none.
	 */
	public final static int AVATAR_BODIES							  = 5;
	public static final int AVATAR_BODIES_TRANSACTION                  = 0;

	public final static int AVATAR_FACES					          = 3;

	/**
	 * 12 hairs, the largest part count in this group.
	 */
	public static final int AVATAR_HAIRS					          = 12;
	public static final int AVATAR_HAIRS_TRANSACTION				   = 0;

	public final static int AVATAR_HAIR_COLORS		  				   = 7;

	public final static int AVATAR_HATS			  = 6;
	public final static int AVATAR_HATS_TRANSACTION	  = 0;

	public static final int AVATAR_GLASSES = 9;
	public static final int AVATAR_GLASSES_TRANSACTION = 0;

	public final static int AVATAR_BEARDS = 5;
	public final static int AVATAR_BEARDS_TRANSACTION = 0;

	/**
	 * Last avatar count, with no *_TRANSACTION companion.
	 */
	public final static int AVATAR_CLOTHING_TOP_COLORS = 7;

	//---------------------------------------------------------
	
	public final static boolean CELLLAYER_TILE_FLIPPING_ENABLED = false;

	
	/**
	 * Non-final in form but constant as interface fields; all three font includes are true and the
	 * javadoc switch is false.
	 */
	public static boolean INCLUDE_INTERFACES_FOR_JAVADOC        = false;
	public static boolean INCLUDE_GENERAL_FONT          		= true;
	public static boolean INCLUDE_QUESTION_FONT         		= true;
	public static boolean INCLUDE_EXT_FONTS             		= true;

	/**
	 * Both are false for this build.
	 */
	public static boolean FIXED_DD_POSITIONS            		= false;

	public static boolean REDUCED_GUI                   		= false;
	
	/**
	 * Drop shadows, the slim timer and gradients are on; the large button and the more-games entry
	 * are off.
	 */
	public static final boolean UI_DROP_SHADOWS					= true;
	public static final boolean TIMER_SLIM						= true;
	public static final boolean USE_LARGE_BUTTON				= false;
	public static final boolean USE_GRADIENTS					= true;
	public static final boolean GET_MORE_GAMES					= false;
	
	/**
	 * The tiny main menu is off; both background switches are on.
	 */
	public static final boolean MAIN_MENU_TINY					= false;
	public static final boolean MAIN_MENU_BG					= true;
	public static final boolean GAME_BG			        		= true;

	//---------------------------------------------------------
	// Audio

	public final static boolean AUDIO_NO_UNLOADING                              = true;
	/**
	 * Every AUDIO_LATENCY_* value takes DEFAULT_INTEGER, so none holds a measured latency here.
	 */
	public final static int AUDIO_LATENCY_MP3_MILLIS = DEFAULT_INTEGER;
	public final static int AUDIO_LATENCY_WAV_MILLIS = DEFAULT_INTEGER;
	public final static int AUDIO_LATENCY_MIDI_MILLIS                           = DEFAULT_INTEGER;
	public final static int AUDIO_LATENCY_QCP_MILLIS                            = DEFAULT_INTEGER;
	public final static int AUDIO_LATENCY_SMAF_MILLIS                           = DEFAULT_INTEGER;
	public final static int AUDIO_LATENCY_OTA_MILLIS                            = DEFAULT_INTEGER;

	/**
	 * DEFAULT_INTEGER, alongside AUDIO_FORMAT_MIDI being false.
	 */
	public final static int MIDI_VOICES                                         = DEFAULT_INTEGER;

	/**
	 * All three audio quirk flags here are false.
	 */
	public static final boolean DEVICE_LIMITATION_AUDIO_PRIORITY_UNSUPPORTED                       = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_FORMAT_MIDI_BROKEN         = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_RESET_TIME_UNSUPPORTED_ON_WAV         = false;
	/**
	 * Set-time, play-state and get-time checks are marked supported; duration checking is the one
	 * marked unsupported.
	 */
	public static final boolean MEDIA_SET_TIME_CONTROL_SUPPORTED       = true;
	public static final boolean MEDIA_PLAY_STATE_CHECKING_SUPPORTED    = true;
	public static final boolean MEDIA_DURATION_CHECKING_SUPPORTED      = false;
	public static final boolean MEDIA_GET_TIME_CHECKING_SUPPORTED      = true;

	/**
	 * Both volume flags are true and each is its own literal.
	 */
	public static final boolean OS_VOLUME_CONTROL                = true;
	public static final boolean AUDIO_VOLUME_CONTROL_SUPPORTED         = true;

	//---------------------------------------------------------

	public final static boolean API_SIEMENS                            = false;
	/**
	 * Every API_* flag from here through the next group is false.
	 */
	public final static boolean API_JSCL                               = false;
	public final static boolean API_JSR_179                            = false;
	public final static boolean API_JSR_239                            = false;
	public final static boolean API_JSR_249                            = false;
	public final static boolean API_JSR_256                            = false;
	public final static boolean API_JSR_256_1_1                        = false;
	public final static boolean API_JSR_256_CONTROL                    = false;
	public final static boolean API_JSR_184_1_1                        = false;
	public final static boolean API_CJSP                               = false;

	public final static boolean API_VSCL                               = false;
	public final static boolean API_VSCL_1_0_1                         = false;
	public final static boolean API_VSCL_1_1_0                         = false;
	public final static boolean API_VSCL_2_0                           = false;
	public final static boolean API_VSCL_AUDIO_3D                      = false;
	public final static boolean API_VSCL_LOCATION                      = false;
	public final static boolean API_VSCL_MOTION_SENSOR                 = false;
	public final static boolean API_VSCL_REMOTE                        = false;
	public final static boolean API_VSCL_BARCODE                       = false;
	public final static boolean API_VSCL_OBEX                          = false;
	public final static boolean API_VSCL_PIM                           = false;

	public static final boolean API_SPRINT_MRC                         = false;
	public static final boolean API_SPRINT_1_0                         = false;
	public static final boolean API_SPRINT_1_3                         = false;
	public static final boolean API_SPRINT_1_4                         = false;
	public static final boolean API_SPRINT_2_0                         = false;
	public static final boolean API_SPRINT_2_1                         = false;
	public static final boolean API_SPRINT                             = false;

	public static final boolean API_SAMSUNG_ACCELERATION               = false;
	public static final boolean API_SAMSUNG                            = false;
	
	/**
	 * Comma-separated list of four entries whose text contains spaces, so splitting on commas
	 * alone yields the four names and splitting on whitespace would break them.
	 */
	public static final String DEVICE_ALIASES                          = "iPhone G1,G1 iPhone,iPhone 1st Gen,iPhone 1st Generation";
	/**
	 * The value also appears inside MIDLET_JAR_URL; the two are separate literals, so renaming one
	 * does not update the other.
	 */
	public static final String CONTEXT                                 = "master";
	public static final String PROJECT_NAME                            = "Jeopardy2010";
	
	/**
	 * Both backlight flags are true; JG_BACKLIGHT_SET_IDLE_TIMER_ENABLED_USED further down is also
	 * true.
	 */
	public final static boolean FLASH_BACKLIGHT_SUPPORTED              = true;
	public final static boolean BACKLIGHT_DISABLE_IDLE_TIMER_SUPPORTED = true;
	
	/**
	 * SERIES_GROUP equals SERIES / 10 in integer division (3201 / 10 = 320), and SERIES_DIR is "s"
	 * followed by that group; all three are separate literals, so changing SERIES updates neither
	 * of the others.
	 */
	public static final int SERIES                                     = 3201;
	public static final int SERIES_GROUP                               = 320;
	public static final String SERIES_DIR                              = "s320";

	/**
	 * All three keyboard styles hold the same literal text.
	 */
	public static final String KEYBOARD_STYLE_NUMBERS                  = "None";
	public static final String KEYBOARD_STYLE_CHARACTERS               = "None";
	public static final String KEYBOARD_STYLE_DIRECTIONAL_INPUT        = "None";

	/**
	 * Relative path with no leading or trailing slash, so a separator is needed when a file name
	 * is joined to it.
	 */
	public static final String GAME_BG_PATH                            = "game_bg/iphone";

	public static final boolean KEYS_DPAD_REMAPPED                     = false;

	/**
	 * Lower-case, while AUDIO_RECOMMENDED_FORMAT_FOR_MUSIC holds the same format in upper case;
	 * String.equals is case-sensitive, so comparing the two needs equalsIgnoreCase.
	 */
	public static final String SFX_FORMAT                              = "mp3";
	/**
	 * The basic and first extended sound sets are on; the second and third extended sets are off.
	 */
	public static final boolean SFX_BASIC							   = true;
	public static final boolean SFX_EXT								   = true;
	public static final boolean SFX_EXT2							   = false;
	public static final boolean SFX_EXT3							   = false;

	public static final String MUSIC_FORMAT                            = "mp3";
	/**
	 * MUSIC_FORMAT matches SFX_FORMAT in text and case.
	 */
	public static final boolean NARROW_CLUE_BUTTONS                    = true;

	/**
	 * Both strings are upper-case, while OS_VENDOR further down is mixed case; comparisons between
	 * them are case-sensitive.
	 */
	public static final String MANUFACTURER                            = "APPLE";
	public static final String MODEL                                   = "IPHONE";
	/**
	 * Held as a String, so numeric use needs parsing, for example Double.parseDouble giving 3.5.
	 */
	public static final String SCREEN_DIAGONAL_IN_INCHES               = "3.5";
	/**
	 * At 164 pixels per inch, the 39-pixel minimum touch size below spans about 39 / 164 = 0.24
	 * inch.
	 */
	public static final int SCREEN_PIXELS_PER_INCH          		   = 164;
	public static final int SCREEN_MINIMUM_FONT_HEIGHT_IN_PIXELS       = 13;
	public static final int SCREEN_MINIMUM_TOUCH_SIZE_IN_PIXELS        = 39;
	/**
	 * 40, one pixel more than SCREEN_MINIMUM_TOUCH_SIZE_IN_PIXELS; the two are independent
	 * literals.
	 */
	public static final int MINIMUM_TOUCH_REGION_BOUNDS                = 40;

	/**
	 * Comma-separated entries, each a label, a colon, a WIDTHxHEIGHT size and a trailing "!"; the
	 * second size, 320x568, matches SCREEN_WIDTH by SCREEN_HEIGHT.
	 */
	public static final String ICON_SIZE                               = "Icon:57x57!,Default:320x568!";
	public static final String BUILD_DATE							   = "2010-02-09";
	public static final String BUILD_TIME							   = "14:27:39";
	/**
	 * 10 * 1024 = 10240; the product is already an int, so the cast leaves it unchanged.
	 */
	public static final int MAX_JAR_SIZE_KB							   = (int) (10*1024);

	/**
	 * 64 * 1024 = 65536 kilobytes, that is 64 megabytes.
	 */
	public static final int HEAP_SIZE_KB					           = (int) (64*1024);

	/**
	 * 20 * 1024 = 20480 kilobytes.
	 */
	public static final int GRAPHIC_MEMORY_KB						   = (int) (20*1024);
	/**
	 * Defined from HEAP_SIZE_KB, so both read 65536; HEAP_SIZE_KB must stay declared above this
	 * line.
	 */
	public static final int MAX_HEAP_SIZE_KB						   = HEAP_SIZE_KB;
	/**
	 * Also 20480, but a separate literal from GRAPHIC_MEMORY_KB, so changing one does not change
	 * the other.
	 */
	public static final int MAX_GRAPHIC_SIZE_KB						   = (int) (20*1024);
	/**
	 * Same 10240 as MAX_JAR_SIZE_KB, written without the cast and not derived from it.
	 */
	public static final int MAX_BUILD_SIZE_KB						   = 10 * 1024;
	/**
	 * 20480 / 3 in integer division gives 6826, the fraction of 6826.67 being dropped; it follows
	 * MAX_GRAPHIC_SIZE_KB, which must stay declared above it.
	 */
	public static final int MAX_GRAPHIC_SIZE_KPIXELS				   = MAX_GRAPHIC_SIZE_KB / 3;
	/**
	 * 1024 is 2 to the 10th, so both limits fit JG_IMAGE_SIZE_POWER_OF_2_REQUIRED being true.
	 */
	public static final int IMAGE_MAX_WIDTH = 1024;
	public static final int IMAGE_MAX_HEIGHT = 1024;

	/**
	 * Both transition durations are 0, alongside ENABLE_SCREEN_TRANSITIONS being false.
	 */
	public static final int SCREEN_TRANSITION_ENTERING_DURATION_MS = 0;
	public static final int SCREEN_TRANSITION_EXITING_DURATION_MS = 0;

	/**
	 * Portrait numbers, 320 wide by 568 high; the CANVAS_* and GAME_CANVAS_* fields swap them to
	 * 568 by 320, which agrees with LANDSCAPE_FORCED.
	 */
	public static final int SCREEN_HEIGHT                  = 568;
	public static final int SCREEN_WIDTH				   = 320;
	public static final boolean MESSAGING_JAD_PERMISSION_REQUIRED       = false;

	/**
	 * The 5000 ms delay, that is 5 seconds, sits beside DELAY_AUDIO_ON_RESUME, which is false.
	 */
	public static final boolean DELAY_AUDIO_ON_RESUME                   = false;
	public static final int DELAY_AUDIO_ON_RESUME_DELAY_MS              = 5000;

	//---------------------------------------------------------

	public static final String MIDLET_VERSION                          = "0.2.28";
	
	//---------------------------------------------------------
	// Platform types

	public static final boolean PLATFORM_TYPE_WINDOWS_MOBILE           = false;
	/**
	 * Of the seven PLATFORM_TYPE_* flags, only this one is true; nothing in the interface enforces
	 * that at most one is set.
	 */
	public static final boolean PLATFORM_TYPE_ANDROID				   = true;
	public static final boolean PLATFORM_TYPE_COCOA_TOUCH              = false;
	public static final boolean PLATFORM_TYPE_BREW					   = false;
	public static final boolean PLATFORM_TYPE_FLASH                    = false;
	public static final boolean PLATFORM_TYPE_J2ME                     = false;
	public static final boolean PLATFORM_TYPE_VIRTUAL                  = false;

	/**
	 * Platform requests are supported and need an exit, with no descriptor permission required.
	 */
	public static final boolean PLATFORM_REQUEST_SUPPORTED   = true;
	public static final boolean PLATFORM_REQUEST_REQUIRES_EXIT     = true;
	public static final boolean PLATFORM_REQUEST_JAD_PERMISSION_REQUIRED    = false;
	public static final boolean PLATFORM_IPHONE						   = false;
	public static final boolean PLATFORM_MOTODROID					   = true;
	/**
	 * False, while ANDROID further down is true.
	 */
	public static final boolean JAVA                                   = false;

	//---------------------------------------------------------
	// API's

	public static final boolean API_LG                                 = false;
	/**
	 * Every API flag in this group, including API_IAP_INFO, is false.
	 */
	public static final boolean API_PERSONALJAVA                       = false;
	public static final boolean API_NOKIAUI                            = false;
	public static final boolean API_MOTOROLA_GAME                      = false;
	public static final boolean API_MOTOROLA_VIBRATOR                  = false;

		public static final boolean API_ESWT                               = false;

	public static final boolean API_DANGER                             = false;
	public static final boolean API_BELL_MOBILITY                      = false;
	
	public static final boolean API_IAP_INFO	 					   = false;

	//---------------------------------------------------------

	public static final boolean SOFTKEYS_RENDER_IN_COMMAND_BAR         = false;
	/**
	 * 120 against the 568-pixel canvas width is about 21 percent.
	 */
	public static final int SOFTKEY_WIDTH                              = 120;
	
	/**
	 * Copies GRAPHIC_MEMORY_KB, so it holds 20480 and its unit is kilobytes despite the name;
	 * GRAPHIC_MEMORY_KB must stay declared above it.
	 */
	public static final int GRAPHIC_MEMORY 						   = GRAPHIC_MEMORY_KB;

	public static final int CANVAS_PIXEL_FORMAT                        = 8888;
    /**
     * Off for this build.
     */
    public static final boolean CHEATS_ENABLED = false;
	/**
	 * For example, 5 percent of the 568-pixel canvas width is 28.4 pixels and of the 320-pixel
	 * height is 16 pixels.
	 */
	public static final int POINTER_INPUT_CLICK_REGION_PERCENT_OF_SCREEN = 5;

	/**
	 * All twelve font size fields take DEFAULT_INTEGER, so none holds a real pixel size.
	 */
	public static final int FONT_PLAIN_SMALL_HEIGHT                    = DEFAULT_INTEGER;
	public static final int FONT_PLAIN_SMALL_WIDTH                     = DEFAULT_INTEGER;
	public static final int FONT_PLAIN_MEDIUM_HEIGHT                   = DEFAULT_INTEGER;
	public static final int FONT_PLAIN_MEDIUM_WIDTH                    = DEFAULT_INTEGER;
	public static final int FONT_PLAIN_LARGE_HEIGHT                    = DEFAULT_INTEGER;
	public static final int FONT_PLAIN_LARGE_WIDTH                     = DEFAULT_INTEGER;
	public static final int FONT_BOLD_SMALL_HEIGHT                     = DEFAULT_INTEGER;
	public static final int FONT_BOLD_SMALL_WIDTH                      = DEFAULT_INTEGER;
	public static final int FONT_BOLD_MEDIUM_HEIGHT                    = DEFAULT_INTEGER;
	public static final int FONT_BOLD_MEDIUM_WIDTH                     = DEFAULT_INTEGER;
	public static final int FONT_BOLD_LARGE_HEIGHT                     = DEFAULT_INTEGER;
	public static final int FONT_BOLD_LARGE_WIDTH                      = DEFAULT_INTEGER;

	//---------------------------------------------------------
	// Video
	public static final boolean VIDEO_OVERLAY_SUPPORTED  			   = DEFAULT_BOOLEAN;
	/**
	 * All ten video booleans follow DEFAULT_BOOLEAN and so read false.
	 */
	public static final boolean VIDEO_FORMAT_3GPP  					   = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_3GPP2 					   = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_H263  					   = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_H264  					   = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_MOV  					   = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_MPEG  					   = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_MPEG4 					   = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_REALVIDEO                 = DEFAULT_BOOLEAN;
	public static final boolean VIDEO_FORMAT_WMV   					   = DEFAULT_BOOLEAN;

	/**
	 * These recommendations are int fields at DEFAULT_INTEGER, unlike the String-typed
	 * AUDIO_RECOMMENDED_FORMAT_FOR_* values.
	 */
	public static final int VIDEO_RECOMMENDED_FORMAT_FOR_CAPTURE 	   = DEFAULT_INTEGER;
	public static final int VIDEO_RECOMMENDED_FORMAT_FOR_STREAMING     = DEFAULT_INTEGER;
	public static final int VIDEO_RECOMMENDED_FORMAT_FOR_PLAYBACK 	   = DEFAULT_INTEGER;

    //---------------------------------------------------------
    // Greystripe
	public final static String JG_GREYSTRIPE_APPID = "";
	
	/**
	 * The two multiplayer flags differ, true and false, and are separate literals.
	 */
	public static final boolean NETWORK_MULTIPLAYER = true;
	public static final boolean NETWORK_MULTIPLAYER_SUPPORT = false;

	public static final String JG_INTERNAL_TESTERS            = "";
	
	/**
	 * Non-final in form but still a constant; 180 is more than half of the 320-pixel
	 * CANVAS_HEIGHT.
	 */
	public static int KEYBOARD_HEIGHT                                  = 180;
	/**
	 * Declared with modifiers in a different order, which has the same effect; takes
	 * DEFAULT_STRING.
	 */
	final public static String JAVA_PLATFORM                           = DEFAULT_STRING;

	
	public static final String JAVA_COMPILER_NAME                      = "ECLIPSE";
	
	/**
	 * Multitouch with up to 5 concurrent inputs, a buffer of 20 and a minimum movement of 2.
	 */
	public static final boolean POINTER_INPUT_MULTITOUCH_SUPPORTED     = true;
	public static final int POINTER_INPUT_EVENT_MINIMUM_MOVEMENT       = 2;
	public static final int POINTER_INPUT_BUFFER_SIZE                  = 20;
	public static final int POINTER_INPUT_MAX_CONCURRENT_INPUT         = 5;

	/**
	 * The OK key, number pad, soft keys, direction pad and back key are on; touch, QWERTY, clear,
	 * enter, space, center and the rotated number pad are off.
	 */
	public static final boolean CONTROL_OK_KEY                         = true;
	public static final boolean CONTROL_NUMPAD							= true;
	public static final boolean CONTROL_SOFTKEY							= true;
	public static final boolean CONTROL_SOFTKEY_PQ							= false;
	public static final boolean CONTROL_QWERTY_WASDZ                   = false;
	public static final boolean CONTROL_TOUCH                          = false;
	public static final boolean CONTROL_DPAD                           = true;
	public static final boolean CONTROL_BACK_KEY                       = true;
	public static final boolean CONTROL_CLEAR_KEY                      = false;
	public static final boolean CONTROL_ENTER_KEY                      = false;
	public static final boolean CONTROL_SPACEBAR_KEY                   = false;
	public static final boolean CONTROL_CENTER_KEY                     = false;
	public static final boolean CONTROL_NUMPAD_90CCW                   = false;
	public static final boolean VOLUME_CONTROL_CODE                   = false;
	
	/**
	 * Pointer input is on; the click timing limits follow it.
	 */
	public static final boolean POINTER_INPUT_SUPPORTED                = true;
	/**
	 * Both windows are 500 ms; for example, a press held 600 ms before release exceeds the first
	 * limit.
	 */
	public static final int POINTER_INPUT_CLICK_MAX_MILLIS_BETWEEN_PRESS_AND_RELEASE = 500;
	public static final int POINTER_INPUT_CLICK_MAX_MILLIS_BETWEEN_RELEASE_AND_PRESS = 500;

	/**
	 * Landscape is forced and preferred; of the rotation flags, only the 180-degree rotation is
	 * false.
	 */
	public static final boolean LANDSCAPE_FORCED                       = true;
	public static final boolean ORIENTATION_PORTRAIT                   = false;
	public static final boolean ORIENTATION_LANDSCAPE                  = true;
	public static final boolean ORIENTATION_SQUARE                     = false;
	public static final boolean ORIENTATION_GET_SUPPORTED              = true;
	public static final boolean ORIENTATION_ROTATE_270_SUPPORTED              = true;
	public static final boolean ORIENTATION_ROTATE_90_SUPPORTED              = true;
	public static final boolean ORIENTATION_ROTATE_180_SUPPORTED              = false;
	public static final boolean ORIENTATION_ROTATE_NONE_SUPPORTED              = true;
	public static final boolean ORIENTATION_SET_PREFERRED_SUPPORTED    = true;
	public static final boolean ORIENTATION_SET_SUPPORTED              = true;
	
	/**
	 * The first layout flag is true and the split-screen layout is false.
	 */
	public static final boolean LAYOUT_IPHONE						   = true;
	public static final boolean LAYOUT_SPLIT_SCREEN                    = false;

	/**
	 * Format version numbers: level 1, resource pack 4, animation 3 and graphics object 7; each is
	 * its own literal.
	 */
	public static final int LEVEL_VERSION                              = 1;
	public static final int RESOURCE_PACK_VERSION                      = 4;
	public static final int ANIM_VERSION                               = 3;
	public static final int GOB_VERSION                                = 7;


	/**
	 * Mixed case, unlike MANUFACTURER; OS_VERSION beside it holds no text.
	 */
	public static final String OS_VENDOR          			           = "Apple";
	public static final String OS_NAME           			           = "OS X";
	public static final String OS_VERSION                             = "";
	
    public static final String PLATFORM_WINDOWS_CE_VERSION              = "";


	/**
	 * Lower-case name, so a case-sensitive comparison with an upper-case form fails.
	 */
	public final static String LANGUAGE = "english";

	public final static String VODAFONE_NAME						= "";
	public final static String SPRINT_NAME							= "";

	/**
	 * Separate literals from PROJECT_NAME and MIDLET_QUALIFIED_CLASS_NAME; none is derived from
	 * another.
	 */
	public final static String MIDLET_NAME                             = "JEOPARDY!";
	/**
	 * A dot-separated package and class name held as a string, so the compiler does not check it;
	 * renaming that class leaves this text unchanged.
	 */
	public final static String MIDLET_QUALIFIED_CLASS_NAME             = "jeopardy2010.JeopardyMIDlet";
	public final static String MIDLET_VENDOR                           = "Example Media Studio";
	/**
	 * Embeds MIDLET_VERSION with dashes for dots, 0.2.28 becoming v0-2-28, and the CONTEXT value;
	 * nothing derives it, so a version bump does not update it.
	 */
	public final static String MIDLET_JAR_URL                          = "Example_Media_Studio_JEOPARDY_v0-2-28_master_Apple-iPhone.jar";
	public final static String MIDLET_DESCRIPTION                      = "America's Favorite Quiz Show";


	
	/**
	 * Takes DEFAULT_INTEGER.
	 */
	public static final int MAX_FILENAME_CHARS                         = DEFAULT_INTEGER;


	//---------------------------------------------------------

	public static final int THIS_IS_JEOPARDY_LENGTH					   = 3300;
	/**
	 * 9300 against THIS_IS_JEOPARDY_LENGTH's 3300, a difference of 6000 in the same unit.
	 */
	public static final int INTRO_MUSIC_LENGTH						   = 9300;
	
	/**
	 * Relative path that includes a file extension.
	 */
	public static final String INTRO_PATH		         			   = "video/intro.m4v";
	/**
	 * 8 ticks per region.
	 */
	public static final int POINTER_INPUT_KEY_SWIPE_TICKS_PER_REGION   = 8;

	/**
	 * True, matching MULTICHANNEL_AUDIO near the top, but not derived from it.
	 */
	public static final boolean AUDIO_MULTIPLE_CHANNELS_SUPPORTED      = true;

	/**
	 * False, alongside SHOW_BOARD_ANIMATION_RATE being 0.
	 */
	public static final boolean USE_SHOW_BOARD_ANIMATION = false;
	
	/**
	 * A margin of 3 and a gap of 5; MARGIN in the game options is also 5, as its own literal.
	 */
	public static final int BOARD_BUTTONS_MARGIN = 3;
	public static final int MENU_BUTTONS_GAP = 5;


	/**
	 * False, so micro-transactions are not disabled by this switch.
	 */
	public static final boolean MICROTRANSACTIONS_DISABLED = false;

	public final static String NETWORK_CONNECTION_ICON_LOCATION 	   = "";

	/**
	 * Every debug and AI debug flag in this group is false.
	 */
	public final static boolean DEVICE_LIMITATION_PERSISTENCE_SLOW     = false;
	public final static boolean MIDI_PREPROCESSING_DISABLED			   = false;
	public final static boolean MIDI_OPTIMIZATION_DISABLED             = false;
	public final static boolean DEBUG                                  = false;
	public final static boolean DEBUG_WRAPPER_NETWORK                  = false;
	public final static boolean DEBUG_WRAPPER_MESSAGE                  = false;
	public final static boolean DEBUG_WRAPPER_PERSISTENCE              = false;
	public final static boolean DEBUG_WRAPPER_LIFECYCLE                = false;
	public final static boolean DEBUG_WRAPPER_AUDIO                    = false;
    public final static boolean DEBUG_AI_NEVER_CORRECT = false;
    public final static boolean DEBUG_AI_NEVER_GUESS = false;
	
	/**
	 * The pack extension is off and image reformatting is allowed.
	 */
	public static final boolean JG_RESOURCE_PACK_EXTENSION_USED = false;
	public static final boolean JG_IMAGE_REFORMATTING_ALLOWED = true;

	// Obfuscator
	
	public static final boolean OBFUSCATOR_BUG_MIXED_CASE_BROKEN = true;
	public static final boolean OBFUSCATOR_BUG_NAMES_MUST_BE_UNIQUE = true;
	public static final boolean OBFUSCATOR_BUG_OVERLOAD_AGGRESSIVELY_BROKEN	= true;
	public static final boolean OBFUSCATOR_BUG_OPTIMIZATION_BROKEN	= true;
    
    /**
     * Snapshot use and all three debug displays are off.
     */
    public static final boolean JG_PROJECT_SNAPSHOT_USED = false;
    public static final boolean JG_DEBUG_SYSTEM_EVENTS_DISPLAYED						= false;
    public static final boolean JG_DEBUG_FPS_DISPLAYED						= false;
    public static final boolean JG_DEBUG_STATS_DISPLAYED						= false;	
    
    public static final boolean OBFUSCATOR_OBFUSCATION_ENABLED = true;
    /**
     * True, while JG_IMAGE_ALPHA_REMOVAL_OPACITY_THRESHOLD stays at DEFAULT_INTEGER.
     */
    public static final boolean JG_IMAGE_ALPHA_REMOVED					   = true;

	public static final boolean OBFUSCATOR_MIXED_CASE = false;
	public static final boolean OBFUSCATOR_OPTIMIZATION_ENABLED = false;
	public static final int OBFUSCATOR_OPTIMIZATION_PASS_NUMBER = 5;
	public static final boolean OBFUSCATOR_OVERLOAD_AGGRESSIVELY = false;
	public static final boolean OBFUSCATOR_PREVERIFICATION_USED = false;
	public static final String OBFUSCATOR_VERSION = "4.4.0";

	//---------------------------------------------------------
	// Accelerometer

	public static final int ACCELEROMETER_SAMPLE_RATE_MAX = DEFAULT_INTEGER;
	/**
	 * Both sample rates take DEFAULT_INTEGER while ACCELEROMETER_SUPPORTED is true.
	 */
	public static final int ACCELEROMETER_SAMPLE_RATE_MIN = DEFAULT_INTEGER;
	public static final boolean ACCELEROMETER_SUPPORTED = true;

	//---------------------------------------------------------
	// Android

	public static final boolean ANDROID = true;
	/**
	 * Licensing is on beside ANDROID being true.
	 */
	public static final boolean ANDROID_LICENSING = true;
	public static final boolean DEVICE_MOTODROID = true;

	//---------------------------------------------------------
	// Further API's

	public static final boolean API_BLACKBERRY = false;
	/**
	 * In this API group only API_JAVAGROUND_GRAPHICS, API_JAVAGROUND_IMAGE,
	 * API_JG_EXTENDED_GRAPHICS and API_JSR_135 are true.
	 */
	public static final boolean API_BLUETOOTH = false;
	public static final boolean API_FILE_CONNECTION = false;
	public static final boolean API_FSCL = false;
	public static final boolean API_JAVAGROUND_GRAPHICS = true;
	public static final boolean API_JAVAGROUND_IMAGE = true;
	public static final boolean API_JAVAPHONE = false;
	public static final boolean API_JG_EXTENDED_GRAPHICS = true;
	public static final boolean API_JSR_118 = false;
	public static final boolean API_JSR_120 = false;
	public static final boolean API_JSR_129 = false;
	/**
	 * The one numbered JSR flag set true in this group.
	 */
	public static final boolean API_JSR_135 = true;
	public static final boolean API_JSR_139 = false;
	public static final boolean API_JSR_169 = false;
	public static final boolean API_JSR_172 = false;
	public static final boolean API_JSR_177 = false;
	public static final boolean API_JSR_177_APDU = false;
	public static final boolean API_JSR_177_CRYPTO = false;
	public static final boolean API_JSR_177_JCRMI = false;
	public static final boolean API_JSR_177_PKI = false;
	public static final boolean API_JSR_180 = false;
	public static final boolean API_JSR_184 = false;
	public static final boolean API_JSR_185 = false;
	public static final boolean API_JSR_190 = false;
	public static final boolean API_JSR_205 = false;
	public static final boolean API_JSR_209 = false;
	public static final boolean API_JSR_211 = false;
	public static final boolean API_JSR_216 = false;
	public static final boolean API_JSR_217 = false;
	public static final boolean API_JSR_218 = false;
	public static final boolean API_JSR_219 = false;
	public static final boolean API_JSR_226 = false;
	public static final boolean API_JSR_229 = false;
	public static final boolean API_JSR_230 = false;
	public static final boolean API_JSR_234 = false;
	public static final boolean API_JSR_238 = false;
	public static final boolean API_JSR_248 = false;
	public static final boolean API_JSR_248_SUBSET = false;
	public static final boolean API_JSR_253 = false;
	public static final boolean API_JSR_253_CHARGING = false;
	public static final boolean API_JSR_257 = false;
	public static final boolean API_JSR_258 = false;
	public static final boolean API_JSR_271 = false;
	public static final boolean API_JSR_272 = false;
	public static final boolean API_JSR_280 = false;
	public static final boolean API_JSR_281 = false;
	public static final boolean API_JSR_287 = false;
	public static final boolean API_JSR_290 = false;
	public static final boolean API_JSR_293 = false;
	public static final boolean API_JSR_30 = false;
	public static final boolean API_JSR_36 = false;
	public static final boolean API_JSR_37 = false;
	public static final boolean API_JSR_46 = false;
	public static final boolean API_JSR_62 = false;
	public static final boolean API_JSR_66 = false;
	public static final boolean API_JSR_75 = false;
	public static final boolean API_JSR_82 = false;
	public static final boolean API_KDWP = false;
	public static final boolean API_M7_SUPPORTED = false;
	public static final boolean API_MASCOT_CAPSULE_V3 = false;
	public static final boolean API_MASCOT_CAPSULE_V4 = false;
	public static final boolean API_MOTOROLA_3D = false;
	public static final boolean API_MOTOROLA_FLEX_URL = false;
	public static final boolean API_MOTOROLA_FUN_LIGHT = false;
	public static final boolean API_MOTOROLA_IDEN_CALL_INITIATION = false;
	public static final boolean API_MOTOROLA_IDEN_CALL_RECEIVING = false;
	public static final boolean API_MOTOROLA_IDEN_CRYPTO = false;
	public static final boolean API_MOTOROLA_IDEN_CUSTOMER_CARE = false;
	public static final boolean API_MOTOROLA_IDEN_DATEBOOK = false;
	public static final boolean API_MOTOROLA_IDEN_DISTRIBUTED_SPEECH_RECOGINTION = false;
	public static final boolean API_MOTOROLA_IDEN_EXTERNAL_DISPLAY = false;
	public static final boolean API_MOTOROLA_IDEN_FLOAT = false;
	public static final boolean API_MOTOROLA_IDEN_LICENSE_INFO = false;
	public static final boolean API_MOTOROLA_IDEN_LIGHTING = false;
	public static final boolean API_MOTOROLA_IDEN_LOCATION = false;
	public static final boolean API_MOTOROLA_IDEN_LOOK_AND_FEEL = false;
	public static final boolean API_MOTOROLA_IDEN_MICRO3D = false;
	public static final boolean API_MOTOROLA_IDEN_MOTOTALK_CALL = false;
	public static final boolean API_MOTOROLA_IDEN_OPP = false;
	public static final boolean API_MOTOROLA_IDEN_PHONE_BOOK = false;
	public static final boolean API_MOTOROLA_IDEN_PIM_EXTENSION = false;
	public static final boolean API_MOTOROLA_IDEN_REALTIME_PROTOCOL = false;
	public static final boolean API_MOTOROLA_IDEN_RECENT_CALL = false;
	public static final boolean API_MOTOROLA_IDEN_RESOURCE_BUNDLE = false;
	public static final boolean API_MOTOROLA_IDEN_SDG_CALL = false;
	public static final boolean API_MOTOROLA_IDEN_SECURITY = false;
	public static final boolean API_MOTOROLA_IDEN_STATUS_MANAGER = false;
	public static final boolean API_MOTOROLA_IDEN_T9 = false;
	public static final boolean API_MOTOROLA_IDEN_VIBRATOR = false;
	public static final boolean API_MOTOROLA_IDEN_VOICE_NOTES = false;
	public static final boolean API_MOTOROLA_IDEN_WIDEN = false;
	public static final boolean API_MOTOROLA_IDEN_ZIP = false;
	public static final boolean API_MOTOROLA_LIGHTING = false;
	public static final boolean API_MOTOROLA_LOCATION = false;
	public static final boolean API_MOTOROLA_LWT = false;
	public static final boolean API_MOTOROLA_MESSAGING = false;
	public static final boolean API_MOTOROLA_MIDI = false;
	public static final boolean API_MOTOROLA_PHONE_BOOK = false;
	public static final boolean API_MOTOROLA_PHONE_DIALER = false;
	public static final boolean API_MOTOROLA_PIM_EXTENSION = false;
	public static final boolean API_MOTOROLA_SCALABLE_JPG_IMAGE = false;
	public static final boolean API_MOTOROLA_TCC = false;
	public static final boolean API_OBEX = false;
	public static final boolean API_PIM = false;
	public static final boolean API_PROJECT_CAPUCHIN = false;

	//---------------------------------------------------------
	// Audio formats

	public static final boolean AUDIO_FORMAT_AAC = true;
	/**
	 * Five audio formats are true, AAC, CAF, M4A, MP3 and WAV; all the rest are false.
	 */
	public static final boolean AUDIO_FORMAT_ADPCM = false;
	public static final boolean AUDIO_FORMAT_AMR = false;
	public static final boolean AUDIO_FORMAT_AU = false;
	public static final boolean AUDIO_FORMAT_CAF = true;
	public static final boolean AUDIO_FORMAT_CMX = false;
	public static final boolean AUDIO_FORMAT_FDA = false;
	public static final boolean AUDIO_FORMAT_IMY = false;
	public static final boolean AUDIO_FORMAT_M4A = true;
	public static final boolean AUDIO_FORMAT_MIDI = false;
	public static final boolean AUDIO_FORMAT_MP3 = true;
	public static final boolean AUDIO_FORMAT_OGG = false;
	public static final boolean AUDIO_FORMAT_OTA = false;
	public static final boolean AUDIO_FORMAT_QCP = false;
	public static final boolean AUDIO_FORMAT_SMAF = false;
	public static final boolean AUDIO_FORMAT_SMAF_HV = false;
	public static final boolean AUDIO_FORMAT_SMAF_MA1 = false;
	public static final boolean AUDIO_FORMAT_SMAF_MA2 = false;
	public static final boolean AUDIO_FORMAT_SMAF_MA3 = false;
	public static final boolean AUDIO_FORMAT_SMAF_MA5 = false;
	public static final boolean AUDIO_FORMAT_SMAF_MA7 = false;
	public static final boolean AUDIO_FORMAT_SMAF_PHRASE = false;
	public static final boolean AUDIO_FORMAT_SPMIDI = false;
	public static final boolean AUDIO_FORMAT_TONE = false;
	public static final boolean AUDIO_FORMAT_WAV = true;
	public static final boolean AUDIO_FORMAT_WMA = false;
	public static final boolean AUDIO_JAD_PERMISSION_REQUIRED = false;
	/**
	 * An int at DEFAULT_INTEGER, unlike the four String recommendations after it.
	 */
	public static final int AUDIO_RECOMMENDED_FORMAT_FOR_CAPTURE = DEFAULT_INTEGER;
	/**
	 * Each recommended format string, MP3, AAC, WAV and CAF, names a format whose AUDIO_FORMAT_*
	 * flag above is true.
	 */
	public static final String AUDIO_RECOMMENDED_FORMAT_FOR_MUSIC = "MP3";
	public static final String AUDIO_RECOMMENDED_FORMAT_FOR_SIZE = "AAC";
	public static final String AUDIO_RECOMMENDED_FORMAT_FOR_SOUNDFX = "WAV";
	public static final String AUDIO_RECOMMENDED_FORMAT_FOR_SPEED = "CAF";
	public static final boolean AUDIO_VOLUME_CONTROL = true;

	//---------------------------------------------------------
	// Availability

	public static final boolean AVAILABILITY_AFRICA = false;
	/**
	 * Every AVAILABILITY_* region flag is false.
	 */
	public static final boolean AVAILABILITY_ASIA = false;
	public static final boolean AVAILABILITY_ASIA_PACIFIC = false;
	public static final boolean AVAILABILITY_BRASIL = false;
	public static final boolean AVAILABILITY_CANADA = false;
	public static final boolean AVAILABILITY_CHINA = false;
	public static final boolean AVAILABILITY_EUROPE = false;
	public static final boolean AVAILABILITY_LATIN_AMERICA = false;
	public static final boolean AVAILABILITY_MIDDLE_EAST = false;
	public static final boolean AVAILABILITY_NORTH_AMERICA = false;
	public static final boolean AVAILABILITY_PACIFIC = false;
	public static final boolean AVAILABILITY_SOUTH_AMERICA = false;

	//---------------------------------------------------------
	// Bands

	public static final boolean BAND_AMPS_800 = false;
	/**
	 * Every BAND_* flag is false.
	 */
	public static final boolean BAND_CDMA_1900 = false;
	public static final boolean BAND_CDMA_800 = false;
	public static final boolean BAND_EDGE_1800 = false;
	public static final boolean BAND_EDGE_1900 = false;
	public static final boolean BAND_EDGE_850 = false;
	public static final boolean BAND_EDGE_900 = false;
	public static final boolean BAND_GPRS_1800 = false;
	public static final boolean BAND_GPRS_1900 = false;
	public static final boolean BAND_GPRS_850 = false;
	public static final boolean BAND_GPRS_900 = false;
	public static final boolean BAND_GSM_1800 = false;
	public static final boolean BAND_GSM_1900 = false;
	public static final boolean BAND_GSM_850 = false;
	public static final boolean BAND_GSM_900 = false;
	public static final boolean BAND_TDMA_1900 = false;
	public static final boolean BAND_TDMA_800 = false;
	public static final boolean BAND_WCDMA_1900 = false;
	public static final boolean BAND_WCDMA_2100 = false;
	public static final boolean BAND_WCDMA_850 = false;

	//---------------------------------------------------------
	// Canvas

	public static final boolean BUTTON_ON_CLICK = false;
	/**
	 * The alternate and secondary canvas sizes equal the primary one, 568 by 320.
	 */
	public static final int CANVAS_ALTERNATE_HEIGHT = 320;
	public static final int CANVAS_ALTERNATE_WIDTH = 568;
	public static final int CANVAS_HEIGHT = 320;
	public static final int CANVAS_SECONDARY_HEIGHT = 320;
	public static final int CANVAS_SECONDARY_WIDTH = 568;
	/**
	 * 568, the same number as SCREEN_HEIGHT, since the canvas is landscape.
	 */
	public static final int CANVAS_WIDTH = 568;
	public static final int GAME_CANVAS_HEIGHT = 320;
	public static final int GAME_CANVAS_WIDTH = 568;
	/**
	 * Takes DEFAULT_INTEGER.
	 */
	public static final int COMMAND_BAR_HEIGHT = DEFAULT_INTEGER;

	//---------------------------------------------------------
	// Carriers

	public static final String CARRIER = "GENERIC";
	/**
	 * CARRIER holds a generic name while every CARRIER_* boolean after it is false.
	 */
	public static final boolean CARRIER_3 = false;
	public static final boolean CARRIER_A1 = false;
	public static final boolean CARRIER_ALLTEL = false;
	public static final boolean CARRIER_AMENA = false;
	public static final boolean CARRIER_ARVATO = false;
	public static final boolean CARRIER_BELL_MOBILITY = false;
	public static final boolean CARRIER_BOOST_MOBILE = false;
	public static final boolean CARRIER_CINGULAR = false;
	public static final boolean CARRIER_CINGULAR_BLUE = false;
	public static final boolean CARRIER_CINGULAR_ORANGE = false;
	public static final boolean CARRIER_CLARO = false;
	public static final boolean CARRIER_CRICKET = false;
	public static final boolean CARRIER_DISNEY = false;
	public static final boolean CARRIER_ELISA_OYJ = false;
	public static final boolean CARRIER_ENTEL = false;
	public static final boolean CARRIER_EPLUS = false;
	public static final boolean CARRIER_GREATCALL = false;
	public static final boolean CARRIER_HELIO = false;
	public static final boolean CARRIER_JAMBA = false;
	public static final boolean CARRIER_KKTC_VODAFONE = false;
	public static final boolean CARRIER_LUXGSM = false;
	public static final boolean CARRIER_METROPCS = false;
	public static final boolean CARRIER_MOBILKOM = false;
	public static final boolean CARRIER_MOBINIL = false;
	public static final boolean CARRIER_MOBISTAR = false;
	public static final boolean CARRIER_MOBITEL = false;
	public static final boolean CARRIER_MOVISTAR = false;
	public static final boolean CARRIER_NEXTEL = false;
	public static final boolean CARRIER_O2 = false;
	public static final boolean CARRIER_O2_CZECH_REPUBLIC = false;
	public static final boolean CARRIER_O2_GERMANY = false;
	public static final boolean CARRIER_O2_IRELAND = false;
	public static final boolean CARRIER_O2_SLOVAKIA = false;
	public static final boolean CARRIER_O2_UK = false;
	public static final boolean CARRIER_ORANGE = false;
	public static final boolean CARRIER_ORANGE_BOTSWANA = false;
	public static final boolean CARRIER_ORANGE_CAMEROON = false;
	public static final boolean CARRIER_ORANGE_DOMINICAN_REPUBLIC = false;
	public static final boolean CARRIER_ORANGE_FRANCE = false;
	public static final boolean CARRIER_ORANGE_IVORY_COAST = false;
	public static final boolean CARRIER_ORANGE_MADAGASCAR = false;
	public static final boolean CARRIER_ORANGE_NETHERLANDS = false;
	public static final boolean CARRIER_ORANGE_POLAND = false;
	public static final boolean CARRIER_ORANGE_ROMANIA = false;
	public static final boolean CARRIER_ORANGE_SLOVAKIA = false;
	public static final boolean CARRIER_ORANGE_SWITZERLAND = false;
	public static final boolean CARRIER_ORANGE_UK = false;
	public static final boolean CARRIER_PLUS_GSM = false;
	public static final boolean CARRIER_PROXIMUS = false;
	public static final boolean CARRIER_ROGERS = false;
	public static final boolean CARRIER_SFR = false;
	public static final boolean CARRIER_SPRINT = false;
	public static final boolean CARRIER_SWISSCOM = false;
	public static final boolean CARRIER_TDC_MOBILE = false;
	public static final boolean CARRIER_TELCEL = false;
	public static final boolean CARRIER_TELECOM_NEW_ZEALAND = false;
	public static final boolean CARRIER_TELEFONICA = false;
	public static final boolean CARRIER_TELIASONERA = false;
	public static final boolean CARRIER_TELUS = false;
	public static final boolean CARRIER_TIM = false;
	public static final boolean CARRIER_TMOBILE = false;
	public static final boolean CARRIER_TMOBILE_AUSTRIA = false;
	public static final boolean CARRIER_TMOBILE_CROATIA = false;
	public static final boolean CARRIER_TMOBILE_CZECH_REPUBLIC = false;
	public static final boolean CARRIER_TMOBILE_GERMANY = false;
	public static final boolean CARRIER_TMOBILE_HUNGARY = false;
	public static final boolean CARRIER_TMOBILE_MACEDONIA = false;
	public static final boolean CARRIER_TMOBILE_MONTENEGRO = false;
	public static final boolean CARRIER_TMOBILE_NETHERLANDS = false;
	public static final boolean CARRIER_TMOBILE_POLAND = false;
	public static final boolean CARRIER_TMOBILE_SLOVAKIA = false;
	public static final boolean CARRIER_TMOBILE_UK = false;
	public static final boolean CARRIER_TMOBILE_USA = false;
	public static final boolean CARRIER_US_CELLULAR = false;
	public static final boolean CARRIER_VERIZON = false;
	public static final boolean CARRIER_VIPNET = false;
	public static final boolean CARRIER_VIRGIN_MOBILE = false;
	public static final boolean CARRIER_VODAFONE = false;
	public static final boolean CARRIER_VODAFONE_ALBANIA = false;
	public static final boolean CARRIER_VODAFONE_CZECH_REPUBLIC = false;
	public static final boolean CARRIER_VODAFONE_GERMANY = false;
	public static final boolean CARRIER_VODAFONE_GREECE = false;
	public static final boolean CARRIER_VODAFONE_HUNGARY = false;
	public static final boolean CARRIER_VODAFONE_ICELAND = false;
	public static final boolean CARRIER_VODAFONE_IRELAND = false;
	public static final boolean CARRIER_VODAFONE_ITALY = false;
	public static final boolean CARRIER_VODAFONE_MALTA = false;
	public static final boolean CARRIER_VODAFONE_NETHERLANDS = false;
	public static final boolean CARRIER_VODAFONE_PORTUGAL = false;
	public static final boolean CARRIER_VODAFONE_ROMANIA = false;
	public static final boolean CARRIER_VODAFONE_SLOVENIA = false;
	public static final boolean CARRIER_VODAFONE_SPAIN = false;
	public static final boolean CARRIER_VODAFONE_TURKEY = false;
	public static final boolean CARRIER_VODAFONE_UK = false;

	//---------------------------------------------------------
	// Platform

	public static final String CLDC = "1.1";
	/**
	 * MIDP and MIDP_SPECIFICATION_VERSION are both 2 as separate literals; CLDC beside them is a
	 * String.
	 */
	public static final int MIDP = 2;
	public static final int MIDP_SPECIFICATION_VERSION = 2;
	public static final boolean CONTENT_PACK_DOWNLOADS = false;
	public static final String DEVICE_ANNOUNCEMENT_DATE = "2007-07-01";
	public static final int DOWNLOADABLE_RESOURCE_PACK_VARIATION_ID = 0;
	public static final boolean HTTP_JAD_PERMISSION_REQUIRED = false;
	public static final boolean ICON_TRANSPARENCY_SUPPORTED = false;
	public static final int IMAGE_RECOMMENDED_FORMAT_FOR_CAPTURE = DEFAULT_INTEGER;
	public static final boolean MARKED_FOR_DELETION = false;
	public static final boolean M7_API_LOGIN_AS_GUEST = false;
	public static final boolean M7_API_USED = false;
	public static final boolean MRC_API_USED = false;
	/**
	 * Both optimisation switches are false.
	 */
	public static final boolean OPTIMIZATION_SPLIT_GOB = false;
	public static final boolean OPTIMIZATION_TILED_LAYER_USES_BUFFER = false;
	public static final boolean POINTER_INPUT_STYLUS_INCLUDED = false;
	public static final boolean POINTER_INPUT_STYLUS_SUPPORTED = false;
	public static final boolean PREPROCESS_C_SYNTAX_ENABLED = false;
	public static final String SIDEKICK_SDK_LATEST_VERSION = "";
	/**
	 * No signature is recommended or required, and neither signing certificate is required.
	 */
	public static final boolean SIGNATURE_RECOMMENDED = false;
	public static final boolean SIGNATURE_REQUIRED = false;
	public static final boolean SIGNATURE_REQUIRED_FOR_PLATFORM_REQUEST = false;
	public static final boolean SIGNING_CERTIFICATE_NEXTEL_REQUIRED = false;
	public static final boolean SIGNING_CERTIFICATE_TMOBILE_REQUIRED = false;
	public static final boolean SOFTKEY_RIGHT_IS_SELECT = false;
	public static final boolean SONY_EMULATOR = false;
	public static final String SYMBIAN_OS = "";
	/**
	 * False, so bounds checks are not skipped.
	 */
	public static final boolean TILEDLAYER_SKIP_BOUNDS_CHECK = false;
	public static final boolean UNIVERSAL_EMULATOR = false;
	public static final boolean UNIVERSAL_EMULATOR_HEADLESS_UNIT_TEST = false;
	/**
	 * Vibration is supported.
	 */
	public static final boolean VIBRATION_SUPPORTED = true;

	//---------------------------------------------------------
	// JAD permissions

	public static final boolean JAD_PERMISSION_AUDIO_REQUIRED = false;
	/**
	 * Every JAD_PERMISSION_* flag is false.
	 */
	public static final boolean JAD_PERMISSION_BLUETOOTH_REQUIRED = false;
	public static final boolean JAD_PERMISSION_CAMERA_REQUIRED = false;
	public static final boolean JAD_PERMISSION_FILE_CONNECTION_REQUIRED = false;
	public static final boolean JAD_PERMISSION_HTTP_REQUIRED = false;
	public static final boolean JAD_PERMISSION_HTTP_REQUIRED_BY_PLATFORM_REQUEST = false;
	public static final boolean JAD_PERMISSION_LOCATION_REQUIRED = false;
	public static final boolean JAD_PERMISSION_MESSAGING_REQUIRED = false;
	public static final boolean JAD_PERMISSION_PIM_REQUIRED = false;
	public static final boolean JAD_PERMISSION_PLATFORM_REQUEST_REQUIRED = false;
	public static final boolean JAD_PERMISSION_PUSH_REGISTRY_REQUIRED = false;
	public static final boolean JAD_PERMISSION_SOCKET_REQUIRED = false;

	//---------------------------------------------------------
	// Game options

	public static final boolean EASTER_EGG_AUDIO_ENABLED = false;
	/**
	 * Every easter egg switch is off and both easter egg numbers are 0.
	 */
	public static final boolean EASTER_EGG_LB_SHOW_ONCE = false;
	public static final boolean EASTER_EGG_LETTER_BOARD_MESSAGES = false;
	public static final int EASTER_EGG_MESSAGE_DELAY = 0;
	public static final boolean EASTER_EGG_TOMATO_ENABLED = false;
	public static final int EASTER_EGG_TOMATO_MAX_COUNT = 0;
	/**
	 * Audio, button click sounds, music and sound effects are all on.
	 */
	public static final boolean ENABLE_AUDIO = true;
	public static final boolean ENABLE_BUTTON_CLICK_SOUNDS = true;
	public static final boolean ENABLE_MUSIC = true;
	/**
	 * False, while PODIUM_SIGNATURE_COUNT is still 37.
	 */
	public static final boolean ENABLE_PODIUM_SIGNATURE = false;
	public static final boolean ENABLE_SCREEN_TRANSITIONS = false;
	public static final boolean ENABLE_SFX = true;
	/**
	 * Both the exit and GMG options are included.
	 */
	public static final boolean INCLUDE_EXIT_OPTION = true;
	public static final boolean INCLUDE_GMG_OPTION = true;
	public static final boolean LAYOUT_PORTRAIT = false;
	public static final boolean LEADERBOARD_SUPPORT = true;
	/**
	 * 5, equal to MENU_BUTTONS_GAP but not derived from it.
	 */
	public static final int MARGIN = 5;
	public static final boolean OPT_FILL_CATEGORY_BAR = false;
	public static final boolean OPT_FILL_GAME_BOARD = false;
	/**
	 * The podium screen is 60 wide by 40 high.
	 */
	public static final int PODIUM_SCREEN_HEIGHT = 40;
	public static final int PODIUM_SCREEN_WIDTH = 60;
	public static final boolean SAVE_DURING_PLAY = true;
	public static final boolean SELECT_CATEGORY_OUT_OF_BOUNDS = false;
	public static final boolean SIGNATURE_SCREEN_SUPPORT = true;
	public static final boolean STATIC_AVATARS = false;
	public static final boolean SUPPORT_CATEGORY_INTRO_SKIP = true;
	/**
	 * Upper-case text, separate from the MULTICHANNEL_AUDIO flag.
	 */
	public static final String TEST_MULTICHANNEL_AUDIO = "MUSIC";
	/**
	 * A thickness of 8.
	 */
	public static final int THUMB_THICKNESS = 8;
	public static final boolean TOUCH_SUPPORT = true;
	public static final boolean TRANSITION_ANIMS = true;
	public static final boolean USE_LOGO_TEXT = false;

	//---------------------------------------------------------
	// Build tool settings

	public static final boolean JG_ANDROID_HARDWARE_ACCELERATION = false;
	/**
	 * An int, while JG_ANDROID_TARGET below is a String and needs parsing before a numeric
	 * compare.
	 */
	public static final int JG_ANDROID_MIN_SDK_VERSION = 1;
	public static final String JG_ANDROID_PACKAGE_NAME = "";
	public static final String JG_ANDROID_PLATFORM_TARGET = "android-1.5";
	public static final String JG_ANDROID_TARGET = "2";
	/**
	 * Zipalign is used and JG_ANDROID_V2 is off.
	 */
	public static final boolean JG_ANDROID_USE_ZIPALIGN = true;
	public static final boolean JG_ANDROID_V2 = false;
	public static final boolean JG_ANIMATION = true;
	public static final boolean JG_APP_WAKE_UP_ON_SMS_ENABLED = false;
	public static final boolean JG_BACKLIGHT_SET_IDLE_TIMER_ENABLED_USED = true;
	public static final boolean JG_BLACKBERRY_NATIVE = false;
	public static final boolean JG_BUILD_PW_FOR_UE = false;
	public static final boolean JG_CANVAS_ANIMATIONS_USE_EXTENDED_BYTE = false;
	/**
	 * 16777215 is 0xFFFFFF, the largest 24-bit value, and matches the "ffffff" text of
	 * JG_ICON_WITHOUT_TRANSPARENCY_BACKGROUND_COLOR.
	 */
	public static final int JG_CANVAS_STARTUP_BACKGROUND_COLOR = 16777215;
	public static final boolean JG_CELL_LAYER_BYTE_USED_FOR_TILE_INDEX = false;
	public static final boolean JG_CELL_LAYER_MODEL_DIVISION_INTO_SUB_REGION_SUPPORTED = false;
	public static final boolean JG_COCOATOUCH_HARDWARE_ACCELERATION = true;
	public static final boolean JG_DECAF_PROJECT = false;
	public static final boolean JG_DECAF_SHRINK = true;
	public static final String JG_EMULATOR_CONSOLE_FONT_NAME = "SansSerif";
	/**
	 * Both timeouts are 10000 ms, that is 10 seconds.
	 */
	public static final int JG_EMULATOR_HTTP_CONNECTION_TIMEOUT_MILLIS = 10000;
	public static final int JG_EMULATOR_HTTP_READ_TIMEOUT_MILLIS = 10000;
	public static final boolean JG_GOB_FORMAT_ALPHA_TYPE_PER_GOB_INCLUDED = false;
	public static final boolean JG_GOB_ROTATION_USED = false;
	public static final boolean JG_GOB_TRANSFORM_IMAGES_GENERATED_USING_GET_RGB = false;
	public static final String JG_HIGHSCORE_GAMENAME = "";
	public static final String JG_HIGHSCORE_SECRETKEY = "";
	/**
	 * The value ends in a slash.
	 */
	public static final String JG_HIGHSCORE_SERVER_URL = "http://www.cocoslive.net/api/";
	public static final boolean JG_HTTP_RESPONSE_HEADERS_AVAILABLE = false;
	public static final String JG_ICON_RESOURCE_SUB_DIRECTORIES = "";
	public static final String JG_ICON_WITHOUT_TRANSPARENCY_BACKGROUND_COLOR = "ffffff";
	public static final int JG_IMAGE_ALPHA_REMOVAL_OPACITY_THRESHOLD = DEFAULT_INTEGER;
	/**
	 * True, and the IMAGE_MAX_* limits of 1024 are powers of two.
	 */
	public static final boolean JG_IMAGE_SIZE_POWER_OF_2_REQUIRED = true;
	public static final boolean JG_INCREASE_COMPATIBILITY = false;
	public static final boolean JG_INITIAL_TICK_AND_PAINT = false;
	public static final boolean JG_JAVADOC_ONLY_MODE = false;
	public static final boolean JG_JAVA_COMPILATION_CLIENT_PASS = false;
	public static final boolean JG_KEY_SET_PRESSED_USED = false;
	public static final boolean JG_LIFECYCLE_LOGIC_ALLOWED_WHEN_NOT_SHOWN = false;
	public static final boolean JG_LIFECYCLE_PAINT_ALLOWED_WHEN_NOT_SHOWN = false;
	public static final boolean JG_MEDIA_MANAGER_RESET_MEDIA_TIME_ON_STOP_USED = true;
	public static final boolean JG_MEDIA_MANAGER_USED = true;
	public static final boolean JG_MEDIA_MANAGER_VIDEO_USED = true;
	public static final boolean JG_MEDIA_SETTINGS_AUDIO_DISABLED_BY_DEFAULT = false;
	public static final boolean JG_MEDIA_SETTINGS_AUTO_PERSIST_ENABLED = false;
	public static final int JG_OBFUSCATOR_OPTIMIZATION_PASS_NUMBER = 5;
	public static final boolean JG_OBFUSCATOR_PREVERIFICATION_USED = true;
	/**
	 * Upper-case "LANDSCAPE", in line with ORIENTATION_LANDSCAPE and LANDSCAPE_FORCED being true.
	 */
	public static final String JG_ORIENTATION_PREFERRED = "LANDSCAPE";
	public static final String JG_PLAYBACK_FILE = "";
	public static final boolean JG_PLAYBACK_RUNNING = false;
	/**
	 * All eight pointer-input usage flags, legacy ones included, are true.
	 */
	public static final boolean JG_POINTER_INPUT_EVENTS_CLICK_COUNT_USED = true;
	public static final boolean JG_POINTER_INPUT_EVENTS_TIMESTAMP_USED = true;
	public static final boolean JG_POINTER_INPUT_EVENTS_USED = true;
	public static final boolean JG_POINTER_INPUT_KEY_REGION_USED = true;
	public static final boolean JG_POINTER_INPUT_LEGACY_EVENTS_CLICK_COUNT_USED = true;
	public static final boolean JG_POINTER_INPUT_LEGACY_EVENTS_TIMESTAMP_USED = true;
	public static final boolean JG_POINTER_INPUT_LEGACY_EVENTS_USED = true;
	public static final boolean JG_POINTER_INPUT_LEGACY_KEY_REGION_USED = true;
	/**
	 * The profiler is off.
	 */
	public static final boolean JG_PROFILER = false;
	public static final boolean JG_PROFILER_DYNAMIC_KEY_VALUES = false;
	public static final boolean JG_PROFILER_EVAL_AVAILABLE_MEM = false;
	public static final boolean JG_PROFILER_EXTERNAL_USE = true;
	public static final int JG_PROFILER_ID = 0;
	public static final boolean JG_PROFILER_INITIALIZE_KEYS = false;
	public static final int JG_PROFILER_MAX_RUN_COUNT = -1;
	public static final String JG_PROFILER_NAME = "";
	public static final boolean JG_PROFILER_NETWORK_LOGIN = true;
	public static final String JG_PROFILER_RESOURCE_MAPPINGS = "";
	public static final boolean JG_PROFILER_RESOURCE_MAPPINGS_ENABLED = false;
	public static final String JG_PROFILER_VERSION = "";
	public static final String JG_PUBLIC_TOOLS_SPLASH_RP_DATA = "";
	public static final String JG_PUBLIC_TOOLS_SPLASH_TYPE = "";
	/**
	 * Filename extensions and standalone files are required for both audio and images.
	 */
	public static final boolean JG_RESOURCE_AUDIO_FILENAME_EXT_REQUIRED = true;
	public static final boolean JG_RESOURCE_AUDIO_STANDALONE_FILE_REQUIRED = true;
	public static final boolean JG_RESOURCE_DIRECTORY_NAMES_INCLUDED = false;
	public static final boolean JG_RESOURCE_IMAGE_FILENAME_EXT_REQUIRED = true;
	public static final boolean JG_RESOURCE_IMAGE_PNG_FILENAME_EXT_FORBIDDEN = true;
	public static final boolean JG_RESOURCE_IMAGE_STANDALONE_FILE_REQUIRED = true;
	public static final boolean JG_RESOURCE_PACK_BASIC_FORMAT_FORCED = false;
	public static final boolean JG_RESOURCE_PACK_CHUNKED_FORMAT_ALLOWED = true;
	/**
	 * Both chunked flag fields are 0.
	 */
	public static final int JG_RESOURCE_PACK_CHUNKED_IDS_01TO32_FLAGS = 0;
	public static final int JG_RESOURCE_PACK_CHUNKED_IDS_33TO63_FLAGS = 0;
	public static final boolean JG_RESOURCE_PACK_DATA_PRELOADED = false;
	public static final boolean JG_RESOURCE_PACK_VALIDATION_ENABLED = false;
	public static final boolean JG_RESOURCE_TEXT_ENCRYPTED = false;
	public static final String JG_SHRINKER_VERSION = "999.999.999";
	public static final boolean JG_SIGNATURE_ALLOWED = true;
	public static final boolean JG_SIMPLE_CODE_FLOW_REQUIRED = false;
	public static final boolean JG_SKIP_BREW_SOURCE_SANITIZE = true;
	public static final boolean JG_STANDALONE_PROJECT_COMMENTS_PRESERVED = false;
	public static final boolean JG_STATIC_CANVAS_SIZE = false;
	/**
	 * Cookies are stored in RMS.
	 */
	public static final boolean JG_STORE_COOKIES_IN_RMS = true;
	public static final boolean JG_TRACKING_ACCELERATION_MANAGER_SET_ENABLED_USED = false;
	public static final boolean JG_USE_LEGACY_KEY_IMPLEMENTATION = false;
	public static final boolean JG_XPRESSED_COM_WRAPPER = false;
	/**
	 * Of the JNG decoders only the 8-bit one is on, while JNG_ENABLED is false.
	 */
	public static final boolean JNG_0BIT_DECODER_ENABLED = false;
	public static final boolean JNG_4BIT_DECODER_ENABLED = false;
	public static final boolean JNG_5BIT_DECODER_ENABLED = false;
	public static final boolean JNG_8BIT_DECODER_ENABLED = true;
	public static final boolean JNG_ALLOW_MISSING_CRC32 = false;
	public static final boolean JNG_ENABLED = false;

	//---------------------------------------------------------
	// Further device limitations

	public static final boolean DEVICE_LIMITATION_AHEAD_OF_TIME_COMPILER_CAN_CAUSE_INSTALLATION_ERROR = false;
	/**
	 * Every DEVICE_LIMITATION_* flag from here to the end of the interface is false.
	 */
	public static final boolean DEVICE_LIMITATION_ALARM_NOTIFICATION_CAUSES_AUDIO_TO_STOP = false;
	public static final boolean DEVICE_LIMITATION_ALARM_NOTIFICATION_CAUSES_POWER_CYCLE = false;
	public static final boolean DEVICE_LIMITATION_ALARM_NOTIFICATION_UNOBTRUSIVE = false;
	public static final boolean DEVICE_LIMITATION_APPLICATION_CRASHES_WHEN_PRESSING_KEYS_DURING_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_APPLICATION_INSTALLS_IN_APPLICATIONS_FOLDER = false;
	public static final boolean DEVICE_LIMITATION_APPLICATION_MINIMIZED_WHEN_CANVAS_SIZE_CHANGES = false;
	public static final boolean DEVICE_LIMITATION_APPLICATION_VERSION_DISPLAYS_INCORRECT_VALUE = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_ALLOCATION_HAS_HIGH_LATENCY = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_AMR_DOES_NOT_LOOP = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_APPLICATION_PAUSES_WHEN_SOUND_ENDS = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_CAUSES_VIBRATION_TO_FAIL = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_DISTORTED_AFTER_EXTERNAL_MUSIC_PLAYED = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_EXCESSIVE_ALLOCATION_MAY_CAUSE_LATENCY = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_HAS_CLICKING_NOISE = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_HAS_HIGH_DELAY = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_HAS_HIGH_LATENCY = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_HAS_MAXIMUM_PLAYBACK_AMOUNT = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_LOOP_OTA_STOPS_AFTER_KEY_PRESS = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_MAY_CAUSE_GRAPHICAL_TEARING = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_MIDI_PLAYBACK_IS_DIFFERENT_THAN_GENERAL_MIDI = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_MIDI_SUPPORTS_ONLY_4_TRACKS = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_MUTED_BY_QUICK_REPETITION = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_OTA_VOLUME_LOW = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_PLAYS_AFTER_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_PLAYS_RESIDUAL_SOUND = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_PLAYS_WHEN_OS_VOLUME_MUTED = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_PLAY_DOES_NOT_INTERRUPT_PREVIOUSLY_PLAYING_SOUND = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_RANDOMLY_RESETS_DEVICE = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_REQUIRES_DOWNLOAD_OTA = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_RESET_TIME_UNSUPPORTED_ON_MIDI = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_SAMPLE_BASED_FORMATS_BROKEN = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_SAMPLE_BASED_FORMATS_DO_NOT_LOOP = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_SOUND_AFTER_SYSTEM_RESUME = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_STOPPED_BY_KEY_INPUT = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_STOPPED_WHEN_CHARGER_PLUGGED_IN = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_STOPPED_WHEN_FREE_ANY = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_STOPPING_SLOW = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_STOPPING_UNSTABLE = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_TONE_BASED_FORMATS_HAVE_CLICKING_NOISE = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_UNSTABLE_WHEN_SYSTEM_AUDIO_PLAYED = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_CHANGES_RANDOMLY = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_CHANGE_MUTES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_DEFAULT_SET_TO_HALF = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_HIGHER_AFTER_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_HIGH_WHEN_PLAYING_WAV = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_KEYS_DO_NOT_AFFECT_APP_VOLUME = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_LOW = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_LOWER_AFTER_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_MAX_AFTER_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_RESETS_AFTER_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_VOLUME_RESETS_WHEN_STARTED = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_WAITS_WHEN_PLAYED_IN_QUICK_SUCCESSION = false;
	public static final boolean DEVICE_LIMITATION_AUDIO_WAV_STOP_CAUSES_LATENCY = false;
	public static final boolean DEVICE_LIMITATION_BACKLIGHT_ALWAYS_ON_WHILE_APPLICATION_RUNNING = false;
	public static final boolean DEVICE_LIMITATION_BATTERY_REMOVED_CAUSES_RMS_TO_FAIL = false;
	public static final boolean DEVICE_LIMITATION_BREW_ICON_SIZE_CROPPED = false;
	public static final boolean DEVICE_LIMITATION_BREW_NUMBER_PAD_ROTATED_COUNTER_CLOCKWISE = false;
	public static final boolean DEVICE_LIMITATION_BROWSER_FAILS_TO_DOWNLOAD_IF_APPLICATION_ALREADY_INSTALLED = false;
	public static final boolean DEVICE_LIMITATION_BROWSER_TEXT_FIELD_DISPLAYES_MIRRORED_VALUES = false;
	public static final boolean DEVICE_LIMITATION_BROWSER_TEXT_FIELD_DOES_NOT_SHOW_ITS_VALUE = false;
	public static final boolean DEVICE_LIMITATION_CANVAS_DISPLAYS_ARTIFACTS_RANDOMLY = false;
	public static final boolean DEVICE_LIMITATION_CANVAS_DOES_NOT_EXTEND_FULL_SCREEN = false;
	public static final boolean DEVICE_LIMITATION_CANVAS_DOES_NOT_USE_FULL_SCREEN = false;
	public static final boolean DEVICE_LIMITATION_CANVAS_FLICKERS_AFTER_IDLE_TIME = false;
	public static final boolean DEVICE_LIMITATION_CHARGING_CAUSES_GRAPHICAL_ERROR = false;
	public static final boolean DEVICE_LIMITATION_CLAMSHELL_CLOSE_MAKES_DEVICE_UNSTABLE = false;
	public static final boolean DEVICE_LIMITATION_CLAMSHELL_DOES_NOT_PRODUCE_SYSTEM_EVENT = false;
	public static final boolean DEVICE_LIMITATION_CLAMSHELL_TERMINATES_APPLICATION = false;
	/**
	 * 64 KB is 65536 bytes; false here, as is DEVICE_LIMITATION_RESOURCE_PACK_SIZE_MAX_64KB.
	 */
	public static final boolean DEVICE_LIMITATION_CLASS_SIZE_MAX_64KB = false;
	public static final boolean DEVICE_LIMITATION_COMPILER_EVALUATES_TERNARY_EXPRESSION_INCORRECTLY = false;
	public static final boolean DEVICE_LIMITATION_DATA_ACCESS_ON_DIGITAL_ROAMING_CAUSES_APPLICATION_TERMINATION = false;
	public static final boolean DEVICE_LIMITATION_DATA_PERSISTENCE_SPACE_SHARED_BETWEEN_APPLICATIONS = false;
	public static final boolean DEVICE_LIMITATION_DELETED_APPLICATIONS_REMAIN_IN_MEMORY = false;
	public static final boolean DEVICE_LIMITATION_DESCRIPTOR_DOES_NOT_SUPPORT_NON_ALPHANUMERIC_CHAR = false;
	public static final boolean DEVICE_LIMITATION_DOWNLOADABLE_RESOURCE_PACK_LEAKS = false;
	public static final boolean DEVICE_LIMITATION_END_KEY_IGNORED_DURING_NETWORK_CONNECTION = false;
	public static final boolean DEVICE_LIMITATION_END_KEY_TERMINATES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_END_KEY_TERMINATES_APPLICATION_WHILE_AUDIO_PLAYING = false;
	public static final boolean DEVICE_LIMITATION_FREQUENT_PAUSE_TRIGGERED_BY_HIGH_MEMORY_USAGE = false;
	public static final boolean DEVICE_LIMITATION_HEAP_SIZE_REDUCED_BY_CLASS_SIZE = false;
	public static final boolean DEVICE_LIMITATION_HEAP_SIZE_REDUCED_BY_JAR_SIZE = false;
	public static final boolean DEVICE_LIMITATION_HEAP_UNSTABLE = false;
	public static final boolean DEVICE_LIMITATION_HOLDING_KEY_BACK_EXITS_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_HTTP_ACCESS_REFUSED_CLOSES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_HTTP_BROKEN = false;
	public static final boolean DEVICE_LIMITATION_HTTP_INCREASES_KEY_RELEASE_LATENCY = false;
	public static final boolean DEVICE_LIMITATION_HTTP_MAKES_KEY_UNRESPONSIVE = false;
	public static final boolean DEVICE_LIMITATION_HTTP_NOT_AVAILABLE_WITHIN_MIDLET = false;
	public static final boolean DEVICE_LIMITATION_HTTP_REQUIRES_BASE64_HTML_MIMETYPE = false;
	public static final boolean DEVICE_LIMITATION_HTTP_REQUIRES_IP_ADDRESS_INSTEAD_OF_HOST_NAME = false;
	public static final boolean DEVICE_LIMITATION_HTTP_REQUIRES_TMOBILE_SIGNATURE = false;
	public static final boolean DEVICE_LIMITATION_HTTP_REQUIRES_USER_CONFIRMATION_EVERYTIME = false;
	public static final boolean DEVICE_LIMITATION_HTTP_REQUIRES_USER_CONFIRMATION_EVERYTIME_WITHOUT_SIGNATURE = false;
	public static final boolean DEVICE_LIMITATION_HTTP_TRANSACTION_NUMBER_IS_LIMITED = false;
	public static final boolean DEVICE_LIMITATION_HTTP_USAGE_REDUCES_CANVAS_HEIGHT = false;
	public static final boolean DEVICE_LIMITATION_ICON_COLOR_COUNT_RANDOM = false;
	public static final boolean DEVICE_LIMITATION_ICON_DISPLAYED_IN_REDUCED_SIZE = false;
	public static final boolean DEVICE_LIMITATION_ICON_NOT_REPLACED_WHEN_APPLICATION_REPLACED = false;
	public static final boolean DEVICE_LIMITATION_ICON_NOT_SUPPORTED = false;
	public static final boolean DEVICE_LIMITATION_IMAGE_FORMAT_JPG_BROKEN = false;
	public static final boolean DEVICE_LIMITATION_INSTALL_LOCATION_IS_ALWAYS_APPLICATIONS_FOLDER = false;
	public static final boolean DEVICE_LIMITATION_INSTALL_LOCATION_IS_ALWAYS_MAIN_MENU = false;
	public static final boolean DEVICE_LIMITATION_JAD_PERMISSION_FAILS_INSTALLATION = false;
	public static final boolean DEVICE_LIMITATION_JAD_SIGNATURE_FAILS_INSTALLATION = false;
	public static final boolean DEVICE_LIMITATION_JIT_COMPILER_CAN_CAUSE_APPLICATION_ERROR = false;
	public static final boolean DEVICE_LIMITATION_JIT_COMPILER_CAN_CAUSE_APPLICATION_SLOWDOWN = false;
	public static final boolean DEVICE_LIMITATION_JSR135_BROKEN = false;
	public static final boolean DEVICE_LIMITATION_JSR135_REQUIRES_TMOBILE_SIGNATURE = false;
	public static final boolean DEVICE_LIMITATION_JSR226_BROKEN = false;
	public static final boolean DEVICE_LIMITATION_KEYPRESS_BLOCKS_AUDIO_STARTING = false;
	public static final boolean DEVICE_LIMITATION_KEYPRESS_INTERRUPTS_MUSIC = false;
	public static final boolean DEVICE_LIMITATION_KEYS_ALL_RELEASED_WHEN_ANY_RELEASED = false;
	public static final boolean DEVICE_LIMITATION_KEYS_BROKEN_AFTER_IDLE_WHILE_SLIDER_CLOSED = false;
	public static final boolean DEVICE_LIMITATION_KEYS_IN_SAME_GROUP_BLOCK_RELEASE = false;
	public static final boolean DEVICE_LIMITATION_KEYS_LOCK_WHEN_SLIDER_MOVED_TO_CENTER_POSITION = false;
	public static final boolean DEVICE_LIMITATION_KEYS_QWERTY_DISABLED_AFTER_SMS_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_KEYS_UNAVAILABLE_FOR_ALTERNATE_CANVAS_SIZE = false;
	public static final boolean DEVICE_LIMITATION_KEY_BACK_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_CLEAR_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_CLEAR_STOPS_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_KEY_HIGH_MULTIPRESS_LATENCY = false;
	public static final boolean DEVICE_LIMITATION_KEY_LATENCY_AFFECTS_PLAYABILITY = false;
	public static final boolean DEVICE_LIMITATION_KEY_MASHING_CAUSES_APPLICATION_SLOWDOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_MULTIPRESS_UNPREDICTABLE = false;
	public static final boolean DEVICE_LIMITATION_KEY_NUMBERS_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_POUND_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_PRESSED_AFTER_INTERRUPT_RELEASED_IMMEDIATELY = false;
	public static final boolean DEVICE_LIMITATION_KEY_PRESSED_AFTER_LONG_INTERRUPT_RELEASED_IMMEDIATELY = false;
	public static final boolean DEVICE_LIMITATION_KEY_PRESSED_AFTER_SHORT_INTERRUPT_STICKS = false;
	public static final boolean DEVICE_LIMITATION_KEY_RAPIDLY_PRESSED_CAUSES_LOSS_OF_KEY_FUNCTION = false;
	public static final boolean DEVICE_LIMITATION_KEY_REMAINS_PRESSED_WHILE_ANY_KEY_HELD = false;
	public static final boolean DEVICE_LIMITATION_KEY_SELECT_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_SELECT_PRESSED_DURING_TEXT_MESSAGE_NOTIFICATION_FREEZES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_KEY_SELECT_TRIGGERED_WHEN_RELEASED = false;
	public static final boolean DEVICE_LIMITATION_KEY_SEND_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_SEND_TERMINATES_APPLICATION_DURING_NETWORK_ACCESS = false;
	public static final boolean DEVICE_LIMITATION_KEY_STAR_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_KEY_STUCK_AFTER_IDLE = false;
	public static final boolean DEVICE_LIMITATION_KEY_STUCK_AFTER_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_KEY_STUCK_AFTER_SHORT_INTERRUPT = false;
	public static final boolean DEVICE_LIMITATION_KEY_STUCK_AFTER_TEXT_MESSAGE = false;
	public static final boolean DEVICE_LIMITATION_LAUNCHING_APPLICATION_FROM_THE_BROWSER_IS_BUGGY = false;
	public static final boolean DEVICE_LIMITATION_LEFT_SOFTKEY_DISPLAYS_AS_OK = false;
	public static final boolean DEVICE_LIMITATION_LEFT_SOFTKEY_DISPLAYS_AS_SELECT = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_CLAMSHELL_DOES_NOT_PRODUCE_INTERRUPT_EVENTS = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_INCOMING_CALL_ONLY_SENDS_EVENTS_IF_SIGNED = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_INTERRUPT_CAUSES_APPLICATION_TO_FREEZE = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_INTERRUPT_TRIGGERED_BY_LONG_PROCESSING = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_NO_EVENTS_FOR_PLATFORM_REQUEST = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_NO_INTERRUPT_EVENTS = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_NO_INTERRUPT_EVENTS_FOR_SHORT_INTERRUPTION = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_PLATFORM_REQUEST_WITHOUT_SERVICE_SUSPENDS_KEY_INPUT = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_RESUME_AUDIO_DELAYED = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_RESUME_AUDIO_TRIGGERED_BY_CALL_END = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_RESUME_AUDIO_TRIGGERED_BY_KEY_PRESS = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_RESUME_AUDIO_TRIGGERED_BY_SYSTEM_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_RESUME_CAUSES_GRAPHICAL_ARTIFACT = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_SYSTEM_RESUME_AUDIO_TRIGGERED_BY_CALL_END = false;
	public static final boolean DEVICE_LIMITATION_LIFECYCLE_SYSTEM_RESUME_TRIGGERED_BY_CALL_END = false;
	public static final boolean DEVICE_LIMITATION_LOW_BATTERY_BLOCKS_MIDLETS = false;
	public static final boolean DEVICE_LIMITATION_LOW_BATTERY_WARNING_CAUSES_AUDIO_TO_STOP = false;
	public static final boolean DEVICE_LIMITATION_LOW_BATTERY_WARNING_CAUSES_DISPLAY_ARTEFACTS = false;
	public static final boolean DEVICE_LIMITATION_LOW_BATTERY_WARNING_DURING_NETWORK_CONNECTION_CRASHES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_MIDLET_NAMING_TOO_LONG_CAUSES_OUT_OF_MEMORY_ERROR = false;
	public static final boolean DEVICE_LIMITATION_MISSED_CALL_CLOSES_APPLICATION_IF_NOT_RESUMED_SHORTLY = false;
	public static final boolean DEVICE_LIMITATION_MULTIMEDIA_MESSAGE_NOTIFICATION_UNOBTRUSIVE = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_ACCESS_BLOCKS_INCOMING_COMMUNICATIONS = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_ACCESS_CAUSES_SCREEN_GLITCH = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_AND_ALLOCATED_AUDIO_ARE_MUTUALLY_EXCLUSIVE = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_CONNECTION_CANCELED_BY_END_KEY = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_CONNECTION_ICON_DISPLAYED_ON_SCREEN = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_CONNECTION_INTERRUPTED_BREAKS_HTTP = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_CONNECTION_STOPPED_CLOSES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_NETWORK_DENY_ONCE_UNRELIABLE = false;
	public static final boolean DEVICE_LIMITATION_NUMBER_PAD_GENERATES_JOYSTICK_ACTIONS = false;
	public static final boolean DEVICE_LIMITATION_NUMBER_PAD_ROTATED_COUNTER_CLOCKWISE_IN_ALTERNATE_CANVAS_MODE = false;
	public static final boolean DEVICE_LIMITATION_ON_SCREEN_DIRECTION_PAD_ALWAYS_DRAWN = false;
	public static final boolean DEVICE_LIMITATION_ON_SCREEN_NUMBERS_ALWAYS_DRAWN = false;
	public static final boolean DEVICE_LIMITATION_ON_SCREEN_SOFTKEYS_ALWAYS_DRAWN = false;
	public static final boolean DEVICE_LIMITATION_OPERATIONS_BETWEEN_LONG_AND_INT_CRASH_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_ORIENTATION_SET_ONLY_SUPPORTED_WHEN_IN_ORIENTATION = false;
	public static final boolean DEVICE_LIMITATION_PERSISTENCE_BROKEN_UNTIL_DEVICE_RESET = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_ACCEPTED_DISABLES_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_AUDIO_BLOCKED_BY_APPLICATION_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_BLOCKED_BY_APPLICATION_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_CAUSES_GRAPHICS_TO_APPEAR = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_CLOSES_APPLICATION_IF_AUDIO_ALLOCATED = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_DOES_NOT_PRODUCE_RESUME_EVENT_WHEN_ENDED = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_ENDED_WITH_KEY_END_TERMINATES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_ENDS_SILENT_MODE = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_END_STOPS_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_IS_UNOBTRUSIVE = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_REJECTED_CAUSES_INFINATE_RINGTONE = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_REJECTED_WITH_AUDIO_TERMINATES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_RINGTONE_BLOCKED_BY_APPLICATION_AUDIO = false;
	public static final boolean DEVICE_LIMITATION_PHONE_CALL_TERMINATES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_PLATFORM_REQUEST_BROKEN_BY_NETWORK_USAGE = false;
	public static final boolean DEVICE_LIMITATION_POINTER_DRAGGED_UNSUPPORTED = false;
	public static final boolean DEVICE_LIMITATION_POINTER_INPUT_LATENCY_AFFECTS_PLAYABILITY = false;
	public static final boolean DEVICE_LIMITATION_POINTER_INPUT_ONLY_AVAILABLE_FOR_ALTERNATE_CANVAS_SIZE = false;
	public static final boolean DEVICE_LIMITATION_POINTER_INPUT_RELEASE_INCONSISTENT = false;
	public static final boolean DEVICE_LIMITATION_QCP_SOUNDS_ARE_QUIET = false;
	public static final boolean DEVICE_LIMITATION_REPEATED_SLIDER_USE_CAUSES_LOSS_OF_KEY_FUNCTION = false;
	public static final boolean DEVICE_LIMITATION_RESOURCE_PACK_SIZE_MAX_64KB = false;
	public static final boolean DEVICE_LIMITATION_RESUMING_APPLICATION_DOES_NOT_PRODUCE_SYSTEM_EVENT = false;
	public static final boolean DEVICE_LIMITATION_RESUMING_APPLICATION_IS_SLOW = false;
	public static final boolean DEVICE_LIMITATION_RIGHT_SOFTKEY_ACTS_AS_CLEAR_KEY = false;
	public static final boolean DEVICE_LIMITATION_SHORT_CALL_ENDS_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_SIMULTANEOUS_AUDIO_AND_NETWORK_CAUSES_INSTABILITY = false;
	public static final boolean DEVICE_LIMITATION_SLIDER_TERMINATES_APPLICATION = false;
	public static final boolean DEVICE_LIMITATION_SOFTKEYS_CANT_BE_HELD_DOWN = false;
	public static final boolean DEVICE_LIMITATION_SOFTKEYS_MAPPED_TO_SCROLL_WHEEL_MENU = false;
	public static final boolean DEVICE_LIMITATION_SOFTKEYS_MAPPED_TO_STAR_AND_POUND_KEYS = false;
	public static final boolean DEVICE_LIMITATION_STACK_MAP_BREAKS_RANDOMLY = false;
	public static final boolean DEVICE_LIMITATION_STRING_TOLOWER_SPECIAL_CHARACTERS_BROKEN = false;
	public static final boolean DEVICE_LIMITATION_STRING_TOUPPER_SPECIAL_CHARACTERS_BROKEN = false;
	public static final boolean DEVICE_LIMITATION_SYSTEM_INTERRUPT_CAUSES_APPLICATION_TO_FREEZE = false;
	public static final boolean DEVICE_LIMITATION_SYSTEM_INTERRUPT_CAUSES_AUDIO_TO_STOP = false;
	public static final boolean DEVICE_LIMITATION_SYSTEM_INTERRUPT_IS_TRIGGERED_BY_LONG_PROCESSING = false;
	public static final boolean DEVICE_LIMITATION_SYSTEM_RESUME_TRIGGERED_BY_CALL_END = false;
	public static final boolean DEVICE_LIMITATION_SYSTEM_RESUME_TRIGGERED_BY_KEY_PRESS = false;
	public static final boolean DEVICE_LIMITATION_TEXT_MESSAGE_CAUSES_AUDIO_TO_STOP = false;
	public static final boolean DEVICE_LIMITATION_TEXT_MESSAGE_CAUSES_AUDIO_TO_STOP_UNTIL_VOLUME_KEY_PRESSED = false;
	public static final boolean DEVICE_LIMITATION_TEXT_MESSAGE_MUTES_CURRENT_AUDIO_LOOP = false;
	public static final boolean DEVICE_LIMITATION_TEXT_MESSAGE_NOTIFICATION_CLEARS_SOFTKEYS = false;
	public static final boolean DEVICE_LIMITATION_TEXT_MESSAGE_NOTIFICATION_UNOBTRUSIVE = false;
	public static final boolean DEVICE_LIMITATION_UNINSTALLED_APPLICATION_LEAVES_BROKEN_SHORTCUT_LINK_AT_NATIVE_OS_HOME_SCREEN = false;
	public static final boolean DEVICE_LIMITATION_VIBRATION_CAUSES_AUDIO_TO_FAIL = false;
	public static final boolean DEVICE_LIMITATION_VIBRATION_DISABLED_WHILE_CHARGER_PLUGGED_IN = false;
	public static final boolean DEVICE_LIMITATION_VIBRATION_DURATION_MAX = false;
	public static final boolean DEVICE_LIMITATION_VIBRATION_DURATION_UNCONTROLLABLE = false;
	public static final boolean DEVICE_LIMITATION_VIBRATION_NOT_DISABLED_WHEN_DEVICE_SILENCED = false;
	public static final boolean DEVICE_LIMITATION_VIDEO_PLAYBACK_CANNOT_BE_LARGER_THAN_CANVAS = false;
	/**
	 * Last field of the interface.
	 */
	public static final boolean DEVICE_LIMITATION_VIDEO_PLAYBACK_LOCKS_ASPECT_RATIO = false;

}
