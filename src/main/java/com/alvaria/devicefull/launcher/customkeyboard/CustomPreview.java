/*
 * Shows text with a white, round-cornered rectangle border drawn just inside the view's edges.
 * Each draw first lets the parent render the text. It then reads the current size, derives a
 * margin and a stroke width of 1/60 of the height, and strokes a reusable path.
 */
package com.alvaria.devicefull.launcher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomPreview extends AppCompatTextView {  private Context context;
    private float width;
    private float height;
    private float borderWidth;
    private float borderHeight;
    private Paint paint;
    private Path path;
    private CornerPathEffect cornerPathEffect;

    public CustomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(12);
    }

    public CustomPreview(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }



    @Override
    public void onDraw(Canvas canvas) {
        // Runs first so the border is painted over the text rather than under it.
        super.onDraw(canvas);
               // Sizes are read on every draw, so the border follows resizing. In float math, a
               // 120-pixel-high view gets borderHeight 2, a 2-pixel stroke, and an outline from y
               // 1 to 118, inset 2 pixels from each side.
               width = getWidth();
                height = getHeight();
                borderWidth = width / 60;
                borderHeight = height / 60;


                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(cornerPathEffect);
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(height / 60);

                // Clears the shape from the previous draw so outlines do not pile up.
                path.reset();
                path.moveTo(borderHeight, borderHeight / 2);
                path.lineTo(width - borderHeight, borderHeight / 2);
                path.lineTo(width - borderHeight, height - borderHeight);
                path.lineTo(borderHeight, height - borderHeight);
                path.close();
                canvas.drawPath(path, paint);



    }




}
