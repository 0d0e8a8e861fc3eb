package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

/**
 * Stroked rectangle border, inset from the view edges, in the given colour.
 */
public final class OutlineFrame extends RelativeLayout implements PanelUpdater
{
    public final Paint paint;
    public int viewWidth, viewHeight, inset;

    public String text = "";
    public boolean attached = false;

    public OutlineFrame(final Context context, final String color_hex)
    {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1);
        // The colour hex, without its leading hash, is kept in the text field and changed through
        // setThemeColor.
        text = color_hex;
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
        // Size is read at draw time, so the frame follows layout changes without a constructor
        // size.
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Inset is a hundredth of the width; below 600 px wide the stroke inset/6 rounds to 0,
        // which Android draws as a hairline.
        inset = viewWidth / 100;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(inset / 6);
        // The stored hex lacks a hash, so one is prepended; an invalid string makes parseColor
        // throw during draw.
        paint.setColor(Color.parseColor("#" + text));
        canvas.drawRect(inset, inset, viewWidth - inset, viewHeight - inset, paint);
    }
}
