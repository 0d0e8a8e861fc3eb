package music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Draws one sine wave across the view, in the theme colour (hex without '#').
 */
public final class MusicWaveView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public MusicWaveView(Context context, String themeColor) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        // parseColor throws IllegalArgumentException if themeColor is not valid hex.
        paint.setColor(Color.parseColor("#" + themeColor));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2.0f;
        // Two full periods over the width, reaching a third of the height above and below the middle.
        path.reset();
        path.moveTo(0.0f, middle);
        for (int x = 1; x <= width; x++) {
            // Example: width 400 gives sin(x * pi / 100), a 200 px period, so two periods; height
            // 300 swings 100 px either side of y 150. Minus because screen y grows downward.
            path.lineTo(x, middle - (float) Math.sin(x * 4 * Math.PI / width) * getHeight() / 3.0f);
        }
        canvas.drawPath(path, paint);
    }
}
