/*
 * Draws a filled rectangle in a colour built from the stored hex string, then writes a string
 * resource in bold along the bottom edge. The constructor sets the size and paints, setThemeColor
 * and setTypeface swap the inputs and call invalidate, and onDraw rebuilds the shapes from the
 * current fields on each pass.
 */
package app.circletext;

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

public final class CircularTextView extends RelativeLayout implements PanelUpdater {
    public int width;
    public int height;
    public Typeface typeface;
    public Context context;
    public String text;
    public Paint paint;
    public Path path;
    public TextPaint textPaint;

    public CircularTextView(Context context, int width, int height, String hexCode, Typeface typeface) {
        super(context);
        this.text = hexCode;
        this.typeface = typeface;

        // With both sizes zero, only text and typeface are kept. Context, paints and path stay
        // null, and width and height stay 0.
        if (width == 0 && height == 0) {
            return;
        }
        this.context = context;
        this.width = width;
        this.height = height;

        this.path = new Path();
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.BLACK);
        // Text size is 40% of the view height, e.g. height 100 gives 40px text.
        this.textPaint.setTextSize((height * 40) / 100f);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setThemeColor(String str) {
        this.text = str;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stored text must be bare hex digits; the '#' is added here.
        this.paint.setColor(Color.parseColor("#" + this.text));

        // One Path object is reused for both the background rectangle and the text baseline, so it
        // is reset before each shape.
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo((float) this.width, 0.0f);
        this.path.lineTo((float) this.width, (float) this.height);
        this.path.lineTo(0.0f, (float) this.height);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        // The bold variant is derived from the current typeface on each draw, so a typeface set
        // later still comes out bold.
        this.textPaint.setTypeface(Typeface.create(this.typeface, Typeface.BOLD));

        this.path.reset();
        // The baseline starts 5% in from the left edge and runs along the bottom edge. The
        // vertical offset of -height/3 lifts the glyphs, e.g. height 90 puts the baseline at y=60.
        this.path.moveTo((this.width * 5) / 100.0f, (float) this.height);
        this.path.lineTo((float) this.width, (float) this.height);
        canvas.drawTextOnPath(this.context.getResources().getString(R.string.allsongs), this.path, 0.0f, (-this.height) / 3.0f, this.textPaint);
    }

    @Override
    public final void refreshTexts() {
    }
}
