package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the search results as the text changes, and shows the clear icon while there is text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final QuickSearchDialog search;

    public SearchTextWatcher(QuickSearchDialog search) {
        this.search = search;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // GONE rather than INVISIBLE, so the icon takes no space while the field is empty.
        search.clearIconView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        // The first run comes before the results adapter exists; setApps then shows every app.
        if (search.resultsAdapter != null) {
            // The filter trims the text, so text of spaces alone shows the clear icon yet keeps
            // every app.
            search.resultsAdapter.filter(text.toString());
        }
    }
}
