/*
 * Checks that ToolbarActionMode forwards its menu's item actions and invalidation to the supplied
 * ActionMode.Callback, and that finishing twice destroys the mode only once. The callback appends
 * each call it receives to a list, so the final assertion fixes both which calls happened and
 * their order.
 */
package actionmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import com.alvaria.devicefull.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The action mode hands its menu's events to the mode's callback, and ends once. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarActionModeTest {
    @Test
    public void menuItemsReachTheCallbackAndFinishEndsOnce() {
        List<String> calls = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { calls.add("prepare"); return true; }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { calls.add("clicked " + item.getTitle()); return true; }
            public void onDestroyActionMode(ActionMode mode) { calls.add("destroy"); }
        };
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ToolbarActionMode mode = new ToolbarActionMode(context, new ActionBarContextView(context), callback);

        // Adding an item and performing it through the MenuBuilder must return true and reach
        // onActionItemClicked, recorded with the item's title as "clicked Copy".
        MenuItem copy = mode.getMenu().add("Copy");
        assertTrue(((MenuBuilder) mode.getMenu()).performItemAction(copy, 0));
        // invalidate is expected to call onPrepareActionMode, which adds "prepare".
        mode.invalidate();
        mode.finish();
        // The repeated finish must be a no-op, so the expected list holds a single "destroy".
        mode.finish();
        assertEquals(List.of("clicked Copy", "prepare", "destroy"), calls);
    }
}
