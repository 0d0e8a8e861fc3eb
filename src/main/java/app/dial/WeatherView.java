/*
 * Draws a weather panel. It has a bracket with dots that splits three forecast columns, each
 * showing a day label and a min-max range, plus city and condition text, two circles marked C and
 * F with the active unit filled, and the current temperature on a disc. loadWeatherData turns
 * values from AppPrefs into string fields, and onDraw reads only those fields and the sizes fixed
 * in the constructor. The attached flag gates every redraw, whether it comes from a theme callback
 * or from the WeatherRefreshTask posted 350 ms after attachment. A touch inside the view opens
 * weather, and swipes, double taps and long presses go to the Launcher instance.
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
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.customkeyboard.DrawingHelpersKt;

import app.util.AppPrefs;
import app.util.GestureListener;
import app.util.ViewUtils;
import app.theme.DialStyleListener;

public final class WeatherView extends RelativeLayout implements DialStyleListener {

    public String primaryLabel = "";
    public String secondaryLabel = "";
    public String unit = "";
    public String forecastRange1 = "";
    public String forecastRange2 = "";
    public String forecastRange3 = "";
    public String dayLabel1 = "";
    public String dayLabel2 = "";
    public String dayLabel3 = "";
    /**
     * Base layout unit from which stroke widths, text size, radii and offsets are scaled.
     */
    public float unitSize;
    public TextPaint textPaint;

    /**
     * Set once in the constructor; onDraw places every shape as a fraction of these.
     */
    public float viewWidth , viewHeight;
    public Typeface typeface;
    /**
     * Hex colour digits without '#'; each use adds a prefix before Color.parseColor.
     */
    public String colorHex;
    public Paint strokePaint;
    public AppPrefs weatherData;

    public String currentTempText = "";
    public int currentTemp = 0;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; it stops invalidate calls and the
     * delayed refresh on a detached view.
     */
    public boolean attached = false;

    /**
     * A single path reused for the bracket and the three text baselines, reset before each use.
     */
    public Path path;

    public float touchX, touchY;

    public WeatherView(Context context, int width, int height, String color, Typeface typeface, AppPrefs weatherData){
        super(context);

        this.typeface = typeface;
        this.weatherData = weatherData;

        // The sizes, paints and path are only created when at least one dimension is non-zero;
        // onDraw uses them without null checks.
        if(width != 0 || height != 0){
            viewWidth = width;
            viewHeight = height;
            // Integer division happens before the float conversion, so a width of 600 gives 10 and
            // a width of 650 also gives 10.
            unitSize = width / 60;
            colorHex = color;


            // stroke paint initialization
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            // This width lasts only until the first onDraw, which sets it to unitSize / 6.
            strokePaint.setStrokeWidth(unitSize / 3);
            strokePaint.setColor(Color.parseColor("#" + colorHex));

            // text paint initialization
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            // For a width of 600, unitSize is 10, so the text is 20 px tall.
            textPaint.setTextSize(unitSize * 2);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(this.typeface);
            textPaint.setTextAlign(Paint.Align.CENTER);

            path = new Path();

        }

        this.setOnTouchListener(new GestureListener(context) {
            @Override
            public void onTouch(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                    // The bounds come from the constructor's width and height captured by this
                    // listener, not from the current layout size, and points on the edges are
                    // excluded.
                    if(touchX > 0  && touchY > 0 && touchX < width && touchY < height){
                        ViewUtils.openWeather();
                    }
                }
            }

            @Override
            public void onSwipeDown() {
                // Each gesture passes a fixed id to the launcher: down 1, up 2, left 3, right 4
                // and double tap 5.
                Launcher.instance.triggerGesture(1);
            }

            @Override
            public void onSwipeUp() {
                Launcher.instance.triggerGesture(2);
            }

            @Override
            public void onSwipeLeft() {
                Launcher.instance.triggerGesture(3);
            }

            @Override
            public void onSwipeRight() {
                Launcher.instance.triggerGesture(4);
            }

            @Override
            public void onLongPress() {
                Launcher.instance.showSettingsOverlay();
            }

            @Override
            public void onDoubleTap() {
                Launcher.instance.triggerGesture(5);
            }
        });
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setThemeColor(String colorHex) {
        this.colorHex = colorHex;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onRefresh() {
        dayLabel1 = ViewUtils.getDayLabel(1);
        dayLabel2 = ViewUtils.getDayLabel(2);
        dayLabel3 = ViewUtils.getDayLabel(3);
        loadWeatherData();
        // The fields are updated even while detached, so the first draw after attaching already
        // uses the new values.
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void refreshTexts() {
        loadWeatherData();
        if (attached) {
            invalidate();
        }
    }

    /**
     * For unit C, the stored integers are shown as they are; for any other unit, each value first
     * goes through ViewUtils.toDisplayTemp. For example, with unit "c", current 21 and a day-1
     * range of 14 to 23, currentTempText is "21°c" and forecastRange1 is "14-23°c". The match is
     * case-insensitive, but the stored unit string is appended unchanged.
     */
    public final void loadWeatherData() {
        currentTemp = weatherData.getTempCurrent();
        unit = weatherData.getTempUnit();
        primaryLabel = weatherData.getTempCity();
        secondaryLabel = weatherData.getTempCondition();
        currentTempText = "";
        if("C".equalsIgnoreCase(unit)){
            currentTempText = currentTemp + "°" + unit;
        }else{
            currentTempText = ViewUtils.toDisplayTemp(currentTemp) + "°" + unit;
        }

        dayLabel1 = ViewUtils.getDayLabel(1);
        dayLabel2 = ViewUtils.getDayLabel(2);
        dayLabel3 = ViewUtils.getDayLabel(3);

        int day1Min = weatherData.getDay1Min();
        int day1Max = weatherData.getDay1Max();
        int day2Min = weatherData.getDay2Min();
        int day2Max = weatherData.getDay2Max();
        int day3Min = weatherData.getDay3Min();
        int day3Max = weatherData.getDay3Max();

        if("C".equalsIgnoreCase(unit)){
            forecastRange1 = day1Min + "-" + day1Max + "°" + unit;
            forecastRange2 = day2Min + "-" + day2Max + "°" + unit;
            forecastRange3 = day3Min + "-" + day3Max + "°" + unit;
        }else{
            forecastRange1 = ViewUtils.toDisplayTemp(day1Min) + "-" + ViewUtils.toDisplayTemp(day1Max) + "°" + unit;
            forecastRange2 = ViewUtils.toDisplayTemp(day2Min) + "-" + ViewUtils.toDisplayTemp(day2Max) + "°" + unit;
            forecastRange3 = ViewUtils.toDisplayTemp(day3Min) + "-" + ViewUtils.toDisplayTemp(day3Max) + "°" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The no-argument Handler is bound to the calling thread's looper; the task runs 350 ms
        // later and returns at once if the view has been detached by then.
        new Handler().postDelayed(new WeatherRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //flare points design
        strokePaint.setStyle(Paint.Style.STROKE);
        // The colour is parsed again on every draw, so a new colorHex from setThemeColor shows on
        // the next invalidate.
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStrokeWidth(unitSize / 6);
        // The bracket runs up from (W/8, H/2+u) to H/4+u, across to 62% of W, and back down; with
        // W=600, H=300 and u=10 it spans x 75 to 372 between y 85 and 160.
        path.reset();
        path.moveTo(viewWidth / 8 , (viewHeight/2) + unitSize);
        path.lineTo(viewWidth / 8 ,  (viewHeight/4) + unitSize);
        path.lineTo((viewWidth * 62)/100, (viewHeight/4) + unitSize);
        path.lineTo((viewWidth * 62)/100 ,  (viewHeight/2) + unitSize);
        canvas.drawPath(path, strokePaint);

        float begX, endX;
        // There are two inner dividers, at W/4+2u and a further W/6 to the right; with W=600 and
        // u=10 these sit at x=170 and x=270, which splits the bracket into three columns.
        begX = (viewWidth / 4) + ((2 * unitSize));

        for(int i = 0; i < 2 ; i++){
            strokePaint.setStyle(Paint.Style.STROKE);
            // endX equals begX, so each divider is vertical and ends in a dot of radius u/2 on the
            // bracket's lower line.
            endX = begX;
            canvas.drawLine(begX, (viewHeight/4) + unitSize, endX , (viewHeight/2) + unitSize, strokePaint);
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(endX,(viewHeight / 2) + unitSize, unitSize / 2, strokePaint);
            begX = (viewWidth / 6) + begX;
        }

        strokePaint.setStyle(Paint.Style.FILL);
        // Dots at the bracket's two outer feet complete the four column markers.
        canvas.drawCircle(viewWidth / 8,(viewHeight / 2) + unitSize, unitSize / 2, strokePaint);
        canvas.drawCircle((viewWidth * 62) / 100,(viewHeight / 2) + unitSize, unitSize / 2, strokePaint);

        //text design
        textPaint.setTypeface(typeface);
        // Each column's text path starts at the column's left boundary, at y = H/40 + H/3 (107.5
        // for H=300), and lineToDivided receives the right boundary x. The centre-aligned day
        // label follows that path, and the range is drawn 4u below it.
        path.reset();
        path.moveTo(viewWidth / 8, viewHeight / 40 + viewHeight / 3);
        begX = viewWidth / 4;
        begX = begX + (2 * unitSize);
        DrawingHelpersKt.lineToDivided(viewHeight, 40, viewHeight / 3, path, begX);
        canvas.drawTextOnPath(dayLabel1, path, 0, 0, textPaint);
        canvas.drawTextOnPath(forecastRange1, path, 0, 4 * unitSize, textPaint);

        path.reset();
        // Column 2 runs from W/4+2u to W/4+2u+W/6, which is 170 to 270 for W=600 and u=10.
        begX = viewWidth / 4;
        begX = begX + (2 * unitSize);
        path.moveTo(begX, viewHeight / 40 + viewHeight / 3);
        begX = viewWidth / 4;
        begX = begX + (2 * unitSize) + (viewWidth / 6);
        DrawingHelpersKt.lineToDivided(viewHeight, 40, viewHeight / 3, path,begX);
        canvas.drawTextOnPath(dayLabel2, path, 0, 0, textPaint);
        canvas.drawTextOnPath(forecastRange2, path, 0, 4 * unitSize, textPaint);

        path.reset();
        // Column 3 runs from the second divider to the bracket's right edge at 62% of W, which is
        // 270 to 372.
        begX = viewWidth / 4;
        begX = begX + (2 * unitSize) + (viewWidth / 6);
        path.moveTo(begX, viewHeight / 40 + viewHeight / 3);
        begX = (viewWidth * 62)/100;
        DrawingHelpersKt.lineToDivided(viewHeight, 40, viewHeight / 3, path,begX);
        canvas.drawTextOnPath(dayLabel3, path, 0, 0, textPaint);
        canvas.drawTextOnPath(forecastRange3, path, 0, 4 * unitSize, textPaint);

        // The city and condition lines are centred at W/3, the second one H/10 below the first.
        canvas.drawText(primaryLabel, viewWidth / 3 , 3 * viewHeight / 4, textPaint);
        canvas.drawText(secondaryLabel, viewWidth / 3 , (3 * viewHeight / 4) + (viewHeight / 10), textPaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        // Two outlined circles of radius 3.5u at height H/8, centred at W/6 and at W/3-u, surround
        // the C and F letters drawn at the end.
        canvas.drawCircle(viewWidth / 6, viewHeight / 8, 7 * unitSize / 2, strokePaint);
        canvas.drawCircle((viewWidth / 3) - unitSize, viewHeight / 8, 7 * unitSize / 2, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        // The alpha byte 80 makes the fill about half transparent; the string is a valid #AARRGGBB
        // colour only when colorHex has exactly six digits.
        strokePaint.setColor(Color.parseColor("#80" + colorHex));
        // The inner disc of radius 3u marks the active unit: the C circle when unit is C in either
        // case, and the F circle for anything else, including an empty unit.
        if("C".equalsIgnoreCase(unit)){
            canvas.drawCircle(viewWidth / 6, viewHeight / 8, 3 * unitSize, strokePaint);
        }else{
            canvas.drawCircle((viewWidth / 3) - unitSize, viewHeight / 8, 3 * unitSize, strokePaint);
        }
        // The colour returns to opaque for the current-temperature disc, and the white text is
        // drawn over it afterwards.
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle((3 * viewWidth / 4) - (5 * unitSize), viewHeight / 5 - (unitSize / 2), 3 * unitSize, strokePaint);

        // The baseline sits u below the disc's centre at H/5 - u/2, which roughly centres the
        // 2u-high text on the disc.
        canvas.drawText(currentTempText, (3 * viewWidth / 4) - (5 * unitSize), (viewHeight / 5) + (unitSize / 2), textPaint);
        // The letters always read C and F, whatever the unit, and sit u below their circles'
        // centres.
        canvas.drawText("C", viewWidth / 6, (viewHeight / 8) + unitSize, textPaint);
        canvas.drawText("F", (viewWidth / 3) - unitSize, (viewHeight / 8) + unitSize, textPaint);

    }
}
