/*
 * Draws a three-ring arc gauge icon in a theme color given as a hex string without the leading
 * '#'. The constructor derives a drawing unit and three radii from the size once, and onDraw
 * reuses them. Every ring is centred on the bottom-middle point of the view, and each ring gets
 * three segments across the upper quarter circle. setThemeColor swaps the color and redraws only
 * while the view is attached, which the attach and detach callbacks track.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

public final class ArcIconView extends RelativeLayout implements PanelUpdater {

    public Paint paint;

    public RectF bounds;

    public int unit, centerX, outerRadius, middleRadius, innerRadius, height;

    public float arcAngle;

    public String label;

    public boolean attached = false;

    /**
     * Example for width 600 and height 300: unit 10, centerX 300, outerRadius 252, middleRadius
     * 177. innerRadius is 177 - (-129 / 4) = 209, because integer division truncates toward zero.
     */
    public ArcIconView(Context context, int width, int height, String label){
        super(context);
        this.label = label;
        if(width == 0 && height == 0)
            return;
        this.height = height;
        unit = width / 60;
        centerX = width / 2;
        int centerY = height / 2;

        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        outerRadius = height - (unit * 48 / 10);

        middleRadius = outerRadius - (centerY / 2);

        innerRadius = middleRadius - ((height - outerRadius - middleRadius) / 4);
    }

    @Override
    public final void setThemeColor(String label) {
        this.label = label;

        if(attached)
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Style.STROKE);
        // Color.parseColor throws IllegalArgumentException unless "#" plus label is a color string
        // it accepts.
        paint.setColor(Color.parseColor("#" + label));

        // unit / 6 is integer division, so it gives 1 for unit 10 and 0, a hairline, for any unit
        // below 6.
        paint.setStrokeWidth(unit / 6);

        bounds.set(centerX - outerRadius, height - outerRadius, centerX + outerRadius, height + outerRadius);

        arcAngle = 225f;

        // Segments start at 225, 256.66 and 288.32 degrees, measured clockwise from the right.
        // Each sweeps 26.66 degrees, so about 5 degrees stay open between them and the last ends
        // near 315.
        for(int i = 0; i < 3; i++){
            canvas.drawArc(bounds, arcAngle, 26.66f, false, paint);

            arcAngle = (float) (arcAngle + 31.66d);
        }

        paint.setStrokeWidth(2 * unit);

        bounds.set(centerX - middleRadius, height - middleRadius, centerX + middleRadius, height + middleRadius);

        arcAngle = 225f;

        for(int i = 0; i < 3; i++){
            canvas.drawArc(bounds, arcAngle, 26.66f, false, paint);

            arcAngle = (float) (arcAngle + 31.66d);
        }

        paint.setStrokeWidth((unit * 10));

        bounds.set(centerX - innerRadius, height - innerRadius, centerX + innerRadius, height + innerRadius);

        arcAngle = 225f;

        for(int i = 0; i < 3; i++){
            canvas.drawArc(bounds, arcAngle, 0.5f, false, paint);

            arcAngle = (float) (arcAngle + 31.66d);
        }

        // A second row of marks at 251, 282.66 and 314.32 degrees, close to the far end of each
        // segment.
        arcAngle = 251f;

        for(int i = 0; i < 3; i++){
            canvas.drawArc(bounds, arcAngle, 0.5f, false, paint);

            arcAngle = (float) (arcAngle + 31.66d);
        }
    }

    /**
     * This view draws no text, so a typeface has nothing to apply to.
     */
    @Override
    public final void setTypeface(Typeface tf) {

    }

    @Override
    public final void refreshTexts() {

    }
}
