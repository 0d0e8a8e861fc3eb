package music;

import android.view.View;

import app.music.SongInfoPanel;
import app.util.MusicPanelHolder;
import app.util.ViewUtils;

/**
 * Opens the song list over the panel; with no songs it shows the empty-list label and asks for
 * the permission to read them. Back, home or a chosen song closes it.
 */
public final class SongsListClickListener implements View.OnClickListener {
    public final SongInfoPanel music;
    public final MusicPanelView panel;

    public SongsListClickListener(SongInfoPanel music, MusicPanelView panel) {
        this.music = music;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // The list opens even with no songs, showing only the empty-list label.
        panel.getMusicSongListBackView().setVisibility(View.VISIBLE);
        // The status bar takes the header's colour, the navigation bar the list's white.
        ViewUtils.setSystemBarColors(music.themeColor, "FFFFFF");
        if (MusicPanelHolder.songs.isEmpty()) {
            music.emptyView.setVisibility(View.VISIBLE);
            // Called on every open while the list is empty, not only the first.
            music.requestAudioPermission();
        }
    }
}
