package javax.microedition.media;

/**
 * An object that hands out controls by name, e.g. "VolumeControl".
 */
public interface Controllable {
	/** Returns null when the control is not supported. */
	Control getControl(String controlType);
}
