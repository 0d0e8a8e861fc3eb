/*
 * Click listener that starts a view intent for the address UrlBuilder builds from
 * Launcher.instance.encryptedConfigB, using the context it was constructed with.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import urls.UrlBuilder;

/**
 * Same as OpenFirstLinkClickListener but with the second link (encryptedConfigB); failures are
 * only printed.
 */
public final class OpenSecondLinkClickListener implements View.OnClickListener {

    public final Context context;

    public OpenSecondLinkClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(final View view) {

        try {
            // The stored context starts the activity, not the clicked view's; anything thrown
            // while building the address or starting it is caught below.
            this.context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(UrlBuilder.build(Launcher.instance.encryptedConfigB))
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
