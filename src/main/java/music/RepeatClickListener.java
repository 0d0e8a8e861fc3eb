package music;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.music.SongInfoPanel;

/**
 * Turns repeat on or off, stores it, and tints the repeat icon (child 1 of its container) in the
 * theme colour when on, white when off.
 */
public final class RepeatClickListener implements View.OnClickListener {
    public final SongInfoPanel music;
    public final MusicPanelView panel;

    public RepeatClickListener(SongInfoPanel music, MusicPanelView panel) {
        this.music = music;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // The stored preference decides the state; the icon tint only mirrors it.
        boolean on = !music.prefs.isRepeatOn();
        music.prefs.setRepeatOn(on);
        // A null child skips the tint, but the new setting is still saved.
        ImageView icon = (ImageView) panel.getRepeatButtonView().getChildAt(1);
        if (icon != null) {
            icon.setColorFilter(on ? Color.parseColor("#" + music.themeColor) : Color.WHITE);
        }
    }
}
