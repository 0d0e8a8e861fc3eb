package com.alvaria.devicefull.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.util.AppPrefs;
import app.util.PrefStore;
import security.ShadowDecoder;

/**
 * Ad counting on each return to the home screen, with the AdMob stand-in that never fills, and
 * the rating prompt with its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class AdsAndRatingTest {
    /**
     * Reads 0 when the key is absent.
     */
    private static int adCount() {
        return PrefStore.getPrefs().getInt(R.string.pref_key__ads_count_value_key, 0);
    }

    private static boolean logged(String tag, String message) {
        // The message has to match exactly, in any log entry for the tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /**
     * Null when no view in the fragment holder shows the text, which is how the tests check that
     * the prompt is gone.
     */
    private static TextView button(Launcher launcher, int text) {
        return LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(text));
    }

    /** Each test starts on a fresh device: the launcher's preferences outlive its activity. */
    @After
    public void clearPrefs() {
        // commit() writes at once, so the next test's launcher reads the cleared values.
        PrefStore.getPrefs().getPreferences().edit().clear().commit();
    }

    @Test
    public void adCountReachesItsThresholdAndTheUnfilledAdIsLeftForNextTime() {
        ActivityController<Launcher> controller = LauncherTestSupport.startAtHome();
        Launcher launcher = controller.get();
        AppPrefs prefs = PrefStore.getPrefs();
        // The first start sets the count to -12, and each return home adds one.
        assertEquals(-12, adCount());
        controller.pause().resume();
        assertEquals(-11, adCount());

        // 14 plus one return gives 15, the count at which an ad is due.
        prefs.setAdsCountValue(14);
        controller.pause().resume();
        assertEquals(15, adCount());

        // Leaving the settings with home is the user action that lets the next visit show an ad.
        launcher.findViewById(R.id.backSetting).performClick();
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertTrue(prefs.getBoolean(R.string.pref_key__can_show_ads, false));

        // With the flag set and the count at 15, this return tries the ad. It never loads here, so
        // the launcher logs, drops the ad, clears the flag and leaves the count at 15 for the next
        // visit.
        controller.pause().resume();
        // Runs the posted ad work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Checkads", "The interstitial ad wasn't ready yet."));
        assertNull(launcher.interstitialAd);
        assertFalse(prefs.getBoolean(R.string.pref_key__can_show_ads, true));
        assertEquals(15, adCount());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void ratingPromptComesAfterItsIntervalAndYesOpensTheStorePage() {
        ActivityController<Launcher> controller = LauncherTestSupport.startAtHome();
        Launcher launcher = controller.get();
        // The first start sets the visit count to 1 and the interval to 8: the 7th visit asks.
        for (int visit = 0; visit < 6; visit++) {
            controller.pause().resume();
        }
        assertNull(button(launcher, R.string.rate_us));
        controller.pause().resume();

        button(launcher, R.string.yes).performClick();
        Intent store = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.alvaria.devicefull.launcher"), store.getData());
        assertTrue(logged("LauncherLog", "Event 0:3"));
        assertNull(button(launcher, R.string.rate_us));
        assertTrue(Launcher.screenStack.isEmpty());

        // Yes answers the prompt: it does not come back.
        PrefStore.getPrefs().setAppRaterRunningIndex(7);
        controller.pause().resume();
        assertNull(button(launcher, R.string.rate_us));
    }

    /** Later (logged), back, home and no each close the prompt; home's press goes no further. */
    @Test
    public void laterBackHomeAndNoCloseTheRatingPrompt() {
        ActivityController<Launcher> controller = LauncherTestSupport.startAtHome();
        Launcher launcher = controller.get();
        for (int close = 0; close < 4; close++) {
            // Index 7 makes the next return a prompt visit, so every round opens the prompt again.
            PrefStore.getPrefs().setAppRaterRunningIndex(7);
            controller.pause().resume();
            // Starting each round on page 0 shows where each press ends: after back the pager is
            // on page 1, while home only closes the prompt and stays on page 0.
            launcher.pager.setCurrentItem(0);
            assertNotNull(button(launcher, R.string.rate_us));
            if (close == 0 || close == 3) {
                button(launcher, close == 0 ? R.string.later : R.string.no).performClick();
            } else if (close == 1) {
                launcher.onBackPressed();
                assertEquals(1, launcher.pager.getCurrentItem());
            } else {
                controller.newIntent(new Intent(Intent.ACTION_MAIN));
                assertEquals(0, launcher.pager.getCurrentItem());
            }
            assertNull(button(launcher, R.string.rate_us));
            assertTrue(Launcher.screenStack.isEmpty());
        }
        // No answers the prompt: it does not come back.
        PrefStore.getPrefs().setAppRaterRunningIndex(7);
        controller.pause().resume();
        assertNull(button(launcher, R.string.rate_us));
        // Only Later logs event 0:1, so it appears once across the four rounds.
        assertEquals(1, ShadowLog.getLogsForTag("LauncherLog").stream().filter(item -> item.msg.equals("Event 0:1")).count());
    }
}
