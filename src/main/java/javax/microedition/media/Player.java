package javax.microedition.media;

/**
 * Plays one media source. States go UNREALIZED, REALIZED, PREFETCHED, STARTED; stop goes back to
 * PREFETCHED and deallocate to REALIZED.
 */
public interface Player extends Controllable {
	int UNREALIZED = 100;
	int REALIZED = 200;
	int PREFETCHED = 300;
	int STARTED = 400;

	void realize() throws MediaException;

	void prefetch() throws MediaException;

	void start() throws MediaException;

	/** Pauses; a later start goes on from the same media time. */
	void stop() throws MediaException;

	void deallocate();

	int getState();

	/** -1 loops for ever. */
	void setLoopCount(int count);

	/** The time is in microseconds; returns the time set. */
	long setMediaTime(long now) throws MediaException;

	void addPlayerListener(PlayerListener playerListener);
}
