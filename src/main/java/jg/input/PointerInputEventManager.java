package jg.input;

import jg.JgCanvas;

/**
 *
 * All events in this class are in the same coordinate space as the
 * rest of the canvas, this is the active width and height of the canvas.
 *
 */
public final class PointerInputEventManager {

	/**
	 *
	 * Event type: undefined; no event available.
	 *
	 */
	public static final byte EVENT_TYPE_NONE = 0;

	/**
	 *
	 * Event type: PRESSED.
	 *
	 */
	public static final byte EVENT_TYPE_PRESSED = 1;

	/**
	 *
	 * Event type: DRAGGED.
	 *
	 */
	public static final byte EVENT_TYPE_DRAGGED = 2;

	/**
	 *
	 * Event type: RELEASED.
	 *
	 */
	public static final byte EVENT_TYPE_RELEASED = 3;

	/**
	 *
	 * Pointer id that stands for any pointer.
	 *
	 */
	public static final byte POINTER_ID_ALL = -1;

	/**
	 *
	 * Is input enabled and tracking events?  False by default.
	 *
	 */
	private static boolean enabled;

	/**
	 *
	 * The input region. A negative size means the canvas's active width or height,
	 * which is refreshed in updateMetrics().
	 */
	private static int regionX, regionY, regionWidth, regionHeight, regionSizeWidth, regionSizeHeight;

	/***
	 * 
	 * Ring Buffer 
	 */
	
	private static int eventBufferCurrentIndex;
	/**
	 * Index of the most recently written slot. eventBufferCurrentIndex is the oldest slot, the
	 * next one popNextEvent reads. Both wrap modulo 20, the length of eventDataArray.
	 */
	private static int eventBufferLastIndex;
	
	/**
	 *
	 * Timestamps are stored in the events as int, relative to this value.
	 *
	 */
	private final static long EVENT_TIMESTAMP_OFFSET = System.currentTimeMillis();

	/**
	 *
	 * These track the state of events
	 *
	 */
	private static PointerInputEventManagerEvent[] eventDataArray;
	/**
	 * Number of queued events, from 0 to 20. The eventX through eventId fields hold the event last
	 * popped, which the eventGet methods read.
	 */
	private static int eventCount;
	private static int eventX;
	private static int eventY;
	private static byte eventType;
	private static long eventTimestamp;
	private static byte eventId;

	/**
	 *
	 * Tracks which pointer ids are pressed. It's used for determining DRAG events versus PRESS and RELEASE
	 * events.
	 *
	 */
	private static boolean[] beingPressed;
	/**
	 * Per-pointer state indexed by pointer id. jgInternalInitialize sizes these arrays to 5, so
	 * only ids 0 to 4 can be pushed.
	 */
	private static long[] pressedTimestamp;
	private static int[] previousX;
	private static int[] previousY;
	private static long[] previousTimestamp;
	private static boolean[] clickCountReset;

	/**
	 *
	 * When set to true, pushed pointer events will be ignored for as long as it's set to true.
	 * When it's reset to false, only new events are pushed.
	 *
	 */
	private static boolean pushSuspended;

	/**
	 *
	 * When set to true, popNextEvent will not return any events; they stay queued.
	 *
	 */
	private static boolean popSuspended;

	/**
	 *
	 * Whether events from pointers other than 0 are accepted. Set through setMultitouchEnabled(),
	 * which also passes it through to the canvas.
	 *
	 */
	private static boolean multitouchEnabled;

	/**
	 *
	 * In the case the canvas is translated from its natural location, these track it.
	 *
	 */
	private static int translateX, translateY;
	

	private PointerInputEventManager() {
	}

	public static void clearAllEvents() {
		eventCount = 0;
		// Last starts one slot behind the head, so the first push lands in slot 0, which is the
		// head.
		eventBufferLastIndex = 20 - 1;
		eventBufferCurrentIndex = 0;
		eventX = 0;
		eventY = 0;
		eventType = EVENT_TYPE_NONE;
		eventTimestamp = -1;
	}
	
	private static int decrementBufferIndex(int index)
	{
		int returnValue = index - 1;
		if(returnValue < 0)
		{
			// Wraps 0 back to 19, the last slot of the 20-slot ring.
			returnValue = 20 - 1;
		}
		return returnValue;
	}

	/**
	 *
	 * This returns the ID of the current event being examined
	 *
	 */
	public static byte eventGetPointerID() {
		return eventId;
	}

	public static byte eventGetType() {
		return eventType;
	}

	public static int eventGetX() {
		return eventX;
	}

	public static int eventGetY() {
		return eventY;
	}

