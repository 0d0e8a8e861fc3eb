/*
 * Drives the launcher's first start under Robolectric with the decoder shadowed. The test installs
 * four apps, checks that the terms dialog's continue button shows and that both links start VIEW
 * intents, and that continuing clears the stored dialog flag. The home screen then shows as a
 * three-page pager on its middle page, with the clock ticker posted. A second launcher built in
 * the same test starts with no dialog and on page 1.
 */
package com.alvaria.devicefull.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.PrefStore;
import security.ShadowDecoder;

/** The start: the host creates the launcher, which runs through the terms dialog to the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class LauncherStartTest {
    @Test
    public void firstStartShowsTermsThenHomeScreen() {
        Launcher launcher = LauncherTestSupport.startWithApps();
        // A non-null repository shows the start got past the package check, which everything below
        // relies on.
        assertNotNull(PrefStore.repository);

        String continueText = launcher.getString(R.string.continu);
        TextView continueButton = LauncherTestSupport.findText(launcher.fragmentHolder, continueText);
        assertNotNull(continueButton);
        // The two links hand their hidden addresses, undecoded, to VIEW intents; back is ignored.
        String[] links = {" " + launcher.getString(R.string.terms_and_conditions), launcher.getString(R.string.privacy_policy)};
        // addresses[i] pairs with links[i]: the terms link with config A and the privacy link with
        // config B. findText matches whole text exactly, so the terms view's text must carry the
        // leading space.
        String[] addresses = {launcher.encryptedConfigA, launcher.encryptedConfigB};
        for (int i = 0; i < 2; i++) {
            LauncherTestSupport.findText(launcher.fragmentHolder, links[i]).performClick();
            // getNextStartedActivity returns the intent this click started, so each pass checks
            // only its own link.
            Intent intent = shadowOf(launcher.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(addresses[i]), intent.getData());
        }
        launcher.onBackPressed();
        // The very same view object must still be found, not only equal text, so back did not
        // rebuild the dialog.
        assertEquals(continueButton, LauncherTestSupport.findText(launcher.fragmentHolder, continueText));
        continueButton.performClick();
        // Continue must both clear the stored flag and remove the button from the holder.
        assertFalse(PrefStore.getPrefs().isTermConditionDialogOpen());
        assertNull(LauncherTestSupport.findText(launcher.fragmentHolder, continueText));

        // Three pages with the current item at 1: the other tests put quotes on page 0 and notes
        // on page 2.
        assertEquals(3, launcher.pager.getAdapter().getCount());
        assertEquals(1, launcher.pager.getCurrentItem());
        assertNotNull(launcher.pageController.rootLayout);
        assertTrue(Launcher.handler.hasCallbacks(launcher.clockTicker));

        // start() installs nothing more, but the apps and prefs from the first start are still in
        // place here, so this launcher opens on home without the dialog.
        Launcher second = LauncherTestSupport.start().get();
        assertNull(LauncherTestSupport.findText(second.fragmentHolder, continueText));
        assertEquals(1, second.pager.getCurrentItem());
    }
}
