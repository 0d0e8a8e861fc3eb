package search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The keyboard's action key on the search field puts the keyboard away; the results already
 * follow the text.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // True consumes every action, whatever its id, so the field's own handling of the action
        // does not also run.
        return true;
    }
}
