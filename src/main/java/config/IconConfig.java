package config;

import android.graphics.Typeface;

/**
 * How one app icon is drawn: its square size in pixels, the badge, margin and image sizes as
 * percentages of it, the theme colour (hex without '#'), the label and its font.
 */
public final class IconConfig
{
    public int size;
    /**
     * Percentages are of size: size 200 with badgePercent 40 gives an 80-pixel badge.
     */
    public int badgePercent;
    public int marginPercent;
    public int iconPercent;
    public String themeColor;
    public boolean showLabel;
    public Typeface typeface;
    /** The launcher's font size setting, handed to TextStyler.scaledTextSize. */
    public int fontScale;
}
