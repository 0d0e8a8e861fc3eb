package app.fonts;

import android.graphics.Typeface;

public final class FontFetcher {
    /**
     * The outcome of a font request: the typeface, or an error code other than 0.
     */
    public static final class FontRequestResult {
        public final Typeface typeface;
        public final int errorCode;

        /**
         * Both values are stored as given; nothing here checks that they agree.
         */
        public FontRequestResult(Typeface typeface, int errorCode) {
            this.typeface = typeface;
            this.errorCode = errorCode;
        }
    }
}
