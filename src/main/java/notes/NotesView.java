package notes;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Holds the notes page's layouts, which Launcher creates and page 2 fills: the empty-state
 * add-note button, the add-note dialog with its inputs and save button, and the list of notes
 * with its add-note heading button.
 */
public final class NotesView extends RelativeLayout {
    /**
     * Page 2 sets these public fields after construction; each getter returns null until then.
     */
    public RelativeLayout notesFullScreenLayout;
    public RelativeLayout addNoteStartButtonLayout;
    public RelativeLayout addNotesDialogLayout;
    public RelativeLayout titleEditTextLayout;
    public RelativeLayout descriptionEditTextLayout;
    public RelativeLayout saveNoteButtonLayout;
    public RelativeLayout showNotesLayout;
    public RelativeLayout addNoteHeadingButtonLayout;

    public NotesView(Context context) {
        super(context);
    }

    public final RelativeLayout getNotesFullScreenBV() {
        return notesFullScreenLayout;
    }

    public final RelativeLayout getAddNoteStartButtonBV() {
        return addNoteStartButtonLayout;
    }

    public final RelativeLayout getAddNotesDialogBV() {
        return addNotesDialogLayout;
    }

    public final RelativeLayout getTitleEditTextBV() {
        return titleEditTextLayout;
    }

    public final RelativeLayout getDescriptionEditTextBV() {
        return descriptionEditTextLayout;
    }

    public final RelativeLayout getSaveNoteButtonBV() {
        return saveNoteButtonLayout;
    }

    /**
     * NoteClickListener and NoteLongClickListener fetch this on every tap, so they always see the
     * current field.
     */
    public final RelativeLayout getShowNotesBV() {
        return showNotesLayout;
    }

    public final RelativeLayout getAddNoteHeadingButtonBV() {
        return addNoteHeadingButtonLayout;
    }
}
