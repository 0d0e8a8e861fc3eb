package settings;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;

import app.settings.list.SettingsMenuPage;
import app.settings.list.SettingsOpenClickListener;
import app.util.ViewUtils;
import menu.BaseFragment;

/**
 * The settings screen (SETTING): the menu page listing the screens nothing else opens. Each row's
 * tag is the name the screen is stacked under; SettingsAdapter opens it.
 */
public final class SettingsPage {
    /** The font files in assets that the launcher names. */
    public static final String[] FONTS = {"fonts/Alata-Regular.ttf", "fonts/AccordAlternate.ttf"};

    /**
     * Rows show in the order they are added. Each tag string must match the name its screen is
     * stacked under.
     */
    public final View createLayout() {
        SettingsMenuPage page = new SettingsMenuPage();
        page.titleRes = R.string.settings;
        page.items = new ArrayList();
        page.addMenuItem(string(R.string.miscellaneous), "MISCELLANEOUS", R.drawable.settings, false);
        page.addMenuItem(string(R.string.language), "LANGUAGE", R.drawable.ic_appinfo, false);
        page.addMenuItem(string(R.string.pager_animation), "PAGE_EFFECT", R.drawable.ic_icon_pack, false);
        page.addMenuItem(string(R.string.notification), "NOTIFICATION", R.drawable.right_check, false);
        page.addMenuItem(string(R.string.shortcut), "GESTURE", R.drawable.arrow_down, false);
        page.addMenuItem(string(R.string.keyboard), "APPLY_KEYBOARD", R.drawable.search, false);
        page.addMenuItem(string(R.string.wallpaper), "WALLPAPER", R.drawable.set_wallpaper_daily, false);
        page.addMenuItem(string(R.string.font), "FONT", R.drawable.copy, false);
        // The view is built before the banner is asked for.
        View layout = page.createView();
        // The settings screens show the banner; the home screen clears it (clearAdLayoutIfEmpty).
        Launcher.instance.loadBannerAd();
        return layout;
    }

    private static String string(int resId) {
        return Launcher.instance.getResources().getString(resId);
    }

    /**
     * The font screen (FONT): each font file's name in its own typeface. Choosing one stores it
     * and gives every live view the new typeface, then goes back to the settings.
     */
    public static View createFontLayout() {
        BaseFragment page = new BaseFragment();
        page.prepare();
        // Nothing of its own to close, so back pops it straight to the settings.
        Launcher.instance.currentDialog = null;
        page.setTitle(string(R.string.font));
        // The back arrow returns to the settings list rather than to the screen below.
        page.backButton.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        LinearLayout list = new LinearLayout(page.launcher);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list starts below the title bar, one top margin down.
        listParams.setMargins(0, page.topMargin, 0, 0);
        list.setLayoutParams(listParams);
        list.setOrientation(LinearLayout.VERTICAL);
        page.rootLayout.addView(list);
        for (final String font : FONTS) {
            TextView fontView = new TextView(page.launcher);
            // Each row is as tall as the title bar's margin.
            fontView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, page.topMargin));
            fontView.setGravity(Gravity.CENTER);
            // Example: "fonts/Alata-Regular.ttf" shows as "Alata-Regular". The text runs from
            // after the first slash up to the last dot.
            fontView.setText(font.substring(font.indexOf('/') + 1, font.lastIndexOf('.')));
            ViewUtils.styleText(fontView, 16, page.fontSize, page.textColor,
                    Typeface.createFromAsset(page.launcher.getAssets(), font), Typeface.NORMAL);
            // The loop variable is final, so each row's listener keeps its own file name.
            fontView.setOnClickListener(view -> {
                // The chosen name is stored first. Then the live views are restyled, and only
                // after that is the screen popped back to the settings.
                Launcher.instance.setFontName(font);
                Launcher.instance.applyFontToViews();
                Launcher.instance.popScreen();
            });
            list.addView(fontView);
        }
        return page.rootLayout;
    }
}
