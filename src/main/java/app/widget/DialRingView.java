/*
 * Draws a static dial of concentric circles and tick arcs in the theme color, centered in the
 * view, and turns touches into launcher actions. Swipes and double taps go to
 * Launcher.instance.triggerGesture. A long press shows the "BATTERY" view built by ActionBuilder,
 * and a press in a band along the right edge opens a battery screen. Only setThemeColor repaints;
 * the typeface and text callbacks do nothing.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.action.ActionBuilder;
import panel.PanelUpdater;
import app.util.GestureListener;
import app.util.PrefStore;
import app.util.ViewUtils;

public final class DialRingView extends RelativeLayout implements PanelUpdater {

    public Paint paint;
    public int unit, centerX, centerY, ringRadius, sweepAngle;
    public String text = "";
    public boolean attached = false;
    public RectF bounds;
    public float touchX, touchY;

    public DialRingView(final Context context, final int width, final int height, final String text) {
        super(context);

        // Sizes, color and paint are set only when a dimension is nonzero. unit is a sixtieth of
        // the height, and every radius below is derived from it and centerX.
        if(width != 0 || height != 0) {
            this.unit = height / 60;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.text = text;

            this.bounds = new RectF();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
        }

        // Swipe and tap codes: down 1, up 2, left 3, right 4, double tap 5.
        setOnTouchListener(new GestureListener(context) {

            @Override
            public void onLongPress() {
                // Hands ViewUtils.showDialogView the view ActionBuilder builds for "BATTERY", with
                // "BIND_VIEW" as the second argument.
                ViewUtils.showDialogView(new ActionBuilder().build("BATTERY"), "BIND_VIEW");
            }

            @Override
            public void onDoubleTap() {
                Launcher.instance.triggerGesture(5);
            }

            @Override
            public void onSwipeUp() {
                Launcher.instance.triggerGesture(2);
            }

            @Override
            public void onSwipeRight() {
                Launcher.instance.triggerGesture(4);
            }

            @Override
            public void onSwipeDown() {
                Launcher.instance.triggerGesture(1);
            }

            @Override
            public void onSwipeLeft() {
                Launcher.instance.triggerGesture(3);
            }

            @Override
            public void onTouch(MotionEvent event) {

                // Acts on ACTION_DOWN only, so the edge check runs once per press, using the
                // constructor's width and height rather than fields. For width 400 and height 600,
                // a press counts when x is in (360, 400) and y is in (60, 540).
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                    // touches near the right edge open the battery screen
                    if(touchX > width * 9 / 10f && touchX < width) {
                        if(touchY > height / 10f && touchY < height - height / 10f) {
                            // When isDefaultBatteryChanged is true, the package stored under the
                            // battery-activity key is launched, or "" if unset. Otherwise
                            // ViewUtils.openBatterySettings runs with this view's context.
                            if(PrefStore.getPrefs().isDefaultBatteryChanged()) {
                                ViewUtils.launchApp(PrefStore.getPrefs().getString(R.string.pref_key__default_battery_activity_pkg, ""));
                            } else {
                                ViewUtils.openBatterySettings(context);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setThemeColor(final String text) {

        // Hex digits that onDraw prefixes with "#" for Color.parseColor.
        this.text = text;

        if(this.attached) {
            this.invalidate();
        }
    }

    @Override
    public void setTypeface(final Typeface typeface) {
    }

    @Override
    public void refreshTexts() {
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {

        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        // Example with width 400 and height 600: unit 10 and centerX 200 give circles of radius
        // 170, a tick ring at 150, circles at 130 and 90, an inner tick ring at 66 and a final
        // circle at 16.
        this.ringRadius = this.centerX - this.unit * 3;
        paint.setColor(Color.parseColor("#" + this.text));
        paint.setStrokeWidth(this.unit / 6);

        canvas.drawCircle(this.centerX, this.centerY, this.ringRadius, paint);

        this.ringRadius = this.ringRadius - this.unit*2;
        paint.setStrokeWidth(this.unit * 4);

        bounds.set(this.centerX - this.ringRadius, this.centerY - this.ringRadius, this.centerX + this.ringRadius, this.centerY + this.ringRadius);

        // Eight 5° ticks, 45° apart from 0°; the inner ticks below leave sweepAngle elsewhere, so it
        // starts at 0 again on each draw.
        this.sweepAngle = 0;
        for (int i = 0; i < 8; i++) {
            canvas.drawArc(bounds, this.sweepAngle, 5, false, paint);
            this.sweepAngle = this.sweepAngle + 45;
        }

        paint.setStrokeWidth(this.unit / 6);

        this.ringRadius = this.ringRadius - this.unit*2;
        canvas.drawCircle(this.centerX, this.centerY, this.ringRadius, paint);

        this.ringRadius = this.ringRadius - this.unit*4;
        paint.setStrokeWidth(this.unit * 2);
        canvas.drawCircle(this.centerX, this.centerY, this.ringRadius, paint);

        // The inner tick ring radius is a third of centerX, truncated. Its thick one-degree marks
        // come in four groups of five, 10° apart.
        this.ringRadius = this.centerX/3;
        paint.setStrokeWidth(this.unit * 8);

        bounds.set(this.centerX - this.ringRadius, this.centerY - this.ringRadius, this.centerX + this.ringRadius, this.centerY + this.ringRadius);

        this.sweepAngle = 250;

        // Starts at 250 and ends at 290, around the top.
        for (int i = 0; i < 5; i++) {
            canvas.drawArc(bounds, this.sweepAngle, 1, false, paint);
            this.sweepAngle = this.sweepAngle + 10;
        }

        this.sweepAngle = -10;

        // Starts at -10 and ends at 30, on the right side.
        for (int i = 0; i < 5; i++) {
            canvas.drawArc(bounds, this.sweepAngle, 1, false, paint);
            this.sweepAngle = this.sweepAngle + 10;
        }

        this.sweepAngle = 190;

        // Counts down: 190, 180, 170, 160, 150, on the left.
        for (int i = 0; i < 5; i++) {
            canvas.drawArc(bounds, this.sweepAngle, 1, false, paint);
            this.sweepAngle = this.sweepAngle - 10;
        }

        this.sweepAngle = 70;

        // Starts at 70 and ends at 110, around the bottom.
        for (int i = 0; i < 5; i++) {
            canvas.drawArc(bounds, this.sweepAngle, 1, false, paint);
            this.sweepAngle = this.sweepAngle + 10;
        }

        this.ringRadius = this.centerX/3 - this.unit*5;

        paint.setStrokeWidth(this.unit * 2);
        canvas.drawCircle(this.centerX, this.centerY, this.ringRadius, paint);
    }
}
