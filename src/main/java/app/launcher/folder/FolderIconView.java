/*
 * Draws a launcher icon cell: the constructor derives its geometry from config.size and the config
 * percentages, and onDraw paints layers in a fixed order so later ones sit on top. Each pass
 * strokes an eight-sided outline in the theme color, then up to four child icons on diagonal slots
 * (type FOLDER) or one centred icon (type ICON), then the label, then a badge. Inherited paints,
 * path and layout fields are reused across passes.
 */
package app.launcher.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import config.IconConfig;
import app.util.TextStyler;
import a5.AppIconView;

/**
 * App Folder Icon View. Draws the folder outline container with its app icons, label and badge.
 */
public final class FolderIconView extends AppIconView
{
    /**
     * Inset of the outline from each side of the config.size square and half the length of its
     * straight edges; the outline's stroke width is a quarter of it.
     */
    public float cornerInset;

    /**
     * Constructor
     */
    public FolderIconView(Context context, IconConfig iconConfig)
    {
        super(context);

        this.config = iconConfig;
        init();

        centerX = centerY = config.size / 2;

        Log.d("themecolor-", config.themeColor);
 
        // With size 280 and badgePercent 100: 280 * 15 / 100 = 42, so containerSize below is 238.
        badgeSize = ((config.badgePercent * config.size / 100) * 15 / 100);
        containerSize = config.size - badgeSize;

        final int containerMargin = (config.marginPercent * config.size / 100);
        // Continuing with marginPercent 10: containerLeft = 140 - 119 = 21 and containerTop = 140
        // - 14 = 126; the badge is placed from these two values.
        containerLeft = (centerX - (containerSize / 2));
        containerTop = (centerY - (containerMargin / 2));

        // Divides by 120, not 100, so iconPercent 60 on size 280 gives 140.
        iconSize = ((config.iconPercent * config.size / 120));
        cornerInset = ((config.size / 14));

    }


    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        /* Draw the Folder Outline Container */

        /*  Set outline color */
        paint.setColor(Color.parseColor("#" + config.themeColor));
        /*  Set the width of outline */
        paint.setStrokeWidth(cornerInset / 4); // Line border size
        /* Draw only the border of the path*/
        paint.setStyle(Paint.Style.STROKE); // STROKE/FILL TO CHANGE FILL TYPE

        path.reset();
        // With size 280 and inset 20 the vertices are (20,120), (120,20), (160,20), (260,120),
        // (260,160), (160,260), (120,260), (20,160), then back to the start to close the eighth
        // edge.
        path.moveTo(cornerInset, (centerY - cornerInset));
        path.lineTo((centerX - cornerInset), cornerInset);
        path.lineTo((centerX + cornerInset), cornerInset);
        path.lineTo((config.size - cornerInset), (centerY - cornerInset));

        path.lineTo((config.size - cornerInset), (centerY + cornerInset));
        path.lineTo((centerX + cornerInset), (config.size - cornerInset));
        path.lineTo((centerX - cornerInset), (config.size - cornerInset));
        path.lineTo(cornerInset, (centerY + cornerInset));
        path.lineTo(cornerInset, (centerY - cornerInset));

