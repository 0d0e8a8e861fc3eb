/*
 * Swaps the app on an icon that has children for a new AppInfo made from its first child, keeping
 * the parent's iconNumber. It first caches that child's iconName in IconCache under the new
 * AppInfo. It then shows the launcher pager if one exists and refreshes the layout. A null icon,
 * app or children list, or an empty list, does nothing.
 */
package app.grid;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import a5.AppIconView;
import g5.IconCache;
import app.util.ViewUtils;
import u4.AppInfo;

public final class AppIconHelper {
    public static void setFirstAppAsIcon(AppIconView icon) {
        if (icon != null && icon.getConfiguredApp() != null && icon.getConfiguredApp().children != null && icon.getConfiguredApp().children.size()>0) {
            AppInfo configuredApp = icon.getConfiguredApp();
            AppInfo app = configuredApp.children.get(0);
			// The first child's label, package and activity are copied onto the new entry with
			// kind "ICON" and two null fields.
			AppInfo appNow = new AppInfo(configuredApp.iconNumber, app.label, app.packageName, app.activityName, "ICON", null, null);
            IconCache.INSTANCE.put(appNow, app.iconName);
            icon.setConfiguredApp(appNow);
            View pager = Launcher.instance.pager;
            if (pager!=null) {
                pager.setVisibility(View.VISIBLE);
            }
            ViewUtils.refreshLayout();
        }
    }
}
