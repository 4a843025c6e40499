/*
 * Holds compile-time constants that configure the engine for one target device: debug flag bits,
 * which optional Java ME APIs may be used, and tuning values for display, threads, networking,
 * images, storage, sound and text. Classes pick them up by implementing the interface, which lets
 * them name a constant without qualification, as BRHttpConnectionThread does with the
 * connect-retry limit. Each field is a compile-time constant, so its value is inlined into every
 * class that reads it. A change therefore takes effect only after those classes are recompiled. No
 * methods or mutable state live here.
 */
package bedrock;

// these contain the settings for bedrock, which will depend on
// the bedrock port for the device.

public interface BRParameters
{
	// flags to turn on or off debug statements for each class & subsystem
	
	public static final int PARAM_BR_CORE_DEBUG_ARRAY_SIZE = 10;
	
	/**
	 * Zero has none of the flag bits below set.
	 */
	public static final int PARAM_BR_CORE_DEBUGFLAGS_TO_DISPLAY = 0;	
	public static final boolean PARAM_BR_CORE_DEBUG_TO_ARRAY = false;

	public static final boolean PARAM_BR_DEBUG_REMEMBER_RESOURCE_NAMES = false;
	
	/**
	 * Each debug flag is a distinct single bit, so flags combine with bitwise OR and are tested
	 * with AND. These fourteen values, plus the base flag further down, fill bits 0 through 14
	 * without overlap.
	 */
	public static final int PARAM_BR_DEBUGFLAG_MIDLET = 0x0001;
	public static final int PARAM_BR_DEBUGFLAG_MATHS = 0x0004;
	public static final int PARAM_BR_DEBUGFLAG_CORE = 0x1000;
	public static final int PARAM_BR_DEBUGFLAG_HTTPCONNECTION = 0x0400;
	/**
	 * Written as 0x800 without the leading zero, it still equals 0x0800, which is bit 11.
	 */
	public static final int PARAM_BR_DEBUGFLAG_MESSAGECONNECTION = 0x800;
	public static final int PARAM_BR_DEBUGFLAG_IMAGE = 0x0040;
	public static final int PARAM_BR_DEBUGFLAG_PNGHANDLER = 0x0020;
	public static final int PARAM_BR_DEBUGFLAG_TEXT = 0x0080;
	public static final int PARAM_BR_DEBUGFLAG_NUI = 0x4000;
	public static final int PARAM_BR_DEBUGFLAG_MENU = 0x2000;
	public static final int PARAM_BR_DEBUGFLAG_SOFTKEYS = 0x0100;	
	public static final int PARAM_BR_DEBUGFLAG_RESHANDLER = 0x0010;
	public static final int PARAM_BR_DEBUGFLAG_RECORDSTORE = 0x0008;	
	public static final int PARAM_BR_DEBUGFLAG_SOUND = 0x0200;
	
	/**
	 * 0x7FFF has bits 0 to 14 set, which equals the OR of all fifteen flag values here, so every
	 * flag is on.
	 */
	public static final int PARAM_BR_DEBUGFLAGS = 0x7FFF;
	/**
	 * The base flag takes bit 1, the only bit between the midlet flag (bit 0) and the maths flag
	 * (bit 2).
	 */
	public static final int PARAM_BR_DEBUGFLAG_BASE = 0x0002;

	// START OF CUSTOM PARAMETERS

	// workaround for MotoDroid
	public static final boolean PARAM_DEVICE_MOTODROID = true;

	public static final boolean PARAM_ANDROID_NATIVEHOOK = true;
	/**
	 * Of the API switches, only these are true: CLDC JSR 30 and 139, MIDP JSR 37 and 118, OpenGL
	 * ES 1.1 (JSR 239), sensors (JSR 256) and sound through JSR 135. Every other optional API
	 * switch is false.
	 */
	public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR30_10 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_CLDC_JSR139_11 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR37_10 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR118_20 = true;
	/**
	 * MIDP 3.0 under JSR 271 is off, while the MIDP 1.0 and 2.0 entries above are on.
	 */
	public static final boolean PARAM_BR_API_ACCESSIBLE_MIDP_JSR271_30 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_FILE_ACCESS_JSR75 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR120_10 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_WIRELESSMESSAGING_JSR205_20 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_MASCOTCAPSULE = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR184_M3G = false;
	/**
	 * OpenGL ES 1.1 is on and 2.0 is off. The separate PARAM_BR_MUST_USE_OPENGLES_SWAPBUFFER
	 * switch further down is also true.
	 */
	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR239_OPENGLES11 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_3D_JSR297_OPENGLES20 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_NOKIA_UI = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_LOCATION_JSR179 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_ADVANCED_MULTIMEDIA_JSR234 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_BLUETOOTH_JSR82 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR226_10 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SVG_JSR287_20 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SESSION_INITIATION_JSR180 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_TELEPHONY_JSR253 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_INTERNATIONALIZATION_JSR238 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_PIM_JSR75 = false;	
	public static final boolean PARAM_BR_API_ACCESSIBLE_SENSORS_JSR256 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_JSR135 = true;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_NOKIA_UI = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL10 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_VSCL20 = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_LG_MMPP = false;
	public static final boolean PARAM_BR_API_ACCESSIBLE_SOUND_SAMSUNG = false;

