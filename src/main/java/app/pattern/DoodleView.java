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

public final class DoodleView extends BaseColorView {
    /**
     * Dot radius for the sparkles; onDraw resets it to width / 200 on every pass before calling
     * drawSparkles, which reads it, so a value assigned from outside lasts only until the next
     * draw.
     */
    public float dotRadius;
    /**
     * Colour body that setBrightness appends after an alpha prefix; when it is null, setBrightness
     * leaves the palette alone. The constructor and setBrightness build both "#" + prefix + seed
     * and "#66" + seed, so Color.parseColor only accepts the result if the seed has six hex
     * digits.
     */
    public final String colorSeed;
    /**
     * Three entries, used by onDraw as [0] stroke and fill colour, [1] background and [2] sparkle
     * colour. Each entry is parsed with Color.parseColor on every draw, so swapping the array and
     * invalidating is enough to recolour.
     */
    public String[] palette;
    public final float width;
    public final float height;
    /**
     * Arc radius for the ring drawn at the end of onDraw; a width of 700 gives 20 px.
     */
    public final float unit;
    /**
     * Offsets that onDraw uses more than once, computed here as the given percentage of the width
     * or height; a width of 1000 gives wPct12 = 120. Offsets used only once are computed inline in
     * onDraw, so the drawing scales with the view size.
     */
    public final float wPct10;
    public final float wPct8;
    public final float wPct9;
    public final float wPct12;
    public final float wPct15;
    public final float wPct18;
    public final float wPct20;
    public final float wPct22;
    public final float wPct25;
    public final float wPct27;
    public final float wPct30;
    public final float wPct32;
    public final float wPct35;
    public final float wPct38;
    public final float wPct40;
    public final float wPct55;
    public final float wPct60;
    public final float wPct75;
    public final float wPct45;
    public final float wPct28;
    public final float wPct11;
    public final float hPct15;
    public final float hPct20;
    public final float hPct22;
    public final float hPct27;
    public final float hPct29;
    public final float hPct30;
    public final float hPct37;
    public final float hPct40;
    public final float hPct41;
    public final float hPct42;
    public final float hPct43;
    public final float hPct45;
    public final float hPct46;
    public final float hPct50;
    public final float hPct57;
    public final float hPct60;
    public final float hPct65;
    public final float hPct69;
    public final float hPct70;
    public final float hPct74;
    public final float hPct75;
    public final float hPct80;
    /**
     * Shared by every stroke and fill pass in onDraw; each pass resets it before it adds new
     * segments.
     */
    public final Path path;
    public final RectF arcRect;
    /**
     * Unseeded, so the sparkle positions change on each redraw.
     */
    public final Random rnd;
    public final Paint paint;
    /**
     * Applied only to the sparkle dots. The radius follows the width, so a 720 px view gets a 4 px
     * blur.
     */
    public final BlurMaskFilter blur;

