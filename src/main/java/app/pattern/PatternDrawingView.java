/*
 * Draws a fixed decorative picture on a black background, sized entirely from viewSize and
 * viewHeight. The colours come either from a built-in palette entry or from a six-digit system
 * colour with an alpha prefix, and setBrightness can later rebuild them with a new alpha. onDraw
 * fills a base outline with stubs and outlined boxes in colors[2], then calls drawPattern to
 * stroke many branching lines in colors[1], each ending in a dot or a square. Both methods share
 * one Path, two Paints and a set of scratch geometry fields. drawPattern depends on onDraw having
 * set the paint styles and stroke width first.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ViewUtils;
import com.alvaria.devicefull.launcher.customkeyboard.DrawingHelpersKt;

import java.util.LinkedList;
import java.util.List;

/**
 * A BaseColorView subclass whose palette, brightness handling, default brightness and release hook
 * are supplied through overrides. Everything it draws is computed again on every onDraw, so the
 * only state that lasts between frames is the colours and the two sizes.
 */
public final class PatternDrawingView extends BaseColorView {
    /**
     * A single Path is reused for every shape: each shape calls reset and then rebuilds it. Shapes
     * are therefore built one at a time, and a shape must be drawn before the next reset.
     */
    public final Path path;
    /**
     * The style and width of this paint are set only in onDraw. drawPattern changes only its
     * colour, so strokes drawn there keep the width set in onDraw.
     */
    public final Paint strokePaint;
    /**
     * Used for the base outline, the end rectangles and the dots. Its colour switches from
     * colors[2] to colors[1] when drawPattern starts.
     */
    public Paint fillPaint;
    /**
     * Three colour strings that Color.parseColor reads on every draw. onDraw uses index 2 and
     * drawPattern uses index 1, so a value that cannot be parsed fails at draw time, not when it
     * is assigned.
     */
    public String colors[];
    /**
     * Scratch geometry that is overwritten while drawing. dotRadius is viewSize/120 in onDraw but
     * viewSize/10 in drawPattern, and circleRadius is reassigned only where a branch needs a
     * different size, so later branches inherit the last value set.
     */
    public float centerX, baseY, unitSize, dotRadius, rectX, rectY, circleRadius;
    /**
     * strokeWidthUnit is derived once from size in the constructor and is not updated if viewSize
     * is changed later.
     */
    public int viewSize, strokeWidthUnit;
    /**
     * Only the vertical baseline uses the height, as 80% of it. Every horizontal and vertical
     * offset is scaled by viewSize instead.
     */
    public final int viewHeight;
    /**
     * Holds the raw system colour without '#' or alpha. It stays null for palette colours, and
     * setBrightness checks for that.
     */
    public String colorSuffix;
    /**
     * <p>Constructor that initializes the view.</p>
     *
     * @param context       <p>The application's environment.</p>
     * @param size          <p>The base size of the drawing.</p>
     * @param height        <p>The viewHeight of this view.</p>
     * @param colorIndex index into the possible color list, or -1 to use {@code systemColor}
     * @param systemColor   hex color used when no index is given
     * @param preview  selects the stronger alpha variants of {@code systemColor}
     */
    public PatternDrawingView(Context context, int size, int height, int colorIndex, String systemColor, boolean preview) {
        super(context);
        // The list is used whenever an index is given or there is no system colour. When
        // colorIndex is -1 and systemColor is null, the range check fails and entry 0 is used.
        if (colorIndex != -1 || systemColor == null) {
            // getPossibleColorList builds a new list on every call, so the chosen array is never
            // shared with an earlier lookup.
            List<String[]> possibleColors = getPossibleColorList();
            // The palette has 20 entries, so indices 0 to 19 select one directly. An index of 20,
            // or a negative index other than -1, falls back to entry 0.
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colors = possibleColors.get(colorIndex);
            } else {
                colors = possibleColors.get(0);
            }
        }else {
            // The suffix is kept so setBrightness can rebuild the colours later with a new alpha.
            colorSuffix = systemColor;
            // A preview takes stronger alpha values than the wallpaper.
            if (preview) {
                // The string is '#' plus two alpha digits plus systemColor. It becomes the
                // eight-digit #AARRGGBB form that parseColor accepts only when systemColor has
                // exactly six hex digits and no '#'.
                colors = new String[] {"#4D" + systemColor, "#59" + systemColor, "#59ffffff"};
            } else {
                // Uses toAlphaHex(15) and toAlphaHex(20). These are exactly the strings
                // setBrightness(20) builds, and 20 is the value getDefaultBrightness returns.
                colors = new String[] {"#" + ViewUtils.toAlphaHex(15) + systemColor,
                        "#" + ViewUtils.toAlphaHex(20) + systemColor,
                        "#" + ViewUtils.toAlphaHex(20) + "ffffff"};
            }
        }
        // Integer division. A size of 1080 gives 30 rather than 30.86, and any size below 35 gives
        // 0, which makes the stroke width in onDraw 0.
        this.strokeWidthUnit = (this.viewSize = size) / 35;
        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.viewSize = size;
        // Fixed for the life of the view. viewSize is public and not final, but the constructor
        // sets both together.
        this.viewHeight = height;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new RectF();
        new CornerPathEffect(size / 2.0F * 3.0F);
    }

    /**
     * <p>Rebuilds the colors from the given alpha and the color suffix, then redraws.</p>
     *
     * @param alpha <p>The alpha value for modifying the color</p>
     */
    @Override
    public final void setBrightness(int alpha) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorSuffix == null) {
            return;
        }
        // The first colour gets alpha - 5, which is slightly weaker than the other two. For alpha
        // 20 that gives toAlphaHex(15) and toAlphaHex(20) twice, matching the constructor's
        // non-preview array.
        StringBuilder builder = new StringBuilder("#");
        builder.append(ViewUtils.toAlphaHex(alpha - 5));
        // A new array replaces colors rather than changing the old one in place, so any array
        // taken from the palette list is left untouched.
        colors = new String[] {builder.append(colorSuffix).toString(),
                "#" + ViewUtils.toAlphaHex(alpha) + colorSuffix,
                "#" + ViewUtils.toAlphaHex(alpha) + "ffffff"};
        // Requests a redraw. The next onDraw parses the new strings, so a bad suffix only shows up
        // there.
        invalidate();
    }

    /**
     * <p>Draws the drawing on the canvas paint object.</p>
     *
     * @param canvas <p>The canvas this view is using.</p>
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black covers the whole canvas on every frame. The translucent palette colours
        // therefore always blend over black, not over whatever was drawn before.
        canvas.drawColor(Color.BLACK);
        // Sets the stroke style and width here, before drawPattern runs. A fresh Paint fills by
        // default, so strokes drawn without this step would fill the shapes.
        strokePaint.setStyle(Paint.Style.STROKE);
        // With viewSize 1080, strokeWidthUnit is 30, so the stroke is 30 / 7 ≈ 4.29 px wide.
        strokePaint.setStrokeWidth(strokeWidthUnit / 7F);
        strokePaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0);
        // Both paints take colors[2] for the base layer. drawPattern later switches both to
        // colors[1].
        fillPaint.setColor(Color.parseColor(colors[2]));
        // Example: with viewSize 1080 and viewHeight 1920, centerX is 540, baseY is 1920 × 80 /
        // 100 = 1536 and unitSize is 54.
        centerX = viewSize / 2F;
        baseY = viewHeight * 80 / 100F;
        unitSize = viewSize * 5 / 100F;

        // filled base shape
        path.reset();
        // Starts at the bottom-right corner, goes left along baseY + u and up to the top edge at
        // baseY − 2u. With the example numbers the box spans x 442.8–637.2 and y 1428–1590.
        path.moveTo(centerX + unitSize * 1.8F, baseY + unitSize);
        path.lineTo(centerX - unitSize * 1.8F, baseY + unitSize);
        path.lineTo(centerX - unitSize * 1.8F, baseY - unitSize * 2F);
        path.lineTo(centerX - unitSize * 1.1F, baseY - unitSize * 2F);
        // The DrawingHelpersKt calls add points between the top-edge corners at −1.1u and −0.3u.
        // The same pattern repeats at +0.3u and +1.1u, with the exact points given by that helper.
        DrawingHelpersKt.lineToOffset(unitSize, 4F, baseY, path, centerX - unitSize * 1.1F);
        DrawingHelpersKt.lineToOffset(unitSize, 4F, baseY, path, centerX - unitSize * 0.3F);
        path.lineTo(centerX - unitSize * 0.3F, baseY - unitSize * 2F);
        path.lineTo(centerX + unitSize * 0.3F, baseY - unitSize * 2F);
        DrawingHelpersKt.lineToOffset(unitSize, 4F, baseY, path, centerX + unitSize * 0.3F);
        DrawingHelpersKt.lineToOffset(unitSize, 4F, baseY, path, centerX + unitSize * 1.1F);
        path.lineTo(centerX + unitSize * 1.1F, baseY - unitSize * 2F);
        path.lineTo(centerX + unitSize * 1.8F, baseY - unitSize * 2F);
        // close joins the last top-right corner back to the start, so the fill covers the whole
        // outline.
        path.close();
        canvas.drawPath(path, fillPaint);

        // Two stroked stubs hang from the bottom edge of the base at x + 1.7u and + 1.1u, each 3u
        // long.
        canvas.drawLine(centerX + unitSize * 1.7F, baseY + unitSize, centerX + unitSize * 1.7F, baseY + unitSize * 4, strokePaint);

        canvas.drawLine(centerX + unitSize * 1.1F, baseY + unitSize, centerX + unitSize * 1.1F, baseY + unitSize * 4, strokePaint);

        // Marks the lower end of the +1.7u stub. rectX and rectY are scratch values, reused for
        // every marker after this.
        rectX = centerX + unitSize * 1.7F;
        rectY = baseY + unitSize * 4;
        // viewSize / 120 is 9 px for a 1080 view. Each stub end gets a filled 18 × 36 px rectangle
        // centred on it.
        dotRadius = viewSize / 120F;
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 2, rectX + dotRadius, rectY + dotRadius * 2, fillPaint);
        // Same marker at the lower end of the +1.1u stub. It reuses dotRadius from two lines
        // above.
        rectX = centerX + unitSize * 1.1F;
        rectY = baseY + unitSize * 4;
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 2, rectX + dotRadius, rectY + dotRadius * 2, fillPaint);

        path.reset();
        // A bent lead on the left: down from the bottom edge to baseY + 2.5u, then a diagonal out
        // to −1.2u, then straight down to baseY + 5u.
        path.moveTo(centerX - unitSize / 2, baseY + unitSize);
        path.lineTo(centerX - unitSize / 2F, baseY + unitSize * 2.5F);
        path.lineTo(centerX - unitSize * 1.2F, baseY + unitSize * 3F);
        path.lineTo(centerX - unitSize * 1.2F, baseY + unitSize * 5F);
        canvas.drawPath(path, strokePaint);

        rectX = centerX - unitSize * 1.2F;
        rectY = baseY + unitSize * 5;
        // The marker sits at the lead's end point (−1.2u, baseY + 5u), which is lower than the
        // right-hand stubs at baseY + 4u.
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 2, rectX + dotRadius, rectY + dotRadius * 2, fillPaint);


        path.reset();
        // The outer left lead has the same shape as the inner one, shifted to start at −1.7u and
        // end at −2.6u.
        path.moveTo(centerX - unitSize * 1.7F, baseY + unitSize);
        path.lineTo(centerX - unitSize * 1.7F, baseY + unitSize * 2.5F);
        path.lineTo(centerX - unitSize * 2.6F, baseY + unitSize * 3F);
        path.lineTo(centerX - unitSize * 2.6F, baseY + unitSize * 5F);

        canvas.drawPath(path, strokePaint);

        rectX = centerX - unitSize * 2.6F;
        rectY = baseY + unitSize * 5;
        // Filled marker at the outer lead's end point, the same size as the others.
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 2, rectX + dotRadius, rectY + dotRadius * 2, fillPaint);

        // outlined rectangles on both sides
        rectX = centerX - unitSize * 2.5F;
        // Three outlined boxes at −2.5u, −3u and −3.5u, centred just above baseY at baseY − u/7.
        rectY = baseY - unitSize / 7F;
        // Half-height is 2.2 × dotRadius. With dotRadius 9 each box is 18 px wide and 39.6 px
        // tall.
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 2.2F, rectX + dotRadius, rectY + dotRadius * 2.2F, strokePaint);

        rectX = centerX - unitSize * 3F;
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 2.2F, rectX + dotRadius, rectY + dotRadius * 2.2F, strokePaint);

        rectX = centerX - unitSize * 3.5F;
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 2.2F, rectX + dotRadius, rectY + dotRadius * 2.2F, strokePaint);

        // The right-hand boxes are centred exactly on baseY and are taller, with a half-height of
        // 3 × dotRadius (54 px total at dotRadius 9).
        rectX = centerX + unitSize * 2.5F;
        rectY = baseY;
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 3.0F, rectX + dotRadius, rectY + dotRadius * 3.0F, strokePaint);

        rectX = centerX + unitSize * 3.0F;
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 3.0F, rectX + dotRadius, rectY + dotRadius * 3.0F, strokePaint);

        rectX = centerX + unitSize * 3.5F;
        canvas.drawRect(rectX - dotRadius, rectY - dotRadius * 3.0F, rectX + dotRadius, rectY + dotRadius * 3.0F, strokePaint);

        rectX = centerX - unitSize * 2.5F;
        // rectY is moved to the bottom edge of the left boxes, so each drop line starts where its
        // box ends.
        rectY = baseY - unitSize / 7F + dotRadius * 2.2F;
        canvas.drawLine(rectX, rectY, rectX, rectY + unitSize * 1.5F, strokePaint);
        // Each left drop is 1.5u long and ends in a filled dot of radius dotRadius.
        canvas.drawCircle(rectX, rectY + unitSize * 1.5F, dotRadius, fillPaint);

        rectX = centerX - unitSize * 3.0F;
        canvas.drawLine(rectX, rectY, rectX, rectY + unitSize * 1.5F, strokePaint);
        canvas.drawCircle(rectX, rectY + unitSize * 1.5F, dotRadius, fillPaint);

        rectX = centerX - unitSize * 3.5F;
        canvas.drawLine(rectX, rectY, rectX, rectY + unitSize * 1.5F, strokePaint);
        canvas.drawCircle(rectX, rectY + unitSize * 1.5F, dotRadius, fillPaint);

        rectX = centerX + unitSize * 2.5F;
        // Bottom edge of the right boxes, baseY + 3 × dotRadius. Their drops are longer, at 1.9u.
        rectY = baseY + dotRadius * 3.0F;
        canvas.drawLine(rectX, rectY, rectX, rectY+ unitSize * 1.9F, strokePaint);
        // Same dot size as on the left, placed at the end of the 1.9u drop.
        canvas.drawCircle(rectX, rectY+ unitSize * 1.9F, dotRadius, fillPaint);

        rectX = centerX + unitSize * 3.0F;
        canvas.drawLine(rectX, rectY, rectX, rectY+ unitSize * 1.9F, strokePaint);
        canvas.drawCircle(rectX, rectY+ unitSize * 1.9F, dotRadius, fillPaint);

        rectX = centerX + unitSize * 3.5F;
        canvas.drawLine(rectX, rectY, rectX, rectY+ unitSize * 1.9F, strokePaint);
        canvas.drawCircle(rectX, rectY+ unitSize * 1.9F, dotRadius, fillPaint);


        // Called last, so the branching strokes are painted over the base layer. dotRadius is no
        // longer needed in onDraw, which makes it safe for drawPattern to overwrite it.
        drawPattern(canvas);
    }

    /**
     * <p>Draws the branching strokes in {@code colors[1]}, each ending in a dot or square.</p>
     *
     * @param canvas <p>The canvas this view is using.</p>
     */
    public final void drawPattern(Canvas canvas) {
        // Both paints switch to colors[1]. The stroke width and style stay as onDraw left them.
        strokePaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setColor(Color.parseColor(colors[1]));
        // Recomputes the same values onDraw just set, so the layout here does not depend on what
        // the scratch fields last held.
        unitSize = viewSize * 5 / 100F;
        centerX = viewSize / 2F;
        baseY = viewHeight * 80 / 100F;
        // In this method dotRadius is the vertical step, 10% of viewSize, which is twice unitSize.
        // For 1080 × 1920 the highest end at 13.4 steps sits at y = 1536 − 1447.2 = 88.8. If
        // viewHeight is less than 1.675 × viewSize, the tops go above the view.
        dotRadius = viewSize * 10 / 100F;

        path.reset();
        // The first left trunk rises from baseY at −0.7u and then steps outward to −8.1u. Later
        // branches start at points that lie on its segments or at its corners.
        path.moveTo(centerX - unitSize * 0.7F, baseY);
        path.lineTo(centerX - unitSize * 0.7F, baseY - dotRadius * 2.5F);
        path.lineTo(centerX - unitSize * 2F, baseY - dotRadius * 3.4F);
        path.lineTo(centerX - unitSize * 2F, baseY - dotRadius * 5F);
        path.lineTo(centerX - unitSize * 3.5F, baseY - dotRadius * 5F);
        path.lineTo(centerX - unitSize * 4.5F, baseY - dotRadius * 5.5F);
        path.lineTo(centerX - unitSize * 6.4F, baseY - dotRadius * 5.5F);
        path.lineTo(centerX - unitSize * 7.4F, baseY - dotRadius * 6F);
        path.lineTo(centerX - unitSize * 8.1F, baseY - dotRadius * 6F);
        canvas.drawPath(path, strokePaint);
        // viewSize / 50 equals 0.4u. The dot is centred 0.2u beyond the line's end at −8.1u, so it
        // overlaps that end.
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX - unitSize * 8.3F, baseY - dotRadius * 6F, circleRadius, fillPaint);

        path.reset();
        // Starts on the trunk segment from (−6.4u, 5.5) to (−7.4u, 6). Halfway along it, x = −6.9u
        // gives 5.75 steps, so the branch leaves the line exactly.
        path.moveTo(centerX - unitSize * 6.9F, baseY - dotRadius * 5.75F);
        path.lineTo(centerX - unitSize * 7.4F, baseY - dotRadius * 5.75F);
        path.lineTo(centerX - unitSize * 7.4F, baseY - dotRadius * 5.3F);
        path.lineTo(centerX - unitSize * 8.2F, baseY - dotRadius * 5.3F);
        canvas.drawPath(path, strokePaint);
        // Sets the radius to viewSize / 110, about 0.18u. The next two end markers reuse this
        // value, so moving or removing this assignment changes their size.
        circleRadius = viewSize / 110F;
        canvas.drawCircle(centerX - unitSize * 8.2F, baseY - dotRadius * 5.3F, circleRadius, fillPaint);

        path.reset();
        // Starts at the corner (−7.4u, 5.3) of the branch above and ends in a dot of the same
        // small radius.
        path.moveTo(centerX - unitSize * 7.4F, baseY - dotRadius * 5.3F);
        path.lineTo(centerX - unitSize * 7.6F, baseY - dotRadius * 5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 7.6F, baseY - dotRadius * 5F, circleRadius, fillPaint);

        path.reset();
        // A second branch from the same point (−6.9u, 5.75), ending in a square instead of a dot.
        path.moveTo(centerX - unitSize * 6.9F, baseY - dotRadius * 5.75F);
        path.lineTo(centerX - unitSize * 6.9F, baseY - dotRadius * 6.4F);
        path.lineTo(centerX - unitSize * 7.5F, baseY - dotRadius * 6.7F);
        canvas.drawPath(path, strokePaint);
        rectX = centerX - unitSize * 7.5F;
        rectY = baseY - dotRadius * 6.7F;
        // The square's half-side is circleRadius, still viewSize / 110 from the earlier
        // assignment.
        canvas.drawRect(rectX - circleRadius, rectY - circleRadius, rectX + circleRadius, rectY + circleRadius, fillPaint);


        path.reset();
        // Starts at −4.6u on the trunk's level run at 5.5 steps, which goes from −4.5u to −6.4u.
        path.moveTo(centerX - unitSize * 4.6F, baseY - dotRadius * 5.5F);
        path.lineTo(centerX - unitSize * 5.2F, baseY - dotRadius * 4.8F);
        path.lineTo(centerX - unitSize * 6.7F, baseY - dotRadius * 4.8F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX - unitSize * 6.7F, baseY - dotRadius * 4.8F, circleRadius, fillPaint);

        path.reset();
        // Starts on the horizontal at 4.8 steps drawn just above, between −5.2u and −6.7u.
        path.moveTo(centerX - unitSize * 5.3F, baseY - dotRadius * 4.8F);
        path.lineTo(centerX - unitSize * 5.5F, baseY - dotRadius * 5.1F);
        path.lineTo(centerX - unitSize * 6F, baseY - dotRadius * 5.1F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 6F, baseY - dotRadius * 5.1F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX - unitSize * 5.4F, baseY - dotRadius * 4.8F);
        path.lineTo(centerX - unitSize * 5.7F, baseY - dotRadius * 4.4F);
        path.lineTo(centerX - unitSize * 6.5F, baseY - dotRadius * 4.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 6.5F, baseY - dotRadius * 4.4F, circleRadius, fillPaint);

        path.reset();
        // Starts at −5u on the trunk's run at 5.5 steps and rises diagonally to (−6.9u, 7.7).
        path.moveTo(centerX - unitSize * 5F, baseY - dotRadius * 5.5F);
        path.lineTo(centerX - unitSize * 5F, baseY - dotRadius * 6F);
        path.lineTo(centerX - unitSize * 6.9F, baseY - dotRadius * 7.7F);
        canvas.drawPath(path, strokePaint);
        // A larger dot, viewSize / 60 ≈ 0.33u, for this longer branch. It changes back to / 100
        // two blocks later.
        circleRadius = viewSize / 60F;
        canvas.drawCircle(centerX - unitSize * 6.9F, baseY - dotRadius * 7.7F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX - unitSize * 6.3F, baseY - dotRadius * 7.2F);
        path.lineTo(centerX - unitSize * 7.7F, baseY - dotRadius * 7.2F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX - unitSize * 7.7F, baseY - dotRadius * 7.2F, circleRadius, fillPaint);

        path.reset();
        // Starts on the diagonal from (−5u, 6) to (−6.9u, 7.7). At x = −5.2u that is 6 + (0.2 /
        // 1.9) × 1.7 ≈ 6.18 steps.
        path.moveTo(centerX - unitSize * 5.2F, baseY - dotRadius * 6.18F);
        path.lineTo(centerX - unitSize * 5.2F, baseY - dotRadius * 6.8F);
        path.lineTo(centerX - unitSize * 5.7F, baseY - dotRadius * 7.3F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 5.7F, baseY - dotRadius * 7.3F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX - unitSize * 5.2F, baseY - dotRadius * 6.5F);
        path.lineTo(centerX - unitSize * 4.8F, baseY - dotRadius * 6.8F);
        path.lineTo(centerX - unitSize * 4.8F, baseY - dotRadius * 7F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 4.8F, baseY - dotRadius * 7F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX - unitSize * 5.6F, baseY - dotRadius * 5.5F);
        path.lineTo(centerX - unitSize * 6.2F, baseY - dotRadius * 6F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 6.2F, baseY - dotRadius * 6F, circleRadius, fillPaint);

        path.reset();
        // Starts on the trunk segment from (−3.5u, 5) to (−4.5u, 5.5). At x = −4u that is 5.25
        // steps.
        path.moveTo(centerX - unitSize * 4F, baseY - dotRadius * 5.25F);
        path.lineTo(centerX - unitSize * 4F, baseY - dotRadius * 5.8F);
        path.lineTo(centerX - unitSize * 4.5F, baseY - dotRadius * 6.1F);
        path.lineTo(centerX - unitSize * 4.5F, baseY - dotRadius * 6.5F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 60F;
        canvas.drawCircle(centerX - unitSize * 4.5F, baseY - dotRadius * 6.5F, circleRadius, fillPaint);

        path.reset();
        // A second left trunk that begins at the first trunk's corner (−0.7u, 2.5) and climbs to
        // 8.7 steps.
        path.moveTo(centerX - unitSize * 0.7F, baseY - dotRadius * 2.5F);
        path.lineTo(centerX - unitSize * 0.7F, baseY - dotRadius * 3.7F);
        path.lineTo(centerX - unitSize * 1.3F, baseY - dotRadius * 4.4F);
        path.lineTo(centerX - unitSize * 1.3F, baseY - dotRadius * 6.5F);
        path.lineTo(centerX - unitSize * 2.2F, baseY - dotRadius * 7F);
        path.lineTo(centerX - unitSize * 3.5F, baseY - dotRadius * 7F);
        path.lineTo(centerX - unitSize * 5F, baseY - dotRadius * 8.4F);
        path.lineTo(centerX - unitSize * 6F, baseY - dotRadius * 8.4F);
        path.lineTo(centerX - unitSize * 7F, baseY - dotRadius * 8.7F);
        canvas.drawPath(path, strokePaint);
        rectX = centerX - unitSize * 7F;
        rectY = baseY - dotRadius * 8.7F;
        // viewSize / 90 ≈ 0.22u is used as the half-side of the end square. It also becomes the
        // radius of the next two dots.
        circleRadius = viewSize / 90F;

        canvas.drawRect(rectX - circleRadius, rectY - circleRadius, rectX + circleRadius, rectY + circleRadius, fillPaint);

        path.reset();
        // Starts at −5.8u on the second trunk's level run at 8.4 steps (−5u to −6u).
        path.moveTo(centerX - unitSize * 5.8F, baseY - dotRadius * 8.4F);
        path.lineTo(centerX - unitSize * 6.2F, baseY - dotRadius * 8.1F);
        path.lineTo(centerX - unitSize * 6.7F, baseY - dotRadius * 8.1F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 6.7F, baseY - dotRadius * 8.1F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX - unitSize * 5.8F, baseY - dotRadius * 8.4F);
        path.lineTo(centerX - unitSize * 6.2F, baseY - dotRadius * 8.7F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 6.2F, baseY - dotRadius * 8.7F, circleRadius, fillPaint);

        path.reset();
        // Starts at −5.2u on the same run and climbs to 9.5 steps, ending in a large viewSize / 50
        // dot.
        path.moveTo(centerX - unitSize * 5.2F, baseY - dotRadius * 8.4F);
        path.lineTo(centerX - unitSize * 6.7F, baseY - dotRadius * 9.5F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX - unitSize * 6.7F, baseY - dotRadius * 9.5F, circleRadius, fillPaint);

        path.reset();
        // Starts near the diagonal just drawn. From (−5.2u, 8.4) to (−6.7u, 9.5), x = −5.5u gives
        // 8.4 + 0.2 × 1.1 = 8.62, which the code rounds to 8.6.
        path.moveTo(centerX - unitSize * 5.5F, baseY - dotRadius * 8.6F);
        path.lineTo(centerX - unitSize * 5.5F, baseY - dotRadius * 9.7F);
        path.lineTo(centerX - unitSize * 6.3F, baseY - dotRadius * 10.3F);
        canvas.drawPath(path, strokePaint);
        rectX = centerX - unitSize * 6.3F;
        rectY = baseY - dotRadius * 10.3F;
        // viewSize / 85 ≈ 0.235u is the half-side of this end square.
        circleRadius = viewSize / 85F;
        canvas.drawRect(rectX - circleRadius, rectY - circleRadius, rectX + circleRadius, rectY + circleRadius, fillPaint);

        path.reset();
        // Starts on the segment from (−5.5u, 9.7) to (−6.3u, 10.3). At x = −5.6u that is 9.7 +
        // 0.125 × 0.6 ≈ 9.78 steps.
        path.moveTo(centerX - unitSize * 5.6F, baseY - dotRadius * 9.78F);
        path.lineTo(centerX - unitSize * 5.6F, baseY - dotRadius * 10.4F);
        path.lineTo(centerX - unitSize * 6F, baseY - dotRadius * 10.7F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX - unitSize * 6F, baseY - dotRadius * 10.7F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX - unitSize * 5.5F, baseY - dotRadius * 8.8F);
        path.lineTo(centerX - unitSize * 5.1F, baseY - dotRadius * 9F);
        path.lineTo(centerX - unitSize * 5.1F, baseY - dotRadius * 9.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 5.1F, baseY - dotRadius * 9.4F, circleRadius, fillPaint);

        path.reset();
        // Starts near the trunk segment from (−3.5u, 7) to (−5u, 8.4). At x = −4u that is about
        // 7.47 steps, written as 7.5.
        path.moveTo(centerX - unitSize * 4F, baseY - dotRadius * 7.5F);
        path.lineTo(centerX - unitSize * 4F, baseY - dotRadius * 9.5F);
        path.lineTo(centerX - unitSize * 4.5F, baseY - dotRadius * 10F);
        path.lineTo(centerX - unitSize * 4.5F, baseY - dotRadius * 10.7F);
        path.lineTo(centerX - unitSize * 5.3F, baseY - dotRadius * 11.3F);
        canvas.drawPath(path, strokePaint);
        // viewSize / 80 = 0.25u. The next branch changes it back to / 100.
        circleRadius = viewSize / 80F;
        canvas.drawCircle(centerX - unitSize * 5.3F, baseY - dotRadius * 11.3F, circleRadius, fillPaint);

        path.reset();
        // Starts at −4.75u on the segment from (−4.5u, 10.7) to (−5.3u, 11.3). At that x it is
        // about 10.89 steps, written as 10.9.
        path.moveTo(centerX - unitSize * 4.75F, baseY - dotRadius * 10.9F);
        path.lineTo(centerX - unitSize * 4.75F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX - unitSize * 5.3F, baseY - dotRadius * 11.9F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX - unitSize * 5.3F, baseY - dotRadius * 11.9F, circleRadius, fillPaint);

        path.reset();
        // Starts at 11.0 steps on the vertical line at −4.75u just drawn, which runs from 10.9 to
        // 11.5.
        path.moveTo(centerX - unitSize * 4.75F, baseY - dotRadius * 11.0F);
        path.lineTo(centerX - unitSize * 4.2F, baseY - dotRadius * 11.4F);
        path.lineTo(centerX - unitSize * 4.2F, baseY - dotRadius * 11.8F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 4.2F, baseY - dotRadius * 11.8F, circleRadius, fillPaint);

        path.reset();
        // Starts at 10.5 steps on the branch's vertical at −4.5u, which runs from 10 to 10.7.
        path.moveTo(centerX - unitSize * 4.5F, baseY - dotRadius * 10.5F);
        path.lineTo(centerX - unitSize * 5F, baseY - dotRadius * 10.5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 5F, baseY - dotRadius * 10.5F, circleRadius, fillPaint);

        path.reset();
        // Starts at 8.1 steps on the vertical at −4u, which runs from 7.5 to 9.5. The next block
        // uses the same line at 8.5.
        path.moveTo(centerX - unitSize * 4F, baseY - dotRadius * 8.1F);
        path.lineTo(centerX - unitSize * 4.5F, baseY - dotRadius * 8.5F);
        path.lineTo(centerX - unitSize * 4.5F, baseY - dotRadius * 9F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 4.5F, baseY - dotRadius * 9F, circleRadius, fillPaint);

        path.reset();
        // The twin of the branch above, bending toward the centre instead of outward.
        path.moveTo(centerX - unitSize * 4F, baseY - dotRadius * 8.5F);
        path.lineTo(centerX - unitSize * 3.5F, baseY - dotRadius * 9F);
        path.lineTo(centerX - unitSize * 3.5F, baseY - dotRadius * 9.5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 3.5F, baseY - dotRadius * 9.5F, circleRadius, fillPaint);

        path.reset();
        // Starts at −2.5u on the second trunk's level run at 7 steps (−2.2u to −3.5u).
        path.moveTo(centerX - unitSize * 2.5F, baseY - dotRadius * 7F);
        path.lineTo(centerX - unitSize * 2.5F, baseY - dotRadius * 8F);
        path.lineTo(centerX - unitSize * 3F, baseY - dotRadius * 8.4F);
        path.lineTo(centerX - unitSize * 3F, baseY - dotRadius * 8.8F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 3F, baseY - dotRadius * 8.8F, circleRadius, fillPaint);

        path.reset();
        // Starts at 7.5 steps on the vertical at −2.5u just drawn and bends toward the centre.
        path.moveTo(centerX - unitSize * 2.5F, baseY - dotRadius * 7.5F);
        path.lineTo(centerX - unitSize * 2F, baseY - dotRadius * 8F);
        path.lineTo(centerX - unitSize * 2F, baseY - dotRadius * 8.5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 2F, baseY - dotRadius * 8.5F, circleRadius, fillPaint);

        path.reset();
        // Starts at 6 steps on the second trunk's vertical at −1.3u, which runs from 4.4 to 6.5.
        path.moveTo(centerX - unitSize * 1.3F, baseY - dotRadius * 6.0F);
        path.lineTo(centerX - unitSize * 2.2F, baseY - dotRadius * 6.0F);
        path.lineTo(centerX - unitSize * 2.5F, baseY - dotRadius * 6.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 2.5F, baseY - dotRadius * 6.4F, circleRadius, fillPaint);

        path.reset();
        // Continues from the end of the first segment in the block above and ends 0.8u further
        // out.
        path.moveTo(centerX - unitSize * 2.2F, baseY - dotRadius * 6.0F);
        path.lineTo(centerX - unitSize * 2.9F, baseY - dotRadius * 6.0F);
        path.lineTo(centerX - unitSize * 3.3F, baseY - dotRadius * 6.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 3.3F, baseY - dotRadius * 6.4F, circleRadius, fillPaint);

        path.reset();
        // A third left trunk that begins at the second trunk's corner (−0.7u, 3.7) and rises to
        // 12.5 steps.
        path.moveTo(centerX - unitSize * 0.7F, baseY - dotRadius * 3.7F);
        path.lineTo(centerX - unitSize * 0.7F, baseY - dotRadius * 9F);
        path.lineTo(centerX - unitSize * 3F, baseY - dotRadius * 10.8F);
        path.lineTo(centerX - unitSize * 3F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX - unitSize * 4.3F, baseY - dotRadius * 12.5F);
        canvas.drawPath(path, strokePaint);
        // viewSize / 60 is used for this trunk's end dot.
        circleRadius = viewSize / 60F;
        canvas.drawCircle(centerX - unitSize * 4.3F, baseY - dotRadius * 12.5F, circleRadius, fillPaint);

        path.reset();
        // Starts on the segment from (−3u, 11.5) to (−4.3u, 12.5). At x = −3.5u that is 11.5 +
        // (0.5 / 1.3) × 1 ≈ 11.88 steps.
        path.moveTo(centerX - unitSize * 3.5F, baseY - dotRadius * 11.88F);
        path.lineTo(centerX - unitSize * 3.5F, baseY - dotRadius * 12.5F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX - unitSize * 3.5F, baseY - dotRadius * 12.5F, circleRadius, fillPaint);

        path.reset();
        // Rises straight up from the trunk corner (−3u, 11.5) and ends in a large viewSize / 50
        // dot.
        path.moveTo(centerX - unitSize * 3F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX - unitSize * 3F, baseY - dotRadius * 12.9F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX - unitSize * 3F, baseY - dotRadius * 13F, circleRadius, fillPaint);

        path.reset();
        // Starts at 12 steps on the vertical at −3u just drawn.
        path.moveTo(centerX - unitSize * 3F, baseY - dotRadius * 12F);
        path.lineTo(centerX - unitSize * 2.5F, baseY - dotRadius * 12.4F);
        path.lineTo(centerX - unitSize * 2.5F, baseY - dotRadius * 12.7F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX - unitSize * 2.5F, baseY - dotRadius * 12.7F, circleRadius, fillPaint);

        path.reset();
        // Starts at 11 steps on the trunk's vertical at −3u, which runs from 10.8 to 11.5.
        path.moveTo(centerX - unitSize * 3F, baseY - dotRadius * 11F);
        path.lineTo(centerX - unitSize * 2.5F, baseY - dotRadius * 11.4F);
        path.lineTo(centerX - unitSize * 2.5F, baseY - dotRadius * 11.8F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 2.5F, baseY - dotRadius * 11.8F, circleRadius, fillPaint);

        path.reset();
        // Starts at the corner (−2.5u, 11.4) of the previous branch and ends further toward the
        // centre.
        path.moveTo(centerX - unitSize * 2.5F, baseY - dotRadius * 11.4F);
        path.lineTo(centerX - unitSize * 2F, baseY - dotRadius * 11.8F);
        path.lineTo(centerX - unitSize * 2F, baseY - dotRadius * 12.1F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 2F, baseY - dotRadius * 12.1F, circleRadius, fillPaint);

        path.reset();
        // Starts on the trunk's diagonal from (−0.7u, 9) to (−3u, 10.8). At x = −1.4u that is 9 +
        // (0.7 / 2.3) × 1.8 ≈ 9.55 steps.
        path.moveTo(centerX - unitSize * 1.4F, baseY - dotRadius * 9.55F);
        path.lineTo(centerX - unitSize * 1.4F, baseY - dotRadius * 10.6F);
        path.lineTo(centerX - unitSize * 0.9F, baseY - dotRadius * 11F);
        path.lineTo(centerX - unitSize * 0.9F, baseY - dotRadius * 12F);
        path.lineTo(centerX - unitSize * 1.4F, baseY - dotRadius * 12.4F);
        path.lineTo(centerX - unitSize * 1.4F, baseY - dotRadius * 13.2F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX - unitSize * 1.4F, baseY - dotRadius * 13.2F, circleRadius, fillPaint);

        path.reset();
        // Starts at 12.6 steps on the vertical at −1.4u, which runs from 12.4 to 13.2.
        path.moveTo(centerX - unitSize * 1.4F, baseY - dotRadius * 12.6F);
        path.lineTo(centerX - unitSize, baseY - dotRadius * 12.8F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX - unitSize, baseY - dotRadius * 12.8F, circleRadius, fillPaint);

        path.reset();
        // Starts at the zigzag's corner (−0.9u, 12) and ends at −0.3u, 13.4 steps, the highest dot
        // on the left.
        path.moveTo(centerX - unitSize * 0.9F, baseY - dotRadius * 12F);
        path.lineTo(centerX - unitSize * 0.6F, baseY - dotRadius * 12.3F);
        path.lineTo(centerX - unitSize * 0.6F, baseY - dotRadius * 13F);
        path.lineTo(centerX - unitSize * 0.3F, baseY - dotRadius * 13.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 0.3F, baseY - dotRadius * 13.4F, circleRadius, fillPaint);

        path.reset();
        // Starts at 11.5 steps on the zigzag's vertical at −0.9u, which runs from 11 to 12.
        path.moveTo(centerX - unitSize * 0.9F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX - unitSize * 0.3F, baseY - dotRadius * 11.8F);
        path.lineTo(centerX - unitSize * 0.3F, baseY - dotRadius * 12.0F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 0.3F, baseY - dotRadius * 12F, circleRadius, fillPaint);

        path.reset();
        // Starts at 11.2 steps on the same vertical and bends outward instead.
        path.moveTo(centerX - unitSize * 0.9F, baseY - dotRadius * 11.2F);
        path.lineTo(centerX - unitSize * 1.3F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX - unitSize * 1.3F, baseY - dotRadius * 11.8F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX - unitSize * 1.3F, baseY - dotRadius * 11.8F, circleRadius, fillPaint);

        path.reset();
        // The right half starts here. It is built like the left with x mirrored, but with its own
        // step values: this trunk bends at 3.5 steps, where the left one bends at 2.5.
        path.moveTo(centerX + unitSize * 0.7F, baseY);
        path.lineTo(centerX + unitSize * 0.7F, baseY - dotRadius * 3.5F);
        path.lineTo(centerX + unitSize * 2F, baseY - dotRadius * 4.2F);
        path.lineTo(centerX + unitSize * 4F, baseY - dotRadius * 4.2F);
        path.lineTo(centerX + unitSize * 4.6F, baseY - dotRadius * 4.7F);
        path.lineTo(centerX + unitSize * 6F, baseY - dotRadius * 4.7F);
        path.lineTo(centerX + unitSize * 6.6F, baseY - dotRadius * 5.2F);
        path.lineTo(centerX + unitSize * 8F, baseY - dotRadius * 5.2F);
        canvas.drawPath(path, strokePaint);
        // viewSize / 50 dot at the trunk end (+8u, 5.2), which reaches the same 0.4u radius as the
        // left trunk's end.
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX + unitSize * 8F, baseY - dotRadius * 5.2F, circleRadius, fillPaint);

        path.reset();
        // Starts near the segment from (+6u, 4.7) to (+6.6u, 5.2). At +6.2u that is about 4.87
        // steps, written as 4.9.
        path.moveTo(centerX + unitSize * 6.2F, baseY - dotRadius * 4.9F);
        path.lineTo(centerX + unitSize * 6.9F, baseY - dotRadius * 4.9F);
        path.lineTo(centerX + unitSize * 6.9F, baseY - dotRadius * 4.4F);
        path.lineTo(centerX + unitSize * 7.6F, baseY - dotRadius * 4.4F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX + unitSize * 7.6F, baseY - dotRadius * 4.4F, circleRadius, fillPaint);

        path.reset();
        // Starts at the corner (+6.9u, 4.4) of the branch above.
        path.moveTo(centerX + unitSize * 6.9F, baseY - dotRadius * 4.4F);
        path.lineTo(centerX + unitSize * 7.4F, baseY - dotRadius * 4.1F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 7.4F, baseY - dotRadius * 4.1F, circleRadius, fillPaint);

        path.reset();
        // A second branch from the same point (+6.2u, 4.9), ending in a square.
        path.moveTo(centerX + unitSize * 6.2F, baseY - dotRadius * 4.9F);
        path.lineTo(centerX + unitSize * 6.2F, baseY - dotRadius * 5.6F);
        path.lineTo(centerX + unitSize * 7F, baseY - dotRadius * 5.9F);
        canvas.drawPath(path, strokePaint);
        rectX = centerX + unitSize * 7F;
        rectY = baseY - dotRadius * 5.9F;
        canvas.drawRect(rectX - circleRadius, rectY - circleRadius, rectX + circleRadius, rectY + circleRadius, fillPaint);

        path.reset();
        // Starts near the segment from (+4u, 4.2) to (+4.6u, 4.7). At +4.5u that is about 4.62
        // steps, written as 4.6.
        path.moveTo(centerX + unitSize * 4.5F, baseY - dotRadius * 4.6F);
        path.lineTo(centerX + unitSize * 5.2F, baseY - dotRadius * 4F);
        path.lineTo(centerX + unitSize * 6.5F, baseY - dotRadius * 4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 6.5F, baseY - dotRadius * 4F, circleRadius, fillPaint);

        path.reset();
        // Starts at +5.3u on the horizontal at 4 steps just drawn (+5.2u to +6.5u).
        path.moveTo(centerX + unitSize * 5.3F, baseY - dotRadius * 4F);
        path.lineTo(centerX + unitSize * 5.5F, baseY - dotRadius * 4.3F);
        path.lineTo(centerX + unitSize * 6F, baseY - dotRadius * 4.3F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 6F, baseY - dotRadius * 4.3F, circleRadius, fillPaint);

        path.reset();
        // Starts at +5.4u on the same horizontal and drops toward baseY, to 3.6 steps.
        path.moveTo(centerX + unitSize * 5.4F, baseY - dotRadius * 4F);
        path.lineTo(centerX + unitSize * 5.7F, baseY - dotRadius * 3.6F);
        path.lineTo(centerX + unitSize * 6.5F, baseY - dotRadius * 3.6F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 6.5F, baseY - dotRadius * 3.6F, circleRadius, fillPaint);

        path.reset();
        // Starts at +5u on the trunk's run at 4.7 steps and climbs diagonally to (+7.8u, 7.2).
        path.moveTo(centerX + unitSize * 5F, baseY - dotRadius * 4.7F);
        path.lineTo(centerX + unitSize * 5F, baseY - dotRadius * 5.4F);
        path.lineTo(centerX + unitSize * 7.8F, baseY - dotRadius * 7.2F);
        canvas.drawPath(path, strokePaint);
        // viewSize / 60 for this longer branch's end.
        circleRadius = viewSize / 60F;
        canvas.drawCircle(centerX + unitSize * 7.8F, baseY - dotRadius * 7.2F, circleRadius, fillPaint);

        path.reset();
        // Starts on the diagonal from (+5u, 5.4) to (+7.8u, 7.2). At +7u that is 5.4 + (2 / 2.8) ×
        // 1.8 ≈ 6.69 steps, written as 6.7.
        path.moveTo(centerX + unitSize * 7F, baseY - dotRadius * 6.7F);
        path.lineTo(centerX + unitSize * 8F, baseY - dotRadius * 6.7F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX + unitSize * 8F, baseY - dotRadius * 6.7F, circleRadius, fillPaint);

        path.reset();
        // Starts on the same diagonal. At +5.2u that is about 5.53 steps, written as 5.5.
        path.moveTo(centerX + unitSize * 5.2F, baseY - dotRadius * 5.5F);
        path.lineTo(centerX + unitSize * 5.2F, baseY - dotRadius * 6.2F);
        path.lineTo(centerX + unitSize * 5.8F, baseY - dotRadius * 6.6F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 5.8F, baseY - dotRadius * 6.6F, circleRadius, fillPaint);

        path.reset();
        // Starts at 5.8 steps on the vertical at +5.2u just drawn and bends toward the centre.
        path.moveTo(centerX + unitSize * 5.2F, baseY - dotRadius * 5.8F);
        path.lineTo(centerX + unitSize * 4.8F, baseY - dotRadius * 6.1F);
        path.lineTo(centerX + unitSize * 4.8F, baseY - dotRadius * 6.5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 4.8F, baseY - dotRadius * 6.5F, circleRadius, fillPaint);

        path.reset();
        // Starts at +3.5u on the trunk's level run at 4.2 steps (+2u to +4u).
        path.moveTo(centerX + unitSize * 3.5F, baseY - dotRadius * 4.2F);
        path.lineTo(centerX + unitSize * 3.5F, baseY - dotRadius * 4.8F);
        path.lineTo(centerX + unitSize * 4.2F, baseY - dotRadius * 5.4F);
        path.lineTo(centerX + unitSize * 4.2F, baseY - dotRadius * 6.0F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 60F;
        canvas.drawCircle(centerX + unitSize * 4.2F, baseY - dotRadius * 6F, circleRadius, fillPaint);

        path.reset();
        // A second right trunk that begins at the first trunk's corner (+0.7u, 3.5).
        path.moveTo(centerX + unitSize * 0.7F, baseY - dotRadius * 3.5F);
        path.lineTo(centerX + unitSize * 0.7F, baseY - dotRadius * 4F);
        path.lineTo(centerX + unitSize * 1.3F, baseY - dotRadius * 4.4F);
        path.lineTo(centerX + unitSize * 1.3F, baseY - dotRadius * 6F);
        path.lineTo(centerX + unitSize * 2.2F, baseY - dotRadius * 6.5F);
        path.lineTo(centerX + unitSize * 3.5F, baseY - dotRadius * 6.5F);
        path.lineTo(centerX + unitSize * 5.5F, baseY - dotRadius * 7.8F);
        path.lineTo(centerX + unitSize * 6.5F, baseY - dotRadius * 7.8F);
        path.lineTo(centerX + unitSize * 7.3F, baseY - dotRadius * 8.2F);
        canvas.drawPath(path, strokePaint);
        rectX = centerX + unitSize * 7.3F;
        rectY = baseY - dotRadius * 8.2F;
        // viewSize / 90 serves as the square's half-side and as the radius of the next two dots.
        circleRadius = viewSize / 90F;

        canvas.drawRect(rectX - circleRadius, rectY - circleRadius, rectX + circleRadius, rectY + circleRadius, fillPaint);

        path.reset();
        // Starts at +6.4u on the trunk's level run at 7.8 steps (+5.5u to +6.5u).
        path.moveTo(centerX + unitSize * 6.4F, baseY - dotRadius * 7.8F);
        path.lineTo(centerX + unitSize * 6.7F, baseY - dotRadius * 7.6F);
        path.lineTo(centerX + unitSize * 7.5F, baseY - dotRadius * 7.6F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 7.5F, baseY - dotRadius * 7.6F, circleRadius, fillPaint);

        path.reset();
        // Starts at +6u on the same run and ends at 8.2 steps.
        path.moveTo(centerX + unitSize * 6F, baseY - dotRadius * 7.8F);
        path.lineTo(centerX + unitSize * 6.4F, baseY - dotRadius * 8.2F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 6.4F, baseY - dotRadius * 8.2F, circleRadius, fillPaint);

        path.reset();
        // Starts at the run's inner end (+5.5u, 7.8) and ends in a large viewSize / 50 dot.
        path.moveTo(centerX + unitSize * 5.5F, baseY - dotRadius * 7.8F);
        path.lineTo(centerX + unitSize * 7F, baseY - dotRadius * 9.2F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX + unitSize * 7F, baseY - dotRadius * 9.2F, circleRadius, fillPaint);

        path.reset();
        // Starts on the diagonal from (+5.5u, 7.8) to (+7u, 9.2). At +6u that is 7.8 + (0.5 / 1.5)
        // × 1.4 ≈ 8.26 steps.
        path.moveTo(centerX + unitSize * 6F, baseY - dotRadius * 8.26F);
        path.lineTo(centerX + unitSize * 6F, baseY - dotRadius * 9.5F);
        path.lineTo(centerX + unitSize * 7F, baseY - dotRadius * 10.2F);
        canvas.drawPath(path, strokePaint);
        rectX = centerX + unitSize * 7F;
        rectY = baseY - dotRadius * 10.2F;
        // Resets the radius to viewSize / 90, which is the half-side of this end square.
        circleRadius = viewSize / 90F;
        canvas.drawRect(rectX - circleRadius, rectY - circleRadius, rectX + circleRadius, rectY + circleRadius, fillPaint);

        path.reset();
        // Starts at the corner (+6u, 9.5) of the branch above.
        path.moveTo(centerX + unitSize * 6F, baseY - dotRadius * 9.5F);
        path.lineTo(centerX + unitSize * 6F, baseY - dotRadius * 10.3F);
        path.lineTo(centerX + unitSize * 6.5F, baseY - dotRadius * 10.7F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX + unitSize * 6.5F, baseY - dotRadius * 10.7F, circleRadius, fillPaint);

        path.reset();
        // Starts at 8.8 steps on the vertical at +6u, which runs from 8.26 to 9.5.
        path.moveTo(centerX + unitSize * 6F, baseY - dotRadius * 8.8F);
        path.lineTo(centerX + unitSize * 5.4F, baseY - dotRadius * 9F);
        path.lineTo(centerX + unitSize * 5.4F, baseY - dotRadius * 9.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 5.4F, baseY - dotRadius * 9.4F, circleRadius, fillPaint);

        path.reset();
        // Starts near the trunk segment from (+3.5u, 6.5) to (+5.5u, 7.8). At +4.5u that is 7.15
        // steps, written as 7.2.
        path.moveTo(centerX + unitSize * 4.5F, baseY - dotRadius * 7.2F);
        path.lineTo(centerX + unitSize * 4.5F, baseY - dotRadius * 9.2F);
        path.lineTo(centerX + unitSize * 5F, baseY - dotRadius * 9.7F);
        path.lineTo(centerX + unitSize * 5F, baseY - dotRadius * 10.4F);
        path.lineTo(centerX + unitSize * 5.8F, baseY - dotRadius * 11F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 5.8F, baseY - dotRadius * 11F, circleRadius, fillPaint);

        path.reset();
        // Starts on the segment from (+5u, 10.4) to (+5.8u, 11). A quarter of the way along, at
        // +5.2u, that is 10.55 steps.
        path.moveTo(centerX + unitSize * 5.2F, baseY - dotRadius * 10.55F);
        path.lineTo(centerX + unitSize * 5.2F, baseY - dotRadius * 11.2F);
        path.lineTo(centerX + unitSize * 5.8F, baseY - dotRadius * 11.6F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 5.8F, baseY - dotRadius * 11.6F, circleRadius, fillPaint);

        path.reset();
        // Starts at 10.65 steps on the vertical at +5.2u just drawn, which runs from 10.55 to
        // 11.2.
        path.moveTo(centerX + unitSize * 5.2F, baseY - dotRadius * 10.65F);
        path.lineTo(centerX + unitSize * 4.8F, baseY - dotRadius * 10.9F);
        path.lineTo(centerX + unitSize * 4.8F, baseY - dotRadius * 11.5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 4.8F, baseY - dotRadius * 11.5F, circleRadius, fillPaint);

        path.reset();
        // Starts at 10 steps on the vertical at +5u, which runs from 9.7 to 10.4.
        path.moveTo(centerX + unitSize * 5F, baseY - dotRadius * 10F);
        path.lineTo(centerX + unitSize * 5.5F, baseY - dotRadius * 10F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 5.5F, baseY - dotRadius * 10F, circleRadius, fillPaint);

        path.reset();
        // Starts at 7.9 steps on the vertical at +4.5u, which runs from 7.2 to 9.2. The next block
        // uses 8.5 on the same line.
        path.moveTo(centerX + unitSize * 4.5F, baseY - dotRadius * 7.9F);
        path.lineTo(centerX + unitSize * 5F, baseY - dotRadius * 8.4F);
        path.lineTo(centerX + unitSize * 5F, baseY - dotRadius * 8.9F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 5F, baseY - dotRadius * 8.9F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX + unitSize * 4.5F, baseY - dotRadius * 8.5F);
        path.lineTo(centerX + unitSize * 4F, baseY - dotRadius * 9F);
        path.lineTo(centerX + unitSize * 4F, baseY - dotRadius * 9.5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 4F, baseY - dotRadius * 9.5F, circleRadius, fillPaint);

        path.reset();
        // Starts at +2.5u on the second trunk's level run at 6.5 steps (+2.2u to +3.5u).
        path.moveTo(centerX + unitSize * 2.5F, baseY - dotRadius * 6.5F);
        path.lineTo(centerX + unitSize * 2.5F, baseY - dotRadius * 7.5F);
        path.lineTo(centerX + unitSize * 3F, baseY - dotRadius * 7.9F);
        path.lineTo(centerX + unitSize * 3F, baseY - dotRadius * 8.3F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 3F, baseY - dotRadius * 8.3F, circleRadius, fillPaint);

        path.reset();
        // Starts at 7 steps on the vertical at +2.5u just drawn and bends toward the centre.
        path.moveTo(centerX + unitSize * 2.5F, baseY - dotRadius * 7.0F);
        path.lineTo(centerX + unitSize * 2F, baseY - dotRadius * 7.5F);
        path.lineTo(centerX + unitSize * 2F, baseY - dotRadius * 8.0F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 2F, baseY - dotRadius * 8.0F, circleRadius, fillPaint);

        path.reset();
        // Starts at 5 steps on the trunk's vertical at +1.3u, which runs from 4.4 to 6.
        path.moveTo(centerX + unitSize * 1.3F, baseY - dotRadius * 5.0F);
        path.lineTo(centerX + unitSize * 2.2F, baseY - dotRadius * 5.0F);
        path.lineTo(centerX + unitSize * 2.5F, baseY - dotRadius * 5.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 2.5F, baseY - dotRadius * 5.4F, circleRadius, fillPaint);

        path.reset();
        // Continues from the end of the first segment above and ends 0.8u further out.
        path.moveTo(centerX + unitSize * 2.2F, baseY - dotRadius * 5.0F);
        path.lineTo(centerX + unitSize * 2.9F, baseY - dotRadius * 5.0F);
        path.lineTo(centerX + unitSize * 3.3F, baseY - dotRadius * 5.4F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 3.3F, baseY - dotRadius * 5.4F, circleRadius, fillPaint);

        path.reset();
        // A third right trunk from the corner (+0.7u, 4). It ends at 12.4 steps, where the left
        // one ends at 12.5.
        path.moveTo(centerX + unitSize * 0.7F, baseY - dotRadius * 4F);
        path.lineTo(centerX + unitSize * 0.7F, baseY - dotRadius * 9F);
        path.lineTo(centerX + unitSize * 3F, baseY - dotRadius * 10.8F);
        path.lineTo(centerX + unitSize * 3F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX + unitSize * 4.3F, baseY - dotRadius * 12.4F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX + unitSize * 4.3F, baseY - dotRadius * 12.4F, circleRadius, fillPaint);

        path.reset();
        // Starts on the segment from (+3u, 11.5) to (+4.3u, 12.4). At +3.5u that is about 11.85
        // steps, written as 11.88.
        path.moveTo(centerX + unitSize * 3.5F, baseY - dotRadius * 11.88F);
        path.lineTo(centerX + unitSize * 3.5F, baseY - dotRadius * 12.5F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX + unitSize * 3.5F, baseY - dotRadius * 12.5F, circleRadius, fillPaint);

        path.reset();
        // Rises from the trunk corner (+3u, 11.5) to 12.9 steps, with the dot centred on the
        // line's end.
        path.moveTo(centerX + unitSize * 3F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX + unitSize * 3F, baseY - dotRadius * 12.9F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX + unitSize * 3F, baseY - dotRadius * 12.9F, circleRadius, fillPaint);

        path.reset();
        // Also leaves from the corner (+3u, 11.5), bending toward the centre.
        path.moveTo(centerX + unitSize * 3F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX + unitSize * 2.5F, baseY - dotRadius * 11.9F);
        path.lineTo(centerX + unitSize * 2.5F, baseY - dotRadius * 12.4F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX + unitSize * 2.5F, baseY - dotRadius * 12.4F, circleRadius, fillPaint);

        path.reset();
        // Starts at the trunk's corner (+3u, 10.8), which is the lower end of its vertical.
        path.moveTo(centerX + unitSize * 3F, baseY - dotRadius * 10.8F);
        path.lineTo(centerX + unitSize * 2.5F, baseY - dotRadius * 11.1F);
        path.lineTo(centerX + unitSize * 2.5F, baseY - dotRadius * 11.5F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 2.5F, baseY - dotRadius * 11.5F, circleRadius, fillPaint);

        path.reset();
        // Starts at the corner (+2.5u, 11.1) of the branch above.
        path.moveTo(centerX + unitSize * 2.5F, baseY - dotRadius * 11.1F);
        path.lineTo(centerX + unitSize * 2F, baseY - dotRadius * 11.4F);
        path.lineTo(centerX + unitSize * 2F, baseY - dotRadius * 11.9F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 2F, baseY - dotRadius * 11.9F, circleRadius, fillPaint);

        path.reset();
        path.moveTo(centerX + unitSize * 1.4F, baseY - dotRadius * 9.55F);
        path.lineTo(centerX + unitSize * 1.4F, baseY - dotRadius * 10.6F);
        path.lineTo(centerX + unitSize * 0.9F, baseY - dotRadius * 11F);
        path.lineTo(centerX + unitSize * 0.9F, baseY - dotRadius * 12F);
        path.lineTo(centerX + unitSize * 1.4F, baseY - dotRadius * 12.4F);
        path.lineTo(centerX + unitSize * 1.4F, baseY - dotRadius * 13.2F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 50F;
        canvas.drawCircle(centerX + unitSize * 1.4F, baseY - dotRadius * 13.2F, circleRadius, fillPaint);

        path.reset();
        // Starts at 12.6 steps on the vertical at +1.4u, which runs from 12.4 to 13.2.
        path.moveTo(centerX + unitSize * 1.4F, baseY - dotRadius * 12.6F);
        path.lineTo(centerX + unitSize, baseY - dotRadius * 12.8F);
        canvas.drawPath(path, strokePaint);
        circleRadius = viewSize / 100F;
        canvas.drawCircle(centerX + unitSize, baseY - dotRadius * 12.8F, circleRadius, fillPaint);

        path.reset();
        // Starts at the zigzag corner (+0.9u, 12). It reaches 13.2 steps, where the left
        // counterpart reaches 13.4.
        path.moveTo(centerX + unitSize * 0.9F, baseY - dotRadius * 12F);
        path.lineTo(centerX + unitSize * 0.6F, baseY - dotRadius * 12.3F);
        path.lineTo(centerX + unitSize * 0.6F, baseY - dotRadius * 13.2F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 0.6F, baseY - dotRadius * 13.2F, circleRadius, fillPaint);

        path.reset();
        // Starts at 11.5 steps on the zigzag's vertical at +0.9u and ends closer to the centre.
        path.moveTo(centerX + unitSize * 0.9F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX + unitSize * 0.3F, baseY - dotRadius * 11.8F);
        path.lineTo(centerX + unitSize * 0.3F, baseY - dotRadius * 12.0F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 0.3F, baseY - dotRadius * 12F, circleRadius, fillPaint);

        path.reset();
        // The last branch, starting at 11.2 steps on the same vertical. Nothing is drawn after it.
        path.moveTo(centerX + unitSize * 0.9F, baseY - dotRadius * 11.2F);
        path.lineTo(centerX + unitSize * 1.3F, baseY - dotRadius * 11.5F);
        path.lineTo(centerX + unitSize * 1.3F, baseY - dotRadius * 11.8F);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(centerX + unitSize * 1.3F, baseY - dotRadius * 11.8F, circleRadius, fillPaint);
    }
    

    /**
     * The possible color list that the drawing can use.
     *
     * @return a list containing possible color list that the drawing can use.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry holds the colour twice and white last, all with the same leading alpha byte,
        // 30. The constructor assigns an entry directly as colors when an index is given.
        List<String[]> list = new LinkedList<>();
        // There are 20 entries, so colorIndex values 0 to 19 are valid. Entry 0 is the fallback
        // whenever the index is out of range.
        list.add(new String[]{"#30FFCD02", "#30FFCD02", "#30ffffff"});
        list.add(new String[]{"#30FF0000", "#30FF0000", "#30ffffff"});
        list.add(new String[]{"#300BD318", "#300BD318", "#30ffffff"});
        list.add(new String[]{"#3087CEFA", "#3087CEFA", "#30ffffff"});
        list.add(new String[]{"#3001FDD7", "#3001FDD7", "#30ffffff"});
        list.add(new String[]{"#30b3ffb3", "#30b3ffb3", "#30ffffff"});
        list.add(new String[]{"#30C86EDF", "#30C86EDF", "#30ffffff"});
        list.add(new String[]{"#30808000", "#30808000", "#30ffffff"});
        list.add(new String[]{"#30F0A30A", "#30F0A30A", "#30ffffff"});
        list.add(new String[]{"#30A04000", "#30A04000", "#30ffffff"});
        list.add(new String[]{"#30CCCCCC", "#30CCCCCC", "#30ffffff"});
        list.add(new String[]{"#3076608A", "#3076608A", "#30ffffff"});
        list.add(new String[]{"#3087794E", "#3087794E", "#30ffffff"});
        list.add(new String[]{"#30D80073", "#30D80073", "#30ffffff"});
        list.add(new String[]{"#306D8764", "#306D8764", "#30ffffff"});
        list.add(new String[]{"#30825A2C", "#30825A2C", "#30ffffff"});
        list.add(new String[]{"#304d79ff", "#304d79ff", "#30ffffff"});
        list.add(new String[]{"#30ff6600", "#30ff6600", "#30ffffff"});
        list.add(new String[]{"#306A00FF", "#306A00FF", "#30ffffff"});
        list.add(new String[]{"#301BA1E2", "#301BA1E2", "#30ffffff"});
        // The list is new on every call. A caller that changes it does not affect later lookups.
        return list;
    }
    
    @Override
    public int getDefaultBrightness() {
        // Matches the alpha used in the constructor's non-preview system colours, where
        // setBrightness(20) gives the same strings.
        return 20;
    }

    /**
     * The body is empty, so the view keeps its path, paints and colours after release.
     */
    @Override
    public final void onRelease() {
    }
}
