/*
 * Plain holder for the music panel, notes and quotes views; all three fields start as null.
 */
package app.util;

import music.MusicPanelView;
import notes.NotesView;
import quotes.QuotesView;

public final class ModelHolder {
    public MusicPanelView musicPanel;
    public NotesView notesView;
    public QuotesView quotesView;
}
