package typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Only a container for the nested adapter; it has no members of its own.
 */
public final class TypefaceLoader {
    /**
     * A font request callback whose results go to a resources font listener.
     */
    public static class CallbackAdapter extends FontsContractCompat.FontRequestCallback {
        /**
         * The listener is kept as given, for the font results to be handed on to.
         */
        public final ResourcesCompat.FontCallback listener;

        public CallbackAdapter(ResourcesCompat.FontCallback listener) {
            this.listener = listener;
        }
    }
}
