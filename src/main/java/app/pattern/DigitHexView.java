/*
 * Paints a fixed picture of scattered binary digits and hexagons on a black background, scaled to
 * the width and height passed in, in three colours held in colors. The constructor picks those
 * colours once, either by putting prefixes before a given hex colour or by taking one entry from
 * getPossibleColorList, and fixes every size and offset as a multiple of a sixtieth of the width
 * or height. setBrightness later swaps in a new colour set and calls invalidate, so onDraw paints
 * again with it. onDraw draws the digits first and then calls drawHexagon repeatedly, so the
 * hexagons lie over the text; all of these share one Paint and one Path.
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

public final class DigitHexView extends BaseColorView {

    /**
     * Holds the hexColor argument even when the palette branch chooses the colours, so a later
     * setBrightness call with a non-null value replaces palette colours with ones built from it.
     */
    public final String suffix;
    /**
     * One sixtieth of the width (unitY the same for the height), so the layout works on a 60 by 60
     * grid; for a width of 600, unit is 10 and centerX is 300.
     */
    public final float unit;
    public final float unitY;
    public final float centerX;
    /**
     * Three colour strings: onDraw paints with index 0 for the first digits and the two filled
     * hexagons, with index 1 for most digits and outlines, and with index 2 for the last outline
     * only.
     */
    public String[] colors;

    /**
     * Fixed multiples of unit or unitY, computed once in the constructor, so they do not follow a
     * later change in the view's size.
     */
    public final float
            textSizeSmall,
            textSizeMedium,
            textSizeLarge,
            textSizeXLarge,
            textSizeHuge,
            textSizeBig,
            labelOffsetA,
            labelOffsetB,
            labelOffsetC,
            labelOffsetD,
            labelOffsetE,
            labelOffsetF,
            rowOffsetA,
            rowOffsetB,
            rowOffsetC,
            rowOffsetD,
            rowOffsetE,
            rowOffsetF,
            rowOffsetG,
            rowOffsetH,
            rowOffsetI,
            rowOffsetJ,
            rowOffsetK,
            rowOffsetL,
            rowOffsetM,
            rowOffsetN,
            rowOffsetO;

    /**
     * Shared by drawHexagon and onDraw; each drawing call sets the colour, style, stroke width or
     * text size it needs, and whatever it sets stays on the paint for the next call.
     */
    public final Path path;
    public final Paint paint;

    /**
     * Scratch values that drawHexagon overwrites for each corner; after a call they hold the
     * closing corner and 30.
     */
    public float pointX;
    public float pointY;
    public float angle;

    public DigitHexView(final Context context, final int width, final int height,
                        final int colorIndex, final String hexColor,
                        final boolean preview) {
        super(context);
        this.suffix = hexColor;
        // The hex colour is used only when colorIndex is exactly -1; any other index, or a null
        // hexColor, goes to the palette lookup.
        if (colorIndex == -1 && hexColor != null) {
            // A preview gets fixed prefixes; otherwise ViewUtils.toAlphaHex builds them from 25,
            // 20 and 35, the same numbers setBrightness produces for the default brightness of 35.
            if (preview) {
                this.colors = new String[]
                        {"#73" + hexColor,
                         "#66" + hexColor,
                         "#8C" + hexColor};
            } else {
                this.colors = new String[]
                        {"#" + ViewUtils.toAlphaHex(25) + hexColor,
                        "#" + ViewUtils.toAlphaHex(20) + hexColor,
                        "#" + ViewUtils.toAlphaHex(35) + hexColor};
            }
        } else {
            final List<String[]> possibleColors = this.getPossibleColorList();
            // An index of -1 with a null hexColor, or any index past the end of the list, fails
            // this test and falls back to the first palette entry.
            if (null != possibleColors && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                this.colors = possibleColors.get(colorIndex);
            } else {
                this.colors = possibleColors.get(0);
            }
        }

        // Float division keeps the fraction: a width of 1080 gives a unit of 18.
        this.unit = width / 60F;
        this.unitY = height / 60F;
        this.centerX = width / 2F;

        this.textSizeSmall = 2F * unit;
        this.textSizeMedium = 3F * unit;
        this.textSizeLarge = 4F * unit;
        this.textSizeXLarge = 5F * unit;
        this.textSizeHuge = 7F * unit;
        this.textSizeBig = 9F * unit;
        this.labelOffsetA = 12F * unit;
        this.labelOffsetB = 15F * unit;
        this.labelOffsetC = 16F * unit;
        this.labelOffsetD = 20F * unit;
        this.labelOffsetE = 23F * unit;
        this.labelOffsetF = 24.5F * unit;

        // Vertical positions scale with unitY, so a screen taller than it is wide stretches the
        // rows but not the columns.
        this.rowOffsetA = 2F * this.unitY;
        this.rowOffsetB = 14F * this.unitY;
        this.rowOffsetC = 16F * this.unitY;
        this.rowOffsetD = 28F * this.unitY;
        this.rowOffsetE = 45F * this.unitY;
        this.rowOffsetF = 47F * this.unitY;
        this.rowOffsetG = 51F * this.unitY;
        this.rowOffsetH = 53F * this.unitY;
        this.rowOffsetI = 10F * this.unitY;
        this.rowOffsetJ = 12F * this.unitY;
        this.rowOffsetK = 41F * this.unitY;
        this.rowOffsetL = 29F * this.unitY;
        this.rowOffsetM = 33F * this.unitY;
        this.rowOffsetN = 36F * this.unitY;
        this.rowOffsetO = 15F * this.unitY;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setBrightness(final int index) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (suffix == null) {
            return;
        }
        // The three strings are built from index - 10, index - 15 and index; with the default of
        // 35 that is 25, 20 and 35, matching the non-preview colours from the constructor.
        final String[] newColors = new String[3];
        final StringBuilder first = new StringBuilder("#");
        first.append(ViewUtils.toAlphaHex(index - 10));
        newColors[0] = first.append(this.suffix).toString();
        final StringBuilder second = new StringBuilder("#");
        second.append(ViewUtils.toAlphaHex(index - 15));
        newColors[1] = second.append(this.suffix).toString();
        newColors[2] = "#" + ViewUtils.toAlphaHex(index) + this.suffix;
        this.colors = newColors;
        // Requests a redraw so onDraw runs again with the new array.
        invalidate();
    }

    /**
     * Draws a regular hexagon of circumradius radius around (originX, originY) by joining six
     * corners 60 degrees apart into path and painting it with the given colour, style and stroke
     * width. Because the canvas y axis points down, 90 degrees puts a corner straight below the
     * centre and 270 one straight above, so two corners point vertically.
     */
    public final void drawHexagon(final float originX, final float originY,
                             final float radius, final Canvas canvas,
                             final String hexFill, final Paint.Style fillStyle, final float strokeWidth) {
        paint.setColor(Color.parseColor(hexFill));
        paint.setStyle(fillStyle);
        paint.setStrokeWidth(strokeWidth);
        // corners every 60 degrees, starting and closing at 30
        angle = 30F;
        // Widened to double so each corner is computed with Math.cos and Math.sin before being
        // cast back to float for the path.
        final double cx = originX;
        final double r = radius;
        pointX = (float) (cx + Math.cos(Math.toRadians(30F)) * r);
        final double cy = originY;
        pointY = (float) (cy + Math.sin(Math.toRadians(angle)) * r);
        // The path is reused between calls, so it has to be cleared before the first corner or
        // earlier hexagons would be painted again.
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 90F;
        pointX = (float) (cx + Math.cos(Math.toRadians(90F)) * r);
        pointY = (float) (cy + Math.sin(Math.toRadians(angle)) * r);
        path.lineTo(pointX, pointY);
        angle = 150F;
        pointX = (float) (cx + Math.cos(Math.toRadians(150F)) * r);
        pointY = (float) (cy + Math.sin(Math.toRadians(angle)) * r);
        path.lineTo(pointX, pointY);
        angle = 210F;
        pointX = (float) (cx + Math.cos(Math.toRadians(210F)) * r);
        pointY = (float) (cy + Math.sin(Math.toRadians(angle)) * r);
        path.lineTo(pointX, pointY);
        angle = 270F;
        pointX = (float) (cx + Math.cos(Math.toRadians(270F)) * r);
        pointY = (float) (cy + Math.sin(Math.toRadians(angle)) * r);
        path.lineTo(pointX, pointY);
        angle = 330F;
        pointX = (float) (cx + Math.cos(Math.toRadians(330F)) * r);
        pointY = (float) (cy + Math.sin(Math.toRadians(angle)) * r);
        path.lineTo(pointX, pointY);
        // The contour is closed by repeating the first corner: for radius 10 around (0, 0) it
        // starts and ends at about (8.66, 5), after passing (0, 10), (-8.66, 5), (-8.66, -5), (0,
        // -10) and (8.66, -5).
        angle = 30F;
        pointX = (float) (cx + Math.cos(Math.toRadians(30F)) * r);
        pointY = (float) (cy + Math.sin(Math.toRadians(angle)) * r);
        path.lineTo(pointX, pointY);
        // The colour, style and stroke width set above remain on the shared paint after this call
        // returns.
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of 22 three-string entries on each call; the constructor indexes it
        // by colorIndex.
        final List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#3300FF00", "#4000FF00", "#5900FF00"});
        colors.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        colors.add(new String[]{"#3300FFFF", "#3300FFFF"  , "#3300FFFF"  });
        colors.add(new String[]{"#33FF0000", "#33FF0000", "#33FF0000"});
        colors.add(new String[]{"#33FFCD02", "#33FFCD02", "#33FFCD02"});
        colors.add(new String[]{"#330BD318", "#330BD318", "#330BD318"});
        colors.add(new String[]{"#3387CEFA", "#3387CEFA", "#3387CEFA"});
        colors.add(new String[]{"#33b3ffb3", "#33b3ffb3", "#33b3ffb3"});
        colors.add(new String[]{"#33C86EDF", "#33C86EDF", "#33C86EDF"});
        colors.add(new String[]{"#33808000", "#33808000", "#33808000"});
        colors.add(new String[]{"#33F0A30A", "#33F0A30A", "#33F0A30A"});
        colors.add(new String[]{"#33A04000", "#33A04000", "#33A04000"});
        colors.add(new String[]{"#33CCCCCC", "#33CCCCCC", "#33CCCCCC"});
        colors.add(new String[]{"#3376608A", "#3376608A", "#3376608A"});
        colors.add(new String[]{"#3387794E", "#3387794E", "#3387794E"});
        colors.add(new String[]{"#33D80073", "#33D80073", "#33D80073"});
        colors.add(new String[]{"#336D8764", "#336D8764", "#336D8764"});
        colors.add(new String[]{"#33825A2C", "#33825A2C", "#33825A2C"});
        colors.add(new String[]{"#334d79ff", "#334d79ff", "#334d79ff"});
        colors.add(new String[]{"#33ff6600", "#33ff6600", "#33ff6600"});
        colors.add(new String[]{"#336A00FF", "#336A00FF", "#336A00FF"});
        colors.add(new String[]{"#331BA1E2", "#331BA1E2", "#331BA1E2"});
        return colors;
    }

    @Override
    public final void onRelease() { }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);


        // Every frame starts from solid black, so nothing from the previous frame stays visible.
        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(colors[0]));
        // The hexagons of the last draw left the paint stroking; the digits are filled.
        paint.setStyle(Paint.Style.FILL);

        // The text size set here applies to every drawText until the next setTextSize, so each
        // group of digits below is sized by the call that comes before it.
        paint.setTextSize(textSizeXLarge);

        canvas.drawText("0", textSizeXLarge, this.unitY * 44F, paint);

        canvas.drawText("1", textSizeXLarge, rowOffsetF, paint);

        canvas.drawText("1", textSizeXLarge, this.unitY * 50F, paint);

        canvas.drawText("0", textSizeXLarge, rowOffsetH, paint);

        canvas.drawText("0", textSizeXLarge, this.unitY * 56F, paint);

        paint.setTextSize(textSizeMedium);

        canvas.drawText("0", labelOffsetA, this.unitY * 3F, paint);

        // From here on every digit is drawn in colors[1], since no later drawText call switches
        // the colour back.
        paint.setColor(Color.parseColor(colors[1]));

        canvas.drawText("0", labelOffsetA, this.unitY * 8F, paint);

        canvas.drawText("1", labelOffsetA, rowOffsetI, paint);

        canvas.drawText("0", labelOffsetA, rowOffsetJ, paint);

        paint.setTextSize(textSizeLarge);

        canvas.drawText("1", centerX + textSizeXLarge, rowOffsetK, paint);

        canvas.drawText("1", centerX + textSizeXLarge, this.unitY * 43F, paint);

        canvas.drawText("0", centerX + textSizeXLarge, rowOffsetE, paint);

        paint.setTextSize(textSizeXLarge);

        canvas.drawText("0", centerX + textSizeXLarge, this.unitY * 48F, paint);

        canvas.drawText("1", centerX + textSizeXLarge, rowOffsetG, paint);

        canvas.drawText("0", centerX + textSizeXLarge, this.unitY * 54F, paint);

        paint.setTextSize(textSizeSmall);

        canvas.drawText("1", centerX + labelOffsetC, this.unitY * 24F, paint);

        canvas.drawText("0", centerX + labelOffsetC, this.unitY * 25F, paint);

        canvas.drawText("1", centerX + labelOffsetC, this.unitY * 26F, paint);

        canvas.drawText("1", centerX + labelOffsetC, rowOffsetD, paint);

        canvas.drawText("0", centerX + labelOffsetC, rowOffsetL, paint);

        canvas.drawText("0", centerX + labelOffsetC, rowOffsetM, paint);

        canvas.drawText("0", centerX + labelOffsetC, this.unitY * 34F, paint);

        canvas.drawText("1", centerX + labelOffsetC, this.unitY * 35F, paint);

        canvas.drawText("0", centerX + labelOffsetC, rowOffsetN, paint);

        paint.setTextSize(textSizeLarge);

        canvas.drawText("1", centerX + labelOffsetD, rowOffsetA, paint);

        canvas.drawText("0", centerX + labelOffsetD, this.unitY * 4F, paint);

        canvas.drawText("1", centerX + labelOffsetD, this.unitY * 6F, paint);

        canvas.drawText("0", centerX + labelOffsetD, rowOffsetI, paint);

        canvas.drawText("0", centerX + labelOffsetD, rowOffsetJ, paint);

        canvas.drawText("1", centerX + labelOffsetD, rowOffsetB, paint);

        canvas.drawText("0", centerX + labelOffsetD, rowOffsetC, paint);

        // The largest digits, nine units tall, sit in the right-most column, 24.5 units right of
        // the centre.
        paint.setTextSize(textSizeBig);

        canvas.drawText("0", centerX + labelOffsetF, rowOffsetL, paint);

        canvas.drawText("1", centerX + labelOffsetF, rowOffsetM, paint);

        canvas.drawText("1", centerX + labelOffsetF, this.unitY * 37F, paint);

        canvas.drawText("0", centerX + labelOffsetF, rowOffsetK, paint);

        canvas.drawText("0", centerX + labelOffsetF, this.unitY * 45F, paint);

        canvas.drawText("1", centerX + labelOffsetF, this.unitY * 49F, paint);

        canvas.drawText("0", centerX + labelOffsetF, rowOffsetH, paint);

        // Hexagons come after all the text, so they are drawn over the digits; this first one is
        // centred 2.5 units in and has a radius of 16 units, so part of it falls off the left and
        // top edges.
        drawHexagon(textSizeXLarge / 2f, rowOffsetO / 2f, labelOffsetC, canvas, colors[0], Paint.Style.FILL, unit / 4f);
        // A centre 65 units across is past the 60-unit width, so only the left part of this
        // hexagon appears on screen.
        drawHexagon(this.unit * 65F, this.unitY * 75F / 2F, labelOffsetC, canvas, colors[0], Paint.Style.FILL, unit / 6f);

        drawHexagon(this.unit * 33F, this.unitY * 17F + labelOffsetE, labelOffsetE, canvas, colors[1], Paint.Style.STROKE, unit / 6f);

        drawHexagon(unit * 1F, this.unitY * 19F, unit * 13, canvas, colors[1], Paint.Style.STROKE, unit / 4f);
        drawHexagon(this.unit * 12F, this.unitY * 13F, textSizeHuge, canvas, colors[1], Paint.Style.STROKE, unit / 3f);

        drawHexagon(labelOffsetC, rowOffsetN + unit, labelOffsetB, canvas, colors[1], Paint.Style.STROKE, unit / 6f);

        drawHexagon(this.unit * 27F, this.unitY * 42F, textSizeXLarge, canvas, colors[1], Paint.Style.STROKE, unit / 2f);
        drawHexagon(this.unit * 107F / 2F, rowOffsetG / 2F, this.textSizeHuge, canvas, colors[1], Paint.Style.STROKE, unit / 3f);

        drawHexagon(this.unit * 58F, this.unitY * 83F / 2F, labelOffsetC, canvas, colors[1], Paint.Style.STROKE, unit / 6f);
        drawHexagon(this.unit * 34F, rowOffsetH, labelOffsetB, canvas, colors[1], Paint.Style.STROKE, unit / 6f);
        // The only use of colors[2], as the outline of the last hexagon drawn.
        drawHexagon(this.unit * 30F, this.rowOffsetO + this.labelOffsetE, this.labelOffsetE, canvas, colors[2], Paint.Style.STROKE, unit / 2f);
    }

    @Override
    public int getDefaultBrightness() {
        // The brightness value that, passed to setBrightness, gives the same alpha inputs of 25,
        // 20 and 35 as the non-preview colours.
        return 35;
    }
}
