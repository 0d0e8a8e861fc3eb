/*
 * Fills a black view with a repeating pattern of short stroke pairs in one colour. Each grid cell
 * draws three pairs, at 0, -61 and 59 degrees, through drawLines, which rotates the canvas around
 * the pair's point. Rows are 10.6 spacings apart, and each row starts 5.9 spacings further left
 * than the one before. The colour is the palette's only entry or a custom colour with an alpha,
 * which setBrightness rebuilds.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class StripeIconView extends BaseColorView {
    public final int width;
    public final int height;
    public final int spacing;
    public final Paint paint;
    public final Path path;
    public final String suffix;

    /**
     * Single colour string; onDraw reads only index 0.
     */
    public String[] colors;

    public StripeIconView(Context context, int width, int height, int colorIndex, String customColor) {
        super(context);
        this.suffix = customColor;
        if (colorIndex == -1 && customColor != null) {
            // Custom colour at alpha 10, the value getDefaultBrightness returns.
            colors = new String[]{"#" + ViewUtils.toAlphaHex(10) + customColor};
        } else {
            List<String[]> list = getPossibleColorList();
            // Out-of-range indexes fall back to the only palette entry.
            colors = (list != null && colorIndex >= 0 && colorIndex < list.size())
                    ? list.get(colorIndex)
                    : list.get(0);
        }

        this.width = width;
        this.height = height;
        // This is integer division. Width 100 gives spacing 2, because the result is truncated;
        // it is at least 1, so the rows of onDraw always advance.
        this.spacing = Math.max(1, width / 35);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (suffix == null) {
            return;
        }
        // The alpha is the brightness itself, with no offset.
        colors = new String[]{"#" + ViewUtils.toAlphaHex(brightness) + suffix};
        invalidate();
    }

    // Draws two parallel strokes around (x, y), rotated by the given angle.
    public final void drawLines(float x, float y, float spacing, Canvas canvas, int angle, int color) {
        // save and restore keep this rotation from reaching the next call.
        canvas.save();
        canvas.rotate(angle, x, y);
        paint.reset();
        paint.setAntiAlias(true);
        // spacing is a float here, so spacing / 4 is not truncated; spacing 10 gives width 2.5 and
        // segments from x+39 to x-40.5 at y-17 and from x-58.5 to x+19.7 at y+18, before rotation.
        paint.setStrokeWidth(spacing / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        path.reset();
        path.moveTo(x + spacing * 3.9f, y - spacing * 1.7f);
        path.lineTo(x - spacing * 4.05f, y - spacing * 1.7f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x - spacing * 5.85f, y + spacing * 1.8f);
        path.lineTo(x + spacing * 1.97f, y + spacing * 1.8f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1Affffff"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Example with spacing 10: rows run at y = -50, 56, 162 and on while y <= height, and
        // their x starts are 50, -9 and -68, so later rows begin left of the view; the double
        // steps are cast back to float by the compound assignment.
        for (float y = -5 * spacing, offsetY = 0; y <= height; y += spacing * 10.6) {
            for (float x = 5 * spacing - offsetY; x <= width; x += spacing * 12.1) {
                // Each cell's three pairs sit between about 5.5 and 12.6 spacings below the row's
                // y, all in colors[0].
                drawLines(x, y + spacing * 6.36f, spacing, canvas, 0, Color.parseColor(colors[0]));
                drawLines(x + spacing * 5.5f, y + spacing * 5.5f, spacing, canvas, -61, Color.parseColor(colors[0]));
                drawLines(x + spacing * 2.6f, y + spacing * 12.6f, spacing, canvas, 59, Color.parseColor(colors[0]));
            }
            offsetY += spacing * 5.9;
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the alpha the constructor uses for a custom colour.
        return 10;
    }
}
