/*
 * Paints a black background tiled with glowing nested diamonds in a single palette colour. The
 * constructor fixes the palette, either a trio built from the suffix or an entry of
 * getPossibleColorList, and two size units: strokeUnit (a sixtieth of screen width) and scale (a
 * hundredth of screen height). onDraw configures both paints once per frame and then calls
 * drawSquares for every tile. drawSquares uses path, strokePaint, angleDeg and lastX as shared
 * scratch state, and it needs onDraw to have set up the blur paint first. setBrightness can later
 * replace the palette and invalidate the view.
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

public final class NestedSquareView extends BaseColorView {
    public final Path path;
    public final Paint strokePaint;
    public final Paint blurStrokePaint;
    public final BlurMaskFilter blurFilter;
    /**
     * Base length for stroke widths, for the inset between nested diamonds and for horizontal tile
     * positions; a 1080-pixel-wide screen gives 18.
     */
    public final float strokeUnit;
    /**
     * Vertical unit for row centres: a screen 1920 pixels high gives 19.2, so the row at 8 units
     * sits 153.6 pixels down.
     */
    public final float scale;
    public final String colorSuffix;

    /**
     * Scratch angle in degrees, written before each vertex is computed; drawSquares always leaves
     * it at 0.
     */
    public float angleDeg;
    /**
     * Scratch x of the most recent vertex; only drawSquares writes and reads it.
     */
    public float lastX;

    /**
     * Colour strings are parsed with Color.parseColor on every frame, so each entry drawn must
     * stay a valid #RRGGBB or #AARRGGBB string.
     */
    public String[] colors;

    public NestedSquareView(final Context context, final float screenWidth, final float screenHeight, final int index, final String colorSuffix, final boolean preview) {
        super(context);
        this.colorSuffix = colorSuffix;
        // An index of -1 with a suffix builds the palette from the suffix alone; preview picks the
        // brighter pair of alpha prefixes. The suffix must hold the six RGB digits so that "#AA" +
        // suffix parses.
        if (index == -1 && colorSuffix != null) {
            if (preview) {
                this.colors = new String[]{
                        "#4D" + colorSuffix,
                        "#12" + colorSuffix,
                        "#4D" + colorSuffix
                };
            } else {
                this.colors = new String[]{
                        "#10" + colorSuffix,
                        "#05" + colorSuffix,
                        "#10" + colorSuffix
                };
            }
        } else {
            // Any other index, including -1 without a suffix, selects from the built-in list, and
            // an index outside its bounds falls back to entry 0.
            final List<String[]> colorList = this.getPossibleColorList();

            if (colorList == null || index < 0 || index >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(index);
            }
        }

        // Both paints are created here, but onDraw configures them each frame; the blur paint gets
        // its colour, width and mask filter only there.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.blurStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(3f);
        this.strokePaint.setColor(Color.parseColor(colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(new CornerPathEffect(30));
        this.path = new Path();

        this.strokeUnit = screenWidth / 60f;
        this.scale = screenHeight / 100f;

        this.angleDeg = 0f;
        this.lastX = 0f;

        // A blur radius of 5 in NORMAL style spreads the stroke both inside and outside its edge,
        // which gives the glow that blurStrokePaint draws.
        this.blurFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws three concentric diamonds centred on (startX, startY), with each vertex at the given
     * half-diagonal along 0, 90, 180 and 270 degrees. For example, a half-diagonal of 126 around
     * (0, 153.6) gives vertices near (126, 153.6), (0, 279.6), (-126, 153.6) and (0, 27.6). The
     * outer diamond is stroked at strokeUnit width. The middle one is inset by 2 strokeUnit and
     * stroked at half that width, and both of these get a blurred copy. The inner one is inset by
     * 4 strokeUnit and filled.
     */
    public void drawSquares(final Canvas canvas, final float startX, final float startY, final float width) {
        this.path.reset();
        this.angleDeg = 0f;
        this.lastX = (float) (startX + width * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY = (float) (startY + width * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.moveTo(this.lastX, lastY);

        this.angleDeg = 90f;
        this.lastX = (float) (startX + width * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY1 = (float) (startY + width * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY1);

        this.angleDeg = 180f;
        this.lastX = (float) (startX + width * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY2 = (float) (startY + width * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY2);

        this.angleDeg = 270f;
        this.lastX = (float) (startX + width * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY3 = (float) (startY + width * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY3);

        this.angleDeg = 0f;
        this.lastX = (float) (startX + width * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY4 = (float) (startY + width * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY4);

        // close() joins the last edge to the first with a stroke join rather than two butt ends,
        // even though the last lineTo already reaches the start point.
        this.path.close();

        // Width and style are set again on every call because the previous call left the paint at
        // half width and in FILL style.
        this.strokePaint.setStrokeWidth(this.strokeUnit);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.strokePaint);

        // The blurred copy is drawn on top with the blur paint's own half-unit width, so the glow
        // sits along the centre of the wider stroke.
        canvas.drawPath(this.path, this.blurStrokePaint);

        this.path.reset();
        this.angleDeg = 0f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 2) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY5 = (float) (startY + (width - this.strokeUnit * 2) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.moveTo(this.lastX, lastY5);

        this.angleDeg = 90f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 2) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY6 = (float) (startY + (width - this.strokeUnit * 2) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY6);

        this.angleDeg = 180f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 2) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY7 = (float) (startY + (width - this.strokeUnit * 2) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY7);

        this.angleDeg = 270f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 2) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY8 = (float) (startY + (width - this.strokeUnit * 2) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY8);

        this.angleDeg = 0f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 2) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY9 = (float) (startY + (width - this.strokeUnit * 2) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY9);

        this.path.close();

        // Half width for the middle ring; the outer ring's width is restored at the start of the
        // next call.
        this.strokePaint.setStrokeWidth(this.strokeUnit / 2f);
        canvas.drawPath(this.path, this.strokePaint);

        canvas.drawPath(this.path, this.blurStrokePaint);

        this.path.reset();
        this.angleDeg = 0f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 4) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY10 = (float) (startY + (width - this.strokeUnit * 4) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.moveTo(this.lastX, lastY10);

        this.angleDeg = 90f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 4) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY11 = (float) (startY + (width - this.strokeUnit * 4) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY11);

        this.angleDeg = 180f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 4) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY12 = (float) (startY + (width - this.strokeUnit * 4) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY12);

        this.angleDeg = 270f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 4) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY13 = (float) (startY + (width - this.strokeUnit * 4) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY13);

        this.angleDeg = 0f;
        this.lastX = (float) (startX + (width - this.strokeUnit * 4) * Math.cos(Math.toRadians(this.angleDeg)));
        final float lastY14 = (float) (startY + (width - this.strokeUnit * 4) * Math.sin(Math.toRadians(this.angleDeg)));
        this.path.lineTo(this.lastX, lastY14);

        this.path.close();

        // The innermost diamond is a solid fill in the same colour, and this style stays on the
        // paint until the next call sets STROKE again.
        this.strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.strokePaint);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public void setBrightness(final int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorSuffix == null) {
            return;
        }
        // Both outer entries use the alpha for brightness, and the middle one uses the alpha for
        // brightness - 5. Only colors[0] is drawn by this view.
        this.colors = new String[]{
                "#" + ViewUtils.toAlphaHex(brightness) + this.colorSuffix,
                "#" + ViewUtils.toAlphaHex(brightness - 5) + this.colorSuffix,
                "#" + ViewUtils.toAlphaHex(brightness) + this.colorSuffix
        };
        // Invalidation schedules onDraw, which parses the new colors[0] into both paints.
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list and new arrays are built on every call, holding 20 trios. Each trio is an
        // alpha-prefixed colour, a more transparent alpha-prefixed variant and the bare six-digit
        // colour.
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        list.add(new String[]{"#33808000", "#1A808000", "#808000"});
        list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        // Color.parseColor accepts lower-case hex digits the same as upper case.
        list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return list;
    }

    @Override
    public void onRelease() {
        // No state to clear.
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The opaque black fill covers the previous frame, so every tile is repainted on each
        // draw.
        canvas.drawColor(Color.BLACK);

        // reset() clears every setting on the paint, including whatever drawSquares changed in the
        // previous frame, so antialiasing, colour, style and width are all set again here.
        this.strokePaint.reset();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor(colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeUnit);

        // The blur paint keeps a half-unit width for every diamond, while drawSquares changes only
        // the main paint.
        this.blurStrokePaint.setStyle(Paint.Style.STROKE);
        this.blurStrokePaint.setColor(Color.parseColor(colors[0]));
        this.blurStrokePaint.setStrokeWidth(this.strokeUnit / 2f);
        this.blurStrokePaint.setMaskFilter(this.blurFilter);

        // Rows alternate between six large diamonds and five small ones. Large tiles sit at x = 0,
        // 14, ... 70 units with a half-diagonal of 7, so neighbours 14 units apart meet at their
        // side vertices. Each row lies 8 scale units below the one before.
        for (int x = 0; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 8 * this.scale, 7 * this.strokeUnit);
        }

        // Small tiles sit at x = 7, 21, ... 63, midway between the large tiles horizontally, with
        // a half-diagonal of 5 and half a large-row pitch lower.
        for (int x = 7; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 16 * this.scale, 5 * this.strokeUnit);
        }

        for (int x = 0; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 24 * this.scale, 7 * this.strokeUnit);
        }

        for (int x = 7; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 32 * this.scale, 5 * this.strokeUnit);
        }

        for (int x = 0; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 40 * this.scale, 7 * this.strokeUnit);
        }

        for (int x = 7; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 48 * this.scale, 5 * this.strokeUnit);
        }

        for (int x = 0; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 56 * this.scale, 7 * this.strokeUnit);
        }

        for (int x = 7; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 64 * this.scale, 5 * this.strokeUnit);
        }

        for (int x = 0; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 72 * this.scale, 7 * this.strokeUnit);
        }

        for (int x = 7; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 80 * this.scale, 5 * this.strokeUnit);
        }

        for (int x = 0; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 88 * this.scale, 7 * this.strokeUnit);
        }

        for (int x = 7; x <= 70; x = x + 14) {
            this.drawSquares(canvas, x * this.strokeUnit, 96 * this.scale, 5 * this.strokeUnit);
        }

        for (int x = 0; x <= 70; x = x + 14) {
            // Centres at 104 scale units lie below the 100-unit screen height, and x = 70 units
            // lies past the 60-unit width, so the edge tiles show only in part.
            this.drawSquares(canvas, x * this.strokeUnit, 104 * this.scale, 7 * this.strokeUnit);
        }
    }
}
