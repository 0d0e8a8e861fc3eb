/*
 * Paints a radial burst on black. Each draw casts 721 rays from a ring of radius seven units
 * around the centre out to random lengths, and puts a marker at the end of every tenth ray. A
 * black disc then covers the ring, and width/3 random dots are scattered over the view. The
 * constructor picks a three-entry palette and works out sizes from the width (unit is width/50).
 * setBrightness rebuilds the palette and invalidates the view. The angle, point and radius fields
 * are scratch state written and read only inside onDraw's ray loop, and the unseeded Random makes
 * every redraw different.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.ViewUtils;

public final class SpiralView extends BaseColorView {

    public final Paint strokePaint;
    public final Paint circlePaint;
    public final Paint dotPaint;

    public final Path path;
    public final float width;
    public final float height;
    public final float unit;
    public final float centerX;
    public final float centerY;
    public final float outerRadius;

    // Scratch values updated while drawing
    public float angle;
    public float pointX;
    public float pointY;
    public float radius;

    public final Random random;
    public final BlurMaskFilter blurFilter;
    public final String colorHex;
    public String[] palette;

    public SpiralView(final Context context, final float width, final float height, final int colorIndex, final String colorHex, final boolean preview) {
        super(context);

        this.colorHex = colorHex;
        // -1 selects a custom color given as hex
        if (colorIndex == -1 && colorHex != null) {
            // Preview palettes use fixed two-digit alpha prefixes directly. The full view derives
            // its alphas through toAlphaHex.
            if (preview) {
                palette = new String[]{
                        "#33" + colorHex,
                        "#12" + colorHex,
                        "#80" + colorHex,
                };
            } else {
                // 10, 5 and 50 are what setBrightness produces for its default of 50 (50−40 and
                // 50−45).
                palette = new String[]{
                        "#" + ViewUtils.toAlphaHex(10) + colorHex,
                        "#" + ViewUtils.toAlphaHex(5) + colorHex,
                        "#" + ViewUtils.toAlphaHex(50) + colorHex,
                };
            }
        } else {
            // This uses the same fallback as the index check: an invalid or out-of-range
            // colorIndex takes the first built-in palette.
            final List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null &&
                    colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                palette = possibleColorList.get(colorIndex);
            } else {
                palette = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw resets strokePaint, so this width, colour and corner effect only last until the
        // first draw.
        this.strokePaint.setStrokeWidth(3.0f);
        this.strokePaint.setColor(Color.parseColor(palette[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(new CornerPathEffect(30.0f));
        this.path = new Path();
        // For width 600, unit is 12, so outerRadius (seven units) is 84.
        this.unit = this.width / 50.0f;
        this.centerX = this.width / 2.0f;
        this.centerY = this.height / 2.0f;
        // This starting value is never read, because the ray loop assigns radius before each use.
        this.radius = this.height + this.width;
        this.angle = 0.0f;
        this.pointX = 0.0f;
        this.pointY = 0.0f;
        this.random = new Random();
        // The blur radius is a fixed 4 and does not scale with the view size, unlike the other
        // sizes.
        this.blurFilter = new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.NORMAL);
        this.outerRadius = this.unit * 7;
    }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorHex == null) {
            return;
        }
        // The stroke and secondary alphas sit 40 and 45 below brightness, so values under 45 push
        // an input below zero.
        palette = new String[] {
            "#" + ViewUtils.toAlphaHex(brightness - 40) + colorHex,
            "#" + ViewUtils.toAlphaHex(brightness - 45) + colorHex,
            "#" + ViewUtils.toAlphaHex(brightness) + colorHex,
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[] {"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        colorList.add(new String[] {"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        colorList.add(new String[] {"#330BD318", "#1A0BD318", "#0BD318"});
        colorList.add(new String[] {"#33FF0000", "#1AFF0000", "#FF0000"});
        colorList.add(new String[] {"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        colorList.add(new String[] {"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        colorList.add(new String[] {"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        colorList.add(new String[] {"#33808000", "#1A808000", "#808000"});
        colorList.add(new String[] {"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        colorList.add(new String[] {"#33A04000", "#1AA04000", "#A04000"});
        colorList.add(new String[] {"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        colorList.add(new String[] {"#3376608A", "#1A76608A", "#76608A"});
        colorList.add(new String[] {"#3387794E", "#1A87794E", "#87794E"});
        colorList.add(new String[] {"#33D80073", "#1AD80073", "#D80073"});
        colorList.add(new String[] {"#336D8764", "#1A6D8764", "#6D8764"});
        colorList.add(new String[] {"#33825A2C", "#1A825A2C", "#825A2C"});
        colorList.add(new String[] {"#334d79ff", "#1A4d79ff", "#4d79ff"});
        colorList.add(new String[] {"#33ff6600", "#1Aff6600", "#ff6600"});
        colorList.add(new String[] {"#336A00FF", "#1A6A00FF", "#6A00FF"});
        colorList.add(new String[] {"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        this.strokePaint.reset();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor(palette[1]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Rays use palette entry 1 with a line one third of a unit wide.
        this.strokePaint.setStrokeWidth(this.unit / 3);

        // These settings serve only the first marker, because each marker ends with a reset
        // followed by new fill settings.
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(this.unit / 4);

        // Angles run from 0 to 720 degrees inclusive, which is 721 rays going around twice. The
        // second lap lands on the same angles with fresh random lengths.
        for (int i = 0; i <= 360 * 2; ++i) {
            this.path.reset();
            this.radius = this.outerRadius;
            this.angle = i;
            this.pointX = (float)(this.centerX + this.radius * Math.cos(Math.toRadians(this.angle)));
            this.pointY = (float)(this.centerY + this.radius * Math.sin(Math.toRadians(this.angle)));
            this.path.moveTo(this.pointX, this.pointY);

            // nextInt(23) yields 0..22 units, so with unit 12 a ray can reach 264 from the centre.
            // Lengths under seven units point inward and end under the disc drawn after the loop.
            this.radius = random.nextInt(23) * unit;
            this.pointX = (float)(this.centerX + this.radius * Math.cos(Math.toRadians(this.angle)));
            this.pointY = (float)(this.centerY + this.radius * Math.sin(Math.toRadians(this.angle)));
            this.path.lineTo(this.pointX, this.pointY);
            canvas.drawPath(this.path, this.strokePaint);
            // Markers fall at i = 0, 10, …, 720, which is 73 in all. Each marker is a blurred
            // outline in entry 2, then a solid dot in entry 0 of the same radius on top.
            if (i % 10 == 0) {
                this.circlePaint.setColor(Color.parseColor(palette[2]));
                this.circlePaint.setStyle(Paint.Style.STROKE);
                this.circlePaint.setMaskFilter(this.blurFilter);
                canvas.drawCircle(this.pointX, this.pointY, this.unit / 3.0f, this.circlePaint);
                // The reset removes the blur before the solid dot. Because of that, the next
                // marker has to set the stroke style and blur again.
                this.circlePaint.reset();
                this.circlePaint.setAntiAlias(true);
                this.circlePaint.setColor(Color.parseColor(palette[0]));
                this.circlePaint.setStrokeWidth(this.unit / 4);
                this.circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.pointX, this.pointY, this.unit / 3.0f, this.circlePaint);
            }
        }

        this.circlePaint.reset();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setColor(Color.BLACK);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setStrokeWidth(this.unit / 4);
        // Drawn after the loop, this black disc hides every ray's inner start and any inward rays
        // with their markers.
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.circlePaint);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setMaskFilter(this.blurFilter);
        // The same black paint, now stroked with the blur, feathers the disc edge into the rays
        // around it.
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.circlePaint);

        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setDither(true);
        this.dotPaint.setStrokeJoin(Paint.Join.ROUND);
        this.dotPaint.setStrokeCap(Paint.Cap.ROUND);
        this.dotPaint.setStrokeWidth(3.0f);
        this.dotPaint.setColor(Color.parseColor(palette[0]));
        // The dot count follows the width. For width 600 there are 200 dots, each of radius 3
        // (width/200).
        for(int i = 0; i < width / 3.0f; i++) {
            canvas.drawCircle(random.nextInt((int)this.width), random.nextInt((int)this.height), this.width / 200.0f, this.dotPaint);
        }
    }

    @Override
    public final void onRelease() {

    }

    @Override
    public int getDefaultBrightness() {
        // 50 gives toAlphaHex inputs of 10, 5 and 50, which are the full-view custom palette.
        return 50;
    }
}
