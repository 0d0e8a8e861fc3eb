package settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.util.PrefStore;
import security.ShadowDecoder;

/**
 * What the settings tests share: the launcher of a user who accepted the terms before, with the
 * settings hub opened by a double tap on the home page; touches and taps on its screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public abstract class SettingsTestCase {
    protected ActivityController<Launcher> controller;
    protected Launcher launcher;

    @Before
    public void openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The preferences are the launcher's, built with the first launcher of the process.
        if (Launcher.instance == null) {
            app.getSharedPreferences(app.getPackageName(), 0).edit()
                    .putBoolean(app.getString(R.string.pref_key__is_term_condition_dialog_open), false).commit();
        } else {
            PrefStore.getPrefs().putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        }
        LauncherTestSupport.installApps("Camera", "Clock", "Messages", "Phone");
        controller = LauncherTestSupport.start();
        launcher = controller.get();
        // Start-up posts must run before the double tap, or the tap lands on a page not yet ready.
        idle();
        doubleTapHome();
        assertEquals(List.of("SETTING"), Launcher.screenStack);
    }

    /** Destroying the launcher (or its restarted self) empties the screen stack for the next test. */
    @After
    public void closeLauncher() {
        // The steps go in lifecycle order; destroy is what clears the static screen stack.
        controller.pause().stop().destroy();
    }

    /** A double tap on an empty spot of the home page; by default it opens the settings hub. */
    public static void doubleTapHome() {
        View page = Launcher.instance.pageViews.get(1);
        long start = SystemClock.uptimeMillis();
        // Two taps 150 ms apart, each held for 50 ms, land at (5, 5) near the top-left corner.
        touch(page, MotionEvent.ACTION_DOWN, start, start, 5);
        touch(page, MotionEvent.ACTION_UP, start, start + 50, 5);
        touch(page, MotionEvent.ACTION_DOWN, start + 150, start + 150, 5);
        touch(page, MotionEvent.ACTION_UP, start + 150, start + 200, 5);
        idle();
    }

    /** A quick vertical swipe on the home page, from fromY to toY. */
    public static void swipeHome(float fromY, float toY) {
        View page = Launcher.instance.pageViews.get(1);
        long start = SystemClock.uptimeMillis();
        touch(page, MotionEvent.ACTION_DOWN, start, start, fromY);
        // The move is at the midpoint: from 100 to 500 it passes 300, at 0, 20 and 40 ms.
        touch(page, MotionEvent.ACTION_MOVE, start, start + 20, (fromY + toY) / 2);
        touch(page, MotionEvent.ACTION_UP, start, start + 40, toY);
        // One second lets delayed callbacks and animations started by the swipe finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View view, int action, long downTime, long time, float y) {
        // x is always 5 and metaState is 0.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 5, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The screen on top of the home pages. */
    public static ViewGroup topScreen() {
        ViewGroup holder = Launcher.instance.fragmentHolder;
        // The last child is drawn on top. With an empty holder getChildAt(-1) gives null.
        return (ViewGroup) holder.getChildAt(holder.getChildCount() - 1);
    }

    /** Taps the text shown on the top screen: its nearest clickable view. */
    public static void tap(String text) {
        View view = LauncherTestSupport.findText(topScreen(), text);
        // This climbs to the nearest ancestor with a click listener. If none has one, the walk
        // reaches a parent that is not a View and the cast fails; a missing text throws at once.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static void tap(int textRes) {
        tap(Launcher.instance.getString(textRes));
    }

    public static void back() {
        Launcher.instance.onBackPressed();
        idle();
    }

    /** Lets the launcher's 5 ms restart run. */
    public static void restart() {
        // 10 ms covers the 5 ms delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
