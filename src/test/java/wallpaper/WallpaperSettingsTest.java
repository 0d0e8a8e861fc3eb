/*
 * Sets the device wallpaper through the launcher's UI, once by picking a preview in the wallpaper
 * grid and once with the brightness slider. ShadowWallpaperManagerSdk35 keeps the bitmap passed to
 * WallpaperManager, and wallpaper() reads it back. Native graphics mode gives bitmaps real pixels,
 * so the green sums from greenAt can differ. find searches the view tree depth first for a view
 * class, and clickRow clicks a label's parent once the looper has drained.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;


import app.util.AppPrefs;
import app.util.PrefStore;
import app.util.ViewUtils;
import security.ShadowDecoder;

/** The wallpaper screen and its brightness dialog set the device wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDecoder.class, ShadowWallpaperManagerSdk35.class}, instrumentedPackages = "security")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperSettingsTest {
    @Test
    public void choosingAPreviewSetsItAsTheDeviceWallpaper() {
        // startWithApps returns a launcher that is ready at home with apps installed.
        Launcher launcher = LauncherTestSupport.startWithApps();
        // The previews render as soon as they are asked for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // wallpaperSetting opens the wallpaper screen directly, without going through the settings
        // hub.
        launcher.findViewById(R.id.wallpaperSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = find(launcher.fragmentHolder, RecyclerView.class);
        // A second idle lets the grid bind its cells before the sixth one is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The sixth cell already holds a rendered preview bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(5)).getDrawable()).getBitmap());
        grid.getChildAt(5).performClick();

        // The clicked position, 5, is stored as the wallpaper number.
        assertEquals(5, PrefStore.getPrefs().getWallpaperNumber());
        Bitmap wallpaper = wallpaper(launcher);
        DisplayMetrics metrics = new DisplayMetrics();
        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        assertEquals(metrics.widthPixels, wallpaper.getWidth());
        // The wallpaper covers the real screen plus the navigation bar. A 1080×1920 display with a
        // 100 px bar gives a 1080×2020 bitmap.
        assertEquals(metrics.heightPixels + ViewUtils.getNavigationBarHeight(), wallpaper.getHeight());
    }

    @Test
    public void brightnessDialogRedrawsTheWallpaperBrighter() {
        Launcher launcher = LauncherTestSupport.startAtHome().get();
        // backSetting opens the settings hub, where the miscellaneous row leads to the brightness
        // entry.
        launcher.findViewById(R.id.backSetting).performClick();
        clickRow(launcher, R.string.miscellaneous);
        clickRow(launcher, R.string.wallpaper_brightness);
        SeekBar slider = find(launcher.fragmentHolder, SeekBar.class);

        // Brightness 10 is drawn first and 90 second, so 90 is the value left in the preferences.
        long dim = greenAt(launcher, slider, 10);
        long bright = greenAt(launcher, slider, 90);
        assertEquals(90, PrefStore.getPrefs().getWallpaperBrightness());
        // A brighter wallpaper has a larger total of green across its pixels.
        assertTrue(bright > dim);

        // Back closes the dialog and rebuilds the miscellaneous screen beneath it.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The miscellaneous screen is back on top of the stack.
        assertEquals("MISCELLANEOUS", Launcher.screenStack.peek());
        assertNotNull(LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.wallpaper_brightness)));
    }

    /** Lets go of the slider at the brightness; the sum of the wallpaper's green. */
    private static long greenAt(Launcher launcher, SeekBar slider, int brightness) {
        // setProgress alone does not trigger the redraw. The release is delivered through the
        // listener, and the bitmap is read straight after with no idle.
        slider.setProgress(brightness);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        Bitmap wallpaper = wallpaper(launcher);
        // One int for each pixel; getPixels fills the array row by row with a stride equal to the
        // width.
        int[] pixels = new int[wallpaper.getWidth() * wallpaper.getHeight()];
        wallpaper.getPixels(pixels, 0, wallpaper.getWidth(), 0, 0, wallpaper.getWidth(), wallpaper.getHeight());
        // Each pixel adds at most 255, so the total over millions of pixels is kept in a long.
        long green = 0;
        for (int pixel : pixels) {
            green += Color.green(pixel);
        }
        return green;
    }

    private static void clickRow(Launcher launcher, int label) {
        // Idling first lets the previous click's screen be built before its text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(label)).getParent()).performClick();
    }

    private static Bitmap wallpaper(Launcher launcher) {
        // Returns the bitmap the shadow holds, which is null until the launcher has set one.
        return WallpaperManager.getInstance(launcher).getBitmap();
    }

    // A pre-order, depth-first search that checks the root itself first and returns the first
    // match, or null. Callers dereference the result without a check.
    private static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) {
            return kind.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
