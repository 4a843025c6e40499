package jg.input;

import java.util.Vector;

import jg.JgCanvas;

/**
* Static manager for pointer input {@link PointerInputKeyRegion} objects that
* turn pointer events falling inside a region into virtual key press/release
* events on {@link JgCanvas}.
* <p>
* Key states are kept in a compact list indexed by keycode. A state that is
* released is reported and removed from the list right away.
* <ul>
* <li><i>Special case</i>: For keycode
* {@link PointerInputKeyRegion#KEYCODE_ANONYMOUS} the key state is stored by
* the KeyRegion itself, is not part of the list and is reported through the
* region instead of the canvas.
* </ul>
*/
public class PointerInputKeyManager {
	
	/**
	* A keycode requested to the manager indicating to remove all the regions.
	* @see #removeKeyRegions
	*/
	public static final byte ALL_KEY_REGIONS = 0;

	/**
	* The list of all defined regions that are to be tested.
	*/
	private static Vector keyRegions;
	
	/**
	* Pool of key states, one for each possible keycode index (128 in total).
	* The first {@link #keyStatesCount} entries are in use.
	*/
	private static PointerInputKeyManagerKeyState[] keyStates;
	
	/**
	* The number of key states in use at the front of keyStates.
	*/
	private static int keyStatesCount;
	
	/**
	* Maps the index of a keycode to its key state.
	* <ul>
	* <li><i>value</i>: Key state index into {@link #keyStates}.
	* <li><i>-1</i>: No key state.
	* </ul>
	* @see #keyStates
	*/
	private static int keyStatesIndex[];
	
	/**
	* The maximum number of concurrent pointers that are tracked.
	*/
	private static int POINTER_INPUT_MAX_CONCURRENT_INPUT = 5;

	/**
	* X translation subtracted from the pointer coordinates.
	*/
	static int translateX;

	/**
	* Y translation subtracted from the pointer coordinates.
	*/
	static int translateY;

	/**
	* Whether key states are tracked separately for each pointer.
	*/
	private static boolean multitouchEnabled;
	
	/**
	* DO NOT create an instance of this class -- it is static!
	*/
	private PointerInputKeyManager() { }
	
	/**
	* Adds a KeyRegion to the internal list of regions to be checked during
	* pointer input events.
	* @param keyRegion The key region.
	* @return true if added; false if null or already in the list.
	*/
	public static boolean addKeyRegion(PointerInputKeyRegion keyRegion) {
		boolean isOK = false;
		if (keyRegion != null) {
			
			if (keyRegions == null) {
				keyRegions = new Vector();
			}
			
			if (keyRegions.indexOf(keyRegion) < 0) {
				keyRegions.addElement(keyRegion);
				// The per-pointer arrays are sized to the maximum pointer count, so pointer
				// indexes must stay below it. Only buttons get buttonPressed, and every use of it
				// checks for type 1.
				keyRegion.pointerOverDeferred =
				new boolean[POINTER_INPUT_MAX_CONCURRENT_INPUT];
				// button region
				if (keyRegion.type == 1) {
					keyRegion.buttonPressed =
					new boolean[POINTER_INPUT_MAX_CONCURRENT_INPUT];
				}
				isOK = true;
			}
			
		}
		return isOK;
	}

	private static void anonymousKeyManaged(PointerInputKeyRegion keyRegion) {

		if (keyRegion.keyState.pressed) {

			// The count stops at 127, the largest byte value, so it cannot wrap negative.
			if (keyRegion.deferredTypedCount <
				PointerInputKeyRegion.KEYCODE_ANONYMOUS) {

				++keyRegion.deferredTypedCount;
			}
			keyRegion.deferredPressed = true;
			keyRegion.deferredReleased = false;

		} else if (keyRegion.keyState.released) {

			// Frees the region's state so the next press reinitializes it in getKeyState.
			keyRegion.keyStateInUse = false;
			if (keyRegion.deferredPressed) {
				keyRegion.deferredReleased = true;
				keyRegion.deferredPressed = false;
			}
		}

	}
	
