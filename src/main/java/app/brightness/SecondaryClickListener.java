/*
 * Click handler that only calls ViewUtils.openLauncherSettings, ignoring which view was clicked.
 */
package app.brightness;

import android.view.View;

import app.util.ViewUtils;

public final class SecondaryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ViewUtils.openLauncherSettings();
    }
}
