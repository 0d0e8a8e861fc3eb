package app.settings.list;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.a_2;

import com.alvaria.devicefull.launcher.R;

/**
 * Mirrors the switch into the label text and the prefs option flag.
 */
public final class WallpaperChangeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView label;
    public final SettingsMenuPage owner;

    public WallpaperChangeCheckListener(SettingsMenuPage owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsMenuPage settingsMenuPage = this.owner;
        TextView textView = this.label;
        if (isChecked) {
            // The label is updated before the preference is saved. Both branches do the same pair
            // of steps.
            a_2.f(settingsMenuPage.launcher, R.string.enabled, textView);
            settingsMenuPage.prefs.setWallpaperChange(true);
            return;
        }
        a_2.f(settingsMenuPage.launcher, R.string.disabled, textView);
        settingsMenuPage.prefs.setWallpaperChange(false);
    }
}
