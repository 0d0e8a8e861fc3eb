/*
 * Draws a bracket-shaped outline icon down the left part of the view in a hex theme color. The
 * icon has two stroked polylines with a small break between them, three short parallel bars near
 * the lower left, and a filled wedge that thickens the top corner. The constructor derives every
 * coordinate from the size once, in units of height / 60. setThemeColor redraws only while the
 * view is attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

public final class PathIconView extends RelativeLayout implements PanelUpdater {

    public Paint paint;

    public Path path;

    public String label;

    public int width, height, unit, halfWidth, halfHeight, centerX, innerX;

    public boolean attached = false;

    public PathIconView(Context context, int width, int height, String label){
        super(context);
        this.label = label;
        if(width == 0 && height == 0)
            return;
        this.width = width;
        this.height = height;
        unit = height / 60;
        halfWidth = width / 2;
        halfHeight = height / 2;
        // centerX is a quarter of the width and innerX sits 3 units to its left. Width 240 and
        // height 600 give unit 10, centerX 60 and innerX 30.
        centerX = halfWidth / 2;

        innerX = centerX - 3 * unit;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setThemeColor(String label) {
        this.label = label;

        if(attached)
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Style.STROKE);

        paint.setColor(Color.parseColor("#" + label));

        paint.setStrokeWidth(unit / 8);

        path.reset();
        // In that example the upper stroke runs from (230,10) left to (60,10), down-left to
        // (30,40), down to (30,100), then back up-right to (70,70).
        path.moveTo(width - unit, unit);
        path.lineTo(centerX, unit);
        path.lineTo(innerX, 4 * unit);
        path.lineTo(innerX, halfHeight / 3);
        path.lineTo(centerX + unit, (halfHeight / 3) - (3 * unit));
        canvas.drawPath(path, paint);

        path.reset();
        // The lower stroke begins two units below where the upper one ends, at (70,90). It goes to
        // (30,120), down to (30,560), then to (70,590) and right to (230,590).
        path.moveTo(centerX + unit, (halfHeight / 3) - unit);
        path.lineTo(innerX,  (halfHeight / 3) + (2 * unit));
        path.lineTo(innerX, height - (4 * unit));
        path.lineTo(centerX + unit, height - unit);
        path.lineTo(width - unit, height - unit);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 4);
        // Bars run from x = unit to width / 6, at height minus a quarter of the height and then
        // one and two units lower: y 450, 460 and 470 in the example.
        canvas.drawLine(unit, height - (halfHeight / 2), halfWidth / 3, height - (halfHeight / 2), paint);
        canvas.drawLine(unit, height - (halfHeight / 2) + unit, halfWidth / 3, height - (halfHeight / 2) + unit, paint);
        canvas.drawLine(unit, height - (halfHeight / 2) + (2 * unit), halfWidth / 3, height - (halfHeight / 2) + (2 * unit), paint);

        paint.setStrokeWidth(unit / 8);
        paint.setStyle(Style.FILL);

        path.reset();
        // The filled outline (70,10), (60,10), (30,40), (30,50) closes back at its start and fills
        // the top corner of the bracket.
        path.moveTo(centerX + unit, unit);
        path.lineTo(centerX, unit);
        path.lineTo(innerX, 4 * unit);
        path.lineTo(innerX, (4 * unit) + unit);
        path.lineTo(centerX + unit, unit);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setTypeface(Typeface tf) {

    }

    @Override
    public final void refreshTexts() {

    }
}
