/*
 * Holds one queued pointer event: coordinates, type, pointer id and timestamp.
 */
package jg.input;

public class PointerInputEventManagerEvent {
	short eventX;
	short eventY;
	/**
	 * Milliseconds relative to the manager's start offset, narrowed to int.
	 */
	int timestamp;
	byte type;
	byte eventId;
}
