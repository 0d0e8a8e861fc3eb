package d;

import com.alvaria.devicefull.launcher.Launcher;

import a5.AppIconView;
import app.launcher.folder.FolderIconView;
import app.util.IconSize;
import config.IconConfig;

/** Builds app icons for a cell described by an IconSize, in the launcher's icon style. */
public final class AppIconViewFactory
{
    /**
     * The folder style (FolderIconView: the app inside an eight-sided outline, or a folder's
     * first four apps) is the one style these files draw, so every style number builds it.
     */
    public static AppIconView create(Launcher launcher, IconSize iconSize, int style)
    {
        IconConfig config = new IconConfig();
        // The smaller side keeps the icon square in a non-square cell; a 120 by 150 cell gives
        // size 120.
        config.size = Math.min(iconSize.width, iconSize.height);
        config.iconPercent = iconSize.iconWidthPercent;
        // The badge is 40 % and the container margin 20 % of the size, as in FolderIconView's
        // worked example.
        config.badgePercent = 40;
        config.marginPercent = 20;
        config.themeColor = iconSize.themeColor;
        // Inverted because the config stores whether to show the label.
        config.showLabel = !iconSize.hideLabel;
        config.typeface = iconSize.typeface;
        config.fontScale = iconSize.textSize;
        // The style argument is not read here.
        return new FolderIconView(launcher, config);
    }
}
