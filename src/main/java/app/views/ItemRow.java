package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

import app.util.AppPrefs;

/**
 * A row of a settings list (menu rows, their header, language rows): a horizontal LinearLayout
 * that draws a divider along its bottom edge in lineColor, hex without '#'.
 */
public final class ItemRow extends LinearLayout {
    public final int width;
    public final int height;
    /**
     * The width and height fields, not the laid-out size, place the divider.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemRow(Context context, int width, int height, String lineColor) {
        super(context);
        this.width = width;
        this.height = height;
        paint.setColor(Color.parseColor("#" + lineColor));
        // The divider is a fortieth of the row height, at least 1 px.
        paint.setStrokeWidth(Math.max(1, height / 40));
        // Cleared so that onDraw runs and the divider is drawn.
        setWillNotDraw(false);
    }

    /** SettingsAdapter's form; the divider is drawn in lineColor. */
    public ItemRow(Context context, int width, int height, String themeColor, String lineColor, AppPrefs prefs) {
        this(context, width, height, lineColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centring the line half a stroke above the bottom keeps it inside the row: height 80
        // gives a 2 px line at y 79.
        float y = height - paint.getStrokeWidth() / 2;
        canvas.drawLine(0, y, width, y, paint);
    }
}
