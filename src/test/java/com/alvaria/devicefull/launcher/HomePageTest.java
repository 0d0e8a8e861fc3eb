/*
 * Starts the launcher with its test apps, clicks past the terms dialog and clears the static
 * screen stack. The tests then drive the home page's widgets with performClick, synthetic touches
 * and system state set through Robolectric shadows: battery, app-ops, Wi-Fi and global settings.
 * Results are read from widget fields, Launcher's static registries and screenStack, and from the
 * activities the application was asked to start. Time moves only when idle advances the main
 * looper, so each gesture helper ends with an idle that lets posted work run. The static helpers
 * here are shared with HomeGesturesTest.
 */
package com.alvaria.devicefull.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.brightness.HomePanelBuilder;
import app.dial.CurvedDialView;
import app.dial.WeatherView;
import app.util.AppPrefs;
import app.util.PrefStore;
import app.widget.AppsLabelView;
import app.widget.BatteryGaugeView;
import app.widget.BatteryView;
import app.widget.ClockWidget;
import app.widget.ConnectivityWidget;
import security.ShadowDecoder;
import u4.AppInfo;

/** The home page's widgets and buttons, tapped, swiped and ticked as a user or the system would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class HomePageTest {
    private Launcher launcher;
    private HomePanelBuilder home;

    @Before
    public void start() {
        launcher = startAtHome();
        // The page controller's views are reached by child index in several tests, so those
        // indexes depend on its layout order.
        home = launcher.pageController;
    }

    /** Starts the launcher with its four apps and goes past the terms dialog to the home page. */
    static Launcher startAtHome() {
        Launcher launcher = LauncherTestSupport.startWithApps();
        // The terms dialog shows on the first start only.
        View terms = LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu));
        // findText gives null when no view shows the text, as on any start after the first, and
        // then there is nothing to click.
        if (terms != null) {
            terms.performClick();
        }
        // The screen stack is static: a screen a previous test left open is gone with its launcher.
        Launcher.screenStack.clear();
        // Lets the work posted by the start and the dialog's close run before a test begins.
        idle(1000);
        return launcher;
    }

    @Test
    public void clockShowsTimeAndOpensAlarmsOrTheBoundApp() {
        // The ticker's first run in a new minute refreshes the clock.
        ClockWidget clock = (ClockWidget) Launcher.viewRegistry.timeAware;
        // Blanking the field and resetting lastMinute makes the check below pass only if the
        // ticker refreshed the clock during the idle.
        clock.minute = "";
        Launcher.lastMinute = -1;
        idle(1000);
        // Compares against the current time's two-digit minute.
        assertEquals(android.text.format.DateFormat.format("mm", System.currentTimeMillis()).toString(), clock.minute);
        addActivity(AlarmClock.ACTION_SHOW_ALARMS);
        tap(clock, 5, 5);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, nextStarted().getAction());

        // A long press binds another clock app, and opens nothing.
        longPress(clock, 5, 5);
        // nextStarted gives null when nothing was started, so the long press opened no activity.
        assertNull(nextStarted());
        assertEquals("BIND_VIEW", Launcher.screenStack.peek());
        // Picking the entry labelled "Clock" binds that app and empties the stack; addLaunchable
        // then gives com.test.clock a launch intent for the tap to start.
        LauncherTestSupport.findText(launcher.fragmentHolder, "Clock").performClick();
        addLaunchable("com.test.clock");
        assertTrue(Launcher.screenStack.isEmpty());
        tap(clock, 5, 5);
        assertEquals("com.test.clock", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void batteryShowsLevelAndChargingAndOpensBatteryScreen() {
        // Capacity 80 plus a sticky AC-plugged broadcast; the five-second idle leaves time for the
        // widget to read both.
        shadowOf((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        idle(5000);
        BatteryView battery = (BatteryView) Launcher.viewRegistry.bottomBarView;
        assertEquals(80f, battery.batteryLevel, 0f);
        assertSame(battery.chargingIcon, battery.currentIcon);
        // A refresh that runs once the launcher is gone shows the default level, not charging.
        Launcher.instance = null;
        battery.updateBatteryLevel();
        Launcher.instance = launcher;
        assertEquals(50f, battery.batteryLevel, 0f);
        assertSame(battery.dischargingIcon, battery.currentIcon);

        addActivity(Intent.ACTION_POWER_USAGE_SUMMARY);
        // The tap lands at a quarter of the widget's width and half its height, taken from its own
        // size fields.
        tap(battery, battery.width / 4f, battery.height / 2f);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextStarted().getAction());

        // A long press binds a battery app, which a tap then opens.
        longPress(battery, 1, 1);
        LauncherTestSupport.findText(launcher.fragmentHolder, "Phone").performClick();
        addLaunchable("com.test.phone");
        tap(battery, battery.width / 4f, battery.height / 2f);
        assertEquals("com.test.phone", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void brightnessButtonsStepTheSystemBrightness() {
        BatteryGaugeView gauge = (BatteryGaugeView) Launcher.viewRegistry.levelAware;
        // Plus is the first child of the gauge's first child, and minus is the first child of its
        // second child.
        View plus = ((ViewGroup) gauge.getChildAt(0)).getChildAt(0);
        View minus = ((ViewGroup) gauge.getChildAt(1)).getChildAt(0);
        // Each step is 25: 100 becomes 125, which is written to the system setting, copied to the
        // gauge and set on the window as 125/255, about 0.490.
        home.brightness = 100;
        plus.performClick();
        assertEquals(125, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(125f, gauge.brightness, 0f);
        assertEquals(125 / 255f, launcher.getWindow().getAttributes().screenBrightness, 0.001f);
        minus.performClick();
        assertEquals(100f, gauge.brightness, 0f);
        // The steps stop at 255 and at 25.
        home.brightness = 240;
        plus.performClick();
        assertEquals(255f, gauge.brightness, 0f);
        home.brightness = 40;
        minus.performClick();
        assertEquals(25f, gauge.brightness, 0f);

        // Without the write-settings grant, the grant's screen opens and nothing changes.
        shadowOf((AppOpsManager) launcher.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), launcher.getPackageName(), AppOpsManager.MODE_ERRORED);
        plus.performClick();
        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + launcher.getPackageName(), intent.getDataString());
        // The setting keeps 25, the value from the last step that was allowed.
        assertEquals(25, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void connectivityIconsFollowTheSystemAndOpenItsScreens() {
        ConnectivityWidget widget = (ConnectivityWidget) Launcher.viewRegistry.toggleView;
        // PorterDuffColorFilter compares by color and mode, so a fresh filter built from the theme
        // color can be checked against the icons' filters with equals.
        PorterDuffColorFilter themed = new PorterDuffColorFilter(Color.parseColor("#" + launcher.getThemeColor()), PorterDuff.Mode.SRC_ATOP);
        ((WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        // The five-second idle gives the widget time to see Wi-Fi on and airplane mode set.
        idle(5000);
        assertEquals(themed, widget.wifiIcon.getColorFilter());
        assertEquals(themed, widget.airplaneIcon.getColorFilter());
        // Bluetooth was not turned on, so its icon keeps the white filter.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), widget.bluetoothIcon.getColorFilter());

        addActivity("android.settings.WIFI_SETTINGS");
        // The tap point comes from the widget's own layout fields, so it follows the Wi-Fi icon if
        // the geometry changes.
        tap(widget, widget.width / 4f - widget.iconRadius / 3, widget.centerY + widget.rowOffset);
        assertEquals("android.settings.WIFI_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void weatherIconOpensQuickPanelWithStoredTemperature() {
        AppPrefs prefs = PrefStore.getPrefs();
        // 30 with unit "F" shows as 86°F: 30 × 9/5 + 32 = 86, so the stored value is in Celsius
        // and converted for display.
        prefs.putInt(R.string.pref_key__temp_current, 30);
        prefs.putString(R.string.pref_key__temp_unit, "F");
        prefs.putString(R.string.pref_key__temp_condition, "Rain");
        // Child 3 of the dial layout is the bottom arc: its child 0 is the weather icon, child 1 a
        // settings icon and child 2 the music button.
        ViewGroup bottomArc = (ViewGroup) home.dialLayout.getChildAt(3);
        bottomArc.getChildAt(0).performClick();
        assertEquals(View.GONE, home.dialLayout.getVisibility());
        assertEquals(View.VISIBLE, home.quickPanel.getVisibility());

        // The refresh icon makes every dial read the stored weather again.
        ViewGroup refreshButton = (ViewGroup) home.quickPanelInner.getChildAt(4);
        refreshButton.getChildAt(0).performClick();
        WeatherView weather = (WeatherView) home.quickPanelInner.getChildAt(3);
        assertEquals("86°F", weather.currentTempText);
        assertEquals("Rain", weather.secondaryLabel);
        CurvedDialView curved = (CurvedDialView) ((ViewGroup) home.quickPanelInner.getChildAt(2)).getChildAt(0);
        assertEquals("F", curved.mode);
        // The dial's sweep is 86/120 of its arc width; for an arc width of 240 that is 172.
        assertEquals(86 * curved.arcWidth / 120, curved.sweep, 0f);

        // Back closes the quick panel and shows the dial again.
        launcher.onBackPressed();
        assertEquals(View.VISIBLE, home.dialLayout.getVisibility());
        assertEquals(View.GONE, home.quickPanel.getVisibility());

        // Both settings icons open the launcher's settings.
        bottomArc.getChildAt(1).performClick();
        assertEquals("SETTING", Launcher.screenStack.peek());
        launcher.onBackPressed();
        ((ViewGroup) home.dialLayout.getChildAt(5)).getChildAt(0).performClick();
        assertEquals("SETTING", Launcher.screenStack.peek());
    }

    @Test
    public void bottomBarButtonsAndShortcutIcons() {
        ViewGroup bar = home.bottomPanel;
        // The buttons are found by their offset from AppsLabelView: the label opens the sliding
        // panel, the next button goes to page 0 and the one after it to page 2.
        int label = bar.indexOfChild(find(bar, AppsLabelView.class));
        bar.getChildAt(label).performClick();
        // The panel reaches EXPANDED only after its slide is stepped.
        settle(launcher.slidingPanel);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, launcher.slidingPanel.getPanelState());
        launcher.onBackPressed();
        settle(launcher.slidingPanel);

        bar.getChildAt(label + 1).performClick();
        assertEquals(0, launcher.pager.getCurrentItem());
        bar.getChildAt(label + 2).performClick();
        assertEquals(2, launcher.pager.getCurrentItem());
        // Returns to the home page before the music button and the shortcut icons are used.
        launcher.pager.setCurrentItem(1);

        ((ViewGroup) home.dialLayout.getChildAt(3)).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, home.musicLayout.getVisibility());
        assertEquals(View.GONE, home.dialLayout.getVisibility());

        // The four icons were inserted at index 0 in turn, so child 3 holds app 0.
        for (int app = 0; app < 4; app++) {
            home.rootLayout.getChildAt(3 - app).performClick();
            // appList order is the order in which the icons were inserted.
            AppInfo info = launcher.appList.get(app);
            assertEquals(info.packageName, nextStarted().getComponent().getPackageName());
        }
    }

    static Intent nextStarted() {
        // Each call takes one intent off the application's queue of started activities, giving
        // null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the system resolve the intent to an activity of the package, as a device would. */
    static void addActivity(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // The activity name follows the packageName + ".Main" pattern used for the test apps.
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static void addActivity(String action) {
        // Every action-only intent resolves to an activity of the com.android.settings package.
        addActivity(new Intent(action), "com.android.settings");
    }

    /** Gives the installed app the launch intent a device would find for it. */
    static void addLaunchable(String packageName) {
        // setPackage ties the MAIN/LAUNCHER intent to that one package, so it resolves only for
        // it.
        addActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), packageName);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, checking the root before its children. It returns the first match
        // in child order, or null if the tree holds none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Robolectric draws nothing, so the panel's slide is stepped here as its draws would. */
    static void settle(SlidingUpPanelLayout panel) {
        // Sixty 16 ms steps, about 960 ms, give the slide frame-like calls to finish.
        for (int i = 0; i < 60; i++) {
            panel.computeScroll();
            idle(16);
        }
    }

    static void idle(long millis) {
        // Advances the virtual clock by the given time and runs every main-looper task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(View view, float x, float y) {
        long start = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, start, start, x, y);
        // The UP comes 50 ms after the DOWN, far too soon to count as a long press.
        touch(view, MotionEvent.ACTION_UP, start, start + 50, x, y);
        idle(1000);
    }

    static void longPress(View view, float x, float y) {
        long start = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, start, start, x, y);
        // Holding for a second of looper time runs the view's long-press check. The UP then takes
        // the advanced uptime so the hold's length is consistent.
        idle(1000);
        touch(view, MotionEvent.ACTION_UP, start, SystemClock.uptimeMillis(), x, y);
        idle(1000);
    }

    static void touch(View view, int action, long downTime, long time, float x, float y) {
        // The event is taken from the framework's pool with meta state 0 and dispatched
        // synchronously. It is then recycled, so it must not be used after dispatch.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
