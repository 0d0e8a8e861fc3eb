package notes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.utils.WrapContentGridLayoutManager;

import database.DatabaseHelper;

/**
 * The notes page's state: its sizes, colour and typeface, the notes list and the add-note
 * dialog's inputs, and the note opened from the list for editing (null while a new note is being
 * written).
 */
public final class NotePanel {
    public final Context context;
    public String themeColor;
    public final int panelWidth;
    public final int panelHeight;
    public final int margin;
    public Typeface typeface;
    public DatabaseHelper database;
    public TextView titleView;
    public RecyclerView notesListView;
    public WrapContentGridLayoutManager layoutManager;
    public NotesAdapter notesAdapter;
    public RelativeLayout titleInputLayout;
    public RelativeLayout descriptionInputLayout;
    /**
     * Non-null only while a note from the list is open; SaveNoteClickListener updates that row and
     * then clears this.
     */
    public Note openNote;

    public NotePanel(Launcher launcher, String themeColor, int panelWidth, int panelHeight, int margin, Typeface typeface) {
        this.context = launcher;
        this.themeColor = themeColor;
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;
        this.margin = margin;
        this.typeface = typeface;
    }

    /**
     * Shows the add-note dialog for the note, its inputs filled from it, or for a new note, its
     * inputs emptied, when note is null.
     */
    public final void openDialog(Note note, RelativeLayout addNotesDialog) {
        openNote = note;
        // Empty strings, not null, so a new note starts with blank inputs.
        getInput(titleInputLayout).setText(note == null ? "" : note.title);
        getInput(descriptionInputLayout).setText(note == null ? "" : note.description);
        addNotesDialog.setVisibility(View.VISIBLE);
    }

    /** Page 2 puts each input's EditText at child 0 of a holder at child 0 of its layout. */
    public static EditText getInput(RelativeLayout inputLayout) {
        // Casts without checks; a layout with any other structure throws ClassCastException or
        // NullPointerException.
        return (EditText) ((RelativeLayout) inputLayout.getChildAt(0)).getChildAt(0);
    }
}
