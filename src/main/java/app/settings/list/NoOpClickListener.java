/*
 * Shared click listener that does nothing; setting it on a view still makes that view take the
 * taps.
 */
package app.settings.list;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
