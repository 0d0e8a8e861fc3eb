/*
 * Opens the keyboard page from the settings hub, picks a style and checks that it is stored and
 * used. The pick is stored as a number in PrefStore. The quick search keyboard then draws with the
 * matching background class and the current theme colour. Views are reached by child index, so
 * these checks depend on the page layout.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;
import com.alvaria.devicefull.launcher.customkeyboard.CustomKeyboard3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.util.PrefStore;
import security.ShadowDecoder;

/** The keyboard screen of the settings hub: choosing a style keeps it for the in-app keyboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class KeyboardSettingsPageTest {
    @Test
    public void choosingAStyleStoresItAndTheKeyboardTakesIt() {
        // The previews render at once instead of on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = LauncherTestSupport.startWithApps();
        // Taps past the first-start screen so the home is in front.
        LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();
        launcher.runShortcutAction("OPEN_SETTING");
        idle();
        View row = LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.keyboard));
        // Climbs from the label up to the first ancestor that has a click listener, because the
        // row handles the click, not its text.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        assertEquals("APPLY_KEYBOARD", Launcher.screenStack.peek());

        // The newest page is the last child of the fragment holder.
        ViewGroup page = (ViewGroup) launcher.fragmentHolder.getChildAt(launcher.fragmentHolder.getChildCount() - 1);
        RecyclerView styles = (RecyclerView) page.getChildAt(1);
        // The page lists 51 styles.
        assertEquals(51, styles.getAdapter().getItemCount());
        ImageView third = (ImageView) styles.getChildAt(2);
        assertNotNull(third.getDrawable());
        third.performClick();
        idle();
        String theme = launcher.getThemeColor();
        // The style at position 2 is stored as number 3, one more than its position.
        assertEquals(3, PrefStore.getPrefs().getKeyboardNumber());
        // The chosen style is marked with the theme colour as its background.
        assertEquals(Color.parseColor("#" + theme), ((ColorDrawable) styles.getChildAt(2).getBackground()).getColor());

        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals("SETTING", Launcher.screenStack.peek());
        assertNotNull(LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.keyboard)));

        // Quick search shows the keyboard as the last child of the content view. Its background
        // class, CustomKeyboard3, matches the stored number 3.
        launcher.runShortcutAction("QUICK_SEARCH");
        ViewGroup window = launcher.findViewById(android.R.id.content);
        KeyboardView keyboard = (KeyboardView) window.getChildAt(window.getChildCount() - 1);
        assertEquals(CustomKeyboard3.class, keyboard.getBackground().getClass());
        assertEquals(theme, CustomKeyboard3.themeColor);
    }

    /**
     * Runs the main looper's pending tasks so clicks and page changes take effect before the
     * checks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
