package app.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

/**
 * Decorative glowing ring drawn in the given colour using blur mask filters.
 */
public final class GlowCircle extends RelativeLayout implements PanelUpdater
{
    public int unit, centerX, radius, centerY;
    public RectF bounds;
    public BlurMaskFilter outerBlur, innerBlur;
    public Paint paint;

    public String text;
    public boolean attached = false;

    public GlowCircle(final Context context, final int width, final int height, final String text)
    {
        super(context);
        this.text = text;

        // When both width and height are zero, paint and bounds stay null and onDraw would fail,
        // so such a view must not be drawn.
        if(width != 0 || height != 0)
        {
            unit = width / 40;
            centerX = width / 2;
            centerY = height / 2;
            // Ring radius is half the width less one unit; with width 400 unit is 10 and radius
            // 190.
            radius = centerX - unit;

            outerBlur = new BlurMaskFilter(50, BlurMaskFilter.Blur.OUTER);
            innerBlur = new BlurMaskFilter(20, BlurMaskFilter.Blur.INNER);

            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void setThemeColor(final String text)
    {
        this.text = text;
        // Skip invalidate when widget detached.
        if(attached) invalidate();
    }

    @Override
    public void setTypeface(final Typeface typeface) { }

    @Override
    public void refreshTexts() { }

    // Lifecycle tracking — flips attached flag so refresh calls don't run unnecessary invalidates.
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

    // Lifecycle tracking — flips attached flag so refresh calls don't run unnecessary invalidates.
    @Override
    public void onDetachedFromWindow()
    {
        attached = false;
        super.onDetachedFromWindow();
    }

    // Three discs: a filled one in the colour, a smaller outer-blurred one for the glow, and a black inner-blurred one on top.
    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        // unit >> 1 is half a unit; the first disc is then drawn as fill and stroke.
        paint.setStrokeWidth(unit >> 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + text));

        // Outer disc is flattened: it spans five units of height and the full radius across.
        bounds.set(centerX - radius, centerY - (unit * 2), centerX + radius, centerY + (unit * 3));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawArc(bounds, -90, 360, true, paint);

        bounds.set(centerX - (radius >> 1), centerY - unit, centerX + (radius >> 1), centerY + (unit * 3));
        // Outer blur spreads the glow beyond the smaller disc's edge.
        paint.setMaskFilter(outerBlur);
        canvas.drawArc(bounds, -90, 360, true, paint);

        paint.setMaskFilter(innerBlur);
        paint.setStrokeWidth(unit / 5);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The black disc is three quarters of the full width wide; with radius 190 its half-width
        // is 143.
        bounds.set(centerX - radius + (radius >> 2), centerY - ((unit * 3) >> 1), centerX + radius - (radius >> 2), centerY + (unit * 5 / 2));
        canvas.drawArc(bounds, -90, 360, true, paint);
        // Reset drops the mask filters so the next draw starts without blur; anti-aliasing is set
        // again after.
        paint.reset();
        paint.setAntiAlias(true);
    }
}
