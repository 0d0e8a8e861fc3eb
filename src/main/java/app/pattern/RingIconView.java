/*
 * Paints a fixed icon on a black background: a blurred trapezoid glow, stacked ellipses near the
 * top and bottom, and fans of dashed and glowing lines that meet just below the top. The
 * constructor fixes every size as a fraction of the given width and height and picks a three-entry
 * colour array, either the palette's entry or three alpha variants of a custom colour.
 * setBrightness later rebuilds that array and invalidates the view. onDraw reuses one Paint, Path
 * and RectF, so each stage either reconfigures or resets the paint, and later stages paint over
 * earlier ones.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class RingIconView extends BaseColorView {
    /**
     * Scratch rectangle that every drawRing call overwrites.
     */
    public final RectF bounds;
    public final Paint paint;
    public final Path path;
    /**
     * This size and the ones below are fixed once in the constructor as fractions of width or
     * height.
     */
    public final float width;
    public final float height;
    public final float stroke;
    public final float halfStroke;
    public final float centerX;
    public final float ringRadiusX;
    public final float ringRadiusY;
    public final float ringOuterX;
    public final float ringOuterY;
    public final float centerY;
    public final float lineY;
    public final float bottomY;
    public final float upperY;
    public final float arcRight;
    public final float lineRight;
    public final float rightEdge;
    /**
     * Custom colour without alpha, or null when the palette is used; setBrightness acts only when
     * it is set.
     */
    public final String suffix;

    public final BlurMaskFilter blurMask;
    public final BlurMaskFilter blurMaskThin;
    public final DashPathEffect dashEffect;

    /**
     * Three colour strings for onDraw: index 1 for outlines and glows, 0 for ring fills and lines,
     * 2 only for the background shape.
     */
    public String[] colors;

    public RingIconView(Context context, float width, float height, int colorIndex, String customColor) {
        super(context);
        this.suffix = customColor;
        // Custom colour: the same hue at alpha 20, 80 and 10, made by prefixing
        // ViewUtils.toAlphaHex to customColor; the result must parse with Color.parseColor in
        // onDraw, which throws IllegalArgumentException otherwise.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[]{
                    "#" + ViewUtils.toAlphaHex(20) + customColor,
                    "#" + ViewUtils.toAlphaHex(80) + customColor,
                    "#" + ViewUtils.toAlphaHex(10) + customColor
            };
        } else {
            List<String[]> list = getPossibleColorList();
            // An index outside the list falls back to the first entry; this class's list has one
            // entry, so any index but 0 falls back.
            colors = (list != null && colorIndex >= 0 && colorIndex < list.size())
                    ? list.get(colorIndex)
                    : list.get(0);
        }

        this.width = width;
        this.height = height;
        // Example: width 350 gives stroke 10 and halfStroke 5, ring radii 70 by 35 and 63 by 28;
        // height 200 gives upperY 22, centerY 26, lineY 30 and bottomY 180.
        stroke = width / 35f;
        halfStroke = stroke / 2;
        centerX = width / 2f;
        ringRadiusX = width * 20 / 100f;
        ringRadiusY = width * 10 / 100f;
        ringOuterX = width * 18 / 100f;
        ringOuterY = width * 8 / 100f;
        centerY = height * 13 / 100f;
        lineY = height * 15 / 100f;
        bottomY = height * 90 / 100f;
        upperY = height * 11 / 100f;
        arcRight = width * 44 / 100f;
        lineRight = width * 43 / 100f;
        rightEdge = width * 56 / 100f;

        path = new Path();
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Both blurs and the dash scale with stroke; the dash alternates on and off runs of
        // halfStroke, starting stroke / 4 into the pattern.
        blurMask = new BlurMaskFilter(stroke, BlurMaskFilter.Blur.NORMAL);
        blurMaskThin = new BlurMaskFilter(halfStroke, BlurMaskFilter.Blur.NORMAL);
        dashEffect = new DashPathEffect(new float[]{halfStroke, halfStroke}, stroke / 4);
    }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (suffix == null) {
            return;
        }
        // Alphas track brightness: the default 80 yields 20, 80 and 10, so index 1 stays the
        // strongest and index 2 the faintest.
        colors = new String[]{
                "#" + ViewUtils.toAlphaHex(brightness - 60) + suffix,
                "#" + ViewUtils.toAlphaHex((brightness)) + suffix,
                "#" + ViewUtils.toAlphaHex(brightness - 70) + suffix
        };
        invalidate();
    }

    // Draws a full ellipse centred at (cx, cy) with radii rx and ry.
    public final void drawRing(Canvas canvas, float cx, float cy, float rx, float ry, Paint p) {
        // With a FILL paint, drawArc over 360 degrees with useCenter false still draws a solid
        // ellipse; only STROKE style gives an outline.
        bounds.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawArc(bounds, 0, 360, false, p);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // One entry only, so colorIndex 0 is the only index that selects it directly.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#3300ff00",
                "#CC00ff00",
                "#1A00ff00"
        });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cleared to opaque black first, so every translucent colour below blends over black.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));

        // Two closed shapes: a trapezoid that widens from the band at 10% height to the full width
        // at bottomY and then to the bottom edge, and a band along the top edge that dips to lineY
        // between 40% and 60% of the width.
        path.reset();
        path.moveTo(width * 33 / 100f, height * 10 / 100f);
        path.lineTo(0, bottomY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomY);
        path.lineTo(width * 67 / 100f, height * 10 / 100f);
        path.close();
        path.moveTo(0, 0);
        path.lineTo(0, height * 5 / 100f);
        path.lineTo(width * 40 / 100f, lineY);
        path.lineTo(width * 60 / 100f, lineY);
        path.lineTo(width, height * 5 / 100f);
        path.lineTo(width, 0);
        path.close();
        // The same path is drawn twice with the same blur: first in colors[2], then in translucent
        // black, which darkens the glow.
        paint.setMaskFilter(blurMask);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);

        // reset clears the mask filter and path effect and sets the style back to FILL with
        // hairline width, so each stage after a reset rebuilds the state it needs, starting with
        // anti-aliasing.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke / 4);
        paint.setMaskFilter(blurMask);
        paint.setColor(Color.BLACK);

        // Top ring drawn as a blurred stroke, black first and then colors[1] on top of it.
        drawRing(canvas, centerX, centerY, ringRadiusX, ringRadiusY, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, centerY, ringRadiusX, ringRadiusY, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(stroke / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurMask);
        // Three concentric outlines, outer to inner: 20% by 10%, 18% by 8% and 14% by 6% of the
        // width.
        drawRing(canvas, centerX, centerY, ringRadiusX, ringRadiusY, paint);
        drawRing(canvas, centerX, centerY, ringOuterX, ringOuterY, paint);
        drawRing(canvas, centerX, centerY, width * 14 / 100f, width * 6 / 100f, paint);

        // After this reset the style is FILL, so the same three ellipses become solid colors[0]
        // discs, each smaller one stacked on the larger.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, centerY, ringRadiusX, ringRadiusY, paint);
        drawRing(canvas, centerX, centerY, ringOuterX, ringOuterY, paint);
        drawRing(canvas, centerX, centerY, width * 14 / 100f, width * 6 / 100f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke / 4);
        paint.setMaskFilter(blurMask);
        paint.setColor(Color.BLACK);
        // Bottom ring at bottomY, black then colors[1], as for the top ring.
        drawRing(canvas, centerX, bottomY, ringRadiusX, ringRadiusY, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY, ringRadiusX, ringRadiusY, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(stroke / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        // The style is still FILL, so these are solid black ellipses one and two strokes higher,
        // covering most of the ring just drawn and leaving its lower arc visible.
        drawRing(canvas, centerX, bottomY - stroke, ringRadiusX, ringRadiusY, paint);
        drawRing(canvas, centerX, bottomY - stroke * 2, ringRadiusX, ringRadiusY, paint);
        paint.setStrokeWidth(halfStroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurMask);
        paint.setColor(Color.BLACK);
        // Blurred ring 3.5 strokes above bottomY, black then colors[1]; after the reset that
        // follows, the same ellipse is filled with colors[0].
        drawRing(canvas, centerX, bottomY - stroke * 7 / 2, ringRadiusX, ringRadiusY, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY - stroke * 7 / 2, ringRadiusX, ringRadiusY, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, bottomY - stroke * 7 / 2, ringRadiusX, ringRadiusY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        // Solid black ellipses 4, 5 and 6 strokes above bottomY cover most of the filled ring
        // below them; the highest one is where the next outlines go.
        drawRing(canvas, centerX, bottomY - stroke * 4, ringRadiusX, ringRadiusY, paint);
        drawRing(canvas, centerX, bottomY - stroke * 5, ringRadiusX, ringRadiusY, paint);
        drawRing(canvas, centerX, bottomY - stroke * 6, ringRadiusX, ringRadiusY, paint);

        paint.setStrokeWidth(stroke / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurMask);
        drawRing(canvas, centerX, bottomY - stroke * 6, ringRadiusX, ringRadiusY, paint);
        drawRing(canvas, centerX, bottomY - stroke * 6, ringOuterX, ringOuterY, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // After the reset the style is STROKE with width 0, which Android draws as one-pixel
        // hairlines.
        drawRing(canvas, centerX, bottomY - stroke * 6, ringRadiusX, ringRadiusY, paint);
        drawRing(canvas, centerX, bottomY - stroke * 6, ringOuterX, ringOuterY, paint);
        // Lines from the left, bottom and right edges that all end on lineY near the centre;
        // ringRadiusX and ringRadiusY serve here as x positions, 20% and 10% of the width.
        path.reset();
        path.moveTo(ringRadiusX, height);
        path.lineTo(width * 45 / 100f, lineY);
        path.moveTo(ringRadiusY, height);
        path.lineTo(arcRight, lineY);
        path.moveTo(0, height * 95 / 100f);
        path.lineTo(lineRight, lineY);
        path.moveTo(0, height * 45 / 100f);
        path.lineTo(lineRight, lineY);
        path.moveTo(0, height * 40 / 100f);
        path.lineTo(lineRight, lineY);
        path.moveTo(0, height * 35 / 100f);
        path.lineTo(lineRight, lineY);
        path.moveTo(width * 80 / 100f, height);
        path.lineTo(width * 55 / 100f, lineY);
        path.moveTo(width * 90 / 100f, height);
        path.lineTo(rightEdge, lineY);
        path.moveTo(width, height * 95 / 100f);
        path.lineTo(width * 57 / 100f, lineY);
        path.moveTo(width, height * 50 / 100f);
        path.lineTo(width * 57 / 100f, lineY);
        paint.setColor(Color.BLACK);
        // The dash stays on the paint until the next reset, so the paths drawn up to then are
        // dashed too; black goes first and colors[0] on top.
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, height * 72 / 100f);
        path.lineTo(arcRight, lineY);
        // Start points at width + stroke or -stroke lie one stroke outside the view, so those
        // lines run in from beyond the edge.
        path.moveTo(width + stroke, height * 72 / 100f);
        path.lineTo(rightEdge, lineY);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-stroke, height * 68 / 100f);
        path.lineTo(arcRight, lineY);
        // ringOuterY, 8% of the width, is used as an x position; these lines end at upperY, just
        // above lineY.
        path.moveTo(ringOuterY, 0);
        path.lineTo(arcRight, upperY);
        path.moveTo(width + stroke, height * 68 / 100f);
        path.lineTo(rightEdge, lineY);
        path.moveTo(width * 92 / 100f, 0);
        path.lineTo(rightEdge, upperY);
        paint.setStrokeWidth(halfStroke);
        canvas.drawPath(path, paint);
        // Second pass in translucent white with the blur, laid over the colors[0] lines drawn just
        // before.
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurMask);
        canvas.drawPath(path, paint);

        // This reset drops the dash, so the lines from here on are solid.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(halfStroke);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        path.moveTo(-stroke, height * 58 / 100f);
        path.lineTo(arcRight, lineY);
        path.moveTo(width + stroke, height * 58 / 100f);
        path.lineTo(rightEdge, lineY);
        paint.setStyle(Paint.Style.STROKE);
        // The white set above is replaced here for the sharp pass; it is set again for the blurred
        // pass.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(stroke / 4);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurMask);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(halfStroke);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        path.moveTo(0, height * 80 / 100f);
        path.lineTo(arcRight, lineY);
        path.moveTo(-stroke, height * 60 / 100f);
        path.lineTo(arcRight, lineY);
        path.moveTo(width * 15 / 100f, 0);
        path.lineTo(arcRight, upperY);
        path.moveTo(0, 0);
        path.lineTo(arcRight, upperY);
        path.moveTo(width, height * 80 / 100f);
        path.lineTo(rightEdge, lineY);
        path.moveTo(width + stroke, height * 60 / 100f);
        path.lineTo(rightEdge, lineY);
        path.moveTo(width * 85 / 100f, 0);
        path.lineTo(rightEdge, upperY);
        path.moveTo(width, 0);
        path.lineTo(rightEdge, upperY);
        // The last fan of eight lines is drawn once, thin, in colors[1] with the smaller blur.
        paint.setStrokeWidth(stroke / 6);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurMaskThin);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke / 6);
        paint.setColor(Color.parseColor(colors[1]));
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public int getDefaultBrightness() {
        // setBrightness(80) reproduces the alphas the constructor uses for a custom colour.
        return 80;
    }
}