	/**
	* Checks whether any array elements are true.
	* @param array0 The first array.
	* @param array1 The second array or <i>null</i>.
	* @param skip The index to skip or -1 for a full scan.
	* @return true if found at least one true.
	*/
	private static boolean checkAnyTrue(
		boolean[] array0, boolean[] array1, int skip
	) {
		for (int i = 0; i < POINTER_INPUT_MAX_CONCURRENT_INPUT; i++) {
			if (i != skip && array0[i] && (array1 == null || array1[i])) {
				return true;
			}
		}
		return false;
	}


	
	/**
	 * Only keycodes 1..63 and -1..-64 get a slot. For example, -1 maps to 64 and -64 maps to 127.
	 * KEYCODE_ANONYMOUS (127), 0 and other values give -1, so they never use the shared table.
	 */
	private static int getKeyIndexFromCode(byte keycode) {

		// Keycodes 1..63 map to themselves, -1..-64 to 64..127.
		return (keycode == 0 || keycode >= 64) || keycode < -64 ?
			-1 : keycode < 0 ? 63 - keycode :  keycode;
	}
	
	/**
	* Gets the key state from the list (or the anonymous special case) that is
	* used for this key press input.
	* @param keyRegion The key region.
	* @param isPress true if a press state is being requested.
	* @return The state or null if there is none and none was created.
	*/
	private static PointerInputKeyManagerKeyState getKeyState(
		PointerInputKeyRegion keyRegion, boolean isPress) {
		
		PointerInputKeyManagerKeyState state = null;
		
		if (keyRegion != null) {
			
			byte keycode = keyRegion.keyCode;
			int keyIndex = getKeyIndexFromCode(keycode);
			
			if (keyIndex >= 0 && keyIndex < keyStatesIndex.length) {

				int index = keyStatesIndex[keyIndex];
				if (index >= 0) {
					
					state = keyStates[index];
					
				} else if (isPress) {
					
					// Reuses the parked object or allocates a new one. The flags left over from
					// its last use are cleared here.
					state = keyStates[keyStatesCount];
					if (state == null) {
						state = new PointerInputKeyManagerKeyState();
						keyStates[keyStatesCount] = state;
					} else {
						state.released = false;
						state.wasPressed = false;
					}
					if (multitouchEnabled) {
						initializeWasPressedId(state);
					}
					state.keycode = keycode;
					keyStatesIndex[keyIndex] = keyStatesCount;
					++keyStatesCount;

				}
				
			} else if (keycode == PointerInputKeyRegion.KEYCODE_ANONYMOUS) {
				
				if (keyRegion.keyStateInUse) {
					state = keyRegion.keyState;
				} else if (isPress) {
					state = keyRegion.keyState;
					if (state == null) {
						state = new PointerInputKeyManagerKeyState();
						keyRegion.keyState = state;
					} else {
						state.released = false;
						state.wasPressed = false;
					}
					if (multitouchEnabled) {
						initializeWasPressedId(state);
					}
					state.keycode = keycode;
					keyRegion.keyStateInUse = true;
				}
				
			}

		}
		
		return state;

	}
	
	/**
	* A static reset to reset counts statically as the vm stays loaded.
	*/
	public static void globalStaticReset() {
		
		POINTER_INPUT_MAX_CONCURRENT_INPUT = 5;
		translateX = 0;
		translateY = 0;
		
		multitouchEnabled = false;
		
		keyRegions = null;
		// jgInternalInitialize must run again before events are handled, because getKeyState reads
		// keyStatesIndex.
		keyStates = null;
		keyStatesCount = 0;
		keyStatesIndex = null;
		
	}
	
	private static void handleKeyPressedLogic(int index) {

		for (int i = 0; i < keyStatesCount; i++) {
			handleKeyPressedLogic(index, keyStates[i]);
		}

	}
	
