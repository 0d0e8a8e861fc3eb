/*
 * Sends a font fetch result to the given handler. An error code of 0 posts a FontSuccessRunnable
 * with the typeface; any other code posts a FontFailureRunnable with that code.
 */
package app.fonts;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat;

public final class FontResultDispatcher {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Handler handler;

    public FontResultDispatcher(FontsContractCompat.FontRequestCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void dispatch(FontFetcher.FontRequestResult result) {
        // an error code of 0 means the typeface was loaded
        if (result.errorCode == 0) {
            // Posting makes the listener run on the handler's thread rather than the thread that
            // fetched the font.
            handler.post(new FontSuccessRunnable(callback, result.typeface));
        } else {
            handler.post(new FontFailureRunnable(callback, result.errorCode));
        }
    }
}
