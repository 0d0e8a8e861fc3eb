/*
 * Draws a fixed pattern of stroked line traces, small ringed dots and glowing ticks over a black
 * background, scaled to a width and height given at construction. The constructor chooses a colour
 * palette, built either from a hex colour suffix or from the list getPossibleColorList returns,
 * and precomputes the percentage-of-size coordinates as fields. onDraw builds one shared Path
 * batch by batch, draws the left-half shapes and their mirror images at width minus x, and hands
 * off to drawLowerPattern and then drawSymmetricOutline, which keep using the same Path and fill
 * Paint. setBrightness replaces the palette array and invalidates, so the next onDraw picks up the
 * new colours.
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

/**
 * All drawing reuses one Path and two Paint objects owned by the instance. The dot helpers and
 * drawSymmetricOutline leave fillPaint's style and colour changed, so each caller relies on the
 * state the previous step left, or sets it again.
 */
public final class GlowPatternView extends BaseColorView {
	/**
	 * The blur radius is 1.5 times widthFiftieth, which is 3% of width: width 400 gives 8 × 1.5 =
	 * 12 px. It is attached only to glowPaint, for the halo pass in onDraw.
	 */
	public final BlurMaskFilter blurFilter;
	/**
	 * Used twice per frame: first in white with the blur for the halo, then reset and reused
	 * unblurred in colors[0] for the sharp line on top.
	 */
	public final Paint glowPaint;
	/**
	 * These are the sizes passed to the constructor. onDraw never reads the view's measured size,
	 * so every coordinate comes from these two values.
	 */
	public final float width;
	public final float height;
	/**
	 * width / 50, which is 2% of width. It is used directly as the depth of the narrowest edge
	 * bracket and as the radius of the larger junction dots.
	 */
	public final float widthFiftieth;
	/**
	 * Each widthPctN and heightPctN field holds N percent of width or height and is computed once
	 * in the constructor. widthPct1 is the radius of most of the small dots.
	 */
	public final float widthPct1;
	public final float widthPct2;
	public final float widthPct4;
	public final float widthPct10;
	public final float widthPct15;
	public final float widthPct18;
	public final float widthPct20;
	public final float widthPct22;
	public final float widthPct25;
	public final float widthPct30;
	public final float widthPct34;
	public final float widthPct35;
	public final float widthPct38;
	public final float widthPct40;
	public final float widthPct45;
	public final float widthPct50;
	public final float widthPct55;
	public final float widthPct7;
	public final float widthPct5;
	public final float widthPct8;
	public final float widthPct12;
	public final float widthPct17;
	public final float widthPct19;
	public final float widthPct23;
	public final float widthPct24;
	public final float widthPct27;
	public final float widthPct29;
	public final float widthPct31;
	public final float widthPct32;
	public final float widthPct36;
	public final float widthPct37;
	public final float widthPct39;
	public final float widthPct41;
	public final float widthPct42;
	public final float widthPct43;
	public final float widthPct44;
	public final float widthPct47;
	public final float widthPct48;
	public final float widthPct52;
	public final float widthPct53;
	public final float widthPct56;
	public final float widthPct59;
	/**
	 * The height fields are listed out of numeric order. Declaration order has no effect; only the
	 * number in each name matters.
	 */
	public final float heightPct2;
	public final float heightPct3;
	public final float heightPct5;
	public final float heightPct6;
	public final float heightPct8;
	public final float heightPct10;
	public final float heightPct13;
	public final float heightPct20;
	public final float heightPct23;
	public final float heightPct25;
	public final float heightPct28;
	public final float heightPct30;
	public final float heightPct38;
	public final float heightPct40;
	public final float heightPct42;
	public final float heightPct50;
	public final float heightPct51;
	public final float heightPct53;
	public final float heightPct58;
	public final float heightPct59;
	public final float heightPct63;
	public final float heightPct65;
	public final float heightPct67;
	public final float heightPct68;
	public final float heightPct70;
	public final float heightPct75;
	public final float heightPct76;
	public final float heightPct78;
	public final float heightPct79;
	public final float heightPct85;
	public final float heightPct88;
	public final float heightPct90;
	public final float heightPct95;
	public final float heightPct92;
	public final float heightPct93;
	public final float heightPct80;
	public final float heightPct35;
	public final float heightPct16;
	public final float heightPct15;
	public final float heightPct12;
	public final float heightPct22;
	public final float heightPct31;
	public final float heightPct32;
	public final float heightPct33;
	public final float heightPct44;
	public final float heightPct57;
	public final float heightPct62;
	public final float heightPct71;
	public final float heightPct77;
	public final float heightPct82;
	public final float heightPct97;
	
	/**
	 * One Path serves every batch. Each batch starts with reset(), because otherwise the previous
	 * batch's segments would be stroked again with the next paint.
	 */
	public final Path path;
	/**
	 * This is the main paint for traces, dots and corner fills. The dot helpers and
	 * drawSymmetricOutline change its colour and style, so onDraw restores both at the start of
	 * every frame.
	 */
	public final Paint fillPaint;
	/**
	 * The palette is read on every draw. Index 0 is the primary trace colour, 1 the secondary, and
	 * 2 and 3 are the two fills laid over the top corners. setBrightness assigns a whole new array
	 * rather than editing this one.
	 */
	public String[] colors;
	/**
	 * Recomputed at the top of each onDraw from width. It is kept as a field so that later steps
	 * of the same frame can read it.
	 */
	public float strokeWidth;
	/**
	 * Colour text placed after the '#' and the alpha text from ViewUtils.toAlphaHex. When it is
	 * null, the view keeps its list palette and setBrightness returns at once.
	 */
	public final String colorSuffix;
	
