/*
 * Paints a fixed abstract pattern on a black background. It draws three batches of short slanted
 * strokes with a glow, then two long quadratic curves, then 300 dots at random places. The
 * constructor works out every horizontal distance from the width (unit is width/35, step is
 * width/3) and picks a five-entry colour palette. setBrightness rebuilds that palette and calls
 * invalidate, which makes onDraw run again. onDraw reads palette entries 1 to 4, so any palette
 * must have at least five entries. The path and both paints are reused on every draw and reset
 * inside onDraw.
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

public final class ScribbleView extends BaseColorView {

    public final float width;
    public final float height;
    /**
     * Horizontal sizes scale with width only, while vertical positions are fractions of height.
     * For example, width 700 gives unit 20, so unit7 is 140 and quarterUnit is 5.
     */
    public final float unit;
    public final float unit2;
    public final float unit3;
    public final float unit4;
    public final float unit5;
    public final float unit7;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final Path path;
    public final Paint linePaint;
    public final Paint glowPaint;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    public final float centerX;
    public final float centerY;
    /**
     * For width 700, step is about 233.3 and centerX is 350, so centerX ± step runs from about
     * 116.7 to 583.3, which is the middle two thirds of the view.
     */
    public final float step;
    public final float twoSteps;
    public final float halfStep;
    public final float thirdStep;
    public final float quarterStep;
    public final float sixthStep;
    public final float eighthStep;
    public final float threeQuarterStep;
    public final float fiveQuarterStep;
    public final Random random;
    public final String colorHex;
    /**
     * Colour strings are parsed with Color.parseColor on every draw. Entry 1 colours the curves,
     * entry 2 the thin strokes and dots, entry 3 the curve glow and entry 4 the stroke glow. This
     * field is not final because setBrightness replaces it.
     */
    public String[] palette;

    public ScribbleView(final Context context, final float width, final float height, final int colorIndex, final String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.unit = this.width / 35.0f;
        this.centerX = this.width / 2.0f;
        this.centerY = this.height / 2.0f;
        this.step = this.width / 3.0f;
        this.unit2 = 2.0f * this.unit;
        this.unit3 = 3.0f * this.unit;
        this.unit4 = 4.0f * this.unit;
        this.unit5 = 5.0f * this.unit;
        this.unit7 = 7.0f * this.unit;
        this.halfUnit = this.unit / 2.0f;
        this.thirdUnit = this.unit / 3.0f;
        this.quarterUnit = this.unit / 4.0f;
        this.twoSteps = 2.0f * this.step;
        this.halfStep = this.step / 2.0f;
        this.thirdStep = this.step / 3.0f;
        this.quarterStep = this.step / 4.0f;
        this.sixthStep = this.step / 6.0f;
        this.eighthStep = this.step / 8.0f;
        this.threeQuarterStep = 3.0f * this.step / 4.0f;
        this.fiveQuarterStep = 5.0f * this.step / 4.0f;
        this.colorHex = colorHex;

        // -1 selects a custom color given as hex
        if (colorIndex == -1 && colorHex != null) {
            palette = new String[] {
                    this.colorHex,
                    "#" + ViewUtils.toAlphaHex(30) + this.colorHex,
                    "#" + ViewUtils.toAlphaHex(20) + this.colorHex,
                    "#" + ViewUtils.toAlphaHex(50) + this.colorHex,
                    "#" + ViewUtils.toAlphaHex(50) + "FFFFFF",
            };
        } else {
            // Any other index, or -1 without a hex, uses the built-in list. An index outside it
            // falls back to the first entry, so colorIndex 25 against the 20 entries yields entry
            // 0.
            final List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null &&
                    colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                palette = possibleColorList.get(colorIndex);
            } else {
                palette = possibleColorList.get(0);
            }
        }

        this.path = new Path();

        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint.setColor(Color.BLACK);
        this.glowPaint.setStyle(Paint.Style.FILL);

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(2.2f);
        // onDraw resets linePaint and sets these values again, so they only last until the first
        // draw.
        this.linePaint.setColor(Color.parseColor(palette[1]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Both radii equal unit, and onDraw attaches them to glowPaint, so the glow's rounding and
        // softness grow with the view width.
        this.cornerEffect = new CornerPathEffect(this.unit);
        this.blurFilter = new BlurMaskFilter(this.unit, BlurMaskFilter.Blur.NORMAL);
        this.random = new Random();
    }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorHex == null) {
            return;
        }
        // Each layer's alpha is derived from brightness, e.g. 50 gives alphas from 30, 20, 50 and
        // 50, matching the constructor's custom palette.
        palette = new String[] {
                colorHex,
                "#" + ViewUtils.toAlphaHex(brightness - 20) + colorHex,
                "#" + ViewUtils.toAlphaHex(brightness - 30) + colorHex,
                "#" + ViewUtils.toAlphaHex(brightness) + colorHex,
                "#" + ViewUtils.toAlphaHex(brightness) + "FFFFFF",
        };
        // The redraw reparses the palette, so the new alphas show on the next frame.
        invalidate();
    }

    /**
     * A new list is built on every call, and its position is the colorIndex the constructor
     * accepts. Each of the 20 entries repeats one colour string in its first four slots and ends
     * with a fifth string shared by every entry.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[] {"#26FF0000", "#26FF0000", "#26FF0000", "#26FF0000", "#26FFFFFF"});
        colorList.add(new String[] {"#26FFCD02", "#26FFCD02", "#26FFCD02", "#26FFCD02", "#26FFFFFF"});
        colorList.add(new String[] {"#260BD318", "#260BD318", "#260BD318", "#260BD318", "#26FFFFFF"});
        colorList.add(new String[] {"#2687CEFA", "#2687CEFA", "#2687CEFA", "#2687CEFA", "#26FFFFFF"});
        colorList.add(new String[] {"#2601FDD7", "#2601FDD7", "#2601FDD7", "#2601FDD7", "#26FFFFFF"});
        colorList.add(new String[] {"#26FF2D55", "#26FF2D55", "#26FF2D55", "#26FF2D55", "#26FFFFFF"});
        colorList.add(new String[] {"#26C86EDF", "#26C86EDF", "#26C86EDF", "#26C86EDF", "#26FFFFFF"});
        colorList.add(new String[] {"#26808000", "#26808000", "#26808000", "#26808000", "#26FFFFFF"});
        colorList.add(new String[] {"#26F0A30A", "#26F0A30A", "#26F0A30A", "#26F0A30A", "#26FFFFFF"});
        colorList.add(new String[] {"#26A04000", "#26A04000", "#26A04000", "#26A04000", "#26FFFFFF"});
        colorList.add(new String[] {"#26CCCCCC", "#26CCCCCC", "#26CCCCCC", "#26CCCCCC", "#26FFFFFF"});
        colorList.add(new String[] {"#2676608A", "#2676608A", "#2676608A", "#2676608A", "#26FFFFFF"});
        colorList.add(new String[] {"#2687794E", "#2687794E", "#2687794E", "#2687794E", "#26FFFFFF"});
        colorList.add(new String[] {"#26D80073", "#26D80073", "#26D80073", "#26D80073", "#26FFFFFF"});
        colorList.add(new String[] {"#266D8764", "#266D8764", "#266D8764", "#266D8764", "#26FFFFFF"});
        colorList.add(new String[] {"#26825A2C", "#26825A2C", "#26825A2C", "#26825A2C", "#26FFFFFF"});
        colorList.add(new String[] {"#264d79ff", "#264d79ff", "#264d79ff", "#264d79ff", "#26FFFFFF"});
        colorList.add(new String[] {"#26ff6600", "#26ff6600", "#26ff6600", "#26ff6600", "#26FFFFFF"});
        colorList.add(new String[] {"#266A00FF", "#266A00FF", "#266A00FF", "#266A00FF", "#26FFFFFF"});
        colorList.add(new String[] {"#261BA1E2", "#261BA1E2", "#261BA1E2", "#261BA1E2", "#26FFFFFF"});
        return colorList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Filling with black first gives the translucent strokes a fixed background to blend over.
        canvas.drawColor(Color.BLACK);

        // The reset clears the FILL style and colour left over from the previous frame's dot pass,
        // and then the stroke settings are applied again.
        this.linePaint.reset();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(2.2f);
        this.linePaint.setColor(Color.parseColor(palette[1]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);

        // glowPaint is never reset, so the blur and corner effect stay on it. Its constructor
        // style was FILL, and it has to be STROKE to trace the path.
        this.glowPaint.setMaskFilter(this.blurFilter);
        this.glowPaint.setPathEffect(this.cornerEffect);
        this.glowPaint.setStyle(Paint.Style.STROKE);

        // The thin strokes use a slightly narrower line than their glow. With unit 20, the line is
        // about 3.33 wide over a glow 4 wide.
        this.linePaint.setColor(Color.parseColor(palette[2]));
        this.linePaint.setStrokeWidth(this.unit / 6);

        this.glowPaint.setColor(Color.parseColor(palette[4]));
        this.glowPaint.setStrokeWidth(this.unit / 5);

        // Each moveTo starts a separate segment, so this batch is five unjoined lines across the
        // top third (y from height/30 to 33%). Every segment ends higher than it starts.
        this.path.reset();
        this.path.moveTo(this.centerX - this.step, this.height / 18.0f);
        this.path.lineTo(this.centerX + this.step - this.unit7, this.height / 30.0f);
        this.path.moveTo(this.centerX - this.step - this.unit2, this.height / 8.0f);
        this.path.lineTo(this.centerX + this.step - this.unit4 - this.unit, this.height / 10.0f);
        this.path.moveTo(this.centerX - this.fiveQuarterStep + this.unit, this.height / 5.0f);
        this.path.lineTo(this.centerX + this.fiveQuarterStep - this.unit7 - this.quarterUnit, this.height / 6.0f);
        this.path.moveTo(this.centerX - this.step + this.halfUnit, this.height * 27 / 100);
        this.path.lineTo(this.centerX + this.step - this.unit5 - this.unit / 5.0f, this.height * 23 / 100);
        this.path.moveTo(this.centerX - this.halfStep - this.unit, this.height * 33 / 100);
        this.path.lineTo(this.centerX + this.step - this.unit7 - this.thirdUnit, this.height * 30 / 100);
        // The glow goes first, so the sharp line is drawn on top of its halo. Swapping the two
        // calls would blur the line.
        canvas.drawPath(this.path, this.glowPaint);
        canvas.drawPath(this.path, this.linePaint);
        // Without this reset the next drawPath calls would draw the earlier segments a second
        // time, doubling their alpha.
        this.path.reset();
        this.path.moveTo(this.centerX - this.halfStep - this.unit, this.height * 52 / 100);
        this.path.lineTo(this.centerX + this.step - this.unit5, this.height * 46 / 100);
        this.path.moveTo(this.centerX - this.step, this.height * 65 / 100);
        this.path.lineTo(this.centerX + this.step - this.unit3, this.height * 50 / 100);
        this.path.moveTo(this.centerX - this.step + this.unit2, this.height * 3 / 4);
        // This end point mixes a height-based centre with a width-based offset. For a 700×1200
        // view it is at y 600+80=680, against a start at y 900.
        this.path.lineTo(this.centerX + this.step - this.unit3 / 2.0f, this.centerY + this.unit4);
        this.path.moveTo(this.centerX - this.step + this.unit5, this.height * 82 / 100);
        this.path.lineTo(this.centerX + this.step - this.unit5 / 4.0f, this.height * 62 / 100);
        this.path.moveTo(this.centerX - this.quarterStep, this.height * 87 / 100);
        this.path.lineTo(this.centerX + this.halfStep + this.unit3, this.height * 69 / 100);
        canvas.drawPath(this.path, this.glowPaint);
        canvas.drawPath(this.path, this.linePaint);
        this.path.reset();
        this.path.moveTo(this.centerX - this.thirdStep - this.halfUnit, this.height * 95 / 100);
        this.path.lineTo(this.centerX + this.eighthStep + this.quarterUnit, this.height * 92 / 100);
        // This segment starts exactly on the bottom edge (y = height).
        this.path.moveTo(this.centerX - this.quarterStep - this.unit, this.height);
        this.path.lineTo(this.centerX + this.sixthStep + this.unit5 / 4.0f, this.height * 94 / 100);
        canvas.drawPath(this.path, this.glowPaint);
        canvas.drawPath(this.path, this.linePaint);

        // The curves use a thicker line (quarterUnit) and glow (thirdUnit) than the short strokes,
        // and they switch to palette entries 1 and 3.
        this.linePaint.setStrokeWidth(quarterUnit);
        this.linePaint.setColor(Color.parseColor(palette[1]));

        this.glowPaint.setColor(Color.parseColor(palette[3]));
        this.glowPaint.setStrokeWidth(thirdUnit);

        this.path.reset();
        this.path.moveTo(this.centerX - this.threeQuarterStep, 0.0f);
        // Control points can fall outside the view. With width 700, this one's x is 350−291.7−140
        // ≈ −81.7, which pulls the curve toward the left edge.
        this.path.quadTo(this.centerX - this.fiveQuarterStep - this.unit7, this.height / 5.0f, this.centerX - this.thirdStep, this.height / 3.0f + this.unit2);
        this.path.quadTo(this.centerX + this.twoSteps, this.centerY + this.unit2, this.centerX, this.height * 85 / 100);
        // The curve ends at 110% of height, below the view, so it runs off the bottom edge rather
        // than stopping inside it.
        this.path.quadTo(this.centerX - this.threeQuarterStep, this.height * 95 / 100, this.centerX, this.height * 110 / 100);
        // The second curve starts at the top edge right of centre. It swings left through the
        // centre and ends on the bottom edge at centerX + step.
        this.path.moveTo(this.centerX + this.quarterStep, 0.0f);
        this.path.quadTo(this.centerX + this.fiveQuarterStep + this.unit, this.height / 6.0f, this.centerX - this.halfStep, this.centerY);
        this.path.quadTo(this.centerX - this.twoSteps, this.height * 3 / 4, this.centerX + this.step, this.height);
        canvas.drawPath(this.path, this.glowPaint);
        canvas.drawPath(this.path, this.linePaint);
        // The dots are filled circles, so the stroke settings are dropped with a reset. They use
        // palette entry 2 with radius quarterUnit.
        this.linePaint.reset();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setColor(Color.parseColor(palette[2]));

        // Dot positions come from an unseeded Random, so every redraw, including the one triggered
        // by setBrightness, scatters the dots differently. Width and height must be at least 1
        // after truncation, or nextInt throws.
        for (int i = 0; i < 300; i++) {
            // The cast truncates the bound. A width of 700.9 gives bound 700, so x lies in 0..699.
            float x = 0 + random.nextInt((int)(width - 0));
            float y = 0 + random.nextInt((int)(height - 0));
            canvas.drawCircle(x, y, quarterUnit, this.linePaint);
        }
    }

    @Override
    public final void onRelease() {

    }

    /**
     * Brightness passed to setBrightness should be at least 30, or the 20 and 30 subtractions go
     * below zero before toAlphaHex.
     */
    @Override
    public int getDefaultBrightness() {
        // 50 gives toAlphaHex inputs of 30, 20, 50 and 50, which are the constructor's
        // custom-colour alphas.
        return 50;
    }
}
