package music;

import android.view.View;

import app.music.SongInfoPanel;
import app.util.MusicPanelHolder;

/**
 * Pauses the playing song, or plays the current one from its stored position.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final SongInfoPanel music;

    public PlayClickListener(SongInfoPanel music) {
        this.music = music;
    }

    @Override
    public final void onClick(View v) {
        if (music.mediaPlayer.isPlaying()) {
            music.pausePlayback();
        } else if (!MusicPanelHolder.songs.isEmpty()) {
            // Resumes songIndex rather than picking a new song; with an empty list the tap does
            // nothing.
            music.playSong(music.songIndex);
        }
    }
}
