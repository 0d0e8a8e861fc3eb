package apps;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

import app.util.AppPrefs;
import app.util.PrefStore;
import appinfo.AppListLoader;
import database.DatabaseHelper;
import u4.AppInfo;

public final class AppListUtils {
    /**
     * Fills the dock string up to 7 entries with the installed apps, in the repository's order,
     * each as "label##package##activity//"; apps already kept and hidden apps are skipped. The
     * apps are read afresh: the package receiver calls this before it reloads the repository.
     */
    public static void appendRemainingApps(HashSet<String> keptApps, StringBuilder builder, HashSet<String> hiddenApps) {
        // Kept apps count toward the 7, so with 7 or more kept nothing is appended.
        int count = keptApps.size();
        // Reads the PackageManager on every call.
        for (AppInfo app : new AppListLoader().loadApps(PrefStore.getRepository().context)) {
            // Checked before each app, so the loop stops right after the seventh entry.
            if (count >= 7) {
                return;
            }
            // Apps are matched by getKey(), so an app already kept is never added twice.
            if (!keptApps.contains(app.getKey()) && !hiddenApps.contains(app.getKey())) {
                builder.append(app.label).append("##").append(app.packageName).append("##").append(app.activityName).append("//");
                count++;
            }
        }
    }

    /**
     * The installed apps the quick search lists: all but the hidden ones.
     */
    public static ArrayList<AppInfo> getSearchApps(Context context, AppPrefs prefs) {
        // Hidden apps are matched by getKey(), the same key the dock uses.
        HashSet<String> hiddenApps = DatabaseHelper.instance.getHiddenApps();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (AppInfo app : new AppListLoader().loadApps(context)) {
            if (!hiddenApps.contains(app.getKey())) {
                apps.add(app);
            }
        }
        return apps;
    }
}
