package music;

import android.view.View;

import app.music.SongInfoPanel;
import app.util.MusicPanelHolder;

/**
 * Plays the previous song (a random one with shuffle on), wrapping from the first to the last.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final SongInfoPanel music;

    public PreviousClickListener(SongInfoPanel music) {
        this.music = music;
    }

    @Override
    public final void onClick(View v) {
        if (!MusicPanelHolder.songs.isEmpty()) {
            // Step -1 goes back one; the empty check keeps nextIndex from running with no songs.
            music.selectSong(music.nextIndex(-1));
        }
    }
}