        canvas.drawPath(path, paint);
        /**
         * Draw App Folder Container Icon first such icons are inside of the Folder Outline Container
         */
        if (appInfo != null &&
                appInfo.type != null &&
                appInfo.type.equals("FOLDER"))
        {
            if (appInfo.children != null)
            {
                int x;
                int y;
                for (int i = 0; i < appInfo.children.size(); i++)
                {
                    // Radians with y growing downward, so a negative sine moves up; each slot is
                    // fixed by the child's index, so a child without an icon leaves its slot empty
                    // rather than shifting later children.
                    if (i == 0) angle = 3.9269908169872414; // left - top
                    else if (i == 1) angle = 2.356194490192345; // left - bottom
                    else if (i == 2) angle = -0.7853981633974483; // right - top
                    else if (i == 3) angle = 0.7853981633974483; // right - bottom

                    // Children past the fourth are never drawn.
                    if (i >= 4)
                        break;

                    Drawable drawable = appInfo.children.get(i).icon;
                    if (drawable != null)
                    {
                        // The int cast truncates: centre 140 and childRadius 60 at the top-left
                        // slot give 140 - 42.43, stored as 97.
                        x = ((int) (centerX + (childRadius * Math.cos(angle))));
                        y = ((int) (centerY + (childRadius * Math.sin(angle))));

                        drawable.setBounds(x - (childIconSize / 2), y - (childIconSize / 2), x + (childIconSize / 2), y + (childIconSize / 2));
                        drawable.draw(canvas);
                    }
                }
            }
        } else if (appInfo != null &&
                appInfo.type != null &&
                appInfo.type.equals("ICON"))
        {
            final Drawable drawable = appInfo.icon;
            int right;
            int left;
            int bottom;
            int top;
            int halfIconSize;

            if (drawable != null)
            {
                halfIconSize = (iconSize / 2);
                
                left = (centerX - halfIconSize);
                right = (centerX + halfIconSize);
                top = (centerY - halfIconSize);
                bottom = (centerY + halfIconSize);

                drawable.setBounds(left, top, right, bottom);
                appInfo.icon.draw(canvas);
            }
        }
        /**
         * Draw the App Label along a horizontal path at the label position.
         */
        if (config != null &&
                config.showLabel &&
                appInfo != null &&
                appInfo.label != null)
        {

            String label = "";

            textPaint.setTypeface(config.typeface);
            // If displayType matches neither value, label stays empty and nothing visible is
            // drawn.
            if (displayType.equals("LIST_TYPE"))
            {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(TextStyler.scaledTextSize(context, 15, config.fontScale));

                labelEnd = getWidth();
                // Ellipsized to 60 percent of the view width, e.g. 300 of 500 pixels.
                label = (String) TextUtils.ellipsize(appInfo.label, textPaint, (labelEnd * 60 / (float) 100), TextUtils.TruncateAt.END);
            } else if (displayType.equals("GRID_TYPE"))
            {
                // No alignment is set here, so the grid label keeps textPaint's current one, such
                // as CENTER left by the badge step of an earlier pass.
                textPaint.setTextSize(TextStyler.scaledTextSize(context, 12, config.fontScale));

                labelEnd = config.size;
                label = (String) TextUtils.ellipsize(appInfo.label, textPaint, labelEnd, TextUtils.TruncateAt.END);
            }

            path.reset();
            path.moveTo(labelStart, labelY);
            path.lineTo(labelEnd, labelY);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
            path.reset();
        }

        /**
         * Draw the App Badge Bubble Container. Place this here for either icon styles
         */

        if (appInfo != null &&
                appInfo.badgeCount != 0)
        {

            paint.setColor(Color.parseColor("#" + badgeColor));
            paint.setStyle(Paint.Style.FILL);
            // The centre is badgeSize/2 in from the container's top-right corner but the radius is
            // the whole badgeSize; the example gives radius 42 at (238, 147). Any non-zero count,
            // negative too, draws the circle.
            canvas.drawCircle((containerLeft + containerSize) - (badgeSize / 2.0F), (containerTop + (badgeSize / 2.0F)), badgeSize, paint);
            textPaint.setTextSize(TextStyler.scaledTextSize(context, 9, 0));

            textPaint.setTextAlign(Paint.Align.CENTER);
            String number = (String) TextUtils.ellipsize(String.valueOf(appInfo.badgeCount), textPaint, config.size, TextUtils.TruncateAt.END);

            if (showBadgeCount)
            {
                float xPos = ((containerLeft + containerSize) - (badgeSize / 2.0F));
                // ascent is negative, so subtracting half of descent + ascent lowers the baseline
                // to centre the digits vertically on the circle.
                float yPos = ((containerTop + (badgeSize / 2.0F))) - ((textPaint.descent() + textPaint.ascent()) / 2);

                canvas.drawText(number, (xPos), (yPos), textPaint);
            }
        }
    }
}
