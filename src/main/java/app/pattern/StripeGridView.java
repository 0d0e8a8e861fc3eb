/*
 * Paints a black background crossed by a grid of small marks in 15 rows and 6 columns, with
 * colours chosen once in the constructor and rebuilt by setBrightness. Even rows put a short
 * horizontal line before a square, stroked on rows divisible by four and filled on the rest; odd
 * rows draw a short cross twice, first through a blurred paint for a glow and then sharply.
 * Spacing, mark size and blur radius are fixed as fractions of the width and height in the
 * constructor. The loop in onDraw changes the style and colour of strokePaint as it goes, so each
 * row draws with what the rows before it left.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class StripeGridView extends BaseColorView {

    public final BlurMaskFilter blurFilter;
    /**
     * For a width of 400: unit is 10, columnSpacing 80 and lineWidth 40; rowSpacing is a fifteenth
     * of the height.
     */
    public final float unit;
    public final float columnSpacing;
    public final float rowSpacing;
    public final float lineWidth;
    /**
     * Kept as given even when the palette branch chooses the colours; setBrightness rebuilds
     * colours from it whenever it is non-null.
     */
    public final String hexColor;
    public String[] colors;

    public final Path path;
    public final Paint shadowPaint;
    public final Paint strokePaint;

    public StripeGridView(final Context context, final float width, final float height,
                          final int colorIndex, final String hexColor, final boolean preview) {

        super(context);

        this.hexColor = hexColor;
        this.unit = width / 40;
        this.columnSpacing = width / 5;
        this.rowSpacing = height / 15;
        this.lineWidth = width / 10;
        // Only colorIndex -1 together with a non-null hexColor builds colours from the hex string;
        // every other case goes to the palette, falling back to its first entry when the index is
        // out of range.
        if (colorIndex == -1 && hexColor != null) {
            if (preview) {
                this.colors = new String[]
                        {"#BF" + hexColor,
                        "#73" + hexColor,
                        "#1A" + hexColor};
            } else {
                this.colors = new String[]
                        {"#" + ViewUtils.toAlphaHex(50) + hexColor,
                        "#" + ViewUtils.toAlphaHex(20) + hexColor,
                        "#" + ViewUtils.toAlphaHex(10) + hexColor};
            }
        } else {
            final List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                this.colors = possibleColors.get(colorIndex);
            } else {
                this.colors = possibleColors.get(0);
            }
        }
        path = new Path();

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw sets this paint's width to unit / 3 before drawing, so 2.2 does not reach the
        // screen.
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // The blur extends one unit outward from the edges of what shadowPaint draws, giving the
        // glow around the odd-row crosses.
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public final void setBrightness(final int index) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (hexColor == null) {
            return;
        }
        // The strings are built from index, index - 30 and index - 40; with the default of 50 that
        // is 50, 20 and 10, the same inputs as the non-preview colours in the constructor.
        final String[] newColors = new String[3];
        newColors[0] = "#" + ViewUtils.toAlphaHex(index) + hexColor;
        final StringBuilder second = new StringBuilder("#");
        second.append(ViewUtils.toAlphaHex(index - 30));
        newColors[1] = second.append(hexColor).toString();
        final StringBuilder third = new StringBuilder("#");
        third.append(ViewUtils.toAlphaHex(index - 40));
        newColors[2] = third.append(hexColor).toString();
        colors = newColors;
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // 20 entries, each repeating one colour string three times, so with a palette colour all
        // three roles look alike.
        final List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#26FF0000", "#26FF0000", "#26FF0000"});
        list.add(new String[]{"#26FFCD02", "#26FFCD02", "#26FFCD02"});
        list.add(new String[]{"#260BD318", "#260BD318", "#260BD318"});
        list.add(new String[]{"#2687CEFA", "#2687CEFA", "#2687CEFA"});
        list.add(new String[]{"#2601FDD7", "#2601FDD7", "#2601FDD7"});
        list.add(new String[]{"#26FF2D55", "#26FF2D55", "#26FF2D55"});
        list.add(new String[]{"#26C86EDF", "#26C86EDF", "#26C86EDF"});
        list.add(new String[]{"#26808000", "#26808000", "#26808000"});
        list.add(new String[]{"#26F0A30A", "#26F0A30A", "#26F0A30A"});
        list.add(new String[]{"#26A04000", "#26A04000", "#26A04000"});
        list.add(new String[]{"#26CCCCCC", "#26CCCCCC", "#26CCCCCC"});
        list.add(new String[]{"#2676608A", "#2676608A", "#2676608A"});
        list.add(new String[]{"#2687794E", "#2687794E", "#2687794E"});
        list.add(new String[]{"#26D80073", "#26D80073", "#26D80073"});
        list.add(new String[]{"#266D8764", "#266D8764", "#266D8764"});
        list.add(new String[]{"#26825A2C", "#26825A2C", "#26825A2C"});
        list.add(new String[]{"#264d79ff", "#264d79ff", "#264d79ff"});
        list.add(new String[]{"#26ff6600", "#26ff6600", "#26ff6600"});
        list.add(new String[]{"#266A00FF", "#266A00FF", "#266A00FF"});
        list.add(new String[]{"#261BA1E2", "#261BA1E2", "#261BA1E2"});

        return list;
    }

    @Override
    public final void onRelease() { }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // The mask filter, styles, colours and widths are set again on every draw, because the
        // loop below leaves strokePaint at whatever the last even row set.
        shadowPaint.setMaskFilter(blurFilter);

        strokePaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStyle(Paint.Style.STROKE);

        // colors[0] needs to be a string Color.parseColor accepts, and an array shorter than three
        // entries fails in the loop below when a row reaches colors[1] or colors[2].
        shadowPaint.setColor(Color.parseColor(colors[0]));
        shadowPaint.setStrokeWidth(unit / 4);

        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(unit / 3);

        // y runs 0 to 14 and x runs 0 to 5, so each row has six marks, the last centred on the
        // right edge.
        for (int y = 0; y < 15; y++) {

            for (int x = 0; x <= 5; x++) {

                if (y % 2 == 0) {

                    // Even rows alternate: y 0, 4, 8 and 12 give stroked outlines in colors[1],
                    // and y 2, 6 and 10 give filled shapes in colors[2].
                    if (y % 4 == 0) {
                        strokePaint.setStyle(Paint.Style.STROKE);
                        strokePaint.setColor(Color.parseColor(colors[1]));
                    } else {
                        strokePaint.setStyle(Paint.Style.FILL);
                        strokePaint.setColor(Color.parseColor(colors[2]));
                    }

                    final float oX = columnSpacing * x;
                    // Rows start one spacing down, so y = 0 sits at height / 15 and y = 14 at the
                    // bottom edge.
                    final float oY = rowSpacing + y * rowSpacing;

                    // horizontal line ending in a square
                    path.reset();
                    // With lineWidth 40 and oX 80, the line runs from x 20 to 60 and the square
                    // spans 60 to 100, centred on oX.
                    path.moveTo(oX - lineWidth * 3f / 2f, oY);
                    path.lineTo(oX - lineWidth / 2f, oY);
                    path.moveTo(oX - lineWidth / 2f, oY - lineWidth / 2f);
                    path.lineTo(oX + lineWidth / 2f, oY - lineWidth / 2f);
                    path.lineTo(oX + lineWidth / 2f, oY + lineWidth / 2f);
                    path.lineTo(oX - lineWidth / 2f, oY + lineWidth / 2f);
                    path.close();
                    // When filled, only the closed square shows as an area; the separate two-point
                    // line adds none.
                    canvas.drawPath(path, strokePaint);

                } else {
                    // Odd rows do not set strokePaint, so they draw with the style and colour of
                    // the even row just before them: y = 1 follows the stroked y = 0, and y = 3
                    // follows the filled y = 2.
                    final float oX = columnSpacing * x;
                    final float oY = rowSpacing + y * rowSpacing;

                    // short vertical line crossed by a horizontal one, drawn glowing
                    path.reset();
                    path.moveTo(oX - lineWidth, oY - lineWidth / 2f);
                    path.lineTo(oX - lineWidth, oY + lineWidth / 2);
                    path.moveTo(oX - lineWidth * 3f / 2f, oY);
                    path.lineTo(oX - lineWidth / 2f, oY);
                    // The blurred copy goes first so the sharp lines lie on top of their glow.
                    canvas.drawPath(path, shadowPaint);
                    canvas.drawPath(path, strokePaint);
                }
            }
        }
    }

    @Override
    public int getDefaultBrightness(){
        // Passing this value to setBrightness gives the same alpha inputs of 50, 20 and 10 that
        // the constructor uses outside preview.
        return 50;
    }
}
