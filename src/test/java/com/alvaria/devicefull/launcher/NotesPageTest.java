/*
 * Exercises the notes page through the views held in the static MusicPanelHolder.models.notesView,
 * with notes stored in TAB_NOTES of the single DatabaseHelper instance. Each test starts past the
 * terms and moves to page 2. It then fills the title and description inputs and presses save
 * through write. Results are checked on the visibility of the add button, the dialog and the list,
 * and on row counts in the table. The database outlives each launcher, so the @Before hook empties
 * the table, and a later start must reload the saved notes into the list.
 */
package com.alvaria.devicefull.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.util.MusicPanelHolder;
import database.DatabaseHelper;
import notes.NotePanel;
import notes.NotesView;
import security.ShadowDecoder;

/** The notes page (page 2): add, save, list, edit, delete, and back and home closing the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class NotesPageTest {
    /**
     * startAtHome accepts the terms if they are pending, so the pager is reachable;
     * setCurrentItem(2) then selects the notes page.
     */
    private static ActivityController<Launcher> startAtNotes() {
        ActivityController<Launcher> controller = LauncherTestSupport.startAtHome();
        controller.get().pager.setCurrentItem(2);
        return controller;
    }

    /**
     * Sets the inputs inside the two field wrappers and clicks save. Whether that inserts or
     * updates depends on how the dialog was opened, as the edit step below shows.
     */
    private static void write(NotesView page, String title, String description) {
        NotePanel.getInput(page.getTitleEditTextBV()).setText(title);
        NotePanel.getInput(page.getDescriptionEditTextBV()).setText(description);
        page.getSaveNoteButtonBV().performClick();
    }

    /** The list's row at position, laid out as the user sees it. */
    private static View row(Launcher launcher, int position) {
        View list = launcher.notesController.notesListView;
        // Measuring and laying out the list at a fixed 1080 by 1920, then running the main
        // looper's pending tasks, lets the recycler bind rows before a holder is looked up. A
        // position with no bound holder gives null, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return launcher.notesController.notesListView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long savedNotes() {
        // Counts rows in the table itself, so it checks what was stored rather than what the list
        // shows.
        return DatabaseUtils.queryNumEntries(DatabaseHelper.instance.db, "TAB_NOTES");
    }

    /** The tests share the database, as one device process would: each begins with no notes. */
    @Before
    public void noNotes() {
        // A null where clause deletes every row.
        DatabaseHelper.instance.db.delete("TAB_NOTES", null, null);
    }

    @Test
    public void addSaveTapAndLongPressNotes() {
        Launcher launcher = startAtNotes().get();
        // The page views come from the static holder that the latest start fills, so they are read
        // again after each restart.
        NotesView page = MusicPanelHolder.models.notesView;
        assertEquals(View.VISIBLE, page.getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.GONE, page.getShowNotesBV().getVisibility());

        // Opening the dialog and clicking the title input attaches the in-app keyboard, whose view
        // gains a parent.
        page.getAddNoteStartButtonBV().performClick();
        assertEquals(View.VISIBLE, page.getAddNotesDialogBV().getVisibility());
        EditText title = NotePanel.getInput(page.getTitleEditTextBV());
        title.performClick();
        assertNotNull(launcher.pageController.customKeyboard.keyboardView.getParent());
        // The first save hides the dialog and swaps the add button for the list.
        write(page, "Shopping", "Milk");
        assertEquals(View.GONE, page.getAddNotesDialogBV().getVisibility());
        assertEquals(View.GONE, page.getAddNoteStartButtonBV().getVisibility());
        assertEquals(View.VISIBLE, page.getShowNotesBV().getVisibility());

        // The heading button reopens the dialog with cleared inputs, so this second write inserts
        // a new note and the count becomes 2.
        page.getAddNoteHeadingButtonBV().performClick();
        assertEquals("", title.getText().toString());
        write(page, "Work", "Report");
        assertEquals(2, savedNotes());

        // A fresh start loads both notes from the table; row 1 holds "Work", the second note
        // saved.
        launcher = startAtNotes().get();
        page = MusicPanelHolder.models.notesView;
        assertEquals(View.VISIBLE, page.getShowNotesBV().getVisibility());
        View second = row(launcher, 1);
        assertEquals("Work", ((TextView) ((ViewGroup) second).getChildAt(0)).getText().toString());

        // Tapping a row opens it with its fields filled. Saving then updates that note in place,
        // so the count stays 2 and only the description changes.
        second.performClick();
        assertEquals(View.GONE, page.getShowNotesBV().getVisibility());
        assertEquals("Report", NotePanel.getInput(page.getDescriptionEditTextBV()).getText().toString());
        write(page, "Work", "Report done");
        assertEquals(2, savedNotes());
        assertEquals("Report done", DatabaseUtils.stringForQuery(DatabaseHelper.instance.db,
                "select NOTES_DESCRIPTION from TAB_NOTES where NOTES_TITLE = ?", new String[]{"Work"}));

        // Each long press on row 0 deletes that note. The second call fetches row 0 afresh, which
        // is by then the remaining note. With none left, the list hides and the add button
        // returns.
        row(launcher, 0).performLongClick();
        row(launcher, 0).performLongClick();
        assertEquals(0, savedNotes());
        assertEquals(View.GONE, page.getShowNotesBV().getVisibility());
        assertEquals(View.VISIBLE, page.getAddNoteStartButtonBV().getVisibility());
    }

    /**
     * Back and home close the dialog, showing the list or, with no notes, the add button; a note
     * with an empty title is saved like any other, as nothing checks it.
     */
    @Test
    public void backAndHomeCloseTheDialogAndAnEmptyTitleIsSaved() {
        ActivityController<Launcher> controller = startAtNotes();
        NotesView page = MusicPanelHolder.models.notesView;
        page.getAddNoteStartButtonBV().performClick();
        // Back closes the dialog and, with no notes stored, shows the add button; it also returns
        // the pager to page 1.
        controller.get().onBackPressed();
        assertEquals(View.GONE, page.getAddNotesDialogBV().getVisibility());
        assertEquals(View.VISIBLE, page.getAddNoteStartButtonBV().getVisibility());
        assertEquals(1, controller.get().pager.getCurrentItem());

        // Back left the pager on page 1, so the test returns to page 2 before adding.
        controller.get().pager.setCurrentItem(2);
        page.getAddNoteStartButtonBV().performClick();
        // The empty title still stores one row.
        write(page, "", "No title");
        assertEquals(1, savedNotes());
        page.getAddNoteHeadingButtonBV().performClick();
        // newIntent delivers a MAIN intent to the running launcher. It closes the reopened dialog,
        // shows the list because one note exists, and puts the pager back on page 1.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(View.GONE, page.getAddNotesDialogBV().getVisibility());
        assertEquals(View.VISIBLE, page.getShowNotesBV().getVisibility());
        assertEquals(1, controller.get().pager.getCurrentItem());
    }
}