	private static void handleKeyPressedLogic(
	int pointer, PointerInputKeyManagerKeyState state
	) {
		if (multitouchEnabled) {
			if (!state.pressed) {
				state.wasPressedId[pointer] = false;
				if (state.wasPressed) {
					state.released = true;
	
					// check for any touch still pressed.
					for (int i = 0; i < POINTER_INPUT_MAX_CONCURRENT_INPUT;
						++i) {
	
						// Any other pointer still holding this key keeps it from being reported as
						// released.
						if (i != pointer && state.wasPressedId[i]) {
							state.released = false;
							break;
						}
	
					} //end for (int i = 0; i < max concurrent; ++i)
	
				}//end if (state.wasPressed)
	
			} else {
	
				state.wasPressedId[pointer] = true;
				// A press is reported only on its first event. While the key stays held, pressed
				// is cleared again.
				state.pressed = !state.wasPressed;
			}
		} else {// multitouch disabled platform
			// Without multitouch, a held key that no region pressed in this event, for example
			// after the pointer slid off, counts as released.
			state.released = (state.wasPressed && !state.pressed);
			state.pressed &= !state.wasPressed;
		}
		
		state.wasPressed |= state.pressed;

	}
	
	private static void handleKeyReleasedLogic(int index) {

		for (int i = 0; i < keyStatesCount; i++) {
			handleKeyReleasedLogic(index, keyStates[i]);
		}
	}
	
	private static void handleKeyReleasedLogic(
	int pointer, PointerInputKeyManagerKeyState state
	) {

		if (state.wasPressed) {

			state.released = true;
	
			if (multitouchEnabled) {// multitouch enabled platform
				state.wasPressedId[pointer] = false;
	
				for (int i = 0; i < POINTER_INPUT_MAX_CONCURRENT_INPUT; ++i) {
	
					if (i != pointer && state.wasPressedId[i]) {
						state.released = false;
						break;
					}
	
				} //end for (int i = 0; i < max concurrent; ++i)
	
			} //end if multitouch enabled platform
	
			// Only a true release clears the held state, so the key can be pressed again.
			if (state.released) {
				state.pressed = false;
				state.wasPressed = false;
			}
		} else {
			state.released = false;
		}

	}

	private static void initializeWasPressedId(
	PointerInputKeyManagerKeyState state) {

		if (state.wasPressedId == null) {
			state.wasPressedId =
			new boolean[POINTER_INPUT_MAX_CONCURRENT_INPUT];
		} else {
			// Does NOT do number [0].
			for (int i = 1; i < POINTER_INPUT_MAX_CONCURRENT_INPUT; i++) {
				state.wasPressedId[i] = false;
			}
		}
		// Index 0 takes wasPressed, which both callers have just set to false, so every entry
		// starts cleared.
		state.wasPressedId[0] = state.wasPressed;
	}

	/**
	* Allocates the key state tables if needed and updates the translation
	* from the canvas location.
	*/
	public static void jgInternalInitialize() {

		if (keyStates == null) {

			// 128 slots cover the 127 mapped indexes 1..127. Slot 0 is never used.
			keyStates = new PointerInputKeyManagerKeyState[128];
			keyStatesIndex = new int[128];

			for(int i = 0; i < 128; i++) {
				keyStatesIndex[i] = -1;
			}

		}

		updateMetrics();

	}
	
