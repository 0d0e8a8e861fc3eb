/*
 * Fills a RecyclerView with one AppIconView per AppInfo and stores each app's label, package and
 * activity name as tags on the item view when it is bound. A click reads those tags back into an
 * AppInfoModel and passes it to ViewUtils.openApp with the launcher pager, so a view must be bound
 * before its click means anything. A long click builds a dimmed full-screen overlay inside
 * folderContainer holding a snapshot of the icon, its name and two option buttons. It keeps that
 * overlay on the shared FolderDialog. All sizes come from Launcher.instance.screenWidth and the
 * given IconSize.
 */
package app.grid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.List;

import a5.AppIconView;
import d.AppIconViewFactory;
import app.launcher.folder.FolderOutlineView;
import app.util.AppInfoModel;
import app.util.IconSize;
import app.util.ViewUtils;
import u4.AppInfo;

public final class AppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given, not copied, and read by position at bind time, so it must stay in step with
     * the notify calls.
     */
    public final List<AppInfo> apps;
    public final IconSize iconSize;
    public final int marginLeft;
    /**
     * Used only by the remove-from-folder listener that each long click creates.
     */
    public final AppIconView dropTarget;
    /**
     * Parent that each long click adds a new overlay to.
     */
    public RelativeLayout folderContainer;
    /**
     * Shared across long clicks; its overlay field is replaced every time.
     */
    public FolderDialog folderDialog;

    public AppGridAdapter(List<AppInfo> apps,
                           IconSize iconSize, int marginLeft, AppIconView dropTarget, RelativeLayout folderContainer, FolderDialog folderDialog) {
        this.apps = apps;
        this.iconSize = iconSize;
        this.marginLeft = marginLeft;
        this.dropTarget = dropTarget;
        this.folderContainer = folderContainer;
        this.folderDialog = folderDialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Launcher launcher = Launcher.instance;
        AppIconView icon = AppIconViewFactory.create(launcher, iconSize, launcher.iconStyle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize.width, iconSize.height);
        icon.setLayoutParams(params);
        // Margins set after setLayoutParams still apply because the view keeps this same params
        // object; each icon gets a left gap of marginLeft pixels only.
        params.setMargins(marginLeft, 0, 0, 0);
        return new AppViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the live adapter position and returns early on a null list, NO_POSITION (-1) or an
        // index past the end, leaving the holder as it was.
        int pos = holder.getAdapterPosition();
        if (apps == null || pos < 0 || pos >= apps.size()) return;
        ((AppViewHolder) holder).iconView.setConfiguredApp(apps.get(pos));
        // These three tag keys must match the ones onClick reads back.
        holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).label);
        holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
        holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).activityName);
    }

    @Override
    public int getItemCount() {
        // The list must be set before the adapter is attached, because the count is read straight
        // from it.
        return apps.size();
    }

    /**
     * Each holder is the click and long-click listener of its own icon, set once in the
     * constructor.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public AppIconView iconView;

        public AppViewHolder(AppIconView iconView) {
            super(iconView);
            this.iconView = iconView;
            iconView.setOnClickListener(this);
            iconView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // v is the icon itself, so these are the tags written in onBindViewHolder.
            String name = (String) v.getTag(R.string.TAG_APP_NAME);
            String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            ViewUtils.dismissPopups();
            ViewUtils.refreshLayout();
            // Always describes a single app, never a folder.
            AppInfoModel appInfoModel = new AppInfoModel();
            appInfoModel.appName=name;
            appInfoModel.packageName=packageName;
            appInfoModel.activityName=activityName;
            appInfoModel.isFolder=false;
            ViewUtils.openApp(appInfoModel, Launcher.instance.pager );
        }

        // Shows an overlay with the app's preview, name and its folder options
        @Override
        public boolean onLongClick(View v) {
            ViewUtils.dismissPopups();
            ViewGroup container = folderContainer;
            FolderDialog dialog = folderDialog;
            AppIconView icon = (AppIconView) v;
            ViewUtils.setSystemBarColors("D9000000", "D9000000");
            Launcher launcher = Launcher.instance;
            int textSize = launcher.getFontSize();
            // With screenWidth 1080 the integer maths gives padding 27, dialogWidth 900,
            // dialogHeight 855, buttonWidth 720 and buttonHeight 128.
            int screenWidth = Launcher.instance.screenWidth;
            int padding = screenWidth / 40;
            int dialogWidth = screenWidth - screenWidth / 6;
            int dialogHeight = dialogWidth * 95 / 100;
            int buttonWidth = dialogWidth - dialogWidth / 5;
            int buttonHeight = dialogWidth / 7;
            // Each long click makes a fresh overlay and stores it on the shared dialog, which is
            // then handed to the listeners built here.
            dialog.overlay = new RelativeLayout(launcher);
            dialog.overlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            // Same dark tint as the system bars set above, written here with the '#' that
            // parseColor needs.
            dialog.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
            dialog.overlay.setOnClickListener(new OverlayClickListener(dialog));
            FolderOutlineView panel = new FolderOutlineView(launcher, dialogWidth, dialogHeight,
                    Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            panel.setLayoutParams(params);
            // A clickable panel consumes taps inside it, so only taps outside the panel reach the
            // overlay's listener.
            panel.setClickable(true);
            panel.setBackgroundColor(Color.TRANSPARENT);
            ImageView preview = new ImageView(launcher);
            int previewSize;
            RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
                    previewSize = iconSize.width + padding, previewSize);
            int doublePadding = padding * 2;
            previewParams.setMargins(0, doublePadding, 0, 0);
            previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            preview.setLayoutParams(previewParams);
            // The drawing cache is on while getDrawingCache builds an image of the icon's current
            // look, and is turned off again afterwards.
            icon.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(icon.getDrawingCache());
            icon.setDrawingCacheEnabled(false);
            preview.setImageBitmap(bitmap);
            panel.addView(preview);
            TextView appName = new TextView(launcher);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int iconWidth = iconSize.width;
            int quadPadding = padding * 4;
            // The top margin clears the preview: 2·padding above it, plus its iconWidth+padding
            // height, plus a padding gap. With 144 and 27 the preview spans 54–225 and the name
            // starts at 252.
            nameParams.setMargins(padding, iconWidth + quadPadding, padding, padding);
            appName.setLayoutParams(nameParams);
            nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appName.setText(icon.getAppName());
            appName.setGravity(Gravity.CENTER);
            ViewUtils.styleText(appName, 16, textSize, "FFFFFF", Launcher.instance.getAppTypeface(), 1);
            ViewGroup group = panel;
            group.addView(appName);
            View removeButton = dialog.createOptionButton(launcher, padding, dialogWidth, buttonWidth, buttonHeight,
                    R.drawable.ic_delete, launcher.getResources().getString(R.string.remove_from_folder));
            float panelHeight = dialogHeight;
            float optionHeight = buttonHeight;
            // Buttons are placed by absolute Y from the panel bottom. With the height 855, button
            // height 128 and padding 27 from above, remove spans 427–555.
            removeButton.setY(panelHeight - 2.5F * optionHeight - quadPadding);
            group.addView(removeButton);
            View appInfoButton = dialog.createOptionButton(launcher, padding, dialogWidth, buttonWidth, buttonHeight,
                    R.drawable.ic_appinfo, launcher.getResources().getString(R.string.appInfo));
            // App info spans 609–737 with the same numbers, leaving a 2·padding gap below the
            // remove button.
            appInfoButton.setY(panelHeight - optionHeight * 1.5F - doublePadding);
            group.addView(appInfoButton);
            removeButton.setOnClickListener(new RemoveFromFolderListener(dialog, icon, dropTarget));
            appInfoButton.setOnClickListener(new AppInfoClickListener(icon));
            // The overlay is added to the container only once it is fully built; returning true
            // consumes the long click, so no click follows it.
            dialog.overlay.addView(group);
            container.addView(dialog.overlay);
            return true;
        }
    }
}
