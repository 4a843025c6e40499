package bedrock;

public abstract class BRCanvasCore extends BRCanvasThreading
{
	// ----------------------------------------------------------
	// CONSTANTS
	// ----------------------------------------------------------
	// Size of touchscreen_regions element.
	public static final int SIZE_TOUCHSCREEN_REGION_INFO = 5;
	// Touchscreen_regions element components.
	public static final int TOUCHSCREEN_REGION_INFO_TLX = 0;
	public static final int TOUCHSCREEN_REGION_INFO_TLY = 1;
	public static final int TOUCHSCREEN_REGION_INFO_BRX = 2;
	public static final int TOUCHSCREEN_REGION_INFO_BRY = 3;
	public static final int TOUCHSCREEN_REGION_INFO_KEYFLAGS = 4;

	// Various app statuses. (PAUSED, INTERRUPTED).
	public static final int APPSTATUSFLAG_PAUSED = 1 << 0;
	public static final int APPSTATUSFLAG_INTERRUPTED_BY_UNKNOWN = 1 << 4;
	
	// Game states.
	public static final int GAMESTATE_INIT_BEDROCK = 0;
	// Key flags. (0 to 9)
	public static final int KEYFLAG_0      = 1 << 0;
	public static final int KEYFLAG_1      = 1 << 1;
	public static final int KEYFLAG_2      = 1 << 2;
	public static final int KEYFLAG_3      = 1 << 3;
	public static final int KEYFLAG_4      = 1 << 4;
	public static final int KEYFLAG_5      = 1 << 5;
	public static final int KEYFLAG_6      = 1 << 6;
	public static final int KEYFLAG_7      = 1 << 7;
	public static final int KEYFLAG_8      = 1 << 8;
	public static final int KEYFLAG_9      = 1 << 9;
	
	public static final int KEYFLAG_HASH   = 1 << 10;
	public static final int KEYFLAG_STAR   = 1 << 11;
	
	public static final int KEYFLAG_DELETE = 1 << 12;
	
	public static final int KEYFLAG_SELECT = 1 << 14;
	public static final int KEYFLAG_START  = 1 << 15;
	
	public static final int KEYFLAG_LEFT   = 1 << 16;
	public static final int KEYFLAG_RIGHT  = 1 << 17;
	public static final int KEYFLAG_UP     = 1 << 18;
	public static final int KEYFLAG_DOWN   = 1 << 19;
	
	public static final int KEYFLAG_FIRE   = 1 << 20;
	
	public static final int KEYFLAG_SOFTKEYFWRD = 1 << 24;
	public static final int KEYFLAG_SOFTKEYBACK = 1 << 25;
	public static final int KEYFLAG_VOLUMEUP   = 1 << 26;
	public static final int KEYFLAG_VOLUMEDOWN = 1 << 27;
	public static final int KEYFLAG_RIGHT_MOUSE_CLICK = 1 << 28;
	
	// Cheat codes.
	public static final boolean CHEATS_ENABLED = false;

	public BRMidlet parent;
	// App status flags, see APPSTATUSFLAG_ constants. Starts paused.
	public static int app_status = APPSTATUSFLAG_PAUSED;
	// Set to TRUE if render should be called at the end of the next update.
	public static boolean render_after_update = false;
	
	// Keys pressed.
	public static int keys_pressed  = 0;				// Refer to KEYFLAG_ bitwise constants.
	public static int keys_repeated = 0;
	public static boolean pointer_pressed = false;
	public static boolean pointer_repeated = false;
	public static int pointer_x = 0;					// X and Y of drag and touch events.
	public static int pointer_y = 0;
	// Rectangular touchscreen regions. Structured as: [x0][y0][x1][y1][flags].
	public static int[] touchscreen_regions = null;
	public static long regions_pressed   = 0;
	public static long regions_repeated  = 0;
	
	public static int cheats_triggered = 0;
	
	// Array of debug strings.
	public static String   [] debug_strings = null;
	// Text of SOFTKEY_FWRD and SOFTKEY_BACK.
	public static String back_softkey_string = null;
	public static String fwrd_softkey_string = null;
	// Defaults to 0.
	public static int loading_progress = 0;

	// Keys pressed and repeated, set by key events and copied over at the start of each fixed rate update.
	// A key pressed and released between two updates is still seen as pressed in the next one.
	// A key flag of -1 is ignored.
	public static int  internal_keys_pressed;
	public static int  internal_keys_repeated;
	// Touchscreen handling.
	public static boolean internal_pointer_pressed = false;
	public static boolean internal_pointer_repeated = false;
	public static long internal_regions_pressed = 0;
	public static long internal_regions_repeated = 0;
	
