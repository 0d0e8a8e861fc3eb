/*
 * Keeps a switch's label and the animation preference in step with the switch. The label shows the
 * enabled or disabled string, and the animation status key is written as the negation of the
 * checked state, so checking the switch stores false.
 */
package app.settings.list;

import android.widget.CompoundButton;
import android.widget.TextView;


import com.alvaria.devicefull.launcher.R;

public final class AnimationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView label;
    public final SettingsMenuPage owner;

    public AnimationCheckListener(SettingsMenuPage owner, TextView label) {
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
        owner.prefs.putBoolean(R.string.pref_key__animation_status, !isChecked);
    }
}
