/*
 * Draws a glowing pattern of rings and curved rays on a black background as a BaseColorView. The
 * constructor fixes the geometry from the given size and height. It also picks a four-entry colour
 * array, either from a fixed palette or built from an RGB hex string at different alphas.
 * setBrightness can later rebuild that array from the hex string and request a redraw. onDraw
 * reads the array on every pass and draws six offset ovals, two inner ovals, 36 curved rays from
 * the center and a small covered oval in the middle, in that order. The Paint, Path and RectF
 * objects are created once and reused, so their state carries from one draw to the next.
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
import com.alvaria.devicefull.launcher.customkeyboard.DrawingHelpersKt;

import java.util.LinkedList;
import java.util.List;

public final class RingColorView extends BaseColorView {
   public final float centerX;
   public final float centerY;
   /**
    * Every length in onDraw is a multiple of unit, gap or step. For example, size 400 gives unit
    * 10, gap 40 and step 40.
    */
   public final float unit;
   public final float step;
   public final float size;
   public final String rgbHex;
   /**
    * onDraw uses the four entries as follows: [0] strokes the rings and rays, [1] is the blurred
    * fill of the outer ovals, [2] is the center glow and [3] is the center outline. Each entry
    * must be a string Color.parseColor accepts, or drawing throws.
    */
   public String[] colors;
   public final Paint strokePaint;
   public final Paint fillPaint;
   public final RectF bounds;
   /**
    * The angle and the start, control and end coordinates are scratch values for the ray loop in
    * onDraw, and each ray overwrites them.
    */
   public float angle;
   public final Path path;
   public final float gap;
   public float controlY;
   public float endX;
   public float startY;
   public float controlX;
   /**
    * The OUTER blur draws nothing inside a shape and a soft edge of twice unit outside it, so
    * filled ovals show only as a halo.
    */
   public final BlurMaskFilter blurFilter;
   public float startX;
   public float endY;

   public RingColorView(Context context, float size, float height, int colorIndex, String rgbHexString) {
      super(context);
      this.size = size;
      this.unit = size / 40.0F;
      this.centerX = size / 2.0F;
      this.centerY = height / 2.0F;
      this.gap = size / 10.0F;
      this.step = 4.0F * this.unit;
      this.rgbHex = rgbHexString;
      // The palette wins whenever colorIndex is not -1, even if a hex string is given. The hex
      // string is used only for -1 with a non-null value. An out-of-range index such as 25 or -2
      // falls back to entry 0.
      if (colorIndex != -1 || rgbHexString == null) {
         List<String[]> colorList = this.getPossibleColorList();
         if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.colors = colorList.get(colorIndex);
         } else {
            this.colors = colorList.get(0);
         }
      } else {
         // rgbHex goes after the '#' and the alpha prefix, so it must hold only the colour digits.
         this.colors = new String[]{"#" + ViewUtils.toAlphaHex(20) + rgbHexString,
                 "#" + ViewUtils.toAlphaHex(30) + rgbHexString,
                 "#" + ViewUtils.toAlphaHex(50) + rgbHexString,
                 "#" + ViewUtils.toAlphaHex(10) + rgbHexString};
      }

      this.path = new Path();
      this.bounds = new RectF();
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.fillPaint.setColor(Color.BLACK);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.strokePaint.setStrokeWidth(2.2F);
      this.strokePaint.setColor(Color.parseColor(this.colors[1]));
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setDither(true);
      this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
      this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
      this.blurFilter = new BlurMaskFilter(this.unit * 2.0F, BlurMaskFilter.Blur.OUTER);
   }

   @Override
   public int getDefaultBrightness() {
      // A brightness of 50 makes setBrightness pass 20, 30, 50 and 10 to toAlphaHex, the same
      // shades the constructor builds.
      return 50;
   }

   @Override
   public final void onRelease() {
   }

   @Override
   public final void setBrightness(int alpha) {
      // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
      if (rgbHex == null) {
         return;
      }
      // Rebuilds all four shades from rgbHex at the given alpha; only shades[2] uses the alpha
      // unchanged.
      String[] shades = new String[4];
      // The alpha offsets are -30, -20, 0 and -40. For example, alpha 80 passes 50, 60, 80 and 40
      // to toAlphaHex.
      StringBuilder first = new StringBuilder("#");
      first.append(ViewUtils.toAlphaHex(alpha - 30));
      shades[0] = first.append(this.rgbHex).toString();
      StringBuilder second = new StringBuilder("#");
      second.append(ViewUtils.toAlphaHex(alpha - 20));
      shades[1] = second.append(this.rgbHex).toString();
      shades[2] = "#" + ViewUtils.toAlphaHex(alpha) + this.rgbHex;
      StringBuilder fourth = new StringBuilder("#");
      fourth.append(ViewUtils.toAlphaHex(alpha - 40));
      shades[3] = fourth.append(this.rgbHex).toString();
      this.colors = shades;
      this.invalidate();
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // A new list is built on each call. It has 20 entries, so valid constructor indexes are 0 to
      // 19. Each entry repeats one string four times, so a palette view draws every layer in one
      // colour.
      LinkedList<String[]> allColorList = new LinkedList<>();
      allColorList.add(new String[]{"#26FF0000", "#26FF0000", "#26FF0000", "#26FF0000"});
      allColorList.add(new String[]{"#26FFCD02", "#26FFCD02", "#26FFCD02", "#26FFCD02"});
      allColorList.add(new String[]{"#260BD318", "#260BD318", "#260BD318", "#260BD318"});
      allColorList.add(new String[]{"#2687CEFA", "#2687CEFA", "#2687CEFA", "#2687CEFA"});
      allColorList.add(new String[]{"#2601FDD7", "#2601FDD7", "#2601FDD7", "#2601FDD7"});
      allColorList.add(new String[]{"#26FF2D55", "#26FF2D55", "#26FF2D55", "#26FF2D55"});
      allColorList.add(new String[]{"#26C86EDF", "#26C86EDF", "#26C86EDF", "#26C86EDF"});
      allColorList.add(new String[]{"#26808000", "#26808000", "#26808000", "#26808000"});
      allColorList.add(new String[]{"#26F0A30A", "#26F0A30A", "#26F0A30A", "#26F0A30A"});
      allColorList.add(new String[]{"#26A04000", "#26A04000", "#26A04000", "#26A04000"});
      allColorList.add(new String[]{"#26CCCCCC", "#26CCCCCC", "#26CCCCCC", "#26CCCCCC"});
      allColorList.add(new String[]{"#2676608A", "#2676608A", "#2676608A", "#2676608A"});
      allColorList.add(new String[]{"#2687794E", "#2687794E", "#2687794E", "#2687794E"});
      allColorList.add(new String[]{"#26D80073", "#26D80073", "#26D80073", "#26D80073"});
      allColorList.add(new String[]{"#266D8764", "#266D8764", "#266D8764", "#266D8764"});
      allColorList.add(new String[]{"#26825A2C", "#26825A2C", "#26825A2C", "#26825A2C"});
      allColorList.add(new String[]{"#264d79ff", "#264d79ff", "#264d79ff", "#264d79ff"});
      allColorList.add(new String[]{"#26ff6600", "#26ff6600", "#26ff6600", "#26ff6600"});
      allColorList.add(new String[]{"#266A00FF", "#266A00FF", "#266A00FF", "#266A00FF"});
      allColorList.add(new String[]{"#261BA1E2", "#261BA1E2", "#261BA1E2", "#261BA1E2"});
      return allColorList;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      // The styles and colours are set again on each draw because the previous draw left fillPaint
      // at colors[2] and strokePaint at colors[3].
      this.fillPaint.setMaskFilter(this.blurFilter);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setColor(Color.parseColor(this.colors[1]));
      this.strokePaint.setColor(Color.parseColor(this.colors[0]));
      this.strokePaint.setStrokeWidth(this.unit / 4.0F);

      int i;
      for(i = 1; i < 7; ++i) {
         // The left edge uses 85% of the step and the right edge twice the step, so the rings grow
         // mostly to the right. With size 400, i=1 spans cx-74 to cx+120 and cy-120 to cy+120.
         this.bounds.set(this.centerX - this.gap - this.step * i * 85.0F / 100.0F, this.centerY - this.gap - this.step * i * 2.0F, this.centerX + this.gap + this.step * i * 2.0F, this.centerY + this.gap + this.step * i * 2.0F);
         canvas.drawOval(this.bounds, this.strokePaint);
         // The fill comes after the stroke, and with the OUTER blur it adds a halo outside each
         // outline.
         canvas.drawOval(this.bounds, this.fillPaint);
      }

      for(i = 1; i < 3; ++i) {
         // These two inner ovals are stroked only. They have a fixed left edge at cx-gap/2-unit, a
         // right edge that grows by one step per i, and a height that grows by 80% of a step per
         // i.
         this.bounds.set(this.centerX - this.gap / 2.0F - this.unit, this.centerY - this.gap / 2.0F - this.step * i * 80.0F / 100.0F, this.gap / 2.0F + this.centerX - this.unit + this.step * i, this.centerY + this.gap / 2.0F + this.step * i * 80.0F / 100.0F);
         canvas.drawOval(this.bounds, this.strokePaint);
      }

      // This is reset on each draw because the field is left at 360 when the loop ends and would
      // otherwise keep growing.
      this.angle = 0.0F;

      // 36 curved strokes, one every 10 degrees around the center
      for(i = 1; i <= 36; ++i) {
         // The radius is 0, so every ray starts at the center moved left by half a unit.
         this.startX = (float)(DrawingHelpersKt.cosScaled(this.angle, 0.0D) + this.centerX - this.unit / 2.0F);
         this.startY = (float)(Math.sin(Math.toRadians(this.angle)) * 0.0D + this.centerY);
         this.controlX = (float)(DrawingHelpersKt.cosScaled(this.angle - 20.0F, this.centerX) + this.centerX - this.unit / 2.0F);
         // The control point is 20 degrees behind at radius centerX, and the end point is 40
         // degrees behind at radius size. For angle 0 with size 400, controlY is about cy-68 and
         // endY about cy-257, past the view edge.
         this.controlY = (float)(Math.sin(Math.toRadians(this.angle - 20.0F)) * this.centerX + this.centerY);
         this.endX = (float)(DrawingHelpersKt.cosScaled(this.angle - 40.0F, this.size) + this.centerX - this.unit / 2.0F);
         this.endY = (float)(Math.sin(Math.toRadians(this.angle - 40.0F)) * this.size + this.centerY);
         this.path.reset();
         this.path.moveTo(this.startX, this.startY);
         this.path.quadTo(this.controlX, this.controlY, this.endX, this.endY);
         canvas.drawPath(this.path, this.strokePaint);
         this.angle += 10.0F;
      }

      // This small oval sits over the center where all 36 rays meet.
      this.bounds.set(this.centerX - this.gap / 10.0F - this.unit * 3.0F / 2.0F, this.centerY - this.gap / 10.0F - this.step * 80.0F / 100.0F, this.centerX + this.gap / 10.0F - this.unit * 3.0F / 2.0F + this.step, this.centerY + this.gap / 10.0F + this.step * 80.0F / 100.0F);
      canvas.drawOval(this.bounds, this.strokePaint);
      // strokePaint is filled black for the cover and strokes again for the last outline; the
      // color is reset when colors[0] is reapplied.
      this.strokePaint.setStyle(Paint.Style.FILL);
      this.strokePaint.setColor(Color.BLACK);
      // Drawing a black fill over the same bounds hides the ray starts inside the oval.
      canvas.drawOval(this.bounds, this.strokePaint);
      // The blurred fill adds a colors[2] glow just outside the oval's edge.
      this.fillPaint.setColor(Color.parseColor(this.colors[2]));
      canvas.drawOval(this.bounds, this.fillPaint);
      this.strokePaint.setColor(Color.parseColor(this.colors[3]));
      this.strokePaint.setStyle(Paint.Style.STROKE);
      canvas.drawOval(this.bounds, this.strokePaint);
   }
}