	/**
	* Processes the pointer event by testing the x,y coordinates against the
	* list of regions. Key states that change are reported to
	* {@link JgCanvas}.
	* <p>
	* The KeyManager must be initialized for this method to operate.
	* @param pointer The pointer index.
	* @param x The x-coordinate of the pointer event.
	* @param y The y-coordinate of the pointer event.
	* @param isPress true if it a press event.
	* @param isOverridden Whether the event was overridden by the application.
	* @param privateRegions Additional regions tested without translation, or
	* null.
	*/
	public static void jgInternalManageEvent(
		int pointer, int x, int y, boolean isPress, boolean isOverridden,
		PointerInputKeyRegion[] privateRegions) {

		if (keyRegions != null || privateRegions != null) {
			
			int regionsCount;

			// List regions are tested in canvas-relative coordinates. Private regions add the
			// translation back and are tested in raw coordinates.
			x -= translateX;
			y -= translateY;
			
			int i;
			// Per-event flags start cleared, so only this event can set pressed or released.
			// wasPressed carries over between events.
			for (i = 0; i < keyStatesCount; i++) {
				PointerInputKeyManagerKeyState state = keyStates[i];
				state.pressed = false;
				state.released = false;
			}
			
			boolean usePress = false;
			
			if (keyRegions != null) {

				usePress = true;

				regionsCount = keyRegions.size();					
				for(i = 0; i < regionsCount; i++) {
					
					PointerInputKeyRegion keyRegion =
						(PointerInputKeyRegion)keyRegions.elementAt(i);
					// This pointer's over flag is recomputed by testKeyRegion on every event.
					keyRegion.pointerOverDeferred[pointer] = false;
					// The anonymous state is not in the list, so its per-event flags are cleared here.
					if (keyRegion.keyCode == PointerInputKeyRegion.KEYCODE_ANONYMOUS &&
						keyRegion.keyStateInUse) {
						keyRegion.keyState.pressed = false;
						keyRegion.keyState.released = false;
					}

					testKeyRegion(pointer, x, y, isPress, isOverridden, keyRegion, true);
					if (!isPress && keyRegion.type == 1) {
						keyRegion.buttonPressed[pointer] = false;
					}
					if (keyRegion.keyCode == PointerInputKeyRegion.KEYCODE_ANONYMOUS &&
						keyRegion.keyStateInUse) {

						if (isPress) {
							handleKeyPressedLogic(pointer, keyRegion.keyState);

						} else {
							handleKeyReleasedLogic(pointer, keyRegion.keyState);
						}

						anonymousKeyManaged(keyRegion);
					}

				}
			}

			if (privateRegions != null) {

				usePress = true;

				regionsCount = privateRegions.length;
				int privateX = x + translateX;
				int privateY = y + translateY;

				for (i = 0; i < regionsCount; i++) {

					testKeyRegion(pointer, privateX, privateY, isPress, isOverridden, privateRegions[i], false);
				}

			}

			// A press with no regions at all changes no held state. A release is always processed,
			// so held keys can still be released.
			if (isPress) {
				if (usePress) {
					handleKeyPressedLogic(pointer);
				}
			} else {
				handleKeyReleasedLogic(pointer);
			}
			
			// A released state is reported before it is removed. The removal moves the top state
			// into slot i, so i is stepped back to examine that state as well.
			for (i = 0; i < keyStatesCount; i++) {
				
				PointerInputKeyManagerKeyState state = keyStates[i];
				
				if (state.pressed) {
					JgCanvas.jgCanvas.keySetPressed(state.keycode);
				} else if (state.released) {
					JgCanvas.jgCanvas.keySetReleased(state.keycode);
					removeKeyState(state.keycode);
					--i;
				}
					
			}
			
		}
		
	}
	
	/**
	* Resets the internal key state values. If the former state was pressed,
	* the key is reported as <i>released</i> when it is removed from the
	* internal list. This keeps a proper balance of key states as viewed from
	* <i>keySetPressed</i>/<i>keySetReleased</i> of the canvas.
	* <p>
	* The KeyManager must be initialized for this method to operate.
	*/
	public static void jgInternalResetStates() {
		
		if (keyStatesCount > 0) {
			
			int listCount = keyStatesIndex.length, state, index;
			
			for(index = 0; index < listCount; index++) {
				
				state = keyStatesIndex[index];
				if (state >= 0) {
					keyStatesIndex[index] = -1;
				}
			}
			
			// Held keys are reported released, and their state objects stay in the pool for reuse.
			for(index = 0; index < keyStatesCount; index++) {
				
				PointerInputKeyManagerKeyState keyState = keyStates[index];
				if (keyState.wasPressed) {
					JgCanvas.jgCanvas.keySetReleased(keyState.keycode);
				}
				
			}
			
			keyStatesCount = 0;

		}
		
		if (keyRegions != null) {
			
			int regionsSize = keyRegions.size(), regionIndex = 0;
			
			for(; regionIndex < regionsSize; regionIndex++) {
				
				PointerInputKeyRegion keyRegion =
					(PointerInputKeyRegion)(keyRegions.elementAt(regionIndex));
				
				keyRegion.pointerOver = false;
				keyRegion.wasOverOnRelease = false;
				
				// Handle multitouch support here at a single location.
				for(int mtch = 0; mtch < POINTER_INPUT_MAX_CONCURRENT_INPUT; mtch++) {
					keyRegion.pointerOverDeferred[mtch] = false;
					if (keyRegion.type == 1) {
						keyRegion.buttonPressed[mtch] = false;
					}
				}

				if (keyRegion.keyCode == PointerInputKeyRegion.KEYCODE_ANONYMOUS) {
 
					// A press not yet seen by updateStates is turned into a release, so a press is
					// always followed by a release.
					keyRegion.deferredReleased = keyRegion.deferredPressed;
					keyRegion.deferredPressed = false;
					keyRegion.deferredTypedCount = 0;
					keyRegion.typedCount = 0;
					keyRegion.pressed = false;
					keyRegion.released = false;

				}

			}
			
		}
		
	}

