/*
 * Click listener that logs event (0, 1) through ViewUtils and then dismisses the current view.
 */
package app.action;

import android.view.View;

import app.util.ViewUtils;

public final class ParamActionClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        ViewUtils.logEvent(0, 1);
        ViewUtils.dismiss();
    }
}
