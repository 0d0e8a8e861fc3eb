/*
 * Queries every activity that matches a main-launcher intent and wraps each one as an AppInfo
 * entry. The list is then sorted by label without regard to case, and a fresh list is built on
 * each call.
 */
package appinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import u4.AppInfo;

/**
 * Reads the installed launcher activities (MAIN + LAUNCHER) from the PackageManager.
 */
public final class AppListLoader {
    /**
     * One "ICON" entry per activity, sorted by label, ignoring case.
     */
    public final List<AppInfo> loadApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcherIntent, 0)) {
            // Each entry takes id 0, the activity's display label, its package and its class name.
            apps.add(new AppInfo(0, info.loadLabel(packageManager).toString(), info.activityInfo.packageName,
                    info.activityInfo.name, "ICON", "", null));
        }
        // Case is ignored, so "apple" sorts before "Banana". Labels that compare equal keep the
        // query's order, because List.sort is stable.
        apps.sort(Comparator.comparing(app -> app.label, String.CASE_INSENSITIVE_ORDER));
        return apps;
    }
}
