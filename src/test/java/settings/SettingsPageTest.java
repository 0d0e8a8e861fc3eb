/*
 * Tests the settings hub on an 800dp-tall screen, starting from the SETTING screen that
 * SettingsTestCase opens. The tests check that the hub lists eight entries and shows an AdView
 * banner. They check that back and a home intent empty the screen stack, the fragment holder and
 * the ad layout. They also check that choosing a font reaches the preferences, the launcher's
 * typeface and the clock widget.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import app.util.PrefStore;
import app.widget.ClockWidget;

/** The settings hub: its entries, back and home through the screen stack, and its banner. */
@Config(qualifiers = "h800dp")
public class SettingsPageTest extends SettingsTestCase {
    @Test
    public void hubListsItsScreensWithTheBannerAndBackReturnsHome() {
        // Each of the eight entries has to appear as text somewhere on the hub screen.
        for (int entry : new int[] {R.string.miscellaneous, R.string.language, R.string.pager_animation,
                R.string.notification, R.string.shortcut, R.string.keyboard, R.string.wallpaper, R.string.font}) {
            assertNotNull(LauncherTestSupport.findText(topScreen(), launcher.getString(entry)));
        }
        // The banner is the first child of adLayout and is visible while the hub is shown.
        View banner = launcher.adLayout.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Back from the hub removes the screen and also empties the ad layout.
        back();
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(0, launcher.adLayout.getChildCount());
    }

    @Test
    public void keyboardAndWallpaperOpenTheirScreensAndHomeClearsTheStack() {
        tap(R.string.keyboard);
        // Keyboard is pushed above SETTING, and back returns to the hub with its entries shown
        // again.
        assertEquals(List.of("SETTING", "APPLY_KEYBOARD"), Launcher.screenStack);
        back();
        assertEquals(List.of("SETTING"), Launcher.screenStack);
        assertNotNull(LauncherTestSupport.findText(topScreen(), launcher.getString(R.string.wallpaper)));

        tap(R.string.wallpaper);
        assertEquals(List.of("SETTING", "WALLPAPER"), Launcher.screenStack);
        // The pager is moved to page 0 first, so the final check shows that the home intent
        // returned it to page 1.
        launcher.pager.setCurrentItem(0);
        // The home intent clears both stacked screens at once, not only the top one.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(0, launcher.adLayout.getChildCount());
        assertEquals(1, launcher.pager.getCurrentItem());
    }

    @Test
    public void fontEntryGivesTheChosenFontToTheLiveViews() {
        tap(R.string.font);
        assertEquals(List.of("SETTING", "FONT"), Launcher.screenStack);
        tap("AccordAlternate");
        assertEquals("fonts/AccordAlternate.ttf", PrefStore.getPrefs().getFontName());
        // Robolectric's typeface shadow keeps the asset path as the family name.
        assertEquals("fonts/AccordAlternate.ttf", shadowOf(launcher.getAppTypeface()).getFontDescription().getFamilyName());
        // assertSame proves the clock widget holds the launcher's very Typeface object, not an
        // equal copy.
        assertSame(launcher.getAppTypeface(), ((ClockWidget) Launcher.viewRegistry.timeAware).typeface);
        // Choosing a font also pops FONT, which returns to the hub.
        assertEquals(List.of("SETTING"), Launcher.screenStack);
    }
}
