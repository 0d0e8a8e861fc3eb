package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * A button of the settings overlays (Yes, No, OK): a RelativeLayout holding its label, drawn as a
 * rounded outline in the given colour (hex without '#').
 */
public final class ColorHandleView extends RelativeLayout {
    public final int width;
    public final int height;
    public final Paint paint;

    public ColorHandleView(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        // The stroke width follows the width passed in, not the laid-out size.
        this.paint = ColorSwatchLayout.outlinePaint(color, width);
        // A RelativeLayout skips onDraw unless this is cleared, so the outline would never be
        // drawn.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Children draw after onDraw, so the label sits over the outline.
        ColorSwatchLayout.drawOutline(canvas, paint, width, height);
    }
}
