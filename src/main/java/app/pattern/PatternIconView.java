/*
 * Draws a decorative pattern on a black background: translucent rings in colors[0], a grid of
 * black dots that shows only over the first ring, then thin polylines ending in small dots in
 * colors[1]. The constructor sets the two colour strings, either from a caller-supplied hex colour
 * or from an indexed entry of a 20-entry palette. setBrightness can later rebuild them at a new
 * alpha and request a redraw. onDraw paints the rings and the dot grid, then calls drawIcon to
 * draw the polylines on top. Every length is a fraction of size measured from (centerX, centerY),
 * and unitSize, span, offsetY, pointX and pointY are scratch fields that each step overwrites, so
 * a shape's numbers depend on whatever the lines just before it assigned.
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

import java.util.LinkedList;
import java.util.List;

/**
 * Final, so the getPossibleColorList call in the constructor always resolves to the override in
 * this class.
 */
public final class PatternIconView extends BaseColorView {
    /**
     * Two entries: index 0 colours the rings and index 1 colours the polylines and their end dots;
     * both are parsed again on every draw.
     */
    public String[] colors;
    /**
     * Base length in pixels: stroke widths, radii, the grid step and every polyline coordinate are
     * fractions of it, and the dot grid spans x from 0 to size.
     */
    public int size;
    /**
     * size / 35 in integer division, e.g. 10 for size 350 and 0 for any size under 35; each stroke
     * is a multiple or fraction of it, and Android draws a width of 0 as a one-pixel hairline.
     */
    public int strokeWidth;
    /**
     * Reused for each polyline in drawIcon and reset before every new trace, so segments from the
     * last trace do not carry over.
     */
    public final Path path;
    /**
     * Shared by the rings, the dot grid and the polylines; style, width and colour are set again
     * before each use, so the order of setter calls matters.
     */
    public final Paint paint;
    /**
     * Fill-only paint for the polyline end dots, kept apart from paint so the dots stay filled
     * while paint is in STROKE style.
     */
    public Paint fillPaint;
    /**
     * Half of size rather than of any measured width, e.g. 175 for size 350; every shape is placed
     * from this point.
     */
    public final float centerX;
    public final float centerY;
    /**
     * Bounding square for each ring drawn with drawArc, refilled before each ring.
     */
    public final RectF arcRect;
    /**
     * Only sets centerY and the vertical reach of the dot grid; all lengths still scale with size.
     */
    public final int height;
    public float dotRadius;
    /**
     * Scratch length reused by both drawing methods; its value only means something between the
     * assignment and the calls that follow it.
     */
    public float unitSize;
    public float offsetY;
    public float span;
    public float pointX;
    public float pointY;
    public int gridStep;
    /**
     * Hex colour with no '#' or alpha; null means the view draws from the palette and
     * setBrightness leaves it alone.
     */
    public final String colorHex;

    // Constructor: Initializes the view with given size, height, color index, hexadecimal color, and preview flag
    public PatternIconView(Context context, int size, int height, int colorIndex, String colorHex, boolean preview) {
        super(context);

        // Assigning the hexadecimal color and size of the view
        this.colorHex = colorHex;
        this.size = size;

        // If colorIndex is -1 and colorHex is provided
        if (colorIndex == -1 && colorHex != null) {
            // The preview alphas are fixed at 0x4D and 0x25, and the result must be #AARRGGBB for
            // Color.parseColor, so colorHex needs exactly six hex digits here.
            if (preview) {
                this.colors = new String[]{
                        "#4D" + colorHex,
                        "#25ffffff"
                };
            } else {
                // Uses alpha 10 for the colour and 5 for white, the same pair that
                // setBrightness(10) builds and the 10 that getDefaultBrightness returns.
                this.colors = new String[]{
                        "#" + ViewUtils.toAlphaHex(10) + colorHex,
                        "#" + ViewUtils.toAlphaHex(5) + "ffffff"
                };
            }
        } else {
            // If colorIndex is not -1 or colorHex is not provided, get possible colors list
            List<String[]> possibleColorList = this.getPossibleColorList();
            // Set colors based on colorIndex
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                // E.g. colorIndex 3 picks {"#3087CEFA", "#30ffffff"}, while 20, -2, or -1 with a
                // null colorHex all fall to entry 0.
                this.colors = possibleColorList.get(colorIndex);
            } else {
                // Otherwise fall back to the first entry of the list
                this.colors = possibleColorList.get(0);
            }
        }

