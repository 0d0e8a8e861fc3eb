package app.fonts;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import typeface.TypefaceLoader;

/**
 * Runnable that delivers a fetched typeface to the listener held by a
 * TypefaceLoader.CallbackAdapter, the success counterpart of FontFailureRunnable.
 */
public final class FontSuccessRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;

    public FontSuccessRunnable(FontsContractCompat.FontRequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // The callback must be a TypefaceLoader.CallbackAdapter, or this cast throws.
        ResourcesCompat.FontCallback listener = ((TypefaceLoader.CallbackAdapter) callback).listener;
        // With no listener set, the typeface is dropped without a callback.
        if (listener != null) {
            listener.onFontRetrieved(typeface);
        }
    }
}
