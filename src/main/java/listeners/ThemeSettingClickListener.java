package listeners;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

/**
 * The theme colour button of the settings overlay.
 */
public final class ThemeSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public ThemeSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
    }
}
