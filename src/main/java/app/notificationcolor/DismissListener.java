package app.notificationcolor;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.ViewUtils;

/**
 * The OK of the colour-applied card: closes the overlay, gives the system bars the page's colour
 * again and shows the banner the cards hid.
 */
public final class DismissListener implements View.OnClickListener {
    public final NotificationColorDialog owner;

    public DismissListener(NotificationColorDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The cards are removed, not just hidden, so the next card starts from an empty overlay.
        owner.overlay.removeAllViews();
        owner.overlay.setVisibility(View.GONE);
        ViewUtils.setSystemBarColors(owner.backgroundColor, owner.backgroundColor);
        Launcher.instance.refreshBanner();
    }
}
