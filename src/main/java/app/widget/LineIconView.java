/*
 * Draws one horizontal stroke of fixed length in a theme color given as hex without '#'.
 * setThemeColor stores a new color and redraws only while the view is attached, which the attach
 * callbacks track.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

public final class LineIconView extends RelativeLayout implements PanelUpdater {

    public Paint paint;

    public String label;

    public boolean attached = false;

    public int length;

    public int strokeWidth;

    public LineIconView(Context context, int length, String label){
        super(context);
        this.label = label;
        this.length = length;
        strokeWidth = 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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

        // A stroke width of 4 centred on y = 2 covers y from 0 to 4, so the top edge of the line
        // sits flush with the top of the view.
        paint.setStrokeWidth(strokeWidth * 2);

        // label must form a color that Color.parseColor accepts, or drawing throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + label));
        canvas.drawLine(0, strokeWidth, length, strokeWidth, paint);
    }

    @Override
    public final void setTypeface(Typeface tf) {

    }

    @Override
    public final void refreshTexts() {

    }
}
