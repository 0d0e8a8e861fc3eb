/*
 * Renders a fixed pattern of branching line traces with square markers on a black background,
 * using the two translucent colour strings held in colors. The constructor picks that pair either
 * from a caller-supplied colour string or from the preset list. It derives the stroke width from
 * width, and the step and marker sizes from height. onDraw fills black, then runs drawPattern,
 * which covers the band from 40% of the height down to the bottom edge, and drawSecondPattern,
 * which climbs to the top edge. Both share one Path and one Paint: every segment resets the path
 * first, and every marker helper hands the paint back in stroke style with colors[0], which the
 * next segment relies on.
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

public final class PatternView extends BaseColorView {
    /**
     * Pair of colour strings passed to Color.parseColor on every draw. Index 0 colours the traces,
     * drawDot and outlineSquareHelper. Index 1 fills the accent, ring and small markers. In this
     * class the array is only replaced as a whole, by the constructor or setBrightness. Both
     * entries must parse, or the next draw throws IllegalArgumentException.
     */
    public String[] colors;
    /**
     * Used only for the horizontal centre width / 2f and, through cellSize, the stroke width.
     * Every horizontal offset in the pattern is a multiple of stepSize, which comes from height,
     * so a wider view moves the pattern's centre but never widens the pattern.
     */
    public final int width;
    public final int height;
    /**
     * One Path reused by every segment of both patterns. Each segment calls reset() before moveTo,
     * so a drawPath call strokes only the polyline just built.
     */
    public final Path path;
    /**
     * Set to width / 35 by integer division, so any width below 35 gives 0 and a stroke width of
     * 0, which Paint draws as a one-pixel hairline. For width 1080 it is 30, giving 6 px strokes.
     */
    public final int cellSize;
    /**
     * Shared by the traces and all five marker helpers. drawDot, drawSmallDot and
     * outlineSquareHelper call reset(), which wipes every property, and rebuild only
     * anti-aliasing, stroke width, colour and style. Any other property set on it elsewhere is
     * lost at the first of those calls.
     */
    public final Paint paint;
    /**
     * Half the side of the marker squares before stroke growth. The small centre squares in
     * drawRingDot and drawSmallDot use a quarter of it as their half side.
     */
    public float dotRadius;
    /**
     * Grid unit of both patterns. Offsets from the centre are whole or half multiples of it, with
     * a few thirds and quarters, so the layout keeps its shape at any height.
     */
    public float stepSize;
    /**
     * Holds the last value given to setBrightness, but only while colorHex is set; it stays 0
     * until then. It is read only inside that call, to build the new colour strings.
     */
    public int alpha = 0;
    /**
     * Field initialisers run after super(context) returns and before the constructor body, so the
     * body already sees 20 here. setBrightness never changes it, so getDefaultBrightness keeps
     * reporting 20 after any brightness change.
     */
    public int brightness = 20;
    /**
     * The caller's colour string, as given and without the "#" or alpha prefix. A non-null value
     * marks a view whose colours setBrightness may rebuild.
     */
    public String colorHex;


    /**
     * When colorIndex is -1 and a colour string is given, colors is built from that string and
     * colorHex is kept for later setBrightness calls. Otherwise a preset from getPossibleColorList
     * is used, and an out-of-range colorIndex falls back to the first preset.
     */
    public PatternView(Context context, int width, int height, int colorIndex, String colorString, boolean preview) {
        super(context);
        // colorHex is only assigned on this branch. A view built from a preset keeps it null, so
        // setBrightness then keeps the preset.
        if (colorIndex == -1 && colorString != null) {
            colorHex = colorString;
            // Only the alpha prefix differs between the two branches; the second colour is white
            // either way. In the non-preview branch, the decimal text of brightness sits where
            // parseColor expects two hex digits, so 20 is read as hex 0x20, an alpha of 32 out of
            // 255. That string stays eight hex digits long only while brightness prints as exactly
            // two characters.
            if (preview) {
                // The fixed alpha 4D is 77 out of 255, so "FF0000" gives {"#4DFF0000",
                // "#4DFFFFFF"}. colorString is joined unchecked and must be six hex digits to make
                // the eight-digit form parseColor accepts. A malformed string is not caught here;
                // it first throws inside onDraw.
                colors = new String[]{"#4D" + colorString, "#4DFFFFFF"};
            } else {
                // The first entry joins the decimal brightness directly in front of the colour, so
                // with brightness 20 and "FF0000" it becomes "#20FF0000". The second entry passes
                // brightness - 5 (15) through ViewUtils.toAlphaHex before putting it in front of
                // white.
                colors = new String[]{"#" + brightness + colorString, "#" + ViewUtils.toAlphaHex(brightness - 5) + "FFFFFF"};
            }
        } else {
            // The list is built fresh on each call, so each view gets its own array objects.
            // Calling the overridden method here, before the size fields are set, works because it
            // reads no instance field.
            List<String[]> possible_colors = getPossibleColorList();
            // Valid indexes are 0 to 19, for the twenty presets. Both -1 with a null colorString
            // and 25 fail this test and take preset 0, {"#30FFCD02", "#30FFFFFF"}.
            if (possible_colors != null && colorIndex >= 0 && colorIndex < possible_colors.size()) {
                colors = possible_colors.get(colorIndex);
            } else {
                colors = possible_colors.get(0);
            }
        }
        this.width = width;
        cellSize = width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Sets the stroke to a fifth of a cell: width 1080 gives cellSize 30 and a 6 px stroke.
        // drawDot, drawSmallDot and outlineSquareHelper repeat this expression after
        // paint.reset(), so changing the stroke width means changing it in all four places.
        paint.setStrokeWidth(cellSize / 5f);
        this.height = height;

        // For height 2100, dotRadius is 15, so markers are 30 px across before the stroke adds its
        // own width.
        this.dotRadius = height / 140f;
        // height * 3 is an int product divided as a float: 2100 gives 6300 / 100f = 63. Sixteen
        // steps are 0.48 of the height, so rows up to 16 steps from the centre stay on screen.
        // Rows at 17 steps land just past the edge: 1050 + 17 * 63 = 2121 for height 2100.
        this.stepSize = height * 3 / 100f;
    }

    /**
     * Replaces both colours on every call, discarding any preset or preview choice. Both entries
     * run alpha through toAlphaHex.
     */
    @Override
    public final void setBrightness(int alpha) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorHex == null) {
            return;
        }
        this.alpha = alpha;
        // Both entries get the same alpha, so the second colour becomes white at that alpha. The
        // preview alpha 4D and the brightness - 5 offset used by the constructor no longer apply.
        colors = new String[]{"#" + ViewUtils.toAlphaHex(this.alpha) + this.colorHex, "#" + ViewUtils.toAlphaHex(this.alpha) + "FFFFFF"};
        // Schedules onDraw, which parses the new strings. Without this call the old colours stay
        // on screen until something else redraws the view.
        invalidate();
    }

    /**
     * Nothing to free here: the Path and Paint are fields kept for the life of the view and reused
     * on every draw.
     */
    @Override
    public final void onRelease() {

    }

    /**
     * Draws the lower traces, from 40% of the height down to the bottom edge. Coordinates are
     * offsets from (width / 2, height / 2) in units of stepSize. Each block resets path, builds
     * one polyline, strokes it and then places markers on it. The method sets colour and style
     * itself, so it does not depend on earlier state; later blocks depend on each helper returning
     * the paint in STROKE with colors[0].
     */
    public final void drawPattern(Canvas canvas) {
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // First trace, for width 1080 and height 2100 (stepSize 63). It runs from (540, 840) down
        // to the centre (540, 1050), steps diagonally to (477, 1113), then down to (477, 1302).
        // height * 40 is multiplied in int before the float division, giving exactly 840.
        path.moveTo(width / 2f, height * 40 / 100f);
        path.lineTo(width / 2f, height / 2f);
        // Diagonals move the same number of steps across as down, here one step each. Both axes
        // use stepSize, so these bends stay at 45 degrees at any view size.
        path.lineTo((width / 2f) - stepSize, (height / 2f) + stepSize);
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 4));
        canvas.drawPath(path, paint);
        // The ring is drawn after the stroke, so it sits over the trace end. Colours are
        // translucent, so overlapping draws blend, and moving a marker before its trace changes
        // how the junction looks.
        drawRingDot(canvas, width / 2f, height * 40 / 100f);
        // This marker sits 2.5 steps above the centre (1050 - 157.5 = 892.5 for height 2100). It
        // lies on the first trace's vertical run and has no path of its own.
        drawSmallDot(canvas, width / 2f, (height / 2f) - (stepSize * 2) - (stepSize / 2));
        drawSmallDot(canvas, width / 2f, height / 2f);
        // Each block starts with reset(). Without it, the next drawPath would stroke every earlier
        // segment again and layer the translucent colour darker on each pass.
        path.reset();
        // Second trace from the centre: down 2 steps, diagonally one step right, then down to 6.5
        // steps. For height 2100 it ends at (603, 1459.5), where the filled drawDot marker below
        // is centred.
        path.moveTo(width / 2f, height / 2f);
        path.lineTo(width / 2f, (height / 2f) + (stepSize * 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 3));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 6) + (stepSize / 2));
        canvas.drawPath(path, paint);
        // drawDot resets the paint and rebuilds anti-aliasing, stroke width, colour and STROKE
        // style before returning. The next block can therefore stroke without setting anything
        // itself.
        drawDot(canvas, (width / 2f) + stepSize, (height / 2f) + (stepSize * 6) + (stepSize / 2));
        path.reset();
        path.moveTo(width / 2f, height / 2f);
        path.lineTo(width / 2f, (height / 2f) + (stepSize * 2) + (stepSize / 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 3) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + stepSize, (height / 2f) + (stepSize * 3) + (stepSize / 2));
        path.reset();
        // Half-step offsets put traces between the whole-step columns. With stepSize 63 this
        // column is at 540 - 31.5 = 508.5 for width 1080.
        path.moveTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 2) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 3));
        path.lineTo(width / 2f, (height / 2f) + (stepSize * 4) - (stepSize / 2));
        path.lineTo(width / 2f, (height / 2f) + (stepSize * 5) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 6));
        canvas.drawPath(path, paint);
        drawAccentDot(canvas, (width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 6));
        path.reset();
        path.moveTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 3));
        // stepSize / 3 makes this stub a third of a step long, 21 px for stepSize 63. The small
        // dot after it is placed at the same shortened end.
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 3) + (stepSize / 3));
        path.lineTo(width / 2f, (height / 2f) + (stepSize * 4) - (stepSize / 2) + (stepSize / 3));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f, (height / 2f) + (stepSize * 4) - (stepSize / 2) + (stepSize / 3));
        path.reset();
        // This trace zigzags between the +0.5 and -0.5 columns and ends 1.5 steps left of the
        // centre, 13 steps down (1869 for height 2100). Both ends are then boxed by
        // outlineSquareHelper rather than filled.
        path.moveTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 7));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 9));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 10));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 12));
        path.lineTo((width / 2f) - (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 13));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 11));
        // outlineSquareHelper resets the paint and leaves it in STROKE with colors[0], which is
        // what the next block needs. Its boxes are the only primary-colour markers left unfilled.
        outlineSquareHelper(canvas, (width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 7));
        outlineSquareHelper(canvas, (width / 2f) - (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 13));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) - (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 17));
        canvas.drawPath(path, paint);
        // Markers come after this trace: a small dot on its bend, and accent squares at its start
        // and at its far end 17 steps down. That end falls just below the visible bottom, so only
        // part of that accent square can show.
        drawSmallDot(canvas, (width / 2f) - stepSize, (height / 2f) + (stepSize * 15) + (stepSize / 2));
        drawAccentDot(canvas, (width / 2f) - (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 14));
        drawAccentDot(canvas, (width / 2f) - stepSize, (height / 2f) + (stepSize * 17));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) - (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 16));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 14) - (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 12));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 10));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 10));
        path.reset();
        // This trace doubles back: it runs down the -1.5 column to 8 steps, climbs to half a step
        // below the centre, and finishes 2 steps above it. It is one of the few lower-pattern
        // paths that cross above the centre line.
        path.moveTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 6));
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 5));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 5) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 7));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 8));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 2));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 2));
        // This dot is half a step below the trace's turn at 8 steps. It lands on the end of the
        // short stub drawn by the block after next, not on this path.
        drawDot(canvas, (width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 8) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 8) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 7) - (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 8));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 8) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 7) + (stepSize / 2));
        path.lineTo(width / 2f, (height / 2f) + (stepSize * 7));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 7));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 7));
        path.reset();
        // A closed-looking hook: it goes up to (-1.5, 1.5), down half a step and back to the -2.5
        // column, then down to 6 steps, where the drawDot marker ends it.
        path.moveTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 2) + (stepSize / 2));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + stepSize + (stepSize / 2));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + stepSize);
        path.lineTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 2));
        path.lineTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 6));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 6));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 7));
        path.lineTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 8) + (stepSize / 2));
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 10));
        path.lineTo((width / 2f) - stepSize, (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 2), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 2), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 2), (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        canvas.drawPath(path, paint);
        // The accent square marks the start of the trace above at 7 steps. The outline box marks
        // its end at 14.5 steps, after the trace's zigzag between the -2.5, -1 and -2 columns.
        drawAccentDot(canvas, (width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 7));
        outlineSquareHelper(canvas, (width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 9) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 8) + (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 5) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 4) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 4));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 4));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) + (stepSize * 5));
        path.lineTo((width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 4));
        path.lineTo((width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 3));
        canvas.drawPath(path, paint);
        // The ring is shifted a quarter step (15.75 px for stepSize 63) below the trace end at 3
        // steps. It sits just under that end rather than centred on it.
        drawRingDot(canvas, (width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 3) + (stepSize / 4));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 6));
        path.lineTo((width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 7));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 7) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 9) + (stepSize / 2));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 11));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 3) - (stepSize / 2), (height / 2f) + (stepSize * 6));
        drawRingDot(canvas, (width / 2f) - stepSize - (stepSize / 2), (height / 2f) + (stepSize * 11));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 2), (height / 2f) + (stepSize * 11) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 13));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 16));
        // Ending at height takes the trace to the bottom edge whatever the step size. Only its
        // upper points scale with stepSize.
        path.lineTo((width / 2f) - (stepSize * 3), height);
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 2), (height / 2f) + (stepSize * 11) - (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 13));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 13));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 2) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 3) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 6));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 6) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 8));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 2) + (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 8));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 6) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 7) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 8) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 10));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 6) + (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 10));
        path.reset();
        // The drawDot square marks the top of this trace at 8 steps and a small dot its bottom.
        // The companion path in the next block joins it at 10 steps.
        path.moveTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 8));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 10));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 11));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 8));
        drawSmallDot(canvas, (width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 10));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) + (stepSize * 10) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 3), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4) - (stepSize / 2), (height / 2f) + (stepSize * 5) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 6));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 6) + (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 10) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 12));
        // The leftmost traces reach 8 steps from the centre, 0.24 of the height or 504 px for
        // height 2100. With width 1080 the centre is at 540, so they stay inside. A view narrower
        // than about 0.48 of its height cuts them off on the left.
        path.lineTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 13));
        path.lineTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 16));
        path.lineTo((width / 2f) - (stepSize * 5) - (stepSize / 2), height);
        canvas.drawPath(path, paint);
        outlineSquareHelper(canvas, (width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 10) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 16) + (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 9));
        path.lineTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 10));
        path.lineTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 7) - (stepSize / 2), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 7) - (stepSize / 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 7) - (stepSize / 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 8), (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) - (stepSize * 8), (height / 2f) + (stepSize * 16));
        canvas.drawPath(path, paint);
        // The accent square at 8 steps left and 16 steps down is the lowest-left marker of the
        // lower pattern.
        drawAccentDot(canvas, (width / 2f) - (stepSize * 8), (height / 2f) + (stepSize * 16));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 7), (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) - (stepSize * 7), (height / 2f) + (stepSize * 15));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 7), (height / 2f) + (stepSize * 14));
        drawSmallDot(canvas, (width / 2f) - (stepSize * 7), (height / 2f) + (stepSize * 15));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 9) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 10) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 6) - (stepSize / 2), (height / 2f) + (stepSize * 11));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 11));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 14));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 5) - (stepSize / 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 12));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 16));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) - (stepSize * 5), (height / 2f) + (stepSize * 16));
        path.reset();
        // The remaining blocks trace the right-hand side, reaching at most 6.5 steps right of the
        // centre. They start with two short traces from 2 steps and half a step above the centre.
        path.moveTo((width / 2f) + (stepSize / 2), (height / 2f) - (stepSize * 2));
        path.lineTo((width / 2f) + (stepSize / 2), height / 2f);
        path.lineTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) + stepSize);
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize / 2), (height / 2f) - (stepSize * 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize / 2), (height / 2f) - (stepSize / 2));
        path.lineTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) + (stepSize / 2));
        path.lineTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) + (stepSize * 4));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + stepSize + (stepSize / 2), (height / 2f) + (stepSize * 4));
        path.reset();
        path.moveTo((width / 2f) + (stepSize / 2), (height / 2f) + stepSize);
        path.lineTo((width / 2f) + (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 3));
        path.lineTo((width / 2f) + (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 4));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize / 2), (height / 2f) + stepSize);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 2) + (stepSize / 2), (height / 2f) + (stepSize * 4));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 6) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 7));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 8));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 4) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 6) + (stepSize / 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 7) + (stepSize / 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 9) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 10) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        canvas.drawPath(path, paint);
        // The ring marks the start of this nine-point trace at 4.5 steps and a small dot marks its
        // end at 14.5 steps. The trace itself zigzags between the +1, +2 and +3 columns.
        drawRingDot(canvas, (width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 4) + (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        path.reset();
        path.moveTo(width / 2f, (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo(width / 2f, (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        path.reset();
        path.moveTo(width / 2f, (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) + (stepSize * 14));
        // Like the other traces ending at height, this one runs to the bottom edge.
        path.lineTo((width / 2f) - (stepSize / 2), height);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 12));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 13));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) + (stepSize * 10));
        path.lineTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) + (stepSize * 11));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + stepSize + (stepSize / 2), (height / 2f) + (stepSize * 11));
        path.reset();
        path.moveTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 12));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 11));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 13));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 15));
        canvas.drawPath(path, paint);
        // The ring sits at this trace's end at 15 steps. The next block continues the same column
        // from 15.5 steps down to the bottom edge, with a small dot at the join.
        drawRingDot(canvas, (width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 15));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), height);
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 16));
        // This one slants half a step left while it runs from 16 steps down to the bottom edge.
        // Its slope therefore depends on the gap between 16 steps and height.
        path.lineTo((width / 2f) + stepSize + (stepSize / 2), height);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 16));
        canvas.drawPath(path, paint);
        outlineSquareHelper(canvas, (width / 2f) + stepSize, (height / 2f) + (stepSize * 14));
        path.reset();
        path.moveTo((width / 2f) + stepSize, (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) + (stepSize * 17));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 3) + (stepSize / 2), (height / 2f) + (stepSize * 4) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 5));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 8));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 9));
        canvas.drawPath(path, paint);
        drawRingDot(canvas, (width / 2f) + (stepSize * 3) + (stepSize / 2), (height / 2f) + (stepSize * 4) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 7) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 8) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 9) + (stepSize / 2));
        canvas.drawPath(path, paint);
        // The outline box caps this trace at 9.5 steps, on the +2 column, the same column that the
        // nine-point trace above passes through at 10.5 steps.
        outlineSquareHelper(canvas, (width / 2f) + (stepSize * 2), (height / 2f) + (stepSize * 9) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4), (height / 2f) + (stepSize * 8));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 9));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 10));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 10));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 6) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) + (stepSize * 7) + (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 6));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) + (stepSize * 7));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) + (stepSize * 10));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 11));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 11));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4), (height / 2f) + (stepSize * 8));
        // The longest rightward diagonal here moves 1.5 steps across and 1.5 down to the +5.5
        // column. It then runs straight to 12 steps, where the column continues to the bottom edge
        // two blocks on.
        path.lineTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 9) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 12));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 12));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 5) + (stepSize / 2), height);
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 10) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 15));
        path.lineTo((width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 16));
        path.lineTo((width / 2f) + (stepSize * 4) + (stepSize / 2), height);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 16) + (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 10) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        canvas.drawPath(path, paint);
        // The accent square ends this branch at 6.5 steps right and 13.5 steps down. It is the
        // rightmost marker of the lower pattern.
        drawAccentDot(canvas, (width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) + (stepSize * 13) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) + (stepSize * 11));
        path.lineTo((width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) + (stepSize * 12));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 11));
        path.lineTo((width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 15));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 15));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 12));
        path.lineTo((width / 2f) + (stepSize * 3) + (stepSize / 2), (height / 2f) + (stepSize * 13));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 12));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3) + (stepSize / 2), (height / 2f) + (stepSize * 12) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3) + (stepSize / 2), (height / 2f) + (stepSize * 14));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) + (stepSize * 14) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        // The final segment turns back up by one step on the +3 column. The trace therefore ends
        // at 15.5 steps, under the small dot drawn just after the outline box.
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 16) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 15) + (stepSize / 2));
        canvas.drawPath(path, paint);
        outlineSquareHelper(canvas, (width / 2f) + (stepSize * 4) + (stepSize / 2), (height / 2f) + (stepSize * 11) + (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) + (stepSize * 3), (height / 2f) + (stepSize * 15) + (stepSize / 2));
    }

    /**
     * Draws a filled colors[0] square, 2 * dotRadius across plus the stroke. FILL_AND_STROKE grows
     * the square by half the stroke on each side, so dotRadius 15 with a 6 px stroke gives 36 px.
     * The method resets the paint first and ends in STROKE for the next trace.
     */
    public final void drawDot(Canvas canvas, float centerX, float centerY) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(cellSize / 5f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Same square as drawDot, filled with colors[1], but with no reset. It relies on anti-aliasing
     * and stroke width still being set from an earlier reset or from the constructor. It hands the
     * paint back with colors[0] and STROKE.
     */
    public final void drawAccentDot(Canvas canvas, float centerX, float centerY) {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws a colors[1] outline square of half side dotRadius, then a filled centre of half side
     * dotRadius / 4. With dotRadius 15 and a 6 px stroke, the outline reaches 36 px across on its
     * outer edge and the centre is 13.5 px. Like drawAccentDot it does no reset and restores
     * colors[0] and STROKE.
     */
    public final void drawRingDot(Canvas canvas, float centerX, float centerY) {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - (dotRadius / 4), centerY - (dotRadius / 4), centerX + (dotRadius / 4), centerY + (dotRadius / 4), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * Draws only the small filled centre of drawRingDot, in colors[1]. It then resets the paint
     * and rebuilds anti-aliasing, stroke width, STROKE and colors[0], so any other state the paint
     * carried before the call is cleared.
     */
    public final void drawSmallDot(Canvas canvas, float centerX, float centerY) {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - (dotRadius / 4), centerY - (dotRadius / 4), centerX + (dotRadius / 4), centerY + (dotRadius / 4), paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(cellSize / 5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * Returns the field's initial 20, whatever setBrightness has done since.
     */
    @Override
    public int getDefaultBrightness() {
        return brightness;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#30FFCD02", "#30FFFFFF"});
        list.add(new String[]{"#30FF0000", "#30FFFFFF"});
        list.add(new String[]{"#300BD318", "#30FFFFFF"});
        list.add(new String[]{"#3087CEFA", "#30FFFFFF"});
        list.add(new String[]{"#3001FDD7", "#30FFFFFF"});
        list.add(new String[]{"#30b3ffb3", "#30FFFFFF"});
        list.add(new String[]{"#30C86EDF", "#30FFFFFF"});
        list.add(new String[]{"#30808000", "#30FFFFFF"});
        list.add(new String[]{"#30F0A30A", "#30FFFFFF"});
        list.add(new String[]{"#30A04000", "#30FFFFFF"});
        list.add(new String[]{"#30CCCCCC", "#30FFFFFF"});
        list.add(new String[]{"#3076608A", "#30FFFFFF"});
        list.add(new String[]{"#3087794E", "#30FFFFFF"});
        list.add(new String[]{"#30D80073", "#30FFFFFF"});
        list.add(new String[]{"#306D8764", "#30FFFFFF"});
        list.add(new String[]{"#30825A2C", "#30FFFFFF"});
        list.add(new String[]{"#304d79ff", "#30FFFFFF"});
        list.add(new String[]{"#30ff6600", "#30FFFFFF"});
        list.add(new String[]{"#306A00FF", "#30FFFFFF"});
        list.add(new String[]{"#301BA1E2", "#30FFFFFF"});


        return list;
    }

    /**
     * Draws an outline-only square in colors[0], 2 * dotRadius across, with the stroke centred on
     * its edge. Like drawDot it resets the paint and rebuilds it, and it leaves the paint in
     * STROKE with colors[0], already the state traces need.
     */
    public final void outlineSquareHelper(Canvas canvas, float centerX, float centerY) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(cellSize / 5f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius, paint);
    }

    /**
     * Draws the upper traces; onDraw calls it after drawPattern. It uses the same centre-relative
     * grid with mostly negative vertical offsets, and several traces end at y = 0, the top edge.
     * It sets colour and style first, so it draws correctly whether or not drawPattern ran before
     * it.
     */
    public final void drawSecondPattern(Canvas canvas) {
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The first trace starts half a step below the 40% line (871.5 for height 2100) and climbs
        // to 5 steps above the centre (735). Here the upper and lower patterns meet, just right of
        // the lower pattern's first trace.
        path.moveTo((width / 2f) + (stepSize / 2), height * 40 / 100f + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) - (stepSize * 5));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 6));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 8));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 9));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 12));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 8));
        // A short branch off the first trace's bend at 8 steps up. It runs half a step higher,
        // then diagonally one step left and up, parallel to the main trace.
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 8) - (stepSize / 2));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 9) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawAccentDot(canvas, (width / 2f) + (stepSize / 2), height * 40 / 100f + (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) + (stepSize / 2), (height / 2f) - (stepSize * 4));
        drawAccentDot(canvas, (width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 8));
        drawRingDot(canvas, (width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 12));
        path.reset();
        path.moveTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 13));
        path.lineTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 16));
        path.lineTo((width / 2f) - stepSize, (height / 2f) - (stepSize * 16) - (stepSize / 2));
        // Ending at 0f takes the trace to the top edge at any size. Only the bend half a step
        // above 16 steps scales with stepSize.
        path.lineTo((width / 2f) - stepSize, 0f);
        canvas.drawPath(path, paint);
        drawAccentDot(canvas, (width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 13));
        path.reset();
        path.moveTo((width / 2f) - stepSize - (stepSize / 2), (height / 2f) - (stepSize * 15));
        path.lineTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) - (stepSize * 14));
        path.lineTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) - (stepSize * 11));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) - (stepSize * 11));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) - (stepSize * 10));
        // A diagonal of 1.5 steps across and 1.5 up, from the -2.5 column to the -4 column. It
        // keeps the same 45-degree angle as the lower pattern's bends.
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 11) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 14) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) - (stepSize * 15) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), 0f);
        canvas.drawPath(path, paint);
        drawRingDot(canvas, (width / 2f) - (stepSize * 2) - (stepSize / 2), (height / 2f) - (stepSize * 10));
        drawRingDot(canvas, (width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 14) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 12));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) - (stepSize * 13));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) - (stepSize * 14) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 5), (height / 2f) - (stepSize * 14) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 12) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 5), (height / 2f) - (stepSize * 13) - (stepSize / 2));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 12) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) - (stepSize * 13) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) - (stepSize * 16));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 3), (height / 2f) - (stepSize * 15));
        drawSmallDot(canvas, (width / 2f) - (stepSize * 3), (height / 2f) - (stepSize * 16));
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 13));
        path.lineTo((width / 2f) - (stepSize * 3), (height / 2f) - (stepSize * 14));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 15));
        // A straight run from 15 steps up to the top edge on the -4 column. The small dot marks
        // where it leaves the branching traces around it.
        path.lineTo((width / 2f) - (stepSize * 4), 0f);
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - (stepSize * 4), (height / 2f) - (stepSize * 15));
        path.reset();
        path.moveTo((width / 2f) + stepSize, (height / 2f) - stepSize);
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 5) - (stepSize / 2));
        path.lineTo(width / 2f, (height / 2f) - (stepSize * 6) - (stepSize / 2));
        path.lineTo(width / 2f, (height / 2f) - (stepSize * 9) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawRingDot(canvas, (width / 2f) + stepSize, (height / 2f) - stepSize);
        drawSmallDot(canvas, (width / 2f) + stepSize, (height / 2f) - (stepSize * 3));
        drawDot(canvas, width / 2f, (height / 2f) - (stepSize * 9) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 8) - (stepSize / 2));
        path.lineTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 13));
        // Crosses the centre line from half a step left to one step right, again moving 1.5 steps
        // across and 1.5 up. It then zigzags to the top edge on the +1 column.
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 11) - (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 11) - (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 15));
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 16));
        path.lineTo((width / 2f) + stepSize, 0f);
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 13));
        drawAccentDot(canvas, (width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 11) - (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) + stepSize, (height / 2f) - (stepSize * 16));
        path.reset();
        path.moveTo((width / 2f) - (stepSize / 2), (height / 2f) - (stepSize * 12) - (stepSize / 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 11));
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 10) - (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) - (stepSize * 10));
        path.lineTo((width / 2f) + (stepSize / 2), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize / 2), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - stepSize, (height / 2f) - (stepSize * 16) - (stepSize / 2));
        path.lineTo((width / 2f) - stepSize, (height / 2f) - (stepSize * 15) - (stepSize / 2));
        path.lineTo(width / 2f, (height / 2f) - (stepSize * 14) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) - stepSize, (height / 2f) - (stepSize * 16) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) - stepSize, (height / 2f) - (stepSize * 16));
        path.lineTo(width / 2f, (height / 2f) - (stepSize * 15));
        path.lineTo(width / 2f, (height / 2f) - (stepSize * 14));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f, (height / 2f) - (stepSize * 14));
        path.reset();
        path.moveTo(width / 2f, 0f);
        // (stepSize * 15) - stepSize puts this bend 16 steps above the centre. The trace runs from
        // the top edge down to 13 steps, where the outline box caps it.
        path.lineTo(width / 2f, (height / 2f) - (stepSize * 15) - stepSize);
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 15));
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 13));
        canvas.drawPath(path, paint);
        outlineSquareHelper(canvas, (width / 2f) + stepSize, (height / 2f) - (stepSize * 13));
        path.reset();
        path.moveTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 5) - (stepSize / 2));
        path.lineTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 8));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 9));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + stepSize, (height / 2f) - (stepSize * 8) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 9) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        canvas.drawPath(path, paint);
        outlineSquareHelper(canvas, (width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) - (stepSize * 3));
        // Climbs on the +1.5 column from 3 steps to 5.5 steps above the centre, then diagonally to
        // the +3 column. The outline box marks its lower end.
        path.lineTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) - (stepSize * 6) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 7));
        canvas.drawPath(path, paint);
        outlineSquareHelper(canvas, (width / 2f) + stepSize + (stepSize / 2), (height / 2f) - (stepSize * 3));
        path.reset();
        path.moveTo((width / 2f) + stepSize + (stepSize / 2), (height / 2f) - (stepSize * 5));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 6) - (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawDot(canvas, (width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        drawSmallDot(canvas, (width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 8) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 7));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 9));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 7));
        // The ring caps the diagonal trace above at 10.5 steps up on the +4 column. A separate
        // trace from 11 steps up begins half a step left of it.
        drawRingDot(canvas, (width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 10) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4) - (stepSize / 2), (height / 2f) - (stepSize * 11));
        path.lineTo((width / 2f) + (stepSize * 4) - (stepSize / 2), (height / 2f) - (stepSize * 13));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 13) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 4) - (stepSize / 2), (height / 2f) - (stepSize * 11));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4) - (stepSize / 2), (height / 2f) - (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 13));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 15));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 16));
        path.lineTo((width / 2f) + (stepSize * 4), 0f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 3) - (stepSize / 2), 0f);
        path.lineTo((width / 2f) + (stepSize * 3) - (stepSize / 2), (height / 2f) - (stepSize * 16));
        path.lineTo((width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 16) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 2), (height / 2f) - (stepSize * 16) + (stepSize / 2));
        path.reset();
        // The 17-step row lies above the top for any height: 1050 - 1071 = -21 for height 2100.
        // This stub therefore starts just outside the view and only its lower half shows.
        path.moveTo((width / 2f) + (stepSize * 3) - (stepSize / 2), (height / 2f) - (stepSize * 17));
        path.lineTo((width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 16) - (stepSize / 2));
        canvas.drawPath(path, paint);
        drawAccentDot(canvas, (width / 2f) + (stepSize * 3), (height / 2f) - (stepSize * 16) - (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 5), (height / 2f) - (stepSize * 11));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 12));
        path.lineTo((width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 15));
        canvas.drawPath(path, paint);
        outlineSquareHelper(canvas, (width / 2f) + (stepSize * 5), (height / 2f) - (stepSize * 11));
        drawSmallDot(canvas, (width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 15));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 13));
        path.lineTo((width / 2f) + (stepSize * 5), (height / 2f) - (stepSize * 14));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 4), (height / 2f) - (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 5), (height / 2f) - (stepSize * 14) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 5), (height / 2f) - (stepSize * 16));
        path.lineTo((width / 2f) + (stepSize * 6), (height / 2f) - (stepSize * 17));
        path.lineTo((width / 2f) + (stepSize * 6), 0f);
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, (width / 2f) + (stepSize * 5), (height / 2f) - (stepSize * 15));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) - (stepSize * 13) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) - (stepSize * 14) + (stepSize / 2));
        path.lineTo((width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) - (stepSize * 15) + (stepSize / 2));
        // The right-most reach of the upper pattern is 7.5 steps, 472.5 px for stepSize 63. For
        // width 1080 that is 1012.5, inside the view.
        path.lineTo((width / 2f) + (stepSize * 7) + (stepSize / 2), (height / 2f) - (stepSize * 16) + (stepSize / 2));
        canvas.drawPath(path, paint);
        drawAccentDot(canvas, (width / 2f) + (stepSize * 5) + (stepSize / 2), (height / 2f) - (stepSize * 13) + (stepSize / 2));
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) - (stepSize * 14));
        path.lineTo((width / 2f) + (stepSize * 7) + (stepSize / 2), (height / 2f) - (stepSize * 15));
        path.lineTo((width / 2f) + (stepSize * 7) + (stepSize / 2), 0f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((width / 2f) + (stepSize * 6) + (stepSize / 2), 0f);
        path.lineTo((width / 2f) + (stepSize * 6) + (stepSize / 2), (height / 2f) - (stepSize * 16));
        path.lineTo((width / 2f) + (stepSize * 6), (height / 2f) - (stepSize * 15) - (stepSize / 2));
        canvas.drawPath(path, paint);
        // The final outline box sits half a step left of and below this trace's end, on the +6
        // column, and closes the upper pattern.
        outlineSquareHelper(canvas, (width / 2f) + (stepSize * 6), (height / 2f) - (stepSize * 15) - (stepSize / 2));

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The black fill clears what super.onDraw or an earlier frame left. The translucent
        // colours therefore always blend over black. drawPattern then drawSecondPattern run in
        // that order, so the upper traces land on top wherever the two overlap. Every marker call
        // re-parses a colour string, so an invalid one throws here on each frame.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        drawPattern(canvas);
        drawSecondPattern(canvas);
    }

}
