package notes;

import android.view.View;

import app.util.MusicPanelHolder;

/**
 * A tap on a note: hides the list and opens the note in the add-note dialog, where saving
 * replaces it.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final NotePanel panel;

    public NoteClickListener(NotePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // The row's adapter position indexes MusicPanelHolder.notes, so that list and the
        // adapter's rows must stay in the same order.
        Note note = MusicPanelHolder.notes.get(panel.notesListView.getChildAdapterPosition(view));
        MusicPanelHolder.models.notesView.getShowNotesBV().setVisibility(View.GONE);
        panel.openDialog(note, MusicPanelHolder.models.notesView.getAddNotesDialogBV());
    }
}
