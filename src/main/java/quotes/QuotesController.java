package quotes;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.util.AppPrefs;
import app.util.MusicPanelHolder;
import database.DatabaseHelper;

/**
 * Runs the quotes page: steps through MusicPanelHolder.quotes, which Launcher reads from
 * TAB_QUOTES in QUOTES_SEQ order, and keeps the shown quote's index in the preferences.
 */
public final class QuotesController {

    /** Authors that have a portrait; the same names the quotes page checks when it is built. */
    public static final String[] AUTHORS = {"A. P. J. Abdul Kalam", "William Shakespeare", "Swami Vivekananda",
            "Abraham Lincoln", "Buddha", "Nelson Mandela", "Albert Einstein", "Aristotle", "Henry Ford", "Plato",
            "Thomas Edison", "Oscar Wilde", "Martin Luther King Jr", "Mahatma Gandhi", "Mother Teresa", "Walt Whitman",
            "Stephen King", "Napoleon Hill", "Jim Rohn", "Robert Frost", "Steve Jobs", "Benjamin Franklin", "Bruce Lee",
            "Elon Musk"};

    /**
     * Parallel to AUTHORS: PORTRAITS[i] belongs to AUTHORS[i], so both arrays must keep the same
     * length and order.
     */
    public static final int[] PORTRAITS = {R.drawable.quote_apj, R.drawable.quote_william_shakespeare,
            R.drawable.quote_swami_vivekanand, R.drawable.quote_abraham_lincoln, R.drawable.quote_buddha,
            R.drawable.quote_nelson_mandela, R.drawable.quote_albert_einstein, R.drawable.quote_aristotle,
            R.drawable.quote_henry_ford, R.drawable.quote_plato, R.drawable.quote_thomas_edison,
            R.drawable.quote_oscar_wilde, R.drawable.quote_martin_luther, R.drawable.quote_gandhi,
            R.drawable.quote_mother_teresa, R.drawable.quote_walt_whitman, R.drawable.quote_stephen_king,
            R.drawable.quote_napoleon_hill, R.drawable.quote_jim_rohn, R.drawable.quote_robert_frost,
            R.drawable.quote_steve_jobs, R.drawable.quote_benjamin_franklin, R.drawable.quote_bruce_lee,
            R.drawable.quote_elon_musk};

    public final Context context;
    public final AppPrefs prefs;
    public final DatabaseHelper database;

    public QuotesController(Launcher launcher, AppPrefs prefs) {
        this.context = launcher;
        this.prefs = prefs;
        this.database = DatabaseHelper.instance;
    }

    /** The author's portrait, or the contacts image for an author without one. */
    public static int getPortrait(String author) {
        for (int i = 0; i < AUTHORS.length; i++) {
            // Case-insensitive, so the name's casing does not matter; a null author matches
            // nothing.
            if (AUTHORS[i].equalsIgnoreCase(author)) {
                return PORTRAITS[i];
            }
        }
        return R.drawable.contacts;
    }

    /**
     * Moves by step from the stored index, wrapping at both ends, stores the new index and shows
     * that quote in the views page 0 built: each layout's child 0 holds the image or text view.
     */
    public final void showQuote(int step, RelativeLayout authorImage, RelativeLayout quoteData, RelativeLayout authorName) {
        int count = MusicPanelHolder.quotes.size();
        // Adding count after the first % keeps the index non-negative: with 5 quotes, stored 0 and
        // step -1 give (-1 % 5 + 5) % 5 = 4; stored 4 and step 1 give 0.
        int index = ((prefs.getQuotesSeqNo() + step) % count + count) % count;
        // Stored before the views change, so getQuoteText reads the quote now shown.
        prefs.setQuotesSeqNo(index);
        Quote quote = MusicPanelHolder.quotes.get(index);
        ((ImageView) ((RelativeLayout) authorImage.getChildAt(0)).getChildAt(0)).setImageResource(getPortrait(quote.author));
        ((TextView) ((RelativeLayout) quoteData.getChildAt(0)).getChildAt(0)).setText(quote.text);
        ((TextView) ((RelativeLayout) authorName.getChildAt(0)).getChildAt(0)).setText(quote.author);
    }

    /** The shown quote and its author, as copied and shared. */
    public final String getQuoteText() {
        // Uses the stored index directly, without wrapping.
        Quote quote = MusicPanelHolder.quotes.get(prefs.getQuotesSeqNo());
        return quote.text + " - " + quote.author;
    }
}
