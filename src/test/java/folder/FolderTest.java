/*
 * Drives a folder on the launcher's home pager through its UI and checks what gets saved to the
 * database. saveHome writes a home layout through DatabaseHelper.instance before the launcher
 * starts. The launcher reads that layout and opens the shared folderView when the "Tools" icon is
 * tapped. Removing apps goes through the long-press menu, and the resulting home is read back from
 * the database. View lookup and settling come from AllAppsPanelTest's helpers.
 */
package folder;

import static allapps.AllAppsPanelTest.find;
import static allapps.AllAppsPanelTest.home;
import static allapps.AllAppsPanelTest.icon;
import static allapps.AllAppsPanelTest.labels;
import static allapps.AllAppsPanelTest.settle;
import static allapps.AllAppsPanelTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;
import security.ShadowDecoder;
import u4.AppInfo;

/** A folder on the home screen: it opens to its apps, closes on back or home, and gives an app up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class FolderTest {
    /**
     * Derives the names from the label: "Camera" gives package "com.test.camera" and activity
     * "com.test.camera.Main".
     */
    static AppInfo app(int number, String label) {
        String packageName = "com.test." + label.toLowerCase();
        return new AppInfo(number, label, packageName, packageName + ".Main", "ICON", "", null);
    }

    /** Home holds the folder "Tools" with these apps, then Phone, Camera and Clock. */
    public static void saveHome(String... folderApps) {
        ArrayList<AppInfo> children = new ArrayList<>();
        for (String label : folderApps) {
            // Each child's number is its index in the folder, so the first is 0.
            children.add(app(children.size(), label));
        }
        List<AppInfo> home = List.of(new AppInfo(0, "Tools", "", "", "FOLDER", "", children), app(1, "Phone"),
                app(2, "Camera"), app(3, "Clock"));
        // Must run before the launcher starts, since the home is loaded from this saved list.
        DatabaseHelper.instance.saveHomeApps(home, null, null);
    }

    /**
     * Long-pressing the icon shows its menu; the click goes to the text's parent, because that
     * row, not the label, holds the listener.
     */
    static void removeFromFolder(Launcher launcher, String label) {
        FolderPopupView folder = launcher.allAppsController.folderView;
        icon(folder, label).performLongClick();
        View button = LauncherTestSupport.findText(folder, launcher.getString(R.string.remove_from_folder));
        ((View) button.getParent()).performClick();
        // Lets the removal and the save it triggers finish before the caller reads the grid or the
        // database.
        settle(launcher);
    }

    @Test
    public void folderOpensToItsAppsAndRemovingOneSavesHome() {
        saveHome("Camera", "Clock", "Messages");
        Launcher launcher = home();
        FolderPopupView folder = launcher.allAppsController.folderView;
        icon(launcher.pager, "Tools").performClick();
        settle(launcher);
        assertTrue(folder.isOpen);
        assertEquals(List.of("Camera", "Clock", "Messages"), labels(grid(folder)));

        launcher.onBackPressed();
        assertFalse(folder.isOpen);
        // Closing detaches the popup from the view tree, not just hiding it.
        assertNull(folder.getParent());

        icon(launcher.pager, "Tools").performClick();
        settle(launcher);
        removeFromFolder(launcher, "Clock");
        // With Clock removed, Messages moves to index 1, which the saved children check below
        // relies on.
        assertEquals(List.of("Camera", "Messages"), labels(grid(folder)));
        AppInfo saved = DatabaseHelper.instance.getAppList().get(0);
        assertEquals("FOLDER", saved.type);
        assertEquals(2, saved.children.size());
        assertEquals("com.test.messages.Main##com.test.messages", saved.children.get(1).getKey());
    }

    @Test
    public void homeRightAfterTheStartClosesAnOpenFolder() {
        saveHome("Camera", "Messages");
        LauncherTestSupport.installApps("Camera", "Clock", "Messages", "Phone");
        ActivityController<Launcher> controller = startHome();
        icon(controller.get().pager, "Tools").performClick();
        assertTrue(controller.get().allAppsController.folderView.isOpen);
        // Pausing, then delivering a MAIN intent, then resuming is how a home press reaches a
        // running launcher.
        controller.pause().newIntent(new Intent(Intent.ACTION_MAIN)).resume();
        // No settle happens here, so the folder must close even when it was opened just after
        // start.
        assertFalse(controller.get().allAppsController.folderView.isOpen);
    }

    @Test
    public void folderLeftWithOneAppBecomesItsIcon() {
        saveHome("Camera", "Messages");
        Launcher launcher = home();
        icon(launcher.pager, "Tools").performClick();
        settle(launcher);
        removeFromFolder(launcher, "Camera");
        // With one app left, the folder closes and is replaced on home by that app's own icon.
        assertFalse(launcher.allAppsController.folderView.isOpen);
        assertNull(icon(launcher.pager, "Tools"));
        AppInfo saved = DatabaseHelper.instance.getAppList().get(0);
        assertEquals("ICON", saved.type);
        assertEquals("com.test.messages.Main##com.test.messages", saved.getKey());
    }

    /**
     * Takes the first RecyclerView under the root, which is the folder's app grid.
     */
    static RecyclerView grid(View root) {
        return find(root, RecyclerView.class).get(0);
    }
}
