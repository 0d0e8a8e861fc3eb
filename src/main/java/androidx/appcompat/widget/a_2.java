package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

// Holds pieces of the app's own code that the compiler (R8) outlined into shared static methods.
public final class a_2 {

    // Sets the style on the given paint and returns a new paint with the given flags.
    public static Paint a(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    // Returns the two strings joined.
    public static String c(String prefix, String suffix) {
        return prefix + suffix;
    }

    // Starts a new sub-path at (x, height * percent / total).
    public static void e(float height, float percent, float total, Path path, float x) {
        path.moveTo(x, height * percent / total);
    }

    // Sets the text view's text from a string resource.
    public static void f(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }

    // Adds a line to (x, baseY - unit * factor).
    public static void h(float unit, float factor, float baseY, Path path, float x) {
        path.lineTo(x, baseY - unit * factor);
    }
}
