/*
 * Draws a radial emblem centred in the view on a black background, then scatters 73 small star
 * shapes at random spots. All sizes derive from the width passed to the constructor, which also
 * picks a two-string colour set from colorSuffix or the palette list; setBrightness rebuilds that
 * set and invalidates. onDraw uses the first colour for a broken ring of arcs, six circles in its
 * gaps and six spokes. It uses the second colour for chevrons, bent lines, two full circles and
 * the stars, all drawn through one shared Paint and Path whose state carries from step to step.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class RadialBurstView extends BaseColorView {

    public final String colorSuffix;
    public final RectF arcBounds;
    public final float width;
    public final float height;
    public final float outerRadius;
    public final float arcRadius;
    public final float ringRadius;
    public final float largeSpike;
    public final float smallSpike;
    public final float mediumSpike;
    public final float tinySpike;
    public final Random random;
    public final float unit;
    public final float strokeWidth;
    public final float smallOffset;
    public final float largeOffset;
    public final float dotRadius;
    public final float centerX;
    public final float centerY;
    /**
     * These four are scratch values rewritten before each use in onDraw; they carry nothing
     * between draws.
     */
    public float radius;
    public float angle;
    public float pointY;
    public float pointX;
    public final Path path;
    public final Paint paint;
    public final BlurMaskFilter blurFilter;
    public String[] colors;
    /**
     * drawSpike sets these three from its size argument on each call.
     */
    public int spikeLength;
    public int spikeWidth;
    public int spikeGap;

    public RadialBurstView(Context context, int width, int height, int colorIndex, String colorSuffix) {
        super(context);

        this.colorSuffix = colorSuffix;

        // The digits 30 and 10 are the default brightness and that value minus the 20
        // setBrightness subtracts. As in the palette branch, an index outside the list falls back
        // to entry 0.
        if (colorIndex == -1 && colorSuffix != null) {
            colors = new String[]{"#" + 30 + colorSuffix, "#" + 10 + colorSuffix};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // For a view 800 wide, unit is 8 and baseUnit 10, giving spikes of 40, 30, 20 and 5,
        // strokeWidth 4, arcRadius 240, ringRadius 200, outerRadius 160, dotRadius 40, smallOffset
        // 16 and largeOffset 72. Height only sets centerY and the vertical range for stars.
        unit = this.width / 100f;

        centerX = this.width / 2f;
        centerY = this.height / 2f;
        float baseUnit = this.width / 80f;
        largeSpike = baseUnit * 4f;
        mediumSpike = baseUnit * 3f;
        smallSpike = baseUnit * 2f;
        tinySpike = baseUnit / 2f;
        strokeWidth = unit / 2f;
        arcRadius = unit * 30f;
        dotRadius = unit * 5f;
        ringRadius = unit * 25f;
        smallOffset = unit * 2f;
        largeOffset = unit * 9f;
        outerRadius = unit * 20f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        arcBounds = new RectF();
        // onDraw attaches this filter to paint and never removes it, so every shape drawn
        // afterwards, the stars included, gets the same solid blur.
        blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.SOLID);
        random = new Random();
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorSuffix == null) {
            return;
        }
        // The second colour comes from brightness minus 20. For example, brightness 30 asks
        // toAlphaHex for 30 and 10.
        String primary = "#" + ViewUtils.toAlphaHex(brightness) + colorSuffix;
        StringBuilder secondary = new StringBuilder("#");
        secondary.append(ViewUtils.toAlphaHex(brightness - 20));
        colors = new String[]{
            primary,
            secondary.append(colorSuffix).toString()
        };
        invalidate();
    }

    @Override
    public final void onRelease() {
    }

    /**
     * Random.nextInt throws IllegalArgumentException when max is zero or less, so width and height
     * must each be at least 1. Results run from 0 to max - 1.
     */
    public final int randomInt(int max) {
        return random.nextInt(max);
    }

    // Draws a star-shaped spike inside the size x size box whose top-left corner is (x, y)
    public final void drawSpike(float x, float y, int size, Canvas canvas) {
        // All three use integer division on size. For size 40 they are 4, 10 and 2, giving the ten
        // corners (20,0), (25,12), (40,12), (28,25), (32,40), (20,30), (8,40), (12,25), (0,12) and
        // (15,12) relative to (x, y). Below size 9, spikeWidth is 0 and every corner built from it
        // falls on x + size / 2.
        spikeWidth = size / 9;
        spikeLength = size / 4;
        spikeGap = size / 15;

        // Resets the Path shared with onDraw, so drawSpike must not run while onDraw is still
        // building a path. It draws with whatever colour and style paint already holds.
        path.reset();
        // The (int) casts truncate each corner to whole pixels.
        path.moveTo((int) (x + size / 2), (int) y);
        path.lineTo((int) (x + size / 2 + spikeWidth + spikeGap / 2), (int) (y + spikeLength + spikeGap));
        path.lineTo((int) (x + size), (int) (y + spikeLength + spikeGap));
        path.lineTo((int) (x + size / 2 + spikeWidth * 2), (int) (y + size / 2 + spikeLength / 2));
        path.lineTo((int) (x + size / 2 + spikeWidth * 3), (int) (y + size));
        path.lineTo((int) (x + size / 2), (int) (y + size - spikeLength));
        path.lineTo((int) (x + size / 2 - spikeWidth * 3), (int) (y + size));
        path.lineTo((int) (x + size / 2 - spikeWidth * 2), (int) (y + size / 2 + spikeLength / 2));
        path.lineTo((int) x, (int) (y + spikeLength + spikeGap));
        path.lineTo((int) (x + size / 2 - spikeWidth - spikeGap / 2), (int) (y + spikeLength + spikeGap));
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of 20 two-colour sets on each call; entry 0 is the constructor's
        // fallback.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#4D00FFFF", "#1A00FFFF"});
        list.add(new String[]{"#4DFF0000", "#1AFF0000"});
        list.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        list.add(new String[]{"#4D0BD318", "#1A0BD318"});
        list.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        list.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        list.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        list.add(new String[]{"#4D808000", "#1A808000"});
        list.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        list.add(new String[]{"#4DA04000", "#1AA04000"});
        list.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#4D76608A", "#1A76608A"});
        list.add(new String[]{"#4D87794E", "#1A87794E"});
        list.add(new String[]{"#4DD80073", "#1AD80073"});
        list.add(new String[]{"#4D6D8764", "#1A6D8764"});
        list.add(new String[]{"#4D825A2C", "#1A825A2C"});
        list.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        list.add(new String[]{"#4Dff6600", "#1Aff6600"});
        list.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        list.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        // Colour 0, a stroke of strokeWidth and the blur are set once here and reused by the arcs,
        // circles and spokes below.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(blurFilter);
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // Six 40-degree arcs start every 60 degrees from 10, leaving 20-degree gaps centred on 0,
        // 60, up to 300, the angles where the next loop puts its circles. drawArc angles run
        // clockwise from the positive x axis, which matches the cos/sin points because y grows
        // downward.
        canvas.drawArc(arcBounds, 10, 40, false, paint);
        canvas.drawArc(arcBounds, 70, 40, false, paint);
        canvas.drawArc(arcBounds, 130, 40, false, paint);
        canvas.drawArc(arcBounds, 190, 40, false, paint);
        canvas.drawArc(arcBounds, 250, 40, false, paint);
        canvas.drawArc(arcBounds, 310, 40, false, paint);

        float currentAngle;
        // The loop runs six steps from 0 to 300. Each point lies on the arc circle; at width 800
        // the 0-degree point is 240 right of centre. An outlined circle of dotRadius goes there,
        // then a filled dot of radius strokeWidth at its centre.
        for (currentAngle = 0f; currentAngle < 360f; currentAngle += 60f) {
            radius = arcRadius;
            pointX = (float) (centerX + Math.cos(Math.toRadians(currentAngle)) * radius);
            pointY = (float) (centerY + Math.sin(Math.toRadians(currentAngle)) * radius);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(pointX, pointY, dotRadius, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointX, pointY, strokeWidth, paint);
        }

        // The last circle left paint on FILL, so the spokes need stroke restored first.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Spokes run from the ring circle at the same six angles in to the centre, stopping short
        // of the outer arcs.
        for (currentAngle = 0f; currentAngle < 360f; currentAngle += 60f) {
            radius = ringRadius;
            pointX = (float) (centerX + Math.cos(Math.toRadians(currentAngle)) * radius);
            pointY = (float) (centerY + Math.sin(Math.toRadians(currentAngle)) * radius);
            canvas.drawLine(pointX, pointY, centerX, centerY, paint);
        }

        // Everything from here on uses colour 1, still stroked and blurred.
        paint.setColor(Color.parseColor(colors[1]));

        path.reset();
        // Two mirrored chevrons, one below and one above the centre. Their ends sit ringRadius
        // left and right of centre and smallOffset off it; their tips sit largeOffset from centre.
        path.moveTo(centerX - ringRadius, centerY + smallOffset);
        path.lineTo(centerX, centerY + largeOffset);
        path.lineTo(centerX + ringRadius, centerY + smallOffset);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - ringRadius, centerY - smallOffset);
        path.lineTo(centerX, centerY - largeOffset);
        path.lineTo(centerX + ringRadius, centerY - smallOffset);
        canvas.drawPath(path, paint);

        path.reset();
        // Each of the next four paths starts on the ring circle at one angle, bends at a point
        // near the centre and ends on the ring circle at a second angle. At width 800 this first
        // one bends at (centerX + 72, centerY - 8).
        angle = 55f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + largeOffset, centerY - unit);
        angle = 245f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
        angle = 65f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - largeOffset, centerY + unit);
        angle = 235f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
        angle = 115f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + dotRadius, centerY + dotRadius);
        angle = 305f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
        angle = 125f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - dotRadius, centerY - dotRadius);
        angle = 295f;
        radius = ringRadius;
        pointX = (float) (centerX + Math.cos(Math.toRadians(angle)) * radius);
        pointY = (float) (centerY + Math.sin(Math.toRadians(angle)) * radius);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Full 360-degree outlines of the ring circle and the smaller circle of outerRadius; with
        // useCenter false and stroke style no radii are added.
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 0f, 360f, false, paint);

        arcBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        canvas.drawArc(arcBounds, 0f, 360f, false, paint);

        // Stars are filled. Their top-left corners are random over the whole view, so stars can
        // run past the right and bottom edges. Each onDraw makes new Random draws and scatters
        // them anew: 15 large, 10 medium, 8 small and 40 tiny.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 15; i++) {
            drawSpike(randomInt((int) width), randomInt((int) height), (int) largeSpike, canvas);
        }
        for (int i = 0; i < 10; i++) {
            drawSpike(randomInt((int) width), randomInt((int) height), (int) mediumSpike, canvas);
        }
        for (int i = 0; i < 8; i++) {
            drawSpike(randomInt((int) width), randomInt((int) height), (int) smallSpike, canvas);
        }
        for (int i = 0; i < 40; i++) {
            drawSpike(randomInt((int) width), randomInt((int) height), (int) tinySpike, canvas);
        }
    }
}