	public static void jgInternalUpdateStates() {

		if (keyRegions != null) {

			int regionsCount = keyRegions.size(), i;
			for(i = 0; i < regionsCount; i++) {

				PointerInputKeyRegion keyRegion =
					(PointerInputKeyRegion)keyRegions.elementAt(i);

				if (multitouchEnabled) {
					// wasOverOnRelease holds for a single update only.
					keyRegion.pointerOver =
						keyRegion.wasOverOnRelease ||
						checkAnyTrue(keyRegion.pointerOverDeferred, null, -1);
				} else {
					keyRegion.pointerOver =
						keyRegion.wasOverOnRelease ||
						keyRegion.pointerOverDeferred[0];
				}
				keyRegion.wasOverOnRelease = false;

				if (keyRegion.keyCode == PointerInputKeyRegion.KEYCODE_ANONYMOUS) {

					keyRegion.updateStates();
				}

			}

		}
	}

	private static void manageSwipeInput(
	int pointer, int x, int y, PointerInputKeyRegion keyRegion, byte keycode
	) {

		int swipeCount;
		// Directions 0 and 1 use the y axis, any other the x axis.
		if (keyRegion.direction == 0 ||
			keyRegion.direction == 1) {

			swipeCount = updateSwipeData(y, keyRegion.height,
				keyRegion, (byte) 0);
		} else {
			swipeCount = updateSwipeData(x, keyRegion.width,
				keyRegion, (byte) 2);
		}

		// Each counted step is sent to the canvas as a complete press and release pair.
		while (swipeCount > 0) {
			--swipeCount;
			JgCanvas.jgCanvas.keySetPressed(keycode);
			JgCanvas.jgCanvas.keySetReleased(keycode);
		}

	}

	/**
	* Removes the KeyRegion from the list.
	* @param keyRegion The key region.
	* @return true if it was in the list and has been removed.
	* @see #removeKeyRegions
	*/
	public static boolean removeKeyRegion(PointerInputKeyRegion keyRegion) {

		boolean isOK = false;

		if (keyRegions != null) {

			isOK = keyRegions.removeElement(keyRegion);
			if (isOK) {
				// The arrays are rebuilt if the region is added again.
				keyRegion.pointerOverDeferred = null;
				keyRegion.buttonPressed = null;
			}

		}

		return isOK;
	}

