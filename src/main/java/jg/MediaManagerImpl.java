/*
 * Plays audio tracks on Android by giving each track slot a MediaMusicClip for .mp3 resources or a
 * MediaWaveClip for anything else, loaded from the app's raw resources. The two track-indexed
 * arrays are the shared state: allocateMedia fills a slot, freeMedia or shutdown empties it, and
 * startChannel plays it with the loop flag stored at allocation. Channel indices are never used to
 * pick a clip. The enable flag lives on the canvas and is re-read through
 * updateInternalUserSettings.
 */
package jg;

import javax.microedition.midlet.MIDlet;

import jg.constants.RPFilename;

import platform.MediaAudioClip;
import platform.MediaMusicClip;
import platform.MediaWaveClip;

public class MediaManagerImpl implements MediaManager {

	private JgCanvas mCanvas;
	/**
	 * One clip per track slot; null means nothing is allocated.
	 */
	private MediaAudioClip[] mClip;
	/**
	 * Loop flag per slot, fixed at allocation and used on every play.
	 */
	private boolean[] mClipLoop;

	/**
	 * Registers itself as canvas.jgMediaManager and initialises MediaWaveClip before any clip is
	 * created.
	 */
	public MediaManagerImpl(JgCanvas canvas, int numberOfTracks) {
		mCanvas = canvas;
		mClip = new MediaAudioClip[numberOfTracks];
		mClipLoop = new boolean[numberOfTracks];
		canvas.jgMediaManager = this;
		MediaWaveClip.init();
	}

	@Override
	public synchronized void allocateMedia(int track, int source, int numberOfLoops, int allocationSource) {
		if (track < 0 || track >= mClip.length) {
			return;
		}
		if (mClip[track] != null) {
			mClip[track].unload();
			mClip[track] = null;
		}
		mClipLoop[track] = numberOfLoops == LOOP_INDEFINITELY;
		try {
			String resName = RPFilename.resourceFilename[source];
			if (resName.startsWith("/")) {
				resName = resName.substring(1);
			}
			resName = resName.toLowerCase();
			resName = resName.replaceAll("[^a-z0-9_]", "_");
			// Example: "/sfx/Boom-1.wav" becomes "sfx/boom-1.wav", then "sfx_boom_1_wav", then
			// "sfx_boom_1" after the last four characters are cut, and finally
			// "<package>:raw/sfx_boom_1".
			resName = resName.substring(0, resName.length() - 4);
			resName = MIDlet.androidActivity.getPackageName() + ":raw/" + resName;
			// The fully qualified "package:type/name" form needs no separate type or package
			// arguments.
			int resId = MIDlet.androidActivity.getResources().getIdentifier(resName, null, null);
			// The choice of clip class is made on the original filename, not the derived resource
			// name.
			if (RPFilename.resourceFilename[source].endsWith(".mp3")) {
				mClip[track] = new MediaMusicClip();
			} else {
				mClip[track] = new MediaWaveClip();
			}
			mClip[track].load(resId);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * The extra flag is accepted but has no effect.
	 */
	public synchronized void allocateMedia(int track, int source, int numberOfLoops, int allocationSource, boolean convertMono16ToStereo) {
		allocateMedia(track, source, numberOfLoops, allocationSource);
	}

	@Override
	public synchronized void freeMedia(int track) {
		if (track == MEDIA_ALL) {
			for (int i = mClip.length - 1; i >= 0; --i) {
				if (mClip[i] != null) {
					mClip[i].unload();
					mClip[i] = null;
				}
			}
		} else {
			if (track < 0 || track >= mClip.length) {
				return;
			}
			if (mClip[track] != null) {
				mClip[track].unload();
				mClip[track] = null;
			}
		}
		return;
	}

	@Override
	public synchronized int getChannelVolume(int channelIndex) {
		return 0;
	}

	/**
	 * Refreshes the canvas settings before reading, so the answer reflects the stored value.
	 */
	@Override
	public boolean isEnabled() {
		mCanvas.updateInternalUserSettings(false);
		return mCanvas.audioEnabled;
	}

	@Override
	public synchronized boolean isPaused(int track) {
		return false;
	}

	@Override
	public synchronized boolean isPlaying(int track) {
		if (track < 0 || track >= mClip.length) {
			return false;
		}
		if (mClip[track] == null) {
			return false;
		}
		return mClip[track].isPlaying();
	}

	@Override
	public synchronized void pauseAllSounds() {
	}

	@Override
	public synchronized void pauseSound(int track) {
	}

	@Override
	public synchronized void resumeAllPausedSounds() {
	}

	/**
	 * Calls stop on wave clips that report started but no longer playing, leaving music clips
	 * alone.
	 */
	public synchronized void run() {
		for (int i = mClip.length - 1; i >= 0; --i) {
			if (mClip[i] != null && mClip[i] instanceof MediaWaveClip) {
				MediaWaveClip wave = (MediaWaveClip)mClip[i];
				if (wave.isStarted() && !wave.isPlaying()) {
					wave.stop();
				}
			}
		}
	}

	@Override
	public synchronized void setChannelVolume(int channelIndex, int percent) {
	}

	@Override
	public void setEnabled(boolean isEnabled) {
		// Acts only on a real change: it stops every clip before flipping the flag, then saves it
		// through updateInternalUserSettings(true).
		if (isEnabled() != isEnabled) {
			stopChannel(MediaManager.CHANNEL_ALL);
			mCanvas.audioEnabled = isEnabled;
			mCanvas.updateInternalUserSettings(true);
		}
	}

	@Override
	public synchronized void setMasterVolume(float fPercent) {
	}

	public synchronized void shutdown() {
		freeMedia(MEDIA_ALL);
	}

	@Override
	public void startChannel(int channelIndex, int track) {
		if (track < 0 || track >= mClip.length) {
			return;
		}
		if (mClip[track] == null) {
			return;
		}
		if (mClip[track] instanceof MediaMusicClip) {
			// only one music clip plays at a time
			for (int i = 0; i < mClip.length; ++i) {
				// The loop breaks after the first playing music clip it finds, which is enough
				// while that rule holds.
				if (track != i && mClip[i] != null && mClip[i] instanceof MediaMusicClip && mClip[i].isPlaying()) {
					mClip[i].stop();
					break;
				}
			}
		}
		mClip[track].play(mClipLoop[track]);
	}

	public void startChannel(int channelIndex, int track, boolean b) {
		startChannel(channelIndex, track);
	}

	@Override
	public synchronized void stopChannel(int channelIndex) {
		// channelIndex is not read; every allocated clip is stopped.
		for (int i = mClip.length - 1; i >= 0; --i) {
			if (mClip[i] != null) {
				mClip[i].stop();
			}
		}
	}

	@Override
	public void stopSound(int track) {
		if (track < 0 || track >= mClip.length) {
			return;
		}
		if (mClip[track] == null) {
			return;
		}
		mClip[track].stop();
	}

}
