/*
 * Paints a black wallpaper tiled with nested diamonds in one palette colour, each crossed by a
 * thin black plus sign. The constructor fixes the cell size from the view width and picks the
 * palette, either a single colour built from a suffix or one of the fixed schemes. setBrightness
 * can later swap that colour and request a redraw. onDraw lays two offset grids of the same motif,
 * both spaced twenty cells apart, and the second grid leaves out the outermost diamond.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class DiamondGridWallpaperView extends BaseColorView {

	public Paint paint;
	public Path path;
	public String[] palette;
	/**
	 * One sixtieth of the view width: the unit that every size and spacing in onDraw is a multiple
	 * of.
	 */
	public int cellSize;
	public int viewWidth;
	public int viewHeight;
	public int strokeWidth;
	/**
	 * strokeWidth and extent are rewritten for each motif in onDraw; extent is how far each arm of
	 * the black plus sign reaches from the centre.
	 */
	public int extent;
	public final String colorSuffix;

	public DiamondGridWallpaperView(final Context context, final int viewWidth,
			final int viewHeight, final int colorSchemeNumber,
			String colorSuffix) {
		super(context);

		// With a zero width or height, the geometry, path and paint stay unset.
		if (viewWidth != 0 && viewHeight != 0) {
			this.viewWidth = viewWidth;
			this.viewHeight = viewHeight;
			// At least 1, so the rows and columns of onDraw advance in a view narrower than 60.
			this.cellSize = Math.max(1, viewWidth / 60);
			path = new Path();
			// Create a paint object for styling.
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Style.STROKE);
			// onDraw sets its own stroke width for every motif, so this value only holds until the
			// first draw.
			paint.setStrokeWidth(cellSize * 3 / 4.0f);
		}

		this.colorSuffix = colorSuffix;
		// Scheme -1 with a suffix means a custom colour: the palette is the suffix after "#10".
		// Any other number picks a fixed scheme, and a number outside the list falls back to
		// scheme 0.
		if(colorSchemeNumber == -1 && colorSuffix != null) {
			this.palette = new String[] { "#" + 10 + colorSuffix };
		} else {
			List<String []> colorList = getPossibleColorList();
			if(colorList != null && colorSchemeNumber >= 0 && colorSchemeNumber < colorList.size()) {
				palette = colorList.get(colorSchemeNumber);
			} else {
				palette = colorList.get(0);
			}
		}

	}

	@Override
	public final void setBrightness(int brightness) {
		// A view drawn from its palette has no colour to rebuild from: it keeps the palette.
		if (colorSuffix == null) {
			return;
		}
		// Rebuilds the single colour from brightness via ViewUtils.toAlphaHex; invalidate then
		// schedules onDraw so the new colour shows.
		palette = new String[] { "#" + ViewUtils.toAlphaHex(brightness)+ colorSuffix };
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		// Matches the "10" that the constructor places before a custom suffix.
		return 10;
	}

	@Override
	public final void onRelease() {
	}

	@Override
	public List<String[]> getPossibleColorList() {

		// A new list is built on each call; onDraw reads only entry 0 of whichever scheme is
		// chosen.
		final List<String []> colorList = new LinkedList<>();
		colorList.add(new String [] {"#000000","#ffffff"});
		colorList.add(new String [] {"#008000","#ffffff"});
		colorList.add(new String [] {"#0D000000","#ffffff"});

		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// Rows run from half a cell above the top down to one and a half view heights, 20 cells
		// apart. Example: a 1080-wide view gives cellSize 18, so rows are 360 px apart, starting
		// at y = -9.
		for(int y = - (cellSize / 2); y <= viewHeight * 3 / 2; y += (cellSize * 20)) {
			int xStart = (int) (cellSize * 9.5);
			for(int x = xStart; x <= viewWidth * 3 / 2; x += (cellSize * 20)) {
				// Worked for cellSize 18: halfDiamondSize 180, strokeWidth 60, extent 210 and a
				// paint width of 20. The stroked diamonds have half-diagonals 180, 120 and 60, and
				// the filled centre 60 - 45 = 15.
				int halfDiamondSize = cellSize * 10;
				strokeWidth = halfDiamondSize / 3;
				extent = halfDiamondSize + strokeWidth/2;
				paint.setColor(Color.parseColor(palette[0]));
				paint.setStrokeWidth(strokeWidth/3.0f);
				paint.setStyle(Style.STROKE);
				path.reset();
				path.moveTo(x, y - halfDiamondSize);
				path.lineTo(x - halfDiamondSize, y);
				path.lineTo(x, y + halfDiamondSize);
				path.lineTo(x + halfDiamondSize, y);
				path.lineTo(x, y - halfDiamondSize);
				path.close();
				canvas.drawPath(path, paint);
				halfDiamondSize -= strokeWidth;

				path.reset();
				path.moveTo(x, y - halfDiamondSize);
				path.lineTo(x - halfDiamondSize, y);
				path.lineTo(x, y + halfDiamondSize);
				path.lineTo(x + halfDiamondSize, y);
				path.lineTo(x, y - halfDiamondSize);
				path.close();
				canvas.drawPath(path, paint);
				halfDiamondSize -= strokeWidth;
				path.reset();
				path.moveTo(x, y - halfDiamondSize);
				path.lineTo(x - halfDiamondSize, y);
				path.lineTo(x, y + halfDiamondSize);
				path.lineTo(x + halfDiamondSize, y);
				path.lineTo(x, y - halfDiamondSize);
				path.close();
				canvas.drawPath(path, paint);
				halfDiamondSize -= (strokeWidth * 3 / 4);
				// The innermost diamond is filled rather than outlined.
				paint.setStyle(Style.FILL);
				path.reset();
				path.moveTo(x, y - halfDiamondSize);
				path.lineTo(x - halfDiamondSize, y);
				path.lineTo(x, y + halfDiamondSize);
				path.lineTo(x + halfDiamondSize, y);
				path.lineTo(x, y - halfDiamondSize);
				path.close();
				canvas.drawPath(path, paint);

				// The plus sign is drawn over the diamonds in black, 2 px wide. Its arms reach
				// extent from the centre, just past the outer diamond's tips.
				paint.setStyle(Style.STROKE);
				paint.setColor(Color.parseColor("#000000"));
				paint.setStrokeWidth(2);
				int eyeX = x, eyeY = y;
				int x1 = eyeX;
				int y1 = eyeY - extent;
				int x2 = eyeX;
				int y2 = eyeY + extent;
				canvas.drawLine(x1, y1, x2, y2, paint);
				x1 = eyeX - extent;
				y1 = eyeY;
				x2 = eyeX + extent;
				y2 = eyeY;
				canvas.drawLine(x1, y1, x2, y2, paint);
			}
		}
		// Bottom and Top View ^

		// Right Left View <
		for(int y = (int) (cellSize * 9.5); y <= viewHeight * 3 / 2; y += (cellSize * 20)) {
			// The second grid starts its columns at the left edge and its rows 9.5 cells down, so
			// each of its motifs sits 9.5 cells across and 10 cells down from one in the first
			// grid.
			for(int x = 0; x <= viewWidth * 3 / 2; x += (cellSize * 20)) {
				int halfDiamondSize = cellSize * 10;
				strokeWidth = halfDiamondSize / 3;
				extent = halfDiamondSize + strokeWidth/2;
				paint.setColor(Color.parseColor(palette[0]));
				paint.setStrokeWidth(strokeWidth/3.0f);
				paint.setStyle(Style.STROKE);
				// Shrinking before the first draw leaves out the outer diamond, so these motifs
				// have only two outlines around the filled centre.
				halfDiamondSize -= strokeWidth;
				path.reset();
				path.moveTo(x, y - halfDiamondSize);
				path.lineTo(x - halfDiamondSize, y);
				path.lineTo(x, y + halfDiamondSize);
				path.lineTo(x + halfDiamondSize, y);
				path.lineTo(x, y - halfDiamondSize);
				path.close();
				canvas.drawPath(path, paint);

				halfDiamondSize -= strokeWidth;
				path.reset();
				path.moveTo(x, y - halfDiamondSize);
				path.lineTo(x - halfDiamondSize, y);
				path.lineTo(x, y +halfDiamondSize);
				path.lineTo(x + halfDiamondSize, y);
				path.lineTo(x, y - halfDiamondSize);
				path.close();
				canvas.drawPath(path, paint);

				halfDiamondSize -= (strokeWidth * 3 / 4);
				paint.setStyle(Style.FILL);
				path.reset();
				path.moveTo(x, y - halfDiamondSize);
				path.lineTo(x - halfDiamondSize, y);
				path.lineTo(x, y + halfDiamondSize);
				path.lineTo(x + halfDiamondSize, y);
				path.lineTo(x, y - halfDiamondSize);
				path.close();
				canvas.drawPath(path, paint);

				paint.setStyle(Style.STROKE);
				paint.setColor(Color.parseColor("#000000"));
				paint.setStrokeWidth(2);
				int eyeX = x, eyeY = y;
				int x1 = eyeX;
				int y1 = eyeY - extent;
				int x2 = eyeX;
				int y2 = eyeY + extent;
				canvas.drawLine(x1, y1, x2, y2, paint);
				x1 = eyeX - extent;
				y1 = eyeY;
				x2 = eyeX + extent;
				y2 = eyeY;
				canvas.drawLine(x1, y1, x2, y2, paint);
			}
		}
	}

}
