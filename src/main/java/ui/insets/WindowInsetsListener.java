package ui.insets;

import android.view.View;

import java.util.List;

import animation.InterpolationUtil;
import compat.InsetsCompat;
import compat.ViewCompatInsets;

/**
 * A Listener that animates View translation based on WindowInsets changes.
 */
public final class WindowInsetsListener extends ViewCompatInsets.InsetsCallback
{
    /**
     * This buffer is reused for getLocationOnScreen. Index 1 holds the y coordinate.
     */
    public final int[] location = new int[2];
    public final View view;

    public int scrollOffset;
    public int translationOffset;

    public WindowInsetsListener(View view)
    {
        this.view = view;
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets,
                                         List<ViewCompatInsets> runningAnimations)
    {

        for (final ViewCompatInsets animation : runningAnimations)
        {
            // 8 is the IME inset type
            if ((animation.impl.getTypeMask() & 8) != 0)
            {
                // The translation eases from translationOffset to 0 as the fraction runs from 0 to
                // 1. For example, offset 300 at fraction 0.5 gives 150.
                float translationY = InterpolationUtil.lerp(translationOffset, 0, animation.impl.getInterpolatedFraction());
                view.setTranslationY(translationY);
                break;
            }
        }

        return insets;
    }

    @Override
    public final ViewCompatInsets.Bounds onStart(ViewCompatInsets.Bounds bounds)
    {
        // Offset the view by the difference between the stored offset and its current position on screen.
        view.getLocationOnScreen(location);
        int diff = location[1];

        // scrollOffset is never assigned in this class. For example, scrollOffset 800 and a screen
        // top of 500 give 300, which pushes the view down 300 before it eases back.
        translationOffset = scrollOffset - diff;
        view.setTranslationY(translationOffset);

        return bounds;
    }

}
