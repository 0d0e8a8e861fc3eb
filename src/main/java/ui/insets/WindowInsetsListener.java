/*
 * Moves a view in step with the keyboard (IME) inset animation: onStart shifts it so its top
 * appears at screen y scrollOffset, and onProgress eases that shift back to zero as the animation
 * runs. scrollOffset stays 0 unless assigned from outside; DISPATCH_MODE_STOP keeps the callback
 * from reaching child views.
 */
package ui.insets;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

/**
 * A Listener that animates View translation based on WindowInsets changes.
 */
public final class WindowInsetsListener extends WindowInsetsAnimationCompat.Callback
{
    public final int[] location = new int[2];
    public final View view;

    public int scrollOffset;
    public int translationOffset;

    public WindowInsetsListener(View view)
    {
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets,
                                               List<WindowInsetsAnimationCompat> runningAnimations)
    {

        for (final WindowInsetsAnimationCompat animation : runningAnimations)
        {
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0)
            {
                view.setTranslationY(AnimationUtils.lerp(translationOffset, 0, animation.getInterpolatedFraction()));
                // Only the first IME animation drives the translation.
                break;
            }
        }

        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation,
                                                                WindowInsetsAnimationCompat.BoundsCompat bounds)
    {
        // Offset the view by the difference between the stored offset and its current position on screen.
        view.getLocationOnScreen(location);
        // E.g. scrollOffset 800 and a screen top of 500 give 300, a downward shift; at
        // interpolated fraction 0.5 onProgress sets 150.
        translationOffset = scrollOffset - location[1];
        view.setTranslationY(translationOffset);

        return bounds;
    }

}
