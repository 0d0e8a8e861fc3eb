package app.grid;

import android.view.View;

/** A tap on the dimmed area around the long-press panel closes the overlay. */
public final class OverlayClickListener implements View.OnClickListener {
    public final FolderDialog dialog;

    public OverlayClickListener(FolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // overlay is cleared on close, so a second tap only resets the bars.
        dialog.close();
    }
}
