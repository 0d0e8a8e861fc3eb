/*
 * Covers the view with a black-backed grid of identical stroked motifs in one colour, each tile's
 * offsets scaled from an integer unit of width / 35. The constructor takes that colour from a
 * caller's hex at brightness 10 or from a one-entry palette. setBrightness replaces the colour for
 * hex views and invalidates. In each tile every shape is drawn first in black, then in the pattern
 * colour. The shapes are a stem, two bent arms and a six-point outline, followed by six groups of
 * five thin hatch lines.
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

public final class ZigzagPatternView extends BaseColorView {

  public final int width;
  public final int height;
  public final int unit;
  public final Path path;
  public final Paint paint;
  /**
   * step is a sixth of unit, so the step * 3 used in the hatching is exactly half a unit;
   * smallStep, a third of unit, spaces hatch lines sideways.
   */
  public final float step;
  public final float smallStep;
  /**
   * Holds one colour string that is parsed at draw time; setBrightness replaces the whole array.
   */
  public String[] colors;
  public final String hexCode;

  public ZigzagPatternView(final Context context, final int width, final int height, final int colorIndex, final String opacityHex) {
    super(context);
    // colorIndex -1 with a non-null hexCode uses that hex at brightness 10; any other colorIndex outside the
    // list range falls back to the single built-in colour.
    hexCode = opacityHex;
    if (colorIndex == -1 && hexCode != null) {
      colors = new String[]{"#" + ViewUtils.toAlphaHex(10) + hexCode};
    } else {
      final List<String[]> lColor = getPossibleColorList();
      if (lColor != null && colorIndex >= 0 && colorIndex < lColor.size()) {
        colors = lColor.get(colorIndex);
      } else {
        colors = lColor.get(0);
      }
    }
    this.width = width;
    this.height = height;
    // Integer division: unit is a whole number of pixels, e.g. width 700 gives unit 20, step about
    // 3.33 and smallStep about 6.67. It is at least 1, so the rows of onDraw advance.
    unit = Math.max(1, this.width / 35);
    step = unit / 6f;
    smallStep = unit / 3f;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  @Override
  public void setBrightness(int opacityBrightness) {
    // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
    if (hexCode == null) {
      return;
    }
    colors = new String[]{"#" + ViewUtils.toAlphaHex(opacityBrightness) + hexCode};
    invalidate();
  }

  @Override
  public List<String[]> getPossibleColorList() {
    final List<String[]> listOfColor = new LinkedList();
    // With a single entry, every colorIndex on the palette path yields this colour.
    listOfColor.add(new String[]{"#1A00ff00"});
    return listOfColor;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.BLACK);

    // each row starts half a tile further left than the previous one
    float rowShift = 0;
    // Rows start 13 units above the top and advance 5.3 units each; with unit 20 that gives y =
    // −260, −154, −48 and so on, up to height.
    for (float y = -unit * 13; y <= height; y += unit * 5.3) {
      // Columns advance 12.5 units, up to 8.15 units past the right edge. rowShift is never
      // wrapped, so row n starts n × 6.25 units left of zero and draws more off-screen tiles than
      // the row before.
      for (float x = -rowShift; x <= width + unit * 8.15; x += unit * 12.5) {
        // yy is the tile's anchor, 6.36 units below the row's y; every offset below is measured
        // from (x, yy).
        float yy = y + unit * 6.36f;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // colors[0] must be in #RRGGBB or #AARRGGBB form.
        final int patternColor = Color.parseColor(colors[0]);

        // reset clears the anti-alias flag set in the constructor and the thin hatch width left by
        // the previous tile, so both are set again here.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        // The black stem runs to 10.8 units, 0.4 past the coloured one drawn over it, so black
        // covers whatever earlier tiles left just below the stem.
        canvas.drawLine(x, yy + unit * 2.5f, x, yy + unit * 10.8f, paint);

        paint.setColor(patternColor);
        canvas.drawLine(x, yy + unit * 2.5f, x, yy + unit * 10.4f, paint);

        paint.setColor(Color.BLACK);
        path.reset();

        // Black covers only the two short diagonals; the coloured paths repeat them and add
        // verticals at x ± 2 units down to 9.5 units.
        path.moveTo(x + unit * 4.3f, yy + unit * 2.6f);
        path.lineTo(x + unit * 2f, yy + unit * 4f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(x - unit * 2f, yy + unit * 4f);
        path.lineTo(x - unit * 4.3f, yy + unit * 2.6f);
        canvas.drawPath(path, paint);

        paint.setColor(patternColor);
        path.reset();
        path.moveTo(x + unit * 4.3f, yy + unit * 2.6f);
        path.lineTo(x + unit * 2f, yy + unit * 4f);
        path.lineTo(x + unit * 2f, yy + unit * 9.5f);

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(x - unit * 2f, yy + unit * 9.5f);
        path.lineTo(x - unit * 2f, yy + unit * 4f);
        path.lineTo(x - unit * 4.3f, yy + unit * 2.6f);
        canvas.drawPath(path, paint);

        paint.setColor(Color.BLACK);
        path.reset();
        // The outline is symmetric about x: a notch at (x, yy), points at x ± 2 units one unit up,
        // wings at x ± 4 units four down, and an inner point at (x, yy + 2.5 units).
        path.moveTo(x - unit * 2f, yy - unit);
        path.lineTo(x, yy);
        path.lineTo(x + unit * 2f, yy - unit);
        path.lineTo(x + unit * 4f, yy + unit * 4f);
        path.lineTo(x, yy + unit * 2.5f);
        path.lineTo(x - unit * 4f, yy + unit * 4f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(patternColor);
        path.reset();
        path.moveTo(x - unit * 2f, yy - unit);
        path.lineTo(x, yy);
        path.lineTo(x + unit * 2f, yy - unit);
        path.lineTo(x + unit * 4f, yy + unit * 4f);
        path.lineTo(x, yy + unit * 2.5f);
        path.lineTo(x - unit * 4f, yy + unit * 4f);
        path.close();
        canvas.drawPath(path, paint);

        // Hatch lines are an eighth of a unit wide, and each loop draws five of them. In the next
        // two groups linxStart equals step × i on pass i, lifting each line by one more step.
        paint.setStrokeWidth(unit / 8f);
        paint.setColor(Color.BLACK);
        float linxStart = step;
        // Here old stays equal to yy. With unit 20, pass 1 runs from (x + 73.3, yy − 1.3) to (x −
        // 6.7, yy + 42.7), and each later pass moves both ends 6.7 left and 3.3 up.
        for (float i = 1, xx = x + unit * 4, old = yy; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx - smallStep * i, yy + unit * 0.1f - linxStart);
          path.lineTo(x - smallStep * i, old + unit * 1.8f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += step;
        }
        paint.setColor(patternColor);
        linxStart = step;
        for (float i = 1, xx = x + unit * 4, old = yy; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx - smallStep * i, yy + unit * 0.1f - linxStart);
          path.lineTo(x - smallStep * i, old + unit * 1.8f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += step;
        }

        paint.setColor(Color.BLACK);
        linxStart = step;
        // This group mirrors the previous one from the left wing: its starts move right from x − 4
        // units by smallStep per pass, and its ends sit at x − 1.6 units + smallStep × i, 0.9
        // units rather than 1.8 below yy before the shift.
        for (float i = 1, xx = x - unit * 4, old = yy; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx + smallStep * i, yy + unit * 0.1f - linxStart);
          path.lineTo(x - unit * 1.6f + smallStep * i, old + unit * 0.9f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += step;
        }
        paint.setColor(patternColor);
        linxStart = step;
        for (float i = 1, xx = x - unit * 4, old = yy; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx + smallStep * i, yy + unit * 0.1f - linxStart);
          path.lineTo(x - unit * 1.6f + smallStep * i, old + unit * 0.9f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += step;
        }

        paint.setColor(Color.BLACK);
        linxStart = step;
        // These are vertical lines left of the stem at x − 0.02 units − smallStep × i. Each is 9
        // units long: 2.5 to 11 units below yy, plus step × 3, which is half a unit. Each is
        // raised by one step per pass.
        for (float i = 1, xx = x - unit * 0.02f, old = yy + unit * 2.5f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx - smallStep * i, old - linxStart);
          path.lineTo(xx - smallStep * i, yy + unit * 11f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += step;
        }
        paint.setColor(patternColor);
        linxStart = step;
        for (float i = 1, xx = x - unit * 0.02f, old = yy + unit * 2.5f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx - smallStep * i, old - linxStart);
          path.lineTo(xx - smallStep * i, yy + unit * 11f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += step;
        }

        paint.setColor(Color.BLACK);
        linxStart = step;
        // These vertical lines, each 9.2 units long, step left from x + 2.022 units. Here
        // linxStart falls by one step per pass (step, 0, −step, −2·step, −3·step), so each line
        // sits lower than the last.
        for (float i = 1, xx = x + unit * 2.022f, old = yy + unit * 1.8f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx - smallStep * i, old - linxStart);
          path.lineTo(xx - smallStep * i, yy + unit * 10.5f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart -= step;
        }
        paint.setColor(patternColor);
        linxStart = step;
        for (float i = 1, xx = x + unit * 2.022f, old = yy + unit * 1.8f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx - smallStep * i, old - linxStart);
          path.lineTo(xx - smallStep * i, yy + unit * 10.5f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart -= step;
        }

        paint.setColor(Color.BLACK);
        linxStart = step;
        // In this group i only counts passes: every line starts at x + 4.1 units and ends at x +
        // 1.7 units. linxStart grows by 2.3 steps (step, 3.3, 5.6, 7.9, 10.2 steps), stacking the
        // lines upward; with unit 20 the first runs from yy + 44.3 to yy + 72.7.
        for (float i = 1, xx = x + unit * 4.1f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx, yy + unit * 2.55f - linxStart - step);
          path.lineTo(x + unit * 1.7f, yy + unit * 3.3f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += (step * 2.3);
        }
        paint.setColor(patternColor);
        linxStart = step;
        for (float i = 1, xx = x + unit * 4.1f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx, yy + unit * 2.55f - linxStart - step);
          path.lineTo(x + unit * 1.7f, yy + unit * 3.3f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += (step * 2.3);
        }

        paint.setColor(Color.BLACK);
        linxStart = step;
        // Mirror of the previous group on the left: lines start at x − 4.1 units and end at x −
        // 1.7 units, with the same vertical offsets.
        for (float i = 1, xx = x - unit * 4.1f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx, yy + unit * 2.55f - linxStart - step);
          path.lineTo(x - unit * 1.7f, yy + unit * 3.3f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += (step * 2.3);
        }
        paint.setColor(patternColor);
        linxStart = step;
        for (float i = 1, xx = x - unit * 4.1f; i <= 5; i = i + 1) {
          path.reset();
          path.moveTo(xx, yy + unit * 2.55f - linxStart - step);
          path.lineTo(x - unit * 1.7f, yy + unit * 3.3f - linxStart + step * 3);
          canvas.drawPath(path, paint);
          linxStart += (step * 2.3);
        }
      }
      // With unit 20, rowShift grows by 125 px per row.
      rowShift += unit * 6.25;
    }
  }

  @Override
  public void onRelease() {
  }

  @Override
  public int getDefaultBrightness() {
    // This is the same 10 that the constructor's hex path uses.
    return 10;
  }
}
