/*
 * Draws a dot grid on a black canvas, with dots in even columns set lower than dots in odd columns
 * and zigzag strokes joining neighbouring dots on alternate rows and columns. The constructor sets
 * sizes from the given width and height and picks a three-string colour set, either built from
 * colorSuffix or taken from the list getPossibleColorList returns. setBrightness later rebuilds
 * that set from colorSuffix and calls invalidate, and onDraw parses the current strings on each
 * pass. One Paint, linePaint, is restyled step by step inside the draw loop, so the order of its
 * setters there matters.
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

public final class DotGridView extends BaseColorView {

    public final Paint backgroundPaint;
    public final String colorSuffix;
    public final float dotRadius;
    public final float colSpacing;
    public final float rowSpacing;
    public final Paint linePaint;
    /**
     * Index 1 colours the dots and thin strokes and index 2 the zigzags; index 0 only seeds
     * linePaint in the constructor. The array is only ever replaced, never edited in place.
     */
    public String[] colors;
    /**
     * Scratch corners for one zigzag, overwritten for each segment.
     */
    public final float[] xPoints = new float[4];
    public final float[] yPoints = new float[4];
    public final Path path;
    public final float height;
    /**
     * The two styles a dot can take; onDraw picks one per dot by index.
     */
    public final Paint.Style[] styles;

    public DotGridView(
        Context context, float width, float height, int colorIndex, String colorSuffix, boolean preview
    ) {
        super(context);

        this.colorSuffix = colorSuffix;
        this.height = height;
        // For a 700 x 1600 view, dotRadius is 20, colSpacing 35 and rowSpacing 100, and onDraw
        // draws dots with radius dotRadius / 3.
        dotRadius = width / 35f;
        colSpacing = width / 20f;
        rowSpacing = height / 16f;

        // A suffix is used only when colorIndex is -1. Any other index, or a null suffix, takes a
        // palette entry, falling back to entry 0 when the index is out of range. colorSuffix is
        // kept in both cases, so setBrightness rebuilds from it even for a palette-coloured view.
        if (colorIndex == -1 && colorSuffix != null) {
            if (preview) {
                colors = new String[]{"#80" + colorSuffix, "#59" + colorSuffix, "#4D" + colorSuffix};
            } else {
                // The digits 35, 25 and 20 are the default brightness and that value minus 10 and
                // minus 15, the same offsets setBrightness applies.
                colors = new String[]{
                    "#" + 35 + colorSuffix,
                    "#" + 25 + colorSuffix,
                    "#" + 20 + colorSuffix
                };
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        path = new Path();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        // Color.parseColor throws IllegalArgumentException when a prefix plus colorSuffix is not a
        // valid colour string. onDraw replaces this colour before drawing anything.
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        styles = new Paint.Style[]{Paint.Style.STROKE, Paint.Style.FILL};
    }

    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorSuffix == null) {
            return;
        }
        // The three colours share colorSuffix and differ only in the prefix built from brightness.
        String primary = "#" + ViewUtils.toAlphaHex(brightness) + colorSuffix;
        StringBuilder secondary = new StringBuilder("#");
        // The secondary string colours the dots and the tertiary one the zigzags. For example,
        // brightness 35 asks toAlphaHex for 35, 25 and 20.
        secondary.append(ViewUtils.toAlphaHex(brightness - 10));
        StringBuilder tertiary = new StringBuilder("#");
        tertiary.append(ViewUtils.toAlphaHex(brightness - 15));
        colors = new String[]{
            primary,
            secondary.append(colorSuffix).toString(),
            tertiary.append(colorSuffix).toString()
        };
        // invalidate schedules onDraw, which parses the new strings on its next pass.
        invalidate();
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of 20 sets on every call. Each set repeats one colour three times,
        // so palette views draw dots and zigzags alike. Entry 0 is the constructor's fallback.
        List<String[]> list = new LinkedList<>();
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int rowIndex;
        int colIndex;
        float y;
        // Paints the whole canvas black; the black backing discs drawn below match it.
        canvas.drawColor(Color.BLACK);
        linePaint.setStrokeWidth(dotRadius / 8);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[1]));
        rowIndex = 0;
        // Rows 0 to 16 and columns 0 to 18 are inclusive, giving 17 x 19 dots. A dot's x is
        // colSpacing * (colIndex + 1), so with colSpacing 35 the columns span x = 35 to 665.
        while (rowIndex <= 16) {
            colIndex = 0;
            while (colIndex <= 18) {
                // Baseline for even columns, below the odd-column baseline of height / 20. With
                // height 1600, row 0 gives about 131.72 here against 80 for odd columns.
                y = rowSpacing * rowIndex + (height / 13f + 0.54f * height / 100f);
                // Every other row and column gets a zigzag segment linking neighbouring dots
                if (rowIndex % 2 == 0 && colIndex % 2 == 0 && rowIndex < 15) {
                    // Zigzags start only on rows 0, 2, up to 14. Each one runs from the odd dot of
                    // column colIndex - 1 one row up, to this even dot, to the odd dot of column
                    // colIndex + 1 on this row, to the even dot of column colIndex + 2 one row
                    // down. For row 0, column 0 in a 700 x 1600 view the corners are (0, -20),
                    // (35, 131), (70, 80) and (105, 231), so the segment reaches past the top
                    // edge.
                    linePaint.setColor(Color.parseColor(colors[2]));
                    linePaint.setStrokeWidth(dotRadius / 7);
                    linePaint.setStyle(Paint.Style.STROKE);
                    xPoints[0] = colIndex * colSpacing + colSpacing;
                    xPoints[1] = (colIndex - 1) * colSpacing + colSpacing;
                    xPoints[2] = (colIndex + 1) * colSpacing + colSpacing;
                    xPoints[3] = (colIndex + 2) * colSpacing + colSpacing;
                    yPoints[0] = height / 20f + rowSpacing * rowIndex;
                    // The (int) casts truncate the even-column y values, so zigzag corners can sit
                    // up to a pixel above dot centres drawn from the unrounded y.
                    yPoints[1] = (int) y;
                    yPoints[2] = height / 20f + rowSpacing * (rowIndex - 1);
                    yPoints[3] = (int) (height / 13f + 0.54f * height / 100f + rowSpacing * (rowIndex + 1));
                    path.reset();
                    path.moveTo(xPoints[1], yPoints[2]);
                    path.lineTo(xPoints[0], yPoints[1]);
                    path.lineTo(xPoints[2], yPoints[0]);
                    path.lineTo(xPoints[3], yPoints[3]);
                    canvas.drawPath(path, linePaint);
                    // Restores the thin width and dot colour so the following dots look the same
                    // whether or not a zigzag was drawn.
                    linePaint.setStrokeWidth(dotRadius / 8);
                    linePaint.setColor(Color.parseColor(colors[1]));
                }
                // Picks STROKE or FILL from the index ViewUtils.randomBelow(2) returns, deciding
                // for each dot on each draw whether it is hollow or solid.
                linePaint.setStyle(styles[ViewUtils.randomBelow(2)]);
                if (colIndex % 2 != 0) {
                    // A black disc goes under each dot first, hiding lines already drawn across
                    // that spot and giving hollow dots a black centre.
                    canvas.drawCircle(
                        colSpacing * colIndex + colSpacing,
                        rowSpacing * rowIndex + height / 20f,
                        dotRadius / 3f,
                        backgroundPaint
                    );
                    canvas.drawCircle(
                        colSpacing * colIndex + colSpacing,
                        rowSpacing * rowIndex + height / 20f,
                        dotRadius / 3f,
                        linePaint
                    );
                } else {
                    canvas.drawCircle(
                        colSpacing * colIndex + colSpacing,
                        y,
                        dotRadius / 3f,
                        backgroundPaint
                    );
                    canvas.drawCircle(
                        colSpacing * colIndex + colSpacing,
                        y,
                        dotRadius / 3f,
                        linePaint
                    );
                }
                // Even columns of the first row get an extra dot at 1.7% of the height, drawn with
                // no black disc under it and in the style just chosen.
                if (rowIndex == 0 && colIndex % 2 == 0) {
                    canvas.drawCircle(
                        colIndex * colSpacing + colSpacing,
                        1.7f * height / 100f,
                        dotRadius / 3f,
                        linePaint
                    );
                }
                colIndex++;
            }
            rowIndex++;
        }
    }
}
