/*
 * Draws a decorative pattern on a black background. Thin angled strokes grow down from the top
 * edge and up from the bottom edge, ending in small rings, and a thick broken outline with six
 * filled dots sits at the centre. The constructor fixes the colour pair, the size and a scale unit
 * of one fortieth of the width. onDraw reads those fields on every pass and places every shape in
 * multiples of that unit and in percentages of the height. setBrightness rebuilds the colour pair
 * from hex and asks for a redraw, while getPossibleColorList supplies the fixed palette the
 * constructor picks from. One Paint and one Path are reused for all shapes, so each shape resets
 * the path and each group sets its own stroke width and style first.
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

/**
 * Final, so the constructor's call to getPossibleColorList always reaches the twenty pairs defined
 * here and never a subclass override.
 */
public final class StrokeIconView extends BaseColorView {
    /**
     * Colour digits that go after a '#' and an alpha prefix, or null when the view takes a palette
     * entry instead; setBrightness reads it to rebuild the colours.
     */
    public final String hex;
    /**
     * onDraw lays everything out from these fields rather than from the view's laid-out size.
     * unit, centerX and centerY are derived from them only in the constructor, so assigning new
     * values later moves the right-edge and bottom strokes but not the scale or the centre.
     */
    public int width;
    public int height;

    /**
     * Shared by every shape; onDraw changes its colour, stroke width and style as it goes, so at
     * the end of a draw it keeps whatever the last group set.
     */
    public Paint paint;
    /**
     * A pair of colour strings for Color.parseColor; onDraw strokes and fills every shape with
     * colors[0].
     */
    public String[] colors;
    /**
     * Reused for every polyline, so each shape must start with reset(), or the earlier segments
     * would be drawn again with it.
     */
    public Path path;

    /**
     * Scale step, width / 40 by integer division: width 400 gives 10, width 410 also gives 10, and
     * any width under 40 gives 0, which collapses every unit offset and radius to zero.
     */
    public int unit;
    /**
     * Integer halves of width and height, used as the origin of the central outline; an odd width
     * of 401 gives 200.
     */
    public int centerX;
    public int centerY;


    /**
     * A colorIndex of -1 together with a non-null hex builds the colours from hex. Any other
     * combination picks an entry from getPossibleColorList(). An index outside the list falls back
     * to entry 0. Because the colour strings go to Color.parseColor, hex must keep each result a
     * valid colour string, or drawing throws IllegalArgumentException.
     */
    public StrokeIconView(Context context, int width, int height, int colorIndex, String hex, boolean preview) {
        super(context);
        this.hex = hex;
        // Only this branch uses hex. Preview gets the fixed alpha prefixes 59 and 4D, while the
        // normal case derives them from 15 and 10, the same pair setBrightness builds for
        // getDefaultBrightness().
        if (colorIndex == -1 && hex != null) {
            if (preview) {
                this.colors = new String[]{"#59" + hex, "#4D" + hex};
            } else {
                this.colors = new String[]{"#" + ViewUtils.toAlphaHex(15) + hex, "#" + ViewUtils.toAlphaHex(10) + hex};
            }
        } else {
            // A null hex with colorIndex -1 also ends up here, and -1 fails the range check,
            // so it selects entry 0.
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                // getPossibleColorList builds new arrays on every call, so this pair belongs to
                // this view alone.
                this.colors = list.get(colorIndex);
            } else {
                this.colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // ANTI_ALIAS_FLAG smooths the diagonal strokes and circle edges; colour, width and style
        // are left for onDraw to set.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;
    }

    /**
     * The two alpha prefixes come from alpha and alpha - 5, so the second colour is always built
     * from the lower value; with the default 15 that gives 15 and 10.
     */
    @Override
    public final void setBrightness(int alpha) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (hex == null) {
            return;
        }
        // This replaces the chosen palette entry with colours built from hex, so it also overrides
        // a colour picked by colorIndex.
        colors = new String[]{"#" + ViewUtils.toAlphaHex(alpha) + hex,
            "#" + ViewUtils.toAlphaHex(alpha - 5) + hex};
        // invalidate() schedules another onDraw, which parses colors[0] again, so the new colour
        // shows on the next frame.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 15 the constructor uses for a hex colour outside preview.
        return 15;
    }

    @Override
    public final void onRelease() {
    }

