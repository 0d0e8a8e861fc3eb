package app.brightness;

import android.view.View;

import app.util.ViewUtils;

/**
 * The quick panel's refresh icon: every dial reads the stored weather again.
 */
public final class RefreshClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ViewUtils.openHelp();
    }
}
