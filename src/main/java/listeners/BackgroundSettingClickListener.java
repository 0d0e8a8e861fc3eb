package listeners;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

/**
 * A tap on the dimmed background around the settings overlay's buttons closes the overlay.
 */
public final class BackgroundSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public BackgroundSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        // Only taps that reach the background itself land here.
        launcher.hideSettingsOverlay();
    }
}
