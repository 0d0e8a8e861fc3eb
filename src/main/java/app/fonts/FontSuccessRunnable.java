package app.fonts;

import android.graphics.Typeface;

import callback.FontCallback;
import resources.FontResources;
import typeface.TypefaceLoader;

/**
 * Delivers a loaded typeface to the listener on the thread the handler posts to.
 */
public final class FontSuccessRunnable implements Runnable {
    public final FontCallback callback;
    public final Typeface typeface;

    public FontSuccessRunnable(FontCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // The callback must be a loader adapter, or the cast throws.
        FontResources.FontListener listener = ((TypefaceLoader.CallbackAdapter) callback).listener;
        // The listener may be unset, in which case the result is dropped.
        if (listener != null) {
            listener.onFontRetrieved(typeface);
        }
    }
}
