/*
 * Registers three launcher activities with Robolectric's package manager and checks what
 * LauncherPrefStore.reload puts in its apps list. The entries must be in case-insensitive label
 * order, each typed "ICON" and keyed "activity##package". Calling clear must then leave the list
 * empty.
 */
package appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import u4.AppInfo;
import util.LauncherPrefStore;

/** The app list: installed launcher activities, keyed "activity##package" and sorted by label. */
@RunWith(RobolectricTestRunner.class)
public class AppListLoaderTest {
    /**
     * Each call adds a ResolveInfo for the MAIN/LAUNCHER intent whose activity is named
     * packageName + ".Main", so "com.b" yields the key "com.b.Main##com.b".
     */
    private static void install(Application app, String label, String packageName) {
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void repositoryHoldsLauncherActivitiesSortedByLabel() {
        Application app = RuntimeEnvironment.getApplication();
        // "beta" is lower case and installed first, so the expected order Alpha, beta, Gamma shows
        // that sorting ignores both case and install order.
        install(app, "beta", "com.b");
        install(app, "Alpha", "com.a");
        install(app, "Gamma", "com.g");

        LauncherPrefStore repository = new LauncherPrefStore(app);
        repository.reload();
        List<String> keys = new ArrayList<>();
        // An empty string compares at or below any label, so the first loop pass never fails the
        // order check.
        String lastLabel = "";
        for (AppInfo info : repository.apps) {
            assertTrue(lastLabel.compareToIgnoreCase(info.label) <= 0);
            lastLabel = info.label;
            assertEquals("ICON", info.type);
            keys.add(info.getKey());
        }
        assertTrue(keys.indexOf("com.a.Main##com.a") < keys.indexOf("com.b.Main##com.b"));
        assertTrue(keys.indexOf("com.b.Main##com.b") < keys.indexOf("com.g.Main##com.g"));
        // The two index comparisons above would still pass if com.a were missing and its index
        // were -1; this check makes the chain 0 <= a < b < g hold.
        assertTrue(keys.indexOf("com.a.Main##com.a") >= 0);

        repository.clear();
        assertTrue(repository.apps.isEmpty());
    }
}
