package ui.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One page of the page-effect preview: a home screen in small, four columns of five rounded app
 * icons in grey.
 */
public final class EffectPageView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EffectPageView(Context context) {
        super(context);
        // The grey is set once. Every icon of every draw uses it.
        paint.setColor(Color.parseColor("#787878"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 400 by 500 view gives 100 by 100 cells and 50-pixel icons, each set 25 pixels
        // in, with 12.5-pixel corners.
        float cellWidth = getWidth() / 4.0F;
        float cellHeight = getHeight() / 5.0F;
        // Each icon takes half its cell, centred in it.
        float size = Math.min(cellWidth, cellHeight) / 2;
        for (int row = 0; row < 5; row++) {
            for (int column = 0; column < 4; column++) {
                float left = column * cellWidth + (cellWidth - size) / 2;
                float top = row * cellHeight + (cellHeight - size) / 2;
                canvas.drawRoundRect(left, top, left + size, top + size, size / 4, size / 4, paint);
            }
        }
    }
}
