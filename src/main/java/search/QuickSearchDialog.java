package search;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.BackHandler;

/**
 * The quick search screen, shown full screen over the pager. Launcher.runShortcutAction builds
 * its views into these fields; typing filters the apps, and back, home or the back arrow close it.
 */
public final class QuickSearchDialog implements BackHandler {
    /**
     * Both fields are read once, when the dialog is built, so the launcher instance must exist by
     * then.
     */
    public final Context context = Launcher.instance;
    public final Activity activity = Launcher.instance;
    public RelativeLayout rootLayout;
    public RelativeLayout resultsLayout;
    public ImageView searchIconView;
    public ImageView clearIconView;
    public EditText searchEditText;
    public RecyclerView resultsListView;
    public SearchResultsAdapter resultsAdapter;
    public SearchTextWatcher textWatcher;
    /**
     * Cleared by close. The back arrow reads it and ignores taps once it is false.
     */
    public boolean isOpen;

    /**
     * Returns false, so the launcher pops the search screen and shows the pager again.
     */
    @Override
    public final boolean handleBackPress() {
        close();
        return false;
    }

    /**
     * Returns false, so the launcher clears its screens and shows the pager again.
     */
    @Override
    public final boolean handleHomePress() {
        close();
        return false;
    }

    public final void close() {
        // The flag drops before the keyboard is put away, so a back-arrow tap that arrives during
        // closing is ignored.
        isOpen = false;
        hideKeyboard();
    }

    /**
     * Puts away either keyboard: the in-app one closes when the field loses focus.
     */
    public final void hideKeyboard() {
        searchEditText.clearFocus();
        // The token comes from the field's window. A field that is not attached has none, and then
        // no keyboard is hidden.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With flags 0 the keyboard hides however it was shown.
        manager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }
}
