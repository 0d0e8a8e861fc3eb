/*
 * Builds a "package:" URI from the icon's configured app and starts the system app-details
 * settings screen for it.
 */
package app.grid;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import a5.AppIconView;

/** Opens the system's app info screen for the long-pressed icon's app. */
public final class AppInfoClickListener implements View.OnClickListener {
    public final AppIconView icon;

    public AppInfoClickListener(AppIconView icon) {
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        // The icon must have a configured app here, since its packageName is read without a null
        // check.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + icon.getConfiguredApp().packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }
}
