/*
 * Draws an animated black wallpaper: a fresh scatter of small faint dots, five pulsing circles
 * with soft blurred crosses, and seven fixed polylines around the centre. The constructor chooses
 * a three-colour palette and precomputes view-relative sizes and coordinates that onDraw reuses.
 * Each onDraw call first runs drawPulseDots, which moves every pulse one step through its
 * grow-and-shrink cycle and calls drawPulseDot for each. It then strokes the polylines over them
 * with a hard-edged glow. The dots and pulses change only when the view is redrawn; setBrightness
 * rebuilds the palette from a suffix and requests that redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class PulseDotWallpaperView extends BaseColorView {

	public final float halfHeight;
	public final float viewWidth;
	public final float viewHeight;
	public final Paint strokePaint;
	public final Paint fillPaint;
	public final BlurMaskFilter softBlur;
	public final BlurMaskFilter hardBlur;
	public final Path wavePath;
	public final Random random;
	/**
	 * The xAtNN and yAtNN fields hold NN percent of the view width or height, computed once in the
	 * constructor.
	 */
	public final float xAt35, xAt45, xAt60,  xAt55, xAt47, xAt48, xAt51,
			xAt90;
	public final float yAt46, yAt48, yAt49, yAt51, yAt54;
	/**
	 * colors[0] strokes the polylines and the blurred crosses, colors[1] fills the pulse circles,
	 * and colors[2] fills the scattered dots.
	 */
	public String[] colors;
	public final float dotRadius, cellSize, halfCell;
	public float crossArm;
	/**
	 * growingN tells whether pulse N is shrinking (true) or growing (false).
	 */
	public Boolean growing1;
	public Boolean growing2;
	public Boolean growing3;
	public Boolean growing4;
	public Boolean growing5;
	/**
	 * Current radius of each pulse; the different negative starts put the five pulses out of step,
	 * so they reach full size on different frames.
	 */
	public float grow1 = 0 , grow2 = -4 , grow3 = -2, grow4 = -6 , grow5 = -8 ;
	/**
	 * Pulse centres start at (0, 0) and move to random points each time a pulse finishes
	 * shrinking.
	 */
	public float circleX1,circleY1,circleX2,circleY2,circleX3,circleY3,
			circleX4,circleY4,circleX5,circleY5;
	public final String colorSuffix;

	public PulseDotWallpaperView(Context context, int viewWidth, int viewHeight,
			int colorIndex, String colorSuffix) {
		super(context);
		this.growing1 = false;
		this.growing2 = false;
		this.growing3 = false;
		this.growing4 = false;
		this.growing5 = false;

		this.colorSuffix = colorSuffix;
		// Index -1 with a suffix builds a custom palette from the suffix, with "20" and "50" in
		// front for the first and third colours. Any other index picks a fixed scheme, and an
		// index out of range falls back to scheme 0.
		if(colorIndex == -1 && colorSuffix != null) {
			this.colors = new String[] { "#" + 20 + colorSuffix,
					"#" + colorSuffix, "#" + 50 + colorSuffix};
		} else {
			List<String []> colorList = getPossibleColorList();

			if (colorList != null && colorIndex >= 0
					&& colorIndex < colorList.size()) {
				this.colors = colorList.get(colorIndex);
			} else {
				this.colors = colorList.get(0);
			}
		}
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// softBlur, with radius 30, blurs the pulse crosses into a glow; hardBlur, with radius 8
		// and SOLID style, keeps each polyline solid and adds a glow outside it.
		softBlur = new BlurMaskFilter(30, Blur.NORMAL);
		hardBlur = new BlurMaskFilter(8, Blur.SOLID);
		random = new Random();
		strokePaint.setStrokeWidth(3);
		strokePaint.setColor(Color.parseColor(colors[0]));
		strokePaint.setStyle(Style.STROKE);
		final CornerPathEffect pathEffect = new CornerPathEffect(30);
		strokePaint.setPathEffect(pathEffect);
		wavePath = new Path();
		halfHeight = viewHeight / 2.0f;
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// For a 1080-wide view: dotRadius 5.4, cellSize 27 and halfCell 13.5.
		dotRadius =  viewWidth / 200.0f ;
		cellSize = ((float) viewWidth) / 40;
		halfCell = (cellSize / 2.0f);
		xAt48 = viewWidth * 48 / 100.0f;
		xAt51 = viewWidth * 51 / 100.0f;
		xAt45 = viewWidth * 45 / 100.0f;
		xAt47 = viewWidth * 47 / 100.0f;
		xAt55 = viewWidth * 55 / 100.0f;
		xAt60 = viewWidth * 60 / 100.0f;
		xAt35 = viewWidth * 35 / 100.0f;
		xAt90 = viewWidth * 90 / 100.0f;
		yAt48 = viewHeight * 48 / 100.0f;
		yAt46 = viewHeight * 46 / 100.0f;
		yAt54 = viewHeight * 54 / 100.0f;
		yAt49 = viewHeight * 49 / 100.0f;
		yAt51 = viewHeight * 51 / 100.0f;
	}



	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		drawPulseDots(canvas);

		// reset returns the paint to its defaults, so every property used for the polylines is set
		// again just below.
		strokePaint.reset();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(Color.parseColor(colors[0]));
		strokePaint.setStyle(Style.STROKE);
		// For example, 7.2 px for a 1080-wide view.
		strokePaint.setStrokeWidth(viewWidth / 150.0f);
		strokePaint.setMaskFilter(hardBlur);
		// Each polyline is one move and four lines and is never closed. All points are fixed
		// fractions of the view, so the figure scales with its size.
		wavePath.reset();
		wavePath.moveTo(xAt48, yAt48);
		wavePath.lineTo(xAt51, yAt46);
		wavePath.lineTo(xAt51, yAt54);
		wavePath.lineTo(xAt45, halfHeight);
		wavePath.lineTo(xAt47, yAt49);
		canvas.drawPath(wavePath, strokePaint);

		wavePath.reset();
		wavePath.moveTo(viewWidth * 49.0f / 100.0f, viewHeight * 47.0f / 100.0f);
		wavePath.lineTo(xAt47, yAt46);
		wavePath.lineTo(xAt47, yAt54);
		wavePath.lineTo(viewWidth * 57.0f / 100.0f, halfHeight);
		wavePath.lineTo(viewWidth * 53.0f / 100.0f, yAt48);
		canvas.drawPath(wavePath, strokePaint);

		wavePath.reset();
		wavePath.moveTo(viewWidth * 50.0f / 100.0f,viewHeight * 45.0f / 100.0f);
		wavePath.lineTo(xAt55, viewHeight * 43.0f / 100.0f);
		wavePath.lineTo(xAt55, viewHeight * 57.0f / 100.0f);
		wavePath.lineTo(viewWidth * 40.0f / 100.0f,
				halfHeight);
		wavePath.lineTo(viewWidth * 42.0f / 100.0f,
				yAt49);
		canvas.drawPath(wavePath, strokePaint);

		wavePath.reset();
		wavePath.moveTo(xAt45,viewHeight * 42.0f / 100.0f);
		wavePath.lineTo(xAt45, viewHeight * 40.0f / 100.0f);
		wavePath.lineTo(viewWidth * 65.0f / 100.0f, halfHeight);
		wavePath.lineTo(xAt45, viewHeight * 60.0f / 100.0f);
		wavePath.lineTo(xAt45, yAt51);
		canvas.drawPath(wavePath, strokePaint);

		wavePath.reset();
		wavePath.moveTo(xAt45, viewHeight * 56.0f / 100.0f);
		wavePath.lineTo(xAt60, viewHeight * 63.0f / 100.0f);
		wavePath.lineTo(xAt60, viewHeight * 37.0f / 100.0f);
		wavePath.lineTo(viewWidth * 30.0f / 100.0f, halfHeight);
		wavePath.lineTo(viewWidth * 32.0f / 100.0f, yAt51);
		canvas.drawPath(wavePath, strokePaint);

		wavePath.reset();
		wavePath.moveTo(viewWidth * 38.0f / 100.0f, viewHeight * 69.0f / 100.0f);
		wavePath.lineTo(xAt35, viewHeight * 70.0f / 100.0f);
		wavePath.lineTo(xAt35, viewHeight * 30.0f / 100.0f);
		wavePath.lineTo(viewWidth * 93.0f / 100.0f, halfHeight);
		wavePath.lineTo(xAt48, viewHeight * 65.0f / 100.0f);
		canvas.drawPath(wavePath, strokePaint);

		wavePath.reset();
		wavePath.moveTo(xAt90, viewHeight * 90.0f / 100.0f);
		wavePath.lineTo(xAt90, viewHeight * 95.0f / 100.0f);
		// This point lies a tenth of the width left of the view, so this stroke runs off the left
		// edge.
		wavePath.lineTo(-viewWidth * 10.0f / 100.0f, halfHeight);
		wavePath.lineTo(xAt90, viewHeight * 5.0f / 100.0f);
		wavePath.lineTo(xAt90, viewHeight * 55.0f / 100.0f);
		canvas.drawPath(wavePath, strokePaint);
	}

	private void drawPulseDots(Canvas canvas) {
		fillPaint.setStyle(Style.FILL);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setStrokeWidth(3);
		fillPaint.setColor(Color.parseColor(colors[2]));
		// Draws about a third of the width in dots, e.g. 360 for a width of 1080, at new random
		// places on every draw. nextInt needs a positive bound, so the view must be at least 1 px
		// in each dimension.
		for(int x = 0; x < viewWidth / 3; x++){
			canvas.drawCircle((float)random.nextInt((int) viewWidth), (float)random.nextInt((int) viewHeight),
					dotRadius, fillPaint);
		}
		fillPaint.setColor(Color.parseColor(colors[1]));
		fillPaint.setStrokeWidth(cellSize / 2);

		// Each pulse takes one step per draw: it grows by 1 until it reaches halfCell, then
		// shrinks by 1 until it hits its own floor (0, -2, -5, -6 or -8) and jumps to a random
		// point. Example with halfCell 13.5: pulse 1 grows from 0 to 14 in 14 draws, shrinks back
		// to 0 in 14 more, then moves.
		if(!growing1){
			grow1++;
			if(grow1 >= (halfCell)){
				growing1 = true;
			}
		}else{
			grow1--;
			if(grow1 <= 0){
				growing1 = false;
				circleX1 = (float)random.nextInt((int) viewWidth);
				circleY1 = (float)random.nextInt((int) viewHeight);
			}
		}
		if(!growing2){
			grow2++;
			if(grow2 >= (halfCell)){
				growing2 = true;
			}
		}else{
			grow2--;
			if(grow2 <= -2){
				growing2 = false;
				circleX2 = (float)random.nextInt((int) viewWidth);
				circleY2 = (float)random.nextInt((int) viewHeight);
			}
		}
		if(!growing3){
			grow3++;
			if(grow3 >= (halfCell)){
				growing3 = true;
			}
		}else{
			grow3--;
			if(grow3 <= -5){
				growing3 = false;
				circleX3 = (float)random.nextInt((int) viewWidth);
				circleY3 = (float)random.nextInt((int) viewHeight);
			}
		}
		if(!growing4){
			grow4++;
			if(grow4 >= (halfCell)){
				growing4 = true;
			}
		}else{
			grow4--;
			if(grow4 <= -6){
				growing4 = false;
				circleX4 = (float)random.nextInt((int) viewWidth);
				circleY4 = (float)random.nextInt((int) viewHeight);
			}
		}
		if(!growing5){
			grow5++;
			if(grow5 >= (halfCell)){
				growing5 = true;
			}
		}else{
			grow5--;
			if(grow5 <= -8){
				growing5 = false;
				circleX5 = (float)random.nextInt((int) viewWidth);
				circleY5 = (float)random.nextInt((int) viewHeight);
			}
		}
		// These calls pass the same fillPaint, which drawPulseDot resets and reconfigures each
		// time.
		drawPulseDot(canvas, fillPaint, circleX1, circleY1,
				grow1, cellSize);
		drawPulseDot(canvas, fillPaint, circleX2, circleY2,
				grow2, cellSize);
		drawPulseDot(canvas, fillPaint, circleX3, circleY3,
				grow3, cellSize);
		drawPulseDot(canvas, fillPaint, circleX4, circleY4,
				grow4, cellSize);
		drawPulseDot(canvas, fillPaint, circleX5, circleY5,
				grow5, cellSize);
	}

	/**
	 * Draws one pulse: a circle of the given radius in colors[1], then a horizontal and a vertical
	 * line through its centre in colors[0], widened and softened by softBlur into a glowing cross.
	 */
	public final void drawPulseDot(Canvas canvas, Paint fillPaint, float x, float y,
			float radius, float cellSize) {

		// The cross arm is 2 px longer than the radius. It sets the half-length of both lines and,
		// times 8, their width.
		crossArm = radius + 2;

		// Clears the blur and colour left by the previous pulse, so the circle is drawn sharp.
		fillPaint.reset();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.parseColor(colors[1]));
		fillPaint.setStyle(Style.FILL);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setStrokeWidth(3);

		canvas.drawCircle(x, y, radius, fillPaint);

		fillPaint.setColor(Color.parseColor(colors[0]));
		fillPaint.setStrokeWidth(8 * crossArm);
		fillPaint.setMaskFilter(softBlur);
		canvas.drawLine(x - crossArm, y, x + crossArm, y, fillPaint);
		canvas.drawLine(x, y - crossArm, x, y + crossArm, fillPaint);
		fillPaint.setStrokeWidth(cellSize / 3);

	}


	@Override
	public final void setBrightness(final int brightness) {
		// A view drawn from its palette has no colour to rebuild from: it keeps the palette.
		if (colorSuffix == null) {
			return;
		}
		// The first colour is 30 below the given brightness.
		colors = new String[] { "#" + ViewUtils.toAlphaHex(brightness - 30) + colorSuffix,
				"#" + colorSuffix, "#" + ViewUtils.toAlphaHex(brightness)+ colorSuffix};
		// invalidate schedules onDraw, which also advances the pulses one step and re-scatters the
		// dots.
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		// Matches the "50" that the constructor puts before the suffix for the third colour.
		return 50;
	}

	@Override
	public final void onRelease() {

	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Twenty schemes, built anew on each call, each holding one RGB value in three forms. The
		// 8-digit strings follow the #AARRGGBB format, so "#26" and "#73" give the first colour
		// less opacity than the third, while the middle colour is opaque.
		final List<String []> colorList = new LinkedList<>();
		colorList.add(new String [] {"#26" + "87CEFA","#" + "87CEFA" ,"#73" + "87CEFA"});
		colorList.add(new String [] {"#26" + "FFCD02","#" + "FFCD02" ,"#73" + "FFCD02"});
		colorList.add(new String [] {"#26" + "0BD318","#" + "0BD318" ,"#73" + "0BD318"});

		colorList.add(new String [] {"#26" + "FF0000","#" + "FF0000" ,"#73" + "FF0000"});
		colorList.add(new String [] {"#26" + "01FDD7","#" + "01FDD7" ,"#73" + "01FDD7"});
		colorList.add(new String [] {"#26" + "FF2D55","#" + "FF2D55" ,"#73" + "FF2D55"});

		colorList.add(new String [] {"#26" + "C86EDF","#" + "C86EDF" ,"#73" + "C86EDF"});
		colorList.add(new String [] {"#26" + "808000","#" + "808000" ,"#73" + "808000"});
		colorList.add(new String [] {"#26" + "F0A30A","#" + "F0A30A" ,"#73" + "F0A30A"});

		colorList.add(new String [] {"#26" + "A04000","#" + "A04000" ,"#73" + "A04000"});
		colorList.add(new String [] {"#26" + "CCCCCC","#" + "CCCCCC" ,"#73" + "CCCCCC"});
		colorList.add(new String [] {"#26" + "76608A","#" + "76608A" ,"#73" + "76608A"});

		colorList.add(new String [] {"#26" + "87794E","#" + "87794E" ,"#73" + "87794E"});
		colorList.add(new String [] {"#26" + "D80073","#" + "D80073" ,"#73" + "D80073"});
		colorList.add(new String [] {"#26" + "6D8764","#" + "6D8764" ,"#73" + "6D8764"});

		colorList.add(new String [] {"#26" + "825A2C","#" + "825A2C" ,"#73" + "825A2C"});
		colorList.add(new String [] {"#26" + "4d79ff","#" + "4d79ff" ,"#73" + "4d79ff"});
		colorList.add(new String [] {"#26" + "ff6600","#" + "ff6600" ,"#73" + "ff6600"});

		colorList.add(new String [] {"#26" + "6A00FF","#" + "6A00FF" ,"#73" + "6A00FF"});
		colorList.add(new String [] {"#26" + "1BA1E2","#" + "1BA1E2" ,"#73" + "1BA1E2"});
		return colorList;
	}

}
