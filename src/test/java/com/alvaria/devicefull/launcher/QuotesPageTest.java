/*
 * Tests the quotes page, page 0 of the pager, which shows one entry of MusicPanelHolder.quotes at
 * a time. Each check reads the author text, quote text and portrait drawable nested in the page's
 * three layouts and compares them with the list. Next and previous step the shown index and store
 * it in prefs as the quotes sequence number, so a later start opens on the same quote. Copy puts
 * "text - author" on the clipboard, and share wraps the same string in a plain-text SEND intent
 * inside a chooser.
 */
package com.alvaria.devicefull.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.MusicPanelHolder;
import app.util.PrefStore;
import database.DatabaseHelper;
import quotes.QuotesView;
import security.ShadowDecoder;

/** The quotes page (page 0): stepping through TAB_QUOTES, copy and share, the index kept over a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class QuotesPageTest {
    /**
     * Starting at home first clears the terms dialog; page 0 is then selected.
     */
    private static Launcher startAtQuotes() {
        Launcher launcher = LauncherTestSupport.startAtHome().get();
        launcher.pager.setCurrentItem(0);
        return launcher;
    }

    /** The view at child 0 of the holder at child 0 of one of the page's layouts. */
    private static Object shown(RelativeLayout layout) {
        // Each layout holds a wrapper whose first child is the shown view; the casts fail if that
        // nesting changes.
        return ((RelativeLayout) layout.getChildAt(0)).getChildAt(0);
    }

    private static void assertShows(String author, String text, int portrait) {
        QuotesView page = MusicPanelHolder.models.quotesView;
        assertEquals(author, ((TextView) shown(page.getAuthorNameBV())).getText().toString());
        assertEquals(text, ((TextView) shown(page.getQuoteDataBV())).getText().toString());
        // The portrait is compared by the resource id its drawable was created from, not by
        // pixels.
        assertEquals(portrait, shadowOf(((ImageView) shown(page.getAuthorImageBV())).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextPreviousCopyAndShareTheStoredQuote() {
        Launcher launcher = startAtQuotes();
        assertShows("A. P. J. Abdul Kalam", MusicPanelHolder.quotes.get(0).text, R.drawable.quote_apj);

        QuotesView page = MusicPanelHolder.models.quotesView;
        page.getNextButtonBV().performClick();
        assertShows("William Shakespeare", MusicPanelHolder.quotes.get(1).text, R.drawable.quote_william_shakespeare);
        // Next moves to index 1 and stores that index in prefs.
        assertEquals(1, PrefStore.getPrefs().getQuotesSeqNo());

        page.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy and share both use the quote text, then " - ", then the author name.
        String quote = MusicPanelHolder.quotes.get(1).text + " - William Shakespeare";
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.getShareButtonBV().performClick();
        Intent chooser = shadowOf(launcher.getApplication()).getNextStartedActivity();
        // The started activity is the chooser; the SEND intent travels in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(quote, send.getStringExtra(Intent.EXTRA_TEXT));

        // A fresh start reads the stored index 1 and shows Shakespeare again rather than the first
        // quote.
        startAtQuotes();
        assertShows("William Shakespeare", MusicPanelHolder.quotes.get(1).text, R.drawable.quote_william_shakespeare);
    }

    /** Previous wraps from the first quote to the last, and an author without a portrait shows contacts. */
    @Test
    public void previousWrapsToTheLastQuoteAndUnknownAuthorsShowContacts() {
        // The row is inserted before the start with a high sequence number, and the assertions
        // below show it loads as the last quote.
        ContentValues values = new ContentValues();
        values.put("QUOTES_SEQ", 99);
        values.put("QUOTES_AUTHOR", "Anonymous");
        values.put("QUOTES_DATA", "Last words.");
        DatabaseHelper.instance.db.insert("TAB_QUOTES", null, values);

        startAtQuotes();
        MusicPanelHolder.models.quotesView.getPreviousButtonBV().performClick();
        // Previous from the first quote wraps to this row; Anonymous has no portrait, so the
        // contacts drawable shows.
        assertShows("Anonymous", "Last words.", R.drawable.contacts);
        // Next from the last quote wraps forward to index 0.
        MusicPanelHolder.models.quotesView.getNextButtonBV().performClick();
        assertShows("A. P. J. Abdul Kalam", MusicPanelHolder.quotes.get(0).text, R.drawable.quote_apj);
    }
}