	// Key press buffer.
	public static int internal_keypress_buffer;
	
	// Cheat code input.
	public static int[] internal_cheat_codes = null;
	
	// Guards the internal input state shared between event and update threads.
	private static final Object input_lock = new Object();
	
	// Reset all static state.
	public static void globalStaticReset() 
	{
		keys_pressed     = 0;
		keys_repeated    = 0;
		pointer_pressed  = false;
		pointer_repeated = false;
		pointer_x        = 0;
		pointer_y        = 0;
		
		touchscreen_regions = null;
		regions_pressed     = 0;
		regions_repeated    = 0;
		
		cheats_triggered = 0;
		                          
		// The app starts paused again after a reset, as it does at first load.
		app_status = APPSTATUSFLAG_PAUSED;
		debug_strings = null;
		back_softkey_string = null;
		fwrd_softkey_string = null;
		loading_progress = 0;
		
		render_after_update = false;
		
		internal_keys_pressed = 0;
		internal_keys_repeated = 0;
		internal_pointer_pressed = false;
		internal_pointer_repeated = false;
		internal_regions_pressed = 0;
		internal_regions_repeated = 0;
		
		internal_keypress_buffer = 0;
		internal_cheat_codes = null;
	}
	
	// STATE MANAGEMENT-------------------------------------------------------------------------------------------------
	// States with flag 0x10000000 run on their own thread; no switch happens between two such states.
	public void changeGameStateTo(int target_state)
	{
		// The switch is refused only when both the current and the target state carry the flag.
		if((game_state & 0x10000000) == 0 || (target_state & 0x10000000) == 0)
		{
			previous_game_state = game_state;
			game_state = target_state;
			if((game_state & 0x10000000) != 0)
			{
				// The new thread runs this canvas's own run method, so only the flagged state's
				// work happens off the caller's thread.
				Thread state_change_thread = new Thread(this);
				state_change_thread.setPriority(Thread.NORM_PRIORITY);
				state_change_thread.start();
			}
		}
	}
	
	public void clearTouchscreenRegion(int id)
	{
	}
	
	// UPDATE-----------------------------------------------------------------------------------------------------------
	public synchronized void fixedRateUpdate() {	}
	
	// Runs fixed rate updates every 50 ms, at most two per call, then renders if an update ran.
	public void runOnce()
	{
		// A hidden canvas pauses the app; a shown but paused canvas is resumed through showNotify.
		if(!isShown())
		{
			hideNotify();
		} else if((app_status & APPSTATUSFLAG_PAUSED) == 0)
		{
			long time_now = System.currentTimeMillis();
			long delta_ms = time_now - last_variable_update_time_ms;
			
			int logic_iterator = 0;
			// Example: last fixed 1000, last variable 1030, now 1100 gives delta 70. The first
			// step needs 20 ms and the second 50 ms, so two updates run and both times end at
			// 1100.
			while(delta_ms > 0)
			{
				// Fixed step of 50 ms, which is 20 updates per second.
				long next_logic_time = last_fixed_update_time_ms + 50L;
				long next_ms_difference = next_logic_time - last_variable_update_time_ms;
				if(delta_ms >= next_ms_difference)
				{
					logic_iterator++;
					// A third update within one call is never run. The fixed clock jumps to now,
					// so the lost time is dropped rather than caught up later.
					if(logic_iterator > 2)
					{
						// Too far behind: skip the remaining time.
						last_fixed_update_time_ms = time_now;
						delta_ms = 0;
						continue;
					}
					
					// Copy over keys pressed and repeated from internal, along with pointer and regions.
					synchronized(input_lock)
					{
					keys_pressed  = internal_keys_pressed;
					// Or-ing in the pressed bits makes a key pressed and released between updates
					// still look held for one update.
					keys_repeated = internal_keys_repeated | internal_keys_pressed;
					// Clearing the internal pressed bits means each press edge is seen by exactly
					// one update.
					internal_keys_pressed = 0;
					pointer_pressed = internal_pointer_pressed;
					pointer_repeated = internal_pointer_repeated | internal_pointer_pressed;
					internal_pointer_pressed = false;
					regions_pressed     = internal_regions_pressed;
					regions_repeated    = internal_regions_repeated | internal_regions_pressed;
					internal_regions_pressed = 0;
					}

					render_after_update = true;
					fixedRateUpdate();
					last_fixed_update_time_ms += 50L;
					last_variable_update_time_ms += next_ms_difference;
					delta_ms -= next_ms_difference;
				} else break;
			}
			// Leftover time under 50 ms stays in the gap between the fixed and variable clocks.
			last_variable_update_time_ms = time_now;
			
			// Stop vibrating once the vibration end time has passed.
			if(vibration_end_time != 0 && vibration_end_time < time_now) vibrate(0);
			
			// Render after an update.
			if(game_state != GAMESTATE_INIT_BEDROCK && !BRMidlet.app_terminating && render_after_update)  syncPaint();
		} else if(isShown())
		{
			showNotify();
		}

		// A zero value yields to other threads instead of sleeping.
		sleep(0);
	}
	
