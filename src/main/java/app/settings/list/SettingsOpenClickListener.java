/*
 * Shared click listener that pops the launcher's current screen; the settings page sets it on its
 * header's back icon.
 */
package app.settings.list;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

public final class SettingsOpenClickListener implements View.OnClickListener {
    public static final SettingsOpenClickListener INSTANCE = new SettingsOpenClickListener();

    @Override
    public final void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
