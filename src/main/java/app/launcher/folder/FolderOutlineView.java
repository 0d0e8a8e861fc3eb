package app.launcher.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import panel.PanelUpdater;

/**
 * App Folder Outline View. App Folder container
 */
public final class FolderOutlineView extends RelativeLayout implements PanelUpdater
{

    public String color = "";
    public boolean attached = false;
	/* Path */

    public Path path;
	/* Paint */

    public Paint paint;
    public float width;
    public float height;
    public float halfWidth;
    public float halfHeight;
    public float margin;

    /**
     * Constructor
     */
    public FolderOutlineView(Context context, int width, int height, String color)
    {
        super(context);

        // With both sizes zero the constructor stops here. No paint or path is created and all
        // sizes stay zero.
        if (width == 0 && height == 0)
            return;

        this.width = width;
        this.height = height;
        this.color = color;

        // Integer division happens before widening, so width 141 gives halfWidth 70.
        halfWidth = (width / 2);
        halfHeight = (height / 2);
        // Height 140 gives margin 10. The margin is the corner inset of the outline and, divided
        // by 4, the stroke width.
        margin = (height / 14);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Update the outline color and redraw if attached
     */
    @Override
    public final void setThemeColor(String color)
    {
        // The color is the outline color as hex digits without '#'. onDraw parses it, so an
        // invalid value throws there.
        this.color = color;
        // A detached view skips invalidate. The new value is used at the first draw after
        // attaching.
        if (attached)
            invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface)
    {
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow()
    {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Draw App Folder Container Outline
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        /* Set outline color */
        paint.setColor(Color.parseColor("#" + color));
        /* Set the width of outline */
        paint.setStrokeWidth(margin / 4); // Line border size
        /* Draw only the border of the path*/
        paint.setStyle(Paint.Style.STROKE); // STROKE/FILL TO CHANGE FILL TYPE

        // This is the same eight-sided outline as FolderIconView, with margin as the inset.
        path.reset();
        path.moveTo(margin, (halfHeight - margin));

        path.lineTo((halfWidth - margin), margin);
        path.lineTo((halfWidth + margin), margin);

        path.lineTo((width - margin), (halfHeight - margin));

        path.lineTo((width - margin), (halfHeight + margin));
        path.lineTo((halfWidth + margin), (height - margin));
        path.lineTo((halfWidth - margin), (height - margin));
        path.lineTo(margin, (halfHeight + margin));
        path.lineTo(margin, (halfHeight - margin));

        canvas.drawPath(path, paint);

    }

    @Override
    public final void refreshTexts()
    {
    }
}
