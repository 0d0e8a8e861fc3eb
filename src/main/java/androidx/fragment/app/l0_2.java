package androidx.fragment.app;

import android.content.Context;
import android.widget.TextView;

// Holds pieces of the app's own code that the compiler (R8) outlined into shared static methods.
// The binder-reply reader f(Parcel) is not here: its callers return dynamic.ObjectWrapper,
// a type that does not exist in the project yet.
public final class l0_2 {

    // Returns centerY + sin(angle) * radius, with the angle in degrees.
    public static double d(double angle, double radius, double centerY) {
        return centerY + Math.sin(Math.toRadians(angle)) * radius;
    }

    // Returns base - value * numerator / denominator.
    public static float e(float value, float numerator, float denominator, float base) {
        return base - value * numerator / denominator;
    }

    // Sets the text view's text from a string resource.
    public static void j(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }
}
