package music;

import android.media.AudioManager;

import app.music.SongInfoPanel;

/**
 * Pauses the playing song when another app takes the audio focus, for good or for a while.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final SongInfoPanel music;

    public AudioFocusListener(SongInfoPanel music) {
        this.music = music;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Every loss (permanent, transient, may-duck) is negative; gains are positive.
        if (focusChange < 0 && music.mediaPlayer.isPlaying()) {
            music.pausePlayback();
        }
    }
}
