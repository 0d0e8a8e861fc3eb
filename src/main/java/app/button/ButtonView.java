package app.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

/**
 * Round button face behind an icon: a translucent disc inside a ring, both in the given colour.
 */
public final class ButtonView extends RelativeLayout implements PanelUpdater
{
    public int unit, centerX, centerY, radius;
    public Paint paint;

    public String text;
    public boolean attached = false;

    public ButtonView(final Context context, final int width, final int height, final String text)
    {
        super(context);
        this.text = text;

        // When both sizes are zero the paint stays null, so such a view must not be drawn.
        if(width != 0 || height != 0)
        {
            // With width 120 the unit is 3 and the ring sits 3 px inside the edge.
            unit = width / 40;
            centerX = width / 2;
            centerY = height / 2;
            radius = Math.min(centerX, centerY) - unit;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void setThemeColor(final String text)
    {
        this.text = text;
        if(attached) invalidate();
    }

    @Override
    public void setTypeface(final Typeface typeface) { }

    @Override
    public void refreshTexts() { }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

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

        // The 4D prefix is an alpha byte of about 30 %, so the disc tints what lies behind it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + text));
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#" + text));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
