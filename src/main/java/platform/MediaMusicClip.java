package platform;

import android.media.MediaPlayer;

import javax.microedition.midlet.MIDlet;

/**
 * Music played by its own MediaPlayer.
 */
public class MediaMusicClip extends MediaAudioClip {

	private MediaPlayer player;

	public void load(int androidRawResId) {
		player = MediaPlayer.create(MIDlet.androidActivity, androidRawResId);
	}

	public void unload() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public void play(boolean loop) {
		if (player != null) {
			player.setLooping(loop);
			player.seekTo(0);
			player.start();
		}
	}

	public void stop() {
		// pause is only valid while started, so an idle player is left as it is
		if (player != null && player.isPlaying()) {
			player.pause();
			player.seekTo(0);
		}
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}
}
