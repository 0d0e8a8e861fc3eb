/*
 * Paints a fixed, eightfold ornament in one colour on black. It has an inner ring of kites with
 * hexagons, and an outer ring of six-sided petals, each filled and then outlined further out.
 * Beyond those are long kites, plus a double ring at the centre. The constructor picks the colour
 * pair once: either built from a hex colour code at brightness 20, or taken from the single
 * built-in palette entry. setBrightness can later rebuild the pair from the code and request a
 * redraw. onDraw reads only colors[0], derives every point from the width and height fixed at
 * construction, and reuses the public fields as scratch storage.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alvaria.devicefull.launcher.customkeyboard.DrawingHelpersKt;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternPreview extends BaseColorView {
    public final int width;
    public final int height;
    /**
     * Extra radius for the outlined copy of each outer petal, 24% of width; width 350 gives 84.
     */
    public final int offset;
    /**
     * One thirty-fifth of width, truncated; width 350 gives 10. onDraw uses it whole for the petal
     * outlines and divided by 4 or 6 for thin lines.
     */
    public final int strokeWidth;
    /**
     * onDraw parses only element 0, so that entry must be a string Color.parseColor accepts.
     */
    public String[] colors;
    /**
     * Shared by every shape and reset before each one, so segments never pile up across shapes or
     * draws.
     */
    public final Path path;
    public final Paint paint;
    public final String colorCode;
    /**
     * This and all fields below are overwritten throughout each onDraw and carry nothing from one
     * draw to the next.
     */
    public int radius;
    public int mediumRadius;
    public int largeRadius;
    public int extraRadius;
    public int centerX;
    public int centerY;
    public float startX;
    public float startY;
    public float secondX;
    public float secondY;
    public float fourthX;
    public float fourthY;
    public float thirdX;
    public float thirdY;
    public float fifthX;
    public float fifthY;
    public float sixthX;
    public float sixthY;
    public double angleA;
    public double angleB;
    public double angleC;
    public double angleD;
    public double angleE;

    /**
     * colorIndex -1 with a non-null code builds the pair at brightness 20, the value
     * getDefaultBrightness returns. Any other input picks from getPossibleColorList, falling back
     * to entry 0 when the index is out of range. Since that list holds one entry, colorIndex 3, or
     * -1 with a null code, both end up with entry 0.
     */
    public PatternPreview( Context context, int width, int height, int colorIndex, String colorCode ) {
        super( context );
        this.colorCode = colorCode;

        if( colorIndex == -1 && colorCode != null ) {
            colors = new String[]{
                    "#" + ViewUtils.toAlphaHex(20) + colorCode,
                    "#000000"
            };

        } else {
            List<String[]> colorList = getPossibleColorList();
            if( colorList != null && colorIndex >= 0 && colorIndex < colorList.size() ) {
                colors = colorList.get( colorIndex );

            } else {
                colors = colorList.get( 0 );
            }
        }

        this.width = width;
        this.height = height;
        this.offset = ( width * 24 ) / 100;
        this.strokeWidth = width / 35;
        this.path = new Path();
        this.paint = new Paint( Paint.ANTI_ALIAS_FLAG );
    }

    /**
     * The brightness goes through ViewUtils.toAlphaHex and is written before colorCode, and the
     * result replaces colors wholesale.
     */
    @Override
    public final void setBrightness( int colorIndex ) {
        // A view drawn from its palette has no colour to rebuild from: it keeps the palette.
        if (colorCode == null) {
            return;
        }
        this.colors = new String[]{
                "#" + ViewUtils.toAlphaHex( colorIndex ) + colorCode,
                "#000000"
        };
        // Only this branch asks for a redraw; the early return leaves the view as it was.
        invalidate();
    }

    @Override
    public final void onRelease() {
    }

    /**
     * Matches the brightness the constructor uses when it builds colours from a code.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Builds a new one-entry list on each call, so 0 is the only index the constructor accepts.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> preferenceColorList = new LinkedList<>();
        preferenceColorList.add( new String[]{"#3300ff00", "#000000"} );
        return preferenceColorList;
    }

    @Override
    public final void onDraw( Canvas canvas ) {
        super.onDraw( canvas );
        // The opaque black fill covers the whole canvas on each draw, so translucent colours below
        // always blend over black.
        canvas.drawColor( Color.BLACK );

        paint.setStyle( Paint.Style.STROKE );
        paint.setColor( Color.parseColor( colors[0] ) );

        // Taken from the constructor's width and height by integer halving, not from the measured
        // view size; width 350 gives 175.
        centerX = width / 2;
        centerY = height / 2;

        // Inner ring: eight passes 45 degrees apart starting at 0, with the kite's side points 15
        // degrees either side of the axis.
        angleA = 0;
        angleB = 15;
        angleC = -15;

        for( int i = 0; i <= 7; i++ ) {
            // Integer division: strokeWidth 10 gives a stroke of 2.
            paint.setStrokeWidth( strokeWidth / 4 );

            // The kite runs from 30% of width along the axis to a tip at 52%, with side points at
            // 35%; width 350 gives 105, 182 and 122.
            radius = ( width * 30 ) / 100;
            mediumRadius = ( width * 35 ) / 100;
            largeRadius = ( width * 52 ) / 100;

            // Each x comes from DrawingHelpersKt.cosScaled with the same angle and radius as the
            // sine term used for y, and both are shifted by the centre.
            startX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, radius ) + centerX );
            startY = ( float ) ( Math.sin(Math.toRadians(angleA)) * radius + centerY );

            secondX = ( float ) ( DrawingHelpersKt.cosScaled( angleB, mediumRadius ) + centerX );
            secondY = ( float ) ( Math.sin(Math.toRadians(angleB)) * mediumRadius + centerY );

            fourthX = ( float ) ( DrawingHelpersKt.cosScaled( angleC, mediumRadius ) + centerX );
            fourthY = ( float ) ( Math.sin(Math.toRadians(angleC)) * mediumRadius + centerY );

            thirdX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, largeRadius ) + centerX );
            thirdY = ( float ) ( Math.sin(Math.toRadians(angleA)) * largeRadius + centerY );

            path.reset();
            path.moveTo( startX, startY );
            path.lineTo( secondX, secondY );
            path.lineTo( thirdX, thirdY );
            path.lineTo( fourthX, fourthY );
            path.close();
            canvas.drawPath( path, paint );

            // A filled dot on the axis at the same 35% radius as the side points, with radius
            // strokeWidth / 4.
            paint.setStyle( Paint.Style.FILL );
            radius = ( width * 35 ) / 100;
            startX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, radius ) + centerX );
            startY = ( float ) ( Math.sin(Math.toRadians(angleA)) * radius + centerY );
            canvas.drawCircle( startX, startY, strokeWidth / 4, paint );

            paint.setStyle( Paint.Style.STROKE );
            paint.setStrokeWidth( strokeWidth / 6 );

            // Centre of the hexagon, 14% of width out along the axis.
            radius = ( width * 14 ) / 100;
            startX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, radius ) + centerX );
            startY = ( float ) ( Math.sin(Math.toRadians(angleA)) * radius + centerY );

            float size = ( width * 5 ) / 100;
            paint.setStyle( Paint.Style.STROKE );
            paint.setStrokeWidth( strokeWidth / 6.0f );

            // hexagon around the inner point, one vertex every 60 degrees
            path.reset();
            path.moveTo( ( float ) (startX + Math.cos(0.0) * size),
                    ( float ) (startY + Math.sin(0.0) * size) );
            for( int vertex = 1; vertex < 6; vertex++ ) {
                // Vertex angles are absolute rather than offset by angleA, so every hexagon keeps
                // the same orientation while its centre moves round.
                double angle = vertex * 60 * Math.PI / 180.0;
                path.lineTo( ( float ) (startX + Math.cos(angle) * size),
                        ( float ) (startY + Math.sin(angle) * size) );
            }
            path.close();
            // The second loop's filled petals draw with whatever colour the paint holds, which
            // from here is colors[0].
            paint.setColor( Color.parseColor( colors[0] ) );
            canvas.drawPath( path, paint );

            // Advancing the three angles together rotates the whole kite group; eight steps cover
            // 0 to 315 degrees.
            angleA = angleA + 45;
            angleB = angleB + 45;
            angleC = angleC + 45;
        }

        // The outer ring starts halfway between inner kites. Each petal's vertices lie at 22.5
        // (inner and outer tip), 30.5 and 16 at 45% of width, and 29.5 and 16 at 53%.
        angleA = 22.5;
        angleB = 8 + 22.5;
        angleC = 16;
        angleD = 22.5 + 7;
        angleE = 16;

        for( int i = 0; i <= 7; i++ ) {
            paint.setStrokeWidth( strokeWidth / 4 );
            // Filled in the current paint colour, left at colors[0] by the inner ring or by the
            // previous pass.
            paint.setStyle( Paint.Style.FILL );

            // Width 350 gives radii 133, 157, 185 and 210.
            radius = ( width * 38 ) / 100;
            mediumRadius = ( width * 45 ) / 100;
            largeRadius = ( width * 53 ) / 100;
            extraRadius = ( width * 60 ) / 100;

            startX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, radius ) + centerX );
            startY = ( float ) ( Math.sin(Math.toRadians(angleA)) * radius + centerY );

            secondX = ( float ) ( DrawingHelpersKt.cosScaled( angleB, mediumRadius ) + centerX );
            secondY = ( float ) ( Math.sin(Math.toRadians(angleB)) * mediumRadius + centerY );

            thirdX = ( float ) ( DrawingHelpersKt.cosScaled( angleD, largeRadius ) + centerX );
            thirdY = ( float ) ( Math.sin(Math.toRadians(angleD)) * largeRadius + centerY );

            sixthX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, extraRadius ) + centerX );
            sixthY = ( float ) ( Math.sin(Math.toRadians(angleA)) * extraRadius + centerY );

            fifthX = ( float ) ( DrawingHelpersKt.cosScaled( angleE, largeRadius ) + centerX );
            fifthY = ( float ) ( Math.sin(Math.toRadians(angleE)) * largeRadius + centerY );

            fourthX = ( float ) ( DrawingHelpersKt.cosScaled( angleC, mediumRadius ) + centerX );
            fourthY = ( float ) ( Math.sin(Math.toRadians(angleC)) * mediumRadius + centerY );

            path.reset();
            path.moveTo( startX, startY );
            path.lineTo( secondX, secondY );
            path.lineTo( thirdX, thirdY );
            path.lineTo( sixthX, sixthY );
            path.lineTo( fifthX, fifthY );
            path.lineTo( fourthX, fourthY );
            path.close();
            canvas.drawPath( path, paint );

            // The same petal shape, pushed outward by offset at every radius and stroked at full
            // strokeWidth; for width 350 the inner tip moves from 133 to 217.
            paint.setStrokeWidth( strokeWidth );
            paint.setStyle( Paint.Style.STROKE );
            radius = ( ( width * 38 ) / 100 ) + offset;
            mediumRadius = width * 45 / 100 + offset;
            largeRadius = width * 53 / 100 + offset;
            extraRadius = width * 60 / 100 + offset;

            startX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, radius ) + centerX );
            startY = ( float ) ( Math.sin(Math.toRadians(angleA)) * radius + centerY );

            secondX = ( float ) ( DrawingHelpersKt.cosScaled( angleB, mediumRadius ) + centerX );
            secondY = ( float ) ( Math.sin(Math.toRadians(angleB)) * mediumRadius + centerY );

            thirdX = ( float ) ( DrawingHelpersKt.cosScaled( angleD, largeRadius ) + centerX );
            thirdY = ( float ) ( Math.sin(Math.toRadians(angleD)) * largeRadius + centerY );

            sixthX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, extraRadius ) + centerX );
            sixthY = ( float ) ( Math.sin(Math.toRadians(angleA)) * extraRadius + centerY );

            fifthX = ( float ) ( DrawingHelpersKt.cosScaled( angleE, largeRadius ) + centerX );
            fifthY = ( float ) ( Math.sin(Math.toRadians(angleE)) * largeRadius + centerY );

            fourthX = ( float ) ( DrawingHelpersKt.cosScaled( angleC, mediumRadius ) + centerX );
            fourthY = ( float ) ( Math.sin(Math.toRadians(angleC)) * mediumRadius + centerY );

            path.reset();
            path.moveTo( startX, startY );
            path.lineTo( secondX, secondY );
            path.lineTo( thirdX, thirdY );
            path.lineTo( sixthX, sixthY );
            path.lineTo( fifthX, fifthY );
            path.lineTo( fourthX, fourthY );
            path.close();
            canvas.drawPath( path, paint );

            paint.setStrokeWidth( strokeWidth / 4 );
            // Long kites at 75%, 85% and 95% of width, more than half the width. For width 350 the
            // tip at 22.5 degrees lands near x 482, outside the 0 to 350 range.
            radius = ( width * 75 ) / 100;
            mediumRadius = ( width * 85 ) / 100;
            largeRadius = ( width * 95 ) / 100;

            startX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, radius ) + centerX );
            startY = ( float ) ( Math.sin(Math.toRadians(angleA)) * radius + centerY );

            // Unlike the other points, this one calls Math.cos directly and uses an angle 1 degree
            // short of angleB.
            secondX = ( float ) ( mediumRadius * Math.cos( Math.toRadians( angleB - 1 ) ) + centerX );
            secondY = ( float ) ( mediumRadius * Math.sin( Math.toRadians( angleB - 1 ) ) + centerY );

            fourthX = ( float ) ( DrawingHelpersKt.cosScaled( angleC, mediumRadius ) + centerX );
            fourthY = ( float ) ( Math.sin(Math.toRadians(angleC)) * mediumRadius + centerY );

            thirdX = ( float ) ( DrawingHelpersKt.cosScaled( angleA, largeRadius ) + centerX );
            thirdY = ( float ) ( Math.sin(Math.toRadians(angleA)) * largeRadius + centerY );

            path.reset();
            path.moveTo( startX, startY );
            path.lineTo( secondX, secondY );
            path.lineTo( thirdX, thirdY );
            path.lineTo( fourthX, fourthY );
            path.close();
            // Black is stroked first, so a translucent colors[0], such as the palette's 0x33
            // alpha, blends over black rather than over the petal outlines it crosses.
            paint.setColor( Color.BLACK );
            canvas.drawPath( path, paint );
            paint.setColor( Color.parseColor( colors[0] ) );
            canvas.drawPath( path, paint );

            // All five angles advance together, rotating each petal without changing its shape.
            angleA = angleA + 45;
            angleB = angleB + 45;
            angleC = angleC + 45;
            angleD = angleD + 45;
            angleE = angleE + 45;
        }

        // Centre mark: two stroked circles of radius strokeWidth / 2 and strokeWidth / 4, which
        // are 5 and 2 for strokeWidth 10.
        paint.setStrokeWidth( strokeWidth / 4 );
        paint.setStyle( Paint.Style.STROKE );
        canvas.drawCircle( centerX, centerY, strokeWidth / 2, paint );
        canvas.drawCircle( centerX, centerY, strokeWidth / 4, paint );
    }
}
