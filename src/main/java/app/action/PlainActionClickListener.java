package app.action;

import android.view.View;

import app.util.ViewUtils;

/**
 * Closes the current view without logging anything.
 */
public final class PlainActionClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        ViewUtils.dismiss();
    }
}
