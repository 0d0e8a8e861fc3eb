package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

// Holds pieces of the app's own code that the compiler (R8) outlined into shared static methods.
public final class c_2 {

    // Adds a line to (x, height * percent / total).
    public static void f(float height, float percent, float total, Path path, float x) {
        path.lineTo(x, height * percent / total);
    }

    // Appends the hex colour to the builder and sets the parsed colour on the paint.
    public static void g(StringBuilder builder, String hexColor, Paint paint) {
        builder.append(hexColor);
        paint.setColor(Color.parseColor(builder.toString()));
    }

    // Appends the four strings to the builder in order.
    public static void h(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    // Adds a line to (x, baseY + unit * factor).
    public static void j(float unit, float factor, float baseY, Path path, float x) {
        path.lineTo(x, baseY + unit * factor);
    }
}
