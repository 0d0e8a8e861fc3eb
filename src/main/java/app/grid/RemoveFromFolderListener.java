package app.grid;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import a5.AppIconView;
import database.DatabaseHelper;
import app.util.PrefStore;
import app.util.ViewUtils;
import folder.FolderPopupView;
import u4.AppInfo;

/**
 * Takes the long-pressed app out of the folder icon the grid was opened from (dropTarget) and
 * saves the home apps. A folder left with one app becomes that app's icon.
 */
public final class RemoveFromFolderListener implements View.OnClickListener {
    public final FolderDialog dialog;
    public final AppIconView icon;
    public final AppIconView dropTarget;

    public RemoveFromFolderListener(FolderDialog dialog, AppIconView icon, AppIconView dropTarget) {
        this.dialog = dialog;
        this.icon = icon;
        this.dropTarget = dropTarget;
    }

    @Override
    public void onClick(View view) {
        // Closed first, so the overlay goes even when there is no folder to change.
        dialog.close();
        // A grid not opened from a folder (the all-apps list) has no folder to remove from.
        AppInfo folder = dropTarget == null ? null : dropTarget.getConfiguredApp();
        if (folder == null || folder.children == null) {
            return;
        }
        String removedKey = icon.getConfiguredApp().getKey();
        // Only the first child with the removed key is taken out.
        for (int i = 0; i < folder.children.size(); i++) {
            if (folder.children.get(i).getKey().equals(removedKey)) {
                folder.children.remove(i);
                break;
            }
        }
        FolderPopupView folderView = Launcher.instance.allAppsController.folderView;
        // Exactly one app left turns the folder into that app's icon. Any other count keeps the
        // folder and redraws it.
        if (folder.children.size() == 1) {
            folderView.close();
            AppIconHelper.setFirstAppAsIcon(dropTarget);
        } else {
            folderView.appsAdapter.notifyDataSetChanged();
            dropTarget.invalidate();
        }
        // Saved after the views change, so the stored home apps include the new folder contents.
        DatabaseHelper.instance.saveHomeApps(ViewUtils.homeIconApps(), Launcher.instance, PrefStore.getPrefs());
    }
}