        // Initialize stroke width and other variables
        this.strokeWidth = this.size / 35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        this.height = height;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // centerX comes from size and centerY from height, e.g. (175, 250) for a size of 350 and a
        // height of 500.
        this.centerX = (float)this.size / 2.0F;
        this.centerY = (float)this.height / 2.0F;
        this.arcRect = new RectF();
        new CornerPathEffect(this.centerX * 3.0F);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each palette entry is a 0x30-alpha color and white at the same alpha, the colors[0] and
        // colors[1] that onDraw and drawIcon read.
        List<String[]> list = new LinkedList();
        // The position in this list is the colorIndex the constructor takes, and this first entry
        // is also the fallback.
        list.add(new String[]{"#30FFCD02", "#30ffffff"});
        list.add(new String[]{"#30FF0000", "#30ffffff"});
        list.add(new String[]{"#300BD318", "#30ffffff"});
        list.add(new String[]{"#3087CEFA", "#30ffffff"});
        list.add(new String[]{"#3001FDD7", "#30ffffff"});
        list.add(new String[]{"#30b3ffb3", "#30ffffff"});
        list.add(new String[]{"#30C86EDF", "#30ffffff"});
        list.add(new String[]{"#30808000", "#30ffffff"});
        list.add(new String[]{"#30F0A30A", "#30ffffff"});
        list.add(new String[]{"#30A04000", "#30ffffff"});
        list.add(new String[]{"#30CCCCCC", "#30ffffff"});
        list.add(new String[]{"#3076608A", "#30ffffff"});
        list.add(new String[]{"#3087794E", "#30ffffff"});
        list.add(new String[]{"#30D80073", "#30ffffff"});
        list.add(new String[]{"#306D8764", "#30ffffff"});
        list.add(new String[]{"#30825A2C", "#30ffffff"});
        list.add(new String[]{"#304d79ff", "#30ffffff"});
        list.add(new String[]{"#30ff6600", "#30ffffff"});
        list.add(new String[]{"#306A00FF", "#30ffffff"});
        list.add(new String[]{"#301BA1E2", "#30ffffff"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black repaints the whole canvas on every draw before the rings go on.
        canvas.drawColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        // Twelve times strokeWidth, 120 px for size 350; the stroke is centred on the radius set
        // next, so this ring covers radii 87 to 207.
        this.paint.setStrokeWidth((float)this.strokeWidth * 12.0F);
        // Color.parseColor runs on every draw and throws IllegalArgumentException for a string
        // that is not #RRGGBB, #AARRGGBB or a named colour.
        this.paint.setColor(Color.parseColor(this.colors[0]));
        // The radius is centerX less 8% of size: 175 − 28 = 147 for size 350.
        this.unitSize = this.centerX - (float)(this.size * 8) / 100.0F;
        this.arcRect.set(this.centerX - this.unitSize, this.centerY - this.unitSize, this.centerX + this.unitSize, this.centerY + this.unitSize);
        // A 0 to 360 sweep with useCenter false draws a full ring, not a wedge.
        canvas.drawArc(this.arcRect, 0.0F, 360.0F, false, this.paint);
        // The background is already black, so these dots show only where they cover the first
        // ring; the second and third rings are drawn after them.
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth((float)this.strokeWidth / 15.0F);
        // Dot radius is size / 140, 2.5 px for size 350.
        this.unitSize = (float)this.size / 140.0F;
        // gridStep is 4% of size, so 14 for size 350. It is integer arithmetic, so it is at least
        // 1, or a size below 25 would give a step of 0 and the loops below would never advance.
        this.gridStep = Math.max(1, this.size * 4 / 100);

        // Grid of small black dots over the whole view
        for (int x = 0; x <= this.size; x += this.gridStep) {
            for (int y = 0; y <= this.height; y += this.gridStep) {
                canvas.drawCircle((float)x, (float)y, this.unitSize, this.paint);
            }
        }

        this.paint.setStyle(Paint.Style.STROKE);
        // A stroke of 5 × strokeWidth at radius centerX + 10% of size is 50 px wide at radius 210
        // for size 350. It covers radii 185 to 235, past the 175 px half-width, so with height
        // equal to size only the corner parts, out to about 247 px, fall on the canvas.
        this.paint.setStrokeWidth((float)this.strokeWidth * 5.0F);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.unitSize = this.centerX + (float)(this.size * 10) / 100.0F;
        this.arcRect.set(this.centerX - this.unitSize, this.centerY - this.unitSize, this.centerX + this.unitSize, this.centerY + this.unitSize);
        canvas.drawArc(this.arcRect, 0.0F, 360.0F, false, this.paint);
        // A thin ring at 40% of size, 140 for size 350, with stroke 25, lies inside the first
        // ring's band of 87 to 207, so the two translucent strokes overlap there and the colour
        // shows more strongly.
        this.unitSize = (float)(this.size * 40) / 100.0F;
        this.paint.setStrokeWidth((float)this.strokeWidth * 2.5F);
        canvas.drawCircle(this.centerX, this.centerY, this.unitSize, this.paint);
        // Called last so the polylines sit above the rings and the dot grid; it leaves paint in a
        // new style, width and colour, which the next onDraw sets again before use.
        this.drawIcon(canvas);
    }

    // Draws the line segments, each ending in small filled dots
    public final void drawIcon(Canvas canvas) {
        // size / 110, about 3.18 px for size 350, is the radius of every end dot.
        this.dotRadius = (float)this.size / 110.0F;
        this.paint.setStyle(Paint.Style.STROKE);
        // strokeWidth / 8 as a float is 1.25 px for size 350, and 0 (a hairline) for any size
        // under 35.
        this.paint.setStrokeWidth((float)this.strokeWidth / 8.0F);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth((float)this.strokeWidth / 8.0F);
        this.fillPaint.setColor(Color.parseColor(this.colors[1]));
        // The first trace runs straight down from 5% of size below centre, jogs 8% right between
        // 39% and 50%, and returns to the centre line at 54% before ending at 57%. For size 350
        // the y offsets are 17.5, 122.5, 136.5, 175, 189 and 199.5.
        this.unitSize = (float)(this.size * 5) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX, this.centerY + this.unitSize);
        this.unitSize = (float)(this.size * 35) / 100.0F;
        this.path.lineTo(this.centerX, this.centerY + this.unitSize);
        this.offsetY = (float)(this.size * 8) / 100.0F;
        this.unitSize = (float)(this.size * 39) / 100.0F;
        this.path.lineTo(this.centerX + this.offsetY, this.centerY + this.unitSize);
        this.unitSize = (float)(this.size * 50) / 100.0F;
        this.path.lineTo(this.centerX + this.offsetY, this.centerY + this.unitSize);
        this.unitSize = (float)(this.size * 54) / 100.0F;
        this.path.lineTo(this.centerX, this.centerY + this.unitSize);
        this.unitSize = (float)(this.size * 57) / 100.0F;
        this.path.lineTo(this.centerX, this.centerY + this.unitSize);
        canvas.drawPath(this.path, this.paint);
        // unitSize still holds the 57% from the last lineTo, so this dot caps the far end, and the
        // next one caps the start at 5%.
        canvas.drawCircle(this.centerX, this.centerY + this.unitSize, this.dotRadius, this.fillPaint);
        this.unitSize = (float)(this.size * 5) / 100.0F;
        canvas.drawCircle(this.centerX, this.centerY + this.unitSize, this.dotRadius, this.fillPaint);
        // The second trace runs from (cx+5%, cy+5%) to (cx+11%, cy+25%) and then to (cx+19%,
        // cy+29%); for a 350 by 350 view that is (192.5, 192.5) → (213.5, 262.5) → (241.5, 276.5).
        this.unitSize = (float)(this.size * 5) / 100.0F;
        this.offsetY = (float)(this.size * 25) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX + this.unitSize, this.centerY + this.unitSize);
        this.unitSize = (float)(this.size * 11) / 100.0F;
        this.path.lineTo(this.centerX + this.unitSize, this.centerY + this.offsetY);
        this.unitSize = (float)(this.size * 19) / 100.0F;
        this.offsetY = (float)(this.size * 29) / 100.0F;
        this.path.lineTo(this.centerX + this.unitSize, this.centerY + this.offsetY);
        canvas.drawPath(this.path, this.paint);
        // The far-end dot reuses the values from the last lineTo, while the start dot needs
        // unitSize set back to 5%.
        canvas.drawCircle(this.centerX + this.unitSize, this.centerY + this.offsetY, this.dotRadius, this.fillPaint);
        this.unitSize = (float)(this.size * 5) / 100.0F;
        canvas.drawCircle(this.centerX + this.unitSize, this.centerY + this.unitSize, this.dotRadius, this.fillPaint);
        // With span at 17% and unitSize at 5%, for size 350 the trace starts at (cx+59.5,
        // cy+17.5), goes out to x = cx+95.2 at y offsets 43.75 and 122.5, then comes back to
        // cx+66.1 at cy+157.5.
        this.unitSize = (float)this.size * 5.0F / 100.0F;
        this.span = (float)(this.size * 17) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX + this.span, this.centerY + this.unitSize);
        this.path.lineTo(this.centerX + 1.6F * this.span, this.centerY + this.unitSize * 2.5F);
        this.path.lineTo(this.centerX + 1.6F * this.span, this.centerY + this.unitSize * 7.0F);
        this.path.lineTo(this.centerX + this.span / 0.9F, this.centerY + this.unitSize * 9.0F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX + this.span, this.centerY + this.unitSize, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX + this.span / 0.9F, this.centerY + this.unitSize * 9.0F, this.dotRadius, this.fillPaint);
        // Runs right along the centre line from cx+5% to cx+30%, steps down 7.5% by cx+36% and
        // ends at cx+45%; for size 350 the x values are 192.5 → 280 → 301 → 332.5, with the last
        // two at cy+26.25.
        this.unitSize = (float)(this.size * 5) / 100.0F;
        this.span = (float)(this.size * 30) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX + this.unitSize, this.centerY);
        this.path.lineTo(this.centerX + this.span, this.centerY);
        this.path.lineTo(this.centerX + 1.2F * this.span, this.centerY + this.unitSize * 1.5F);
        this.path.lineTo(this.centerX + 1.5F * this.span, this.centerY + this.unitSize * 1.5F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX + this.unitSize, this.centerY, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX + 1.5F * this.span, this.centerY + this.unitSize * 1.5F, this.dotRadius, this.fillPaint);
        // Repeats the trace above with identical numbers, so its pixels get colors[1] twice; with
        // a translucent colour this trace comes out stronger than the others.
        this.unitSize = (float)(this.size * 5) / 100.0F;
        this.span = (float)(this.size * 30) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX + this.unitSize, this.centerY);
        this.path.lineTo(this.centerX + this.span, this.centerY);
        this.path.lineTo(this.centerX + 1.2F * this.span, this.centerY + this.unitSize * 1.5F);
        this.path.lineTo(this.centerX + 1.5F * this.span, this.centerY + this.unitSize * 1.5F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX + this.unitSize, this.centerY, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX + 1.5F * this.span, this.centerY + this.unitSize * 1.5F, this.dotRadius, this.fillPaint);
        // With unitSize at 6% and span at 28%, for a 350 by 350 view the points are (196, 150.5),
        // (259, 126) and (322, 126).
        this.unitSize = (float)(this.size * 6) / 100.0F;
        this.span = (float)(this.size * 28) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX + this.unitSize, this.centerY - this.span / 4.0F);
        this.path.lineTo(this.centerX + 4.0F * this.unitSize, this.centerY - this.span / 2.0F);
        this.path.lineTo(this.centerX + 7.0F * this.unitSize, this.centerY - this.span / 2.0F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX + this.unitSize, this.centerY - this.span / 4.0F, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX + 7.0F * this.unitSize, this.centerY - this.span / 2.0F, this.dotRadius, this.fillPaint);
        // Back to unitSize 5% with span 30%, i.e. u 17.5 and span 105 for size 350: (192.5, 140) →
        // (245, 70) → (297.5, 70) → (332.5, 105).
        this.unitSize = (float)(this.size * 5) / 100.0F;
        this.span = (float)(this.size * 30) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX + this.unitSize, this.centerY - this.span / 3.0F);
        this.path.lineTo(this.centerX + 4.0F * this.unitSize, this.centerY - this.span);
        this.path.lineTo(this.centerX + 7.0F * this.unitSize, this.centerY - this.span);
        this.path.lineTo(this.centerX + 9.0F * this.unitSize, this.centerY - this.span / 1.5F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX + this.unitSize, this.centerY - this.span / 3.0F, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX + 9.0F * this.unitSize, this.centerY - this.span / 1.5F, this.dotRadius, this.fillPaint);
        // unitSize is not reassigned here or in the next two traces, so all three keep the 5% set
        // before the previous trace, and changing that line moves them too. This trace climbs to
        // 1.8 × span, or 50.4% of size, above centre.
        this.span = (float)(this.size * 28) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX, this.centerY - this.unitSize);
        this.path.lineTo(this.centerX, this.centerY - this.span);
        this.path.lineTo(this.centerX + 2.0F * this.unitSize, this.centerY - this.span * 1.3F);
        this.path.lineTo(this.centerX + 2.0F * this.unitSize, this.centerY - this.span * 1.8F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX, this.centerY - this.unitSize, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX + 2.0F * this.unitSize, this.centerY - this.span * 1.8F, this.dotRadius, this.fillPaint);
        // With span at 32%, the trace starts left of the centre line at cx − u/1.2 and ends 1.8 ×
        // span, or 57.6% of size, above centre at cx + u/3.
        this.span = (float)(this.size * 32) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX - this.unitSize / 1.2F, this.centerY - this.unitSize);
        this.path.lineTo(this.centerX - 2.0F * this.unitSize, this.centerY - this.span);
        this.path.lineTo(this.centerX + this.unitSize / 3.0F, this.centerY - this.span * 1.5F);
        this.path.lineTo(this.centerX + this.unitSize / 3.0F, this.centerY - this.span * 1.8F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX - this.unitSize / 1.2F, this.centerY - this.unitSize, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX + this.unitSize / 3.0F, this.centerY - this.span * 1.8F, this.dotRadius, this.fillPaint);
        // With span at 25%, the top point is 2.5 × span, or 62.5% of size, above centre.
        this.span = (float)(this.size * 25) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX - 1.8F * this.unitSize, this.centerY - this.unitSize);
        this.path.lineTo(this.centerX - 4.0F * this.unitSize, this.centerY - this.span);
        this.path.lineTo(this.centerX - this.unitSize, this.centerY - this.span * 2.5F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX - 1.8F * this.unitSize, this.centerY - this.unitSize, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX - this.unitSize, this.centerY - this.span * 2.5F, this.dotRadius, this.fillPaint);
        // With unitSize at 8% and span at 24%, i.e. u 28 and span 84 for size 350, the points are
        // (121.8, 147) → (74.2, 63) → (15.4, 91).
        this.unitSize = (float)(this.size * 8) / 100.0F;
        this.span = (float)(this.size * 24) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX - 1.9F * this.unitSize, this.centerY - this.unitSize);
        this.path.lineTo(this.centerX - this.span * 1.2F, this.centerY - this.unitSize * 4.0F);
        this.path.lineTo(this.centerX - this.span * 1.9F, this.centerY - this.unitSize * 3.0F);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX - 1.9F * this.unitSize, this.centerY - this.unitSize, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX - this.span * 1.9F, this.centerY - this.unitSize * 3.0F, this.dotRadius, this.fillPaint);
        // span drops to 14% while unitSize keeps the 8% above; for size 350 the points are (105,
        // 161) → (77, 147) → (28, 147).
        this.span = (float)(this.size * 14) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX - 2.5F * this.unitSize, this.centerY - this.unitSize / 2.0F);
        this.path.lineTo(this.centerX - this.span * 2.0F, this.centerY - this.unitSize);
        this.path.lineTo(this.centerX - this.span * 3.0F, this.centerY - this.unitSize);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX - 2.5F * this.unitSize, this.centerY - this.unitSize / 2.0F, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX - this.span * 3.0F, this.centerY - this.unitSize, this.dotRadius, this.fillPaint);
        // A horizontal line runs left from cx − 9.5% to cx − 40% of size; for size 350 that is x =
        // 141.75 to 35 at y = centerY.
        this.unitSize = (float)(this.size * 5) / 100.0F;
        this.span = (float)(this.size * 20) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX - this.unitSize * 1.9F, this.centerY);
        this.path.lineTo(this.centerX - this.span * 2.0F, this.centerY);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX - this.unitSize * 1.9F, this.centerY, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX - this.span * 2.0F, this.centerY, this.dotRadius, this.fillPaint);
        // A staircase toward the lower left in steps of unitSize (5%), ending 45% left of and 20%
        // below the centre.
        this.path.reset();
        this.path.moveTo(this.centerX - 1.2F * this.unitSize, this.centerY + this.unitSize);
        this.path.lineTo(this.centerX - 5.0F * this.unitSize, this.centerY + this.unitSize);
        this.path.lineTo(this.centerX - 6.0F * this.unitSize, this.centerY + 2.0F * this.unitSize);
        this.path.lineTo(this.centerX - 6.0F * this.unitSize, this.centerY + 3.0F * this.unitSize);
        this.path.lineTo(this.centerX - 7.0F * this.unitSize, this.centerY + 4.0F * this.unitSize);
        this.path.lineTo(this.centerX - 9.0F * this.unitSize, this.centerY + 4.0F * this.unitSize);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX - 1.2F * this.unitSize, this.centerY + this.unitSize, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX - 9.0F * this.unitSize, this.centerY + 4.0F * this.unitSize, this.dotRadius, this.fillPaint);
        // Runs down the left side, zigzagging between 2.9 and 4 units left of centre, to 11 units,
        // or 55% of size, below centre.
        this.path.reset();
        this.path.moveTo(this.centerX - 2.0F * this.unitSize, this.centerY + this.unitSize * 2.0F);
        this.path.lineTo(this.centerX - 2.9F * this.unitSize, this.centerY + 3.5F * this.unitSize);
        this.path.lineTo(this.centerX - 2.9F * this.unitSize, this.centerY + 6.0F * this.unitSize);
        this.path.lineTo(this.centerX - 4.0F * this.unitSize, this.centerY + 7.5F * this.unitSize);
        this.path.lineTo(this.centerX - 4.0F * this.unitSize, this.centerY + 9.5F * this.unitSize);
        this.path.lineTo(this.centerX - 2.9F * this.unitSize, this.centerY + 11.0F * this.unitSize);
        canvas.drawPath(this.path, this.paint);
        canvas.drawCircle(this.centerX - 2.0F * this.unitSize, this.centerY + 2.0F * this.unitSize, this.dotRadius, this.fillPaint);
        canvas.drawCircle(this.centerX - 2.9F * this.unitSize, this.centerY + 11.0F * this.unitSize, this.dotRadius, this.fillPaint);
        // These two short traces have no end dots. This first one sits 3.7 to 3.9 × 15% of size
        // (55.5% to 58.5%) above centre, so with centerY = height / 2 it lies on the canvas only
        // when height is at least 1.17 × size.
        this.span = (float)(this.size * 15) / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX - 1.5F * this.unitSize, this.centerY - 3.7F * this.span);
        this.path.lineTo(this.centerX + 1.5F * this.unitSize, this.centerY - 3.7F * this.span);
        this.path.lineTo(this.centerX + 1.5F * this.unitSize, this.centerY - 3.9F * this.span);
        this.path.lineTo(this.centerX + 4.0F * this.unitSize, this.centerY - 3.8F * this.span);
        canvas.drawPath(this.path, this.paint);
        // A span of 16.5% puts this trace 61.05% to 64.35% of size above centre, with a narrower
        // reach of ±1.3 units.
        this.span = (float)this.size * 16.5F / 100.0F;
        this.path.reset();
        this.path.moveTo(this.centerX - 1.3F * this.unitSize, this.centerY - 3.7F * this.span);
        this.path.lineTo(this.centerX + 1.3F * this.unitSize, this.centerY - 3.7F * this.span);
        this.path.lineTo(this.centerX + 1.3F * this.unitSize, this.centerY - 3.9F * this.span);
        this.path.lineTo(this.centerX + 3.0F * this.unitSize, this.centerY - 3.8F * this.span);
        canvas.drawPath(this.path, this.paint);
        // From here each vertex is a polar point around the centre: the radius is a multiple of
        // span (15% of size) and the angle is in radians. Android's y axis points down, so a
        // positive sine lies below centre. Each trace moves 0.1745 rad (10°) at one radius, steps
        // radially, then moves another 10°. This trace spans 295° to 315°, above and right of
        // centre, going from 0.6 to 0.57 × size.
        this.span = (float)(this.size * 15) / 100.0F;
        // cos and sin are computed in double and cast to float; pointX and pointY hold the vertex
        // only until the next moveTo or lineTo.
        this.pointX = (float)(this.span * 4.0F * Math.cos(5.1487212933832724) + this.centerX);
        this.pointY = (float)(this.span * 4.0F * Math.sin(5.1487212933832724) + this.centerY);
        this.path.reset();
        this.path.moveTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 4.0F * Math.cos(5.323254218582705) + this.centerX);
        this.pointY = (float)(this.span * 4.0F * Math.sin(5.323254218582705) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 3.8F * Math.cos(5.323254218582705) + this.centerX);
        this.pointY = (float)(this.span * 3.8F * Math.sin(5.323254218582705) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 3.8F * Math.cos(5.497787143782138) + this.centerX);
        this.pointY = (float)(this.span * 3.8F * Math.sin(5.497787143782138) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        // The same shape at 40° to 60°, below and right of centre, again stepping in from radius
        // 0.6 to 0.57 × size.
        this.pointX = (float)(this.span * 4.0F * Math.cos(0.6981317007977318) + this.centerX);
        this.pointY = (float)(this.span * 4.0F * Math.sin(0.6981317007977318) + this.centerY);
        this.path.reset();
        this.path.moveTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 4.0F * Math.cos(0.8726646259971648) + this.centerX);
        this.pointY = (float)(this.span * 4.0F * Math.sin(0.8726646259971648) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 3.8F * Math.cos(0.8726646259971648) + this.centerX);
        this.pointY = (float)(this.span * 3.8F * Math.sin(0.8726646259971648) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 3.8F * Math.cos(1.0471975511965976) + this.centerX);
        this.pointY = (float)(this.span * 3.8F * Math.sin(1.0471975511965976) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        // At 110° to 130°, below and left of centre, this trace steps outward instead, from 3.7 to
        // 3.9 × span (0.555 to 0.585 × size).
        this.pointX = (float)(this.span * 3.7F * Math.cos(1.9198621771937625) + this.centerX);
        this.pointY = (float)(this.span * 3.7F * Math.sin(1.9198621771937625) + this.centerY);
        this.path.reset();
        this.path.moveTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 3.7F * Math.cos(2.0943951023931953) + this.centerX);
        this.pointY = (float)(this.span * 3.7F * Math.sin(2.0943951023931953) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 3.9F * Math.cos(2.0943951023931953) + this.centerX);
        this.pointY = (float)(this.span * 3.9F * Math.sin(2.0943951023931953) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        this.pointX = (float)(this.span * 3.9F * Math.cos(2.2689280275926285) + this.centerX);
        this.pointY = (float)(this.span * 3.9F * Math.sin(2.2689280275926285) + this.centerY);
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Empty: colors, the paints and the path are left as they are.
     */
    @Override
    public final void onRelease() {
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 10 that the non-preview constructor passes to toAlphaHex, so setBrightness
        // with this value rebuilds those same two strings.
        return 10;
    }

    @Override
    public final void setBrightness(int alpha) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorHex == null) {
            return;
        }
        // White always gets alpha − 5, the same gap as the constructor's 10/5 pair; e.g. alpha 10
        // gives toAlphaHex(10) + colorHex and toAlphaHex(5) + "ffffff".
        this.colors = new String[]{"#" + ViewUtils.toAlphaHex(alpha) + this.colorHex, "#" + ViewUtils.toAlphaHex(alpha - 5) + "ffffff"};
        // Requests a redraw; the new strings are parsed only then, so a malformed colorHex throws
        // from Color.parseColor during drawing, not here.
        this.invalidate();
    }
}