	// Yields if the time is not positive, sleeps otherwise.
	public void sleep(int isome) {
		// Any exception, including an interrupt, is swallowed and the method returns early.
		try { if(isome <= 0) Thread.yield(); else Thread.sleep(isome);
		} catch(Exception o) { } }
	
	public synchronized void variableRateUpdate(final long vaeables) { }
	
	// Stops the main thread and destroys the midlet.
	public void quit()
	{
		stopMainThread();
		parent.destroyApp(true);
	}
	
	// EVENTS-----------------------------------------------------------------------------------------------------------
	// Key flag 8192 pauses the app. Softkeys only count while they have a text.
	public void keyAction(int key_flags, boolean is_down)
	{
		// A flag of -1 is ignored. 8192 is bit 13, which no KEYFLAG_ constant uses, and it pauses
		// only on key down.
		if(key_flags == -1)
		{
		} else if(key_flags == 8192)
		{	if(is_down)
			{	hideNotify();
			}
		} else synchronized(input_lock)
		{	if(is_down)
			{	if(((key_flags & KEYFLAG_SOFTKEYBACK) == 0 || back_softkey_string != null) && ((key_flags & KEYFLAG_SOFTKEYFWRD) == 0 || fwrd_softkey_string != null))
				{	internal_keys_pressed |= key_flags;
					// If the flags include a softkey without label text, the whole press is
					// dropped, including any other bits in the same flags.
					internal_keys_repeated |= key_flags;
				}
			} else
			{
				// Release clears only the held bits. Pressed bits stay until the next update
				// consumes them.
				internal_keys_repeated &= ~key_flags;
			}
		}
	}
	
	public void pointerAction(int x, int y, boolean is_down)
	{
		synchronized(input_lock)
		{
		if(is_down)
		{	internal_pointer_pressed = true;
			internal_pointer_repeated = true;
		} else
		{	internal_pointer_repeated = false;
		}
		}
		// The position is recorded on both press and release.
		pointer_x = x;
		pointer_y = y;
	}
	
	// Pointer position only follows drags while the pointer is down.
	public void pointerDragged(int x, int y)
	{
		// Drags are ignored when the pointer is not down.
		if(internal_pointer_repeated)
		{	pointer_x = x;
			pointer_y = y;
		}
	}
	
	// DRAG HANDLER-----------------------------------------------------------------------------
	public void releaseAllKeys()
	{
		// Both the public and internal copies are cleared, so input held before a pause does not
		// carry over after resume.
		keys_repeated = 0;
		keys_pressed = 0;
		internal_keys_repeated = 0;
		internal_keys_pressed = 0;
		pointer_pressed  = false;
		pointer_repeated = false;
		regions_pressed  = 0;
		regions_repeated = 0;
		internal_pointer_pressed = false;
		internal_pointer_repeated = false;
		internal_regions_pressed = 0;
		internal_regions_repeated = 0;
	}
	
	public int setTouchscreenRegion(int x0, int y0, int x1, int y1, int k)
	{return -1; }
	
	// APP STATUS-------------------------------------------------------------------------------------------------------
	// MIDLET EVENTS----------------------------------------------------------------------------------------------------
	// Pauses the app when the canvas is hidden.
	public void hideNotify()
	{
		// The init state counts as paused, so hiding during init neither stops the thread nor sets
		// flags.
		boolean is_paused = ((game_state == GAMESTATE_INIT_BEDROCK) || (app_status & APPSTATUSFLAG_PAUSED) != 0);
		if(!is_paused)
		{
			// showNotify clears only PAUSED, so the INTERRUPTED flag stays set after resume.
			app_status |= (APPSTATUSFLAG_PAUSED | APPSTATUSFLAG_INTERRUPTED_BY_UNKNOWN);
	
			// Stop the main thread.
			stopMainThread();
			stopAllSounds();
			vibrate(0);
		}
	}
	
	// Resumes the app.
	public void showNotify()
	{
		// Keys are released before the thread starts, so stale input is never seen by the first
		// update.
		app_status = (app_status & ~APPSTATUSFLAG_PAUSED);
		releaseAllKeys();
		startMainThread();
	}
	
	public void debug(final String str0, final int level) { }
}
