package listeners;

import android.view.View;

import app.util.ViewUtils;

/**
 * The settings button of the settings overlay: opens the launcher's settings, as the OPEN_SETTING
 * shortcut does.
 */
public final class SettingsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Runs the same code path as the OPEN_SETTING shortcut.
        ViewUtils.openLauncherSettings();
    }
}
