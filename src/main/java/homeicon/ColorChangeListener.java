package homeicon;

import android.graphics.Typeface;

import u4.AppInfo;

/**
 * A home icon in QuickToggles.homeIcons: the launcher reads and replaces the app it shows, and
 * pushes the theme colour, typeface, notification badge setting and badge colour to it.
 */
public interface ColorChangeListener {
    String getIconType();

    int getIconNum();

    String getActivityPackageName();

    AppInfo getConfiguredApp();

    void setConfiguredApp(AppInfo app);

    void setNotificationBadgeEnabled(boolean enabled);

    /**
     * The colour is a hex string without '#', like the entries of
     * ThemeSettingClickListener.COLORS.
     */
    void setThemeColor(String color);

    void setTypeface(Typeface typeface);

    /**
     * Like setThemeColor, it takes a hex string without '#'.
     */
    void onColorChanged(String color);
}
