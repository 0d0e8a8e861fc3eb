/*
 * Builds a LauncherPrefStore repository and rows in DatabaseHelper's TAB_HIDDEN_APPS table, then
 * checks two lists from AppListUtils. The first is the dock string that appendRemainingApps
 * extends in a StringBuilder. The second is the search list from getSearchApps, which must leave
 * out hidden packages. Both the static PrefStore.repository and the table outlive a test, so the
 * @After method resets them after every test.
 */
package apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.alvaria.devicefull.launcher.LauncherTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.util.PrefStore;
import database.DatabaseHelper;
import u4.AppInfo;
import util.LauncherPrefStore;

/** The lists built from the app repository: the dock string refill and the search list. */
@RunWith(RobolectricTestRunner.class)
public class AppListUtilsTest {
    /**
     * Drops the static repository and every hidden-app row so the next test starts without either.
     */
    @After
    public void dropRepositoryAndHiddenApps() {
        PrefStore.repository = null;
        DatabaseHelper.instance.db.delete("TAB_HIDDEN_APPS", null, null);
    }

    @Test
    public void dockIsRefilledToSevenSkippingKeptAndHiddenApps() {
        PrefStore.repository = new LauncherPrefStore(RuntimeEnvironment.getApplication());
        LauncherTestSupport.installApps("A0", "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9");
        // Dock entries take the form label##package##activity//. The dock already holds A3, whose
        // key goes in the first set, and A1's key goes in the last set.
        StringBuilder dock = new StringBuilder("A3##com.test.a3##com.test.a3.Main//");
        // Ten apps A0 to A9 exist. With A3 already present and A1 skipped, the call appends A0,
        // A2, A4, A5, A6 and A7, which brings the dock to seven entries and leaves out A8 and A9.
        AppListUtils.appendRemainingApps(new HashSet<>(Arrays.asList("com.test.a3.Main##com.test.a3")), dock,
                new HashSet<>(Arrays.asList("com.test.a1.Main##com.test.a1")));
        assertEquals("A3##com.test.a3##com.test.a3.Main//A0##com.test.a0##com.test.a0.Main//A2##com.test.a2##com.test.a2.Main//"
                + "A4##com.test.a4##com.test.a4.Main//A5##com.test.a5##com.test.a5.Main//A6##com.test.a6##com.test.a6.Main//"
                + "A7##com.test.a7##com.test.a7.Main//", dock.toString());
    }

    @Test
    public void searchListsInstalledAppsButNotHiddenOnes() {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Alpha", "Beta"}) {
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = name;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com." + name;
            info.activityInfo.name = "com." + name + ".Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        }
        // Only Alpha gets a hidden row, with its package and activity in separate columns, so Beta
        // must stay in the search list while Alpha must not.
        ContentValues hidden = new ContentValues();
        hidden.put("COL_ALL_APPS_PACKG", "com.Alpha");
        hidden.put("COL_ALL_APPS_ACTIVITY", "com.Alpha.Main");
        DatabaseHelper.instance.db.insert("TAB_HIDDEN_APPS", null, hidden);

        ArrayList<String> keys = new ArrayList<>();
        // Keys are collected as activity##package so they can be matched against the hidden row's
        // values.
        for (AppInfo info : AppListUtils.getSearchApps(app, null)) {
            keys.add(info.getKey());
        }
        // indexOf returning -1 means no entry carries Alpha's key.
        assertEquals(-1, keys.indexOf("com.Alpha.Main##com.Alpha"));
        assertEquals(true, keys.contains("com.Beta.Main##com.Beta"));
    }
}
