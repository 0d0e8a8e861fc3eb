package panel;

import android.graphics.Typeface;

/**
 * A themed home view registered with QuickToggles.addPowerListener: it takes a new theme colour
 * (hex without '#'), a new typeface, and re-reads its texts after a language change.
 */
public interface PanelUpdater {
    void setThemeColor(String color);

    void setTypeface(Typeface typeface);

    void refreshTexts();
}
