package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.R;

import panel.PanelUpdater;

/**
 * Text label reading "next" when direction is 1 and "previous" otherwise,
 * drawn centred along a horizontal path.
 */
public final class PagerArrow extends RelativeLayout implements PanelUpdater
{
    public Context context;
    public int direction;
    public int viewHeight;
    public int strokeUnit;

    public Path linePath;
    public TextPaint textPaint;
    public Typeface typeface;
    public String label = "";
    public boolean attached = false;

    public PagerArrow(final Context context, final int width, final int height, final Typeface typeface, final int direction)
    {
        super(context);
        this.context = context;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();
        this.typeface = typeface;

        viewHeight = height;
        // Stroke unit is a sixtieth of the width, used for the stroke and to shrink the text size.
        strokeUnit = width / 60;
        this.direction = direction;

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(strokeUnit * 5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Any direction other than 1 is treated as "previous".
        if (this.direction == 1)
            label = context.getResources().getString(R.string.next);
        else
            label = context.getResources().getString(R.string.previous);

        // Text baseline sits two thirds of the way down; with height 60 it is at 30 + 10 = 40.
        linePath.moveTo(0.0f, (height / 2) + (height / 6));
        linePath.lineTo(width, (height / 2) + (height / 6));
    }

    @Override
    public void setThemeColor(final String text) { }

    // Store the new typeface; it is applied to the text paint on the next draw.

    @Override
    public void setTypeface(final Typeface typeface)
    {
        // The new typeface is only stored here; onDraw sets it on the paint.
        this.typeface = typeface;
        // Skip invalidate when widget detached.
        if(attached) invalidate();
    }

    // Reload the label string from resources.

    @Override
    public void refreshTexts()
    {
        // Rereading the label picks up a changed locale or resources; the direction rule matches
        // the constructor.
        if (direction == 1)
            label = context.getResources().getString(R.string.next);
        else
            label = context.getResources().getString(R.string.previous);
        // Skip invalidate when widget detached.
        if(attached) invalidate();
    }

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

    // Draw the centred direction label along the cached line path.

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        // Text size is half the height minus two stroke units; with height 60 and width 600 that
        // is 30 - 20 = 10.
        textPaint.setTextSize((viewHeight / 2) - strokeUnit * 2);
        textPaint.setTypeface(typeface);

        canvas.drawTextOnPath(label, linePath, 0, 0, textPaint);
    }
}
