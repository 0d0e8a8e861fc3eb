/*
 * Checks how the launcher reacts to package broadcasts. uninstall drops an app's launcher entry
 * from the shadow package manager and sends a fully-removed broadcast. broadcast sends any action
 * with a package: URI, then runs the main looper so the registered receiver has handled it before
 * the next assertion. Home layouts are saved first through FolderTest.saveHome, and the launcher
 * is started through AllAppsPanelTest.home. The tests then read the dock pref, the all-apps labels
 * and the stored app list to see where the removed app went and which app took its slot.
 */
package com.alvaria.devicefull.launcher;

import static allapps.AllAppsPanelTest.home;
import static allapps.AllAppsPanelTest.icon;
import static allapps.AllAppsPanelTest.labels;
import static allapps.AllAppsPanelTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import a5.AppIconView;
import app.util.PrefStore;
import database.DatabaseHelper;
import folder.FolderTest;
import security.ShadowDecoder;
import u4.AppInfo;

/** Launcher.packageReceiver: the system's broadcasts when an app is removed or installed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class PackageReceiverTest {
    /**
     * The resolve info is removed before the broadcast, so any package query made while handling
     * it already lacks the app.
     */
    public static void uninstall(String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(intent, packageName);
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, packageName);
    }

    static void broadcast(String action, String packageName) {
        // The data URI is "package:" plus the package name.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removedAppLeavesDockHomeAndPanelForFirstInstalledSuggestion() {
        FolderTest.saveHome("Clock", "Messages");
        Launcher launcher = home();
        // The dock pref stores each app as label##package##activity, ended by //, with Camera
        // first.
        assertTrue(PrefStore.getPrefs().getDockApps().startsWith("Camera##com.test.camera##com.test.camera.Main//"));
        // Keeps the home icon now showing Phone, to check later that this same view shows the
        // replacement.
        AppIconView homeIcon = icon(launcher.pager, "Phone");
        uninstall("com.test.phone");
        settle(launcher);

        assertFalse(PrefStore.getPrefs().getDockApps().contains("com.test.phone"));
        assertFalse(labels(launcher.allAppsController.recyclerView).contains("Phone"));
        // The same icon view now names Camera, the first installed app.
        assertEquals("Camera", homeIcon.getAppName());
        List<AppInfo> saved = DatabaseHelper.instance.getAppList();
        // Stored keys are activity##package; index 1 holds Camera, and the list has four entries
        // after the removal.
        assertEquals("com.test.camera.Main##com.test.camera", saved.get(1).getKey());
        assertEquals(4, saved.size());
    }

    @Test
    public void removedAppInFolderIsReplacedAndAddedAppJoinsPanel() {
        FolderTest.saveHome("Messages", "Clock");
        Launcher launcher = home();
        uninstall("com.test.messages");
        // Index 0 of the stored list is the folder saved with Messages then Clock. Camera takes
        // Messages' child slot, and Clock stays second.
        AppInfo folder = DatabaseHelper.instance.getAppList().get(0);
        assertEquals("Camera", folder.children.get(0).label);
        assertEquals("Clock", folder.children.get(1).label);

        // An added app needs both a new resolve info and the ADDED broadcast before settle lets
        // the panel list refresh.
        LauncherTestSupport.installApps("Maps");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.test.maps");
        settle(launcher);
        assertTrue(labels(launcher.allAppsController.recyclerView).contains("Maps"));
    }
}
