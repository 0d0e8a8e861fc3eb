package com.alvaria.devicefull.launcher.customkeyboard;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import checks.StackTraceCleaner;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import app.circletext.PolygonPathBuilder;

public final class DrawingHelpersKt {
    /**
     * Takes an angle in degrees and returns its cosine times the radius. Example: 60 degrees at
     * radius 10 gives 5.0.
     */
    public static final double cosScaled(double angle, double radiusScaled) {
        return Math.cos(Math.toRadians(angle)) * radiusScaled;
    }

    /**
     * Appends to the caller's StringBuilder, which therefore changes. The combined text must parse
     * as a color, for example "#" plus a six-digit hex, or parseColor throws.
     */
    public static final PolygonPathBuilder appendColorHex(StringBuilder key, String color, Paint fillPaint) {
        key.append(color);
        fillPaint.setColor(Color.parseColor(key.toString()));
        return new PolygonPathBuilder();
    }

    // Throws when the caller reports a required parameter as missing (0)
    public static final void checkNotNullParameter(int parameter, String name) {
        if (parameter == 0) {
            // Index 4 skips getStackTrace, this method and intermediate frames to name the caller.
            // It throws if the stack is shallower than that.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
            String message = "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + name;
            NullPointerException exception = new NullPointerException(message);
            StackTraceCleaner.removeFrames(exception, StackTraceCleaner.class.getName());
            throw exception;
        }
    }

    public static final void lineToDivided(float numerator, float denominator, float baseY, Path path, float x) {
        // The x coordinate comes from the last argument, and y is numerator/denominator + baseY. A
        // denominator of 0 gives an infinite or NaN y.
        path.lineTo(x, (numerator / denominator) + baseY);
    }

    // Adds a line to (x, baseY - unit * factor).
    public static final void lineToOffset(float unit, float factor, float baseY, Path path, float x) {
        path.lineTo(x, baseY - unit * factor);
    }

    public static final void lineToScaledOffset(float displayHeight, float scaledHeight, float offset, float baseY, Path path, float x) {
        // Example: with displayHeight 100, scaledHeight 0.5, offset 2 and baseY 10, y is 35. An
        // offset of 0 yields an infinite or NaN y.
        path.lineTo(x, (((displayHeight * scaledHeight) / offset) + baseY));
    }

    /**
     * Always returns a single Android dispatcher factory. Any failure during construction is
     * rethrown as ServiceConfigurationError.
     */
    public static final Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
