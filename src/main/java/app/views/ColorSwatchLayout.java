package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * The card of the settings overlays: a RelativeLayout that draws a rounded outline in the given
 * colour (hex without '#') around its width and height.
 */
public final class ColorSwatchLayout extends RelativeLayout {
    public final int width;
    public final int height;
    public final Paint paint;

    public ColorSwatchLayout(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.paint = outlinePaint(color, width);
        // Without this the layout skips onDraw and no outline appears.
        setWillNotDraw(false);
    }

    /** A stroke paint in the colour, a hundredth of the width wide (at least 2 px). */
    public static Paint outlinePaint(String color, int width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        // Integer division: a 150 px width gives 1, raised to 2; 480 px gives 4.
        paint.setStrokeWidth(Math.max(2, width / 100));
        return paint;
    }

    /** Draws the rounded outline inside width x height; the corner radius is a tenth of the height. */
    public static void drawOutline(Canvas canvas, Paint paint, float width, float height) {
        // Half a stroke lies outside its path, so insetting by half keeps the whole outline inside
        // the bounds.
        float inset = paint.getStrokeWidth() / 2;
        // A 120 px height gives 12 px corners.
        float radius = height / 10;
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, radius, radius, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOutline(canvas, paint, width, height);
    }
}
