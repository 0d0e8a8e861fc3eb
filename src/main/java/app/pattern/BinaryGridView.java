/*
 * Paints a black background covered by a staggered grid of one motif: the digits 0 1 0 0 1 above
 * two overlapping open rings, each with a short tick at its gap. Every size is a multiple of unit,
 * one hundredth of the width, so the motif scales with width while height only sets how many rows
 * fit. The constructor fixes three colour strings. setBrightness may rebuild them from hexSuffix
 * and request a redraw. onDraw loads them into three paints on each pass.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class BinaryGridView extends BaseColorView {
    public final float viewWidth;
    public final float viewHeight;
    /**
     * Every offset, stroke width and text size below is a multiple of this; a width of 1080 gives
     * 10.8.
     */
    public final float unit;
    /**
     * pointX, pointY, angleDeg and phase are scratch values that are overwritten for each tick
     * onDraw draws.
     */
    public float pointX;
    public float pointY;
    public float phase;
    public double angleDeg;
    public final BlurMaskFilter blurFilter;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final TextPaint textPaint;
    public final RectF arcRect;
    /**
     * Ring diameter is 6 units and the second ring sits 3 units right of the first, so the two
     * overlap by half their width.
     */
    public final float arcSize;
    public final float arcInset;
    /**
     * Digit x offsets from the cell origin run -0.5, 1.5, 3.5, 5.5 and 7.5 units, two apart;
     * labelDrop also lifts every baseline 1.5 units above the rings.
     */
    public final float labelHalf;
    public final float labelDrop;
    public final float labelX1;
    public final float labelX2;
    public final float labelX3;
    /**
     * Index 0 colours the blurred ring glow, 1 the sharp strokes and digit outlines, and 2 the
     * blurred digit fill.
     */
    public String[] colors;
    public final String hexSuffix;

    public BinaryGridView(Context ctx, int width, int height, int colorIndex, String hexSuffix, boolean preview) {
        super(ctx);
        this.hexSuffix = hexSuffix;
        // An index of -1 with a suffix builds colors from that suffix. Color.parseColor reads "#"
        // plus two alpha digits plus the suffix as #AARRGGBB, so the suffix must be six hex
        // digits. preview picks the brighter alpha set.
        if (colorIndex == -1 && hexSuffix != null) {
            this.colors = preview
                    ? new String[]{"#73" + hexSuffix, "#4D" + hexSuffix, "#66" + hexSuffix}
                    : new String[]{"#30" + hexSuffix, "#10" + hexSuffix, "#20" + hexSuffix};
        } else {
            // The list holds 20 entries, so any index outside 0 to 19, and -1 without a suffix,
            // falls back to entry 0.
            List<String[]> list = getPossibleColorList();
            this.colors = (list != null && colorIndex >= 0 && colorIndex < list.size())
                    ? list.get(colorIndex) : list.get(0);
        }
        this.viewWidth = width;
        this.viewHeight = height;
        this.unit = viewWidth / 100.0F;
        this.blurFilter = new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.arcRect = new RectF();
        this.arcSize = unit * 6.0F;
        this.arcInset = unit * 3.0F;
        this.labelHalf = unit / 2.0F;
        this.labelDrop = unit * 3.0F / 2.0F;
        this.labelX1 = unit * 7.0F / 2.0F;
        this.labelX2 = unit * 11.0F / 2.0F;
        this.labelX3 = unit * 15.0F / 2.0F;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> c = new LinkedList<>();
        c.add(new String[]{"#4D6e52ec","#1A6e52ec","#336e52ec"});
        c.add(new String[]{"#4DFF0000","#1AFF0000","#33FF0000"});
        c.add(new String[]{"#4DFFCD02","#1AFFCD02","#33FFCD02"});
        c.add(new String[]{"#4D0BD318","#1A0BD318","#330BD318"});
        c.add(new String[]{"#4D87CEFA","#1A87CEFA","#3387CEFA"});
        c.add(new String[]{"#1Ab3ffb3","#4Db3ffb3","#33b3ffb3"});
        c.add(new String[]{"#1AC86EDF","#4DC86EDF","#33C86EDF"});
        c.add(new String[]{"#4D808000","#1A808000","#33808000"});
        c.add(new String[]{"#4DF0A30A","#1AF0A30A","#33F0A30A"});
        c.add(new String[]{"#4DA04000","#1AA04000","#33A04000"});
        c.add(new String[]{"#4DCCCCCC","#1ACCCCCC","#33CCCCCC"});
        c.add(new String[]{"#4D76608A","#1A76608A","#3376608A"});
        c.add(new String[]{"#4D87794E","#1A87794E","#3387794E"});
        c.add(new String[]{"#4DD80073","#1AD80073","#33D80073"});
        c.add(new String[]{"#4D6D8764","#1A6D8764","#336D8764"});
        c.add(new String[]{"#4D825A2C","#1A825A2C","#33825A2C"});
        c.add(new String[]{"#4D4d79ff","#1A4d79ff","#334d79ff"});
        c.add(new String[]{"#4Dff6600","#1Aff6600","#33ff6600"});
        c.add(new String[]{"#4D6A00FF","#1A6A00FF","#336A00FF"});
        c.add(new String[]{"#4D1BA1E2","#1A1BA1E2","#331BA1E2"});
        return c;
    }

    @Override
    public int getDefaultBrightness() { return 30; }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (hexSuffix == null) {
            return;
        }
        // Alphas come from brightness, brightness-20 and brightness-10 for glow, stroke and text,
        // which leaves the sharp stroke as the faintest layer; a brightness of 30 gives 30, 10 and
        // 20.
        colors = new String[]{
                "#"+ViewUtils.toAlphaHex(brightness)+hexSuffix,
                "#"+ViewUtils.toAlphaHex(brightness-20)+hexSuffix,
                "#"+ViewUtils.toAlphaHex(brightness-10)+hexSuffix
        };
        // onDraw is the only reader of colors, so the view must be redrawn for the change to show.
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        strokePaint.setStyle(Paint.Style.STROKE);
        // Colours are read here on every draw, which is what lets an array replaced by
        // setBrightness take effect.
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(unit / 3.0F);
        // strokePaint also outlines the digits, so its text size must match textPaint's 3 units.
        strokePaint.setTextSize(unit * 3.0F);

        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(unit / 3.0F);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[2]));
        textPaint.setTextSize(unit * 3.0F);
        textPaint.setMaskFilter(blurFilter);

        // First grid: rows start at 10% of the height and step 25 units; columns start 10 units in
        // and step 16 units; an origin exactly on the edge still draws. At 1080 x 1920, rows land
        // at 192, 462 ... 1812 (7) and columns at 108, 280.8 ... 972 (6).
        for (float y = viewHeight * 10.0F / 100.0F; y <= viewHeight; y += 25 * unit) {
            for (float x = unit * 10.0F; x <= viewWidth; x += unit * 16.0F) {
                // Each digit is drawn as a stroked outline, then as a blurred fill on the same
                // spot, 1.5 units above the rings.
                canvas.drawText("0", x - labelHalf, y - labelDrop, strokePaint);
                canvas.drawText("0", x - labelHalf, y - labelDrop, textPaint);
                canvas.drawText("1", x + labelDrop, y - labelDrop, strokePaint);
                canvas.drawText("1", x + labelDrop, y - labelDrop, textPaint);
                canvas.drawText("0", x + labelX1, y - labelDrop, strokePaint);
                canvas.drawText("0", x + labelX1, y - labelDrop, textPaint);
                canvas.drawText("0", x + labelX2, y - labelDrop, strokePaint);
                canvas.drawText("0", x + labelX2, y - labelDrop, textPaint);
                canvas.drawText("1", x + labelX3, y - labelDrop, strokePaint);
                canvas.drawText("1", x + labelX3, y - labelDrop, textPaint);

                // Left ring, centred at (x+3u, y+3u): sweeping 340 degrees from 10 leaves a 20
                // degree gap facing right. Each arc is drawn sharp, then blurred on top.
                arcRect.set(x, y, x + arcSize, y + arcSize);
                canvas.drawArc(arcRect, 10.0F, 340.0F, false, strokePaint);
                canvas.drawArc(arcRect, 10.0F, 340.0F, false, glowPaint);

                // Right ring, centred at (x+6u, y+3u): starting at 190 degrees puts its gap on the
                // left.
                arcRect.set(x + arcInset, y, x + unit * 9.0F, y + arcSize);
                canvas.drawArc(arcRect, 190.0F, 340.0F, false, strokePaint);
                canvas.drawArc(arcRect, 190.0F, 340.0F, false, glowPaint);

                // Short tick at the open end of each arc
                angleDeg = 10.0; phase = arcInset;
                // The centre plus radius times (cos 10°, sin 10°) is where the left arc starts,
                // because drawArc angles run clockwise with y pointing down. At unit 10.8 this
                // point lies about 31.9 px right of the centre and 5.6 px below it, and the tick
                // runs one unit left from it.
                pointX = (float)(x + arcInset + Math.cos(angleDeg * Math.PI / 180.0) * phase);
                pointY = (float)(y + arcInset + Math.sin(angleDeg * Math.PI / 180.0) * phase);
                canvas.drawLine(pointX, pointY, pointX - unit, pointY, strokePaint);
                canvas.drawLine(pointX, pointY, pointX - unit, pointY, glowPaint);

                angleDeg = 170.0; phase = arcInset;
                // The same construction on the right ring at 170 degrees, where its arc ends (190
                // + 340 = 530, one turn past 170), with the tick running one unit right.
                pointX = (float)(x + arcSize + Math.cos(angleDeg * Math.PI / 180.0) * phase);
                pointY = (float)(y + arcInset + Math.sin(angleDeg * Math.PI / 180.0) * phase);
                canvas.drawLine(pointX, pointY, pointX + unit, pointY, strokePaint);
                canvas.drawLine(pointX, pointY, pointX + unit, pointY, glowPaint);
            }
        }

        // Second grid: rows sit 13 units lower and columns start at x = 0, 10 units left of the
        // first grid, so the two grids interleave. The first digit of column 0 starts half a unit
        // left of the view's edge. At 1080 x 1920 this gives 6 rows from 332.4 and 7 columns.
        for (float y2 = unit * 13.0F + viewHeight * 10.0F / 100.0F; y2 <= viewHeight; y2 += 25 * unit) {
            for (float x = 0.0F; x <= viewWidth; x += unit * 16.0F) {
                canvas.drawText("0", x - labelHalf, y2 - labelDrop, strokePaint);
                canvas.drawText("0", x - labelHalf, y2 - labelDrop, textPaint);
                canvas.drawText("1", x + labelDrop, y2 - labelDrop, strokePaint);
                canvas.drawText("1", x + labelDrop, y2 - labelDrop, textPaint);
                canvas.drawText("0", x + labelX1, y2 - labelDrop, strokePaint);
                canvas.drawText("0", x + labelX1, y2 - labelDrop, textPaint);
                canvas.drawText("0", x + labelX2, y2 - labelDrop, strokePaint);
                canvas.drawText("0", x + labelX2, y2 - labelDrop, textPaint);
                canvas.drawText("1", x + labelX3, y2 - labelDrop, strokePaint);
                canvas.drawText("1", x + labelX3, y2 - labelDrop, textPaint);

                arcRect.set(x, y2, x + arcSize, y2 + arcSize);
                canvas.drawArc(arcRect, 10.0F, 340.0F, false, strokePaint);
                canvas.drawArc(arcRect, 10.0F, 340.0F, false, glowPaint);

                arcRect.set(x + arcInset, y2, x + unit * 9.0F, y2 + arcSize);
                canvas.drawArc(arcRect, 190.0F, 340.0F, false, strokePaint);
                canvas.drawArc(arcRect, 190.0F, 340.0F, false, glowPaint);

                angleDeg = 10.0; phase = arcInset;
                pointX = (float)(x + arcInset + Math.cos(angleDeg * Math.PI / 180.0) * phase);
                pointY = (float)(y2 + arcInset + Math.sin(angleDeg * Math.PI / 180.0) * phase);
                canvas.drawLine(pointX, pointY, pointX - unit, pointY, strokePaint);
                canvas.drawLine(pointX, pointY, pointX - unit, pointY, glowPaint);

                angleDeg = 170.0; phase = arcInset;
                pointX = (float)(x + arcSize + Math.cos(angleDeg * Math.PI / 180.0) * phase);
                pointY = (float)(y2 + arcInset + Math.sin(angleDeg * Math.PI / 180.0) * phase);
                canvas.drawLine(pointX, pointY, pointX + unit, pointY, strokePaint);
                canvas.drawLine(pointX, pointY, pointX + unit, pointY, glowPaint);
            }
        }
    }

    @Override
    public final void onRelease() { }
}
