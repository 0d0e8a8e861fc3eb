package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;

/**
 * The reset overlay's card: a LinearLayout whose height follows its texts, drawn with the same
 * rounded outline as ColorSwatchLayout around whatever size it is laid out at.
 */
public final class ResetDialogCard extends LinearLayout {
    public final String color;
    public Paint paint;

    public ResetDialogCard(Context context, String color) {
        super(context);
        this.color = color;
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is made on the first draw, when the laid-out width is known; its stroke width
        // then stays fixed if the card resizes.
        if (paint == null) {
            paint = ColorSwatchLayout.outlinePaint(color, getWidth());
        }
        // The outline follows the card's current size on every draw.
        ColorSwatchLayout.drawOutline(canvas, paint, getWidth(), getHeight());
    }
}
