/*
 * Draws an eight-sided outline into a caller-supplied rectangle, tinted with the launcher's theme
 * colour.
 */
package app.brightness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

public class IconView extends View {
    public final Path path = new Path();
    public float strokeUnit;
    public float ratio = 0.45f;

    public IconView(Context context) {
        super(context);
    }

    public final void drawIcon(Canvas canvas, Paint paint, RectF rectf) {
        // Every offset is scaled from one unit of width/30, so a 60-pixel-wide rect gives a unit
        // of 2, a 1-pixel stroke, and flat edges 8 pixels long.
        strokeUnit = rectf.width() / 30;
        // The theme colour is used without a leading '#', so one is added before parsing. The
        // caller's paint keeps this colour, stroke width and style after the call.
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        paint.setStrokeWidth(strokeUnit / 2);
        paint.setStyle(Paint.Style.STROKE);

        // The path field is reused across calls, so it is cleared first to keep earlier outlines
        // from piling up.
        path.reset();
        // outline points at the vertical centre are added through shared path helpers
        path.moveTo(rectf.left, rectf.centerY() - strokeUnit * 2.0F);
        path.lineTo(rectf.centerX() - strokeUnit * 2, rectf.top);
        path.lineTo(rectf.centerX() + strokeUnit * 2, rectf.top);
        path.lineTo(rectf.right, rectf.centerY() - strokeUnit * 2.0F);
        path.lineTo(rectf.right, rectf.centerY() + strokeUnit * 2.0F);
        path.lineTo(rectf.centerX() + strokeUnit * 2, rectf.bottom);
        path.lineTo(rectf.centerX() - strokeUnit * 2, rectf.bottom);
        path.lineTo(rectf.left, rectf.centerY() + strokeUnit * 2.0F);
        path.lineTo(rectf.left, rectf.centerY() - strokeUnit * 2.0F);
        canvas.drawPath(path, paint);
    }
}
