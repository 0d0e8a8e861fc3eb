/*
 * Covers the view, on a black background, with a grid of tiles. Each tile is a wide upper arc, a
 * hook (a left vertical topped by a half oval) and a small filled block at its centre. The
 * constructor picks a two-entry colour pair, either from the built-in palette or built from a
 * caller's hex. It derives every size from one unit, a hundredth of the width. Each stroked shape
 * is drawn three times: black, then the blurred glow colour from entry 0, then the stroke colour
 * from entry 1. setBrightness rebuilds the pair only for hex-built views and invalidates, so
 * onDraw repaints with it.
 */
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

public final class GlowBubbleView extends BaseColorView {
  /**
   * All sizes below are multiples of unit (width / 100) and are fixed at construction, so a resize
   * does not change them; width 1000 gives unit 10, arcRadius 70, arcOffset 60, tipOffset 20 and
   * arcSize 100.
   */
  public final float arcRadius;
  public final float halfUnit;
  public final float arcOffset;
  public final float tipOffset;
  public final Path path;
  public final RectF arcBounds;
  public final Paint colorPaint;
  public final Paint glowPaint;
  public final Paint blackPaint;
  public final BlurMaskFilter blurFilter;
  public final float width;
  public final float height;
  public final float unit;
  public final float arcSize;
  /**
   * Entry 0 is the blurred glow colour and entry 1 the stroke and fill colour; setBrightness
   * replaces the whole array.
   */
  public String[] colorPair;
  public final String hexCode;

