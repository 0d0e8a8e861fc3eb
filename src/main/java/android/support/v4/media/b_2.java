package android.support.v4.media;

import android.graphics.Color;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ViewUtils;

// Holds pieces of the app's own code that the compiler (R8) outlined into shared static methods.
public final class b_2 {

    // Returns centerX + cos(angle) * radius, with the angle in degrees.
    public static double a(double angle, double radius, double centerX) {
        return centerX + Math.cos(Math.toRadians(angle)) * radius;
    }

    // Returns a new StringBuilder that starts with the given text.
    public static StringBuilder d(String start) {
        return new StringBuilder(start);
    }

    // Starts a new sub-path at (x, baseY - unit * factor).
    public static void f(float unit, float factor, float baseY, Path path, float x) {
        path.moveTo(x, baseY - unit * factor);
    }

    // Gives the view RelativeLayout layout params of the given width and height.
    public static void h(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    // Appends the two-digit alpha hex for the percentage (alpha + offset).
    public static void i(int alpha, int offset, StringBuilder builder) {
        builder.append(ViewUtils.toAlphaHex(alpha + offset));
    }

    // Appends the hex colour to the builder and tints the image with the parsed colour.
    public static void j(StringBuilder builder, String hexColor, ImageView imageView) {
        builder.append(hexColor);
        imageView.setColorFilter(Color.parseColor(builder.toString()));
    }

    // Returns startY + sin(angle) * size, with the angle in radians.
    public static double k(double angle, double size, double startY) {
        return startY + Math.sin(angle) * size;
    }
}
