/*
 * Holds two lists: apps, set by setApps, and results, rebuilt by filter from apps and the search
 * field's text. The grid reads only results, through getItemCount and onBindViewHolder, and a tap
 * opens the app at that cell's position in the same list. Every filter ends with
 * notifyDataSetChanged, which rebinds all cells.
 */
package search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import a5.AppIconView;
import app.util.AppInfoModel;
import app.util.IconSize;
import app.util.ViewUtils;
import d.AppIconViewFactory;
import u4.AppInfo;

/**
 * Grid of the apps whose name holds the search text. Each cell is an app icon built with the
 * search's icon settings; a tap opens the app.
 */
public final class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IconSize iconSize;
    public final RelativeLayout rootLayout;
    public final QuickSearchDialog search;
    /**
     * Every app the search covers, and those matching the current text.
     */
    public List<AppInfo> apps = new ArrayList<>();
    /**
     * filter replaces this list with a fresh one each time, so the grid has no cells until setApps
     * or filter runs.
     */
    public List<AppInfo> results = new ArrayList<>();

    public SearchResultsAdapter(IconSize iconSize, RelativeLayout rootLayout, QuickSearchDialog search) {
        this.iconSize = iconSize;
        this.rootLayout = rootLayout;
        this.search = search;
    }

    /**
     * The list is stored as given and filtered at once with the field's current text, so a new app
     * list keeps the search in force; searchEditText must already be set.
     */
    public final void setApps(List<AppInfo> apps) {
        this.apps = apps;
        filter(search.searchEditText.getText().toString());
    }

    /**
     * Keeps the apps whose label contains the text, ignoring case; empty text keeps them all and
     * text no label holds keeps none.
     */
    public final void filter(String text) {
        // Trimming drops outer spaces: "  Ma " becomes "ma" and matches the label "Maps", while
        // blank text becomes empty and keeps every app.
        String query = text.trim().toLowerCase(Locale.getDefault());
        results = new ArrayList<>();
        for (AppInfo app : apps) {
            if (app.label.toLowerCase(Locale.getDefault()).contains(query)) {
                results.add(app);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Launcher launcher = Launcher.instance;
        // viewType is not used, so every cell is built alike, with the adapter's icon size and the
        // launcher's current icon style.
        AppIconView icon = AppIconViewFactory.create(launcher, iconSize, launcher.iconStyle);
        icon.setLayoutParams(new RecyclerView.LayoutParams(iconSize.width, iconSize.height));
        return new ResultViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ResultViewHolder) holder).iconView.setConfiguredApp(results.get(position));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppIconView iconView;

        public ResultViewHolder(AppIconView iconView) {
            super(iconView);
            this.iconView = iconView;
            iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            AppInfo app = results.get(getAdapterPosition());
            search.hideKeyboard();
            // ViewUtils.openApp takes an AppInfoModel, so the result's label, package and activity
            // are copied into one marked as not a folder.
            AppInfoModel appInfoModel = new AppInfoModel();
            appInfoModel.appName = app.label;
            appInfoModel.packageName = app.packageName;
            appInfoModel.activityName = app.activityName;
            appInfoModel.isFolder = false;
            ViewUtils.openApp(appInfoModel, view);
        }
    }
}