	/**
	 * Advances the write index. When the ring is already full, this first drops one or two queued
	 * events to make room for the new one.
	 */
	private static void eventIncrementBufferIndex() {
		eventBufferLastIndex++;
		eventBufferLastIndex %= 20;
		// With 20 events queued, the advanced write index lands on the head, so the ring has no
		// free slot.
		if (eventCount > 0 && eventBufferLastIndex == eventBufferCurrentIndex) {
			// assume failure and then we'll see...
			boolean pushEvent = true;
			int removedCount;

			// try to drop a 'DRAGGED' event instead...
			int bufferIndex = eventBufferCurrentIndex;
			while (pushEvent && (bufferIndex != decrementBufferIndex(eventBufferLastIndex))) {
				bufferIndex++;
				bufferIndex %= 20;
				if (eventDataArray[bufferIndex].type == EVENT_TYPE_DRAGGED) {
					pushEvent = false;
				}
			}

			if (pushEvent) {
				// try to remove a pair: PRESSED ... RELEASED
				boolean fixed = false;
				// With no DRAGGED event queued, the older events are moved forward so that the two
				// head slots are dropped below.
				int endIndex = eventBufferCurrentIndex;
				int k = eventBufferCurrentIndex;
				while (!fixed && (endIndex != decrementBufferIndex(eventBufferLastIndex))) {
					endIndex++;
					endIndex %= 20;
					if (eventDataArray[endIndex].type == EVENT_TYPE_RELEASED) {
						byte eventId = eventDataArray[endIndex].eventId;
						k = eventBufferCurrentIndex;
						// look for a matching PRESSED before the RELEASED
						while (!fixed && (k != endIndex)) {
							if (eventDataArray[k].type == EVENT_TYPE_PRESSED
									&& eventDataArray[k].eventId == eventId) {
								fixed = true;
							} else {
								k = (k + 1) % 20;
							}
						}
					}
				}

				// shift the older events forward over the removed pair
				int emptyLoc = endIndex;
				int prev = decrementBufferIndex(emptyLoc);
				while (prev != k) {
					eventMove(prev, emptyLoc);
					emptyLoc = prev;
					prev = decrementBufferIndex(prev);
				}
				prev = decrementBufferIndex(prev);
				while (prev != decrementBufferIndex(eventBufferCurrentIndex)) {
					eventMove(prev, emptyLoc);
					emptyLoc = decrementBufferIndex(emptyLoc);
					prev = decrementBufferIndex(prev);
				}
				removedCount = 2;
			} else {
				// shift the older events forward over the dropped 'DRAGGED' event
				while (bufferIndex != eventBufferCurrentIndex) {
					int k = decrementBufferIndex(bufferIndex);
					eventMove(k, bufferIndex);
					bufferIndex = k;
				}
				removedCount = 1;
			}

			// Remove the head element(s)
			eventBufferCurrentIndex = (eventBufferCurrentIndex + removedCount) % 20;
			eventCount -= removedCount;
		}
	}
	
	private static void eventMove(int from, int to)
	{
		// This swaps the two slots rather than copying, so each slot keeps its own event object
		// for later reuse.
		PointerInputEventManagerEvent tempEvent;
		tempEvent = eventDataArray[from];
		eventDataArray[from] = eventDataArray[to];
		eventDataArray[to] = tempEvent;
	}

	public static void globalStaticReset() {
		enabled = false;
		regionX = 0;
		regionY = 0;
		regionWidth = 0;
		regionHeight = 0;
		regionSizeWidth = 0;
		regionSizeHeight = 0;
		eventBufferCurrentIndex = 0;
		eventBufferLastIndex = 0;
		eventDataArray = null;
		beingPressed = null;
		pressedTimestamp = null;
		previousX = null;
		previousY = null;
		previousTimestamp = null;
		clickCountReset = null;
		multitouchEnabled = false;
		popSuspended= false;
		pushSuspended = false;
		translateX = 0;
		translateY = 0;
		eventCount = 0;
		eventX = 0;
		eventY = 0;
		eventType = EVENT_TYPE_NONE;
		eventTimestamp = 0;
		eventId = 0;
	}

	public static boolean isEventsEnabled() {
		return enabled;
	}

