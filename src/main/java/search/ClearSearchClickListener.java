package search;

import android.view.View;

/**
 * The clear icon empties the search field, which brings back every app.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final QuickSearchDialog search;

    public ClearSearchClickListener(QuickSearchDialog search) {
        this.search = search;
    }

    @Override
    public final void onClick(View view) {
        // Setting the text runs the field's text watcher, which refilters the results and hides
        // this icon.
        search.searchEditText.setText("");
    }
}
