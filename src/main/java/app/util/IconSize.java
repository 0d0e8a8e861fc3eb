package app.util;

import android.graphics.Typeface;

/**
 * Describes one icon cell: its size and place, the icon image's share of it, the label's text
 * style, the theme colour (hex without '#'), the RelativeLayout rules that anchor it, and whether
 * it takes clicks and long clicks.
 */
public final class IconSize {
    public int width;
    public int height;
    public int margin;
    public int containerWidthPercent;
    public int containerHeightPercent;
    public int iconWidthPercent;
    public int iconHeightPercent;
    public int textSize;
    public String textColor;
    public Typeface typeface;
    public String themeColor;
    public boolean hideLabel;
    public int x;
    public int y;
    public int iconScalePercent;
    /**
     * Rules such as RelativeLayout.CENTER_IN_PARENT. createIcon adds each one with the
     * one-argument addRule, so rules that need an anchor id cannot be given here.
     */
    public int[] layoutRules;
    public boolean clickEnabled;
    public boolean longClickEnabled;
}
