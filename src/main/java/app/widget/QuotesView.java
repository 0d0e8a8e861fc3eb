/*
 * Draws one localised string, today_quotes, in white along a fixed horizontal path, and passes
 * gestures to the launcher through QuotesTouchListener. The typeface and the text can be replaced
 * later through the PanelUpdater methods, which repaint only while the view is attached.
 */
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

/** Draws the "today quotes" label along a horizontal path. */
public final class QuotesView extends RelativeLayout implements PanelUpdater
{
    public Context context;
    public TextPaint textPaint;
    public Path linePath;
    public Typeface typeface;

    public String quote = "";
    public boolean attached = false;
    /**
     * The height is kept from the constructor because onDraw derives the text's vertical offset
     * from it.
     */
    public int height;

    public QuotesView(final Context context, final int width, final int height, final Typeface typeface)
    {
        super(context);
        this.context = context;
        this.typeface = typeface;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();
        this.height = height;

        final int unit = width / 40;

        // The string is loaded here and again in refreshTexts, so a new locale appears only after
        // refreshTexts runs.
        quote = context.getResources().getString(R.string.today_quotes);

        setOnTouchListener(new QuotesTouchListener(context));

        linePath.moveTo(0.0f, height / 3);
        linePath.lineTo(width, height / 3);

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unit);
        // The text size is a third of the height; with height 90 it is 30px.
        textPaint.setTextSize(height / 3);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Theme colour changes are ignored, so the text stays white.
     */
    @Override
    public void setThemeColor(final String text) { }

    @Override
    public void setTypeface(final Typeface typeface)
    {
        this.typeface = typeface;
        // Skip invalidate when widget detached.
        if(attached) invalidate();
    }

    @Override
    public void refreshTexts()
    {
        quote = context.getResources().getString(R.string.today_quotes);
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

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        // The typeface is applied at draw time, so setTypeface needs only a repaint to take
        // effect.
        textPaint.setTypeface(typeface);
        // The baseline sits at the path's y plus height / 2; with height 90 that is 30 + 45 = 75.
        canvas.drawTextOnPath(quote, linePath, 0, height / 2, textPaint);
    }
}
