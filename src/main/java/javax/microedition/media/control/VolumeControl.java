package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * The loudness of a player, 0 to 100.
 */
public interface VolumeControl extends Control {
	/** Returns the level set, clamped to 0..100. */
	int setLevel(int level);
}
