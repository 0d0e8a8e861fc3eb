package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

/**
 * A black filled disc inside a ring drawn in the given colour.
 */
public final class DotIndicator extends RelativeLayout implements PanelUpdater
{
    public int unit, radius, centerY;
    public Paint paint;

    public String text;
    public boolean attached = false;

    public DotIndicator(final Context context, final int width, final int height, final String text)
    {
        super(context);
        this.text = text;

        // When both sizes are zero the paint stays null and onDraw would fail, so such a view must
        // not be drawn.
        if(width != 0 || height != 0)
        {
            unit = width / 40;
            // The circle is centred at x = radius, i.e. half the width, and fills the width.
            radius = width / 2;
            centerY = height / 2;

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

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Black fill is drawn first so the coloured ring lies on top of it.
        canvas.drawCircle(radius, centerY, radius, paint);

        // Ring stroke is a fifth of a unit; with width 400 unit is 10 and the stroke 2.
        paint.setStrokeWidth(unit / 5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + text));
        canvas.drawCircle(radius, centerY, radius, paint);
    }
}
