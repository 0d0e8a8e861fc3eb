/*
 * Paints a black background crossed by five families of stepped polylines on a percentage grid.
 * Each family repeats one template shape whose corner points drift a little with each copy. The
 * constructor picks the palette from a suffix or from getPossibleColorList and derives unitX and
 * unitY as whole hundredths of the screen. onDraw reuses one path and one paint throughout,
 * switches between colors[0] and colors[1], and drops the blur mask after the second family.
 * setBrightness rebuilds the palette from the stored suffix and invalidates the view.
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

public final class WaveLinesView extends BaseColorView {
    /**
     * These are integer divisions: a 1080-pixel width gives 10 and a 1920-pixel height gives 19,
     * so grid coordinate 100 maps to 1000 and 1900 pixels.
     */
    public final int unitX;
    public final int unitY;
    public final Path path;
    public final Paint strokePaint;
    public final BlurMaskFilter blurFilter;
    public final String colorSuffix;

    /**
     * Per-copy offset added to the template y coordinates; it is set back to 0 before each family.
     */
    public float phase;
    /**
     * Per-copy horizontal offset used only by the second family, running from 1 to 20.
     */
    public float shift;
    public String[] colors;

    public WaveLinesView(final Context context, final int screenWidth, final int screenHeight, final int index, final String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        // With index -1 and a suffix, the three alpha prefixes rise from the first entry to the
        // last. Otherwise an out-of-range index falls back to the first built-in trio.
        if (index == -1 && colorSuffix != null) {
            this.colors = new String[]{
                    "#15" + colorSuffix,
                    "#25" + colorSuffix,
                    "#50" + colorSuffix
            };
        } else {
            final List<String[]> colorList = this.getPossibleColorList();

            if (colorList == null || index < 0 || index >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(index);
            }
        }
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A smaller blur radius of 3 gives a softer halo than the stroke width.
        this.blurFilter = new BlurMaskFilter(3f, BlurMaskFilter.Blur.NORMAL);
        this.path = new Path();

        this.unitX = screenWidth / 100;
        this.unitY = screenHeight / 100;
    }

    @Override
    public void setBrightness(final int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorSuffix == null) {
            return;
        }
        // The alphas for the three entries are staggered at brightness - 35, brightness - 25 and
        // brightness. Only colors[0] and colors[1] are drawn here.
        this.colors = new String[]{
                "#" + ViewUtils.toAlphaHex(brightness - 35) + this.colorSuffix,
                "#" + ViewUtils.toAlphaHex(brightness - 25) + this.colorSuffix,
                "#" + ViewUtils.toAlphaHex(brightness) + this.colorSuffix
        };
        // Invalidation schedules onDraw, where the new colours are parsed.
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA", "#4087CEFA", "#7387CEFA"});
        list.add(new String[]{"#26FFCD02", "#40FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#400BD318", "#730BD318"});
        list.add(new String[]{"#26FF0000", "#40FF0000", "#73FF0000"});
        list.add(new String[]{"#2601FDD7", "#4001FDD7", "#7301FDD7"});
        list.add(new String[]{"#26FF2D55", "#40FF2D55", "#73FF2D55"});
        list.add(new String[]{"#26C86EDF", "#40C86EDF", "#73C86EDF"});
        list.add(new String[]{"#26808000", "#40808000", "#73808000"});
        list.add(new String[]{"#26F0A30A", "#40F0A30A", "#73F0A30A"});
        list.add(new String[]{"#26A04000", "#40A04000", "#73A04000"});
        list.add(new String[]{"#26CCCCCC", "#40CCCCCC", "#73CCCCCC"});
        list.add(new String[]{"#2676608A", "#4076608A", "#7376608A"});
        list.add(new String[]{"#2687794E", "#4087794E", "#7387794E"});
        list.add(new String[]{"#26D80073", "#40D80073", "#73D80073"});
        list.add(new String[]{"#266D8764", "#406D8764", "#736D8764"});
        list.add(new String[]{"#26825A2C", "#40825A2C", "#73825A2C"});
        list.add(new String[]{"#264d79ff", "#404d79ff", "#734d79ff"});
        list.add(new String[]{"#26ff6600", "#40ff6600", "#73ff6600"});
        list.add(new String[]{"#266A00FF", "#406A00FF", "#736A00FF"});
        list.add(new String[]{"#261BA1E2", "#401BA1E2", "#731BA1E2"});
        return list;
    }

    @Override
    public void onRelease() {
        // No state to clear.
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Each frame starts from a reset paint with the blur mask on, so the first two families
        // glow.
        this.strokePaint.reset();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor(colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.unitX / 2f);
        this.strokePaint.setMaskFilter(this.blurFilter);

        // First family: 20 copies for x = 0 to 19. Copy 0 runs from (0,20) to (10,20), down to
        // (10,70), across to (90,70), up to (90,60) and out to (100,60). Copy 19, with phase 9.5,
        // runs (19,29.5), (29,29.5), (29,60.5), (71,60.5), (71,50.5), (90.5,50.5), so the copies
        // nest inward.
        this.phase = 0;
        for (float x = 0; x < 20; x = x + 1f) {
            this.path.reset();
            this.path.moveTo(this.unitX * x, this.unitY * (this.phase + 20));
            this.path.lineTo(this.unitX * (x + 10), this.unitY * (this.phase + 20));
            this.path.lineTo(this.unitX * (x + 10), this.unitY * (70 - this.phase));
            this.path.lineTo(this.unitX * (90 - x), this.unitY * (70 - this.phase));
            this.path.lineTo(this.unitX * (90 - x), this.unitY * (60 - this.phase));
            this.path.lineTo(this.unitX * (100 - x / 2), this.unitY * (60 - this.phase));
            canvas.drawPath(this.path, this.strokePaint);
            this.phase = this.phase + 0.5f;
        }

        // Second family: 20 copies for x = 0 to 9.5 in half steps. Each starts at y = 3 × phase,
        // moving from the top edge down to 28.5. It drops to 35 + phase, steps left to 19 + shift,
        // goes down, runs right to 81 − shift and drops again.
        this.phase = 0;
        this.shift = 1;
        this.strokePaint.setColor(Color.parseColor(colors[1]));
        for (float x = 0; x < 10; x = x + 0.5f) {
            this.path.reset();
            this.path.moveTo(this.unitX * (40 + x), this.unitY * this.phase * 3);
            this.path.lineTo(this.unitX * (40 + x), this.unitY * (this.phase + 35));
            this.path.lineTo(this.unitX * (19 + this.shift), this.unitY * (this.phase + 35));
            this.path.lineTo(this.unitX * (19 + this.shift), this.unitY * (65 - this.phase));
            this.path.lineTo(this.unitX * (81 - this.shift), this.unitY * (65 - this.phase));
            this.path.lineTo(this.unitX * (81 - this.shift), this.unitY * (90 - this.phase));

            canvas.drawPath(this.path, this.strokePaint);
            this.phase = this.phase + 0.5f;
            this.shift = this.shift + 1f;
        }

        // This second reset removes the mask filter, so the remaining three families are drawn
        // without blur.
        this.strokePaint.reset();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor(colors[1]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.unitX / 2f);

        this.phase = 0;
        // About 22 short hooks, each shifted 0.7 left and 0.5 down from the last. Each hook is a
        // 15-unit horizontal bar that ends in a 5-unit drop.
        for (float x = 0; x < 15; x = x + 0.7f) {
            this.path.reset();
            this.path.moveTo(this.unitX * (65 - x), this.unitY * (this.phase + 25));
            this.path.lineTo(this.unitX * (80 - x), this.unitY * (this.phase + 25));
            this.path.lineTo(this.unitX * (80 - x), this.unitY * (this.phase + 30));
            canvas.drawPath(this.path, this.strokePaint);
            this.phase = this.phase + 0.5f;
        }

        this.strokePaint.setColor(Color.parseColor(colors[0]));
        this.phase = 0;
        // The same hook shape near the right edge, 9 units across and 7 down, stepping 0.8 left
        // per copy, drawn in the first colour again.
        for (float x = 0; x < 17; x = x + 0.8f) {
            this.path.reset();
            this.path.moveTo(this.unitX * (91 - x), this.unitY * (this.phase + 30));
            this.path.lineTo(this.unitX * (100 - x), this.unitY * (this.phase + 30));
            this.path.lineTo(this.unitX * (100 - x), this.unitY * (this.phase + 37));
            canvas.drawPath(this.path, this.strokePaint);
            this.phase = this.phase + 0.5f;
        }

        this.strokePaint.setColor(Color.parseColor(colors[1]));
        this.phase = 0;
        // Twenty narrow brackets 2 units wide, stepping 1.5 left. Phase grows 0.4 per copy, so the
        // vertical span shrinks from 40 to 60 in the first copy to 47.6 to 52.4 in the last.
        for (float x = 0; x < 30; x = x + 1.5f) {
            this.path.reset();
            this.path.moveTo(this.unitX * (98 - x), this.unitY * (this.phase + 40));
            this.path.lineTo(this.unitX * (100 - x), this.unitY * (this.phase + 40));
            this.path.lineTo(this.unitX * (100 - x), this.unitY * (60 - this.phase));
            this.path.lineTo(this.unitX * (98 - x), this.unitY * (60 - this.phase));
            canvas.drawPath(this.path, this.strokePaint);

            this.phase = this.phase + 0.4f;
        }
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }
}
