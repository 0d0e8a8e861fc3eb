/*
 * Keeps a switch's label and the daily wallpaper change preference in step with the switch:
 * checked shows the enabled text and stores true, unchecked shows disabled and stores false.
 */
package app.settings.list;

import android.widget.CompoundButton;
import android.widget.TextView;


import com.alvaria.devicefull.launcher.R;

public final class ToggleLabelCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView label;
    public final SettingsMenuPage owner;

    public ToggleLabelCheckListener(SettingsMenuPage owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsMenuPage settingsMenuPage = this.owner;
        TextView textView = this.label;
        if (isChecked) {
            textView.setText(settingsMenuPage.launcher.getResources().getString(R.string.enabled));
            settingsMenuPage.prefs.setWallpaperChange(true);
            // Returning here keeps the disabled branch below from overwriting the label and
            // preference.
            return;
        }
        textView.setText(settingsMenuPage.launcher.getResources().getString(R.string.disabled));
        settingsMenuPage.prefs.setWallpaperChange(false);
    }
}
