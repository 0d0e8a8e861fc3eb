/*
 * Walks quick search through one session. A swipe down on the home page opens it, typing filters
 * the app list, a click launches an app, the query is cleared, and the dialog is closed first by
 * the back arrow and then by a home intent. swipeDown passes three synthetic motion events
 * straight to the home page's touch listener and returns the launcher's current dialog, which
 * avoids hit testing by layout. idle drains the main looper after each text change, so the
 * filtering that was posted has run before any child count is read. ShadowDecoder answers the
 * package check so the launcher can start.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import a5.AppIconView;
import security.ShadowDecoder;

/** Quick search: the swipe-down shortcut opens it over the pager; typing filters the apps. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class QuickSearchTest {
    @Test
    public void swipeDownSearchesOpensAnAppAndBackOrHomeCloseIt() {
        // Four apps are installed; together with the launcher itself they give five results.
        LauncherTestSupport.installApps("Camera", "Clock", "Messages", "Phone");
        ActivityController<Launcher> controller = LauncherTestSupport.start();
        Launcher launcher = controller.get();
        // The start screen is passed through its continu text before the home page takes the
        // swipe.
        LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();

        QuickSearchDialog search = swipeDown(launcher);
        assertEquals("SEARCH", Launcher.screenStack.peek());
        // The pager is made invisible, not removed, while the dialog is open.
        assertEquals(View.INVISIBLE, launcher.pager.getVisibility());
        // Every app the launcher lists, itself included; its own icon (the one the package
        // manager holds) is drawn at a size.
        assertEquals(5, search.resultsListView.getChildCount());
        // The entry at index 2 is the launcher's own. Drawing it into a 200×300 bitmap gives its
        // icon drawable non-empty bounds.
        AppIconView own = (AppIconView) search.resultsListView.getChildAt(2);
        own.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
        assertTrue(own.getConfiguredApp().icon.getBounds().width() > 0);

        // Only Camera matches the upper-case CAM, so the filter ignores case.
        search.searchEditText.setText("CAM");
        idle();
        assertEquals(1, search.resultsListView.getChildCount());
        search.resultsListView.getChildAt(0).performClick();
        // Robolectric records the intent that the click started; the installed Camera app's
        // package is com.test.camera.
        Intent started = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals("com.test.camera", started.getComponent().getPackageName());

        search.searchEditText.setText("zzz");
        idle();
        // A query with no match leaves the list empty, and the clear icon stays visible because
        // there is text to clear.
        assertEquals(0, search.resultsListView.getChildCount());
        assertEquals(View.VISIBLE, search.clearIconView.getVisibility());
        search.clearIconView.performClick();
        idle();
        assertEquals("", search.searchEditText.getText().toString());
        // Clearing the query restores all five results.
        assertEquals(5, search.resultsListView.getChildCount());

        // The back arrow goes back as the back key does.
        search.searchIconView.performClick();
        // Closing empties the stack and the fragment holder, and the pager is visible again.
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(View.VISIBLE, launcher.pager.getVisibility());

        swipeDown(launcher);
        // An ACTION_MAIN intent is what the home key delivers to a launcher that is already
        // running. It closes the dialog just as back does.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(View.VISIBLE, launcher.pager.getVisibility());
    }

    /** A swipe down through the home page's own touch listener. */
    private static QuickSearchDialog swipeDown(Launcher launcher) {
        // Page index 1 is the home page, the same page SettingsTestCase touches.
        View page = launcher.pageViews.get(1);
        View.OnTouchListener listener = shadowOf(page).getOnTouchListener();
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step < 3; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // The events sit at x 300 and y 100, 300 and 500, 20 ms apart: a 400 px drag downward
            // in 40 ms.
            MotionEvent event = MotionEvent.obtain(start, start + step * 20, action, 300, 100 + step * 200, 0);
            listener.onTouch(page, event);
            event.recycle();
        }
        idle();
        // The cast fails if the gesture opened anything other than quick search.
        return (QuickSearchDialog) launcher.currentDialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
