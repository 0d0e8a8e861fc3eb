/*
 * Draws a fixed picture on a black background: a hexagon grid, a black top band with ruler ticks,
 * a large dial built by drawDial, and several smaller rings, gauges and tick wheels, with all but
 * the black parts in one colour. The constructor takes that colour either from a custom hex string
 * with a fixed alpha prefix or from the 21-entry list that getPossibleColorList returns, and
 * setBrightness can later replace it. All geometry is computed in onDraw, which writes the public
 * float fields as scratch values section by section and calls drawDial midway. drawDial reads the
 * outerRadius that onDraw leaves and overwrites other shared fields. Almost every coordinate
 * scales with size, while height sets the grid's rows, the middle blur, the lower ruler and one
 * gauge's vertical position.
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

public final class DialView extends BaseColorView {

    /**
     * Width in pixels, which most radii, centres and strokes in onDraw are percentages of. For
     * example, size 1000 puts the main dial's centre at (500, 270).
     */
    public int size;
    public final Path path;
    public final BlurMaskFilter outerBlur;
    public final Paint paint;
    /**
     * Base stroke unit, computed as size / 45 in integer arithmetic: size 1000 gives 22, and any
     * size under 45 gives 0, which turns every stroke width derived from it into 0, Android's
     * hairline mode.
     */
    public int strokeUnit;
    /**
     * Height in pixels, read only by the grid rows, the middle line and its blur radius, the lower
     * ruler and the knob's vertical position.
     */
    public final int height;
    public final BlurMaskFilter innerBlur;
    /**
     * radius and the float fields after it are scratch geometry: onDraw and drawDial overwrite
     * them section by section, so each read gets whatever the most recent section wrote, not a
     * fixed meaning.
     */
    public float radius;
    public float posX;
    public float posY;
    public float pointX;
    public float pointX2;
    public float pointY;
    /**
     * Kept even when a palette entry is chosen, and while it is non-null setBrightness switches
     * the view to this colour.
     */
    public final String colorCode;
    public float offset;
    public float gap;
    public float unit;
    public Double angleStep;
    public float arcRadius;
    public float dotRadius;
    /**
     * Only colors[0] is read, and every array assigned here holds a single '#AARRGGBB' string.
     */
    public String[] colors;
    public float mediumRadius;
    public float largeRadius;
    public float innerRadius;
    public float centerX;
    public float centerY;
    public float outerRadius;
    public float tickRadius;
    public float tickDotRadius;
    public float smallRadius;
    public float ringRadius;
    public float bandHeight;
    /**
     * Spacing in pixels between ruler ticks, recomputed on each draw.
     */
    public int tickStep;

    /**
     * size and height are in pixels. A negative index other than -1, an index past the list's end,
     * or -1 with a null custom string all fall back to list entry 0.
     */
    public DialView(Context context, int size, int height, int selectedPatternIndex, String customColorString, boolean preview) {
        super(context);
        colorCode = customColorString;
        // A custom color (pattern index -1) is used with a fixed alpha prefix: "#4D" when
        // preview is true, "#10" otherwise. customColorString must therefore be six hex digits,
        // or Color.parseColor in onDraw throws.
        if (selectedPatternIndex == -1 && customColorString != null) {
            if (preview) {
                colors = new String[]{"#4D" + customColorString};
            } else {
                colors = new String[]{"#10" + customColorString};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && selectedPatternIndex >= 0 && selectedPatternIndex < possibleColorList.size()) {
                colors = possibleColorList.get(selectedPatternIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        this.size = size;
        strokeUnit = size / 45;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        this.height = height;
        // 33.7% of size (337 for size 1000); half of it becomes the outerBlur radius. Both blurs
        // are fixed here, so they do not follow later changes to the public size or height fields.
        outerRadius = ((size * 337) / 1000f);
        // Blur radius of 6% of height, for example 120 for height 2000, used to soften the black
        // line across the middle.
        innerBlur = new BlurMaskFilter((height * 6) / 100f, BlurMaskFilter.Blur.NORMAL);
        outerBlur = new BlurMaskFilter(outerRadius / 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void setBrightness(int alpha) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorCode == null) {
            return;
        }
        // Replaces any preset pattern with the custom color at the given alpha. colorCode must be
        // a six-digit hex string.
        colors = new String[]{"#" + ViewUtils.toAlphaHex(alpha) + colorCode};
        // invalidate schedules onDraw, which parses the new colors[0].
        invalidate();
    }

    /**
     * Builds a new 21-entry list on each call, every entry with alpha 0x30. The constructor picks
     * one by selectedPatternIndex.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#30FFCD02"});
        possibleColorList.add(new String[]{"#30FF0000"});
        possibleColorList.add(new String[]{"#300BD318"});
        possibleColorList.add(new String[]{"#3087CEFA"});
        possibleColorList.add(new String[]{"#3001FDD7"});
        possibleColorList.add(new String[]{"#30b3ffb3"});
        possibleColorList.add(new String[]{"#30C86EDF"});
        possibleColorList.add(new String[]{"#30808000"});
        possibleColorList.add(new String[]{"#30F0A30A"});
        possibleColorList.add(new String[]{"#30A04000"});
        possibleColorList.add(new String[]{"#30CCCCCC"});
        possibleColorList.add(new String[]{"#3076608A"});
        possibleColorList.add(new String[]{"#3087794E"});
        possibleColorList.add(new String[]{"#30D80073"});
        possibleColorList.add(new String[]{"#306D8764"});
        possibleColorList.add(new String[]{"#30825A2C"});
        possibleColorList.add(new String[]{"#304d79ff"});
        possibleColorList.add(new String[]{"#30ff6600"});
        possibleColorList.add(new String[]{"#306A00FF"});
        possibleColorList.add(new String[]{"#301BA1E2"});
        possibleColorList.add(new String[]{"#3080ccff"});
        return possibleColorList;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole canvas is filled black first, so every frame is drawn from scratch and nothing
        // from the previous one shows through.
        canvas.drawColor(Color.BLACK);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();

        // One unit is size / 60, about 16.67 for size 1000, and the hexagon radius set below is
        // two units, about 33.3.
        unit = size / 60f;

        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        posX = (unit) * 4;
        posY = posX;
        radius = 2 * unit;
        // Steps of 60° place the six vertices of a flat-topped hexagon at 0°, 60°, …, 300°.
        angleStep = (2 * Math.PI) / 6;
        pointX = (float) (posX + radius * Math.cos(angleStep * 1));
        pointX2 = (float) (posX + radius * Math.cos(angleStep * 2));
        pointY = (float) (posY + radius * Math.sin(0));
        float pointY2 = (float) (posY + radius * Math.sin(angleStep * 1));
        // offset = r·cos60° − r·cos120° = r and gap = r·sin60° ≈ 0.866r, because posX and posY
        // cancel out. With r = 33.3 this gives offset 33.3 and gap 28.9.
        offset = (pointX - pointX2);
        gap = (pointY2 - pointY);
        // hexagon grid background, first set of columns
        float i = 0;
        // Columns advance by 2r + offset = 3r (100 for size 1000) and rows by 2·gap, one hexagon's
        // height. Columns continue to 6 units past size, so cells reach beyond the right edge.
        while (i < size + (6 * unit)) {
            float j = 0;
            while (j < height) {
                // Each cell is its own closed subpath. All cells from both loops collect in one
                // Path, which the single drawPath after them strokes.
                path.moveTo((float) (i + radius * Math.cos(0)), (float) (j + radius * Math.sin(0)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 1)), (float) (j + radius * Math.sin(angleStep * 1)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 2)), (float) (j + radius * Math.sin(angleStep * 2)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 3)), (float) (j + radius * Math.sin(angleStep * 3)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 4)), (float) (j + radius * Math.sin(angleStep * 4)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 5)), (float) (j + radius * Math.sin(angleStep * 5)));
                path.lineTo((float) (i + radius * Math.cos(0)), (float) (j + radius * Math.sin(0)));
                j += 2 * gap;
            }
            i += (2 * radius + offset);
        }
        // interleaved columns, shifted right and down by half a cell
        i = radius + offset / 2;
        while (i < size + (6 * unit)) {
            float j = gap;
            while (j < height) {
                path.moveTo((float) (i + radius * Math.cos(0)), (float) (j + radius * Math.sin(0)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 1)), (float) (j + radius * Math.sin(angleStep * 1)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 2)), (float) (j + radius * Math.sin(angleStep * 2)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 3)), (float) (j + radius * Math.sin(angleStep * 3)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 4)), (float) (j + radius * Math.sin(angleStep * 4)));
                path.lineTo((float) (i + radius * Math.cos(angleStep * 5)), (float) (j + radius * Math.sin(angleStep * 5)));
                path.lineTo((float) (i + radius * Math.cos(0)), (float) (j + radius * Math.sin(0)));
                j += 2 * gap;
            }
            i += ((2 * radius) + offset);
        }
        canvas.drawPath(path, paint);

        // A wide black line through the vertical middle, softened by innerBlur, dims the grid
        // there. Its width is strokeUnit·10, 220 for size 1000.
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeUnit * 10);
        paint.setMaskFilter(innerBlur);
        canvas.drawLine(0, 0 + (height / 2f), size, 0 + (height / 2f), paint);
        // reset clears the colour, style, width, mask filter and anti-aliasing, so the blur does
        // not carry into the ruler. That is why anti-aliasing is switched on again right after.
        paint.reset();

        paint.setAntiAlias(true);

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeUnit * 10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);
        // Integer arithmetic, at least 1: below size 56 it would be 0 and the two tick loops below
        // would never end.
        tickStep = Math.max(1, (18 * size) / 1000);
        // bandHeight is 11% of size (110 for size 1000) for both rulers: the top band is this
        // tall, and the lower ruler line sits this far above the bottom.
        bandHeight = ((11 * size) / 100f);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // A filled black band across the top from y 0 to bandHeight, with both lower corners cut
        // at 45° by bandHeight/2 (55 px for size 1000), covers the grid beneath it.
        path.moveTo(0, 0);
        path.lineTo(0, 0 + bandHeight / 2);
        path.lineTo(0 + bandHeight / 2, 0 + bandHeight);
        path.lineTo(size - (bandHeight / 2), 0 + bandHeight);
        path.lineTo(size, 0 + bandHeight / 2);
        path.lineTo(size, 0);
        path.close();
        canvas.drawPath(path, paint);

        // The paint is still black, so the band's edge line and the ticks below are drawn in
        // black, the line at strokeUnit/3 and the ticks at strokeUnit/4.
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0, 0 + bandHeight);
        path.lineTo(size, 0 + bandHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeUnit / 4f);
        int k2 = 0;
        // One tick every tickStep pixels from x 0 up to and including size, each hanging 26% of
        // bandHeight below the band. Size 1000 with step 18 gives 56 ticks, at 0, 18, …, 990.
        while (k2 <= size) {
            path.reset();
            path.moveTo(k2, 0 + bandHeight);
            path.lineTo(k2, bandHeight * 126 / 100f);
            canvas.drawPath(path, paint);
            k2 += tickStep;
        }
        path.reset();
        // The lower ruler has only the line and no filled band, and its ticks point upward from
        // height − bandHeight.
        path.moveTo(0, height - bandHeight);
        path.lineTo(size, height - bandHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeUnit / 4f);
        k2 = 0;
        while (k2 <= size) {
            path.reset();
            path.moveTo(k2, height - bandHeight);
            path.lineTo(k2, height - bandHeight * 126 / 100f);
            canvas.drawPath(path, paint);
            k2 += tickStep;
        }

        // From here on every shape uses the view's colour instead of black.
        paint.setColor(Color.parseColor(this.colors[0]));

        // The last draw left outerRadius at its own value; the dial is drawn at the constructor's.
        outerRadius = ((size * 337) / 1000f);
        drawDial(canvas);

        // Ring gauge centred at 24% and 86% of size, both measured from size rather than height.
        // For size 1000 the centre is (240, 860) with radii 100, 80, 70, 60 and 20.
        smallRadius = ((10 * size) / 100f);
        outerRadius = ((8 * size) / 100f);
        mediumRadius = ((7 * size) / 100f);
        largeRadius = ((6 * size) / 100f);

        innerRadius = ((2 * size) / 100f);

        centerX = ((24 * size) / 100f);
        centerY = ((86 * size) / 100f);

        paint.setStyle(Paint.Style.FILL);
        // Four annular segments between outerRadius and smallRadius start at 4°, 94°, 184° and
        // 274°. Each runs 85° on the outer circle, returns 84° on the inner one and closes, which
        // leaves 5° gaps between segments.
        int angle = 4;
        while (angle < 360) {
            path.reset();
            path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, angle * 1f, 85, false);
            path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, (angle + 85) * 1f, -84, false);
            path.close();
            canvas.drawPath(path, paint);
            angle += 90;
        }

        // A three-quarter ring between largeRadius and mediumRadius, running clockwise from 270°
        // to 180°, is open over the quarter from 180° to 270°. Angles grow clockwise because y
        // points down.
        path.reset();
        path.arcTo(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius, 270, 270, false);
        path.arcTo(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius, 180, -270, false);
        path.close();
        canvas.drawPath(path, paint);

        // Stroking the same closed paths after filling them widens each shape by half the stroke
        // width (strokeUnit/4) on every edge.
        paint.setStyle(Paint.Style.STROKE);
        angle = 4;
        while (angle < 360) {
            path.reset();
            path.arcTo(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius, angle * 1f, 85, false);
            path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, (angle + 85) * 1f, -84, false);
            path.close();
            canvas.drawPath(path, paint);
            angle += 90;
        }

        path.reset();
        path.arcTo(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius, 270, 270, false);
        path.arcTo(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius, 180, -270, false);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // The loop visits 45°, 135°, 225° and 315°, since 405 fails the < 385 test, placing four
        // squares of side 2·innerRadius/3 on the diagonals at innerRadius from the centre. The
        // rect after the loop adds a fifth square in the middle.
        angle = 45;
        while (angle < 385) {
            posX = (float) (centerX + innerRadius * Math.cos(angle * Math.PI / 180));
            posY = (float) (centerY + innerRadius * Math.sin(angle * Math.PI / 180));
            canvas.drawRect((posX - (innerRadius / 3)), (posY - (innerRadius / 3)), (posX + (innerRadius / 3)), (posY + (innerRadius / 3)), paint);
            angle += 90;
        }
        canvas.drawRect(centerX - (innerRadius / 3), centerY - (innerRadius / 3), centerX + (innerRadius / 3), centerY + (innerRadius / 3), paint);

        // The mask filter stays on the paint until the reset below. The soft circle, of radius
        // largeRadius, sits 10% of size below the gauge centre and is blurred by half the
        // constructor's outerRadius.
        paint.setMaskFilter(outerBlur);
        canvas.drawCircle(centerX, centerY + (size * 10 / 100f), largeRadius, paint);

        // reset drops the blur before the sharp arcs, so colour and anti-aliasing must be set
        // again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStrokeWidth(strokeUnit / 8f);
        paint.setStyle(Paint.Style.FILL);
        // Two wide arcs share a centre at 22% and 18% of size, with radii of 101% and 92% of size
        // (1010 and 920 for size 1000), both swept from 10° to 160°.
        centerX = ((22 * size) / 100f);
        centerY = ((18 * size) / 100f);

        ringRadius = (size * 101) / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit * 1);
        canvas.drawArc(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius, 10, 150, false, paint);
        ringRadius = (size * 92) / 100f;

        paint.setStrokeWidth(strokeUnit / 4f);
        canvas.drawArc(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius, 10, 150, false, paint);
        angle = 10;
        // Radial ticks every 10° from 10° to 140°, 14 in all, run outward from the inner arc by
        // size·6/100. That length uses integer arithmetic, giving 60 for size 1000 and 64 rather
        // than 64.8 for size 1080.
        while (angle < 150) {
            path.reset();
            posX = (float) (centerX + (ringRadius) * Math.cos(angle * Math.PI / 180));
            posY = (float) (centerY + (ringRadius) * Math.sin(angle * Math.PI / 180));
            pointX = (float) (centerX + (ringRadius + size * 6 / 100) * Math.cos(angle * Math.PI / 180));
            pointY = (float) (centerY + (ringRadius + size * 6 / 100) * Math.sin(angle * Math.PI / 180));
            path.moveTo(posX, posY);
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, paint);
            angle += 10;
        }

        // Concentric target at 83% and 115% of size. Each radius is trimmed by a fraction of
        // strokeUnit, so for size 1000 outerRadius becomes 60 − 22/3 ≈ 52.7.
        centerX = ((83 * size) / 100f);
        centerY = ((115 * size) / 100f);
        smallRadius = ((7 * size) / 100f);
        outerRadius = ((6 * size) / 100f) - strokeUnit / 3f;
        mediumRadius = ((4 * size) / 100f) - strokeUnit / 4f;
        largeRadius = ((3 * size) / 100f) - strokeUnit / 4f;
        innerRadius = ((2 * size) / 100f) - strokeUnit / 20f;
        dotRadius = size / 100f;
        paint.setStrokeWidth(strokeUnit / 2f);
        canvas.drawCircle(centerX, centerY, smallRadius, paint);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        paint.setStrokeWidth(strokeUnit / 6f);
        // The arc's bounds are a circle of radius 2·smallRadius − strokeUnit/3, about 132.7 for
        // size 1000, swept 250° clockwise from −5°.
        canvas.drawArc(centerX - (2 * smallRadius) + (strokeUnit / 3f), centerY - (2 * smallRadius) + (strokeUnit / 3f), centerX + (2 * smallRadius) - (strokeUnit / 3f), centerY + (2 * smallRadius) - (strokeUnit / 3f), -5, 250, false, paint);
        paint.setStrokeWidth(strokeUnit / 7f);
        canvas.drawCircle(centerX, centerY, mediumRadius, paint);
        canvas.drawCircle(centerX, centerY, largeRadius, paint);

        // Filled discs of smallRadius, innerRadius and dotRadius follow in the same colour, and
        // the smaller two lie inside the first.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, smallRadius, paint);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        canvas.drawCircle(centerX, centerY, dotRadius, paint);

        // The knob sits at 40% of size across and 84% of height down. Its filled radius equals
        // largeRadius, still set by the target above (24.5 for size 1000), so the lead line starts
        // at the disc's rim.
        smallRadius = ((4 * size) / 100f) - strokeUnit / 4f;
        outerRadius = ((3 * size) / 100f) - strokeUnit / 4f;

        centerX = ((40 * size) / 100f);
        centerY = ((84 * height) / 100f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);
        canvas.drawCircle(centerX, centerY, smallRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();

        // The lead line runs right to 90% of size, bends 45° down to 95%, drops 5% of size, then
        // bends back to 90%, ending 15% of size below the knob's centre.
        path.moveTo(centerX + largeRadius, centerY);
        path.lineTo(size - (size * 10 / 100f), centerY);
        path.lineTo(size - (size * 5 / 100f), centerY + (size * 5 / 100f));
        path.lineTo(size - (size * 5 / 100f), centerY + (size * 10) / 100f);
        path.lineTo(size - (size * 10 / 100f), centerY + (size * 15) / 100f);

        canvas.drawPath(path, paint);

        // Tick wheel at 24% and 96% of size. Every 3°, 120 times in all, it draws one radial line
        // from radius 120 in to 90 and another from 180 in to 140 (for size 1000).
        smallRadius = ((12 * size) / 100f);
        outerRadius = ((9 * size) / 100f);
        mediumRadius = ((18 * size) / 100f);
        largeRadius = ((14 * size) / 100f);

        centerX = ((24 * size) / 100f);
        centerY = ((96 * size) / 100f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6f);
        angle = 0;
        while (angle < 360) {
            path.reset();
            posX = (float) (centerX + smallRadius * Math.cos(angle * Math.PI / 180));
            posY = (float) (centerY + smallRadius * Math.sin(angle * Math.PI / 180));
            pointX = (float) (centerX + outerRadius * Math.cos(angle * Math.PI / 180));
            pointY = (float) (centerY + outerRadius * Math.sin(angle * Math.PI / 180));
            path.moveTo(posX, posY);
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, paint);
            path.reset();
            posX = (float) (centerX + mediumRadius * Math.cos(angle * Math.PI / 180));
            posY = (float) (centerY + mediumRadius * Math.sin(angle * Math.PI / 180));
            pointX = (float) (centerX + largeRadius * Math.cos(angle * Math.PI / 180));
            pointY = (float) (centerY + largeRadius * Math.sin(angle * Math.PI / 180));
            path.moveTo(posX, posY);
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, paint);
            angle += 3;
        }
    }

    /**
     * Draws the large dial centered horizontally at 27% of size. It overwrites radius,
     * mediumRadius, largeRadius, innerRadius, centerX, centerY and posX/posY, and reads the
     * outerRadius left by the caller. onDraw sets it to the constructor's 33.7%-of-size value
     * first.
     */
    public final void drawDial(Canvas canvas) {
        // For size 1000: radius 320, mediumRadius 400, largeRadius 410, innerRadius 415 and centre
        // (500, 270). The last three radii bound the segment pieces below.
        radius = ((32 * size) / 100f);
        mediumRadius = ((40 * size) / 100f);
        largeRadius = ((41 * size) / 100f);
        innerRadius = ((415 * size) / 1000f);
        centerX = (size / 2f);
        centerY = ((27 * size) / 100f);

        tickRadius = (91 * radius / 100f);
        // The dot radius is 1% of the outerRadius that onDraw set, about 3.4 for size 1000, so
        // onDraw must set outerRadius before calling this method.
        tickDotRadius = 1 * outerRadius / 100f;

        arcRadius = (82 * radius / 100f);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 8f);
        // outline of the dial body; the path is reset below without being drawn
        path.reset();
        path.addArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, -30, 190);
        path.lineTo(centerX - outerRadius * 95f / 100, centerY + (size * 11) / 100f);
        path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 160, -30, false);
        path.lineTo(centerX - (68f / 100) * radius, centerY + (92f / 100) * radius);
        path.lineTo(centerX - (56f / 100) * radius, centerY + radius);
        path.lineTo(centerX - (47f / 100) * radius, centerY + (95f / 100) * radius);
        path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 116, -52, false);
        path.lineTo(centerX + (56f / 100) * radius, centerY + radius);
        path.lineTo(centerX + (68f / 100) * radius, centerY + (92f / 100) * radius);
        path.lineTo(centerX + (68f / 100) * radius, centerY + (80f / 100) * radius);
        path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 50, -28, false);
        path.lineTo(centerX + (109f / 100) * radius, centerY + (38f / 100) * radius);
        path.lineTo(centerX + (113f / 100) * radius, centerY + (24f / 100) * radius);
        path.lineTo(centerX + (104f / 100) * radius, centerY + (16f / 100) * radius);
        path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 8, -27, false);
        path.lineTo(centerX + (107f / 100) * radius, centerY - (44f / 100) * radius);
        path.lineTo(centerX + (104f / 100) * radius, centerY - (51f / 100) * radius);
        path.close();

        // Dots every 8° from −10° to 118°, 17 in all, on a circle at 91% of radius. The arc after
        // them, at 82% of radius, spans −15° to 125°, with the stroke width strokeUnit/8 set
        // above.
        for (int angle = -10; angle < 125; angle += 8) {
            posX = (float) (centerX + tickRadius * Math.cos(angle * Math.PI / 180));
            posY = (float) (centerY + tickRadius * Math.sin(angle * Math.PI / 180));
            canvas.drawCircle(posX, posY, tickDotRadius, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius, -15, 140, false, paint);

        paint.setStyle(Paint.Style.FILL);

        // The segments come in four pairs, near −5°, 37°, 90° and 150° clockwise from the +x axis.
        // Each pair is a thin band between mediumRadius and largeRadius, then a jagged piece whose
        // inner edge is an arc at innerRadius and whose outer edge is a polyline at about 101–105%
        // of largeRadius.
        path.reset();
        path.addArc(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius, -14, 18);
        path.lineTo(centerX + (102f / 100) * mediumRadius, centerY + (9f / 100) * mediumRadius);
        path.arcTo(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius, 5, -20, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // innerRadius lies just beyond largeRadius (415 against 410 for size 1000), so this piece
        // begins outside the band drawn above it.
        path.addArc(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, -15, 20);
        path.lineTo(centerX + (104f / 100) * largeRadius, centerY + (11f / 100) * largeRadius);
        path.lineTo(centerX + (105f / 100) * largeRadius, centerY + (2f / 100) * largeRadius);
        path.lineTo(centerX + (103f / 100) * largeRadius, centerY - (1f / 100) * largeRadius);
        path.lineTo(centerX + (101.5F / 100) * largeRadius, centerY - (17f / 100) * largeRadius);
        path.lineTo(centerX + (103f / 100) * largeRadius, centerY - (20f / 100) * largeRadius);
        path.lineTo(centerX + (101f / 100) * largeRadius, centerY - (29f / 100) * largeRadius);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius, 28, 18);
        path.lineTo(centerX + (68f / 100) * largeRadius, centerY + (73f / 100) * largeRadius);
        path.arcTo(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius, 47, -20, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 27, 20);
        path.lineTo(centerX + (70f / 100) * largeRadius, centerY + (78f / 100) * largeRadius);
        path.lineTo(centerX + (77f / 100) * largeRadius, centerY + (71f / 100) * largeRadius);
        path.lineTo(centerX + (77f / 100) * largeRadius, centerY + (68f / 100) * largeRadius);
        path.lineTo(centerX + (87f / 100) * largeRadius, centerY + (55f / 100) * largeRadius);
        path.lineTo(centerX + (90f / 100) * largeRadius, centerY + (54f / 100) * largeRadius);
        path.lineTo(centerX + (94f / 100) * largeRadius, centerY + (46f / 100) * largeRadius);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius, 70, 40);
        path.lineTo(centerX - (36f / 100) * largeRadius, centerY + (93f / 100) * largeRadius);
        path.arcTo(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius, 111, -42, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 69, 42);
        path.lineTo(centerX - (40f / 100) * largeRadius, centerY + (97f / 100) * largeRadius);
        path.lineTo(centerX - (26f / 100) * largeRadius, centerY + (102f / 100) * largeRadius);
        path.lineTo(centerX - (24f / 100) * largeRadius, centerY + (101f / 100) * largeRadius);
        // arcTo with forceMoveTo false joins this arc to the previous point with a straight line.
        // The circle 2% larger than innerRadius, swept back from 103° to 77°, forms the middle of
        // this piece's outer edge.
        path.arcTo(centerX - innerRadius * 102f / 100, centerY - innerRadius * 102f / 100, centerX + innerRadius * 102f / 100, centerY + innerRadius * 102f / 100, 103, -26, false);
        path.lineTo(centerX + (26f / 100) * largeRadius, centerY + (102f / 100) * largeRadius);
        path.lineTo(centerX + (40f / 100) * largeRadius, centerY + (97f / 100) * largeRadius);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius, 135, 29);
        path.lineTo(centerX - (99f / 100) * mediumRadius, centerY + (27f / 100) * mediumRadius);
        path.arcTo(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius, 164, -30, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 134, 31);
        path.lineTo(centerX - (102f / 100) * largeRadius, centerY + (26f / 100) * largeRadius);
        path.lineTo(centerX - (98f / 100) * largeRadius, centerY + (39f / 100) * largeRadius);
        path.lineTo(centerX - (95f / 100) * largeRadius, centerY + (40f / 100) * largeRadius);
        // The same 2%-larger circle as in the bottom piece, here swept back from 156° to 142°
        // between the two polyline runs.
        path.arcTo(centerX - innerRadius * 102f / 100, centerY - innerRadius * 102f / 100, centerX + innerRadius * 102f / 100, centerY + innerRadius * 102f / 100, 156, -14, false);
        path.lineTo(centerX - (82f / 100) * largeRadius, centerY + (67f / 100) * largeRadius);
        path.lineTo(centerX - (73f / 100) * largeRadius, centerY + (77f / 100) * largeRadius);
        path.close();
        canvas.drawPath(path, paint);
    }
}
