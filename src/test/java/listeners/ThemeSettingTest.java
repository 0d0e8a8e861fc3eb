/*
 * Picks a theme colour from the overlay's colour row and checks that it is stored and sent to each
 * themed part. The chosen hex string is stored under the theme preference and is also read from
 * the battery and connectivity widgets, the music and notes controllers and the keyboard's static
 * field.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;
import com.alvaria.devicefull.launcher.customkeyboard.CustomKeyboard1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.PrefStore;
import app.widget.BatteryView;
import app.widget.ConnectivityWidget;
import security.ShadowDecoder;

/** The overlay's theme button: a chosen colour is stored and reaches the widgets and the keyboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class ThemeSettingTest {
    @Test
    public void choosingAColourStoresItAndRecoloursTheWidgets() {
        Launcher launcher = LauncherTestSupport.startWithApps();
        // Taps past the first-start screen so the overlay's theme button is reachable.
        LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();
        launcher.findViewById(R.id.themeSetting).performClick();
        ViewGroup colorRow = (ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        // The colour row's children are in the same order as ThemeSettingClickListener.COLORS, so
        // child 1 picks COLORS[1].
        colorRow.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String red = ThemeSettingClickListener.COLORS[1];
        assertEquals(red, PrefStore.getPrefs().getString(R.string.pref_key__theme_color, null));
        // Choosing a colour closes the picker, leaving the fragment holder empty.
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(red, ((BatteryView) Launcher.viewRegistry.bottomBarView).label);
        assertEquals(red, ((ConnectivityWidget) Launcher.viewRegistry.toggleView).colorHex);
        assertEquals(red, launcher.musicController.themeColor);
        assertEquals(red, launcher.notesController.themeColor);
        assertEquals(red, CustomKeyboard1.themeColor);
    }
}
