package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * The tone sequence of the tone player ("device://tone").
 */
public interface ToneControl extends Control {
	void setSequence(byte[] sequence);
}
