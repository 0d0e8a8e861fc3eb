/*
 * Exercises the launcher's sliding all-apps panel under Robolectric: opening and closing it,
 * leaving hidden apps out, the list layout, launching and long-pressing icons, and adding a picked
 * app to home. home installs four test apps and returns a started launcher. startHome resets the
 * cached repository, starts the activity and dismisses the first-run terms. settle advances time
 * and draws so the panel's slide completes. find, labels and icon search the live view tree for
 * AppIconView instances.
 */
package allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.PackageReceiverTest;
import com.alvaria.devicefull.launcher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a5.AppIconView;
import app.util.PrefStore;
import app.widget.AppsLabelView;
import database.DatabaseHelper;
import security.ShadowDecoder;
import u4.AppInfo;

/** The dock's all-apps panel: sliding it, what it lists, its icons, and apps added to home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class AllAppsPanelTest {
    /** The home screen, past the terms (shown on the first start only). */
    public static Launcher home() {
        // The tests below expect these as packages named com.test plus the lower-case label, each
        // with a Main activity, for example com.test.camera.Main.
        LauncherTestSupport.installApps("Camera", "Clock", "Messages", "Phone");
        return startHome().get();
    }

    public static ActivityController<Launcher> startHome() {
        // Each test has its own package manager: a repository made by an earlier test's launcher
        // would read the old one.
        PrefStore.repository = null;
        ActivityController<Launcher> controller = LauncherTestSupport.start();
        Launcher launcher = controller.get();
        // The terms screen shows a button with the continue text. When that button is absent the
        // launcher has already passed the terms, and nothing is clicked.
        View terms = LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu));
        if (terms != null) {
            terms.performClick();
        }
        settle(launcher);
        return controller;
    }

    /** Lets time pass and draws the window: the panel slides in computeScroll, run when drawn. */
    public static void settle(Launcher launcher) {
        View decor = launcher.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty steps of 20 ms advance 800 ms of looper time, and the decor is drawn after every
        // step so each scroll update is applied.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    /**
     * Searches depth-first in pre-order: the root comes first if it matches, then each child's
     * matches in child order. The result follows view-tree order, and no match gives an empty
     * list.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    public static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        // A RecyclerView holds child views only for laid-out items, so an app outside the laid-out
        // range is not listed.
        for (AppIconView icon : find(list, AppIconView.class)) {
            labels.add(icon.getAppName());
        }
        return labels;
    }

    /**
     * Returns the first icon in tree order whose name equals label, or null when none does.
     */
    public static AppIconView icon(View root, String label) {
        for (AppIconView icon : find(root, AppIconView.class)) {
            if (label.equals(icon.getAppName())) {
                return icon;
            }
        }
        return null;
    }

    @Test
    public void appsLabelSlidesPanelOpenAndBackClosesIt() {
        Launcher launcher = home();
        // The dock is looked up from the window's root view rather than inside the panel layout.
        View dock = launcher.allAppsLayout.getRootView().findViewById(R.id.dockSeat);
        assertTrue(labels(launcher.allAppsController.recyclerView).containsAll(List.of("Camera", "Phone")));

        // Clicks the first AppsLabelView under the pager to open the panel; settle then lets the
        // slide run to its end.
        find(launcher.pager, AppsLabelView.class).get(0).performClick();
        settle(launcher);
        // An expanded panel turns off pager paging, hides the dock and makes the panel layout
        // fully opaque. After back, each of these is reversed.
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());
        assertFalse(launcher.pager.pagingEnabled);
        assertEquals(View.GONE, dock.getVisibility());
        assertEquals(1f, launcher.allAppsLayout.getAlpha(), 0f);

        launcher.onBackPressed();
        settle(launcher);
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
        assertTrue(launcher.pager.pagingEnabled);
        assertEquals(View.VISIBLE, dock.getVisibility());
        assertEquals(0f, launcher.allAppsLayout.getAlpha(), 0f);
    }

    @Test
    public void hiddenAppsLeftOutAndListTypeShowsOneColumn() {
        // The hidden-apps row and the list-type preference are written before home() starts the
        // launcher, so the list built at start already reflects them.
        ContentValues hidden = new ContentValues();
        hidden.put("COL_ALL_APPS_PACKG", "com.test.clock");
        hidden.put("COL_ALL_APPS_ACTIVITY", "com.test.clock.Main");
        DatabaseHelper.instance.db.insert("TAB_HIDDEN_APPS", null, hidden);
        PrefStore.getPrefs().putString(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
        Launcher launcher = home();

        List<String> shown = labels(launcher.allAppsController.recyclerView);
        assertTrue(shown.contains("Camera"));
        assertFalse(shown.contains("Clock"));
        assertEquals(1, ((GridLayoutManager) launcher.allAppsController.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void iconOpensItsAppAndLongPressOffersAppInfo() {
        Launcher launcher = home();
        RecyclerView list = launcher.allAppsController.recyclerView;
        icon(list, "Camera").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.test.camera.Main", started.getComponent().getClassName());

        // A long press opens the folder dialog overlay, which offers remove-from-folder and app
        // info. The app info row is the parent of that text, and clicking it starts the system
        // details screen for the app's package.
        icon(list, "Messages").performLongClick();
        View overlay = launcher.allAppsController.folderDialog.overlay;
        assertNotNull(LauncherTestSupport.findText(overlay, launcher.getString(R.string.remove_from_folder)));
        ((View) LauncherTestSupport.findText(overlay, launcher.getString(R.string.appInfo)).getParent()).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.test.messages", started.getDataString());
    }

    @Test
    public void pickedAppIsAddedToHomeAsItStandsOrOpened() {
        Launcher launcher = home();
        // The uninstall turns Clock's home icon into Camera; the app added afterwards keeps that.
        PackageReceiverTest.uninstall("com.test.clock");
        Intent picked = new Intent().putExtra("pkgName", "com.test.maps").putExtra("activityName", "com.test.maps.Main")
                .putExtra("appName", "Maps");
        // Starting a pick with request code 1002 records the request, so receiveResult delivers
        // the answer to the launcher's result handling under that code. The answer carries result
        // code 1001 and the picked app's extras.
        launcher.startActivityForResult(new Intent(Intent.ACTION_PICK), 1002);
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), 1001, picked);
        List<String> homeKeys = new ArrayList<>();
        for (AppInfo app : DatabaseHelper.instance.getAppList()) {
            homeKeys.add(app.getKey());
        }
        // Home entries are keyed as activity##package. After the uninstall the second entry holds
        // Camera, and Maps is appended as the fifth and last entry.
        assertEquals(5, homeKeys.size());
        assertEquals("com.test.camera.Main##com.test.camera", homeKeys.get(1));
        assertEquals("com.test.maps.Main##com.test.maps", homeKeys.get(4));

        // The same pick under request code 1003 opens Maps instead of adding it to home.
        launcher.startActivityForResult(new Intent(Intent.ACTION_PICK), 1003);
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivity(), 1001, picked);
        assertEquals("com.test.maps.Main", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
