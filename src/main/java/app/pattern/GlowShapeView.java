/*
 * Draws a mirrored figure on a black field: random dots, a haloed triangle along the bottom edge,
 * a central hexagon with wings, and paired panels above it. The constructor picks a four-tier
 * colour array and precomputes every size as a fraction of the width and height it is given. The
 * colours come either from a caller's hex suffix or from a fixed palette list. onDraw reads that
 * array by tier index and reuses one Paint and one Path for every shape, resetting the paint
 * between groups. setBrightness rebuilds the array from the suffix and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Overrides the brightness, palette and release hooks of BaseColorView. All drawing happens
 * directly in onDraw, so each invalidate repaints every shape.
 */
public final class GlowShapeView extends BaseColorView {
    /**
     * Fixed at construction from the sizes passed in, so every coordinate below scales with them.
     * onDraw also needs both to be at least 1, because Random.nextInt rejects a bound of zero or
     * less.
     */
    public final float viewWidth, viewHeight;
    public final Paint paint;
    public final Path path;
    /**
     * One fortieth of the width, the base unit for blur, corner rounding and stroke widths. A
     * 400-wide view gives 10, so the blur radius is 10, corners round at 5, and strokes are about
     * 1.67 (unit/6) or 1 (unit/10).
     */
    public final float strokeUnit;
    /**
     * Positions precomputed as percentages of the width; widthPct28 is 280 on a 1000-wide view.
     * Right-hand shapes mirror these as viewWidth minus the value, so 420 becomes 580.
     */
    public final float widthPct20, widthPct22, widthPct26, widthPct28, widthPct30, widthPct35, widthPct38, widthPct40,
            widthPct42, widthPct45, widthPct46, widthPct48, widthPct60;
    /**
     * Same scheme along the height; percentages that onDraw uses only once are computed inline
     * there instead.
     */
    public final float heightPct20, heightPct22, heightPct28, heightPct35, heightPct40, heightPct60, heightPct63,
            heightPct70, heightPct75, heightPct92;
    /**
     * Four colour tiers read by index in onDraw. Tier 0 is for the blurred halo passes, 1 for the
     * main lines and fills, 2 for panel outlines and the small triangles, and 3 for the panel
     * fills.
     */
    public String[] colors;
    public final CornerPathEffect cornerEffect;
    /**
     * Both are recomputed during every onDraw.
     */
    public float centerX, dotRadius;
    /**
     * Unseeded, so the dot scatter differs on every redraw, including the one setBrightness
     * triggers.
     */
    public final Random random;
    /**
     * A NORMAL blur of radius strokeUnit. Attaching it to the paint and redrawing a shape in
     * colors[0] produces the halo around that shape.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Null means the view took a palette entry, and setBrightness then leaves colors alone.
     */
    public final String hexSuffix;

    public GlowShapeView(Context context, int initialWidth, int initialHeight, int colorIndex, String hexSuffix) {
        super(context);
        this.hexSuffix = hexSuffix;
        // A suffix with index -1 builds the tiers by string concatenation, with each number placed
        // before the suffix: suffix X gives #X, #50X, #30X and #10X. Any other index, or a null
        // suffix, takes the palette route.
        if (colorIndex == -1 && hexSuffix != null) {
            colors = new String[]{"#" + hexSuffix, "#" + 50 + hexSuffix, "#" + 30 + hexSuffix,
                    "#" + 10 + hexSuffix};
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // Indexes outside the list fall back to the first entry, so -1 with a null suffix, or
            // an index of 20 or more, gets entry 0.
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colors = possibleColors.get(colorIndex);
            } else {
                colors = possibleColors.get(0);
            }
        }
        viewWidth = initialWidth;
        viewHeight = initialHeight;
        strokeUnit = viewWidth / 40;
        widthPct20 = viewWidth * 20 / 100f;
        widthPct22 = viewWidth * 22 / 100f;
        widthPct26 = viewWidth * 26 / 100f;
        widthPct28 = viewWidth * 28 / 100f;
        widthPct30 = viewWidth * 30 / 100f;
        widthPct35 = viewWidth * 35 / 100f;
        widthPct38 = viewWidth * 38 / 100f;
        widthPct40 = viewWidth * 40 / 100f;
        widthPct42 = viewWidth * 42 / 100f;
        widthPct45 = viewWidth * 45 / 100f;
        widthPct46 = viewWidth * 46 / 100f;
        widthPct48 = viewWidth * 48 / 100f;
        widthPct60 = viewWidth * 60 / 100f;

