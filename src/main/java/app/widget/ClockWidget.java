/*
 * Draws a two-line clock: the hour and minute centred on a horizontal path a third of the way
 * down, and the am/pm marker a further third lower. The time strings are filled in by refreshTime.
 * ClockRefresher calls it once, 350ms after the view attaches, and then asks for a repaint; the
 * attached flag makes that delayed task do nothing if the view has been detached by then. A tap
 * inside the view opens the alarms screen or a clock app stored in preferences, and other gestures
 * go to the launcher as numeric codes.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.AlarmClock;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.Calendar;

import app.action.ActionBuilder;
import app.time.TimeAware;
import app.util.GestureListener;
import app.util.PrefStore;
import app.util.ViewUtils;

/**
 * Clock readout with hour and minute on the first line and am/pm below it.
 * Tapping it opens the chosen clock app, or the alarms screen by default.
 */
public final class ClockWidget extends RelativeLayout implements TimeAware
{
    public final Context context;

    public TextPaint textPaint;
    public Path linePath;
    public float baseY, touchX, touchY;
    public Calendar calendar;
    public Typeface typeface;

    /**
     * All four strings start empty, so a draw before the first refreshTime shows only " : " and a
     * blank am/pm line.
     */
    public String hourFormat = "";
    public String hour = "";
    public String minute = "";
    public String amPm = "";

    public boolean attached = false;

    public ClockWidget(final Context context, final int width, final int height, final Typeface typeface)
    {
        super(context);
        this.context = context;
        this.typeface = typeface;

        setOnTouchListener(new GestureListener(context)
        {
            // Long press posts a clock action instead of showing the overlay as other panels do.
            @Override
            public void onLongPress() { ViewUtils.showDialogView(new ActionBuilder().build("CLOCK"), "BIND_VIEW"); }
            // Gesture codes match the other panels: double tap 5, swipe down 1, up 2, left 3,
            // right 4.
            @Override
            public void onDoubleTap() { Launcher.instance.triggerGesture(5); }
            @Override
            public void onSwipeDown() { Launcher.instance.triggerGesture(1); }
            @Override
            public void onSwipeRight() { Launcher.instance.triggerGesture(4); }
            @Override
            public void onSwipeUp() { Launcher.instance.triggerGesture(2); }
            @Override
            public void onSwipeLeft() { Launcher.instance.triggerGesture(3); }

            @Override
            public void onTouch(MotionEvent event)
            {
                // Only the first touch-down acts, so a tap opens the clock once rather than on
                // every move or release event.
                if(event.getAction() != MotionEvent.ACTION_DOWN) return;

                touchX = event.getX();
                touchY = event.getY();

                // The bounds are strict, so a touch where x or y is exactly 0 is ignored.
                if(touchX > 0 && touchX < width && touchY > 0 && touchY < height)
                {
                    // While the preference is missing or false, the alarms screen opens; once it
                    // is true, the stored package is launched, or an empty string if none was
                    // saved.
                    if(!PrefStore.getPrefs().getBoolean(R.string.pref_key__is_default_clock_changed, false))
                    {
                        final Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The activity is started only when resolveActivity finds a handler, which
                        // avoids ActivityNotFoundException on devices without an alarms screen.
                        if (context.getPackageManager().resolveActivity(intent, 0) != null)
                            context.startActivity(intent);
                    }
                    else ViewUtils.launchApp(PrefStore.getPrefs().getString(R.string.pref_key__default_clock_activity_pkg, ""));
                }
            }
        });

        // Paint and path are only created for a non-zero size.
        if(width != 0 || height != 0)
        {
            baseY = height;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(width / 7);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(this.typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);

            linePath = new Path();

            // With height 300 the path runs at y 100; centred alignment places each string at the
            // path's midpoint, width / 2.
            linePath.moveTo(0.0f, height / 3);
            linePath.lineTo(width, height / 3);

        }
    }

    // Re-format the hour, minute and am/pm strings from the current time.

    public void refreshTime()
    {
        if(calendar == null) calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());

        // In 24-hour mode amPm is cleared so the second line draws nothing; in 12-hour mode "hh"
        // yields 01 to 12 and "aa" the locale's marker.
        if(DateFormat.is24HourFormat(context)) { hourFormat = "HH"; amPm = ""; }
        else
        {
            hourFormat = "hh";
            amPm = (String)DateFormat.format("aa", calendar);
        }

        hour = (String)DateFormat.format(hourFormat, calendar);
        minute = (String)DateFormat.format("mm", calendar);
    }

    // Tracks attachment so the delayed refresh is skipped once detached.
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
        // Refresh the time once, 350ms after attaching.
        new Handler().postDelayed(new ClockRefresher(this), 350);
    }

    // Tracks attachment so the delayed refresh is skipped once detached.
    @Override
    public void onDetachedFromWindow()
    {
        // The flag is cleared before super, so a refresh still queued from attach returns without
        // touching the view.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);

        canvas.drawTextOnPath(hour + " : " + minute, linePath, 0, 0, textPaint);
        // The vertical offset baseY / 3 puts am/pm one third of the height below the hour line;
        // with height 300 the lines sit at y 100 and y 200.
        canvas.drawTextOnPath(amPm, linePath, 0, baseY / 3, textPaint);
    }
}
