package ui.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.views.ColorSwatchLayout;

/**
 * The frame around the page-effect preview pager: a grey rounded outline, as wide as it is made.
 */
public final class SeparatorView extends View {
    public final Paint paint;

    public SeparatorView(Context context, int width) {
        super(context);
        // The paint is made once, with the width given at construction.
        this.paint = ColorSwatchLayout.outlinePaint("787878", width);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn to the view's current size at every draw, so the outline follows layout changes.
        ColorSwatchLayout.drawOutline(canvas, paint, getWidth(), getHeight());
    }
}
