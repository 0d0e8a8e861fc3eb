package ui.textinput;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.internal.CheckableImageButton;

import textinput.EndIconDelegate;
import util.AccessibilityUtil;

/**
 * Updates the accessibility importance of the end icon button when touch exploration changes.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener
{
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate;

    public TouchExplorationListener(AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(
            boolean enabled)
    {

        // delegate must be an EndIconDelegate, or this cast throws ClassCastException.
        final AutoCompleteTextView editText = ((EndIconDelegate) delegate).holder.editText;
        // Only non-editable fields have their end icon adjusted.
        if (editText == null ||
                AccessibilityUtil.isEditable(editText))
            return;

        final CheckableImageButton button = ((EndIconDelegate) delegate).holder.endIconButton;

        // While touch exploration is on, the end icon button is hidden from accessibility
        // services.
        int importantForAccessibility = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        ViewCompat.setImportantForAccessibility(button, importantForAccessibility);
    }

    @Override
    public final boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }

        if (!(object instanceof TouchExplorationListener))
        {
            return false;
        }

        TouchExplorationListener that = (TouchExplorationListener) object;
        // Equality follows the delegate, so a new listener for the same delegate equals one already
        // registered.
        return delegate.equals(that.delegate);
    }

    @Override
    public final int hashCode()
    {
        return delegate.hashCode();
    }
}
