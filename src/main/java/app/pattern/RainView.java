/*
 * Fills the view with black, sixteen columns of random 0/1 digits and five nested shield outlines
 * centred across its width. The constructor picks a two-colour pair, either from a fixed palette
 * by index or from a caller's hex colour with alpha prefixes, and derives column positions and
 * text sizes from the width. onDraw rereads that pair on every draw, so setBrightness, which
 * rebuilds it from the stored colour, shows on the next draw. drawShape shares the view's path and
 * is handed textPaint, which it resets and restrokes, so onDraw restores that paint before drawing
 * digits.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Display pattern drawing columns of random binary digits behind a set of nested shield outlines.
 */
public final class RainView extends BaseColorView {
    /**
     * textPaint and dimPaint both take colors[0]; textPaint draws digits at size step and dimPaint
     * at size unit, half as large, giving the smaller columns.
     */
    public Paint textPaint, dimPaint, fillPaint;
    /**
     * Two hex strings without a leading '#': entry 0 colours the digits and entry 1 strokes the
     * shields; setBrightness replaces the whole array.
     */
    public String[] colors;

    /**
     * Fractions of the width used as column x positions; for w = 1080 these are midX 540, thirdX
     * 360, quarterX 270, fifthX 216, seventhX 154 and fifteenthX 72.
     */
    public int halfUnit, quarterUnit, unit, width, height, step, thirdX, midX, quarterX, fifthX, seventhX,
            fifteenthX;
    public Random r;
    public Path path;
    /**
     * Holds the caller's shield colour even when a palette index was used, so setBrightness
     * rebuilds the pair whenever this is non-null.
     */
    public final String suffix;

