/*
 * Builds its views in the constructor, stacking the title, the horizontal recent-apps row and the
 * apps grid with top margins, then registers itself in the launcher's view registry and calls
 * refresh. Refresh does the data work: it filters the repository's apps by the hidden-app keys,
 * parses or seeds the dock string into the recent row, sizes cells from the screen width and hands
 * both lists fresh AppGridAdapters that share one FolderDialog.
 */
package allapps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;
import java.util.HashSet;

import app.grid.AppGridAdapter;
import app.grid.FolderDialog;
import app.util.ColorListHolder;
import app.util.IconSize;
import app.util.PrefStore;
import apps.AppListUtils;
import database.DatabaseHelper;
import folder.FolderPopupView;
import u4.AppInfo;

/**
 * The all-apps panel in the sliding layout: a "Recent apps" row (the suggested apps) above the
 * installed apps, hidden apps left out, in a grid or a list as the app list setting says. It also
 * owns the folder popup.
 */
public final class ColorListAdapter implements ColorListHolder {
    public final Context context;
    public final RelativeLayout layout;
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public ArrayList<AppInfo> suggestedApps = new ArrayList<>();
    public final View backgroundView;
    public final TextView titleView;
    public final RecyclerView suggestedView;
    public final RecyclerView recyclerView;
    public RecyclerView.Adapter appsAdapter;
    public final FolderPopupView folderView;
    public final FolderDialog folderDialog = new FolderDialog();

    public ColorListAdapter(RelativeLayout layout) {
        this.layout = layout;
        this.context = layout.getContext();
        Launcher launcher = Launcher.instance;
        int margin = launcher.gridMargin;
        // The title takes a tenth of the screen width and the recent row a quarter: a 1080 px
        // screen gives a 108 px title and a 270 px row.
        int titleHeight = launcher.screenWidth / 10;
        int rowHeight = launcher.screenWidth / 4;
        backgroundView = new View(context);
        backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundView.setBackgroundColor(Color.parseColor("#D9000000"));
        layout.addView(backgroundView);
        titleView = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
        titleParams.setMargins(margin * 2, margin * 3, margin * 2, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setTextColor(Color.WHITE);
        layout.addView(titleView);
        suggestedView = new RecyclerView(context);
        RelativeLayout.LayoutParams suggestedParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        // The recent row starts where the title ends, so its top margin is the title's top margin
        // plus its height.
        suggestedParams.setMargins(0, margin * 3 + titleHeight, 0, 0);
        suggestedView.setLayoutParams(suggestedParams);
        suggestedView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        layout.addView(suggestedView);
        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The grid starts one margin below the recent row: with margin 10 on a 1080 px screen, the
        // title sits at 30, the row at 138 and ends at 408, and the grid starts at 418.
        gridParams.setMargins(0, margin * 4 + titleHeight + rowHeight, 0, 0);
        recyclerView.setLayoutParams(gridParams);
        // A list shows one app a row with its label beside it; a grid shows four a row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, "LIST_TYPE".equals(launcher.getAppListType()) ? 1 : 4));
        layout.addView(recyclerView);
        folderView = new FolderPopupView(context);
        // Registering here lets other code reach this panel through the launcher's registry;
        // refresh then fills both lists before the panel is first shown.
        Launcher.viewRegistry.colorListHolder = this;
        refresh();
    }

    /**
     * Reads the apps again and rebuilds both lists' cells, so they take the current theme colour,
     * font and language.
     */
    public final void refresh() {
        Launcher launcher = Launcher.instance;
        // Hidden apps are matched by AppInfo.getKey(), so an app is left out only when its key is
        // in this set.
        HashSet<String> hiddenApps = DatabaseHelper.instance.getHiddenApps();
        apps = new ArrayList<>();
        for (AppInfo app : PrefStore.getRepository().apps) {
            if (!hiddenApps.contains(app.getKey())) {
                apps.add(app);
            }
        }
        // The recent apps are the dock string: "label##package##activity" entries joined by "//".
        // None stored yet (first start) means the first seven shown apps, as the package receiver
        // tops the dock up.
        suggestedApps = new ArrayList<>();
        String recentApps = launcher.prefs.getDockApps();
        // Only a null value seeds the dock string. The seeded string is stored, so later refreshes
        // parse the stored value instead of building it again.
        if (recentApps == null) {
            StringBuilder builder = new StringBuilder();
            AppListUtils.appendRemainingApps(new HashSet<>(), builder, hiddenApps);
            launcher.prefs.setDockApps(recentApps = builder.toString());
        }
        // An entry that does not split into exactly three parts is skipped. An empty string
        // therefore gives an empty recent row.
        for (String entry : recentApps.split("//")) {
            String[] parts = entry.split("##");
            if (parts.length == 3) {
                // Each entry's position is the row's size before it is added, so entries are
                // numbered 0, 1, 2 and so on in dock-string order.
                suggestedApps.add(new AppInfo(suggestedApps.size(), parts[0], parts[1], parts[2], "ICON", "", null));
            }
        }
        titleView.setText(R.string.recent_apps);
        titleView.setTypeface(launcher.getAppTypeface());
        int margin = launcher.gridMargin;
        // Four cells share the width less five margins, one at each side and three between: (1080
        // - 50) / 4 = 257 px with margin 10.
        int cellWidth = (launcher.screenWidth - margin * 5) / 4;
        // In a list, each row spans the screen less two margins and is one cell high, for example
        // 1060 by 257 px.
        IconSize gridSize = "LIST_TYPE".equals(launcher.getAppListType())
                ? launcher.pageController.createIconConfig(launcher.screenWidth - margin * 2, cellWidth, 0, 0, new int[0])
                : launcher.pageController.createIconConfig(cellWidth, cellWidth, 0, 0, new int[0]);
        // The recent row always uses square grid cells, whatever the app list setting.
        IconSize rowSize = launcher.pageController.createIconConfig(cellWidth, cellWidth, 0, 0, new int[0]);
        // Both adapters get the same folderDialog, so one long-press overlay serves both lists.
        suggestedView.setAdapter(new AppGridAdapter(suggestedApps, rowSize, margin, null, layout, folderDialog));
        recyclerView.setAdapter(appsAdapter = new AppGridAdapter(apps, gridSize, margin, null, layout, folderDialog));
    }
}
