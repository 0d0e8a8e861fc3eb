/*
 * Records the rating answer before anything can fail, then tries to open the store listing for the
 * running package, and dismisses the prompt either way.
 */
package app.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.util.PrefStore;
import app.util.ViewUtils;

/**
 * The rating prompt's "Yes": records the answer, opens the launcher's own store page, then
 * dismisses regardless of outcome.
 */
public final class MarketLinkClickListener implements View.OnClickListener {

    public final MixedFlagCallback callback;

    public MarketLinkClickListener(final MixedFlagCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        // Set first so the prompt counts as answered even if no app can open the link.
        PrefStore.getPrefs().putBoolean(R.string.pref_key__is_rating_done, true);
        try {
            Launcher.instance.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Launcher.instance.packageName)
                    )
            );
            // Inside the try, so the event is logged only when startActivity returned without
            // throwing.
            ViewUtils.logEvent(0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewUtils.dismiss();
    }
}
