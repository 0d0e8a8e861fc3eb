package util;

import android.content.Context;

import com.alvaria.devicefull.launcher.Launcher;

import java.util.ArrayList;

import allapps.ColorListAdapter;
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

    /** Reads the apps again; the all-apps panel, once built, shows the new list. */
    public final void reload() {
        // The same list object is refilled, so anything holding it sees the new apps.
        apps.clear();
        apps.addAll(new AppListLoader().loadApps(context));
        // Before the launcher exists there is no panel to refresh, and the list is only read.
        ColorListAdapter allApps = Launcher.instance == null ? null : Launcher.instance.allAppsController;
        if (allApps != null) {
            allApps.refresh();
        }
    }

    /**
     * Unlike reload, this leaves the all-apps panel as it was.
     */
    public final void clear() { apps.clear(); }
}
