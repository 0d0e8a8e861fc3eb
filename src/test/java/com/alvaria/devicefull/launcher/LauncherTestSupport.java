package com.alvaria.devicefull.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: apps installed as a device holds them, the launcher started by its host,
 * and a view found by its text. Tests using it run with security.ShadowDecoder, behind the
 * package check.
 */
public final class LauncherTestSupport {
    private LauncherTestSupport() {}

    /** Installs one launcher activity per label, in package "com.test.<label>". */
    public static void installApps(String... labels) {
        // Each label gives an ACTION_MAIN / CATEGORY_LAUNCHER entry, so it appears wherever the
        // launcher lists launchable apps.
        for (String label : labels) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = label;
            info.activityInfo = new ActivityInfo();
            // The label is lower-cased for the package, so "Camera" gives package com.test.camera
            // and activity com.test.camera.Main. PackageReceiverTest checks these exact names.
            info.activityInfo.packageName = "com.test." + label.toLowerCase();
            info.activityInfo.name = info.activityInfo.packageName + ".Main";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
        }
    }

    /** Starts the launcher with the four apps the home page's shortcuts need. */
    public static Launcher startWithApps() {
        installApps("Camera", "Clock", "Messages", "Phone");
        return start().get();
    }

    public static ActivityController<Launcher> start() {
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views exist when the caller looks.
        return Robolectric.buildActivity(Launcher.class).setup();
    }

    /** Starts the launcher as startWithApps does and accepts the terms while they are pending. */
    public static ActivityController<Launcher> startAtHome() {
        installApps("Camera", "Clock", "Messages", "Phone");
        ActivityController<Launcher> controller = start();
        TextView accept = findText(controller.get().fragmentHolder, controller.get().getString(R.string.continu));
        // The accept button is null when the terms were accepted earlier and kept in the prefs.
        // Clicking only when it is there lets a test start the launcher more than once.
        if (accept != null) {
            accept.performClick();
        }
        return controller;
    }

    /** The first view under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        // This is a depth-first search in child order, so the first match in layout order wins.
        // The text is compared by characters, and text must not be null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
