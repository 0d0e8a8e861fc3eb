package com.alvaria.devicefull.launcher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Keyboard background of one style: a rounded panel in the style's own colour, edged in the
 * style's theme colour when it has one.
 */
public abstract class SolidKeyboard extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final boolean filled;

    /**
     * KeyboardFactory builds every style filled; an unfilled one draws the panel as an outline.
     */
    public SolidKeyboard(int color, boolean filled) {
        this.color = color;
        this.filled = filled;
    }

    /**
     * Hex colour without the leading '#', or null for styles that take no theme colour.
     */
    public String getThemeColor() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        // A fresh rectangle each draw, because the edge step below insets it in place.
        RectF bounds = new RectF(getBounds());
        // Both scale with the height: a 360-pixel panel gets a corner radius of 30 and an edge 12
        // wide.
        float radius = bounds.height() / 12;
        float edge = bounds.height() / 30;
        paint.setStrokeWidth(edge);
        // An unfilled panel is stroked with the same width as the theme edge.
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        String themeColor = getThemeColor();
        if (themeColor != null) {
            // The edge is stroked inside the bounds, so it is not clipped.
            bounds.inset(edge / 2, edge / 2);
            paint.setStyle(Paint.Style.STROKE);
            // Throws unless themeColor is six or eight hex digits.
            paint.setColor(Color.parseColor("#" + themeColor));
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave parts of the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
