package folder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;

import a5.AppIconView;
import app.grid.AppGridAdapter;
import app.launcher.folder.FolderOutlineView;
import app.util.IconSize;

/**
 * An open folder: a dimmed full-screen layer over the launcher with the folder's apps in a
 * three-column grid inside the folder outline. Back, home or a tap outside the outline closes it.
 */
public final class FolderPopupView extends RelativeLayout {
    public boolean isOpen = false;
    public AppIconView folderIcon;
    public AppGridAdapter appsAdapter;

    public FolderPopupView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The colour is ARGB: alpha D9 (217 of 255) leaves black about 85% opaque over the
        // launcher.
        setBackgroundColor(Color.parseColor("#D9000000"));
        // Only taps that reach this layer itself land here. The outline is clickable and keeps its
        // own taps.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    /** Shows the apps of the folder icon over the launcher's main layout. */
    public final void open(AppIconView folder) {
        Launcher launcher = Launcher.instance;
        // Clears an earlier opening's outline, so reopening the same view never stacks a second
        // one.
        removeAllViews();
        folderIcon = folder;
        int margin = launcher.gridMargin;
        // The outline is five sixths of the screen width and square; the grid keeps clear of its
        // slanted corners by two margins and of the title by a sixth of the width.
        int panelSize = launcher.screenWidth - launcher.screenWidth / 6;
        // On a 1080 px screen, panelSize is 1080 - 180 = 900. With a margin of 10, cellSize is
        // (900 - 80) / 3 = 273 per column.
        int cellSize = (panelSize - margin * 8) / 3;
        FolderOutlineView panel = new FolderOutlineView(launcher, panelSize, panelSize, launcher.getThemeColor());
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelSize, panelSize);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(panelParams);
        panel.setBackgroundColor(Color.TRANSPARENT);
        // Taps on the outline stay inside it instead of closing the folder.
        panel.setClickable(true);
        TextView title = new TextView(launcher);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelSize / 6);
        titleParams.setMargins(margin * 2, margin * 2, margin * 2, 0);
        title.setLayoutParams(titleParams);
        title.setGravity(Gravity.CENTER);
        title.setText(folder.getAppName());
        title.setTextColor(Color.WHITE);
        title.setTypeface(launcher.getAppTypeface());
        panel.addView(title);
        RecyclerView grid = new RecyclerView(launcher);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin puts the grid below the title, which is panelSize / 6 tall, plus two
        // margins.
        gridParams.setMargins(margin, panelSize / 6 + margin * 2, margin * 2, margin * 2);
        grid.setLayoutParams(gridParams);
        grid.setLayoutManager(new GridLayoutManager(launcher, 3));
        IconSize iconSize = launcher.pageController.createIconConfig(cellSize, cellSize, 0, 0, new int[0]);
        appsAdapter = new AppGridAdapter(folder.getConfiguredApp().children, iconSize, margin, folder, this,
                launcher.allAppsController.folderDialog);
        grid.setAdapter(appsAdapter);
        panel.addView(grid);
        addView(panel);
        // The view stays in mainBackLayout until close takes it out of whatever parent holds it.
        launcher.mainBackLayout.addView(this);
        isOpen = true;
    }

    public final void close() {
        // The null check lets close run on a view that was never opened or was already closed.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        isOpen = false;
    }
}
