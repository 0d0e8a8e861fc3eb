/*
 * Sets each home gesture's action through the settings screens and then performs the gesture on
 * home. Launcher.screenStack records the open screens, so each tap is checked against the stack it
 * should produce. Launching, tapping and swiping come from SettingsTestCase.
 */
package gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import settings.SettingsTestCase;

/** The gestures screen of the settings hub: each gesture's action, run from the home page. */
public class GestureSettingsTest extends SettingsTestCase {
    @Before
    public void openGestures() {
        // Tapping the shortcut entry in the settings hub pushes GESTURE on top of SETTING.
        tap(R.string.shortcut);
        assertEquals(List.of("SETTING", "GESTURE"), Launcher.screenStack);
    }

    /** Chooses the action for one gesture on the gestures screen. */
    private void choose(int gesture, String action) {
        tap(gesture);
        assertEquals(List.of("SETTING", "GESTURE", "SHORTCUT"), Launcher.screenStack);
        // Action names are shown with spaces, so "OPEN_SYSTEM_SETTING" is tapped as "OPEN SYSTEM
        // SETTING".
        tap(action.replace('_', ' '));
        assertEquals(List.of("SETTING", "GESTURE"), Launcher.screenStack);
    }

    @Test
    public void swipeUpRunsTheChosenDialer() {
        choose(R.string.swipe_up, "DIALER");
        assertNotNull(LauncherTestSupport.findText(launcher.fragmentHolder, "DIALER"));
        // Two backs pop GESTURE and SETTING, leaving home, where gestures act.
        back();
        back();
        assertTrue(Launcher.screenStack.isEmpty());

        // The upward swipe, the one this test set to DIALER, must start a dial activity.
        swipeHome(300, 50);
        assertEquals(Intent.ACTION_DIAL, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void swipeDownAndDoubleTapRunTheirOwnChoices() {
        choose(R.string.swipe_down, "OPEN_SYSTEM_SETTING");
        choose(R.string.double_tap, "NONE");
        back();
        back();

        swipeHome(50, 300);
        assertEquals("android.settings.SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
        // With NONE chosen, a double tap opens no screen and starts no activity.
        doubleTapHome();
        assertTrue(Launcher.screenStack.isEmpty());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
