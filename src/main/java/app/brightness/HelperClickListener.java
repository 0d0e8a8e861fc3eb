/*
 * Click handler that only calls ViewUtils.refreshDials, ignoring which view was clicked.
 */
package app.brightness;

import android.view.View;

import app.util.ViewUtils;

public final class HelperClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ViewUtils.refreshDials();
    }
}
