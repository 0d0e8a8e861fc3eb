/*
 * Stand-in for the old support library's ViewCompat, which the sliding panel library calls.
 * Hands on to View.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {}

    public static boolean canScrollHorizontally(View view, int direction) { return view.canScrollHorizontally(direction); }

    public static boolean canScrollVertically(View view, int direction) { return view.canScrollVertically(direction); }

    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }

    public static void setTranslationY(View view, float value) { view.setTranslationY(value); }
}