    @Override
    public int getDefaultBrightness() {
        return 25;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each pair repeats one opaque six-digit colour, so digits and shields match; a new list
        // is built on each call.
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"01FDD7", "01FDD7"});
        list.add(new String[]{"FFCD02", "FFCD02"});
        list.add(new String[]{"0BD318", "0BD318"});
        list.add(new String[]{"87CEFA", "87CEFA"});
        list.add(new String[]{"FF0000", "FF0000"});
        list.add(new String[]{"FF2D55", "FF2D55"});
        list.add(new String[]{"C86EDF", "C86EDF"});
        list.add(new String[]{"808000", "808000"});
        list.add(new String[]{"F0A30A", "F0A30A"});
        list.add(new String[]{"A04000", "A04000"});
        list.add(new String[]{"CCCCCC", "CCCCCC"});
        list.add(new String[]{"76608A", "76608A"});
        list.add(new String[]{"87794E", "87794E"});
        list.add(new String[]{"D80073", "D80073"});
        list.add(new String[]{"6D8764", "6D8764"});
        list.add(new String[]{"825A2C", "825A2C"});
        list.add(new String[]{"4d79ff", "4d79ff"});
        list.add(new String[]{"ff6600", "ff6600"});
        list.add(new String[]{"6A00FF", "6A00FF"});
        list.add(new String[]{"1BA1E2", "1BA1E2"});
        return list;
    }

    public RainView(Context context, int w, int h, int colorIndex, String shieldColor,
                        boolean preview) {
        super(context);
        r = new Random();
        suffix = shieldColor;


        // A colorIndex of -1 with a shield color picks translucent shades of that color.
        // Color.parseColor later reads "#" plus each entry, so shieldColor must be six hex digits
        // to form #AARRGGBB.
        if (colorIndex == -1 && shieldColor != null){
            if (preview) {
                colors = new String[]{"99" + shieldColor, "66" + shieldColor};
            }else {
                // The int 25 concatenates as "25", so the alphas are 0x25 and 0x20, fainter than
                // the preview's 0x99 and 0x66.
                colors = new String[]{25 + shieldColor, 20 + shieldColor};
            }
        }else {
            List<String[]> list = getPossibleColorList();

            if (list != null && colorIndex >= 0 && colorIndex < list.size()){
                colors = list.get(colorIndex);
            }else colors = list.get(0);
        }

        path = new Path();

        width = w;
        height = h;
        // unit is at least 1, so step is positive also below width 35; with step 0 the digit loops
        // in onDraw would never advance. For w = 1080: unit 30, step 60, halfUnit 15, quarterUnit 7.
        unit = Math.max(1, w / 35);
        step = unit * 2;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;


        midX = w/2;
        thirdX = w/3;
        quarterX = w/4;
        fifthX = w/5;
        seventhX = w/7;
        fifteenthX = w / 15;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#" + colors[0]));
        textPaint.setTextSize(step);
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setStyle(Paint.Style.FILL);
        dimPaint.setColor(Color.parseColor("#" + colors[0]));
        dimPaint.setTextSize(unit);
    }

    @Override
    public final void setBrightness(int brightness) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (suffix == null) {
            return;
        }
        String[] updated = new String[2];
        // The outline entry uses brightness minus 5, mirroring the 25 and 20 pair chosen in the
        // constructor.
        updated[0] = ViewUtils.toAlphaHex(brightness) + suffix;
        updated[1] = ViewUtils.toAlphaHex(brightness - 5) + suffix;
        colors = updated;
        // The redraw reapplies colors[0] to both paints; drawShape reads colors[1] directly.
        invalidate();
    }

    /**
     * Strokes a shield outline of the given width at (x, y) in the secondary color.
     */
    public final void drawShape(Canvas canvas, float x, float y, float _width, Path path, Paint paint){
        // For _width 270: slant 13.5, outline height 405 and stroke width 6.75.
        float slant = _width/20.0f;
        float _height = 3*_width/2;

        path.reset();
        path.moveTo(x, y);

        path.lineTo(x+_width, y);

        path.lineTo(x+_width, y+_height);

        path.lineTo(x, y+_height);
        path.lineTo(x, y);

        path.reset();
        // The outline starts just below the top centre, runs out to both sides at a seventh of the
        // height and down to mid-height, and two quadratic curves meet at a point slant above the
        // bottom.
        path.moveTo(x+_width/2.0f, y+slant/3.0f);

        path.lineTo(x + slant, y + _height / 7.0f);
        path.lineTo((x+slant), (y + _height/2));

        path.quadTo((x+slant), y+_height/2 + _height/4.0f, x+_width/2.0f, y+_height-slant);

        path.quadTo(x + _width - slant, y + _height/2 + _height/4.0f, x+_width-slant, y+_height/2-slant);

        path.lineTo(x + _width -slant, (y + _height/2));

        path.lineTo(x + _width -slant, y + _height / 7.0f);

        path.lineTo(x+_width/2.0f, y + slant/3.0f);
        path.close();

        // After the reset only anti-aliasing, stroke style, colour and width are set, so none of
        // the caller's text settings carry into the outline.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colors[1]));
        paint.setStrokeWidth(slant/2.0f);

        canvas.drawPath(path, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colors are applied on each frame because setBrightness can replace them, and drawShape
        // resets textPaint, so its style and size are set again too.
        textPaint.setColor(Color.parseColor("#" + colors[0]));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(step);
        dimPaint.setColor(Color.parseColor("#" + colors[0]));
        canvas.drawColor(Color.BLACK);


        canvas.drawPaint(fillPaint);
        // Each loop draws one column with a fresh 0 or 1 at baselines 0, step, 2*step and on below
        // height; for height 1920 and step 60 that is 32 digits, from y 0 to 1860, and the digit
        // on baseline 0 sits mostly above the view.
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), 0, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), fifteenthX, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            // dimPaint columns keep the same vertical spacing but use the smaller text size.
            canvas.drawText("" + r.nextInt(2), seventhX, i, dimPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), fifthX-quarterUnit, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), quarterX+halfUnit, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), thirdX, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), thirdX+step, i, dimPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), thirdX + step*2, i, dimPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), midX, i, dimPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), midX + step - halfUnit, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), width-thirdX - step, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), width-thirdX + halfUnit, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), width-quarterX, i, dimPaint);
        }
        for (int i = 0; i < height; i += step) {
            // Right-hand columns are measured back from the width; for w = 1080 this one lands at
            // 881, the one after at 941 and the last at 1008.
            canvas.drawText("" + r.nextInt(2), width-seventhX - unit - halfUnit, i, dimPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), width-seventhX + halfUnit, i, textPaint);
        }
        for (int i = 0; i < height; i += step) {
            canvas.drawText("" + r.nextInt(2), width-fifteenthX, i, textPaint);
        }

        // Each shield is 4 units wider and shifted 2 units left, so all stay centred on width/2;
        // for w = 1080 the widths run 270 to 750 and x runs 405 to 165. Their tops use differing
        // unit offsets, so the shapes are not vertically concentric.
        drawShape(canvas, width/2 - width/8, height/2 - width /8 + unit/2, width /4, path, textPaint);
        drawShape(canvas, width/2 - width/8 - unit * 2, height/2 - width /8 - unit*2 - unit/2, width /4 + unit * 4, path, textPaint);
        drawShape(canvas, width/2 - width/8 - unit * 4, height/2- width /8 - unit*4 - unit, width /4 + unit * 8, path, textPaint);
        drawShape(canvas, width/2 - width/8 - unit * 6, height/2 - width /8 - unit*6 + unit*3/2.0f, width /4 + unit * 12, path, textPaint);
        drawShape(canvas, width/2 - width/8 - unit * 8, height/2- width /8 - unit*8 - unit * 2, width /4 + unit * 16, path, textPaint);
    }

    /**
     * Releases nothing.
     */
    @Override
    public final void onRelease() {

    }
}
