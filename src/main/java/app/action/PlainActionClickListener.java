package app.action;

import android.view.View;

import com.alvaria.devicefull.launcher.R;

import app.util.PrefStore;
import app.util.ViewUtils;

/**
 * The rating prompt's "No": records the answer and closes the prompt without logging anything.
 */
public final class PlainActionClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        PrefStore.getPrefs().putBoolean(R.string.pref_key__is_rating_done, true);
        ViewUtils.dismiss();
    }
}