    /**
     * Palette choice: a colour seed together with colorIndex -1 builds the palette from the seed.
     * Any other call takes an entry from getPossibleColorList, and indexes outside that list fall
     * back to entry 0. A null seed with colorIndex -1 therefore also ends on entry 0.
     */
    public DoodleView(final Context context, final float width, final float height, final int colorIndex, final String colorSeed, final boolean preview) {
        super(context);
        this.colorSeed = colorSeed;
        if (colorIndex == -1 && colorSeed != null) {
            // Preview gets the fixed "66" alpha prefix on the stroke colour and a bare "#" + seed
            // glow. The full view takes prefixes 20 and 80 from ViewUtils.toAlphaHex, which are
            // the same levels setBrightness produces at the default brightness of 80.
            if (preview) {
                this.palette = new String[] { "#66" + colorSeed, "#000000", "#" + colorSeed };
            }
            else {
                this.palette = new String[] { "#" + ViewUtils.toAlphaHex(20) + colorSeed, "#000000", "#" + ViewUtils.toAlphaHex(80) + colorSeed };
            }
        }
        else {
            final List<String[]> possibleColorList = this.getPossibleColorList();
            // This class's list has one entry, so only colorIndex 0 passes this check; every other
            // index reaches the fallback and gets the same colours.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.palette = possibleColorList.get(colorIndex);
            }
            else {
                this.palette = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        this.unit = width / 35.0f;
        // horizontal offsets as percentages of the width
        this.wPct10 = 10.0f * width / 100.0f;
        this.wPct8 = 8.0f * width / 100.0f;
        this.wPct9 = 9.0f * width / 100.0f;
        this.wPct12 = 12.0f * width / 100.0f;
        this.wPct15 = width * 15.0f / 100.0f;
        this.wPct18 = 18.0f * width / 100.0f;
        this.wPct20 = width * 20.0f / 100.0f;
        this.wPct22 = width * 22.0f / 100.0f;
        this.wPct25 = 25.0f * width / 100.0f;
        this.wPct27 = width * 27.0f / 100.0f;
        this.wPct30 = width * 30.0f / 100.0f;
        this.wPct32 = 32.0f * width / 100.0f;
        this.wPct35 = 35.0f * width / 100.0f;
        this.wPct38 = 38.0f * width / 100.0f;
        this.wPct40 = width * 40.0f / 100.0f;
        this.wPct55 = 55.0f * width / 100.0f;
        this.wPct60 = width * 60.0f / 100.0f;
        this.wPct75 = width * 75.0f / 100.0f;
        this.wPct45 = width * 45.0f / 100.0f;
        this.wPct28 = 28.0f * width / 100.0f;
        this.wPct11 = 11.0f * width / 100.0f;
        // vertical offsets as percentages of the height
        this.hPct15 = 15.0f * height / 100.0f;
        this.hPct20 = 20.0f * height / 100.0f;
        this.hPct22 = 22.0f * height / 100.0f;
        this.hPct27 = 27.0f * height / 100.0f;
        this.hPct29 = 29.0f * height / 100.0f;
        this.hPct30 = 30.0f * height / 100.0f;
        this.hPct37 = 37.0f * height / 100.0f;
        this.hPct40 = 40.0f * height / 100.0f;
        this.hPct41 = 41.0f * height / 100.0f;
        this.hPct42 = 42.0f * height / 100.0f;
        this.hPct43 = 43.0f * height / 100.0f;
        this.hPct45 = 45.0f * height / 100.0f;
        this.hPct46 = 46.0f * height / 100.0f;
        this.hPct50 = 50.0f * height / 100.0f;
        this.hPct57 = 57.0f * height / 100.0f;
        this.hPct60 = 60.0f * height / 100.0f;
        this.hPct65 = 65.0f * height / 100.0f;
        this.hPct69 = 69.0f * height / 100.0f;
        this.hPct70 = 70.0f * height / 100.0f;
        this.hPct74 = 74.0f * height / 100.0f;
        this.hPct75 = 75.0f * height / 100.0f;
        this.hPct80 = height * 80.0f / 100.0f;
        this.path = new Path();
        this.arcRect = new RectF();
        this.rnd = new Random();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Same colour and stroke width that onDraw sets before its stroke passes; onDraw sets
        // paint state anew, so these values matter only until the first draw.
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStrokeWidth(3.0f);
        this.blur = new BlurMaskFilter(width / 180.0f, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * The default brightness of 80 turns into prefixes toAlphaHex(20) and toAlphaHex(80), the same
     * pair the non-preview constructor builds.
     */
    @Override
    public final void setBrightness(final int level) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorSeed == null) {
            return;
        }
        // The primary colour's alpha comes from level with an offset of -60, so it stays dimmer
        // than the third entry, which uses ViewUtils.toAlphaHex(level) directly.
        final StringBuilder primary = new StringBuilder("#");
        primary.append(ViewUtils.toAlphaHex(level - 60));
        // invalidate() schedules onDraw, which re-parses the new palette strings, so the change
        // shows without further calls.
        this.palette = new String[] { primary.append(this.colorSeed).toString(), "#000000", "#" + ViewUtils.toAlphaHex(level) + this.colorSeed };
        this.invalidate();
    }

    /**
     * Each entry follows the palette layout [stroke, background, sparkle]; with a single entry,
     * index 0 is the only one the constructor can pick.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<String[]>();
        list.add(new String[] { "#3300ff00", "#000000", "#CC00ff00" });
        return list;
    }

    @Override
    public final void onRelease() {
    }

    /**
     * Order: background, blurred sparkles, then several stroke passes, a fill pass and an arc.
     * Later passes paint over earlier ones, so the lines sit above the sparkles. Coordinates scale
     * with width and height, but stroke widths are fixed pixel values (3, 4, 8, 10), so lines look
     * relatively thicker on small views.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas with palette[1] and covers whatever the previous frame drew.
        canvas.drawColor(Color.parseColor(this.palette[1]));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setMaskFilter(this.blur);
        this.paint.setColor(Color.parseColor(this.palette[2]));
        // Set before the sparkle calls because drawSparkles reads this field and takes no radius
        // parameter; a 1000 px width gives 5 px dots.
        this.dotRadius = this.width / 200.0f;
        // Five bands of 75 dots in all: a full-width strip over the top 10% and another over the
        // bottom 10%, the right quarter at full height, and two 25% by 20% boxes starting at 60%
        // of the width, one at the top and one from 80% of the height.
        this.drawSparkles(canvas, this.width, this.height * 10.0f / 100.0f, 0.0f, 0.0f, 15);
        this.drawSparkles(canvas, this.width, 10.0f * this.height / 100.0f, 0.0f, this.height * 90.0f / 100.0f, 15);
        this.drawSparkles(canvas, this.wPct25, this.height, this.wPct75, 0.0f, 25);
        this.drawSparkles(canvas, this.wPct25, this.hPct20, this.wPct60, this.hPct80, 10);
        this.drawSparkles(canvas, this.wPct25, this.hPct20, this.wPct60, 0.0f, 10);
        // reset() removes the blur mask filter and anti-aliasing, so the line work is drawn sharp;
        // anti-aliasing is switched back on on the next line.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStrokeWidth(4.0f);
        this.path.reset();
        // Each moveTo starts a separate sub-path, so one drawPath call strokes many disconnected
        // segments with the same 4 px paint.
        this.path.moveTo(this.wPct22, this.height * 12.0f / 100.0f);
        this.path.lineTo(this.wPct10, this.hPct15);
        this.path.lineTo(this.wPct8, this.height * 17.0f / 100.0f);
        this.path.lineTo(0.0f, this.height * 18.0f / 100.0f);
        this.path.moveTo(this.wPct8, this.height * 17.0f / 100.0f);
        this.path.lineTo(0.0f, this.hPct22);
        this.path.moveTo(0.0f, this.height * 24.0f / 100.0f);
        this.path.lineTo(this.width * 14.0f / 100.0f, this.hPct22);
        this.path.moveTo(0.0f, this.hPct30);
        this.path.lineTo(this.width * 6.0f / 100.0f, this.height * 23.0f / 100.0f);
        this.path.moveTo(this.wPct25, this.hPct15);
        this.path.lineTo(this.wPct35, this.height * 14.0f / 100.0f);
        this.path.lineTo(this.wPct40, this.height * 16.0f / 100.0f);
        this.path.lineTo(this.wPct35, this.height * 21.0f / 100.0f);
        this.path.moveTo(this.width * 26.0f / 100.0f, this.hPct30);
        this.path.lineTo(this.wPct45, this.height * 24.0f / 100.0f);
        this.path.lineTo(this.width * 46.0f / 100.0f, this.height * 18.0f / 100.0f);
        this.path.lineTo(this.width * 37.0f / 100.0f, this.height * 19.0f / 100.0f);
        this.path.moveTo(this.wPct12, this.hPct69);
        this.path.lineTo(this.width * 14.0f / 100.0f, this.hPct70);
        this.path.lineTo(this.width * 26.0f / 100.0f, this.hPct69);
        this.path.moveTo(this.wPct40, this.hPct50);
        this.path.lineTo(this.wPct38, this.hPct60);
        this.path.lineTo(this.width * 31.0f / 100.0f, this.hPct65);
        this.path.moveTo(0.0f, this.hPct70);
        this.path.lineTo(this.wPct10, this.hPct70);
        this.path.lineTo(this.wPct12, this.hPct69);
        this.path.lineTo(0.0f, this.hPct65);
        this.path.moveTo(this.wPct10, this.hPct57);
        this.path.lineTo(this.wPct15, this.height * 54.0f / 100.0f);
        this.path.moveTo(0.0f, this.height * 52.0f / 100.0f);
        this.path.lineTo(this.wPct10, this.hPct57);
        this.path.lineTo(this.wPct12, this.hPct50);
        this.path.moveTo(0.0f, this.height * 44.0f / 100.0f);
        this.path.lineTo(this.wPct12, this.height * 49.0f / 100.0f);
        this.path.moveTo(this.wPct11, this.hPct40);
        this.path.lineTo(this.wPct8, this.height * 35.0f / 100.0f);
        this.path.lineTo(0.0f, this.hPct37);
        this.path.moveTo(this.wPct8, this.height * 35.0f / 100.0f);
        this.path.lineTo(this.wPct10, this.hPct29);
        this.path.moveTo(this.wPct20, this.hPct29);
        this.path.lineTo(this.wPct9, this.height * 32.0f / 100.0f);
        this.path.moveTo(this.wPct22, this.hPct37);
        this.path.lineTo(this.wPct35, this.height * 38.0f / 100.0f);
        this.path.lineTo(this.width * 33.0f / 100.0f, this.hPct46);
        this.path.moveTo(this.wPct30, this.hPct41);
        this.path.lineTo(this.wPct30, this.hPct42);
        this.path.lineTo(this.width * 29.0f / 100.0f, this.hPct43);
        this.path.lineTo(this.wPct27, this.height * 44.0f / 100.0f);
        this.path.lineTo(this.width * 24.0f / 100.0f, this.hPct45);
        this.path.lineTo(this.wPct20, this.hPct46);
        this.path.lineTo(this.wPct15, this.height * 47.0f / 100.0f);
        this.path.lineTo(this.wPct10, this.hPct46);
        canvas.drawPath(this.path, this.paint);
        // Second pass with thinner 3 px lines, again many sub-paths in one Path.
        this.paint.setStrokeWidth(3.0f);
        this.path.reset();
        this.path.moveTo(this.wPct32, this.height * 32.0f / 100.0f);
        this.path.lineTo(this.wPct55, this.hPct30);
        this.path.lineTo(this.wPct75, this.hPct45);
        this.path.lineTo(this.wPct55, this.hPct40);
        this.path.lineTo(this.wPct40, this.height * 39.0f / 100.0f);
        this.path.moveTo(this.width * 67.0f / 100.0f, this.hPct43);
        this.path.lineTo(this.width * 69.0f / 100.0f, this.hPct50);
        this.path.moveTo(this.wPct55, this.hPct40);
        this.path.lineTo(this.width * 41.0f / 100.0f, this.hPct43);
        this.path.moveTo(this.wPct55, this.hPct45);
        this.path.lineTo(this.wPct40, this.hPct50);
        this.path.moveTo(this.width * 65.0f / 100.0f, this.hPct57);
        this.path.lineTo(this.width * 66.0f / 100.0f, this.hPct70);
        this.path.lineTo(this.wPct38, this.hPct60);
        this.path.moveTo(this.width * 39.0f / 100.0f, this.height * 55.0f / 100.0f);
        this.path.lineTo(this.width * 52.0f / 100.0f, this.hPct65);
        this.path.lineTo(this.width * 54.0f / 100.0f, this.hPct75);
        this.path.lineTo(this.wPct45, this.hPct80);
        this.path.lineTo(this.wPct40, this.hPct70);
        this.path.lineTo(this.wPct27, this.hPct69);
        this.path.moveTo(this.width * 43.0f / 100.0f, this.hPct75);
        this.path.lineTo(this.wPct35, this.hPct80);
        this.path.lineTo(this.wPct25, this.hPct80);
        this.path.lineTo(this.wPct28, this.hPct75);
        this.path.lineTo(this.wPct18, this.height * 73.0f / 100.0f);
        this.path.moveTo(this.wPct32, this.hPct65);
        this.path.lineTo(this.wPct28, this.hPct75);
        this.path.moveTo(this.wPct18, this.height * 73.0f / 100.0f);
        this.path.lineTo(this.wPct20, this.height * 86.0f / 100.0f);
        this.path.moveTo(this.wPct15, this.hPct74);
        this.path.lineTo(this.wPct32, this.height * 84.0f / 100.0f);
        this.path.lineTo(this.wPct20, this.height * 86.0f / 100.0f);
        this.path.lineTo(this.wPct15, this.hPct80);
        this.path.lineTo(0.0f, this.hPct75);
        this.path.moveTo(this.wPct15, this.hPct74);
        this.path.lineTo(this.wPct10, this.height * 88.0f / 100.0f);
        this.path.lineTo(0.0f, this.height * 88.0f / 100.0f);
        this.path.lineTo(this.width * 5.0f / 100.0f, this.hPct80);
        this.path.lineTo(0.0f, this.hPct75);
        this.path.moveTo(this.width * 17.0f / 100.0f, this.height * 82.0f / 100.0f);
        this.path.lineTo(this.wPct11, this.height * 85.0f / 100.0f);
        this.path.moveTo(this.width * 50.0f / 100.0f, this.height * 53.0f / 100.0f);
        this.path.lineTo(this.wPct60, this.height * 68.0f / 100.0f);
        this.path.lineTo(this.width * 53.0f / 100.0f, this.height * 72.0f / 100.0f);
        canvas.drawPath(this.path, this.paint);
        // Heavier 8 px segments that take the black underlay described below.
        this.paint.setStrokeWidth(8.0f);
        this.path.reset();
        this.path.moveTo(this.width * 41.0f / 100.0f, this.hPct43);
        this.path.lineTo(this.wPct55, this.hPct45);
        this.path.lineTo(this.width * 74.0f / 100.0f, this.height * 52.0f / 100.0f);
        this.path.lineTo(this.wPct75, this.hPct60);
        this.path.lineTo(this.wPct40, this.hPct50);
        this.path.moveTo(this.wPct40, this.hPct70);
        this.path.lineTo(this.wPct32, this.hPct65);
        // This pass paints the stroke black first and then
        // repaints the same path in palette[0], so a translucent palette[0] is composited over
        // black and not over whatever lay beneath.
        this.paint.setColor(Color.BLACK);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor(this.palette[0]));
        canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeWidth(8.0f);
        // Main 8 px outline, drawn black and then in palette[0] like the previous pass, so
        // translucent stroke colours show over black.
        this.path.reset();
        this.path.moveTo(0.0f, this.hPct30);
        this.path.lineTo(this.wPct10, this.hPct27);
        this.path.lineTo(this.wPct10, this.hPct29);
        this.path.lineTo(this.wPct20, this.hPct27);
        this.path.lineTo(this.wPct20, this.hPct29);
        this.path.lineTo(this.wPct30, this.hPct30);
        this.path.lineTo(this.width * 42.0f / 100.0f, this.hPct40);
        this.path.lineTo(this.wPct40, this.hPct50);
        this.path.lineTo(this.wPct30, this.height * 58.0f / 100.0f);
        this.path.lineTo(this.width * 31.0f / 100.0f, this.hPct65);
        this.path.lineTo(this.wPct27, this.height * 66.0f / 100.0f);
        this.path.lineTo(this.wPct27, this.hPct69);
        this.path.lineTo(this.wPct15, this.hPct74);
        this.path.lineTo(0.0f, this.hPct75);
        this.path.moveTo(this.wPct10, this.hPct27);
        this.path.lineTo(this.wPct9, this.height * 25.0f / 100.0f);
        this.path.lineTo(this.wPct25, this.hPct15);
        this.path.lineTo(this.wPct22, this.height * 12.0f / 100.0f);
        this.path.moveTo(this.wPct20, this.hPct27);
        this.path.lineTo(this.wPct28, this.hPct22);
        this.path.lineTo(this.wPct45, this.hPct20);
        this.path.lineTo(this.wPct55, this.hPct22);
        this.path.lineTo(this.width * 65.0f / 100.0f, this.hPct30);
        this.path.lineTo(this.width * 48.0f / 100.0f, this.hPct30);
        this.path.lineTo(this.wPct38, this.height * 36.0f / 100.0f);
        this.path.moveTo(this.wPct22, this.hPct37);
        this.path.lineTo(this.wPct11, this.hPct40);
        this.path.lineTo(this.wPct9, this.hPct45);
        this.path.lineTo(this.wPct15, this.height * 54.0f / 100.0f);
        this.path.lineTo(this.wPct25, this.height * 55.0f / 100.0f);
        this.path.lineTo(this.width * 31.0f / 100.0f, this.height * 63.0f / 100.0f);
        this.paint.setColor(Color.BLACK);
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor(this.palette[0]));
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor(this.palette[0]));
        // FILL pass in palette[0]. Android fills contours that are left open as if they were
        // closed, so only the first shape needs close().
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(0.0f, this.hPct69);
        this.path.lineTo(this.wPct9, this.height * 68.0f / 100.0f);
        this.path.lineTo(0.0f, this.hPct65);
        this.path.close();
        // A new moveTo after close() starts a separate contour, so the three filled shapes stay
        // apart within one path.
        this.path.moveTo(0.0f, this.hPct65);
        this.path.lineTo(0.0f, this.height * 59.0f / 100.0f);
        this.path.lineTo(this.width * 2.0f / 100.0f, this.height * 58.0f / 100.0f);
        this.path.lineTo(this.wPct10, this.hPct57);
        this.path.lineTo(this.wPct9, this.height * 59.0f / 100.0f);
        this.path.lineTo(this.width * 5.0f / 100.0f, this.hPct60);
        this.path.lineTo(0.0f, this.hPct65);
        this.path.moveTo(this.wPct10, this.hPct46);
        this.path.lineTo(this.wPct15, this.hPct42);
        this.path.lineTo(this.wPct18, this.hPct41);
        this.path.lineTo(this.wPct25, this.hPct40);
        this.path.lineTo(this.wPct30, this.hPct41);
        this.path.lineTo(this.wPct10, this.hPct46);
        canvas.drawPath(this.path, this.paint);
        // Ring in 10 px black over the filled area, drawn with a solid colour and not the palette.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(10.0f);
        this.paint.setColor(Color.BLACK);
        // Square bounds of side 2 × unit around (wPct18, hPct42), so the arc is a circle of radius
        // unit; a width of 700 puts the centre at x = 126 with radius 20.
        this.arcRect.set(this.wPct18 - this.unit, this.hPct42 - this.unit, this.wPct18 + this.unit, this.hPct42 + this.unit);
        // Starts at -50 degrees and sweeps 220 degrees clockwise to 170 degrees. With useCenter
        // false it is drawn as an open arc, not a pie slice.
        canvas.drawArc(this.arcRect, -50.0f, 220.0f, false, this.paint);
        // Leaves the paint colour at palette[0], the colour the constructor gave it.
        this.paint.setColor(Color.parseColor(this.palette[0]));
    }

    // Scatters count dots at random positions inside the given rectangle.
    public final void drawSparkles(final Canvas canvas, final float rangeX, final float rangeY, final float offsetX, final float offsetY, final int count) {
        for (int i = 0; i < count; ++i) {
            // Random.nextInt needs a positive bound, so each range cast to int must be at least 1;
            // the bands in onDraw therefore need a height of at least 10 px and a width of at
            // least 4 px. The cast truncates, so a range of 10.9 gives offsets 0 to 9 and dots
            // never reach the far edge.
            canvas.drawCircle(this.rnd.nextInt((int)rangeX) + offsetX, this.rnd.nextInt((int)rangeY) + offsetY, this.dotRadius, this.paint);
        }
    }

    /**
     * Gives 80, so at the default level setBrightness builds primary prefix toAlphaHex(20) and
     * sparkle prefix toAlphaHex(80).
     */
    @Override
    public int getDefaultBrightness() {
        return 80;
    }
}