	/**
	 *
	 * This pushes a new raw pointer input event, translating it and clipping it
	 * to the input region.
	 *
	 */
	public static void jgInternalAddPointerEvent(byte pointerId, int x, int y, byte eventType, long timestamp) {
		// ignore if the event needs to be ignored first...
		if (pushSuspended)
			return;

		// if multitouch disabled, ignore ALL events except pointerId = 0.
		if (!multitouchEnabled && pointerId != 0)
			return;

		// get the transalted coords
		x = x - translateX;
		y = y - translateY;

		// The region is half-open. For example, with regionX 0 and regionWidth 240, x is accepted
		// from 0 to 239.
		boolean pushEvent = (x >= regionX && y >= regionY && x < regionX + regionWidth && y < regionY + regionHeight);

		// the basic idea here is this; if this pointer is being pressed, and somewhere outside
		// the bounds of our push rectangle, we want to grab the edge nearest the event coords
		// so they can be attributed.
		if (!pushEvent && beingPressed[pointerId]) {

			// force it to be inside the clip region
			if (x < regionX)
				x = regionX;
			else if (x >= regionX + regionWidth)
				x = regionX + regionWidth - 1;

			// Clamps to the nearest edge. For example, x 300 with width 240 becomes 239, and the
			// event is turned into a RELEASED event.
			if (y < regionY)
				y = regionY;
			else if (y >= regionY + regionHeight)
				y = regionY + regionHeight - 1;

			// now this is embedded inside the region, and would be considered a push event,
			// so lets push it with the new released type.
			pushEvent = true;
			eventType = EVENT_TYPE_RELEASED;
		}

		if (pushEvent) {
			// make sure it's legal first.
			if (!beingPressed[pointerId]) {
				// since it's not pressed, it can never be released.
				if (eventType == EVENT_TYPE_RELEASED)
					return;

				if (eventType == EVENT_TYPE_DRAGGED) {
					// there really is no such thing as a dragged event when
					// it's not already pressed. so automatically assume it's pressed mode.
					eventType = EVENT_TYPE_PRESSED;
				}

			}

			// if it's ALREADY pressed, and something else tries to press
			// it without first a release... then synthesize the release.
			if (eventType == EVENT_TYPE_PRESSED && beingPressed[pointerId]) {
				// The synthesized release uses the pointer's last position and time, so every
				// PRESSED event seen by the consumer is preceded by a RELEASED event.
				jgInternalAddPointerEventInRegion(pointerId, previousX[pointerId], previousY[pointerId], EVENT_TYPE_RELEASED, previousTimestamp[pointerId]);
			}

			// push the new event.
			jgInternalAddPointerEventInRegion(pointerId, x, y, eventType, timestamp);
		}

	}

	/**
	 *
	 * This is very similar to the method above, but it's used for already
	 * filtered and correct events that you actually want pushed to the queue.
	 *
	 */
	private static void jgInternalAddPointerEventInRegion(byte pointerId, int x, int y, byte eventType, long timestamp) {
		// Only the queue write depends on enabled. The press tracking below still runs, so pointer
		// state stays right while events are off.
		if (enabled) {
			eventIncrementBufferIndex();
			// Now this must point to a vacant slot
			eventCount++;
			PointerInputEventManagerEvent newEvent = eventDataArray[eventBufferLastIndex];
			// Coordinates are cut to short, so only -32768 to 32767 survive.
			newEvent.eventX = (short) x;
			newEvent.eventY = (short) y;
			newEvent.type = eventType;
			newEvent.eventId = pointerId;
			// The timestamp is stored relative to class load. An int holds about 24.8 days of
			// milliseconds. For example, a timestamp 1500 ms after the offset is stored as 1500.
			newEvent.timestamp = (int)(timestamp - EVENT_TIMESTAMP_OFFSET);
		}

		// This has to be standalone in order for keeping press + release event
		// flags correct...
		boolean pushEvent = (eventType == EVENT_TYPE_PRESSED || eventType == EVENT_TYPE_DRAGGED);
		// PRESSED and DRAGGED leave the pointer pressed. RELEASED clears it.
		beingPressed[pointerId] = pushEvent;

		previousX[pointerId] = x;
		previousY[pointerId] = y;
		previousTimestamp[pointerId] = timestamp;

	}

	/**
	 *
	 * Initializes the input region and the per-pointer state arrays.
	 *
	 */
	public static void jgInternalInitialize() {
		regionSizeWidth = -1;
		regionSizeHeight = -1;

		// A negative size here makes updateMetrics keep the region the size of the canvas.
		regionWidth = JgCanvas.jgCanvas.canvasGetActiveWidth();
		regionHeight = JgCanvas.jgCanvas.canvasGetActiveHeight();

		// initialize the arrays used for state tracking and filtering purposes
		pressedTimestamp = new long[5];
		previousX = new int[5];
		previousY = new int[5];
		previousTimestamp = new long[5];
		clickCountReset = new boolean[5];
		// This must run before any event is pushed, because the push methods index these arrays.
		beingPressed = new boolean[5];
	}

