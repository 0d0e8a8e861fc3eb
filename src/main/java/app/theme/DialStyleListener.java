package app.theme;

import android.graphics.Typeface;

/**
 * A dial registered with QuickToggles.addDial: it takes a new theme colour and typeface,
 * refreshes its readings when the day changes (onRefresh) and re-reads its texts after a
 * language change.
 */
public interface DialStyleListener {
    void setThemeColor(String color);

    void setTypeface(Typeface typeface);

    void onRefresh();

    /**
     * Texts read from resources follow the language only after applyLanguage has updated the
     * configuration.
     */
    void refreshTexts();
}
