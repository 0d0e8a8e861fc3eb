package notes;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The add button above the notes list: hides the list and opens the add-note dialog for a new
 * note.
 */
public final class AddNoteHeadingClickListener implements View.OnClickListener {
    public final NotePanel panel;
    public final RelativeLayout showNotes;
    public final RelativeLayout addNotesDialog;

    public AddNoteHeadingClickListener(NotePanel panel, RelativeLayout showNotes, RelativeLayout addNotesDialog) {
        this.panel = panel;
        this.showNotes = showNotes;
        this.addNotesDialog = addNotesDialog;
    }

    @Override
    public void onClick(View view) {
        // The list is hidden first, so the dialog is the only thing shown.
        showNotes.setVisibility(View.GONE);
        // Null clears openNote, so saving inserts a new row rather than updating one.
        panel.openDialog(null, addNotesDialog);
    }
}