	/**
	* Removes all the regions with a given keycode.
	* @param keycode Existing keycode.
	* @return The number of removed regions; 0 for an invalid keycode or when
	* all regions were removed.
	* @see #ALL_KEY_REGIONS
	*/
	public static int removeKeyRegions(byte keycode) {

		int ret = 0, index, regionsCount;

		if ((keycode != 0 && keycode < 64 && keycode >= -64)
			|| keycode == PointerInputKeyRegion.KEYCODE_ANONYMOUS || keycode == ALL_KEY_REGIONS) {
			
			if (keyRegions != null) {

				if (keycode == ALL_KEY_REGIONS) {

					// All are removed from the list in one quick swoop.
					keyRegions = null;

				} else {

					regionsCount = keyRegions.size();
					for(index = 0; index < regionsCount; index++) {

						PointerInputKeyRegion keyRegion =
							(PointerInputKeyRegion)keyRegions.elementAt(index);
						if (keyRegion.keyCode == keycode) {

							// Later elements shift down, so the same index is checked again.
							keyRegions.removeElementAt(index);
							keyRegion.pointerOverDeferred = null;
							keyRegion.buttonPressed = null;

							--index;
							--regionsCount;
							++ret;
						}

					}
				}

			}

		}

		return ret;
	}
	
	/**
	* Removes the PointerInputKeyManagerKeyState from the list if it is in the
	* list. The last state in use is moved into the freed slot.
	* @param keycode The corresponding key state to remove.
	*/
	private static void removeKeyState(byte keycode) {

		int index = getKeyIndexFromCode(keycode);

		if (index >= 0 && index < keyStatesIndex.length) {

			index = keyStatesIndex[index];
			if (index >= 0) {

				// The last in-use state moves into the freed slot so the used states stay packed
				// at the front. The removed object is parked just past the end, and getKeyState
				// reuses it on the next press.
				--keyStatesCount;
				if (index < keyStatesCount) {

					PointerInputKeyManagerKeyState removedState = keyStates[index];
					PointerInputKeyManagerKeyState topState =
						keyStates[keyStatesCount];

					keyStates[index] = topState;
					keyStatesIndex[getKeyIndexFromCode(topState.keycode)] = index;

					keyStates[keyStatesCount] = removedState;
				}
				keyStatesIndex[getKeyIndexFromCode(keycode)] = -1;
			}
		}
	}
	
	/**
	* Sets the relative translation values for internal pointer event testing.
	* @param transX The x-coordinate translation.
	* @param transY The y-coordinate translation.
	*/
	public static void setTranslation(int transX, int transY) {
		translateX = transX;
		translateY = transY;
	}
	
	/**
	* Tests the key region for activity and updates the key state for it in
	* the internal list, creating the state when it is pressed.
	* @param pointer The pointer index.
	* @param x Relative x-coordinate of pointer event.
	* @param y Relative y-coordinate of pointer event.
	* @param isPress true if it a press event.
	* @param isOverridden Whether the event was overridden by the application.
	* @param keyRegion The {@link PointerInputKeyRegion} object to be tested.
	* @param isFirstTest true to perform the 'begin' part of the test
	*/
	private static void testKeyRegion(
	int pointer, int x, int y, boolean isPress, boolean isOverridden,
	PointerInputKeyRegion keyRegion, boolean isFirstTest) {
		
		if ((isPress || isFirstTest) && keyRegion.enabled) {
			
			PointerInputKeyManagerKeyState keyState = null;

			if (keyRegion.contains(x, y)) {

				if (isFirstTest) {

					// A button counts the pointer as over it only if this pointer pressed the
					// button, or this event is an overridden press.
					if (keyRegion.type != 1 ||
						keyRegion.buttonPressed[pointer] ||
						(isPress && isOverridden)) {

						keyRegion.pointerOverDeferred[pointer] = true;
					}

					// A release looks up an existing state only and never creates one.
					if (!isPress) {
						keyState = getKeyState(keyRegion, false);
						// A release over a held key keeps pointerOver true until the next update,
						// even though this pointer's own flag is cleared.
						if (keyState != null && keyState.wasPressed) {
							keyRegion.wasOverOnRelease = true;
							keyRegion.pointerOverDeferred[pointer] = false;
						}
					}

				}

				// button region
				if (keyRegion.type == 1) {
					if (isPress &&
						isOverridden) {
						keyRegion.buttonPressed[pointer] = true;
					}
				} else if (isPress) {
					// key region
					if (keyRegion.type == 0) {
	
						if (keyState == null) {
							keyState = getKeyState(keyRegion, true);
						}
						if (keyState != null) {
							keyState.pressed = true;
						}
	
					} else {
						// swipe region
						manageSwipeInput(pointer, x, y, keyRegion, keyRegion.keyCode);
					}
				}

			}

			// A button stays pressed while its pointer holds it, even after the pointer leaves the
			// region.
			if (keyRegion.type == 1) {
				if (isPress) {
					if (keyRegion.buttonPressed[pointer]) {
						if (keyState == null) {
							keyState = getKeyState(keyRegion, true);
						}
						if (keyState != null) {
							keyState.pressed = true;
						}
					}
				} else {
					// On a multitouch release, this pointer releases the button only if no other
					// pointer still holds it while over the region. Clearing the other pointers'
					// ids lets the release logic report the key released.
					if (multitouchEnabled &&
						keyRegion.buttonPressed[pointer] &&
						(keyRegion.pointerOverDeferred[pointer] || keyRegion.wasOverOnRelease)	&&
						!checkAnyTrue(keyRegion.pointerOverDeferred, keyRegion.buttonPressed, pointer)) {

						if (keyState == null) {
							keyState = getKeyState(keyRegion, true);
						}
						if (keyState != null) {
							for (int i = 0; i < POINTER_INPUT_MAX_CONCURRENT_INPUT; i++) {
								if (i != pointer) {
									keyState.wasPressedId[i] = false;
								}
							}
						}
						keyRegion.wasOverOnRelease = true;
						keyRegion.pointerOverDeferred[pointer] = false;
					}
					keyRegion.buttonPressed[pointer] = false;
				}

			} else if (keyRegion.type == 2) {
				// A release of a swipe ends the current swipe.
				if (!isPress && isOverridden) {
					keyRegion.lastSwipePosition = -1;
				}
			}

		}// End test 'isPress' & 'isFirstTest'

	}

