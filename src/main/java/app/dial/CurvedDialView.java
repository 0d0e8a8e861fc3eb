package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.theme.DialStyleListener;
import app.util.AppPrefs;
import app.util.ViewUtils;

/**
 * Horizontal temperature gauge whose fill grows from the right end by sweep pixels; sizes are in
 * units of height / 30.
 */
public final class CurvedDialView extends RelativeLayout implements DialStyleListener {
    public String colorHex;
    public Typeface typeface;
    public int height;
    public int width;
    public int unit;
    public Paint strokePaint;
    public TextPaint textPaint;
    public Path path;
    public int centerX;
    public int arcWidth;
    public float touchX;
    public float touchY;
    public float sweep;
    public float tickOffset;
    public String mode = "";

    public String firstLabel = "";
    public String secondLabel = "";
    public String thirdLabel = "";
    public String fourthLabel = "";

    public final AppPrefs timerSource;

    public boolean attached = false;

    public CurvedDialView(Context context, int height, int width, String colorHex, Typeface typeface, AppPrefs timerSource) {
        super(context);
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.timerSource = timerSource;

        // A 0 by 0 size skips setup, leaving paints and path null, so onDraw would throw if such a
        // view is drawn.
        if (!(height == 0 && width == 0)) {
            this.height = height;
            this.width = width;
            // Worked sizes: height 300 gives unit 10, arcWidth 260 and centerX 280.
            this.unit = height / 30;
            this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.arcWidth = height - (4 * unit);
            this.centerX = height - (2 * unit);

            // Width and height are passed swapped to the listener, whose constructor takes (width,
            // height).
            this.setOnTouchListener(new CurvedDialTouchListener(this, context, height, width));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setThemeColor(String colorHex) {
        this.colorHex = colorHex;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refreshTexts() {
        updateProgress();
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onRefresh() {
        updateProgress();
        if (attached) {
            invalidate();
        }
    }

    // Negative readings leave the current fill unchanged
    public final void updateProgress() {
        int current = this.timerSource.getTempCurrent();
        mode = this.timerSource.getTempUnit();
        if ("C".equalsIgnoreCase(mode)) {
            if (current > 60) {
                // Full arc; for example with arcWidth 260 and current 30 in Celsius, sweep is 130.
                sweep = arcWidth * 60 / 60;
            } else if (current >= 0) {
                sweep = current * arcWidth / 60;
            }
            firstLabel = "15";
            secondLabel = "30";
            thirdLabel = "45";
            fourthLabel = "60";
        } else {
            if (current > 120) {
                // Non-Celsius readings pass through ViewUtils.toDisplayTemp before scaling to the
                // arc.
                sweep = ViewUtils.toDisplayTemp(120) * arcWidth / 120;
            } else if (current >= 0) {
                sweep = ViewUtils.toDisplayTemp(current) * arcWidth / 120;
            }
            firstLabel = "30";
            secondLabel = "60";
            thirdLabel = "90";
            fourthLabel = "120";
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Delayed first refresh; the refresher checks attached again, so detaching in the meantime
        // is harmless.
        new Handler().postDelayed(new CurvedDialRefresher(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before super so pending refreshes and style changes stop invalidating.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int j;
        super.onDraw(canvas);

        // Arc stroke
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(unit / 5);
        path.reset();
        path.moveTo(3 * unit, width - unit);
        path.lineTo(height - unit, width - unit);
        path.quadTo(height - (3 * unit), width - (3 * unit), height - unit, width - (6 * unit));
        path.lineTo(3 * unit, width - (6 * unit));
        path.quadTo(unit, width - (3 * unit), 3 * unit, width - unit);
        canvas.drawPath(path, strokePaint);

        // arc fill
        strokePaint.setStyle(Paint.Style.FILL);
        // Prepending 4D gives the fill an alpha byte, so colorHex must be six digits here or
        // parseColor throws.
        strokePaint.setColor(Color.parseColor("#" + "4D" + colorHex));
        path.reset();
        path.moveTo(height - unit, width - unit);
        path.lineTo((height - unit) - sweep, width - unit);
        path.quadTo((height - (3 * unit)) - sweep, width - (3 * unit), (height - unit) - sweep, width - (6 * unit));
        path.lineTo(height - unit, width - (6 * unit));
        canvas.drawPath(path, strokePaint);

        // Arc segment lines
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(unit / 5);
        // Three dividers at one, two and three quarters of arcWidth, measured left from centerX.
        tickOffset = arcWidth / 4;
        for (j = 0; j < 3; j++) {
            canvas.drawLine(centerX - tickOffset, width - (6 * unit), centerX - tickOffset, width - unit, strokePaint);
            tickOffset += arcWidth / 4;
        }

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unit / 4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(2 * unit);

        if ("C".equalsIgnoreCase(mode)) {
            canvas.drawText(firstLabel, centerX - (arcWidth / 4), 4 * unit, textPaint);
            canvas.drawText(secondLabel, centerX - (arcWidth / 2), 4 * unit, textPaint);
            canvas.drawText(thirdLabel, centerX - ((arcWidth * 3) / 4), 4 * unit, textPaint);
            // The top label is drawn at a fixed x of 4 units, not at centerX minus arcWidth.
            canvas.drawText(fourthLabel, 4 * unit, 4 * unit, textPaint);
        } else {
            canvas.drawText(firstLabel, centerX - (arcWidth / 4), 4 * unit, textPaint);
            canvas.drawText(secondLabel, centerX - (arcWidth / 2), 4 * unit, textPaint);
            canvas.drawText(thirdLabel, centerX - ((arcWidth * 3) / 4), 4 * unit, textPaint);
            canvas.drawText(fourthLabel, 4 * unit, 4 * unit, textPaint);
        }
    }
}
