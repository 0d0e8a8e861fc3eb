package app.action;

import app.util.BackHandler;
import app.util.ViewUtils;

/**
 * Consumes both home and back; only back closes the view.
 */
public final class TrueFlagCallback implements BackHandler {

    @Override
    public boolean onHomePressed() {
        return true;
    }

    @Override
    public boolean onBackPressed() {

        ViewUtils.dismiss();
        return true;
    }
}
