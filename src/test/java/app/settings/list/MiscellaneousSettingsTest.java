/*
 * Tests the miscellaneous settings screen, which the @Before method opens from the hub so every
 * test starts with the stack SETTING, MISCELLANEOUS. Rows are tapped by string resource through
 * SettingsTestCase. Results are read from the screen stack, the preferences in prefs, the views
 * under fragmentHolder and the activities the shadow recorded as started. findSwitch locates the
 * card's switch so its state can be driven and checked.
 */
package app.settings.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.util.AppPrefs;
import app.util.PrefStore;
import settings.SettingsTestCase;

/** The miscellaneous screen of the settings hub: its four rows and the cards they open. */
public class MiscellaneousSettingsTest extends SettingsTestCase {
    private AppPrefs prefs;

    @Before
    public void openMiscellaneous() {
        prefs = PrefStore.getPrefs();
        tap(R.string.miscellaneous);
        assertEquals(List.of("SETTING", "MISCELLANEOUS"), Launcher.screenStack);
    }

    @Test
    public void timeFormatOpensTheSystemDateSettingsWhereTheDeviceHasThem() {
        // With no activity resolving DATE_SETTINGS the tap starts nothing. Once the package
        // manager resolves that intent, the same tap starts it.
        tap(R.string.time_format);
        assertNull(shadowOf(launcher).getNextStartedActivity());

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "DateTimeSettings";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.DATE_SETTINGS"), info);
        tap(R.string.time_format);
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void dailyWallpaperSwitchIsStoredAndBackClosesItsCardFirst() {
        // The banner, the first child of adLayout, is hidden while the daily-wallpaper card is
        // open and shown again when the card closes.
        View banner = launcher.adLayout.getChildAt(0);
        tap(R.string.change_wallpaper_daily);
        assertEquals(View.GONE, banner.getVisibility());
        CompoundButton daily = findSwitch(launcher.fragmentHolder);
        // Clicking the switch stores true under the wallpaper-change key and shows the enabled
        // text.
        daily.performClick();
        assertTrue(prefs.getBoolean(R.string.pref_key__wallpaper_change, false));
        assertNotNull(LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.enabled)));

        // The first back closes only the card and leaves the stack as it was. Reopening shows the
        // switch checked from the stored value, and two backs then return to the hub.
        back();
        assertNull(findSwitch(launcher.fragmentHolder));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(List.of("SETTING", "MISCELLANEOUS"), Launcher.screenStack);
        tap(R.string.change_wallpaper_daily);
        assertTrue(findSwitch(launcher.fragmentHolder).isChecked());
        back();
        back();
        assertEquals(List.of("SETTING"), Launcher.screenStack);
    }

    @Test
    public void restartAsksThenRestartsTheLauncher() {
        // Restart asks first. No removes the question and leaves the stack unchanged; yes goes on
        // to the restart.
        tap(R.string.restart);
        assertNotNull(LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.do_you_want_restart_launcher)));
        tap(R.string.no);
        assertNull(LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.do_you_want_restart_launcher)));
        assertEquals(List.of("SETTING", "MISCELLANEOUS"), Launcher.screenStack);

        tap(R.string.restart);
        tap(R.string.yes);
        restart();
        assertTrue(launcher.isDestroyed());
        assertNotSame(launcher, Launcher.instance);
    }

    @Test
    public void resetOnAnInsecureDeviceResetsAtOnce() {
        // Without a secure keyguard, a confirmed reset applies at once and sets the pager
        // animation number from 3 to 9; no leaves it at 3.
        prefs.putInt(R.string.pref_key__pager_animation_number, 3);
        tap(R.string.reset);
        tap(R.string.no);
        assertEquals(3, prefs.getPagerAnimationNumber());

        tap(R.string.reset);
        tap(R.string.yes);
        assertEquals(9, prefs.getPagerAnimationNumber());
        restart();
        assertNotSame(launcher, Launcher.instance);
    }

    @Test
    public void resetOnASecureDeviceWaitsForTheDeviceCredential() {
        KeyguardManager keyguard = launcher.getSystemService(KeyguardManager.class);
        // With both keyguard flags set to secure, yes starts an activity for result under request
        // code 1005 and leaves the preference at 3. Only after RESULT_OK comes back does it become
        // 9.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        prefs.putInt(R.string.pref_key__pager_animation_number, 3);
        tap(R.string.reset);
        tap(R.string.yes);
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1005, request.requestCode);
        assertEquals(3, prefs.getPagerAnimationNumber());

        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(9, prefs.getPagerAnimationNumber());
    }

    /**
     * Searches depth-first and returns the first SwitchCompat in pre-order as a CompoundButton, or
     * null when the tree has none, as after the card is closed.
     */
    private static CompoundButton findSwitch(View root) {
        if (root instanceof SwitchCompat) {
            return (CompoundButton) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                CompoundButton found = findSwitch(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