        heightPct20 = viewHeight * 20 / 100f;
        heightPct22 = viewHeight * 22 / 100f;
        heightPct28 = viewHeight * 28 / 100f;
        heightPct35 = viewHeight * 35 / 100f;
        heightPct40 = viewHeight * 40 / 100f;
        heightPct60 = viewHeight * 60 / 100f;
        heightPct63 = viewHeight * 63 / 100f;
        heightPct70 = viewHeight * 70 / 100f;
        heightPct75 = viewHeight * 75 / 100f;
        heightPct92 = viewHeight * 92 / 100f;
        // A single anti-aliased Paint shared by every shape. onDraw must switch anti-aliasing back
        // on after each reset, because reset clears the flag.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerEffect = new CornerPathEffect(strokeUnit / 2);
        random = new Random();
        blurFilter = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int newBrightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (hexSuffix == null) {
            return;
        }
        // The hexSuffix field is used here even if the constructor chose a palette. Each lower tier
        // lowers brightness by 20 before conversion, so for example 50 gives 50, 30 and 10. Values
        // under 40 make the last tier negative, and how that maps depends on ViewUtils.toAlphaHex.
        colors = new String[]{"#" + hexSuffix, "#" + ViewUtils.toAlphaHex(newBrightness) + hexSuffix,
                "#" + ViewUtils.toAlphaHex(newBrightness - 20) + hexSuffix,
                "#" + ViewUtils.toAlphaHex(newBrightness - 40) + hexSuffix};
        // Schedules onDraw so the new tiers are painted.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the first number the constructor hard-codes for the suffix case; the other two,
        // 30 and 10, keep the same 20-step spacing setBrightness uses.
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of 20 entries on each call. Each entry repeats one string in all
        // four tiers, so a palette view draws halo, lines, outlines and fills in the same colour.
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FFCD02", "#26FFCD02", "#26FFCD02", "#26FFCD02"});
        colors.add(new String[]{"#26FF0000", "#26FF0000", "#26FF0000", "#26FF0000"});
        colors.add(new String[]{"#260BD318", "#260BD318", "#260BD318", "#260BD318"});
        colors.add(new String[]{"#2687CEFA", "#2687CEFA", "#2687CEFA", "#2687CEFA"});
        colors.add(new String[]{"#2601FDD7", "#2601FDD7", "#2601FDD7", "#2601FDD7"});
        colors.add(new String[]{"#26b3ffb3", "#26b3ffb3", "#26b3ffb3", "#26b3ffb3"});
        colors.add(new String[]{"#26C86EDF", "#26C86EDF", "#26C86EDF", "#26C86EDF"});
        colors.add(new String[]{"#26808000", "#26808000", "#26808000", "#26808000"});
        colors.add(new String[]{"#26F0A30A", "#26F0A30A", "#26F0A30A", "#26F0A30A"});
        colors.add(new String[]{"#26A04000", "#26A04000", "#26A04000", "#26A04000"});
        colors.add(new String[]{"#26CCCCCC", "#26CCCCCC", "#26CCCCCC", "#26CCCCCC"});
        colors.add(new String[]{"#2676608A", "#2676608A", "#2676608A", "#2676608A"});
        colors.add(new String[]{"#2687794E", "#2687794E", "#2687794E", "#2687794E"});
        colors.add(new String[]{"#26D80073", "#26D80073", "#26D80073", "#26D80073"});
        colors.add(new String[]{"#266D8764", "#266D8764", "#266D8764", "#266D8764"});
        colors.add(new String[]{"#26825A2C", "#26825A2C", "#26825A2C", "#26825A2C"});
        colors.add(new String[]{"#264d79ff", "#264d79ff", "#264d79ff", "#264d79ff"});
        colors.add(new String[]{"#26ff6600", "#26ff6600", "#26ff6600", "#26ff6600"});
        colors.add(new String[]{"#266A00FF", "#266A00FF", "#266A00FF", "#266A00FF"});
        colors.add(new String[]{"#261BA1E2", "#261BA1E2", "#261BA1E2", "#261BA1E2"});
        return colors;
    }

    /**
     * Nothing is done on release; the Paint, Path and filters stay with the view.
     */
    @Override
    public final void onRelease() {}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The opaque black fill covers the previous frame before any shape is drawn over it.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
        dotRadius = viewWidth / 200;
        // Draws viewWidth/3 dots of radius viewWidth/200 at random integer positions; a 600-wide
        // view gets 200 dots of radius 3. Only the colour and fill style matter here, not the
        // stroke width.
        for (int n = 0; n < viewWidth / 3; n++) {
            canvas.drawCircle(random.nextInt((int) viewWidth), random.nextInt((int) viewHeight),
                    dotRadius, paint);
        }
        paint.setColor(Color.parseColor(colors[1]));
        centerX = viewWidth / 2;
        paint.setStyle(Paint.Style.FILL);
        // Triangle with its apex at the centre, 92% down, and its base along the bottom edge from
        // 28% to 72% of the width.
        path.reset();
        path.moveTo(centerX, heightPct92);
        path.lineTo(widthPct28, viewHeight);
        path.lineTo(viewWidth * 72 / 100f, viewHeight);
        path.lineTo(centerX, heightPct92);
        path.close();
        canvas.drawPath(path, paint);
        // The shape is drawn twice: once sharp in colors[1], then again in colors[0] with the blur
        // filter so a soft halo spreads around it. Most shapes below repeat this two-pass pattern.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        // reset drops the mask filter as well as colour and style, so the next shape starts
        // unblurred and anti-aliasing has to be set again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6);
        path.reset();
        // Two separate strokes, one on each side, rising from 92% to 75% of the height; moveTo
        // starts a new contour, so they are not joined.
        path.moveTo(widthPct38, heightPct92);
        path.lineTo(widthPct42, heightPct75);
        path.moveTo(viewWidth * 62 / 100f, heightPct92);
        path.lineTo(viewWidth * 58 / 100f, heightPct75);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // A chevron pointing up at the centre, its arms reaching 35% and 65% of the width and two
        // percent of the height thick.
        path.moveTo(centerX, viewHeight * 88 / 100f);
        path.lineTo(widthPct35, viewHeight * 93 / 100f);
        path.lineTo(widthPct35, viewHeight * 95 / 100f);
        path.lineTo(centerX, viewHeight * 90 / 100f);
        path.lineTo(viewWidth * 65 / 100f, viewHeight * 95 / 100f);
        path.lineTo(viewWidth * 65 / 100f, viewHeight * 93 / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setColor(Color.BLACK);
        // Rounds corners with radius strokeUnit/2. The effect stays on the paint through the
        // outline, the V line and the left triangle, until the reset after them.
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(widthPct60, heightPct70);
        path.lineTo(widthPct40, heightPct70);
        path.lineTo(widthPct40, viewHeight * 76 / 100f);
        path.lineTo(widthPct48, viewHeight * 84 / 100f);
        path.lineTo(viewWidth * 52 / 100f, viewHeight * 84 / 100f);
        path.lineTo(widthPct60, viewHeight * 76 / 100f);
        path.close();
        // Filled black first, then outlined in colors[1] along the same path, so the hexagon hides
        // the dots and the triangle behind it.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);
        // The thinner stroke carries over to the V line inside the top of the hexagon, from its
        // upper corners down to the centre at 75% height.
        paint.setStrokeWidth(strokeUnit / 10);
        path.reset();
        path.moveTo(widthPct40, heightPct70);
        path.lineTo(viewWidth * 50 / 100f, heightPct75);
        path.lineTo(widthPct60, heightPct70);
        canvas.drawPath(path, paint);
        // Small triangle in the hexagon's upper left, filled in colors[2] and then haloed in
        // colors[0]. The next block mirrors it on the right using viewWidth minus each x.
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(widthPct40, viewHeight * 71 / 100f);
        path.lineTo(widthPct48, viewHeight * 76 / 100f);
        path.lineTo(widthPct40, viewHeight * 76 / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 10);
        path.reset();
        path.moveTo(viewWidth - widthPct40, viewHeight * 71 / 100f);
        path.lineTo(viewWidth - widthPct48, viewHeight * 76 / 100f);
        path.lineTo(viewWidth - widthPct40, viewHeight * 76 / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Open polyline tracing the inner outline from the left triangle down to 80% height and
        // back up to the right, stroked without closing.
        path.moveTo(widthPct40, viewHeight * 71 / 100f);
        path.lineTo(widthPct48, viewHeight * 76 / 100f);
        path.lineTo(widthPct48, viewHeight * 80 / 100f);
        path.lineTo(viewWidth * 52 / 100f, viewHeight * 80 / 100f);
        path.lineTo(viewWidth * 52 / 100f, viewHeight * 76 / 100f);
        path.lineTo(widthPct60, viewHeight * 71 / 100f);
        canvas.drawPath(path, paint);
        path.reset();
        // Two wings follow, each a closed pentagon between 70% and 75% height, reaching out to 22%
        // and 78% of the width.
        path.moveTo(widthPct40, viewHeight * 72 / 100f);
        path.lineTo(viewWidth * 36 / 100f, heightPct70);
        path.lineTo(widthPct22, heightPct70);
        path.lineTo(viewWidth * 32 / 100f, heightPct75);
        path.lineTo(widthPct40, heightPct75);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(widthPct60, viewHeight * 72 / 100f);
        path.lineTo(viewWidth * 64 / 100f, heightPct70);
        path.lineTo(viewWidth * 78 / 100f, heightPct70);
        path.lineTo(viewWidth * 68 / 100f, heightPct75);
        path.lineTo(widthPct60, heightPct75);
        path.close();
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeUnit / 6);
        // Each panel from here on is drawn in three passes on one path: an opaque black fill, a
        // colors[3] fill over it, then a colors[2] outline. The black pass keeps the dots from
        // showing through the colors[3] fill. The mask filter is null after the reset above, so
        // none of these panels get a halo.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Thin upright strip at 40-42% of the width from about 9% to 20% height. Each left-hand
        // panel is later matched by a mirror built from viewWidth minus the same x values.
        path.moveTo(widthPct42, heightPct20);
        path.lineTo(widthPct42, viewHeight * 10 / 100f);
        path.lineTo(widthPct40, viewHeight * 9 / 100f);
        path.lineTo(widthPct40, heightPct20);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Bent panel rising from 40% height at 26-28% of the width up to a tip near 46% width and
        // 17-18% height.
        path.moveTo(widthPct28, heightPct40);
        path.lineTo(widthPct28, heightPct28);
        path.lineTo(widthPct46, viewHeight * 18 / 100f);
        path.lineTo(widthPct46, viewHeight * 17 / 100f);
        path.lineTo(widthPct26, heightPct28);
        path.lineTo(widthPct26, heightPct40);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Bent panel from the 30% column at 43-45% height up to the 45% column at 31-32% height.
        path.moveTo(widthPct30, viewHeight * 45 / 100f);
        path.lineTo(widthPct40, viewHeight * 42 / 100f);
        path.lineTo(widthPct40, heightPct35);
        path.lineTo(widthPct45, viewHeight * 32 / 100f);
        path.lineTo(widthPct45, viewHeight * 31 / 100f);
        path.lineTo(widthPct38, heightPct35);
        path.lineTo(widthPct38, viewHeight * 41 / 100f);
        path.lineTo(widthPct30, viewHeight * 43 / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(viewWidth - widthPct42, heightPct20);
        path.lineTo(viewWidth - widthPct42, viewHeight * 10 / 100f);
        path.lineTo(viewWidth - widthPct40, viewHeight * 9 / 100f);
        path.lineTo(viewWidth - widthPct40, heightPct20);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(viewWidth - widthPct28, heightPct40);
        path.lineTo(viewWidth - widthPct28, heightPct28);
        path.lineTo(viewWidth - widthPct46, viewHeight * 18 / 100f);
        path.lineTo(viewWidth - widthPct46, viewHeight * 17 / 100f);
        path.lineTo(viewWidth - widthPct26, heightPct28);
        path.lineTo(viewWidth - widthPct26, heightPct40);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(viewWidth - widthPct30, viewHeight * 45 / 100f);
        path.lineTo(viewWidth - widthPct40, viewHeight * 42 / 100f);
        path.lineTo(viewWidth - widthPct40, heightPct35);
        path.lineTo(viewWidth - widthPct45, viewHeight * 32 / 100f);
        path.lineTo(viewWidth - widthPct45, viewHeight * 31 / 100f);
        path.lineTo(viewWidth - widthPct38, heightPct35);
        path.lineTo(viewWidth - widthPct38, viewHeight * 41 / 100f);
        path.lineTo(viewWidth - widthPct30, viewHeight * 43 / 100f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Vertical panel between 38% and 42% of the width, from 50% to 70% height, ending on the
        // hexagon's top edge at 70%.
        path.moveTo(widthPct48, heightPct70);
        path.lineTo(widthPct42, viewHeight * 67 / 100f);
        path.lineTo(widthPct42, viewHeight * 50 / 100f);
        path.lineTo(widthPct38, viewHeight * 52 / 100f);
        path.lineTo(widthPct38, viewHeight * 69 / 100f);
        path.lineTo(widthPct40, heightPct70);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(viewWidth - widthPct48, heightPct70);
        path.lineTo(viewWidth - widthPct42, viewHeight * 67 / 100f);
        path.lineTo(viewWidth - widthPct42, viewHeight * 50 / 100f);
        path.lineTo(viewWidth - widthPct38, viewHeight * 52 / 100f);
        path.lineTo(viewWidth - widthPct38, viewHeight * 69 / 100f);
        path.lineTo(viewWidth - widthPct40, heightPct70);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Largest panel: a twelve-point outline from 60-63% height at 38% width, out to the 20-22%
        // column and up to 14-15% height at 35% width.
        path.moveTo(widthPct38, heightPct60);
        path.lineTo(widthPct30, viewHeight * 55 / 100f);
        path.lineTo(widthPct30, heightPct40);
        path.lineTo(widthPct22, heightPct35);
        path.lineTo(widthPct22, heightPct22);
        path.lineTo(widthPct35, viewHeight * 15 / 100f);
        path.lineTo(widthPct35, viewHeight * 14 / 100f);
        path.lineTo(widthPct20, heightPct22);
        path.lineTo(widthPct20, viewHeight * 36 / 100f);
        path.lineTo(widthPct26, heightPct40);
        path.lineTo(widthPct26, viewHeight * 56 / 100f);
        path.lineTo(widthPct38, heightPct63);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(viewWidth - widthPct38, heightPct60);
        path.lineTo(viewWidth - widthPct30, viewHeight * 55 / 100f);
        path.lineTo(viewWidth - widthPct30, heightPct40);
        path.lineTo(viewWidth - widthPct22, heightPct35);
        path.lineTo(viewWidth - widthPct22, heightPct22);
        path.lineTo(viewWidth - widthPct35, viewHeight * 15 / 100f);
        path.lineTo(viewWidth - widthPct35, viewHeight * 14 / 100f);
        path.lineTo(viewWidth - widthPct20, heightPct22);
        path.lineTo(viewWidth - widthPct20, viewHeight * 36 / 100f);
        path.lineTo(viewWidth - widthPct26, heightPct40);
        path.lineTo(viewWidth - widthPct26, viewHeight * 56 / 100f);
        path.lineTo(viewWidth - widthPct38, heightPct63);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, paint);
        // The colour is still colors[2] from the last outline. The centre disc at 60% height is
        // therefore filled in colors[2] before its blurred colors[0] halo; its radius is 5% of the
        // width, so 50 on a 1000-wide view.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, heightPct60, viewWidth * 5 / 100f, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, heightPct60, viewWidth * 5 / 100f, paint);
        // Leaves the shared paint anti-aliased, unblurred, filled, in colors[0] and with stroke
        // width unit/6 after the last shape.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
    }
}
