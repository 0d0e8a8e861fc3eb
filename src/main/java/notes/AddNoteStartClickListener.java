package notes;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The empty-state button: opens the add-note dialog for a new note.
 */
public final class AddNoteStartClickListener implements View.OnClickListener {
    public final NotePanel panel;
    public final RelativeLayout addNotesDialog;

    public AddNoteStartClickListener(NotePanel panel, RelativeLayout addNotesDialog) {
        this.panel = panel;
        this.addNotesDialog = addNotesDialog;
    }

    @Override
    public void onClick(View view) {
        // Null marks a new note: the inputs are emptied and saving inserts a row.
        panel.openDialog(null, addNotesDialog);
    }
}
