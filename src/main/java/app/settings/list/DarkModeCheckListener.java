/*
 * Keeps a switch's label and the dark mode preference in step with the switch, and marks that dark
 * mode changed on every toggle.
 */
package app.settings.list;

import android.widget.CompoundButton;
import android.widget.TextView;


import com.alvaria.devicefull.launcher.R;

public final class DarkModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsMenuPage owner;
    public final TextView label;

    public DarkModeCheckListener(SettingsMenuPage owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.label.setText(owner.launcher.getResources().getString(R.string.enabled));
        } else {
            this.label.setText(owner.launcher.getResources().getString(R.string.disabled));
        }
        // The dark mode value matches the switch; colors are picked from it only when
        // SettingsMenuPage.createView runs, and nothing here rebuilds the page.
        owner.prefs.putBoolean(R.string.pref_key__dark_mode, isChecked);
        // Written as true on each call, even when the user toggles back to the earlier state.
        owner.prefs.putBoolean(R.string.pref_key__is_dark_mode_changed, true);
    }
}
