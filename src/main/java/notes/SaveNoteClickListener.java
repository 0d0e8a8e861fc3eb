package notes;

import android.content.ContentValues;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.MusicPanelHolder;

/**
 * Saves the dialog's title and description to TAB_NOTES, as a new note at the end of the list or
 * in place of the note opened from the list, then closes the dialog and shows the list.
 */
public final class SaveNoteClickListener implements View.OnClickListener {
    public final NotePanel panel;
    public final RelativeLayout addNoteStartButton;
    public final RelativeLayout addNotesDialog;
    public final RelativeLayout showNotes;

    public SaveNoteClickListener(NotePanel panel, RelativeLayout addNoteStartButton, RelativeLayout addNotesDialog,
            RelativeLayout showNotes) {
        this.panel = panel;
        this.addNoteStartButton = addNoteStartButton;
        this.addNotesDialog = addNotesDialog;
        this.showNotes = showNotes;
    }

    @Override
    public void onClick(View view) {
        Note note = panel.openNote;
        if (note == null) {
            // A fresh Note for a new entry; its id comes from the insert below.
            note = new Note();
        }
        note.title = NotePanel.getInput(panel.titleInputLayout).getText().toString();
        note.description = NotePanel.getInput(panel.descriptionInputLayout).getText().toString();
        ContentValues values = new ContentValues();
        values.put("NOTES_TITLE", note.title);
        values.put("NOTES_DESCRIPTION", note.description);
        // Tests openNote rather than note, since note is never null here.
        if (panel.openNote == null) {
            // The returned row id becomes the note's key for later updates and deletes.
            note.id = (int) panel.database.db.insert("TAB_NOTES", null, values);
            // Last, as loadNotes reads TAB_NOTES oldest first.
            MusicPanelHolder.notes.add(note);
        } else {
            panel.database.db.update("TAB_NOTES", values, "NOTES_ID = ?", new String[]{String.valueOf(note.id)});
            // The edited Note is the same object held in the list, so the list already shows the
            // new text.
            panel.openNote = null;
        }
        // One full refresh covers both an appended row and an edited one.
        panel.notesAdapter.notifyDataSetChanged();
        // Hidden in both cases, since the list now holds at least one note.
        addNoteStartButton.setVisibility(View.GONE);
        addNotesDialog.setVisibility(View.GONE);
        showNotes.setVisibility(View.VISIBLE);
    }
}
