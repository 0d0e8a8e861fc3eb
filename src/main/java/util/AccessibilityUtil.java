package util;

import android.widget.EditText;

public final class AccessibilityUtil {
    /**
     * A field takes typed text only while it has a key listener.
     */
    public static boolean isEditable(EditText editText) {
        // A field made read-only by removing its key listener counts as not editable.
        return editText.getKeyListener() != null;
    }
}
