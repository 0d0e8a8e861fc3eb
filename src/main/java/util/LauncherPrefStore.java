package util;

import android.content.Context;

import java.util.ArrayList;

import appinfo.AppListLoader;
import u4.AppInfo;

/**
 * The app repository: every installed launcher activity, in AppListLoader's order. Hidden apps
 * stay in it; the lists built from it leave them out.
 */
public final class LauncherPrefStore {
    public final Context context;
    public final ArrayList<AppInfo> apps = new ArrayList<>();

    public LauncherPrefStore(Context context) { this.context = context; }

    public final void reload() {
        apps.clear();
        apps.addAll(new AppListLoader().loadApps(context));
    }

    public final void clear() { apps.clear(); }
}
