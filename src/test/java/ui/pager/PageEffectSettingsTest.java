package ui.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Test;

import java.util.List;

import app.util.PrefStore;
import settings.SettingsTestCase;
import util.LauncherUtils;

/** The page effect screen of the settings hub: its preview and the home pager it changes. */
public class PageEffectSettingsTest extends SettingsTestCase {
    @Test
    public void theTappedEffectIsPreviewedAndBackGivesItToTheHomePager() throws InterruptedException {
        tap(R.string.pager_animation);
        assertEquals(List.of("SETTING", "PAGE_EFFECT"), Launcher.screenStack);

        tap(R.string.cube_effect);
        // The cube effect is stored as number 8.
        assertEquals(8, PrefStore.getPrefs().getPagerAnimationNumber());
        TextView cube = LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.cube_effect));
        // The chosen effect's text takes the theme colour; getThemeColor gives hex without '#'.
        assertEquals(Color.parseColor("#" + launcher.getThemeColor()), cube.getCurrentTextColor());
        // The cube turns the page beside the shown one by a quarter.
        assertEquals(90, PageEffectPicker.pager.getChildAt(1).getRotationY(), 0.1);
        // The preview's timer flips the page on the main thread, once a second.
        for (int wait = 0; wait < 40 && PageEffectPicker.pager.getCurrentItem() == 0; wait++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, PageEffectPicker.pager.getCurrentItem());

        back();
        // Back stops every preview timer.
        assertTrue(LauncherUtils.previewTimers.isEmpty());
        // Leaving the screen restarts the launcher. The old instance is destroyed and the new
        // one's page 0 is already turned by the cube.
        restart();
        Launcher restarted = Launcher.instance;
        assertTrue(launcher.isDestroyed());
        assertEquals(-90, restarted.pageViews.get(0).getRotationY(), 0.1);
    }
}
