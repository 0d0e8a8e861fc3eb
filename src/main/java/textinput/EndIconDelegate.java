package textinput;

import android.widget.AutoCompleteTextView;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The end icon of a dropdown text field, told when touch exploration changes; its holder keeps
 * the field and the icon button.
 */
public abstract class EndIconDelegate implements AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    /**
     * Set once. The field and the icon are reached through this shared holder.
     */
    public final Holder holder;

    public EndIconDelegate(Holder holder) {
        this.holder = holder;
    }

    /**
     * The text field and its end icon button.
     */
    public static final class Holder {
        /**
         * Both fields start null and hold whatever their builder puts in them.
         */
        public AutoCompleteTextView editText;
        public CheckableImageButton endIconButton;
    }
}
