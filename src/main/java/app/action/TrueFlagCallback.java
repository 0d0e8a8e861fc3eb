/*
 * Back handler whose home key only returns true, while back dismisses the current view and also
 * returns true.
 */
package app.action;

import app.util.BackHandler;
import app.util.ViewUtils;

public final class TrueFlagCallback implements BackHandler {

    @Override
    public boolean handleHomePress() {
        return true;
    }

    @Override
    public boolean handleBackPress() {

        ViewUtils.dismiss();
        return true;
    }
}