  /**
   * colorIndex -1 with a non-null hexCode builds the pair from that hex at brightness 20 and 15; any
   * other colorIndex outside the list range falls back to entry 0.
   */
  public GlowBubbleView(final Context context, final int width, final int height, final int colorIndex, final String opacityHex) {
    super(context);
    // A non-null value here is what later lets setBrightness rebuild the pair instead of keeping
    // the palette entry.
    this.hexCode = opacityHex;
    if (colorIndex == -1 && hexCode != null) {
      colorPair = new String[]{"#" + ViewUtils.toAlphaHex(20) + hexCode, "#" + ViewUtils.toAlphaHex(15) + hexCode};
    } else {
      // getPossibleColorList builds new arrays on every call, so the chosen pair is not shared
      // with any other caller.
      final List<String[]> lColor = getPossibleColorList();
      if (lColor != null && colorIndex >= 0 && colorIndex < lColor.size()) {
        colorPair = lColor.get(colorIndex);
      } else {
        colorPair = lColor.get(0);
      }
    }
    this.width = width;
    this.height = height;
    unit = this.width / 100f;
    // The blur radius of 5 is in pixels and does not scale with unit.
    blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    arcBounds = new RectF();
    path = new Path();
    arcRadius = unit * 7;
    halfUnit = unit / 2;
    arcOffset = unit * 6;
    tipOffset = unit * 2;
    arcSize = unit * 10;
    colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  @Override
  public void setBrightness(int opacityBrightness) {
    // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
    if (hexCode == null) {
      return;
    }
    // Keeps the same 5-step gap between glow and stroke that the constructor uses, so opacities
    // below 5 pass a negative value to ViewUtils.toAlphaHex.
    colorPair = new String[]{"#" + ViewUtils.toAlphaHex(opacityBrightness) + hexCode, "#" + ViewUtils.toAlphaHex(opacityBrightness - 5) + hexCode};
    invalidate();
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // Every pair keeps the glow entry one step more opaque than the stroke entry, matching the colorIndex
    // -1 construction.
    final List<String[]> listOfColor = new LinkedList();
    listOfColor.add(new String[]{"#336e52ec", "#266e52ec"});
    listOfColor.add(new String[]{"#33FF0000", "#26FF0000"});
    listOfColor.add(new String[]{"#33FFCD02", "#26FFCD02"});
    listOfColor.add(new String[]{"#330BD318", "#260BD318"});
    listOfColor.add(new String[]{"#3387CEFA", "#2687CEFA"});

    listOfColor.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
    listOfColor.add(new String[]{"#33C86EDF", "#26C86EDF"});
    listOfColor.add(new String[]{"#33808000", "#26808000"});
    listOfColor.add(new String[]{"#33F0A30A", "#26F0A30A"});
    listOfColor.add(new String[]{"#33A04000", "#26A04000"});
    listOfColor.add(new String[]{"#33CCCCCC", "#26CCCCCC"});

    listOfColor.add(new String[]{"#3376608A", "#2676608A"});
    listOfColor.add(new String[]{"#3387794E", "#2687794E"});
    listOfColor.add(new String[]{"#33D80073", "#26D80073"});
    listOfColor.add(new String[]{"#336D8764", "#266D8764"});

    listOfColor.add(new String[]{"#33825A2C", "#26825A2C"});

    listOfColor.add(new String[]{"#334d79ff", "#264d79ff"});
    listOfColor.add(new String[]{"#33ff6600", "#26ff6600"});
    listOfColor.add(new String[]{"#336A00FF", "#266A00FF"});
    listOfColor.add(new String[]{"#331BA1E2", "#261BA1E2"});
    return listOfColor;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.BLACK);

    float y = 0;
    // Rows are 16 units apart and columns 13 units apart; x runs up to twice the width, so tiles
    // are also drawn past the right edge.
    while (y <= height) {
      for (float x = 0; x <= width * 2; x += unit * 13) {
        // Style and colour are set again on every tile because the fill step at the end switches
        // blackPaint to FILL in the stroke colour.
        blackPaint.setStyle(Paint.Style.STROKE);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStrokeWidth(unit);

        colorPaint.setStyle(Paint.Style.STROKE);
        colorPaint.setColor(Color.parseColor(colorPair[1]));
        colorPaint.setStrokeWidth(unit);

        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colorPair[0]));
        glowPaint.setStrokeWidth(unit);

        // An 80-degree arc from 230 to 310 on a circle of radius arcSize around (x, y); Android
        // angles run clockwise from 3 o'clock, so it is centred on straight up.
        arcBounds.set(x - arcSize, y - arcSize, x + arcSize, y + arcSize);
        // Opaque black first covers earlier strokes at the same spot, so the translucent glow and
        // stroke show at their own opacity instead of stacking.
        canvas.drawArc(arcBounds, 230, 80, false, blackPaint);
        canvas.drawArc(arcBounds, 230, 80, false, glowPaint);
        canvas.drawArc(arcBounds, 230, 80, false, colorPaint);

        path.reset();
        // With unit 10 the hook runs from (x − 65, y + 85) up to (x − 65, y), then along the top
        // half of an oval 130 wide and 120 tall to (x + 65, y), with no right side.
        path.moveTo(x - arcRadius + halfUnit, y + unit * 9 - halfUnit);
        path.lineTo(x - arcRadius + halfUnit, y);
        arcBounds.set(x - arcRadius + halfUnit, y - arcOffset, x + arcRadius - halfUnit, y + arcOffset);
        path.arcTo(arcBounds, 180, 180, true);
        canvas.drawPath(path, blackPaint);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path, colorPaint);

        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.parseColor(colorPair[1]));

        path.reset();
        // The block is 4 units wide and runs down to y + 6 units; its top is the upper half of an
        // oval from y − unit to y + 2 units, and filling closes the contour implicitly.
        path.moveTo(x - tipOffset, y + arcOffset);
        path.lineTo(x - tipOffset, y + unit);
        arcBounds.set(x - tipOffset, y - unit, x + tipOffset, y + tipOffset);
        path.arcTo(arcBounds, 180, 180, true);
        path.lineTo(x + tipOffset, y + arcOffset);
        path.lineTo(x - tipOffset, y + arcOffset);
        canvas.drawPath(path, blackPaint);
      }

      y += unit * 16;
    }
  }

  @Override
  public void onRelease() {
  }

  /**
   * This is the same 20 that the constructor's hex path uses for the glow entry.
   */
  @Override
  public int getDefaultBrightness() {
    return 20;
  }
}
