package com.alvaria.devicefull.launcher;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps the wallpaper the launcher sets. Robolectric 4.18.1's own shadow of WallpaperManager
 * names a class SDK 35 lacks (android.app.wallpaper.WallpaperDescription), so it cannot load here.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    public static Bitmap bitmap;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        bitmap = fullImage;
        return 1;
    }
}
