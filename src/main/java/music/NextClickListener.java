package music;

import android.view.View;

import app.music.SongInfoPanel;
import app.util.MusicPanelHolder;

/**
 * Plays the next song (a random one with shuffle on), wrapping from the last to the first.
 */
public final class NextClickListener implements View.OnClickListener {
    public final SongInfoPanel music;

    public NextClickListener(SongInfoPanel music) {
        this.music = music;
    }

    @Override
    public final void onClick(View v) {
        // With no songs nextIndex and selectSong are never called, so the tap does nothing.
        if (!MusicPanelHolder.songs.isEmpty()) {
            music.selectSong(music.nextIndex(1));
        }
    }
}
