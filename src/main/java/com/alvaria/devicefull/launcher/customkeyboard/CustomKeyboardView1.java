/*
 * Draws a keyboard background as a stroked, round-cornered rectangle outline whose color runs from
 * a shared theme color to white. The theme color is one static string for every instance: setColor
 * replaces it, and each later draw parses it again. Each draw reads the current bounds, derives
 * margins and stroke width from them, rebuilds the gradient and the reusable path, and strokes the
 * outline onto the canvas.
 */
package com.alvaria.devicefull.launcher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CustomKeyboardView1 extends Drawable {
    /**
     * Hex digits without the leading '#', which draw adds before Color.parseColor. So the string
     * needs six or eight hex digits, or parseColor throws during draw.
     */
    public static String themeColor = "80FF0000";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public  int width;
    public  int height;
    public int borderWidth;
    public int borderHeight;

    public Path path = new Path();
    public CornerPathEffect cornerPathEffect = new CornerPathEffect(15);
    public LinearGradient linearGradient;
    public Context context;
    public CustomKeyboardView1() {
    }

    /**
     * Static, so the new color reaches every instance, but only on each instance's next draw,
     * because nothing here invalidates a drawable.
     */
    public static void setColor(String color) {
        //key color
        CustomKeyboardView1.themeColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Margins are 1/60 of each bound, using integer division. Example: bounds 600x120 give
        // borderHeight 2, so the outline runs from x 18 to 582 and from y 1 to 118.
        borderWidth = width / 60;
        borderHeight = height / 60;

        // Rebuilt on every draw so a size or theme change is picked up. MIRROR reflects the
        // gradient past the center point, so the far corner returns to the theme color.
        linearGradient = new LinearGradient(0, 0,
                width / 2, height / 2,
                Color.parseColor("#" + themeColor), Color.WHITE,
                Shader.TileMode.MIRROR
        );

        // While this shader is set, the stroke takes its colors from the gradient rather than from
        // the color set below.
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#" + themeColor));
        // Integer division again: a height of 120 gives a 4-pixel stroke, and a height under 30
        // gives 0.
        paint.setStrokeWidth( height / 30);

        // The path is a field reused across draws, so without this reset each draw would add
        // another outline to the old ones.
        path.reset();
        // The side inset is nine times the height-based margin, so it grows with height, not
        // width.
        path.moveTo(borderHeight*9, borderHeight /2);
        path.lineTo(width - borderHeight*9, borderHeight /2);
        path.lineTo(width-(borderHeight*9), height-borderHeight);
        path.lineTo(borderHeight*9, height-borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // "55" takes the place of any alpha of the theme color, such as the eight-digit default's.
        paint.setColor(Color.parseColor("#55"+themeColor.substring(themeColor.length() - 6)));
        paint.setStrokeWidth( height / 30);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Only an outline is drawn, in a theme color that may carry alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean onLevelChange(int level) {
        // Asks the host to redraw and returns true to report that the level change altered the
        // drawing.
        invalidateSelf();
        return true;
    }
}
