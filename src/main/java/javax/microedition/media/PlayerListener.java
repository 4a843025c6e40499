package javax.microedition.media;

/**
 * Told about a player's events.
 */
public interface PlayerListener {
	String STARTED = "started";
	String STOPPED = "stopped";
	String END_OF_MEDIA = "endOfMedia";

	void playerUpdate(Player player, String event, Object eventData);
}
