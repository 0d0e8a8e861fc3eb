/*
 * Draws a vertical gauge for below-zero temperatures as a custom view. updateProgress reads the
 * reading and unit from AppPrefs and sets progress and four negative labels. onDraw paints the
 * outline, a translucent fill growing down from the top, three ticks and the labels from those
 * fields. All sizes derive from height / 30, attaching posts a LinearDialRefresher 350 ms later,
 * and the attached flag gates each invalidate.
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

public final class LinearDialView extends RelativeLayout implements DialStyleListener {
    public String colorHex;
    public Typeface typeface;
    public int height;
    public int unit;
    public Paint strokePaint;
    public TextPaint textPaint;
    public Path path;
    public int baseY;
    public int arcWidth;
    public float touchX;
    public float touchY;
    public float progress;
    public float sweep;
    public float tickOffset;
    public String mode = "";

    public String firstLabel = "";
    public String secondLabel = "";
    public String thirdLabel = "";
    public String fourthLabel = "";

    public final AppPrefs prefs;

    public boolean attached = false;

    public LinearDialView(Context context, int width, int height, String colorHex, Typeface typeface, AppPrefs prefs) {
        super(context);
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.prefs = prefs;

        // When both sizes are zero, only the color, typeface and prefs are set: unit stays 0, and
        // no paints, path or listener are created.
        if (!(width == 0 && height == 0)) {
            this.height = height;
            // Height 300 gives unit 10, arcWidth 250 and baseY 30.
            this.unit = height / 30;
            this.arcWidth = height - (5 * unit);
            this.baseY = 3 * unit;
            this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();

            this.setOnTouchListener(new LinearDialTouchListener(this, context, width, height));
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

    // Only values below zero fill the gauge; the value is clamped to the lowest label
    public final void updateProgress() {
        int current = this.prefs.getTempCurrent();
        mode = this.prefs.getTempUnit();
        // Both values reset on each call, so a zero or positive reading empties the gauge instead
        // of keeping an earlier fill.
        sweep = 0.0f;
        progress = 0.0f;
        if (current != 0) {
            sweep = current;
        }
        if ("C".equalsIgnoreCase(mode)) {
            if (sweep < -60.0f) {
                sweep = -60.0f;
                // After the clamp, progress becomes -arcWidth, the full gauge.
                progress = (sweep * arcWidth) / 60.0f;
            } else if (sweep < 0.0f) {
                // Float math: -30 degrees with arcWidth 250 gives progress -125.
                progress = (sweep * arcWidth) / 60.0f;
            }
            firstLabel = "-15";
            secondLabel = "-30";
            thirdLabel = "-45";
            fourthLabel = "-60";
        } else {
            if (sweep < -120.0f) {
                sweep = -120.0f;
                progress = (sweep * arcWidth) / 120.0f;
            } else if (sweep < 0.0f) {
                progress = (sweep * arcWidth) / 120.0f;
            }
            firstLabel = "-30";
            secondLabel = "-60";
            thirdLabel = "-90";
            fourthLabel = "-120";
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // attached is set first so the refresher's check passes; if the view detaches within 350
        // ms, the task does nothing.
        new Handler().postDelayed(new LinearDialRefresher(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Arc stroke
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(unit / 5);
        path.reset();
        // With height 300 and unit 10, the outline is a tube from x 10 to 60 and y 30 to 270. A
        // bottom curve through control y 290 and a top curve through control y 40 close it.
        path.moveTo(unit, 3 * unit);
        path.lineTo(unit, height - (3 * unit));
        path.quadTo(3 * unit, height - unit, 6 * unit, height - (3 * unit));
        path.lineTo(6 * unit, 3 * unit);
        path.quadTo(3 * unit, 4 * unit, unit, 3 * unit);
        canvas.drawPath(path, strokePaint);

        // Arc fill
        strokePaint.setStyle(Paint.Style.FILL);
        // Alpha 4D (77 of 255) in #AARRGGBB makes the fill translucent; colorHex must be six hex
        // digits.
        strokePaint.setColor(Color.parseColor("#" + "4D" + colorHex));
        path.reset();
        path.moveTo(unit, 3 * unit);
        // The lower edge sits at y = 2 units - progress and copies the top curve, so progress -125
        // puts it at 145. The clamp value -arcWidth puts it at height - 3 units, the tube's
        // bottom, because arcWidth = height - 5 units. The FILL style closes the open path.
        path.lineTo(unit, (2 * unit) - progress);
        path.quadTo(3 * unit, (4 * unit) - progress, 6 * unit, (2 * unit) - progress);
        path.lineTo(6 * unit, 3 * unit);
        canvas.drawPath(path, strokePaint);

        // Arc segment lines
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(unit / 5);
        // Integer arcWidth / 4 accumulates: 250 gives 62, so the ticks fall at y 92, 154 and 216.
        tickOffset = arcWidth / 4;
        for (int j = 0; j < 3; j++) {
            canvas.drawLine(unit, baseY + tickOffset, 6 * unit, baseY + tickOffset, strokePaint);
            tickOffset += arcWidth / 4;
        }

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unit / 4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(2 * unit);
        textPaint.setTypeface(typeface);

        // The labels sit at x = 9 units, right of the tube, and both units use the same positions.
        if ("C".equalsIgnoreCase(mode)) {
            canvas.drawText(firstLabel, 9 * unit, baseY + (arcWidth / 4), textPaint);
            canvas.drawText(secondLabel, 9 * unit, baseY + (arcWidth / 2), textPaint);
            canvas.drawText(thirdLabel, 9 * unit, baseY + ((arcWidth * 3) / 4), textPaint);
            canvas.drawText(fourthLabel, 9 * unit, height - (3 * unit), textPaint);
        } else {
            canvas.drawText(firstLabel, 9 * unit, baseY + (arcWidth / 4), textPaint);
            canvas.drawText(secondLabel, 9 * unit, baseY + (arcWidth / 2), textPaint);
            canvas.drawText(thirdLabel, 9 * unit, baseY + ((arcWidth * 3) / 4), textPaint);
            canvas.drawText(fourthLabel, 9 * unit, height - (3 * unit), textPaint);
        }
    }
}