	/**
	 * Palette choice works as follows. colorIndex -1 together with a suffix builds a custom
	 * palette; any other case selects from getPossibleColorList. A suffix passed with some other
	 * index is still stored, and a later setBrightness rebuilds the palette from it.
	 */
	public GlowPatternView(final Context context, final float width, final float height, final int colorIndex, final String colorSuffix) {
		super(context);
		this.colorSuffix = colorSuffix;
		if (colorIndex == -1 && colorSuffix != null) {
			// Custom colour: build the palette from the given hex suffix
			this.colors = new String[4];
			// The primary entry gets the alpha for 20 and the secondary the alpha for 15, the same
			// pair setBrightness produces for brightness 20. Entries 2 and 3 are white and black
			// at the primary's alpha.
			this.colors[0] = "#" + ViewUtils.toAlphaHex(20) + colorSuffix;
			this.colors[1] = "#" + ViewUtils.toAlphaHex(15) + colorSuffix;
			this.colors[2] = "#" + ViewUtils.toAlphaHex(20) + "ffffff";
			this.colors[3] = "#" + ViewUtils.toAlphaHex(20) + "000000";
		} else {
			// getPossibleColorList builds a new list on every call, so each view gets its own
			// palette arrays.
			final List<String[]> list = this.getPossibleColorList();
			// An index below 0 or past the end falls back to the first palette instead of
			// throwing. For example, colorIndex 7 with the one-entry list still yields entry 0.
			if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
				this.colors = list.get(0);
			} else {
				this.colors = list.get(colorIndex);
			}
		}
		// Every percentage field below is fixed here. For width 400 and height 800, widthPct18 is
		// 72 and heightPct38 is 304, so the first glow tick runs from (72, 304) to (72, 408).
		this.width = width;
		this.height = height;
		// For width 400 this is 8.
		this.widthFiftieth = width / 50.0f;
		// Half of width / 50, so 1% of width: 400 gives 8, then 4.
		this.widthPct1 = this.widthFiftieth / 2.0f;
		this.widthPct2 = width * 2.0f / 100.0f;
		this.widthPct4 = width * 4.0f / 100.0f;
		this.widthPct10 = width * 10.0f / 100.0f;
		this.widthPct15 = width * 15.0f / 100.0f;
		this.widthPct18 = width * 18.0f / 100.0f;
		this.widthPct20 = width * 20.0f / 100.0f;
		this.widthPct22 = width * 22.0f / 100.0f;
		this.widthPct25 = width * 25.0f / 100.0f;
		this.widthPct30 = width * 30.0f / 100.0f;
		this.widthPct34 = width * 34.0f / 100.0f;
		this.widthPct35 = width * 35.0f / 100.0f;
		this.widthPct38 = width * 38.0f / 100.0f;
		this.widthPct40 = width * 40.0f / 100.0f;
		this.widthPct45 = width * 45.0f / 100.0f;
		this.widthPct50 = width * 50.0f / 100.0f;
		this.widthPct55 = width * 55.0f / 100.0f;
		this.widthPct7 = width * 7.0f / 100.0f;
		this.widthPct5 = width * 5.0f / 100.0f;
		this.widthPct8 = width * 8.0f / 100.0f;
		this.widthPct12 = width * 12.0f / 100.0f;
		this.widthPct17 = width * 17.0f / 100.0f;
		this.widthPct19 = width * 19.0f / 100.0f;
		this.widthPct23 = width * 23.0f / 100.0f;
		this.widthPct24 = width * 24.0f / 100.0f;
		this.widthPct27 = width * 27.0f / 100.0f;
		this.widthPct29 = width * 29.0f / 100.0f;
		this.widthPct31 = width * 31.0f / 100.0f;
		this.widthPct32 = width * 32.0f / 100.0f;
		this.widthPct36 = width * 36.0f / 100.0f;
		this.widthPct37 = width * 37.0f / 100.0f;
		this.widthPct39 = width * 39.0f / 100.0f;
		this.widthPct41 = width * 41.0f / 100.0f;
		this.widthPct42 = width * 42.0f / 100.0f;
		this.widthPct43 = width * 43.0f / 100.0f;
		this.widthPct44 = width * 44.0f / 100.0f;
		this.widthPct47 = width * 47.0f / 100.0f;
		this.widthPct48 = width * 48.0f / 100.0f;
		this.widthPct52 = width * 52.0f / 100.0f;
		this.widthPct53 = width * 53.0f / 100.0f;
		this.widthPct56 = width * 56.0f / 100.0f;
		this.widthPct59 = width * 59.0f / 100.0f;
		// The height fields follow the same rule: height 800 gives heightPct2 = 16 and heightPct97
		// = 776.
		this.heightPct2 = height * 2.0f / 100.0f;
		this.heightPct3 = height * 3.0f / 100.0f;
		this.heightPct5 = height * 5.0f / 100.0f;
		this.heightPct6 = height * 6.0f / 100.0f;
		this.heightPct8 = height * 8.0f / 100.0f;
		this.heightPct10 = height * 10.0f / 100.0f;
		this.heightPct13 = height * 13.0f / 100.0f;
		this.heightPct20 = height * 20.0f / 100.0f;
		this.heightPct23 = height * 23.0f / 100.0f;
		this.heightPct25 = height * 25.0f / 100.0f;
		this.heightPct28 = height * 28.0f / 100.0f;
		this.heightPct30 = height * 30.0f / 100.0f;
		this.heightPct38 = height * 38.0f / 100.0f;
		this.heightPct40 = height * 40.0f / 100.0f;
		this.heightPct42 = height * 42.0f / 100.0f;
		this.heightPct50 = height * 50.0f / 100.0f;
		this.heightPct51 = height * 51.0f / 100.0f;
		this.heightPct53 = height * 53.0f / 100.0f;
		this.heightPct58 = height * 58.0f / 100.0f;
		this.heightPct59 = height * 59.0f / 100.0f;
		this.heightPct63 = height * 63.0f / 100.0f;
		this.heightPct65 = height * 65.0f / 100.0f;
		this.heightPct67 = height * 67.0f / 100.0f;
		this.heightPct68 = height * 68.0f / 100.0f;
		this.heightPct70 = height * 70.0f / 100.0f;
		this.heightPct75 = height * 75.0f / 100.0f;
		this.heightPct76 = height * 76.0f / 100.0f;
		this.heightPct78 = height * 78.0f / 100.0f;
		this.heightPct79 = height * 79.0f / 100.0f;
		this.heightPct85 = height * 85.0f / 100.0f;
		this.heightPct88 = height * 88.0f / 100.0f;
		this.heightPct90 = height * 90.0f / 100.0f;
		this.heightPct95 = height * 95.0f / 100.0f;
		this.heightPct92 = height * 92.0f / 100.0f;
		this.heightPct93 = height * 93.0f / 100.0f;
		this.heightPct80 = height * 80.0f / 100.0f;
		this.heightPct35 = height * 35.0f / 100.0f;
		this.heightPct16 = height * 16.0f / 100.0f;
		this.heightPct15 = height * 15.0f / 100.0f;
		this.heightPct12 = height * 12.0f / 100.0f;
		this.heightPct22 = height * 22.0f / 100.0f;
		this.heightPct31 = height * 31.0f / 100.0f;
		this.heightPct32 = height * 32.0f / 100.0f;
		this.heightPct33 = height * 33.0f / 100.0f;
		this.heightPct44 = height * 44.0f / 100.0f;
		this.heightPct57 = height * 57.0f / 100.0f;
		this.heightPct62 = height * 62.0f / 100.0f;
		this.heightPct71 = height * 71.0f / 100.0f;
		this.heightPct77 = height * 77.0f / 100.0f;
		this.heightPct82 = height * 82.0f / 100.0f;
		this.heightPct97 = height * 97.0f / 100.0f;
		// Created once and reused by every draw call in this class.
		this.path = new Path();
		// Anti-aliasing smooths the thin diagonal traces and the dot rings.
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// onDraw overwrites this colour every frame. Setting it here also makes Color.parseColor
		// throw IllegalArgumentException for a malformed palette entry at construction, not at
		// first draw.
		this.fillPaint.setColor(Color.parseColor(this.colors[0]));
		this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// NORMAL blurs both inside and outside the stroke edge, which gives the soft halo around
		// the ticks.
		this.blurFilter = new BlurMaskFilter(this.widthFiftieth * 3.0f / 2.0f, BlurMaskFilter.Blur.NORMAL);
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		// Returns a single palette. Its first four entries follow the custom palette's layout:
		// primary at alpha 0x33, secondary at 0x26, then white and black at 0x33.
		final LinkedList<String[]> list = new LinkedList<String[]>();
		list.add(new String[5]);
		list.getLast()[0] = "#3300ff00";
		list.getLast()[1] = "#2600ff00";
		list.getLast()[2] = "#33ffffff";
		list.getLast()[3] = "#33000000";
		list.getLast()[4] = "#8000ff00";
		return list;
	}
	
	/**
	 * Rebuilds the four-entry palette from colorSuffix at the given brightness and repaints. For
	 * brightness 20, the primary gets toAlphaHex(20) and the secondary toAlphaHex(15), so passing
	 * getDefaultBrightness() reproduces the constructor's custom palette.
	 */
	@Override
	public final void setBrightness(final int brightness) {
		// A view drawn from its palette has no colour to rebuild from: it keeps the palette.
		if (colorSuffix == null) {
			return;
		}
		// The new four-entry array replaces whatever palette was active, including one taken from
		// the list.
		final String[] array = new String[4];
		final StringBuilder sb = new StringBuilder("#");
		sb.append(ViewUtils.toAlphaHex(brightness));
		sb.append(this.colorSuffix);
		array[0] = sb.toString();
		final StringBuilder sb2 = new StringBuilder("#");
		// The secondary is five steps dimmer than the primary, the same gap as the constructor's
		// 20 and 15.
		sb2.append(ViewUtils.toAlphaHex(brightness - 5));
		sb2.append(this.colorSuffix);
		array[1] = sb2.toString();
		// White and black take the primary's brightness, not the secondary's.
		array[2] = "#" + ViewUtils.toAlphaHex(brightness) + "ffffff";
		array[3] = "#" + ViewUtils.toAlphaHex(brightness) + "000000";
		this.colors = array;
		// invalidate() schedules a new onDraw, which reads colors afresh. Without it, the change
		// would appear only on the next unrelated redraw.
		this.invalidate();
	}
	
	/**
	 * This class adds nothing to stop or release. Its Path, Paints and mask filter are simply
	 * reused by onDraw.
	 */
	@Override
	public final void onRelease() {
	}
	
	/**
	 * Twenty is the value the constructor passes to toAlphaHex for the custom primary, white and
	 * black entries, so a brightness control starting here matches the initial look.
	 */
	@Override
	public int getDefaultBrightness() {
		return 20;
	}
	
	@Override
	public final void onDraw(final Canvas canvas) {
		// super.onDraw runs before the black fill, so anything it paints inside the clip is
		// covered.
		super.onDraw(canvas);
		// Clears to opaque black every frame. The default palette is translucent, so its colours
		// are seen against black.
		canvas.drawColor(Color.BLACK);
		// One fortieth of width: width 400 gives 10. Traces are then stroked at 10/3 ≈ 3.33 and
		// the glow ticks at 7.5.
		this.strokeWidth = this.width / 40.0f;
		// Only a negative width reaches the fallback of 2. A zero width leaves 0, which Android
		// strokes as a one-pixel hairline.
		if (this.strokeWidth < 0.0f) {
			this.strokeWidth = 2.0f;
		}
		// Both colour and style must be restored here, because the previous frame ended with
		// fillPaint set to FILL in colors[3] by drawSymmetricOutline.
		this.fillPaint.setColor(Color.parseColor(this.colors[0]));
		this.fillPaint.setStyle(Paint.Style.STROKE);
		this.fillPaint.setStrokeWidth(this.strokeWidth / 3.0f);
		this.glowPaint.setStyle(Paint.Style.STROKE);
		// This opaque white pass, blurred, forms the glow. The coloured pass drawn after it sits
		// on top.
		this.glowPaint.setColor(Color.parseColor("#FFFFFFFF"));
		// The first batch holds short vertical ticks at fixed points on the left half, each
		// repeated at width minus x on the right. It also has one short horizontal tick at 65%
		// height running in from each side edge.
		this.path.reset();
		this.path.moveTo(this.widthPct18, this.heightPct38);
		this.path.lineTo(this.widthPct18, this.heightPct51);
		this.path.moveTo(this.widthPct24, this.heightPct85);
		this.path.lineTo(this.widthPct24, this.heightPct79);
		// 45%, like several other fractions, is computed inline rather than stored as a field; the
		// result is the same fraction of height.
		this.path.moveTo(this.widthPct2, this.height * 45.0f / 100.0f);
		this.path.lineTo(this.widthPct2, this.heightPct51);
		this.path.moveTo(this.widthPct15, this.heightPct59);
		this.path.lineTo(this.widthPct15, this.heightPct63);
		this.path.moveTo(this.widthPct20, this.heightPct88);
		this.path.lineTo(this.widthPct20, this.heightPct90);
		this.path.moveTo(this.widthPct25, this.heightPct59);
		this.path.lineTo(this.widthPct25, this.heightPct67);
		this.path.moveTo(this.widthPct2, this.heightPct76);
		this.path.lineTo(this.widthPct2, this.heightPct80);
		this.path.moveTo(this.widthPct8, this.heightPct30);
		this.path.lineTo(this.widthPct8, this.heightPct35);
		this.path.moveTo(0.0f, this.heightPct65);
		this.path.lineTo(this.widthPct8, this.heightPct65);
		this.path.moveTo(this.widthPct22, this.heightPct20);
		this.path.lineTo(this.widthPct22, this.heightPct28);
		// Mirror: x becomes width minus x, so with width 400 the tick at x = 72 reappears at x =
		// 328.
		this.path.moveTo(this.width - this.widthPct18, this.heightPct38);
		this.path.lineTo(this.width - this.widthPct18, this.heightPct51);
		this.path.moveTo(this.width - this.widthPct24, this.heightPct85);
		this.path.lineTo(this.width - this.widthPct24, this.heightPct79);
		this.path.moveTo(this.width - this.widthPct2, this.height * 45.0f / 100.0f);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct51);
		this.path.moveTo(this.width - this.widthPct15, this.heightPct59);
		this.path.lineTo(this.width - this.widthPct15, this.heightPct63);
		this.path.moveTo(this.width - this.widthPct20, this.heightPct88);
		this.path.lineTo(this.width - this.widthPct20, this.heightPct90);
		this.path.moveTo(this.width - this.widthPct25, this.heightPct59);
		this.path.lineTo(this.width - this.widthPct25, this.heightPct67);
		this.path.moveTo(this.width - this.widthPct2, this.heightPct76);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct80);
		this.path.moveTo(this.width - this.widthPct8, this.heightPct30);
		this.path.lineTo(this.width - this.widthPct8, this.heightPct35);
		this.path.moveTo((float)this.width, this.heightPct65);
		this.path.lineTo((float)(this.width - this.widthPct8), this.heightPct65);
		this.path.moveTo(this.width - this.widthPct22, this.heightPct20);
		this.path.lineTo(this.width - this.widthPct22, this.heightPct28);
		// The halo is stroked at three quarters of strokeWidth. The mask filter spreads it with a
		// blur radius of 3% of width.
		this.glowPaint.setStrokeWidth(this.strokeWidth * 3.0f / 4.0f);
		this.glowPaint.setMaskFilter(this.blurFilter);
		canvas.drawPath(this.path, this.glowPaint);
		// reset() removes the mask filter together with colour, style, width and anti-aliasing.
		// That is why all four are set again before the sharp pass.
		this.glowPaint.reset();
		this.glowPaint.setAntiAlias(true);
		this.glowPaint.setStrokeWidth(this.strokeWidth * 3.0f / 4.0f);
		this.glowPaint.setColor(Color.parseColor(this.colors[0]));
		this.glowPaint.setStyle(Paint.Style.STROKE);
		// The same path is drawn again, unblurred, in the primary colour, so each tick shows a
		// sharp line over its own halo.
		canvas.drawPath(this.path, this.glowPaint);
		// Top centre: four lines descend from the top edge and join in pairs. The inner pair meets
		// at (50%, 13%) and the outer pair at (50%, 18%) of the size.
		this.path.reset();
		this.path.moveTo(this.widthPct45, 0.0f);
		this.path.lineTo(this.widthPct45, this.heightPct10);
		this.path.lineTo(this.widthPct50, this.heightPct13);
		this.path.moveTo(this.widthPct55, 0.0f);
		this.path.lineTo(this.widthPct55, this.heightPct10);
		this.path.lineTo(this.widthPct50, this.heightPct13);
		this.path.moveTo(this.widthPct35, 0.0f);
		this.path.lineTo(this.widthPct35, this.heightPct10);
		this.path.lineTo(this.widthPct50, this.height * 18.0f / 100.0f);
		this.path.moveTo(this.width * 65.0f / 100.0f, 0.0f);
		this.path.lineTo(this.width * 65.0f / 100.0f, this.heightPct10);
		this.path.lineTo(this.widthPct50, this.height * 18.0f / 100.0f);
		// fillPaint is still STROKE in colors[0] from the start of the frame, since no dot helper
		// has run yet.
		canvas.drawPath(this.path, this.fillPaint);
		// Centre motif: two short bars at 35% and 40% height, and two nested bracket shapes whose
		// sides close on the midline at 54% and 57% height.
		this.path.reset();
		this.path.moveTo(this.widthPct47, this.heightPct35);
		this.path.lineTo(this.widthPct53, this.heightPct35);
		this.path.moveTo(this.widthPct48, this.heightPct40);
		this.path.lineTo(this.widthPct52, this.heightPct40);
		this.path.moveTo(this.widthPct48, this.heightPct40);
		this.path.lineTo(this.widthPct45, this.heightPct42);
		this.path.lineTo(this.widthPct45, this.height * 52.0f / 100.0f);
		this.path.lineTo(this.widthPct50, this.height * 54.0f / 100.0f);
		this.path.moveTo(this.widthPct52, this.heightPct40);
		this.path.lineTo(this.widthPct55, this.heightPct42);
		this.path.lineTo(this.widthPct55, this.height * 52.0f / 100.0f);
		this.path.lineTo(this.widthPct50, this.height * 54.0f / 100.0f);
		this.path.moveTo(this.widthPct41, this.heightPct42);
		this.path.lineTo(this.widthPct41, this.heightPct53);
		this.path.lineTo(this.widthPct50, this.heightPct57);
		this.path.moveTo(this.widthPct59, this.heightPct42);
		this.path.lineTo(this.widthPct59, this.heightPct53);
		this.path.lineTo(this.widthPct50, this.heightPct57);
		// Dots are drawn after the lines so that each black-filled circle covers the line end
		// beneath it.
		canvas.drawPath(this.path, this.fillPaint);
		// Each drawDotPrimary call leaves fillPaint as STROKE in colors[0], the same state the
		// traces need. The next path can therefore be drawn without restoring anything.
		this.drawDotPrimary(canvas, this.widthPct47, this.heightPct35, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct53, this.heightPct35, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct48, this.heightPct40, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct52, this.heightPct40, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct41, this.heightPct42, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct59, this.heightPct42, this.widthPct1);
		// Lower centre: two lines split from (50%, 70%) and bend down to 88% height. There is also
		// an inner chevron from 72% height and a short bar at 97% height.
		this.path.reset();
		this.path.moveTo(this.widthPct50, this.heightPct70);
		this.path.lineTo(this.widthPct41, this.heightPct75);
		this.path.lineTo(this.widthPct41, this.heightPct85);
		this.path.lineTo(this.widthPct44, this.heightPct88);
		this.path.moveTo(this.widthPct50, this.heightPct70);
		this.path.lineTo(this.widthPct59, this.heightPct75);
		this.path.lineTo(this.widthPct59, this.heightPct85);
		this.path.lineTo(this.widthPct56, this.heightPct88);
		this.path.moveTo(this.widthPct50, this.height * 72.0f / 100.0f);
		this.path.lineTo(this.widthPct44, this.heightPct75);
		this.path.moveTo(this.widthPct50, this.height * 72.0f / 100.0f);
		this.path.lineTo(this.widthPct56, this.heightPct75);
		this.path.moveTo(this.widthPct47, this.heightPct97);
		this.path.lineTo(this.widthPct53, this.heightPct97);
		canvas.drawPath(this.path, this.fillPaint);
		this.drawDotPrimary(canvas, this.widthPct47, this.heightPct97, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct53, this.heightPct97, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct44, this.heightPct88, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct56, this.heightPct88, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct44, this.heightPct75, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct56, this.heightPct75, this.widthPct1);
		// Left edge: three nested brackets open from x = 0, spanning 3% to 25% of height, at
		// depths of 2%, 4% and 7% of width.
		this.path.reset();
		this.path.moveTo(0.0f, this.heightPct8);
		this.path.lineTo(this.widthFiftieth, this.heightPct8);
		this.path.lineTo(this.widthFiftieth, this.heightPct20);
		this.path.lineTo(0.0f, this.heightPct20);
		this.path.moveTo(0.0f, this.heightPct5);
		this.path.lineTo(this.widthPct4, this.height * 7.0f / 100.0f);
		this.path.lineTo(this.widthPct4, this.height * 21.0f / 100.0f);
		this.path.lineTo(0.0f, this.heightPct23);
		this.path.moveTo(0.0f, this.heightPct3);
		this.path.lineTo(this.widthPct7, this.heightPct6);
		this.path.lineTo(this.widthPct7, this.heightPct22);
		this.path.lineTo(0.0f, this.heightPct25);
		canvas.drawPath(this.path, this.fillPaint);
		// Left upper and middle traces. Each polyline starts at the top edge or at another trace
		// and ends at a point that gets a dot below.
		this.path.reset();
		this.path.moveTo(this.widthPct5, 0.0f);
		this.path.lineTo(this.widthPct5, this.heightPct3);
		this.path.lineTo(this.widthPct12, this.heightPct6);
		this.path.lineTo(this.widthPct12, this.heightPct23);
		this.path.lineTo(this.widthPct2, this.heightPct28);
		this.path.lineTo(this.widthPct2, this.heightPct33);
		this.path.moveTo(this.widthPct10, this.heightPct2);
		this.path.lineTo(this.widthPct17, this.heightPct5);
		this.path.lineTo(this.widthPct17, this.heightPct23);
		this.path.lineTo(this.widthPct8, this.heightPct28);
		this.path.lineTo(this.widthPct8, this.heightPct35);
		this.path.moveTo(this.width * 16.0f / 100.0f, 0.0f);
		this.path.lineTo(this.widthPct20, this.heightPct2);
		this.path.lineTo(this.widthPct20, this.heightPct15);
		this.path.moveTo(this.widthPct20, 0.0f);
		this.path.lineTo(this.widthPct24, this.heightPct2);
		this.path.lineTo(this.widthPct24, this.heightPct12);
		this.path.moveTo(this.widthPct30, 0.0f);
		this.path.lineTo(this.widthPct30, this.heightPct13);
		this.path.lineTo(this.widthPct22, this.heightPct20);
		this.path.lineTo(this.widthPct22, this.heightPct28);
		this.path.moveTo(this.widthPct19, this.heightPct31);
		this.path.lineTo(this.widthPct12, this.heightPct35);
		this.path.moveTo(this.widthPct30, this.heightPct20);
		this.path.lineTo(this.widthPct34, this.heightPct22);
		this.path.lineTo(this.widthPct34, this.heightPct35);
		this.path.lineTo(this.widthPct25, this.heightPct42);
		this.path.lineTo(this.widthPct25, this.heightPct53);
		this.path.lineTo(this.widthPct34, this.heightPct58);
		this.path.lineTo(this.widthPct34, this.heightPct68);
		this.path.lineTo(this.widthPct30, this.heightPct71);
		this.path.lineTo(this.widthPct23, this.heightPct75);
		this.path.moveTo(this.widthPct25, this.heightPct42);
		this.path.lineTo(this.widthPct29, this.heightPct44);
		this.path.lineTo(this.widthPct29, this.heightPct53);
		this.path.lineTo(this.widthPct38, this.heightPct58);
		this.path.lineTo(this.widthPct38, this.heightPct65);
		canvas.drawPath(this.path, this.fillPaint);
		// Dots mark the free ends and corners of the polylines above. The dot at (30%, 1%) sits
		// just below where the 30% line leaves the top edge.
		this.drawDotPrimary(canvas, this.widthPct2, this.heightPct33, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct5, this.heightPct3, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct10, this.heightPct2, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct8, this.heightPct35, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct20, this.heightPct15, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct24, this.heightPct12, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct30, this.height * 1.0f / 100.0f, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct22, this.heightPct20, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct22, this.heightPct28, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct19, this.heightPct31, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct12, this.heightPct35, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct30, this.heightPct20, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct25, this.heightPct53, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct30, this.heightPct71, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct23, this.heightPct75, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct38, this.heightPct65, this.widthPct1);
		// Left lower traces reaching the bottom edge. The first polyline starts at (18%, 38%),
		// where the first glow tick lies along its opening segment; the 2% line likewise covers
		// the glow tick from 45% to 51% height.
		this.path.reset();
		this.path.moveTo(this.widthPct18, this.heightPct38);
		this.path.lineTo(this.widthPct18, this.heightPct51);
		this.path.lineTo(this.widthPct30, this.heightPct58);
		this.path.lineTo(this.widthPct30, this.heightPct68);
		this.path.lineTo(this.widthPct15, this.heightPct77);
		this.path.lineTo(this.widthPct15, this.heightPct90);
		this.path.lineTo(this.widthPct25, this.heightPct95);
		this.path.lineTo(this.widthPct25, this.height);
		this.path.moveTo(this.widthPct20, this.heightPct80);
		this.path.lineTo(this.widthPct20, this.heightPct90);
		this.path.lineTo(this.width * 26.0f / 100.0f, this.heightPct93);
		this.path.moveTo(this.widthPct24, this.heightPct90);
		this.path.lineTo(this.widthPct24, this.heightPct79);
		this.path.lineTo(this.width * 28.0f / 100.0f, this.heightPct76);
		this.path.moveTo(this.widthPct12, this.heightPct42);
		this.path.lineTo(this.widthPct12, this.heightPct51);
		this.path.lineTo(this.widthPct25, this.heightPct59);
		this.path.lineTo(this.widthPct25, this.heightPct67);
		this.path.lineTo(this.widthPct10, this.heightPct76);
		this.path.lineTo(this.widthPct10, this.heightPct85);
		this.path.moveTo(this.widthPct2, this.heightPct42);
		this.path.lineTo(this.widthPct2, this.heightPct51);
		this.path.lineTo(this.widthPct15, this.heightPct59);
		this.path.lineTo(this.widthPct15, this.heightPct67);
		this.path.lineTo(this.widthPct2, this.heightPct76);
		this.path.lineTo(this.widthPct2, this.heightPct90);
		this.path.moveTo(0.0f, this.heightPct65);
		this.path.lineTo(this.widthPct8, this.heightPct65);
		this.path.lineTo(this.widthPct10, this.heightPct63);
		this.path.moveTo(0.0f, this.heightPct62);
		this.path.lineTo(this.widthPct4, this.heightPct62);
		this.path.lineTo(this.width * 6.0f / 100.0f, this.height * 60.0f / 100.0f);
		this.path.lineTo(this.widthPct2, this.heightPct58);
		this.path.lineTo(this.widthPct2, this.heightPct53);
		this.path.moveTo(this.widthPct18, this.height);
		this.path.lineTo(this.widthPct10, this.heightPct95);
		this.path.moveTo(this.widthPct12, this.height);
		this.path.lineTo(this.widthPct4, this.heightPct95);
		this.path.moveTo(0.0f, this.heightPct92);
		this.path.lineTo(this.widthPct10, this.heightPct92);
		canvas.drawPath(this.path, this.fillPaint);
		// These dots mark the ends of the batch above. The dots at (7%, 58%) and (3%, 68%) do not
		// sit on any of its line ends and stand alone.
		this.drawDotPrimary(canvas, this.widthPct18, this.heightPct38, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct15, this.heightPct77, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct25, this.heightPct95, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct20, this.heightPct90, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct24, this.heightPct79, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct12, this.heightPct42, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct10, this.heightPct85, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct2, this.heightPct42, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct15, this.heightPct59, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct2, this.heightPct90, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct10, this.heightPct63, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct18, this.height, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct10, this.heightPct95, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct4, this.heightPct95, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct10, this.heightPct92, this.widthPct1);
		this.drawDotPrimary(canvas, this.widthPct7, this.heightPct58, this.widthPct1);
		this.drawDotPrimary(canvas, this.width * 3.0f / 100.0f, this.heightPct68, this.widthPct1);
		// The right-side copy of the edge traces. It must run before the colour change on the next
		// line so that it draws in the primary colour.
		this.drawLowerPattern(canvas);
		// From here on, traces use the secondary colour. drawSymmetricOutline also relies on
		// fillPaint being STROKE, which the last drawDotPrimary call left set.
		this.fillPaint.setColor(Color.parseColor(this.colors[1]));
		this.drawSymmetricOutline(canvas);
	}
	
	/**
	 * Redraws the left-edge brackets and the left upper, middle and lower traces of onDraw,
	 * mirrored to the right side by taking width minus each x, with the matching dots. It expects
	 * fillPaint already set to STROKE in the primary colour, as onDraw leaves it, and its own dot
	 * calls keep that state.
	 */
	public final void drawLowerPattern(final Canvas canvas) {
		this.path.reset();
		this.path.moveTo((float)this.width, this.heightPct8);
		this.path.lineTo(this.width - this.widthFiftieth, this.heightPct8);
		this.path.lineTo(this.width - this.widthFiftieth, this.heightPct20);
		this.path.lineTo((float)this.width, this.heightPct20);
		this.path.moveTo((float)this.width, this.heightPct5);
		this.path.lineTo(this.width - this.widthPct4, this.height * 7.0f / 100.0f);
		this.path.lineTo(this.width - this.widthPct4, this.height * 21.0f / 100.0f);
		this.path.lineTo((float)this.width, this.heightPct23);
		this.path.moveTo((float)this.width, this.heightPct3);
		this.path.lineTo(this.width - this.widthPct7, this.heightPct6);
		this.path.lineTo(this.width - this.widthPct7, this.heightPct22);
		this.path.lineTo((float)this.width, this.heightPct25);
		canvas.drawPath(this.path, this.fillPaint);
		this.path.reset();
		this.path.moveTo(this.width - this.widthPct5, 0.0f);
		this.path.lineTo(this.width - this.widthPct5, this.heightPct3);
		this.path.lineTo(this.width - this.widthPct12, this.heightPct6);
		this.path.lineTo(this.width - this.widthPct12, this.heightPct23);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct28);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct33);
		this.path.moveTo(this.width - this.widthPct10, this.heightPct2);
		this.path.lineTo(this.width - this.widthPct17, this.heightPct5);
		this.path.lineTo(this.width - this.widthPct17, this.heightPct23);
		this.path.lineTo(this.width - this.widthPct8, this.heightPct28);
		this.path.lineTo(this.width - this.widthPct8, this.heightPct35);
		this.path.moveTo(this.width - 16.0f * this.width / 100.0f, 0.0f);
		this.path.lineTo(this.width - this.widthPct20, this.heightPct2);
		this.path.lineTo(this.width - this.widthPct20, this.heightPct15);
		this.path.moveTo(this.width - this.widthPct20, 0.0f);
		this.path.lineTo(this.width - this.widthPct24, this.heightPct2);
		this.path.lineTo(this.width - this.widthPct24, this.heightPct12);
		this.path.moveTo(this.width - this.widthPct30, 0.0f);
		this.path.lineTo(this.width - this.widthPct30, this.heightPct13);
		this.path.lineTo(this.width - this.widthPct22, this.heightPct20);
		this.path.lineTo(this.width - this.widthPct22, this.heightPct28);
		this.path.moveTo(this.width - this.widthPct19, this.heightPct31);
		this.path.lineTo(this.width - this.widthPct12, this.heightPct35);
		this.path.moveTo(this.width - this.widthPct30, this.heightPct20);
		this.path.lineTo(this.width - this.widthPct34, this.heightPct22);
		this.path.lineTo(this.width - this.widthPct34, this.heightPct35);
		this.path.lineTo(this.width - this.widthPct25, this.heightPct42);
		this.path.lineTo(this.width - this.widthPct25, this.heightPct53);
		this.path.lineTo(this.width - this.widthPct34, this.heightPct58);
		this.path.lineTo(this.width - this.widthPct34, this.heightPct68);
		this.path.lineTo(this.width - this.widthPct30, this.heightPct71);
		this.path.lineTo(this.width - this.widthPct23, this.heightPct75);
		this.path.moveTo(this.width - this.widthPct25, this.heightPct42);
		this.path.lineTo(this.width - this.widthPct29, this.heightPct44);
		this.path.lineTo(this.width - this.widthPct29, this.heightPct53);
		this.path.lineTo(this.width - this.widthPct38, this.heightPct58);
		this.path.lineTo(this.width - this.widthPct38, this.heightPct65);
		canvas.drawPath(this.path, this.fillPaint);
		// Each dot matches a left-side dot with x → width − x. For width 400 and height 800, (8,
		// 264) on the left becomes (392, 264) here.
		this.drawDotPrimary(canvas, this.width - this.widthPct2, this.heightPct33, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct5, this.heightPct3, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct10, this.heightPct2, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct8, this.heightPct35, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct20, this.heightPct15, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct24, this.heightPct12, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct30, this.height * 1.0f / 100.0f, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct22, this.heightPct20, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct22, this.heightPct28, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct19, this.heightPct31, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct12, this.heightPct35, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct30, this.heightPct20, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct25, this.heightPct53, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct30, this.heightPct71, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct23, this.heightPct75, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct38, this.heightPct65, this.widthPct1);
		// The mirror of the left lower batch. It includes the two stand-alone dots at 7% and 3% in
		// from the right edge.
		this.path.reset();
		this.path.moveTo(this.width - this.widthPct18, this.heightPct38);
		this.path.lineTo(this.width - this.widthPct18, this.heightPct51);
		this.path.lineTo(this.width - this.widthPct30, this.heightPct58);
		this.path.lineTo(this.width - this.widthPct30, this.heightPct68);
		this.path.lineTo(this.width - this.widthPct15, this.heightPct77);
		this.path.lineTo(this.width - this.widthPct15, this.heightPct90);
		this.path.lineTo(this.width - this.widthPct25, this.heightPct95);
		this.path.lineTo(this.width - this.widthPct25, (float)this.height);
		this.path.moveTo(this.width - this.widthPct20, this.heightPct80);
		this.path.lineTo(this.width - this.widthPct20, this.heightPct90);
		this.path.lineTo(this.width - this.width * 26.0f / 100.0f, this.heightPct93);
		this.path.moveTo(this.width - this.widthPct24, this.heightPct90);
		this.path.lineTo(this.width - this.widthPct24, this.heightPct79);
		this.path.lineTo(this.width - this.width * 28.0f / 100.0f, this.heightPct76);
		this.path.moveTo(this.width - this.widthPct12, this.heightPct42);
		this.path.lineTo(this.width - this.widthPct12, this.heightPct51);
		this.path.lineTo(this.width - this.widthPct25, this.heightPct59);
		this.path.lineTo(this.width - this.widthPct25, this.heightPct67);
		this.path.lineTo(this.width - this.widthPct10, this.heightPct76);
		this.path.lineTo(this.width - this.widthPct10, this.heightPct85);
		this.path.moveTo(this.width - this.widthPct2, this.heightPct42);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct51);
		this.path.lineTo(this.width - this.widthPct15, this.heightPct59);
		this.path.lineTo(this.width - this.widthPct15, this.heightPct67);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct76);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct90);
		this.path.moveTo((float)this.width, this.heightPct65);
		this.path.lineTo((float)(this.width - this.widthPct8), this.heightPct65);
		this.path.lineTo((float)(this.width - this.widthPct10), this.heightPct63);
		this.path.moveTo((float)this.width, this.heightPct62);
		this.path.lineTo((float)(this.width - this.widthPct4), this.heightPct62);
		this.path.lineTo(this.width - this.width * 6.0f / 100.0f, this.height * 60.0f / 100.0f);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct58);
		this.path.lineTo(this.width - this.widthPct2, this.heightPct53);
		this.path.moveTo(this.width - this.widthPct18, (float)this.height);
		this.path.lineTo(this.width - this.widthPct10, this.heightPct95);
		this.path.moveTo(this.width - this.widthPct12, (float)this.height);
		this.path.lineTo(this.width - this.widthPct4, this.heightPct95);
		this.path.moveTo((float)this.width, this.heightPct92);
		this.path.lineTo(this.width - this.widthPct10, this.heightPct92);
		canvas.drawPath(this.path, this.fillPaint);
		this.drawDotPrimary(canvas, this.width - this.widthPct18, this.heightPct38, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct15, this.heightPct77, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct25, this.heightPct95, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct20, this.heightPct90, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct24, this.heightPct79, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct12, this.heightPct42, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct10, this.heightPct85, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct2, this.heightPct42, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct15, this.heightPct59, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct2, this.heightPct90, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct10, this.heightPct63, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct18, (float)this.height, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct10, this.heightPct95, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct4, this.heightPct95, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct10, this.heightPct92, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.widthPct7, this.heightPct58, this.widthPct1);
		this.drawDotPrimary(canvas, this.width - this.width * 3.0f / 100.0f, this.heightPct68, this.widthPct1);
	}
	
	/**
	 * Draws the secondary-colour traces on both sides of the centre, then the vertical midline,
	 * then the two top-corner triangles. Callers must set fillPaint to STROKE in colors[1] first,
	 * as onDraw does. On return fillPaint is FILL in colors[3], which onDraw undoes at the start
	 * of the next frame.
	 */
	public final void drawSymmetricOutline(final Canvas canvas) {
		// Left inner traces between about 27% and 43% of width. They rise from a junction at (35%,
		// 50%) up to 16% height and run down from it to the bottom edge.
		this.path.reset();
		this.path.moveTo(this.widthPct35, this.heightPct50);
		this.path.lineTo(this.widthPct35, this.heightPct44);
		this.path.lineTo(this.widthPct32, this.heightPct42);
		this.path.lineTo(this.widthPct40, this.heightPct38);
		this.path.lineTo(this.widthPct40, this.heightPct30);
		this.path.lineTo(this.widthPct42, this.heightPct28);
		this.path.lineTo(this.widthPct42, this.heightPct20);
		this.path.lineTo(this.widthPct36, this.heightPct16);
		this.path.moveTo(this.widthPct40, this.heightPct30);
		this.path.lineTo(this.widthPct38, this.heightPct28);
		this.path.lineTo(this.widthPct38, this.heightPct23);
		this.path.moveTo(this.widthPct35, this.heightPct50);
		this.path.lineTo(this.widthPct35, this.heightPct53);
		this.path.lineTo(this.widthPct43, this.heightPct57);
		this.path.lineTo(this.widthPct43, this.heightPct65);
		this.path.lineTo(this.widthPct37, this.heightPct68);
		this.path.lineTo(this.widthPct37, this.heightPct75);
		this.path.moveTo(this.widthPct43, this.heightPct65);
		this.path.lineTo(this.widthPct43, this.heightPct70);
		this.path.moveTo(this.widthPct43, (float)this.height);
		this.path.lineTo(this.widthPct43, this.heightPct93);
		this.path.moveTo(this.widthPct39, (float)this.height);
		this.path.lineTo(this.widthPct39, this.heightPct88);
		this.path.moveTo(this.widthPct35, (float)this.height);
		this.path.lineTo(this.widthPct35, this.heightPct85);
		this.path.lineTo(this.widthPct30, this.heightPct82);
		this.path.lineTo(this.widthPct30, this.heightPct78);
		this.path.moveTo(this.widthPct30, this.heightPct82);
		this.path.lineTo(this.widthPct27, this.heightPct82);
		this.path.lineTo(this.widthPct27, this.heightPct85);
		this.path.lineTo(this.widthPct30, this.heightPct88);
		this.path.moveTo(this.widthPct35, this.heightPct85);
		this.path.lineTo(this.widthPct35, this.heightPct78);
		this.path.moveTo(this.widthPct31, (float)this.height);
		this.path.lineTo(this.widthPct31, this.heightPct90);
		// drawDotSecondary is used here, so each dot ring keeps the secondary colour and fillPaint
		// stays in the state the next batch needs.
		canvas.drawPath(this.path, this.fillPaint);
		// Junction points get radius widthFiftieth (2% of width), twice the width / 100 used for
		// line ends: for width 400 that is 8 against 4.
		this.drawDotSecondary(canvas, this.widthPct35, this.heightPct50, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.widthPct32, this.heightPct42, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct40, this.heightPct38, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.widthPct40, this.heightPct30, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct36, this.heightPct16, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct38, this.heightPct23, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct43, this.heightPct65, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.widthPct43, this.heightPct70, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct43, this.heightPct93, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct39, this.heightPct88, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct35, this.heightPct85, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.widthPct30, this.heightPct78, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct31, this.heightPct90, this.widthPct1);
		// The mirror of the batch above, with width minus each x, and the same dots in the same
		// order.
		this.path.reset();
		this.path.moveTo(this.width - this.widthPct35, this.heightPct50);
		this.path.lineTo(this.width - this.widthPct35, this.heightPct44);
		this.path.lineTo(this.width - this.widthPct32, this.heightPct42);
		this.path.lineTo(this.width - this.widthPct40, this.heightPct38);
		this.path.lineTo(this.width - this.widthPct40, this.heightPct30);
		this.path.lineTo(this.width - this.widthPct42, this.heightPct28);
		this.path.lineTo(this.width - this.widthPct42, this.heightPct20);
		this.path.lineTo(this.width - this.widthPct36, this.heightPct16);
		this.path.moveTo(this.width - this.widthPct40, this.heightPct30);
		this.path.lineTo(this.width - this.widthPct38, this.heightPct28);
		this.path.lineTo(this.width - this.widthPct38, this.heightPct23);
		this.path.moveTo(this.width - this.widthPct35, this.heightPct50);
		this.path.lineTo(this.width - this.widthPct35, this.heightPct53);
		this.path.lineTo(this.width - this.widthPct43, this.heightPct57);
		this.path.lineTo(this.width - this.widthPct43, this.heightPct65);
		this.path.lineTo(this.width - this.widthPct37, this.heightPct68);
		this.path.lineTo(this.width - this.widthPct37, this.heightPct75);
		this.path.moveTo(this.width - this.widthPct43, this.heightPct65);
		this.path.lineTo(this.width - this.widthPct43, this.heightPct70);
		this.path.moveTo(this.width - this.widthPct43, (float)this.height);
		this.path.lineTo(this.width - this.widthPct43, this.heightPct93);
		this.path.moveTo(this.width - this.widthPct39, (float)this.height);
		this.path.lineTo(this.width - this.widthPct39, this.heightPct88);
		this.path.moveTo(this.width - this.widthPct35, (float)this.height);
		this.path.lineTo(this.width - this.widthPct35, this.heightPct85);
		this.path.lineTo(this.width - this.widthPct30, this.heightPct82);
		this.path.lineTo(this.width - this.widthPct30, this.heightPct78);
		this.path.moveTo(this.width - this.widthPct30, this.heightPct82);
		this.path.lineTo(this.width - this.widthPct27, this.heightPct82);
		this.path.lineTo(this.width - this.widthPct27, this.heightPct85);
		this.path.lineTo(this.width - this.widthPct30, this.heightPct88);
		this.path.moveTo(this.width - this.widthPct35, this.heightPct85);
		this.path.lineTo(this.width - this.widthPct35, this.heightPct78);
		this.path.moveTo(this.width - this.widthPct31, (float)this.height);
		this.path.lineTo(this.width - this.widthPct31, this.heightPct90);
		canvas.drawPath(this.path, this.fillPaint);
		this.drawDotSecondary(canvas, this.width - this.widthPct35, this.heightPct50, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.width - this.widthPct32, this.heightPct42, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct40, this.heightPct38, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.width - this.widthPct40, this.heightPct30, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct36, this.heightPct16, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct38, this.heightPct23, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct43, this.heightPct65, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.width - this.widthPct43, this.heightPct70, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct43, this.heightPct93, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct39, this.heightPct88, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct35, this.heightPct85, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.width - this.widthPct30, this.heightPct78, this.widthPct1);
		this.drawDotSecondary(canvas, this.width - this.widthPct31, this.heightPct90, this.widthPct1);
		// Centre line at x = 50%: one branch forks left and right at 30% height, then come
		// separate vertical segments and a fork whose sides meet at (50%, 85%).
		this.path.reset();
		this.path.moveTo(this.widthPct50, this.heightPct20);
		this.path.lineTo(this.widthPct50, this.heightPct30);
		this.path.lineTo(this.widthPct48, this.heightPct32);
		this.path.lineTo(this.widthPct45, this.heightPct32);
		this.path.moveTo(this.widthPct50, this.heightPct30);
		this.path.lineTo(this.widthPct52, this.heightPct32);
		this.path.lineTo(this.widthPct55, this.heightPct32);
		this.path.moveTo(this.widthPct50, this.height * 43.0f / 100.0f);
		this.path.lineTo(this.widthPct50, this.heightPct51);
		this.path.moveTo(this.widthPct50, this.heightPct59);
		this.path.lineTo(this.widthPct50, this.heightPct68);
		this.path.moveTo(this.widthPct50, this.heightPct85);
		this.path.lineTo(this.widthPct45, this.height * 83.0f / 100.0f);
		this.path.lineTo(this.widthPct45, this.heightPct78);
		this.path.moveTo(this.widthPct50, this.heightPct85);
		this.path.lineTo(this.widthPct55, this.height * 83.0f / 100.0f);
		this.path.lineTo(this.widthPct55, this.heightPct78);
		this.path.moveTo(this.widthPct50, this.heightPct76);
		this.path.lineTo(this.widthPct50, this.heightPct90);
		this.path.moveTo(this.widthPct50, 0.0f);
		this.path.lineTo(this.widthPct50, this.height * 9.0f / 100.0f);
		canvas.drawPath(this.path, this.fillPaint);
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct30, this.widthPct1);
		// (50%, 25%) lies partway along the segment from 20% to 30% height rather than at one of
		// its ends.
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct25, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct50, this.height * 43.0f / 100.0f, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct51, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct59, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct68, this.widthPct1);
		// The fork point at 85% gets the larger 2% radius, like the other junctions.
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct85, this.widthFiftieth);
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct90, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct50, this.heightPct76, this.widthPct1);
		this.drawDotSecondary(canvas, this.widthPct50, this.height * 9.0f / 100.0f, this.widthPct1);
		// Switch to FILL for the closed corner triangles. This style persists until onDraw resets
		// it on the next frame.
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.path.reset();
		// The top-left triangle has corners (0, 0), (40% of width, 0) and (0, 25% of height). The
		// second mirrors it at the top right from 60% of width. Both sit in one path, so one draw
		// call covers both corners.
		this.path.moveTo(this.widthPct40, 0.0f);
		this.path.lineTo(0.0f, this.heightPct25);
		this.path.lineTo(0.0f, 0.0f);
		this.path.close();
		this.path.moveTo(this.width * 60.0f / 100.0f, 0.0f);
		this.path.lineTo((float)this.width, this.heightPct25);
		this.path.lineTo((float)this.width, 0.0f);
		this.path.close();
		// The white entry is painted first and the black entry over it in the same place. With
		// translucent entries both blend into the result, so swapping the two calls changes the
		// final colour.
		this.fillPaint.setColor(Color.parseColor(this.colors[2]));
		canvas.drawPath(this.path, this.fillPaint);
		this.fillPaint.setColor(Color.parseColor(this.colors[3]));
		canvas.drawPath(this.path, this.fillPaint);
	}
	
	// Filled black dot outlined with the secondary colour
	public final void drawDotSecondary(final Canvas canvas, final float x, final float y, final float radius) {
		// The black fill hides any trace passing under the dot. The ring then uses fillPaint's
		// current stroke width, which is strokeWidth / 3 during onDraw.
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setColor(Color.BLACK);
		canvas.drawCircle(x, y, radius, this.fillPaint);
		// Ends with fillPaint as STROKE in colors[1], the state drawSymmetricOutline's next path
		// expects.
		this.fillPaint.setColor(Color.parseColor(this.colors[1]));
		this.fillPaint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(x, y, radius, this.fillPaint);
	}
	
	// Filled black dot outlined with the primary colour
	public final void drawDotPrimary(final Canvas canvas, final float x, final float y, final float radius) {
		// Same steps as drawDotSecondary. The stroke width is not touched, so the ring takes
		// fillPaint's current width, strokeWidth / 3 during onDraw.
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setColor(Color.BLACK);
		canvas.drawCircle(x, y, radius, this.fillPaint);
		// Leaves fillPaint as STROKE in colors[0], so traces drawn after a dot keep the primary
		// colour and style.
		this.fillPaint.setColor(Color.parseColor(this.colors[0]));
		this.fillPaint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(x, y, radius, this.fillPaint);
	}
}