	public static void jgInternalReleaseAllPointers() {
		// Each pressed pointer is released at its last known position.
		long eventTimestamp = System.currentTimeMillis();
		// inject a 'RELEASED' event for every pointer that is still pressed
		for (int i = 0; i < beingPressed.length; i++) {
			if (beingPressed[i]) {
				jgInternalAddPointerEventInRegion((byte) i, previousX[i], previousY[i], EVENT_TYPE_RELEASED, eventTimestamp);
			}
		}

	}

	/**
	 *
	 * While suspended, popNextEvent returns no events. When you call it again with false,
	 * popping is restored.
	 *
	 */
	public static void jgInternalSetPopSuspended(boolean suspended) {
		popSuspended = suspended;
	}

	/**
	 *
	 * The same as above, except it's push related.
	 *
	 */
	public static void jgInternalSetPushSuspended(boolean suspended) {
		pushSuspended = suspended;
	}

	public static boolean popNextEvent() {
		boolean result = false;

		if (eventCount > 0 && !popSuspended) {
			// Copy the event data i.e. from the event buffer data to the
			// corresponding fields..
			if (enabled) {
				PointerInputEventManagerEvent event = eventDataArray[eventBufferCurrentIndex];
				eventX = event.eventX;
				eventY = event.eventY;
				eventType = event.type;
				// This adds back the offset that was removed when the event was stored.
				eventTimestamp = event.timestamp + EVENT_TIMESTAMP_OFFSET;
				eventId = event.eventId;

				eventCount--;
				eventBufferCurrentIndex = (eventBufferCurrentIndex + 1) % 20;
				result = true;
			}
		}

		return result;
	}

	/**
	 * A negative size means the canvas's active size. It is kept in regionSize* so that
	 * updateMetrics can reapply it. For example, setClip(0, 0, -1, 100) tracks the canvas width,
	 * with a fixed height of 100.
	 */
	public static boolean setClip(int x, int y, int clipWidth, int clipHeight) {
		regionSizeWidth = clipWidth;
		regionSizeHeight = clipHeight;
		regionX = x;
		regionY = y;
		if (clipWidth < 0)
			regionWidth = JgCanvas.jgCanvas.canvasGetActiveWidth();
		else
			regionWidth = clipWidth;

		if (clipHeight < 0)
			regionHeight = JgCanvas.jgCanvas.canvasGetActiveHeight();
		else
			regionHeight = clipHeight;
		return true;
	}

	public static boolean setEventsEnabled(boolean enable) {
		if (enabled != enable) {

			enabled = enable;
			if (enabled) {
				// All 20 slot objects are created here and reused for every push. Disabling drops
				// them along with any queued events.
				eventDataArray = new PointerInputEventManagerEvent[20];
				
				for(int i = eventDataArray.length - 1; i >= 0; i--){
					eventDataArray[i] = new PointerInputEventManagerEvent();
				}
				clearAllEvents();
				
			} else{ 
				eventDataArray = null;
				eventCount = 0;
			}

		}
		return true;
	}

	/**
	 *
	 * Sets whether multitouch is enabled, passing it through to the canvas.
	 *
	 * return - true if the value is unchanged or the canvas accepted the setting,
	 *          false otherwise.
	 *
	 */
	public static boolean setMultitouchEnabled(boolean enable) {
		boolean result = true;
		if (multitouchEnabled != enable) {
			result = JgCanvas.jgCanvas.setMultitouchEnabled(enable, true);

			// The local flag changes only if the canvas accepted the setting.
			if (result) {
				multitouchEnabled = enable;

				// when switch to non multitouch, make sure not to leave it on.
				if (!multitouchEnabled) {
					// send a release event for anything with pointerId>=1 to ensure it's cleared from the
					// buffers.
					long eventTimestamp = System.currentTimeMillis();
					// Pointers 1 and up are released here, because their further events are now
					// ignored and they would otherwise stay pressed.
					for (int i = 1; i < beingPressed.length; i++) {
						if (beingPressed[i]) {
							jgInternalAddPointerEventInRegion((byte) i, previousX[i], previousY[i], EVENT_TYPE_RELEASED, eventTimestamp);
						}
					}
				}
			}
		}
		return result;

	}

	public static void setTranslation(int x, int y) {
		translateX = x;
		translateY = y;
	}

	/**
	 *
	 * Refreshes a canvas-sized region and the translation from the canvas location.
	 *
	 */
	public static void updateMetrics() {
		// Only a region that tracks the canvas size needs refreshing.
		if ((regionSizeWidth < 0) || (regionSizeHeight < 0)) {
			setClip(regionX, regionY, regionSizeWidth, regionSizeHeight);
		}

		setTranslation(JgCanvas.jgCanvas.canvasGetXLocation(), JgCanvas.jgCanvas.canvasGetYLocation());

	}

}
