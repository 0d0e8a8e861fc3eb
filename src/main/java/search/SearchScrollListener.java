package search;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dragging the results puts the keyboard away, so more of them show.
 */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final QuickSearchDialog search;

    public SearchScrollListener(QuickSearchDialog search) {
        this.search = search;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a finger drag counts. The flings and settling that follow it do not
        // hide the keyboard again.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            search.hideKeyboard();
        }
    }
}
