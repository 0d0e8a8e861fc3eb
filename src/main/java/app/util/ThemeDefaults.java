/*
 * Abstract base whose constructor fills fixed theme defaults: a font asset path, a white font
 * colour, an icon size, margins, percentages, shadow values, a count and a red hex colour. The
 * theme name is taken from the launcher's package name.
 */
package app.util;

import com.alvaria.devicefull.launcher.Launcher;

import java.util.Objects;

public abstract class ThemeDefaults
{
    public ThemeDefaults() {
        // Throws NullPointerException unless PrefStore.getPrefs() returns a value;
        // Launcher.instance must also be set, since it is read below.
        Objects.requireNonNull(PrefStore.getPrefs());
        defaultFontPath = "fonts/Alata-Regular.ttf";
        defaultFontColor = "FFFFFF";
        defaultIconSize = 88;
        defaultColorIndex = -1;
        defaultMarginTop = 15;
        defaultMarginBottom = 20;
        defaultWidthPer = 100;
        defaultHeightPer = 100;
        defaultShadow = 55;
        defaultShadowRadius = 55;
        defaultAlphaPer = 100;
        defaultCount = 1;
        defaultColor = "FF0000";
        defaultThemeName = Launcher.instance.packageName;
    }

    public String defaultFontPath;

    public String defaultFontColor;

    public int defaultIconSize;

    public int defaultColorIndex;

    public int defaultMarginTop;

    public int defaultMarginBottom;

    public int defaultWidthPer;

    public int defaultHeightPer;

    public int defaultShadow;

    public int defaultShadowRadius;

    public int defaultAlphaPer;

    public int defaultCount;

    public String defaultColor;

    public String defaultThemeName;
}
