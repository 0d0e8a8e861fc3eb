package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The shared in-memory cache of rendered thumbnails (keyboard and icon previews), keyed by name
 * and sized to an eighth of the app's memory.
 */
public final class MusicController {
    private static MusicController instance;

    public final LruCache<String, Bitmap> memoryCache;

    private MusicController() {
        // Both the limit and the entry sizes are in kilobytes: a 256 MB heap gives a 32768 KB
        // cache.
        int maxKilobytes = (int) (Runtime.getRuntime().maxMemory() / 1024);
        memoryCache = new LruCache<String, Bitmap>(maxKilobytes / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // This must use the same unit as the limit; a bitmap under 1 KB counts as 0.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized MusicController getInstance() {
        if (instance == null) {
            instance = new MusicController();
        }
        return instance;
    }

    /**
     * Null when nothing is cached under the key.
     */
    public Bitmap getBitmap(String key) {
        return memoryCache.get(key);
    }
}
