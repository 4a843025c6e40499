package platform;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;

import javax.microedition.midlet.MIDlet;

/**
 * Short effect played through the shared SoundPool. SoundPool reports no end of playback, so the
 * clip counts as playing until its duration (read at load) has passed.
 */
public class MediaWaveClip extends MediaAudioClip {

	private static SoundPool pool;

	private SoundPool loadedPool;
	private int soundId;
	private int streamId;
	private long duration;
	private long startTime;
	private boolean looping;
	private boolean started;

	/** Creates the shared SoundPool once; later calls keep it. */
	public static void init() {
		if (pool == null) {
			pool = new SoundPool.Builder().setMaxStreams(8)
					.setAudioAttributes(new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_GAME).build())
					.build();
		}
	}

	public void load(int androidRawResId) {
		loadedPool = pool;
		soundId = loadedPool.load(MIDlet.androidActivity, androidRawResId, 1);
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			AssetFileDescriptor afd = MIDlet.androidActivity.getResources().openRawResourceFd(androidRawResId);
			try {
				retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} finally {
				afd.close();
			}
			duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (Exception e) {
			// unknown length: the clip counts as finished at once
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				// nothing to free
			}
		}
	}

	public void unload() {
		stop();
		if (soundId != 0) {
			loadedPool.unload(soundId);
			soundId = 0;
		}
	}

	public void play(boolean loop) {
		stop();
		if (soundId != 0) {
			streamId = loadedPool.play(soundId, 1f, 1f, 1, loop ? -1 : 0, 1f);
			looping = loop;
			startTime = System.currentTimeMillis();
			started = true;
		}
	}

	public void stop() {
		if (streamId != 0) {
			loadedPool.stop(streamId);
			streamId = 0;
		}
		started = false;
	}

	public boolean isPlaying() {
		return started && (looping || System.currentTimeMillis() - startTime < duration);
	}

	/** True from play() until stop(). */
	public boolean isStarted() {
		return started;
	}
}