	public static final int PARAM_BR_ASCII_KEYPRESS_OFFSET = 0;
	public static final boolean PARAM_BR_BASE_CALL_SERVICEPAINTS = true;
	public static final boolean PARAM_BR_BASE_GAMECANVAS_CALL_SETFULLSCREENMODE = true;
	public static final boolean PARAM_BR_BASE_GAMECANVAS_USE_FLUSHGRAPHICS = false;
	/**
	 * The base screen is 568 wide by 320 high, a landscape shape whose width-to-height ratio
	 * reduces to 71:40.
	 */
	public static final int PARAM_BR_BASE_SCREEN_HEIGHT = 320;
	public static final int PARAM_BR_BASE_SCREEN_WIDTH = 568;
	/**
	 * All ten cheat values are -1.
	 */
	public static final int PARAM_BR_CORE_CHEAT0 = -1;
	public static final int PARAM_BR_CORE_CHEAT1 = -1;
	public static final int PARAM_BR_CORE_CHEAT2 = -1;
	public static final int PARAM_BR_CORE_CHEAT3 = -1;
	public static final int PARAM_BR_CORE_CHEAT4 = -1;
	public static final int PARAM_BR_CORE_CHEAT5 = -1;
	public static final int PARAM_BR_CORE_CHEAT6 = -1;
	public static final int PARAM_BR_CORE_CHEAT7 = -1;
	public static final int PARAM_BR_CORE_CHEAT8 = -1;
	public static final int PARAM_BR_CORE_CHEAT9 = -1;
	public static final int PARAM_BR_CORE_FRAMERATE = 20;
	public static final boolean PARAM_BR_CORE_INTERRUPTS_TERMINATE_THREAD = true;
	public static final boolean PARAM_BR_CORE_LIMIT_KEYCODES_TO_2_BYTES = true;
	/**
	 * 5 equals Thread.NORM_PRIORITY. BRHttpConnectionThread passes it to Thread.setPriority for
	 * each connection thread, and setPriority accepts only 1 to 10.
	 */
	public static final int PARAM_BR_CORE_LOADING_THREAD_PRIORITY = 5;
	public static final int PARAM_BR_CORE_LONG_PAUSE_DETECTION_TIME_MS = 400;
	public static final boolean PARAM_BR_CORE_LONG_PAUSE_EQUALS_INTERRUPT = false;
	/**
	 * 1 equals Thread.MIN_PRIORITY, below the loading priority of 5.
	 */
	public static final int PARAM_BR_CORE_MAIN_THREAD_PRIORITY = 1;
	public static final int PARAM_BR_CORE_MAX_TOUCHSCREEN_REGIONS = 0;
	public static final int PARAM_BR_CORE_MAX_UPDATES_PER_RENDER = 2;
	public static final boolean PARAM_BR_CORE_RESET_SK_PRESSES_ON_SHOWNOTIFY = false;
	public static final int PARAM_BR_CORE_SLEEP_PER_RENDER = 0;
	public static final boolean PARAM_BR_CORE_TOUCHSCREEN_ENABLED = true;
	/**
	 * Of the two update-rate switches, fixed rate is true and variable rate is false.
	 */
	public static final boolean PARAM_BR_CORE_UPDATE_FIXEDRATE = true;
	public static final boolean PARAM_BR_CORE_UPDATE_VARIABLERATE = false;
	public static final boolean PARAM_BR_CORE_WHILE_LOOP_IN_RUN_METHOD = true;
	public static final int PARAM_BR_CPU_ARRAY_CYCLES = 1;
	public static final int PARAM_BR_CPU_MATH_CYCLES = 1;
	public static final boolean PARAM_BR_DISPLAY_DOUBLE_BUFFERED = false;
	/**
	 * 16777216 is 2 to the power 24, the number of distinct values 24 bits can hold.
	 */
	public static final int PARAM_BR_DISPLAY_NUM_COLOURS = 16777216;
	public static final int PARAM_BR_GRAPHICS_DRAWIMOIMAGE_CYCLES = 1;
	public static final int PARAM_BR_GRAPHICS_DRAWIMSTIMAGE_CYCLES = 1;
	public static final int PARAM_BR_GRAPHICS_DRAWIMTIMAGE_CYCLES = 1;
	public static final int PARAM_BR_GRAPHICS_DRAWLINE_CYCLES = 1;
	public static final int PARAM_BR_GRAPHICS_DRAWMOIMAGE_CYCLES = 1;
	public static final int PARAM_BR_GRAPHICS_DRAWSTRING_CYCLES = 1;
	public static final int PARAM_BR_GRAPHICS_FILLRECT_CYCLES = 1;
	public static final boolean PARAM_BR_HTTPCONNECTION_DOWNLOAD_IN_CHUNKS = false;
	public static final boolean PARAM_BR_HTTPCONNECTION_FLUSH_BEFORE_CLOSE = false;
	/**
	 * Caps the attempts openConnection makes per URL. With 1, a failed connect is not retried, but
	 * a redirect resets the counter, so the new URL also gets one attempt.
	 */
	public static final int PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES = 1;
	public static final boolean PARAM_BR_IMAGEBASE_REFERENCES_FULLCOLOUR_PNGHANDLER = false;
	public static final boolean PARAM_BR_IMAGEBASE_REFERENCES_PNGHANDLER = false;
	public static final boolean PARAM_BR_IMAGEBASE_RETAIN_IMAGE_CACHE = false;
	/**
	 * Sixty-four entries, while the switch that keeps the image cache is false.
	 */
	public static final int PARAM_BR_IMAGEBASE_SIZE_OF_IMAGE_CACHE = 64;
	public static final boolean PARAM_BR_IMAGEBASE_USE_FULLCOLOUR_IMAGE_ENCODING = false;
	public static final boolean PARAM_BR_IMAGEBASE_USE_FULLCOLOUR_RLE_COMPRESSION = false;
	public static final boolean PARAM_BR_IMAGEBASE_USE_IMAGE_ENCODING = false;
	public static final boolean PARAM_BR_IMAGEBASE_USE_RLE_COMPRESSION = false;
	public static final boolean PARAM_BR_IMAGEBASE_USE_TRANSFORMS = false;
	public static final boolean PARAM_BR_LCDUI_ALERT_ALWAYS_ADDS_DISMISS_COMMAND = false;
	public static final int PARAM_BR_MATHS_FP_PRECISION = 0;
	/**
	 * A shift of 10 bits corresponds to a scale factor of 1 << 10 = 1024.
	 */
	public static final int PARAM_BR_MATHS_FP_SHIFT = 10;
	public static final boolean PARAM_BR_MATHS_RANDOM_USING_LONGS = true;
	public static final int PARAM_BR_MEMORY_MAX_KB = 200;
	public static final int PARAM_BR_MESSAGECONNECTION_PORT = -1;
	public static final boolean PARAM_BR_MIDLET_NULL_CANVAS_AT_SHUTDOWN = true;
	public static final boolean PARAM_BR_MIDLET_SYSTEMGC_AT_STARTUP = false;
	public static final boolean PARAM_BR_MUST_USE_OPENGLES_SWAPBUFFER = true;
	public static final boolean PARAM_BR_PNGHANDLER_EVEN_WIDTH_TRANSPARENT_SPRITES = false;
	public static final boolean PARAM_BR_PNGHANDLER_FAST_MUTABLE_IMAGE = true;
	public static final boolean PARAM_BR_PNGHANDLER_NO_RAW_PNG = false;
	public static final boolean PARAM_BR_PNGHANDLER_USE_CREATERGBIMAGE = false;
	public static final boolean PARAM_BR_PNGHANDLER_USE_FAKE_SEMI_TRANSPARENCY = false;
	public static final boolean PARAM_BR_RECORDSTORE_CHECK_ENUM_ORDERINGS = false;
	public static final boolean PARAM_BR_RECORDSTORE_DELETE_BEFORE_SAVE = false;
	/**
	 * One extra buffer is allowed, and the record store limit below is 10.
	 */
	public static final int PARAM_BR_RECORDSTORE_MAX_EXTRA_BUFFERS = 1;
	public static final int PARAM_BR_RECORDSTORE_MAX_KB = 10;
	public static final boolean PARAM_BR_RECORDSTORE_SAVE_IMMEDIATELY = true;
	public static final boolean PARAM_BR_RECORDSTORE_UPDATE_WITH_SETRECORD = false;
	public static final boolean PARAM_BR_RESHANDLER_CACHE_ENTIRE_PACKS = true;
	public static final boolean PARAM_BR_RESHANDLER_CALC_FILE_LENGTH_USING_BUFFER = true;
	public static final boolean PARAM_BR_SOFTKEYS_IGNORE_NULL_SOFTKEY_PRESSES = true;
	/**
	 * The back and forward command types differ, 2 and 4, while their priorities below are both 1.
	 */
	public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_BACK = 2;
	public static final int PARAM_BR_SOFTKEYS_LCDUI_COMMANDTYPE_FWRD = 4;
	public static final boolean PARAM_BR_SOFTKEYS_LCDUI_CREATE_BACK_FIRST = true;
	public static final boolean PARAM_BR_SOFTKEYS_LCDUI_NO_BLANK_LABELS = false;
	public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_BACK = 1;
	public static final int PARAM_BR_SOFTKEYS_LCDUI_PRIORITY_FWRD = 1;
	public static final boolean PARAM_BR_SOFTKEYS_RENDER_AT_SCREEN_BOTTOM = true;
	public static final boolean PARAM_BR_SOFTKEYS_RENDER_BACK_ON_LEFT = true;
	public static final boolean PARAM_BR_SOUND_AUDIO_ACCESSIBLE = true;
	/**
	 * Default volume and volume modifier are both 100, and only one audio channel may play at a
	 * time.
	 */
	public static final int PARAM_BR_SOUND_AUDIO_DEFAULT_VOLUME = 100;
	public static final int PARAM_BR_SOUND_AUDIO_MAX_CONCURRENT_CHANNELS = 1;
	/**
	 * Zero pieces, while audio itself is marked accessible above.
	 */
	public static final int PARAM_BR_SOUND_AUDIO_MAX_PIECES = 0;
	public static final int PARAM_BR_SOUND_AUDIO_VOLUME_MODIFIER = 100;
	public static final boolean PARAM_BR_SOUND_BACKLIGHT_ACCESSIBLE = false;
	public static final int PARAM_BR_SOUND_BACKLIGHT_RESTART_FREQUENCY = 5000;
	public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_AFTER_PLAYING = false;
	public static final boolean PARAM_BR_SOUND_JSR135_CLEAN_PLAYER_IF_STOPSOUND = false;
	public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_LOCATOR = true;
	public static final boolean PARAM_BR_SOUND_JSR135_CREATE_PLAYERS_FROM_RESSTREAM = false;
	public static final boolean PARAM_BR_SOUND_JSR135_DELETE_PLAYERS = false;
	public static final boolean PARAM_BR_SOUND_JSR135_DONT_INTERRUPT_PLAYING = false;
	public static final boolean PARAM_BR_SOUND_JSR135_IGNORE_STOPSOUND = false;
	public static final boolean PARAM_BR_SOUND_JSR135_KILL_IF_START_WHEN_PREFETCHED = false;
	public static final boolean PARAM_BR_SOUND_JSR135_LOADSOUND_CREATES_PLAYER = true;
	public static final boolean PARAM_BR_SOUND_JSR135_MANUAL_LOOPING = false;
	/**
	 * At most one prefetched player, matching the single concurrent channel above.
	 */
	public static final int PARAM_BR_SOUND_JSR135_MAX_PREFETCHED_PLAYERS = 1;
	public static final boolean PARAM_BR_SOUND_JSR135_RESET_MEDIA_TIME_WHEN_START = true;
	public static final boolean PARAM_BR_SOUND_STOP_AUDIO_ON_INTERRUPT = true;
	public static final boolean PARAM_BR_SOUND_VIBRATION_ACCESSIBLE = true;
	public static final boolean PARAM_BR_SOUND_VIBRATION_CAN_STOP = true;
	public static final boolean PARAM_BR_SOUND_VOLUME_ACCESSIBLE = true;
	public static final boolean PARAM_BR_SOUND_VOLUME_VARIABLE = true;
	/**
	 * All three system font offsets are zero.
	 */
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DHEIGHT = 0;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DX = 0;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_DY = 0;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_FACE = 64;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_SIZE = 8;
	public static final int PARAM_BR_TEXT_DEFAULT_SYSTEM_FONT_STYLE = 0;
	/**
	 * One language, with names up to 2 characters long.
	 */
	public static final int PARAM_BR_TEXT_MAX_LANGUAGE_NAME_LENGTH = 2;
	public static final int PARAM_BR_TEXT_NUM_LANGUAGES = 1;
	public static final int PARAM_BR_TEXT_SIZE_OF_FONT_CACHE = 2;
	public static final boolean PARAM_BR_TEXT_STORE_BITMAP_FONT_CHARS_SEPARATELY = true;
	public static final boolean PARAM_BR_TEXT_USE_BITMAP_FONTS = false;
	/**
	 * The browser is marked accessible, and neither forced exit nor forced WAP is set.
	 */
	public static final boolean PARAM_BR_WAP_BROWSER_ACCESSIBLE = true;
	public static final boolean PARAM_BR_WAP_BROWSER_FORCE_EXIT = false;
	public static final boolean PARAM_BR_WAP_BROWSER_FORCE_WAP = false;
}
