/*
 * Drives the launcher with synthetic MotionEvents from HomePageTest's touch helper and moves time
 * only through idle on the main looper. Results are read from Launcher's static screenStack, from
 * the activities the application was asked to start and from the pager's position. drag and
 * doubleTap give every event an explicit time so the view's gesture handling sees a quick fling or
 * two taps close together. settle steps the pager's scroll by hand because nothing draws. Each
 * test gets a fresh launcher from HomePageTest.startAtHome, which also empties the static stack.
 */
package com.alvaria.devicefull.launcher;

import static com.alvaria.devicefull.launcher.HomePageTest.find;
import static com.alvaria.devicefull.launcher.HomePageTest.idle;
import static com.alvaria.devicefull.launcher.HomePageTest.longPress;
import static com.alvaria.devicefull.launcher.HomePageTest.nextStarted;
import static com.alvaria.devicefull.launcher.HomePageTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dial.WeatherView;
import app.util.AppPrefs;
import app.util.PrefStore;
import app.util.ViewUtils;
import app.widget.ClockWidget;
import app.widget.ConnectivityWidget;
import app.widget.QuotesView;
import security.ShadowDecoder;
import wallpaper.ShadowWallpaperManagerSdk35;

/** Gestures on every page and on the widgets, the settings overlay and the day change. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDecoder.class, ShadowWallpaperManagerSdk35.class}, instrumentedPackages = "security")
public class HomeGesturesTest {
    private Launcher launcher;

    @Before
    public void startAtHome() {
        launcher = HomePageTest.startAtHome();
    }

    @Test
    public void pageGesturesRunTheirShortcutsAndSideSwipesPage() {
        // First-start defaults: down QUICK_SEARCH, up OPEN_SYSTEM_SETTING, double tap OPEN_SETTING.
        drag(launcher.pageViews.get(0), 5, 100, 5, 400);
        // Dragging down from y 100 to 400 on page 0 pushes the search screen onto the static
        // stack.
        assertEquals("SEARCH", Launcher.screenStack.peek());
        // Going back closes the pushed screen, so the next peek sees what the next gesture opened.
        launcher.onBackPressed();
        // An upward drag on page 2 starts the system settings intent instead of pushing a launcher
        // screen.
        drag(launcher.pageViews.get(2), 5, 400, 5, 100);
        assertEquals("android.settings.SETTINGS", nextStarted().getAction());
        doubleTap(launcher.pageViews.get(1), 5, 200);
        assertEquals("SETTING", Launcher.screenStack.peek());
        launcher.onBackPressed();
        // The new swipe-up value takes effect without a restart: the next upward drag on page 1
        // starts the dialer.
        PrefStore.getPrefs().putString(R.string.pref_key__swipe_up_shortcut, "DIALER");
        drag(launcher.pageViews.get(1), 5, 300, 5, 20);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries a bare "tel:" URI with no number.
        assertEquals("tel:", dial.getDataString());

        // A 280 px leftward drag on the pager moves from the home page at index 1 to index 2, and
        // the rightward drag back returns to 1.
        drag(launcher.pager, 300, 200, 20, 200);
        // The pager's scroll only advances when computeScroll is called, so the page index is
        // checked after settle.
        settle();
        assertEquals(2, launcher.pager.getCurrentItem());
        drag(launcher.pager, 20, 200, 300, 200);
        settle();
        assertEquals(1, launcher.pager.getCurrentItem());
    }

    @Test
    public void widgetGesturesReachTheLauncher() {
        // The clock is the registry's timeAware view, and a downward drag on it opens search just
        // as the page's own drag does.
        ClockWidget clock = (ClockWidget) Launcher.viewRegistry.timeAware;
        drag(clock, 5, 5, 5, 300);
        assertEquals("SEARCH", Launcher.screenStack.peek());
        launcher.onBackPressed();
        ConnectivityWidget connectivity = (ConnectivityWidget) Launcher.viewRegistry.toggleView;
        // On the connectivity widget, a double tap opens the launcher settings and a long press
        // shows the background-setting overlay.
        doubleTap(connectivity, 1, 1);
        assertEquals("SETTING", Launcher.screenStack.peek());
        launcher.onBackPressed();
        longPress(connectivity, 1, 1);
        assertEquals(View.VISIBLE, launcher.backgroundSettingLayout.getVisibility());
    }

    @Test
    public void swipeDownOnTheTurnedBatteryGaugeRunsTheSwipeDownShortcut() {
        View battery = (View) Launcher.viewRegistry.bottomBarView;
        // Through its parent, which hands the gauge the touch in its own, turned coordinates; at
        // its outer edge, clear of the dial's ring and widgets on top of it.
        float x = battery.getRight() - 5;
        // getRight and getTop are in the parent's coordinates, which is why the drag is sent to
        // the parent: x is 5 px inside the gauge's right edge and y is 10 px below its top.
        float y = battery.getTop() + 10;
        drag((View) battery.getParent(), x, y, x, y + 300);
        assertEquals("SEARCH", Launcher.screenStack.peek());
    }

    @Test
    public void settingsOverlayButtonsAndBack() {
        // Finds the first QuotesView in page 0's view tree; a long press on it opens the settings
        // overlay.
        QuotesView quotes = find(launcher.pageViews.get(0), QuotesView.class);
        longPress(quotes, 5, 5);
        assertEquals(View.VISIBLE, launcher.backgroundSettingLayout.getVisibility());
        launcher.findViewById(R.id.wallpaperSetting).performClick();
        assertEquals("WALLPAPER", Launcher.screenStack.peek());
        launcher.onBackPressed();
        // Back from the wallpaper screen empties the stack.
        assertTrue(Launcher.screenStack.isEmpty());
        // The GONE check waits for a second of looper time, which leaves room for a hide that runs
        // later than the back press.
        idle(1000);
        assertEquals(View.GONE, launcher.backgroundSettingLayout.getVisibility());

        // A long press on empty page space opens the same overlay. backSetting then pushes
        // SETTING, and backgroundSetting hides the overlay.
        longPress(launcher.pageViews.get(1), 5, 200);
        launcher.findViewById(R.id.backSetting).performClick();
        assertEquals("SETTING", Launcher.screenStack.peek());
        launcher.findViewById(R.id.backgroundSetting).performClick();
        idle(1000);
        assertEquals(View.GONE, launcher.backgroundSettingLayout.getVisibility());
    }

    @Test
    public void dayChangeRefreshesDayLabelsAndSetsOneWallpaperADay() {
        AppPrefs prefs = PrefStore.getPrefs();
        // With wallpaper change on and a past date stored in dd/MM/yyyy form, the first day change
        // differs from today and must set a wallpaper.
        prefs.setWallpaperChange(true);
        prefs.putString(R.string.pref_key__wallpaper_change_date, "03/05/2023");
        WeatherView weather = find(launcher.pageController.quickPanel, WeatherView.class);
        // Blanking the label makes the next assertion prove that the day change rewrote it.
        weather.dayLabel1 = "";
        newDay();
        assertEquals(ViewUtils.getDayLabel(1), weather.dayLabel1);
        // Formats today with the same dd/MM/yyyy pattern as the stored date, so the two strings
        // can be compared.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, prefs.getString(R.string.pref_key__wallpaper_change_date, ""));
        assertNotNull(android.app.WallpaperManager.getInstance(launcher).getBitmap());

        // A second day change on the same date sets no new wallpaper.
        prefs.setWallpaperNumber(-1);
        newDay();
        assertEquals(-1, prefs.getWallpaperNumber());
    }

    /** The ticker's next run sees a new minute, hour and day. */
    private static void newDay() {
        // -1 can never equal a real minute, hour or day, so all three read as changed on the
        // ticker's next run within the 1000 ms idle.
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        idle(1000);
    }

    private void settle() {
        // Sixty 16 ms steps give about a second of frame-like calls for the scroll to finish.
        for (int i = 0; i < 60; i++) {
            launcher.pager.computeScroll();
            idle(16);
        }
    }

    /** A quick drag in 40 ms. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Event times come from uptimeMillis, the clock that idle advances, so the times match the
        // looper's notion of now.
        long start = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, start, start, fromX, fromY);
        // Three MOVE events lie at 1/4, 2/4 and 3/4 of the path, 10 ms apart, and UP comes at 40
        // ms. From y 100 to 400 the moves land at 175, 250 and 325.
        for (int step = 1; step <= 3; step++) {
            touch(view, MotionEvent.ACTION_MOVE, start, start + step * 10,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4);
        }
        touch(view, MotionEvent.ACTION_UP, start, start + 40, toX, toY);
        // Lets work posted by the gesture, such as opening a screen, run before the caller checks
        // the result.
        idle(1000);
    }

    // Two 50 ms taps, with the second DOWN 150 ms after the first; the second DOWN carries its own
    // down time, as a new gesture would.
    static void doubleTap(View view, float x, float y) {
        long start = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, start, start, x, y);
        touch(view, MotionEvent.ACTION_UP, start, start + 50, x, y);
        touch(view, MotionEvent.ACTION_DOWN, start + 150, start + 150, x, y);
        touch(view, MotionEvent.ACTION_UP, start + 150, start + 200, x, y);
        idle(1000);
    }
}
