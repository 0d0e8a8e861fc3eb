/*
 * Helpers for ripple colors and an oval ripple drawable. sanitizeRippleColor turns a null color
 * list into transparent and warns about a pattern on some API levels. getRippleColor picks a
 * state's color and doubles its alpha. hasEnabledAndActiveState tests a state set for enabled plus
 * an active state. RippleDrawableFactory builds a ripple tinted from the theme's control
 * highlight, masked to an inset oval.
 */
package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.alvaria.devicefull.launcher.R;
import com.google.android.material.resources.MaterialAttributes;

public final class RippleUtils {
    /**
     * State sets passed to ColorStateList.getColorForState; STATE_ENABLED_PRESSED is the one
     * sanitizeRippleColor checks.
     */
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = RippleUtils.class.getSimpleName();

    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // Only API 22 to 27 are checked: a transparent default with a visible pressed color
            // logs a warning, and the list is still returned unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }

            return rippleColor;
        }
        // A null list becomes fully transparent, so callers never receive null.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    public static int getRippleColor(ColorStateList rippleColor, int[] state) {
        int color = Color.TRANSPARENT;
        if (rippleColor != null) {
            // A state missing from the list falls back to the list's default color; a null list
            // stays transparent.
            color = rippleColor.getColorForState(state, rippleColor.getDefaultColor());
        }
        // Alpha is doubled and capped at 255: 64 becomes 128, while 200 would be 400 and is
        // clamped to 255.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * True only if the set has state_enabled and at least one of focused, pressed or hovered; an
     * empty set gives false.
     */
    public static boolean hasEnabledAndActiveState(int[] stateSet) {
        boolean hasEnabledState = false;
        boolean hasStateSignificant = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasStateSignificant = true;
            }
        }
        return hasEnabledState && hasStateSignificant;
    }

    public static final class RippleDrawableFactory {
        /**
         * bounds is the inset in pixels applied to all four sides of the oval mask.
         */
        private static Drawable createRippleDrawable(Context context, int bounds) {
            GradientDrawable rippleMask = new GradientDrawable();
            // The mask color is not drawn; only its opaque oval shape limits where the ripple
            // shows.
            rippleMask.setColor(Color.WHITE);
            rippleMask.setShape(GradientDrawable.OVAL);
            InsetDrawable rippleMaskWithInsets =
                    new InsetDrawable(rippleMask, bounds, bounds, bounds, bounds);

            // Stays transparent if the theme attribute cannot be resolved.
            ColorStateList rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);
            TypedValue typedValue =
                    MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
            if (typedValue != null) {
                int colorRes = typedValue.resourceId;
                ColorStateList tonalColor;
                // A resource id means the attribute points to a color resource, which may be a
                // state list; zero means the color is stored directly in data.
                if (colorRes != 0) {
                    tonalColor = ContextCompat.getColorStateList(context, colorRes);
                } else {
                    tonalColor = ColorStateList.valueOf(typedValue.data);
                }
                if (tonalColor != null) {
                    rippleColor = tonalColor;
                }
            }

            // With no content, only the ripple inside the inset oval is drawn.
            return new RippleDrawable(
                    rippleColor,
                    /* content= */ null,
                    /* mask= */ rippleMaskWithInsets
            );
        }

        public static Drawable create(Context context, int bounds) {
            return RippleDrawableFactory.createRippleDrawable(context, bounds);
        }
    }
}
