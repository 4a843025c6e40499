package javax.microedition.media;

/**
 * A control of a Player, got with getControl.
 */
public interface Control {
}
