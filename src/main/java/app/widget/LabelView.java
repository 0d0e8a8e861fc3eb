/*
 * Draws the R.string.addnote text in white along a horizontal line at 60% of the view's height,
 * sized to 40% of that height. The typeface and the text can be replaced later. Each change
 * repaints only while attached, which the window callbacks track.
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

public final class LabelView extends RelativeLayout implements PanelUpdater {

    public TextPaint textPaint;
    public String label = "";
    public Path path;
    public Typeface typeface;
    public Context context;
    public int textSize;
    public boolean attached = false;

    public LabelView(Context context, final int width, final int height, final Typeface typeface) {
        super(context);
        this.context = context;

        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.typeface = typeface;

        // Example with width 600 and height 100: line width 10, so the path runs from x 20 to 600
        // at y 60, and the text is 40 high.
        final int lineWidth = width / 60;
        this.textSize = height;

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(lineWidth);

        label = context.getResources().getString(R.string.addnote);

        // With the default left alignment, the label begins two line widths in from the left edge.
        path.moveTo(lineWidth * 2, height * 60 / 100f);
        path.lineTo(width, height * 60 / 100f);
    }

    @Override
    public void setTypeface(final Typeface typeface) {

        this.typeface = typeface;

        if(this.attached) {
            this.invalidate();
        }
    }

    /**
     * The color stays white; theme changes are ignored.
     */
    @Override
    public void setThemeColor(final String name) {
    }

    @Override
    public void refreshTexts() {

        label = this.context.getResources().getString(R.string.addnote);

        if(this.attached) {
            this.invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {

        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTextSize(textSize * 40 / 100f);
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }
}
