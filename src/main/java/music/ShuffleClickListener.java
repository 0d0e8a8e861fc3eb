package music;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.music.SongInfoPanel;

/**
 * Turns shuffle on or off, stores it, and tints the shuffle icon (child 1 of its container) in
 * the theme colour when on, white when off.
 */
public final class ShuffleClickListener implements View.OnClickListener {
    public final SongInfoPanel music;
    public final MusicPanelView panel;

    public ShuffleClickListener(SongInfoPanel music, MusicPanelView panel) {
        this.music = music;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // The stored preference decides the state; the icon tint only mirrors it.
        boolean on = !music.prefs.isShuffleOn();
        music.prefs.setShuffleOn(on);
        // A null child skips the tint, but the new setting is still saved.
        ImageView icon = (ImageView) panel.getShuffleButtonView().getChildAt(1);
        if (icon != null) {
            icon.setColorFilter(on ? Color.parseColor("#" + music.themeColor) : Color.WHITE);
        }
    }
}
