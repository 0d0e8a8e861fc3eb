/*
 * Typed read and write access to the launcher's saved settings, built on the getString, getInt,
 * getBoolean, put and remove helpers inherited from BasePrefs, with each key taken from a string
 * resource. Where a setter has a matching getter, both use the same resource key, so what setX
 * stores is what getX returns. When a key is absent, the getter returns its literal fallback
 * instead, and the reset methods remove keys so those fallbacks apply again. INSTANCE is built
 * when the class is first loaded, from MyApplication.appContext and Launcher.instance, so both
 * must already be set by then.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;
import com.alvaria.devicefull.launcher.utils.MyApplication;

import java.util.Objects;

public final class AppPrefs extends BasePrefs
{
    /**
     * BasePrefs gets the launcher's package name as its second argument, so a null
     * Launcher.instance here throws NullPointerException.
     */
    public AppPrefs(Context context) { super(context, Launcher.instance.packageName); }

    /**
     * Created during class initialisation, so an exception thrown by the constructor surfaces as
     * ExceptionInInitializerError on the first use of AppPrefs.
     */
    public static final AppPrefs INSTANCE = new AppPrefs(MyApplication.appContext);

    public final String getIconPackName() {
        // Throws NullPointerException when the page controller isn't set yet, before the stored
        // name is read; the returned value does not depend on the controller.
        Objects.requireNonNull(Launcher.instance.pageController);
        // With no stored name, the launcher's own package name is returned.
        return getString(R.string.pref_key__icon_pack_name, Launcher.instance.packageName);
    }

    public final Typeface getTypeface() {
        String fontName = getFontName();
        // Resolution order is the typeface key if stored, else the stored font name, else the
        // getFontName fallback. For example, with only setFontName("fonts/X.ttf") saved,
        // fonts/X.ttf is loaded.
        String typefacePath = getPreferences().getString(getKey(R.string.pref_key__typeface), fontName);
        // The value is treated as a path inside the app's assets; createFromAsset throws a
        // RuntimeException when no such asset exists, and that exception reaches the caller.
        return Typeface.createFromAsset(context.getAssets(), typefacePath);
    }

    public final void setLineIconColor(String value) { putString(R.string.pref_key__line_icon_color, value); }

    /**
     * With nothing stored, the filter name is "white_appfilter".
     */
    public final String getIconpackXmlName() { return getString(R.string.pref_key__iconpack_xml_name, "white_appfilter"); }

    public final void setQuotesSeqNo(int value) { putInt(R.string.pref_key__quotes_seq_no, value); }

    /**
     * The fallback is the six-digit hex text "FF0000"; any stored string is returned as is,
     * without checks.
     */
    public final String getIconShapeColor() { return getString(R.string.pref_key__icon_shape_color, "FF0000"); }

    public final void setRecentApps(String value) { putString(R.string.pref_key__recent_apps, value); }

    /**
     * An unset shape number reads as 1.
     */
    public final int getIconShapeNumber() { return getInt(R.string.pref_key__icon_shape_number, 1); }

    public final void setReloadList(boolean value) { putBoolean(R.string.pref_key__reload_list, value); }

    /**
     * Stays false until setHiddenAppLockDone(true) is stored.
     */
    public final boolean isHiddenAppLockDone() { return  getBoolean(R.string.pref_key__is_hidden_app_lock_done, false); }

    public final void setSavedPassword(String value) { putString(R.string.pref_key__saved_password, value); }

    public final boolean isLanguageChanged() { return getBoolean(R.string.pref_key__is_language_changed, false); }

    public final void setSongIndex(int value) { putInt(R.string.pref_key__song_index, value); }

    public final boolean isRepeatOn() { return getBoolean(R.string.pref_key__is_repeat_on, false); }

    public final void setTempArtistName(String value) { putString(R.string.pref_key__temp_artist_name, value); }

    public final boolean isShuffleOn() { return getBoolean(R.string.pref_key__is_shuffle_on, false); }

    public final void setTempSongName(String value) { putString(R.string.pref_key__temp_song_name, value); }

    /**
     * Unlike most flags here, this defaults to true, so the dialog counts as open until false is
     * stored under this key.
     */
    public final boolean isTermConditionDialogOpen() { return getBoolean(R.string.pref_key__is_term_condition_dialog_open, true); }

    public final void setWallpaperColorIndex(int value) { putInt(R.string.pref_key__wallpaper_color_index, value); }

    /**
     * An unset keyboard number reads as 1.
     */
    public final int getKeyboardNumber() { return getInt(R.string.pref_key__keyboard_number, 1); }

    public final void setWallpaperNumber(int value) { putInt(R.string.pref_key__wallpaper_number, value); }

    /**
     * Stored as free text; when unset, a fixed formatted timestamp is returned rather than null.
     */
    public final String getLastRefreshTime() { return getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"); }

    public final void setWhiteIconColor(String value) { putString(R.string.pref_key__white_icon_color, value); }

    /**
     * Returns a boxed Boolean that defaults to true when unset.
     */
    public final Boolean getNotificationType() { return getBoolean(R.string.pref_key__notification_type, true); }

    public final boolean isUseDefaultKeyboard() { return  getBoolean(R.string.pref_key__use_default_keyboard, false); }

    /**
     * An unset animation number reads as 9.
     */
    public final int getPagerAnimationNumber() { return getInt(R.string.pref_key__pager_animation_number, 9); }

    public final int getQuotesSeqNo() { return getInt(R.string.pref_key__quotes_seq_no, 0); }

    /**
     * Callers get null until setRecentApps has stored a value.
     */
    public final String getRecentApps() { return getString(R.string.pref_key__recent_apps, null); }

    public final boolean isShowAds() { return getBoolean(R.string.pref_key__show_ads_key, false); }

    /**
     * The weather fields fall back to fixed sample values: "New York", "Clear", 7 and "C".
     */
    public final String getTempCity() { return getString(R.string.pref_key__temp_city, "New York"); }

    public final String getTempCondition() { return getString(R.string.pref_key__temp_condition, "Clear"); }

    public final int getTempCurrent() { return getInt(R.string.pref_key__temp_current, 7); }

    public final String getTempUnit() { return getString(R.string.pref_key__temp_unit, "C"); }

    /**
     * Brightness defaults to 30, the wallpaper colour index to 0 and the wallpaper number to 24.
     */
    public final int getWallpaperBrightness() { return getInt(R.string.pref_key__wallpaper_brightness, 30); }

    public final int getWallpaperColorIndex() { return getInt(R.string.pref_key__wallpaper_color_index, 0); }

    public final int getWallpaperNumber() { return getInt(R.string.pref_key__wallpaper_number, 24); }

    public final boolean isDefaultBatteryChanged() { return getBoolean(R.string.pref_key__is_default_battery_changed, false); }

    public final void setAdsCountValue(int value) { putInt(R.string.pref_key__ads_count_value_key, value); }

    public final void setAppRaterRunningIndex(int value) { putInt(R.string.pref_key__app_rater_running_index, value); }

    public final void setAppRaterTargetIndex(int value) { putInt(R.string.pref_key__app_rater_target_index, value); }

    public final void setCanShowAds(boolean value) { putBoolean(R.string.pref_key__can_show_ads, value); }

    public final void setWallpaperChange(boolean value) { putBoolean(R.string.pref_key__wallpaper_change, value); }

    public final void setDay1Max(int value) { putInt(R.string.pref_key__day1_max, value); }

    public final void setDay1Min(int value) { putInt(R.string.pref_key__day1_min, value); }

    public final void setDay2Max(int value) { putInt(R.string.pref_key__day2_max, value); }

    public final void setDay2Min(int value) { putInt(R.string.pref_key__day2_min, value); }

    /**
     * Dark mode reads as on until false is stored.
     */
    public final boolean isDarkMode() { return getBoolean(R.string.pref_key__dark_mode, true); }

    public final void setDay3Max(int value) { putInt(R.string.pref_key__day3_max, value); }

    /**
     * Each day's minimum and maximum has its own key. When a key is missing, the fallback is
     * recomputed through WeatherWidgetBuilder from 7, the same value getTempCurrent falls back to.
     */
    public final int getDay1Max() { return getInt(R.string.pref_key__day1_max, WeatherWidgetBuilder.defaultMaxTemp(7)); }

    public final void setDay3Min(int value) { putInt(R.string.pref_key__day3_min, value); }

    public final int getDay1Min() { return getInt(R.string.pref_key__day1_min, WeatherWidgetBuilder.defaultMinTemp(7)); }

    public final void setDay4Max(int value) { putInt(R.string.pref_key__day4_max, value); }

    public final int getDay2Max() { return getInt(R.string.pref_key__day2_max, WeatherWidgetBuilder.defaultMaxTemp(7)); }

    public final void setDay4Min(int value) { putInt(R.string.pref_key__day4_min, value); }

    public final int getDay2Min() { return getInt(R.string.pref_key__day2_min, WeatherWidgetBuilder.defaultMinTemp(7)); }

    public final void setDay5Max(int value) { putInt(R.string.pref_key__day5_max, value); }

    public final int getDay3Max() { return getInt(R.string.pref_key__day3_max, WeatherWidgetBuilder.defaultMaxTemp(7)); }

    public final void setDay5Min(int value) { putInt(R.string.pref_key__day5_min, value); }

    public final int getDay3Min() { return getInt(R.string.pref_key__day3_min, WeatherWidgetBuilder.defaultMinTemp(7)); }

    public final void setDay6Max(int value) { putInt(R.string.pref_key__day6_max, value); }

    public final int getDay4Max() { return getInt(R.string.pref_key__day4_max, WeatherWidgetBuilder.defaultMaxTemp(7)); }

    public final void setDay6Min(int value) { putInt(R.string.pref_key__day6_min, value); }

    public final int getDay4Min() { return getInt(R.string.pref_key__day4_min, WeatherWidgetBuilder.defaultMinTemp(7)); }

    public final void setFontName(String value) { putString(R.string.pref_key__font_name, value); }

    public final int getDay5Max() { return getInt(R.string.pref_key__day5_max, WeatherWidgetBuilder.defaultMaxTemp(7)); }

    public final void setIconPackName(String value) { putString(R.string.pref_key__icon_pack_name, value); }

    public final int getDay5Min() { return getInt(R.string.pref_key__day5_min, WeatherWidgetBuilder.defaultMinTemp(7)); }

    public final void setIconpackXmlName(String value) { putString(R.string.pref_key__iconpack_xml_name, value); }

    public final int getDay6Max() { return getInt(R.string.pref_key__day6_max, WeatherWidgetBuilder.defaultMaxTemp(7)); }

    public final void setHiddenAppLockDone(boolean value) { putBoolean(R.string.pref_key__is_hidden_app_lock_done, value); }

    public final int getDay6Min() { return getInt(R.string.pref_key__day6_min, WeatherWidgetBuilder.defaultMinTemp(7)); }

    public final void setLanguageChanged(boolean value) { putBoolean(R.string.pref_key__is_language_changed, value); }

    /**
     * This path is also the last fallback used by getTypeface.
     */
    public final String getFontName() { return getString(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf"); }

    /**
     * This only ever writes true; nothing in this class sets the flag back to false.
     */
    public final void setPasswordChanged() { putBoolean(R.string.pref_key__is_password_changed, true); }

    /**
     * The size percentages default to 100, while getShapeMarginPer and getLabelPaddingPer default
     * to 0.
     */
    public final int getIconBaseHeightPer() { return getInt(R.string.pref_key__icon_base_height_per, 100); }

    /**
     * Like setPasswordChanged, this only writes true.
     */
    public final void setPlaySongCompleted() { putBoolean(R.string.pref_key__is_play_song_completed, true); }

    public final int getIconBaseWidthPer() { return getInt(R.string.pref_key__icon_base_width_per, 100); }

    public final void setRepeatOn(Boolean value) { putBoolean(R.string.pref_key__is_repeat_on, value); }

    public final int getIconImageHeightPer() { return getInt(R.string.pref_key__icon_image_height_per, 100); }

    public final void setShuffleOn(Boolean value) { putBoolean(R.string.pref_key__is_shuffle_on, value); }

    public final int getIconImageWidthPer() { return getInt(R.string.pref_key__icon_image_width_per, 100); }

    public final void setLastRefreshTime(String value) { putString(R.string.pref_key__last_refresh_time, value); }

    /**
     * Null until a dock is saved; entries are "label##package##activity" joined by "//".
     */
    public final String getDockApps() { return getString(R.string.pref_key__dock_apps, null); }

    /**
     * Replaces the whole stored dock string; entries are not merged with what was there before.
     */
    public final void setDockApps(String value) { putString(R.string.pref_key__dock_apps, value); }

    public final int getLabelSizePer() { return getInt(R.string.pref_key__label_size_per, 100); }

    public final int getShapeMarginPer() { return getInt(R.string.pref_key__shape_margin_per, 0); }

    public final int getLabelPaddingPer() { return getInt(R.string.pref_key__label_padding_per, 0); }

    /**
     * The icon colour key is the theme colour (Launcher.applyThemeColor sets both together).
     */
    public final String getWallpaperKey() { return getString(R.string.pref_key__theme_color, "00FF00"); }

    public final void setIconColor(String value) { putString(R.string.pref_key__icon_color, value); }

    public final void setLabelColor(String value) { putString(R.string.pref_key__label_color, value); }

    /**
     * The password lock is off until setPasswordEnabled(true) is stored.
     */
    public final boolean isPasswordEnabled() { return getBoolean(R.string.pref_key__is_password_enabled, false); }

    public final void setPasswordEnabled(boolean value) { putBoolean(R.string.pref_key__is_password_enabled, value); }

    public final void setFingerprintEnabled(Boolean value) { putBoolean(R.string.pref_key__is_fingerprint_enabled, value); }

    public final void setLockType(int value) { putInt(R.string.pref_key__lock_type, value); }

    public final void setSecurityQuestion(String value) { putString(R.string.pref_key__saved_security_question, value); }

    public final void setWeatherEnabled(boolean value) { putBoolean(R.string.pref_key__is_weather_enabled, value); }

    /**
     * The resets drop the stored value, so the default applies again.
     */
    public final void resetDateFormat() { remove(R.string.pref_key__date_format); }

    public final void resetTimeFormat() { remove(R.string.pref_key__time_format); }

    public final void resetClockFormat() { remove(R.string.pref_key__clock_format); }

    /**
     * After this call, getTempUnit returns "C" again.
     */
    public final void resetTemperatureUnit() { remove(R.string.pref_key__temp_unit); }

    /**
     * After this call, getTempCity returns "New York" again.
     */
    public final void resetWeatherLocation() { remove(R.string.pref_key__temp_city); }

    /**
     * The widget colours and styles have setters only in this class, each widget with its own
     * colour and style key.
     */
    public final void setClockColor(String value) { putString(R.string.pref_key__clock_color, value); }

    public final void setDateColor(String value) { putString(R.string.pref_key__date_color, value); }

    public final void setBatteryColor(String value) { putString(R.string.pref_key__battery_color, value); }

    public final void setWeatherColor(String value) { putString(R.string.pref_key__weather_color, value); }

    public final void setNotesColor(String value) { putString(R.string.pref_key__notes_color, value); }

    public final void setQuotesColor(String value) { putString(R.string.pref_key__quotes_color, value); }

    public final void setClockStyle(int value) { putInt(R.string.pref_key__clock_style, value); }

    public final void setDateStyle(int value) { putInt(R.string.pref_key__date_style, value); }

    public final void setBatteryStyle(int value) { putInt(R.string.pref_key__battery_style, value); }

    public final void setWeatherStyle(int value) { putInt(R.string.pref_key__weather_style, value); }

    public final void setNotesStyle(int value) { putInt(R.string.pref_key__notes_style, value); }

    public final void setQuotesStyle(int value) { putInt(R.string.pref_key__quotes_style, value); }
}
