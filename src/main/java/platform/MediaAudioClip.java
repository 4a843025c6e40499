package platform;

/**
 * One sound loaded from an Android raw resource. Every method also works on a clip whose load
 * failed (it then stays silent).
 */
public abstract class MediaAudioClip {

	public abstract void load(int androidRawResId);

	/** Releases the native resources; may be called more than once. */
	public abstract void unload();

	/** Starts from the beginning, restarting if already playing. */
	public abstract void play(boolean loop);

	/** Stops and rewinds; may be called more than once. */
	public abstract void stop();

	public abstract boolean isPlaying();
}
