/*
 * Declares the audio contract: tracks are allocated from resources, started on channels, stopped,
 * paused and freed, with master and per-channel volume and a global enable flag. The constants
 * supply the -1 values for all channels or media, endless looping, unknown time and unsupported
 * volume, plus numbered allocation sources.
 */
package jg;

public interface MediaManager {
	public static final int CHANNEL_ALL = -1;
	/**
	 * MediaManagerImpl compares numberOfLoops against LOOP_INDEFINITELY; any other count stores a
	 * non-looping flag there.
	 */
	public static final int LOOP_INDEFINITELY = -1;
	public static final int MEDIA_ALL = -1;
	public static final int LOOP_PLAY_ONCE = 1;
	public static final int TIME_UNKNOWN = -1;
	public static final int VOLUME_UNSUPPORTED = -1;
	public static final int ALLOCATION_SOURCE_JAR = 1;
	public static final int ALLOCATION_SOURCE_FILE_STRUCTURE = 2;
	public static final int ALLOCATION_SOURCE_REMOVABLE_STORAGE = 3;
	public static final int ALLOCATION_SOURCE_HTTP = 4;
	public static final int ALLOCATION_SOURCE_RTP = 5;
	public static final int ALLOCATION_SOURCE_RTSP = 6;
	public static final int ALLOCATION_SOURCE_RTCP = 7;
	public static final int ALLOCATION_SOURCE_RADIO = 8;
	public static final int ALLOCATION_SOURCE_MICROPHONE = 9;

	public void setEnabled(boolean isEnabled);
	/**
	 * In MediaManagerImpl the second argument indexes RPFilename.resourceFilename and the fourth
	 * is not read.
	 */
	public void allocateMedia(int track, int resId, int numberOfLoops, int source);
	public void freeMedia(int s);
	public int getChannelVolume(int channelIndex);
	public boolean isEnabled();
	public boolean isPaused(int track);
	public boolean isPlaying(int track);
	public void pauseAllSounds();
	public void pauseSound(int s);
	public void resumeAllPausedSounds();
	public void setChannelVolume(int channelIndex, int percent);
	public void setMasterVolume(float fPercent);
	public void startChannel(int channelIndex, int track);
	public void stopChannel(int channelIndex);
	public void stopSound(int s);
}
