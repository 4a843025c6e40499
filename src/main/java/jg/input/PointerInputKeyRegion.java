package jg.input;

import jg.JgCanvas;

/**
* The pointer list management class for defining clickable regions and gesture
* interpretation.
* <p>
* The swipe region can either be configured for horizontal or vertical support
*/
public class PointerInputKeyRegion {

	/**
	* A <i>PointerInputKeyRegion</i> with this keycode is special in that its
	* key state is kept by the region itself and reported through
	* <i>pressed</i>, <i>released</i> and <i>typedCount</i> of the region
	* instead of the canvas.
	*/
	public static final byte KEYCODE_ANONYMOUS = 127;

	/**
	* The number of region types (key, button and swipe).
	*/
	public static final int TYPE_COUNT = 3;
	
	/**
	* The direction that this region is interpreted for swipe events.
	* <p>
	* Directions 0 and 1 are measured along the y axis, any other value along
	* the x axis.
	*/
	public byte direction;

	/**
	* The keyboard key value associated with this region.
	* <ul>
	* <li><i>KEYCODE_ANONYMOUS</i>: Any region with this keycode has an
	* internal key state only for it, which is not reported to the canvas.
	* </ul>
	*/
	public byte keyCode;
	
	/**
	* The height of the touch region's bounding box in screen pixels.
	*/
	public int height;

	/**
	* The application values defined for this swipe range dimension.
	*/
	public int other;
	
	/**
	* The X position of the touch region's bounding box in screen pixels.
	*/
	public int x;
	 
	/**
	* The Y position of the touch region's bounding box in screen pixels.
	*/
	public int y;
	
	/**
	* The width of the touch region's bounding box in screen pixels.
	*/
	public int width;
	
	/**
	* The type of PointerInput region: 0 key, 1 button, 2 swipe.
	*/
	public byte type;
	
	/**
	* Defines whether this key region can be tested. The default is true and
	* it can be set to false in order to completely disable the region from
	* consideration.
	*/
	public boolean enabled;
	
	/**
	* If true the pointer is in the region. It is calculated from the list of
	* <i>pointerOverDeferred</i> flags and <i>wasOverOnRelease</i>.
	* <ul>
	* <li><i>private</i>: This flag is READ ONLY and is modified by the
	* PointerInputKeyManager.
	* </ul>
	*/
	public boolean pointerOver;
	
	/**
	* True or false if button is pressed.
	*/
	boolean pressed;
	
	/**
	* True or false if button is released.
	*/
	boolean released;

	/**
	* The time in milliseconds when the last swipe position was used.
	*/
	long lastSwipeTime;

	/**
	* Used in repetitive swipes. It keeps the part of a step, in 1024 units,
	* left over from the previous swipe movement.
	* <ul>
	* <li>0: not used
	* </ul>
	*/
	short lastSwipePercentRemain;

	/**
	* The last swipe position, compared with the current position to get the
	* swipe movement.
	* <ul>
	* <li>-1: not set
	* </ul>
	*/
	int lastSwipePosition;

	/**
	* The keyState used by this region when its keycode is
	* {@link #KEYCODE_ANONYMOUS}.
	* <ul>
	* <li>null: A state has not yet been assigned.
	* </ul>
	*/
	PointerInputKeyManagerKeyState keyState;

	/**
	* If the <i>keyCode</i> is {@link #KEYCODE_ANONYMOUS} this will be 'true'
	* if the <i>keyState</i> is in use by the <i>PointerInputKeyManager</i>.
	*/
	boolean keyStateInUse;

	/**
	* Note in internal key state for keycode {@link #KEYCODE_ANONYMOUS} that
	* <i>pressed</i> was pushed. One of this <i>OR</i> <i>deferredReleased</i>
	* can only be set at a time.
	*/
	boolean deferredPressed;
	
	/**
	* Note in internal key state for keycode {@link #KEYCODE_ANONYMOUS} that
	* <i>released</i> was pushed. One of this <i>OR</i> <i>deferredPressed</i>
	* can only be set at a time.
	*/
	boolean deferredReleased;

	/**
	* The number of times that internal key state for keycode {@link
	* #KEYCODE_ANONYMOUS} has been set pressed since the last state update.
	*/
	byte deferredTypedCount;
	
	/**
	* Used for multitouch capable platforms to store which pointer ids were
	* pressed on the button.
	*/
	boolean[] buttonPressed;

	/**
	* Used for multitouch capable platforms to store which pointer ids are
	* over this region.
	*/
	boolean[] pointerOverDeferred;

	/**
	* The accumulated pressed count for the anonymous state.
	*/
	byte typedCount;

	/**
	* Set when the pointer is released over the region while its key was
	* pressed, so the region still reports the pointer as over it at the next
	* state update.
	* <p>
	* The state is consumed in {@link
	* PointerInputKeyManager#jgInternalUpdateStates()}.
	*/
	boolean wasOverOnRelease;

	/**
	* Creates a region of the given type.
	* @param type The region type: 0 key, 1 button, 2 swipe.
	* @param keycode The keycode.
	*/
	public PointerInputKeyRegion(byte type, byte keycode)
	{
		// addKeyRegion reads this type to decide whether to allocate buttonPressed, so setting it
		// to 1 later leaves that array null.
		this.type = type;
		this.keyCode = keycode;
		this.enabled = true;

		// The swipe timer starts at creation. lastSwipePosition starts at 0, not -1, so a swipe
		// within 50 ms of creation measures from position 0.
		lastSwipeTime = JgCanvas.currentTimeMillis();
	}

	/**
	* A key button region.
	* @param keyCode The keyboard key.
	* @param x Region x
	* @param y Region y
	* @param width Region width
	* @param height Region height
	*/
	public static PointerInputKeyRegion createKeyButtonRegion(byte keyCode,
	int x, int y, int width, int height) {

		// Type 1 is a button. It counts only after an overridden press inside the region, and
		// stays held while that pointer is down.
		PointerInputKeyRegion result =
			new PointerInputKeyRegion((byte) 1, keyCode);

		result.x = x;
		result.y = y;
		result.width = width;
		result.height = height;

		return result;
	}

	/**
	* A regular key region.
	* @param keyCode The keyboard key.
	* @param x Region x
	* @param y Region y
	* @param width Region width
	* @param height Region height
	*/
	public static PointerInputKeyRegion createKeyRegion(byte keyCode,
	int x, int y, int width, int height) {

		PointerInputKeyRegion result =
			new PointerInputKeyRegion((byte) 0, keyCode);

		result.x = x;
		result.y = y;
		result.width = width;
		result.height = height;

		return result;
	}

	/**
	* Simple inner region bounding determinator.
	* @param x The X coordinate of the point.
	* @param y The Y coordinate of the point.
	* @return <i>true</i> if this region contains the passed in coordinates.
	*/
	public boolean contains(int x, int y) {
		// The right and bottom edges are excluded. For example, x 10 with width 20 accepts 10..29.
		return x >= this.x && (x < (this.x + this.width)) &&
			   y >= this.y && (y < (this.y + this.height));
	}

	/**
	* Called from <i>*update*State</i> only.
	* @see PointerInputKeyManager#jgInternalUpdateStates
	*/
	void updateStates() {

		typedCount = deferredTypedCount;
		// deferredPressed is not cleared here, so pressed stays true until a release or reset
		// clears it. The released flag and the typed count each report for one update only.
		pressed = deferredPressed;
		released = deferredReleased;

		deferredTypedCount = 0;
		deferredReleased = false;

	}

}
