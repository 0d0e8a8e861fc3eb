/*
 * Shows the battery charge as a gauge of concentric arcs centred on the middle of the right edge,
 * so the arcs bulge toward the left, with a percentage label and a charging or discharging icon.
 * updateBatteryLevel reads the capacity and charging state and stores the level, its sweep angle
 * and the chosen icon; onDraw only renders those stored values. Attaching the view posts one
 * delayed BatteryRefreshTask that performs the update and the redraw. A gesture listener maps
 * taps, swipes and long presses to launcher actions.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.action.ActionBuilder;
import app.bottombar.BottomBarView;
import app.util.GestureListener;
import app.util.PrefStore;
import app.util.ViewUtils;

public final class BatteryView extends RelativeLayout implements BottomBarView {

    public Paint paint;
    public TextPaint textPaint;

    public Typeface typeface;

    public RectF arcBounds;

    /**
     * strokeUnit is height / 60 and scales every stroke and inset. The three radii are rewritten
     * during each onDraw.
     */
    public int width, height, centerX, centerY, strokeUnit, outerRadius, middleRadius, innerRadius;

    public float touchX, touchY;

    /**
     * Sweep of the level arc in degrees, 0.6 per percent, so 0 to 100 percent maps to 0 to 60
     * degrees; 75 percent gives 45.
     */
    public float levelAngle;

    public float batteryLevel;

    public Drawable chargingIcon;

    public Drawable dischargingIcon;

    public Drawable currentIcon;

    public Path arcPath;

    public int arcStart;

    public String label;

    public boolean attached = false;

    public BatteryView(final Context context, int width, int height, String label, Typeface tf) {
        super(context);
        this.label = label;
        // Drawing objects and icons are created only for a non-zero size, but the touch listener
        // below is attached either way.
        if(width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            strokeUnit = height / 60;
            centerX = width / 2;
            centerY = height / 2;

            arcBounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            typeface = tf;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Style.FILL);
            textPaint.setTextSize(width / 14);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(typeface);
            textPaint.setTextAlign(Align.CENTER);

            arcPath = new Path();

            chargingIcon = context.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            dischargingIcon = context.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
        }

        setOnTouchListener(new GestureListener(context) {
            @Override
            public final void onDoubleTap() {
                Launcher.instance.triggerGesture(5);
            }

            @Override
            public final void onTouch(MotionEvent event) {
                // The press itself opens battery details when it lands inside a band of the left
                // half: x above width / 10 and y between a tenth and nine tenths of the height.
                // For width 400, x must fall between 40 and 200.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    touchX = event.getX();
                    touchY = event.getY();

                    if(touchX > (width / 10.0f) && touchX < (width / 2.0f) && touchY > (height / 10.0f) && touchY < height - (height / 10.0f))
                        openBatteryActivity(context);
                }
            }

            @Override
            public final void onLongPress() {
                ViewUtils.showDialogView(new ActionBuilder().build("BATTERY"), "BIND_VIEW");
            }

            @Override
            public final void onSwipeDown() {
                Launcher.instance.triggerGesture(1);
            }

            @Override
            public final void onSwipeRight() {
                Launcher.instance.triggerGesture(4);
            }

            @Override
            public final void onSwipeUp() {
                Launcher.instance.triggerGesture(2);
            }

            @Override
            public final void onSwipeLeft() {
                Launcher.instance.triggerGesture(3);
            }
        });
    }

    public final void updateBatteryLevel() {
        // Falls back to 50 percent when there is no launcher instance or the capacity query
        // throws.
        float batteryP = 50;

        if(Launcher.instance != null){
            try {
                BatteryManager manager = (BatteryManager)Launcher.instance
                        .getSystemService(Context.BATTERY_SERVICE);
                batteryP = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch(Exception e){
                // keep the default level
            }
        }
        batteryLevel = batteryP;
        levelAngle = 0.60f * batteryLevel;
        // Registering a null receiver for the sticky battery broadcast just returns the last
        // intent. Without the launcher there is none, and the gauge shows not charging.
        Intent batteryIntent = Launcher.instance == null ? null : Launcher.instance.registerReceiver(
                null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no intent, status and plug default to 0, which matches neither the charging status
        // nor a plug type, so the discharging icon is chosen. An intent without these extras
        // yields -1, with the same result.
        int status = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : 0;
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        int chargePlug = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : 0;
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        // Counts as charging when the status says so or the plug type is USB or AC.
        isCharging = isCharging || usbCharge || acCharge;

        if(isCharging)
            currentIcon = chargingIcon;
        else
            currentIcon = dischargingIcon;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Refreshes once, 350 ms after attaching. The task does not post itself again, so later
        // changes appear only when updateBatteryLevel runs again.
        new Handler().postDelayed(new BatteryRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int half = width / 2;

        // Recomputed on every draw because later steps shrink outerRadius in place. For example,
        // width 400 and height 600 give strokeUnit 10 and outerRadius 352.
        outerRadius = width - (strokeUnit * 48 / 10);

        paint.setStyle(Style.STROKE);
        paint.setColor(Color.parseColor("#" + label));

        paint.setStrokeWidth(strokeUnit / 6);

        // Bounds centred on (width, centerY) put the arc centre on the right edge. The 140 to 220
        // degree sweep passes through 180, which points left.
        arcBounds.set(width - outerRadius, centerY - outerRadius, width + outerRadius, centerY + outerRadius);

        canvas.drawArc(arcBounds, 140, 80, false, paint);

        middleRadius = outerRadius - (half / 2);

        paint.setStrokeWidth(2 * strokeUnit);

        arcBounds.set(width - middleRadius, centerY - middleRadius, width + middleRadius, centerY + middleRadius);

        canvas.drawArc(arcBounds, 140, 80, false, paint);

        // In the 400 by 600 example middleRadius is 252, and innerRadius is 252 - ((48 - 252) / 4)
        // = 252 + 51 = 303.
        innerRadius = middleRadius - (((width - outerRadius) - middleRadius) / 4);

        paint.setStrokeWidth((strokeUnit * 10));

        arcBounds.set(width - innerRadius, centerY - innerRadius, width + innerRadius, centerY + innerRadius);

        arcStart = 140;

        for(int i = 0; i < 2; i++){
            canvas.drawArc(arcBounds, arcStart, 0.5f, false, paint);
            // The cast truncates 219.9 to 219, so the two marks land at 140 and 219, near the ends
            // of the 140 to 220 arcs.
            arcStart = (int) (arcStart + 79.9);
        }

        paint.setStrokeWidth(strokeUnit / 6);

        // Each following ring moves 2 * strokeUnit further in: 332, 312 and 292 in the example.
        outerRadius = outerRadius - (strokeUnit * 2);

        arcBounds.set(width - outerRadius, centerY - outerRadius, width + outerRadius, centerY + outerRadius);

        canvas.drawArc(arcBounds, 150, 60, false, paint);

        outerRadius = outerRadius - (strokeUnit * 2);

        // Prepending 4D as an alpha byte draws the level band partly transparent, assuming label
        // holds six hex digits. The solid color is set again for the end marks.
        paint.setColor(Color.parseColor("#4D" + label));

        paint.setStrokeWidth(strokeUnit * 4);

        arcBounds.set(width - outerRadius, centerY - outerRadius, width + outerRadius, centerY + outerRadius);

        // The negative sweep runs counter-clockwise from 210, the upper end of the 150 to 210
        // track, down toward 150, which it reaches at 100 percent. At 75 percent it ends at 165.
        canvas.drawArc(arcBounds, 210, -levelAngle, false, paint);

        paint.setColor(Color.parseColor("#" + label));

        arcStart = 150;

        for(int i = 0; i < 2; i++){
            canvas.drawArc(arcBounds, arcStart, 0.5f, false, paint);
            arcStart += 60;
        }

        outerRadius = outerRadius - (strokeUnit * 2);

        paint.setStrokeWidth(strokeUnit / 6);

        arcBounds.set(width - outerRadius, centerY - outerRadius, width + outerRadius, centerY + outerRadius);

        canvas.drawArc(arcBounds, 150, 60, false, paint);

        paint.setColor(Color.RED);
        arcPath.reset();
        // The percentage runs along a short segment that falls down and to the left from near
        // (width / 2, 3 * height / 4). The vertical offset -strokeUnit / 2 lifts the text slightly
        // off that line.
        arcPath.moveTo((width / 2) - (2 * strokeUnit), ((height * 3) / 4) - (2 * strokeUnit));
        arcPath.lineTo((width / 2) - (12 * strokeUnit), ((height * 3) / 4) + (4 * strokeUnit));

        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath(
                String.valueOf((int)batteryLevel) + "%",
                arcPath,
                0f,
                -strokeUnit / 2,
                textPaint);

        // The icon gets a square of side width / 10, centred on (width / 4 + 4 * strokeUnit,
        // height / 5). For width 400 and height 600 the bounds are left 120, top 100, right 160
        // and bottom 140.
        int maxBound = (width / 4) + (4 * strokeUnit);
        int top = (height / 5) - (width / 20);
        int bottom = (height / 5) + (width / 20);
        int right = maxBound + (width / 20);
        int left = maxBound - (width / 20);

        if(currentIcon != null) {
            currentIcon.setBounds(left, top, right, bottom);
            // save and restore keep the 35-degree rotation about the icon's centre from affecting
            // anything drawn later on this canvas.
            canvas.save();
            canvas.rotate(35f, maxBound, height / 5);
            currentIcon.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Launches the package stored in preferences once a default battery app has been chosen, and
     * opens the system battery settings otherwise.
     */
    private static void openBatteryActivity(Context context){
        if(PrefStore.getPrefs().isDefaultBatteryChanged()){
            ViewUtils.launchApp(PrefStore.getPrefs().getString(R.string.pref_key__default_battery_activity_pkg, ""));
        } else {
            ViewUtils.openBatterySettings(context);
        }
    }
}
