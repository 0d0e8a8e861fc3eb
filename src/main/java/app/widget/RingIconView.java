/*
 * Draws a mirror-symmetric line figure in the theme color: a zigzag from each top corner toward
 * the middle, thin lines falling from their inner ends, and an open trapezoid joining those ends.
 * Geometry is fixed at construction in units of a thirtieth of the width. Only setThemeColor
 * repaints, and only while attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

public final class RingIconView extends RelativeLayout implements PanelUpdater {

    public Paint paint;
    public Path path;
    public int width, height, unit, half;
    public String text;
    public boolean attached;

    public RingIconView(final Context context, final int width, final int height, final String text) {
        super(context);
        this.attached = false;
        this.text = text;
        // Sizes and drawing objects are created only when a dimension is nonzero; text is kept
        // either way.
        if(width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.unit = width / 30;
            this.half = width / 2;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
        }
    }

    @Override
    public void setThemeColor(final String text) {

        this.text = text;

        if(this.attached) {
            this.invalidate();
        }
    }

    @Override
    public void setTypeface(final Typeface typeface) {
    }

    @Override
    public void refreshTexts() {
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {

        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + this.text));
        paint.setStrokeWidth(this.unit/2);

        path.reset();
        // Example with width 300: unit 10, half 150, half*3/4 = 112, so the left zigzag runs
        // through (0,5), (40,20), (45,5) and (92,10).
        path.moveTo(0, this.unit / 2);
        path.lineTo(this.unit * 4, this.unit * 2);
        path.lineTo(this.unit * 9 / 2, this.unit / 2);
        path.lineTo(this.half*3/4 - this.unit*2, this.unit);

        canvas.drawPath(path, paint);

        path.reset();
        // Mirrors the left stroke: each x becomes width minus x, so 92 maps to 208.
        path.moveTo(this.width, this.unit / 2);
        path.lineTo(this.width - this.unit * 4, this.unit * 2);
        path.lineTo(this.width - this.unit * 9 / 2, this.unit / 2);
        path.lineTo(this.unit*2 + (this.width - this.half * 3 / 4), this.unit);

        canvas.drawPath(path, paint);

        // The remaining lines use an eighth of a unit, which is 1 pixel in the example.
        paint.setStrokeWidth(this.unit / 8);

        path.reset();
        path.moveTo(this.half*3/4 - this.unit*2, this.unit);
        // Leans outward by one unit on its way down to the bottom edge, from x 92 to 82 in the
        // example.
        path.lineTo(this.half*3/4 - this.unit*3, this.height);

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(this.unit*2 + (this.width - this.half * 3 / 4), this.unit);
        path.lineTo(this.unit*3 + (this.width - this.half * 3 / 4), this.height);

        canvas.drawPath(path, paint);

        path.reset();
        // Open trapezoid with bottom corners at x 92 and 208 and top corners at 105 and 195 in the
        // example, so it narrows toward the top.
        path.moveTo(this.half*3/4 - this.unit*2, this.height);
        path.lineTo(this.half*3/4 - this.unit * 3 / 4, 0);
        path.lineTo(this.unit * 3 / 4 + (this.width - this.half * 3 / 4), 0);
        path.lineTo(this.unit*2 + (this.width - this.half * 3 / 4), this.height);

        canvas.drawPath(path, paint);
    }
}
