/*
 * Closes the terms dialog: clears the stored open flag, dismisses the current view, then sets the
 * system bar colors from two fixed color strings.
 */
package app.action;

import android.view.View;

import com.alvaria.devicefull.launcher.R;

import app.util.PrefStore;
import app.util.ViewUtils;

public final class AcceptTermsClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {

        PrefStore.getPrefs().putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        ViewUtils.dismiss();
        ViewUtils.setSystemBarColors("00000000", "02000000");
    }
}
