package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Holds the bitmap set as wallpaper and hands it back. Robolectric 4.18.1's own WallpaperManager
 * shadow names android.app.wallpaper.WallpaperDescription, which SDK 35 lacks, so it cannot load.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManagerSdk35 {
    /**
     * This is static so it outlives each manager instance; Robolectric calls reset between tests.
     */
    private static Bitmap bitmap;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        bitmap = fullImage;
        // One bitmap serves every target. The crop hint, backup flag and which are all ignored,
        // and 1 is returned as the wallpaper id.
        return 1;
    }

    @Implementation
    protected Bitmap getBitmap() {
        // This is null until setBitmap has run in the current test.
        return bitmap;
    }

    @Resetter
    public static void reset() {
        bitmap = null;
    }
}