    /**
     * Builds twenty new pairs on each call. Within every pair both strings share the same six
     * colour digits and differ only in the leading alpha byte, 33 for the first and 26 for the
     * second. A pair's position is the colorIndex the constructor accepts, so reordering entries
     * changes what existing indices show.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        // Position 0 is also the fallback the constructor takes for any out-of-range colorIndex.
        colorList.add(new String[]{"#3301FDD7", "#2601FDD7"});
        colorList.add(new String[]{"#33FFCD02", "#26FFCD02"});
        colorList.add(new String[]{"#330BD318", "#260BD318"});
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA"});
        colorList.add(new String[]{"#33FF0000", "#26FF0000"});
        colorList.add(new String[]{"#33FF2D55", "#26FF2D55"});
        colorList.add(new String[]{"#33C86EDF", "#26C86EDF"});
        colorList.add(new String[]{"#33808000", "#26808000"});
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A"});
        colorList.add(new String[]{"#33A04000", "#26A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#2676608A"});
        colorList.add(new String[]{"#3387794E", "#2687794E"});
        colorList.add(new String[]{"#33D80073", "#26D80073"});
        colorList.add(new String[]{"#336D8764", "#266D8764"});
        colorList.add(new String[]{"#33825A2C", "#26825A2C"});
        colorList.add(new String[]{"#334d79ff", "#264d79ff"});
        colorList.add(new String[]{"#33ff6600", "#26ff6600"});
        colorList.add(new String[]{"#336A00FF", "#266A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black covers the whole canvas, including anything super.onDraw painted, so each
        // frame starts from a blank background.
        canvas.drawColor(Color.BLACK);
        // Thin strokes for the edge pattern, a quarter unit wide: 2.5 px when unit is 10.
        paint.setStrokeWidth(unit / 4f);
        // Needed on every draw because the previous draw ended with FILL; without it these paths
        // would be drawn filled.
        paint.setStyle(Paint.Style.STROKE);
        // Parsed on every draw, so a malformed string built from hex throws here rather than in
        // the constructor.
        paint.setColor(Color.parseColor(colors[0]));
        // Top band, left group: x offsets are unit multiples from the left edge and y values are
        // percentages of height. With width 400 and height 800 this line runs from (5, 0) to (5,
        // 80).
        canvas.drawLine(unit / 2f, 0, unit / 2f, height * 10 / 100f, paint);
        canvas.drawLine(unit * 2, 0, unit * 2, height * 10 / 100f, paint);
        path.reset();
        // With unit 10 and height 800 this path goes through (60, 0), (60, 20), (35, 40) and (35,
        // 64).
        path.moveTo(unit * 6, 0);
        path.lineTo(unit * 6, height * 2.5f / 100f);
        path.lineTo(unit * 3.5f, height * 5 / 100f);
        path.lineTo(unit * 3.5f, height * 8 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 7, 0);
        path.lineTo(unit * 7, height * 2.5f / 100f + unit / 2f);
        path.lineTo(unit * 4.5f, height * 5 / 100f + unit / 2f);
        path.lineTo(unit * 4.5f, height * 12 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 5.5f, height * 2.5f / 100f + unit * 3 / 2f);
        path.lineTo(unit * 7, height * 6 / 100f + unit);
        path.lineTo(unit * 7, height * 13 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 8, 0);
        path.lineTo(unit * 8, height * 10 / 100f);
        path.lineTo(unit * 10.5f, height * 13 / 100f);
        path.lineTo(unit * 9, height * 15 / 100f);
        path.lineTo(unit * 9, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        // Starts at the bend (10.5 units, 13%) of the previous path, so this stroke branches off
        // it.
        path.moveTo(unit * 10.5f, height * 13 / 100f);
        path.lineTo(unit * 12, height * 15 / 100f);
        path.lineTo(unit * 12, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 9, 0);
        path.lineTo(unit * 9, height * 10 / 100f - unit / 2f);
        path.lineTo(unit * 13, height * 15 / 100f - unit / 2f);
        path.lineTo(unit * 13, height * 17 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(unit * 11, 0, unit * 11, height * 5 / 100f, paint);
        canvas.drawLine(unit * 13.5f, 0, unit * 13.5f, height * 7 / 100f, paint);
        path.reset();
        // A small chevron whose apex (13.5 units, 7%) is the lower end of the line just drawn.
        path.moveTo(unit * 12.5f, height * 9 / 100f);
        path.lineTo(unit * 13.5f, height * 7 / 100f);
        path.lineTo(unit * 14.5f, height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(unit * 16, 0, unit * 16, height * 5 / 100f, paint);
        path.reset();
        path.moveTo(unit * 18, 0);
        path.lineTo(unit * 18, height * 10 / 100f - unit / 2f);
        path.lineTo(unit * 14, height * 15 / 100f - unit / 2f);
        path.lineTo(unit * 14, height * 17 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 19, 0);
        path.lineTo(unit * 19, height * 10 / 100f);
        path.lineTo(unit * 15, height * 15 / 100f);
        path.lineTo(unit * 15, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 17, height * 10 / 100f + unit * 3 / 2f);
        path.lineTo(unit * 20.5f, height * 15 / 100f + unit / 2f);
        path.lineTo(unit * 20.5f, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        // Right group: x is width minus unit multiples. Its offsets resemble the left group but
        // are not an exact mirror: the left single lines sit at 11 and 16 units, while the
        // matching ones here sit 12 and 17 units from the right edge.
        path.moveTo(width - unit * 20, 0);
        path.lineTo(width - unit * 20, height * 10 / 100f);
        path.lineTo(width - unit * 16, height * 15 / 100f);
        path.lineTo(width - unit * 16, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 17, height * 10 / 100f + unit * 2.5f);
        path.lineTo(width - unit * 18.5f, height * 15 / 100f);
        path.lineTo(width - unit * 18.5f, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 19, 0);
        path.lineTo(width - unit * 19, height * 10 / 100f - unit / 2f);
        path.lineTo(width - unit * 15, height * 15 / 100f - unit / 2f);
        path.lineTo(width - unit * 15, height * 17 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 12, 0, width - unit * 12, height * 5 / 100f, paint);
        canvas.drawLine(width - unit * 14.5f, 0, width - unit * 14.5f, height * 7 / 100f, paint);
        path.reset();
        path.moveTo(width - unit * 13.5f, height * 9 / 100f);
        path.lineTo(width - unit * 14.5f, height * 7 / 100f);
        path.lineTo(width - unit * 15.5f, height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 17, 0, width - unit * 17, height * 5 / 100f, paint);
        path.reset();
        // Branches from the bend (width minus 11.5 units, 13%) of the path drawn next, so the two
        // strokes join even though this one is drawn first.
        path.moveTo(width - unit * 11.5f, height * 13 / 100f);
        path.lineTo(width - unit * 13, height * 15 / 100f);
        path.lineTo(width - unit * 13, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 10, 0);
        path.lineTo(width - unit * 10, height * 10 / 100f - unit / 2f);
        path.lineTo(width - unit * 14, height * 15 / 100f - unit / 2f);
        path.lineTo(width - unit * 14, height * 17 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 9, 0);
        path.lineTo(width - unit * 9, height * 10 / 100f);
        path.lineTo(width - unit * 11.5f, height * 13 / 100f);
        path.lineTo(width - unit * 9, height * 15 / 100f);
        path.lineTo(width - unit * 9, height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 5.5f, height * 2.5f / 100f + unit * 3 / 2f);
        path.lineTo(width - unit * 7, height * 6 / 100f + unit);
        path.lineTo(width - unit * 7, height * 13 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 8, 0, width - unit * 8, height * 7 / 100f, paint);
        path.reset();
        path.moveTo(width - unit * 7, 0);
        path.lineTo(width - unit * 7, height * 2.5f / 100f + unit / 2f);
        path.lineTo(width - unit * 4.5f, height * 5 / 100f + unit / 2f);
        path.lineTo(width - unit * 4.5f, height * 12 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit / 2f, 0, width - unit / 2f, height * 10 / 100f, paint);
        canvas.drawLine(width - unit * 2, 0, width - unit * 2, height * 10 / 100f, paint);
        path.reset();
        path.moveTo(width - unit * 6, 0);
        path.lineTo(width - unit * 6, height * 2.5f / 100f);
        path.lineTo(width - unit * 3.5f, height * 5 / 100f);
        path.lineTo(width - unit * 3.5f, height * 8 / 100f);
        canvas.drawPath(path, paint);
        // Bottom band: the top band's strokes again, with each y replaced by height minus that y,
        // which flips the band vertically and also flips the sign of the unit/2 and unit
        // adjustments. With height 800 this line runs from (5, 800) up to (5, 720).
        canvas.drawLine(unit / 2f, height, unit / 2f, height - height * 10 / 100f, paint);
        canvas.drawLine(unit * 2, height, unit * 2, height - height * 10 / 100f, paint);
        path.reset();
        path.moveTo(unit * 6, height);
        path.lineTo(unit * 6, height - height * 2.5f / 100f);
        path.lineTo(unit * 3.5f, height - height * 5 / 100f);
        path.lineTo(unit * 3.5f, height - height * 8 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 7, height);
        path.lineTo(unit * 7, height - height * 2.5f / 100f - unit / 2f);
        path.lineTo(unit * 4.5f, height - height * 5 / 100f - unit / 2f);
        path.lineTo(unit * 4.5f, height - height * 12 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 5.5f, height - height * 2.5f / 100f - unit * 3 / 2f);
        path.lineTo(unit * 7, height - height * 6 / 100f - unit);
        path.lineTo(unit * 7, height - height * 13 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 8, height);
        path.lineTo(unit * 8, height - height * 10 / 100f);
        path.lineTo(unit * 10.5f, height - height * 13 / 100f);
        path.lineTo(unit * 9, height - height * 15 / 100f);
        path.lineTo(unit * 9, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 10.5f, height - height * 13 / 100f);
        path.lineTo(unit * 12, height - height * 15 / 100f);
        path.lineTo(unit * 12, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 9, height);
        path.lineTo(unit * 9, height - height * 10 / 100f + unit / 2f);
        path.lineTo(unit * 13, height - height * 15 / 100f + unit / 2f);
        path.lineTo(unit * 13, height - height * 17 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(unit * 11, height, unit * 11, height - height * 5 / 100f, paint);
        canvas.drawLine(unit * 13.5f, height, unit * 13.5f, height - height * 7 / 100f, paint);
        path.reset();
        path.moveTo(unit * 12.5f, height - height * 9 / 100f);
        path.lineTo(unit * 13.5f, height - height * 7 / 100f);
        path.lineTo(unit * 14.5f, height - height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(unit * 16, height, unit * 16, height - height * 5 / 100f, paint);
        path.reset();
        path.moveTo(unit * 18, height);
        path.lineTo(unit * 18, height - height * 10 / 100f + unit / 2f);
        path.lineTo(unit * 14, height - height * 15 / 100f + unit / 2f);
        path.lineTo(unit * 14, height - height * 17 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 19, height);
        path.lineTo(unit * 19, height - height * 10 / 100f);
        path.lineTo(unit * 15, height - height * 15 / 100f);
        path.lineTo(unit * 15, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(unit * 17, height - height * 10 / 100f - unit * 3 / 2f);
        path.lineTo(unit * 20.5f, height - height * 15 / 100f - unit / 2f);
        path.lineTo(unit * 20.5f, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 20, height);
        path.lineTo(width - unit * 20, height - height * 10 / 100f);
        path.lineTo(width - unit * 16, height - height * 15 / 100f);
        path.lineTo(width - unit * 16, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 17, height - height * 10 / 100f - unit * 2.5f);
        path.lineTo(width - unit * 18.5f, height - height * 15 / 100f);
        path.lineTo(width - unit * 18.5f, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 19, height);
        path.lineTo(width - unit * 19, height - height * 10 / 100f + unit / 2f);
        path.lineTo(width - unit * 15, height - height * 15 / 100f + unit / 2f);
        path.lineTo(width - unit * 15, height - height * 17 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 12, height, width - unit * 12, height - height * 5 / 100f, paint);
        canvas.drawLine(width - unit * 14.5f, height, width - unit * 14.5f, height - height * 7 / 100f, paint);
        path.reset();
        path.moveTo(width - unit * 13.5f, height - height * 9 / 100f);
        path.lineTo(width - unit * 14.5f, height - height * 7 / 100f);
        path.lineTo(width - unit * 15.5f, height - height * 9 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 17, height, width - unit * 17, height - height * 5 / 100f, paint);
        path.reset();
        path.moveTo(width - unit * 11.5f, height - height * 13 / 100f);
        path.lineTo(width - unit * 13, height - height * 15 / 100f);
        path.lineTo(width - unit * 13, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 10, height);
        path.lineTo(width - unit * 10, height - height * 10 / 100f + unit / 2f);
        path.lineTo(width - unit * 14, height - height * 15 / 100f + unit / 2f);
        path.lineTo(width - unit * 14, height - height * 17 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 9, height);
        path.lineTo(width - unit * 9, height - height * 10 / 100f);
        path.lineTo(width - unit * 11.5f, height - height * 13 / 100f);
        path.lineTo(width - unit * 9, height - height * 15 / 100f);
        path.lineTo(width - unit * 9, height - height * 20 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width - unit * 5.5f, height - height * 2.5f / 100f - unit * 3 / 2f);
        path.lineTo(width - unit * 7, height - height * 6 / 100f - unit);
        path.lineTo(width - unit * 7, height - height * 13 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit * 8, height, width - unit * 8, height - height * 7 / 100f, paint);
        path.reset();
        path.moveTo(width - unit * 7, height);
        path.lineTo(width - unit * 7, height - height * 2.5f / 100f - unit / 2f);
        path.lineTo(width - unit * 4.5f, height - height * 5 / 100f - unit / 2f);
        path.lineTo(width - unit * 4.5f, height - height * 12 / 100f);
        canvas.drawPath(path, paint);
        canvas.drawLine(width - unit / 2f, height, width - unit / 2f, height - height * 10 / 100f, paint);
        canvas.drawLine(width - unit * 2, height, width - unit * 2, height - height * 10 / 100f, paint);
        path.reset();
        path.moveTo(width - unit * 6, height);
        path.lineTo(width - unit * 6, height - height * 2.5f / 100f);
        path.lineTo(width - unit * 3.5f, height - height * 5 / 100f);
        path.lineTo(width - unit * 3.5f, height - height * 8 / 100f);
        canvas.drawPath(path, paint);

        // Rings at stroke endpoints. The style is still STROKE, so drawSmallDot draws outlines a
        // third of a unit thick around a radius of 0.35 unit.
        paint.setStrokeWidth(unit / 3f);
        // Coordinates are cast to int, so half-unit positions can land half a pixel off the line
        // ends. With unit 7, unit * 12.5f is 87.5 and becomes 87, and unit / 2 is 3 while the
        // lines use 3.5.
        drawSmallDot(unit * 9, (int) (height * 20 / 100f), canvas);
        drawSmallDot(unit / 2, (int) (height * 10 / 100f), canvas);
        drawSmallDot((int) (unit * 12.5f), (int) (height * 9 / 100f), canvas);
        drawSmallDot(unit * 16, (int) (height * 5 / 100f), canvas);
        drawSmallDot((int) (unit * 14.5f), (int) (height * 9 / 100f), canvas);
        drawSmallDot(unit * 11, (int) (height * 5 / 100f), canvas);
        drawSmallDot(unit * 2, (int) (height * 10 / 100f), canvas);
        drawSmallDot((int) (unit * 3.5f), (int) (height * 8 / 100f), canvas);
        drawSmallDot((int) (unit * 4.5f), (int) (height * 12 / 100f), canvas);
        drawSmallDot(unit * 7, (int) (height * 13 / 100f), canvas);
        drawSmallDot(unit * 12, (int) (height * 20 / 100f), canvas);
        drawSmallDot(unit * 13, (int) (height * 17 / 100f), canvas);
        drawSmallDot(unit * 14, (int) (height * 17 / 100f), canvas);
        drawSmallDot(unit * 15, (int) (height * 20 / 100f), canvas);
        drawSmallDot((int) (unit * 20.5f), (int) (height * 20 / 100f), canvas);
        drawSmallDot(width - unit * 16, (int) (height * 20 / 100f), canvas);
        drawSmallDot((int) (width - unit * 18.5f), (int) (height * 20 / 100f), canvas);
        drawSmallDot(width - unit * 15, (int) (height * 17 / 100f), canvas);
        drawSmallDot(width - unit * 12, (int) (height * 5 / 100f), canvas);
        drawSmallDot((int) (width - unit * 13.5f), (int) (height * 9 / 100f), canvas);
        drawSmallDot((int) (width - unit * 15.5f), (int) (height * 9 / 100f), canvas);
        drawSmallDot(width - unit * 17, (int) (height * 5 / 100f), canvas);
        drawSmallDot(width - unit * 13, (int) (height * 20 / 100f), canvas);
        drawSmallDot(width - unit * 14, (int) (height * 17 / 100f), canvas);
        drawSmallDot(width - unit * 9, (int) (height * 20 / 100f), canvas);
        drawSmallDot(width - unit * 7, (int) (height * 13 / 100f), canvas);
        drawSmallDot(width - unit * 8, (int) (height * 7 / 100f), canvas);
        drawSmallDot((int) (width - unit * 4.5f), (int) (height * 12 / 100f), canvas);
        drawSmallDot(width - unit / 2, (int) (height * 10 / 100f), canvas);
        drawSmallDot(width - unit * 2, (int) (height * 10 / 100f), canvas);
        drawSmallDot((int) (width - unit * 3.5f), (int) (height * 8 / 100f), canvas);

        // The same 31 points with y replaced by height minus y, matching the bottom band.
        drawSmallDot(unit * 9, (int) (height - height * 20 / 100f), canvas);
        drawSmallDot(unit / 2, (int) (height - height * 10 / 100f), canvas);
        drawSmallDot((int) (unit * 12.5f), (int) (height - height * 9 / 100f), canvas);
        drawSmallDot(unit * 16, (int) (height - height * 5 / 100f), canvas);
        drawSmallDot((int) (unit * 14.5f), (int) (height - height * 9 / 100f), canvas);
        drawSmallDot(unit * 11, (int) (height - height * 5 / 100f), canvas);
        drawSmallDot(unit * 2, (int) (height - height * 10 / 100f), canvas);
        drawSmallDot((int) (unit * 3.5f), (int) (height - height * 8 / 100f), canvas);
        drawSmallDot((int) (unit * 4.5f), (int) (height - height * 12 / 100f), canvas);
        drawSmallDot(unit * 7, (int) (height - height * 13 / 100f), canvas);
        drawSmallDot(unit * 12, (int) (height - height * 20 / 100f), canvas);
        drawSmallDot(unit * 13, (int) (height - height * 17 / 100f), canvas);
        drawSmallDot(unit * 14, (int) (height - height * 17 / 100f), canvas);
        drawSmallDot(unit * 15, (int) (height - height * 20 / 100f), canvas);
        drawSmallDot((int) (unit * 20.5f), (int) (height - height * 20 / 100f), canvas);
        drawSmallDot((int) (width - unit * 16), (int) (height - height * 20 / 100f), canvas);
        drawSmallDot((int) (width - unit * 18.5f), (int) (height - height * 20 / 100f), canvas);
        drawSmallDot((int) (width - unit * 15), (int) (height - height * 17 / 100f), canvas);
        drawSmallDot((int) (width - unit * 12), (int) (height - height * 5 / 100f), canvas);
        drawSmallDot((int) (width - unit * 13.5f), (int) (height - height * 9 / 100f), canvas);
        drawSmallDot((int) (width - unit * 15.5f), (int) (height - height * 9 / 100f), canvas);
        drawSmallDot((int) (width - unit * 17), (int) (height - height * 5 / 100f), canvas);
        drawSmallDot((int) (width - unit * 13), (int) (height - height * 20 / 100f), canvas);
        drawSmallDot((int) (width - unit * 14), (int) (height - height * 17 / 100f), canvas);
        drawSmallDot((int) (width - unit * 9), (int) (height - height * 20 / 100f), canvas);
        drawSmallDot((int) (width - unit * 7), (int) (height - height * 13 / 100f), canvas);
        drawSmallDot((int) (width - unit * 8), (int) (height - height * 7 / 100f), canvas);
        drawSmallDot((int) (width - unit * 4.5f), (int) (height - height * 12 / 100f), canvas);
        drawSmallDot((int) (width - unit / 2), (int) (height - height * 10 / 100f), canvas);
        drawSmallDot((int) (width - unit * 2), (int) (height - height * 10 / 100f), canvas);
        drawSmallDot((int) (width - unit * 3.5f), (int) (height - height * 8 / 100f), canvas);

        // Central outline: full-unit strokes along a loop 27 units wide and 28 tall around the
        // centre, split into six open polylines. Five of the gaps between one path's end and the
        // next path's start are 2 units long; the one on the left side is 3.5.
        paint.setStrokeWidth(unit);
        path.reset();
        // With width 400 and height 800, centerX is 200, centerY is 400 and unit is 10, so this
        // path starts at (215, 295).
        path.moveTo(centerX + unit * 1.5f, centerY - unit * 10.5f);
        path.lineTo(centerX + unit * 1.5f, centerY);
        path.lineTo(centerX + unit * 4.5f, centerY);
        path.lineTo(centerX + unit * 4.5f, centerY - unit * 10.5f);
        path.lineTo(centerX + unit * 7.5f, centerY - unit * 10.5f);
        path.lineTo(centerX + unit * 7.5f, centerY - unit * 6.5f);
        canvas.drawPath(path, paint);
        path.reset();
        // Starts 2 units below the point where the previous path ended, 6.5 units above centre,
        // which leaves the first gap.
        path.moveTo(centerX + unit * 7.5f, centerY - unit * 4.5f);
        path.lineTo(centerX + unit * 7.5f, centerY);
        path.lineTo(centerX + unit * 10.5f, centerY);
        path.lineTo(centerX + unit * 10.5f, centerY - unit * 9);
        path.lineTo(centerX + unit * 13.5f, centerY - unit * 9);
        path.lineTo(centerX + unit * 13.5f, centerY + unit * 3.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX + unit * 13.5f, centerY + unit * 5.5f);
        path.lineTo(centerX + unit * 13.5f, centerY + unit * 10.5f);
        path.lineTo(centerX + unit * 10.5f, centerY + unit * 13.5f);
        path.lineTo(centerX - unit * 2.5f, centerY + unit * 13.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX - unit * 4.5f, centerY + unit * 13.5f);
        path.lineTo(centerX - unit * 10.5f, centerY + unit * 13.5f);
        path.lineTo(centerX - unit * 13.5f, centerY + unit * 9.5f);
        path.lineTo(centerX - unit * 13.5f, centerY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX - unit * 13.5f, centerY - unit * 3.5f);
        path.lineTo(centerX - unit * 10.5f, centerY - unit * 3.5f);
        path.lineTo(centerX - unit * 10.5f, centerY + unit * 5.5f);
        path.lineTo(centerX - unit * 7.5f, centerY + unit * 5.5f);
        path.lineTo(centerX - unit * 7.5f, centerY - unit * 10.5f);
        path.lineTo(centerX - unit * 4.5f, centerY - unit * 10.5f);
        path.lineTo(centerX - unit * 4.5f, centerY - unit * 8.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX - unit * 4.5f, centerY - unit * 6.5f);
        path.lineTo(centerX - unit * 4.5f, centerY);
        path.lineTo(centerX - unit * 1.5f, centerY);
        path.lineTo(centerX - unit * 1.5f, centerY - unit * 14.5f);
        path.lineTo(centerX + unit * 1.5f, centerY - unit * 14.5f);
        path.lineTo(centerX + unit * 1.5f, centerY - unit * 12.5f);
        canvas.drawPath(path, paint);

        // Switches to FILL for solid dots. This is the style the next draw finds, which is why
        // onDraw sets STROKE again at the top.
        paint.setStyle(Paint.Style.FILL);
        // Each dot sits on the end of one outline path just before a gap. With a radius of one
        // unit it covers one unit of a two-unit gap, leaving a one-unit break before the next
        // path.
        drawDot((int) (centerX + unit * 7.5f), (int) (centerY - unit * 6.5f), canvas);
        drawDot((int) (centerX + unit * 13.5f), (int) (centerY + unit * 3.5f), canvas);
        drawDot((int) (centerX - unit * 2.5f), (int) (centerY + unit * 13.5f), canvas);
        // The gap after this dot runs 3.5 units, up to the next path's start at 3.5 units above
        // centre, so more of it stays open than at the other dots.
        drawDot((int) (centerX - unit * 13.5f), centerY, canvas);
        drawDot((int) (centerX - unit * 4.5f), (int) (centerY - unit * 8.5f), canvas);
        drawDot((int) (centerX + unit * 1.5f), (int) (centerY - unit * 12.5f), canvas);
    }

    public final void drawSmallDot(int x, int y, Canvas canvas) {
        // Ring or disc of radius 0.35 unit, depending on the current paint style; with unit 10 the
        // radius is 3.5. unit * 35 is computed as an int before the division by 100f.
        canvas.drawCircle(x, y, unit * 35 / 100f, paint);
    }

    public final void drawDot(int x, int y, Canvas canvas) {
        // Radius equals one full unit, the same as the central stroke width, so a filled dot is
        // twice as wide as the stroke it ends.
        canvas.drawCircle(x, y, unit, paint);
    }
}
