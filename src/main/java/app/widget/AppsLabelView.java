/*
 * Draws the R.string.apps text in white, centered horizontally on a straight line across the view.
 * Width and size are fixed at construction. The typeface and the text can change later, and each
 * change repaints only while the view is attached, which the window callbacks track in the
 * attached flag.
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

public final class AppsLabelView extends RelativeLayout implements PanelUpdater {

    public TextPaint textPaint;
    public String label = "";
    public Path path;
    public Typeface typeface;
    public Context context;
    public int strokeWidth, size;
    public boolean attached = false;

    public AppsLabelView(Context context, final int width, final int size, final Typeface typeface) {
        super(context);
        this.context = context;

        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.typeface = typeface;

        this.strokeWidth = width / 60;
        this.size = size;

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(strokeWidth * 5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        label = context.getResources().getString(R.string.apps);

        // The baseline sits at size/2 + size/6 in integer arithmetic; for size 90 that is 45 + 15
        // = 60. The path spans the full width, so center alignment puts the label in the middle.
        path.moveTo(0, size / 2 + size / 6);
        path.lineTo(width, size / 2 + size / 6);
    }

    @Override
    public void setTypeface(final Typeface typeface) {

        this.typeface = typeface;

        if(this.attached) {
            this.invalidate();
        }
    }

    @Override
    public void setThemeColor(final String name) {
    }

    @Override
    public void refreshTexts() {

        label = this.context.getResources().getString(R.string.apps);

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

        // Text height is a third of size, truncated; size 90 gives 30.
        textPaint.setTextSize(size /3);
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(label, path, 0, 0, textPaint);
    }
}
