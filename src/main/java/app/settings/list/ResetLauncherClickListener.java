/*
 * On click, records user activity, stores the reload-list flag, then restarts the launcher's
 * activity, so the flag is already saved when it restarts.
 */
package app.settings.list;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.ViewUtils;

public final class ResetLauncherClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ViewUtils.onUserAction();
        Launcher launcher = Launcher.instance;
        launcher.prefs.setReloadList(true);
        launcher.restartActivity();
    }
}
