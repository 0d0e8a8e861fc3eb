package com.google.android.gms.internal.ads;

import android.graphics.Color;

import app.util.ViewUtils;

// Holds pieces of the app's own code that the compiler (R8) outlined into shared static methods.
public final class b_2 {

    // Returns base - value * numerator / denominator in integer arithmetic.
    public static int a(int value, int numerator, int denominator, int base) {
        return base - value * numerator / denominator;
    }

    // Appends the hex colour to the builder and returns the parsed colour.
    public static int b(StringBuilder builder, String hexColor) {
        builder.append(hexColor);
        return Color.parseColor(builder.toString());
    }

    // Appends the two-digit alpha hex for the percentage and the colour, and returns the whole
    // string.
    public static String c(int alpha, StringBuilder builder, String hexColor) {
        builder.append(ViewUtils.toAlphaHex(alpha));
        builder.append(hexColor);
        return builder.toString();
    }
}
