/*
 * Back handler that dismisses the current view on both keys, returning true for home and false for
 * back.
 */
package app.action;

import app.util.BackHandler;
import app.util.ViewUtils;

public final class MixedFlagCallback implements BackHandler {

    @Override
    public boolean handleHomePress() {

        ViewUtils.dismiss();
        return true;
    }

    @Override
    public boolean handleBackPress() {

        ViewUtils.dismiss();
        return false;
    }
}
