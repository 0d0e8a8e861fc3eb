/*
 * Draws a horizontal temperature gauge as a custom view. updateProgress reads the current reading
 * and unit from AppPrefs and sets sweep and the four label strings. onDraw then paints the
 * outline, a translucent fill, three tick lines and the labels from those fields. The attached
 * flag gates each invalidate, and attaching posts a CurvedDialRefresher that updates and redraws
 * 350 ms later.
 */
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
 * units of width / 30.
 */
public final class CurvedDialView extends RelativeLayout implements DialStyleListener {
    public String colorHex;
    public Typeface typeface;
    public int width;
    public int height;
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

    public final AppPrefs prefs;

    public boolean attached = false;

    public CurvedDialView(Context context, int width, int height, String colorHex, Typeface typeface, AppPrefs prefs) {
        super(context);
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.prefs = prefs;

        // When both sizes are zero, only the color, typeface and prefs are set: unit stays 0, and
        // no paints, path or touch listener are created.
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.height = height;
            // Worked sizes: width 300 gives unit 10, arcWidth 260 and centerX 280.
            this.unit = width / 30;
            this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.arcWidth = width - (4 * unit);
            this.centerX = width - (2 * unit);

            this.setOnTouchListener(new CurvedDialTouchListener(this, context, width, height));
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
        int current = this.prefs.getTempCurrent();
        mode = this.prefs.getTempUnit();
        // Any unit other than C, compared case-insensitively, uses the 0 to 120 scale and labels.
        if ("C".equalsIgnoreCase(mode)) {
            if (current > 60) {
                // Readings above 60 pin the fill at the full arcWidth.
                sweep = arcWidth * 60 / 60;
            } else if (current >= 0) {
                // Integer math with the multiply first: 30 degrees with arcWidth 260 gives 7800 /
                // 60 = 130, half the gauge. Dividing first would truncate every reading below 60
                // to 0.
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
        // attached is set before posting so the refresher's check passes; if the view detaches
        // within 350 ms, the task does nothing. Handler() binds to the calling thread's Looper.
        new Handler().postDelayed(new CurvedDialRefresher(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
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
        // Integer division: unit 10 gives a 2 px stroke, and unit below 5 gives 0, which Android
        // draws as a hairline.
        strokePaint.setStrokeWidth(unit / 5);
        path.reset();
        // With width 300 and unit 10, the outline is a band from y = height - 60 to height - 10
        // spanning x 30 to 290. The right end curves inward through control x 270, and the left
        // end bows outward through control x 10.
        path.moveTo(3 * unit, height - unit);
        path.lineTo(width - unit, height - unit);
        path.quadTo(width - (3 * unit), height - (3 * unit), width - unit, height - (6 * unit));
        path.lineTo(3 * unit, height - (6 * unit));
        path.quadTo(unit, height - (3 * unit), 3 * unit, height - unit);
        canvas.drawPath(path, strokePaint);

        // arc fill
        strokePaint.setStyle(Paint.Style.FILL);
        // Color.parseColor reads #AARRGGBB, so 4D sets alpha 77 of 255; colorHex must be six hex
        // digits or parsing throws.
        strokePaint.setColor(Color.parseColor("#" + "4D" + colorHex));
        path.reset();
        // The fill runs left from the right end by sweep, and its left edge repeats the right-end
        // curve. The FILL style closes the open path. With width 300 and sweep 130, the edge sits
        // at x 160.
        path.moveTo(width - unit, height - unit);
        path.lineTo((width - unit) - sweep, height - unit);
        path.quadTo((width - (3 * unit)) - sweep, height - (3 * unit), (width - unit) - sweep, height - (6 * unit));
        path.lineTo(width - unit, height - (6 * unit));
        canvas.drawPath(path, strokePaint);

        // Arc segment lines
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(unit / 5);
        // arcWidth / 4 is integer division: 260 gives 65, so the ticks fall at x 215, 150 and 85.
        tickOffset = arcWidth / 4;
        for (j = 0; j < 3; j++) {
            canvas.drawLine(centerX - tickOffset, height - (6 * unit), centerX - tickOffset, height - unit, strokePaint);
            tickOffset += arcWidth / 4;
        }

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unit / 4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(2 * unit);

        // Both units place the labels at baseline y = 4 units. The first label sits over the
        // rightmost tick, and the fourth sits at x = 4 units.
        if ("C".equalsIgnoreCase(mode)) {
            canvas.drawText(firstLabel, centerX - (arcWidth / 4), 4 * unit, textPaint);
            canvas.drawText(secondLabel, centerX - (arcWidth / 2), 4 * unit, textPaint);
            canvas.drawText(thirdLabel, centerX - ((arcWidth * 3) / 4), 4 * unit, textPaint);
            canvas.drawText(fourthLabel, 4 * unit, 4 * unit, textPaint);
        } else {
            canvas.drawText(firstLabel, centerX - (arcWidth / 4), 4 * unit, textPaint);
            canvas.drawText(secondLabel, centerX - (arcWidth / 2), 4 * unit, textPaint);
            canvas.drawText(thirdLabel, centerX - ((arcWidth * 3) / 4), 4 * unit, textPaint);
            canvas.drawText(fourthLabel, 4 * unit, 4 * unit, textPaint);
        }
    }
}
