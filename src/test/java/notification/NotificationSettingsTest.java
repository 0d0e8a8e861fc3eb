/*
 * Tests the notification badge screen that opens from the settings hub, using the launcher state
 * that SettingsTestCase builds. openNotification runs before each test and pushes NOTIFICATION
 * onto the screen stack, then keeps that screen. Each test finds its controls by their child
 * position in the screen and checks three things: the stored preference, the launcher's fields and
 * the first AppIconView on the home page. The colour test holds AsyncTask work in a list, so it
 * can look at the screen while the colour is being applied, then runs that work and confirms.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import a5.AppIconView;
import app.util.PrefStore;
import settings.SettingsTestCase;

/** The notification badge screen of the settings hub: the badge switch and the badge colour. */
public class NotificationSettingsTest extends SettingsTestCase {
    /**
     * Set anew before each test to the screen on top once NOTIFICATION has been pushed.
     */
    private ViewGroup screen;

    @Before
    public void openNotification() {
        // tap clicks the nearest clickable ancestor of the entry's text and then idles, so the
        // screen has been pushed before the stack is checked.
        tap(R.string.notification);
        assertEquals(List.of("SETTING", "NOTIFICATION"), Launcher.screenStack);
        screen = topScreen();
    }

    /**
     * Returns the first registered home icon that is an AppIconView, or null. The tests
     * dereference the result, so a home page without one fails with a NullPointerException.
     */
    private AppIconView homeIcon() {
        for (Object icon : Launcher.viewRegistry.homeIcons) {
            if (icon instanceof AppIconView) {
                return (AppIconView) icon;
            }
        }
        return null;
    }

    @Test
    public void theBadgeSwitchIsStoredAndShownOnTheHomeIcons() {
        // The switch is the third child of the first child of the screen's second child; changing
        // the layout breaks this cast chain.
        View badgeSwitch = ((ViewGroup) ((ViewGroup) screen.getChildAt(1)).getChildAt(0)).getChildAt(2);
        badgeSwitch.performClick();
        assertFalse(launcher.notificationEnabled);
        // The default is true, so reading false shows the click stored false rather than leaving
        // the key missing.
        assertFalse(PrefStore.getPrefs().getBoolean(R.string.pref_key__notification_type, true));
        assertFalse(homeIcon().showBadgeCount);
        assertNotNull(LauncherTestSupport.findText(screen, launcher.getString(R.string.disabled)));
        badgeSwitch.performClick();
        // The default here is false, so reading true shows the second click stored true.
        assertTrue(PrefStore.getPrefs().getBoolean(R.string.pref_key__notification_type, false));
        assertTrue(homeIcon().showBadgeCount);
    }

    @Test
    public void aColourIsAppliedBehindTheProgressCardThenConfirmed() throws Exception {
        List<Runnable> background = new ArrayList<>();
        // Every AsyncTask's work is collected here instead of being run. The screen therefore
        // stays in its applying state until background.get(0).run().
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ViewGroup colorRow = (ViewGroup) ((ViewGroup) screen.getChildAt(1)).getChildAt(1);
        // The fourth child of the colour row; choosing it stores 4CAF50.
        colorRow.getChildAt(3).performClick();
        assertNotNull(LauncherTestSupport.findText(screen, launcher.getString(R.string.applying_color)));
        // The banner stays hidden for as long as the progress card is shown.
        assertEquals(View.GONE, launcher.adLayout.getChildAt(0).getVisibility());
        // Back waits while the colour is being applied.
        back();
        assertEquals(List.of("SETTING", "NOTIFICATION"), Launcher.screenStack);

        // Runs the queued work off the main looper; idle then delivers its result on the main
        // thread.
        background.get(0).run();
        idle();
        assertEquals("4CAF50", PrefStore.getPrefs().getString(R.string.pref_key__notification_color, ""));
        assertEquals("4CAF50", homeIcon().badgeColor);
        tap(R.string.ok);
        // The screen's third child, the progress card, is hidden after OK and the banner shows
        // again.
        assertEquals(View.GONE, screen.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, launcher.adLayout.getChildAt(0).getVisibility());
        back();
        assertEquals(List.of("SETTING"), Launcher.screenStack);
    }
}
