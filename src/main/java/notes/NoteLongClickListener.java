package notes;

import android.view.View;

import app.util.MusicPanelHolder;

/**
 * A long press on a note deletes it; with no notes left the empty-state button shows in place of
 * the list.
 */
public final class NoteLongClickListener implements View.OnLongClickListener {
    public final NotePanel panel;

    public NoteLongClickListener(NotePanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onLongClick(View view) {
        // Read before the removal, while the position still matches this row.
        int position = panel.notesListView.getChildAdapterPosition(view);
        Note note = MusicPanelHolder.notes.remove(position);
        panel.database.db.delete("TAB_NOTES", "NOTES_ID = ?", new String[]{String.valueOf(note.id)});
        // Called after the list change, so the later rows shift without a full rebind.
        panel.notesAdapter.notifyItemRemoved(position);
        if (MusicPanelHolder.notes.isEmpty()) {
            MusicPanelHolder.models.notesView.getShowNotesBV().setVisibility(View.GONE);
            MusicPanelHolder.models.notesView.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
        }
        // True consumes the press, so no click follows it.
        return true;
    }
}
