package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * The text size rule the launcher's texts share: a base size in sp raised by the font size
 * setting (0 keeps the base size).
 */
public final class TextStyler {
    /** The size in pixels for drawing text with a Paint. */
    public static float scaledTextSize(Context context, int baseSize, int fontSize) {
        // Font size 2 on a base of 14 gives 16 sp, which is then converted to pixels with the
        // user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, baseSize + fontSize,
                context.getResources().getDisplayMetrics());
    }
}
