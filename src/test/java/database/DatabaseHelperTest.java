/*
 * Runs the launcher's SQL helper against a Robolectric database and checks the results of the
 * helper's queries. Each test gets a fresh helper from open(), so tables start empty except for
 * the seeded quotes. Rows are written straight through helper.db with the launcher's own column
 * names, then read back through the helper's getters.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import notes.Note;
import u4.AppInfo;

/** The launcher's schema and the queries the launcher runs on it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Recreated before every test, so no rows written by one test are seen by another.
     */
    private DatabaseHelper helper;

    @Before
    public void open() {
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts one app row into either app table, both of which share the package and activity
     * columns.
     */
    private void addApp(String table, String packageName, String activityName) {
        ContentValues values = new ContentValues();
        values.put("COL_ALL_APPS_PACKG", packageName);
        values.put("COL_ALL_APPS_ACTIVITY", activityName);
        helper.db.insert(table, null, values);
    }

    @Test
    public void hiddenAndLockedAppsAreKeyedActivityThenPackage() {
        addApp("TAB_HIDDEN_APPS", "com.a", "com.a.Main");
        addApp("TAB_LOCKED_APPS", "com.b", "com.b.Main");
        addApp("TAB_LOCKED_APPS", "com.c", "com.c.Main");
        // The keys are built as activity, "##", package: activity "com.a.Main" with package
        // "com.a" gives "com.a.Main##com.a".
        assertEquals(new HashSet<>(Arrays.asList("com.a.Main##com.a")), helper.getHiddenApps());
        assertEquals(new HashSet<>(Arrays.asList("com.b.Main##com.b", "com.c.Main##com.c")), helper.getLockedApps());

        // The launcher's own statements: unlocking a removed package, then the reset.
        helper.db.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{"com.b"});
        // The delete matches on package alone, so only com.b's row goes and com.c stays locked.
        assertEquals(new HashSet<>(Arrays.asList("com.c.Main##com.c")), helper.getLockedApps());
        // Deleting from the three tables with no where clause is the reset; afterwards both
        // getters return empty sets rather than null.
        helper.db.execSQL("delete from TAB_HIDDEN_APPS");
        helper.db.execSQL("delete from TAB_LOCKED_APPS");
        helper.db.execSQL("delete from TAB_NOTES");
        assertTrue(helper.getHiddenApps().isEmpty() && helper.getLockedApps().isEmpty());
    }

    @Test
    public void notesLoadOldestFirst() {
        // Inserts "first" and then "second", each with a description of its title plus " text".
        for (String title : new String[]{"first", "second"}) {
            ContentValues values = new ContentValues();
            values.put("NOTES_TITLE", title);
            values.put("NOTES_DESCRIPTION", title + " text");
            helper.db.insert("TAB_NOTES", null, values);
        }
        ArrayList<Note> notes = new ArrayList<>();
        helper.loadNotes(notes);
        assertEquals(2, notes.size());
        assertEquals("first", notes.get(0).title);
        assertEquals("second text", notes.get(1).description);
        // Ids are assigned in insert order, so the ascending ids show that loadNotes returns the
        // oldest note first.
        assertTrue(notes.get(0).id < notes.get(1).id);
    }

    @Test
    public void quotesComeSeededInSequenceOrderOnePerAuthor() {
        // The query the quotes page runs at start.
        Cursor cursor = helper.db.query(true, "TAB_QUOTES", new String[]{"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"},
                null, null, null, null, "QUOTES_SEQ ASC", null);
        HashSet<String> authors = new HashSet<>();
        // Starting at -1 lets a first sequence number of 0 pass; each later row must be strictly
        // greater, which rules out duplicates.
        int lastSeq = -1;
        while (cursor.moveToNext()) {
            assertTrue(cursor.getInt(0) > lastSeq);
            lastSeq = cursor.getInt(0);
            authors.add(cursor.getString(1));
            assertTrue(!cursor.getString(2).isEmpty());
        }
        // The seeded table holds 24 quotes, and the 24 distinct authors checked below mean no
        // author appears twice.
        assertEquals(24, cursor.getCount());
        assertEquals(24, authors.size());
        cursor.close();
    }

    @Test
    public void homeAppsRoundTripWithFolders() {
        // A new database has no home apps, and getAppList returns an empty list rather than null.
        assertTrue(helper.getAppList().isEmpty());
        ArrayList<AppInfo> children = new ArrayList<>(Arrays.asList(
                new AppInfo(0, "Mail", "com.mail", "com.mail.Main", "ICON", "", null),
                new AppInfo(1, "Maps", "com.maps", "com.maps.Main", "ICON", "", null)));
        // This first save is overwritten by the next one; the list read back has 2 entries, not 3,
        // so a save replaces the whole home.
        helper.saveHomeApps(Arrays.asList(new AppInfo(3, "Old", "com.old", "com.old.Main", "ICON", "", null)), null, null);
        helper.saveHomeApps(Arrays.asList(
                new AppInfo(5, "Clock", "com.clock", "com.clock.Main", "ICON", "", null),
                new AppInfo(6, "Tools", "", "", "FOLDER", "folder", children)), null, null);

        List<AppInfo> apps = helper.getAppList();
        assertEquals(2, apps.size());
        assertEquals("com.clock.Main##com.clock", apps.get(0).getKey());
        // The stored icon number comes back as given (5), not as the position in the list.
        assertEquals(5, apps.get(0).iconNumber);
        // A plain icon has null children, not an empty list.
        assertNull(apps.get(0).children);
        AppInfo folder = apps.get(1);
        assertEquals("FOLDER", folder.type);
        assertEquals("folder", folder.iconName);
        assertEquals(6, folder.iconNumber);
        // The folder's children are stored with it and come back in order, so index 1 is Maps.
        assertEquals(2, folder.children.size());
        assertEquals("com.maps.Main##com.maps", folder.children.get(1).getKey());
    }
}
