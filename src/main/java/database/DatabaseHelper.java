/*
 * Keeps hidden and locked apps, notes, quotes and the home-screen layout in one SQLite database,
 * opened for writing once when the shared instance is built. On first creation, onCreate makes the
 * five tables and seeds TAB_QUOTES from QUOTES. Hidden and locked lookups share getAppKeys.
 * saveHomeApps and getAppList are a pair: saving writes each top-level app followed by its folder
 * children, each child tagged with its parent's list index, and loading rebuilds the nesting by
 * reading the rows back in insertion order.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvaria.devicefull.launcher.utils.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.util.BasePrefs;
import notes.Note;
import u4.AppInfo;

/**
 * The launcher's database, named after the package like Launcher.databaseName: hidden and locked
 * apps, notes, quotes and the home-screen apps.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The quotes TAB_QUOTES starts with, one per author portrait of the quotes page, in
     * QUOTES_SEQ order: author, then text.
     */
    private static final String[][] QUOTES = {
            {"A. P. J. Abdul Kalam", "You have to dream before your dreams can come true."},
            {"William Shakespeare", "This above all: to thine own self be true."},
            {"Swami Vivekananda", "Arise, awake, and stop not till the goal is reached."},
            {"Abraham Lincoln", "A house divided against itself cannot stand."},
            {"Buddha", "Hatred does not cease by hatred, but only by love; this is the eternal rule."},
            {"Nelson Mandela", "Education is the most powerful weapon which you can use to change the world."},
            {"Albert Einstein", "Imagination is more important than knowledge."},
            {"Aristotle", "Man is by nature a political animal."},
            {"Henry Ford", "Any customer can have a car painted any color that he wants so long as it is black."},
            {"Plato", "The beginning is the most important part of the work."},
            {"Thomas Edison", "Genius is one per cent inspiration and ninety-nine per cent perspiration."},
            {"Oscar Wilde", "We are all in the gutter, but some of us are looking at the stars."},
            {"Martin Luther King Jr", "Darkness cannot drive out darkness; only light can do that."},
            {"Mahatma Gandhi", "The weak can never forgive. Forgiveness is the attribute of the strong."},
            {"Mother Teresa", "Not all of us can do great things. But we can do small things with great love."},
            {"Walt Whitman", "Do I contradict myself? Very well then I contradict myself, (I am large, I contain multitudes.)"},
            {"Stephen King", "Books are a uniquely portable magic."},
            {"Napoleon Hill", "Whatever the mind of man can conceive and believe, it can achieve."},
            {"Jim Rohn", "Discipline is the bridge between goals and accomplishment."},
            {"Robert Frost", "Two roads diverged in a wood, and I, I took the one less traveled by, and that has made all the difference."},
            {"Steve Jobs", "Stay hungry. Stay foolish."},
            {"Benjamin Franklin", "Well done is better than well said."},
            {"Bruce Lee", "Be water, my friend."},
            {"Elon Musk", "When something is important enough, you do it even if the odds are not in your favor."}
    };

    /**
     * Built during class initialisation, after QUOTES, from MyApplication.appContext.
     */
    public static final DatabaseHelper instance = new DatabaseHelper(MyApplication.appContext);

    /**
     * Every query and write method below goes through this handle, not the database passed to
     * onCreate.
     */
    public final SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        // The file name is the package name with dots turned into underscores, so a package
        // "a.b.c" gives "a_b_c.db", at schema version 1.
        super(context, context.getPackageName().replace(".", "_") + ".db", null, 1);
        // Opening for writing creates the file and runs onCreate the first time, so the tables and
        // seeded quotes exist before any other method uses db.
        db = getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("create table TAB_HIDDEN_APPS (COL_ALL_APPS_PACKG text, COL_ALL_APPS_ACTIVITY text)");
        database.execSQL("create table TAB_LOCKED_APPS (COL_ALL_APPS_PACKG text, COL_ALL_APPS_ACTIVITY text)");
        database.execSQL("create table TAB_NOTES (NOTES_ID integer primary key autoincrement, NOTES_TITLE text, NOTES_DESCRIPTION text)");
        // QUOTES_SEQ has no key or autoincrement; its values come only from the seeding loop
        // below.
        database.execSQL("create table TAB_QUOTES (QUOTES_SEQ integer, QUOTES_AUTHOR text, QUOTES_DATA text)");
        // A folder's apps follow its own row, with COL_HOME_APPS_FOLDER holding the folder's index
        // in the home list; top-level rows leave it null.
        database.execSQL("create table TAB_HOME_APPS (COL_HOME_APPS_NUMBER integer, COL_HOME_APPS_LABEL text, "
                + "COL_HOME_APPS_PACKG text, COL_HOME_APPS_ACTIVITY text, COL_HOME_APPS_TYPE text, COL_HOME_APPS_ICON text, "
                + "COL_HOME_APPS_FOLDER integer)");
        // QUOTES_SEQ is the array index, so the 24 entries are stored as 0 to 23 in QUOTES order.
        for (int i = 0; i < QUOTES.length; i++) {
            ContentValues values = new ContentValues();
            values.put("QUOTES_SEQ", i);
            values.put("QUOTES_AUTHOR", QUOTES[i][0]);
            values.put("QUOTES_DATA", QUOTES[i][1]);
            database.insert("TAB_QUOTES", null, values);
        }
    }

    /**
     * The body does nothing, so if the version number passed to super changes, existing tables
     * keep their current layout.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * "activity##package" of every row of the table.
     */
    private HashSet<String> getAppKeys(String table) {
        HashSet<String> keys = new HashSet<>();
        // The first argument asks for distinct rows. With columns in the order package then
        // activity, index 1 is the activity, so package "p" with activity "a" gives the key
        // "a##p".
        Cursor cursor = db.query(true, table, new String[]{"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"}, null, null,
                null, null, null, null);
        // On an empty table the cursor is already after the last row, so the loop is skipped and
        // an empty set is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            keys.add(cursor.getString(1) + "##" + cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return keys;
    }

    public final HashSet<String> getHiddenApps() { return getAppKeys("TAB_HIDDEN_APPS"); }

    public final HashSet<String> getLockedApps() { return getAppKeys("TAB_LOCKED_APPS"); }

    /**
     * Adds the stored notes to the list, oldest first.
     */
    public final void loadNotes(ArrayList<Note> notes) {
        // NOTES_ID is autoincrement, so ascending ids give creation order. The list is appended to
        // and not cleared, so entries the caller already holds stay in front.
        Cursor cursor = db.query("TAB_NOTES", new String[]{"NOTES_ID", "NOTES_TITLE", "NOTES_DESCRIPTION"}, null, null,
                null, null, "NOTES_ID ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Note note = new Note();
            note.id = cursor.getInt(0);
            note.title = cursor.getString(1);
            note.description = cursor.getString(2);
            notes.add(note);
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * The home apps as saveHomeApps stored them, folders with their apps; empty when none are
     * saved.
     */
    public final List<AppInfo> getAppList() {
        List<AppInfo> apps = new ArrayList<>();
        // A null projection returns every column in table order, which is what indexes 0 to 6
        // below rely on. Rowid order replays saveHomeApps' insertion order, so each folder row is
        // read before its children.
        Cursor cursor = db.query("TAB_HOME_APPS", null, null, null, null, null, "rowid ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppInfo app = new AppInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), null);
            if (cursor.isNull(6)) {
                apps.add(app);
            } else {
                // Only top-level rows are added to apps, so a saved index equals the folder's
                // position here. For example, [A, F(B, C), D] is saved as A null, F null, B 1, C
                // 1, D null, and B and C land under apps.get(1), which is F.
                AppInfo folder = apps.get(cursor.getInt(6));
                if (folder.children == null) {
                    folder.children = new ArrayList<>();
                }
                folder.children.add(app);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return apps;
    }

    /**
     * Replaces the stored home apps with these, in this order.
     */
    public final void saveHomeApps(List<AppInfo> apps, Context context, BasePrefs prefs) {
        // Delete and inserts commit together. If an insert throws, endTransaction runs without
        // setTransactionSuccessful and the old layout is kept.
        db.beginTransaction();
        try {
            db.delete("TAB_HOME_APPS", null, null);
            for (int i = 0; i < apps.size(); i++) {
                AppInfo app = apps.get(i);
                insertHomeApp(app, null);
                if (app.children != null) {
                    for (AppInfo child : app.children) {
                        // Children store i, the parent's index in apps. Only one level is written,
                        // so a child's own children are not saved.
                        insertHomeApp(child, i);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertHomeApp(AppInfo app, Integer folder) {
        ContentValues values = new ContentValues();
        values.put("COL_HOME_APPS_NUMBER", app.iconNumber);
        values.put("COL_HOME_APPS_LABEL", app.label);
        values.put("COL_HOME_APPS_PACKG", app.packageName);
        values.put("COL_HOME_APPS_ACTIVITY", app.activityName);
        values.put("COL_HOME_APPS_TYPE", app.type);
        values.put("COL_HOME_APPS_ICON", app.iconName);
        // A null folder is stored as SQL NULL, which getAppList's isNull check treats as a
        // top-level app.
        values.put("COL_HOME_APPS_FOLDER", folder);
        db.insert("TAB_HOME_APPS", null, values);
    }
}
