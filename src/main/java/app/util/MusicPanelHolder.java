package app.util;

import app.music.SongItem;
import notes.Note;
import quotes.Quote;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Shared state of the launcher's pages: the music, notes and quotes views (models), the lists they
 * show, the locked apps and whether the settings overlay is open or opening (animating).
 */
public final class MusicPanelHolder {
    /**
     * Static, so these values are shared by every page and last as long as the process, even after
     * the views that set them are gone.
     */
    public static boolean animating;
    public static ModelHolder models;
    public static ArrayList<SongItem> songs;
    public static ArrayList<Note> notes;
    public static ArrayList<Quote> quotes;
    /** Keys in the form "activity##package", as DatabaseHelper.getLockedApps returns them. */
    public static HashSet<String> lockedApps;
}
