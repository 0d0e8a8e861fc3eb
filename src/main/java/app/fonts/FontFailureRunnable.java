/*
 * Runnable that reports a failed font fetch to the listener held by a
 * TypefaceLoader.CallbackAdapter, passing on the stored error code.
 */
package app.fonts;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import typeface.TypefaceLoader;

public final class FontFailureRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int errorCode;

    public FontFailureRunnable(FontsContractCompat.FontRequestCallback callback, int errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // The callback must be a TypefaceLoader.CallbackAdapter, or this cast throws.
        ResourcesCompat.FontCallback listener = ((TypefaceLoader.CallbackAdapter) callback).listener;
        // With no listener set, the failure is dropped.
        if (listener != null) {
            listener.onFontRetrievalFailed(errorCode);
        }
    }
}
