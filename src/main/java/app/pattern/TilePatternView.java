/*
 * Paints a black background overlaid with a lattice of translucent shapes, each made of four fans
 * of strips and triangles that point in at one centre. tileSize, a thirty-fifth of the width,
 * scales every shape. Centres sit 18.6 tile sizes apart across and down, in five rows. The
 * constructor picks the single colour, setBrightness may rebuild it from hexSuffix and request a
 * redraw, and onDraw reuses one Path and one Paint for every shape.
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

public final class TilePatternView extends BaseColorView {
    /**
     * Integer division: a width of 1080 gives 30, and any width under 35 gives 0, which collapses
     * every shape to a point.
     */
    public final int tileSize;
    /**
     * Reset and refilled for each shape, so drawing allocates no paths.
     */
    public final Path path;
    public final Paint paint;
    public String[] colors;
    public final String hexSuffix;

    /**
     * No height is taken, because the row count in onDraw is fixed. An index of -1 with a non-null
     * hexSuffix builds the colour as #10 plus the suffix, which Color.parseColor needs to be six
     * hex digits. Otherwise every colorIndex lands on the one palette entry.
     */
    public TilePatternView(Context ctx, int width, int colorIndex, String hexSuffix) {
        super(ctx);
        this.hexSuffix = hexSuffix;
        if (colorIndex == -1 && hexSuffix != null) {
            colors = new String[]{"#10" + hexSuffix};
        } else {
            List<String[]> list = getPossibleColorList();
            colors = (list != null && colorIndex >= 0 && colorIndex < list.size())
                    ? list.get(colorIndex) : list.get(0);
        }
        tileSize = width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> c = new LinkedList<>();
        c.add(new String[]{"#1A00ff00"});
        return c;
    }

    @Override
    public int getDefaultBrightness() { return 10; }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (hexSuffix == null) {
            return;
        }
        // Built from ViewUtils.toAlphaHex of brightness plus the suffix. onDraw reads colors on
        // each pass, which is why invalidate follows.
        colors = new String[]{ "#" + ViewUtils.toAlphaHex(brightness) + hexSuffix };
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black goes first, so the translucent fans show against black and appear brighter
        // where they overlap.
        canvas.drawColor(Color.BLACK);
        // y is the current row's centre. Because it starts on the top edge, the first row's upper
        // fans fall above the view and are clipped.
        float y = 0.0F;
        float row = 1.0F;
        // Five rows whatever the height: at tileSize 30, centres sit at y = 0, 558, 1116, 1674 and
        // 2232.
        while (row <= 5.0F) {
            int xOffset = 0;
            // Three columns; xOffset restarts at 0 each row, so centres line up in columns.
            for (int col = 1; col <= 3; col++) {
                float x = xOffset;

                // Upper fan of quads around (x, y)
                float size = tileSize * 1.04F;
                // paint.reset also clears anti-aliasing, colour and style, so all three are set
                // again; the colour string is reparsed for each fan.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // Upper fan: vertical pieces hang from 9 sizes above the centre down to the
                // diagonals through (x, y), meeting the up-left diagonal left of x and the
                // up-right one right of x. The first piece is a triangle and the rest are quads.
                // size is 1.04 tile sizes, so a fan reaches 9.36 tile sizes, just over half the
                // 18.6 spacing. At tileSize 30 that is 280.8 px against 279, so neighbouring fans
                // overlap slightly.
                path.moveTo(x - size * 9.0F, y - size * 9.0F);
                path.lineTo(x - size * 7.0F, y - size * 9.0F);
                path.lineTo(x - size * 7.0F, y - size * 7.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x - size * 5.0F, y - size * 9.0F);
                path.lineTo(x - size * 4.0F, y - size * 9.0F);
                path.lineTo(x - size * 4.0F, y - size * 4.0F);
                path.lineTo(x - size * 5.0F, y - size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x - size * 2.5F, y - size * 9.0F);
                path.lineTo(x - size, y - size * 9.0F);
                path.lineTo(x - size, y - size);
                path.lineTo(x - size * 2.5F, y - size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                // The only piece that touches the centre; it spans x to x + size.
                path.moveTo(x, y - size * 9.0F);
                path.lineTo(x + size, y - size * 9.0F);
                path.lineTo(x + size, y - size);
                path.lineTo(x, y);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 2.5F, y - size * 9.0F);
                path.lineTo(x + size * 4.0F, y - size * 9.0F);
                path.lineTo(x + size * 4.0F, y - size * 4.0F);
                path.lineTo(x + size * 2.5F, y - size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 5.0F, y - size * 9.0F);
                path.lineTo(x + size * 7.0F, y - size * 9.0F);
                path.lineTo(x + size * 7.0F, y - size * 7.0F);
                path.lineTo(x + size * 5.0F, y - size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);

                // Right fan of quads around (x, y)
                size = tileSize * 1.04F;
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // Right fan: the upper fan turned a quarter clockwise, with horizontal strips
                // running from 9 sizes right of the centre leftward to the diagonals.
                path.moveTo(x + size * 9.0F, y - size * 9.0F);
                path.lineTo(x + size * 9.0F, y - size * 7.0F);
                path.lineTo(x + size * 7.0F, y - size * 7.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 9.0F, y - size * 5.0F);
                path.lineTo(x + size * 9.0F, y - size * 4.0F);
                path.lineTo(x + size * 4.0F, y - size * 4.0F);
                path.lineTo(x + size * 5.0F, y - size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 9.0F, y - size * 2.5F);
                path.lineTo(x + size * 9.0F, y - size);
                path.lineTo(x + size, y - size);
                path.lineTo(x + size * 2.5F, y - size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 9.0F, y);
                path.lineTo(x + size * 9.0F, y + size);
                path.lineTo(x + size, y + size);
                path.lineTo(x, y);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 9.0F, y + size * 2.5F);
                path.lineTo(x + size * 9.0F, y + size * 4.0F);
                path.lineTo(x + size * 4.0F, y + size * 4.0F);
                path.lineTo(x + size * 2.5F, y + size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 9.0F, y + size * 5.0F);
                path.lineTo(x + size * 9.0F, y + size * 7.0F);
                path.lineTo(x + size * 7.0F, y + size * 7.0F);
                path.lineTo(x + size * 5.0F, y + size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);

                // Lower fan of quads around (x, y)
                size = tileSize * 1.04F;
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // Lower fan: another quarter turn, with vertical strips rising from 9 sizes below
                // the centre to the diagonals.
                path.moveTo(x + size * 9.0F, y + size * 9.0F);
                path.lineTo(x + size * 7.0F, y + size * 9.0F);
                path.lineTo(x + size * 7.0F, y + size * 7.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 5.0F, y + size * 9.0F);
                path.lineTo(x + size * 4.0F, y + size * 9.0F);
                path.lineTo(x + size * 4.0F, y + size * 4.0F);
                path.lineTo(x + size * 5.0F, y + size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x + size * 2.5F, y + size * 9.0F);
                path.lineTo(x + size, y + size * 9.0F);
                path.lineTo(x + size, y + size);
                path.lineTo(x + size * 2.5F, y + size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x, y + size * 9.0F);
                path.lineTo(x - size, y + size * 9.0F);
                path.lineTo(x - size, y + size);
                path.lineTo(x, y);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x - size * 2.5F, y + size * 9.0F);
                path.lineTo(x - size * 4.0F, y + size * 9.0F);
                path.lineTo(x - size * 4.0F, y + size * 4.0F);
                path.lineTo(x - size * 2.5F, y + size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(x - size * 5.0F, y + size * 9.0F);
                path.lineTo(x - size * 7.0F, y + size * 9.0F);
                path.lineTo(x - size * 7.0F, y + size * 7.0F);
                path.lineTo(x - size * 5.0F, y + size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);

                // Moves to the next centre, 18.6 tile sizes on, truncated to whole pixels at each
                // step: 0, 558, 1116, then 1674 at tileSize 30.
                xOffset = (int) (xOffset + tileSize * 18.6);

                // Left fan of quads around the next tile position
                float nextX = xOffset;
                size = tileSize * 1.04F;
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // Left fan: the last quarter turn, with horizontal strips running from 9 sizes
                // left of nextX rightward to the diagonals.
                path.moveTo(nextX - size * 9.0F, y + size * 9.0F);
                path.lineTo(nextX - size * 9.0F, y + size * 7.0F);
                path.lineTo(nextX - size * 7.0F, y + size * 7.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(nextX - size * 9.0F, y + size * 5.0F);
                path.lineTo(nextX - size * 9.0F, y + size * 4.0F);
                path.lineTo(nextX - size * 4.0F, y + size * 4.0F);
                path.lineTo(nextX - size * 5.0F, y + size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(nextX - size * 9.0F, y + size * 2.5F);
                path.lineTo(nextX - size * 9.0F, y + size);
                path.lineTo(nextX - size, y + size);
                path.lineTo(nextX - size * 2.5F, y + size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(nextX - size * 9.0F, y);
                path.lineTo(nextX - size * 9.0F, y - size);
                path.lineTo(nextX - size, y - size);
                path.lineTo(nextX, y);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(nextX - size * 9.0F, y - size * 2.5F);
                path.lineTo(nextX - size * 9.0F, y - size * 4.0F);
                path.lineTo(nextX - size * 4.0F, y - size * 4.0F);
                path.lineTo(nextX - size * 2.5F, y - size * 2.5F);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(nextX - size * 9.0F, y - size * 5.0F);
                path.lineTo(nextX - size * 9.0F, y - size * 7.0F);
                path.lineTo(nextX - size * 7.0F, y - size * 7.0F);
                path.lineTo(nextX - size * 5.0F, y - size * 5.0F);
                path.close();
                canvas.drawPath(path, paint);
            }
            row += 1.0F;
            // Rows step by the same 18.6 tile sizes, but y is a float and keeps the fraction that
            // the column step drops.
            y = (float) (tileSize * 18.6 + y);
        }
    }

    @Override
    public final void onRelease() { }

}