	public static void updateMetrics() {
		setTranslation(JgCanvas.jgCanvas.canvasGetXLocation(), JgCanvas.jgCanvas.canvasGetYLocation());
	}

	/**
	 * Continues a swipe only when <i>other</i> is positive, a last position is set and the
	 * previous sample is at most 50 ms old. Otherwise the movement restarts from this position and
	 * the carried remainder is cleared.
	 */
	private static int updateSwipeData(
	int position, int size, PointerInputKeyRegion keyRegion, byte direction
	) {

		int swipeCount = 0;
		long realTime = JgCanvas.currentTimeMillis();

		if (keyRegion.other > 0 &&
			keyRegion.lastSwipePosition >= 0 &&
			((realTime - keyRegion.lastSwipeTime)
				<= 50L)) {

			int delta;
			// When the region direction equals the axis code passed in (0 or 2), a falling
			// coordinate counts as forward movement. Any other direction counts a rising
			// coordinate as forward.
			if (keyRegion.direction == direction) {
				delta = keyRegion.lastSwipePosition - position;
			} else {
				delta = position - keyRegion.lastSwipePosition;
			}

			if (delta > 0) {
					// Remainder left from the previous swipe, scaled to the
					// given size (1024 units per step).
					int partialAndScale =
						(size * Math.abs((int)keyRegion.lastSwipePercentRemain)) /
						keyRegion.other;

					// Rounded whole part of the remainder is added to the
					// movement before scaling by 'other'.
					swipeCount = (delta + (partialAndScale + 512) / 1024) * keyRegion.other;

					delta = swipeCount % size;
					swipeCount = swipeCount / size;

					// Keep what is left in 1024 units of a step, with the sign
					// depending on the direction.
					if (keyRegion.direction == direction) {
						keyRegion.lastSwipePercentRemain =
							(short)(-((delta * 1024) / size));
					} else {
						keyRegion.lastSwipePercentRemain =
							(short)((delta * 1024) / size);
					}

				} else if (delta < 0){
					keyRegion.lastSwipePercentRemain = 0;
				}

		} else {

			keyRegion.lastSwipePercentRemain = 0;

		}

		keyRegion.lastSwipeTime = realTime;
		keyRegion.lastSwipePosition = position;

		return swipeCount;
	}

}
