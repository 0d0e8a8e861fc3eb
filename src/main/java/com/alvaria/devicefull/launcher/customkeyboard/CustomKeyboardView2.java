package com.alvaria.devicefull.launcher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Drawable for a keyboard background: the filled counterpart of CustomKeyboardView1, the same
 * rounded rectangle filled with its own theme color at a third of its opacity.
 */
public class CustomKeyboardView2 extends CustomKeyboardView1 {
    /**
     * Six-digit hex color without the leading '#', read by every draw and shared by all instances.
     */
    public static String themeColor = "FF0000";
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Takes effect on the next draw only.
     */
    public static void setColor(String color) {
        CustomKeyboardView2.themeColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // The same border unit and inset as CustomKeyboardView1's outline.
        borderHeight = height / 60;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(cornerPathEffect);
        // The 55 alpha prefix gives about a third opacity, so themeColor must be exactly six hex
        // digits; eight would not parse.
        fillPaint.setColor(Color.parseColor("#55" + themeColor));
        path.reset();
        // Nine units in from each side, half a unit from the top, one from the bottom; height 600
        // gives a 10-pixel unit.
        path.moveTo(borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, height - borderHeight);
        path.lineTo(borderHeight * 9, height - borderHeight);
        path.close();
        canvas.drawPath(path, fillPaint);
    }
}
