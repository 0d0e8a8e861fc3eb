package apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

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
    @After
    public void dropRepositoryAndHiddenApps() {
        PrefStore.repository = null;
        DatabaseHelper.instance.db.delete("TAB_HIDDEN_APPS", null, null);
    }

    @Test
    public void dockIsRefilledToSevenSkippingKeptAndHiddenApps() {
        LauncherPrefStore repository = PrefStore.repository = new LauncherPrefStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            repository.apps.add(new AppInfo(0, "App" + i, "p" + i, "a" + i, "ICON", "", null));
        }
        StringBuilder dock = new StringBuilder("App3##p3##a3//");
        AppListUtils.appendRemainingApps(new HashSet<>(Arrays.asList("a3##p3")), dock, new HashSet<>(Arrays.asList("a1##p1")));
        assertEquals("App3##p3##a3//App0##p0##a0//App2##p2##a2//App4##p4##a4//App5##p5##a5//App6##p6##a6//"
                + "App7##p7##a7//", dock.toString());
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
        ContentValues hidden = new ContentValues();
        hidden.put("COL_ALL_APPS_PACKG", "com.Alpha");
        hidden.put("COL_ALL_APPS_ACTIVITY", "com.Alpha.Main");
        DatabaseHelper.instance.db.insert("TAB_HIDDEN_APPS", null, hidden);

        ArrayList<String> keys = new ArrayList<>();
        for (AppInfo info : AppListUtils.getSearchApps(app, null)) {
            keys.add(info.getKey());
        }
        assertEquals(-1, keys.indexOf("com.Alpha.Main##com.Alpha"));
        assertEquals(true, keys.contains("com.Beta.Main##com.Beta"));
    }
}
