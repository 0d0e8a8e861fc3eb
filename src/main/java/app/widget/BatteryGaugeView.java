/*
 * Draws an arc gauge on the left side of a circle centered on the view's right edge, filling it in
 * proportion to the level ViewUtils.getBrightness returns. After the view is attached, a
 * RefreshLevelTask runs after 350 ms. refreshLevel stores the level, derives the sweep and
 * repaints if the view is still attached. Touches go to a TouchGestureHandler.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.level.LevelAware;
import app.util.ViewUtils;

public final class BatteryGaugeView extends RelativeLayout implements LevelAware {

    public Paint paint;
    public float sweep, brightness;
    public int unit, centerX, centerY, ringRadius, innerRadius, outerRadius, halfWidth;
    public RectF bounds;
    public String text;
    public boolean attached = false;
    public float angle;

    public BatteryGaugeView(final Context context, final int width, final int height, final String text) {
        super(context);

        this.text = text;

        // Geometry and drawing objects are set up only when at least one dimension is nonzero.
        // centerX is the full width, so every arc is centered on the right edge.
        if(width != 0 || height != 0) {
            this.centerX = width;
            this.unit = height / 60;
            this.halfWidth = width / 2;
            this.centerY = height / 2;

            this.bounds = new RectF();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        setOnTouchListener(new TouchGestureHandler(context));
    }

    public void refreshLevel() {

        float brightness = ViewUtils.getBrightness();
        this.brightness = brightness;
        // Maps the 0–255 range onto the 60° fill arc: 255 gives 60°, 128 gives about 30.1°.
        this.sweep = 60 * (brightness / 255f);

        if(this.attached) {
            this.invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        this.attached = true;
        // The handler is created on the attaching thread. The task checks attached again because
        // the view may be detached during the delay.
        new Handler().postDelayed(new RefreshLevelTask(this), 350);
    }

    @Override
    public void onDetachedFromWindow() {

        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        // Example with width 300 and height 600: unit 10, outer radius 300 - 48 = 252, inner
        // radius 252 - 75 = 177. The tick ring is 177 - (-129 / 4) = 177 + 32 = 209, since integer
        // division truncates toward zero.
        this.outerRadius = this.centerX - this.unit * 48 / 10;

        paint.setStyle(Paint.Style.STROKE);
        // text must be six hex digits, because both "#" plus text and "#4D" plus text below have
        // to parse as colors.
        paint.setColor(Color.parseColor("#" + this.text));
        paint.setStrokeWidth(this.unit / 6);
        bounds.set(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius);

        // Canvas angles run clockwise from 3 o'clock, so 140° to 220° is an 80° span on the left,
        // centered on 180°.
        canvas.drawArc(bounds, 140, 80, false, paint);

        this.innerRadius = this.outerRadius - this.halfWidth / 2;

        paint.setStrokeWidth(this.unit * 2);
        bounds.set(this.centerX - this.innerRadius, this.centerY - this.innerRadius, this.centerX + this.innerRadius, this.centerY + this.innerRadius);
        canvas.drawArc(bounds, 140, 80, false, paint);

        this.ringRadius = this.innerRadius - (this.centerX - this.outerRadius - this.innerRadius) / 4;
        paint.setStrokeWidth(this.unit * 10);

        bounds.set(this.centerX - this.ringRadius, this.centerY - this.ringRadius, this.centerX + this.ringRadius, this.centerY + this.ringRadius);

        int count = 0;

        this.angle = 140;

        // Half-degree marks at 140° and 219.5° close both ends of the frame arcs.
        while (count < 2) {
            canvas.drawArc(bounds, this.angle, 0.5f, false, paint);

            this.angle = (float) (this.angle + (79.5));
            count++;
        }

        paint.setStrokeWidth(this.unit / 6);
        this.outerRadius = this.outerRadius - this.unit * 2;
        bounds.set(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius);
        canvas.drawArc(bounds, 150, 60, false, paint);


        this.outerRadius = this.outerRadius - this.unit * 2;

        // The fill ring uses the theme color with alpha 0x4D and spans 150° to 210°, like the thin
        // arcs around it.
        paint.setColor(Color.parseColor("#4D" + this.text));
        paint.setStrokeWidth(this.unit * 4);
        bounds.set(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius);

        // Levels at or below 25 draw a zero-length arc instead of the proportional sweep.
        if (this.brightness <= 25) {
            canvas.drawArc(bounds, 150, 0, false, paint);
        } else {
            canvas.drawArc(bounds, 150, this.sweep, false, paint);
        }

        paint.setColor(Color.parseColor("#" + this.text));

        this.angle = 150;
        count = 0;

        while (count < 2) {
            canvas.drawArc(bounds, this.angle, 0.5f, false, paint);

            this.angle = (float) (this.angle + (60));
            count++;
        }

        this.outerRadius = this.outerRadius - this.unit * 2;
        paint.setStrokeWidth(this.unit / 6);
        bounds.set(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius);
        canvas.drawArc(bounds, 150, 60, false, paint);
    }
}
