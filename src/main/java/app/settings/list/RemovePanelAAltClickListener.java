/*
 * Closes overlay A on click. It acts only when the page's root exists and overlay A is a direct
 * child of it; it then removes the view, clears the field and refreshes the banner.
 */
package app.settings.list;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.Launcher;

public final class RemovePanelAAltClickListener implements View.OnClickListener {
    public final SettingsMenuPage owner;

    public RemovePanelAAltClickListener(SettingsMenuPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.rootLayout != null) {
            SettingsMenuPage settingsMenuPage = this.owner;
            RelativeLayout relativeLayout = settingsMenuPage.overlayA;
            // The parent check makes repeated clicks harmless: once the panel is gone, the field
            // is null and nothing more happens.
            if (relativeLayout != null && relativeLayout.getParent() == settingsMenuPage.rootLayout) {
                settingsMenuPage.rootLayout.removeView(settingsMenuPage.overlayA);
                this.owner.overlayA = null;
                Launcher.instance.refreshBanner();
            }
        }
    }
}
