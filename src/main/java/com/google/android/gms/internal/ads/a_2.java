package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.Path;
import android.widget.TextView;

// Holds pieces of the app's own code that the compiler (R8) outlined into shared static methods.
public final class a_2 {

    // Returns sin(angle) * radius, with the angle in degrees.
    public static double a(double angle, double radius) {
        return Math.sin(Math.toRadians(angle)) * radius;
    }

    // Returns startX + cos(angle) * size, with the angle in radians.
    public static double b(double angle, double size, double startX) {
        return startX + Math.cos(angle) * size;
    }

    // Returns value * numerator / denominator + offset in integer arithmetic.
    public static int c(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    // Adds a line to (x, baseY - unit * factor).
    public static void e(float unit, float factor, float baseY, Path path, float x) {
        path.lineTo(x, baseY - unit * factor);
    }

    // Appends the hex colour to the builder and sets the parsed colour as the text colour.
    public static void h(StringBuilder builder, String hexColor, TextView textView) {
        builder.append(hexColor);
        textView.setTextColor(Color.parseColor(builder.toString()));
    }

    // Starts a new sub-path at (x, value / divisor + offset).
    public static void i(float value, float divisor, float offset, Path path, float x) {
        path.moveTo(x, value / divisor + offset);
    }
}
