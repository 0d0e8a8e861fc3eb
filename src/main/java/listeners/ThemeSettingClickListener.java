package listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.settings.list.SettingsOpenClickListener;
import app.util.ViewUtils;

/**
 * The theme colour button of the settings overlay: a row of round swatches over the dimmed
 * screen. Choosing one stores it and gives it to every view (Launcher.applyThemeColor).
 */
public final class ThemeSettingClickListener implements View.OnClickListener {
    /** The theme colours offered, hex without '#'; the first is the default. */
    public static final String[] COLORS = {"00FF00", "FF0000", "FF9800", "FFEB3B", "00BCD4", "2196F3", "9C27B0", "FFFFFF"};

    public final Launcher launcher;

    public ThemeSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        int margin = launcher.screenWidth / 40;
        // On a 1080 px screen, margin is 27 and each of the 8 swatch slots is (1080 - 108) / 8 =
        // 121 px.
        int swatchSize = (launcher.screenWidth - margin * 4) / COLORS.length;
        RelativeLayout rootLayout = new RelativeLayout(launcher);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Alpha B9 (185 of 255) dims the screen about 73%.
        rootLayout.setBackgroundColor(Color.parseColor("#B9000000"));
        // A tap on the dimmed area closes the list like back does.
        rootLayout.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        LinearLayout colorRow = new LinearLayout(launcher);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, swatchSize);
        rowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        colorRow.setLayoutParams(rowParams);
        rootLayout.addView(colorRow);
        String current = launcher.getThemeColor();
        for (final String color : COLORS) {
            View swatch = new View(launcher);
            // Each swatch is smaller than its slot by one margin, which the half-margins on both
            // sides take up. That gives 94 px plus 13 + 13.
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize - margin, swatchSize - margin);
            swatchParams.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
            swatch.setLayoutParams(swatchParams);
            // A round swatch; the colour in use has a white ring.
            ViewUtils.setRoundedBackground(swatch, "FFFFFF", color, color.equalsIgnoreCase(current) ? margin / 3 : 0,
                    swatchSize / 2);
            swatch.setOnClickListener(v -> {
                launcher.prefs.putString(R.string.pref_key__theme_color, color);
                launcher.applyThemeColor(color);
                // The colour is stored and applied before the screen is popped, so the screen
                // below rebuilds with it.
                launcher.popScreen();
            });
            colorRow.addView(swatch);
        }
        ViewUtils.showDialogView(rootLayout, "THEME_COLOR");
    }
}
