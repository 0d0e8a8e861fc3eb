package search;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

/**
 * The search's back arrow: closes the search as the back key does.
 */
public final class SearchIconClickListener implements View.OnClickListener {
    public final QuickSearchDialog search;

    public SearchIconClickListener(QuickSearchDialog search) {
        this.search = search;
    }

    @Override
    public final void onClick(View view) {
        // A second tap while the search is closing does nothing.
        if (search.isOpen) {
            // Going through the launcher's back handling closes the search and also pops its
            // screen, through handleBackPress.
            Launcher.instance.onBackPressed();
        }
    }
}
