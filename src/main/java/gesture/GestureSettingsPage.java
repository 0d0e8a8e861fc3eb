/*
 * Builds the gestures screen on the shared settings root: prepare makes the root and header, then
 * a vertical list below the header gets one row per gesture. Each row pairs a gesture name with
 * the action stored under that gesture's preference key, and tapping the row opens the shortcut
 * list for that key.
 */
package gesture;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.settings.list.SettingsOpenClickListener;
import app.shortcut.ShortcutClickListener;
import app.util.ViewUtils;
import menu.BaseFragment;

/**
 * The gestures screen (GESTURE): swipe up, swipe down and double tap, each with the action it
 * runs. A row opens the shortcut list for its gesture's preference key.
 */
public final class GestureSettingsPage extends BaseFragment {
    /**
     * GESTURE_NAMES and GESTURE_KEYS are read by the same index, so they must stay the same length
     * and in the same order.
     */
    public static final int[] GESTURE_NAMES = {R.string.swipe_up, R.string.swipe_down, R.string.double_tap};
    public static final int[] GESTURE_KEYS = {R.string.pref_key__swipe_up_shortcut,
            R.string.pref_key__swipe_down_shortcut, R.string.pref_key__double_tap_shortcut};

    public final View createLayout() {
        // prepare must run first, because it sets launcher, prefs, topMargin, rootLayout,
        // backButton and titleView, which everything below uses.
        prepare();
        // Nothing of its own to close, so back pops it straight to the screen below.
        Launcher.instance.currentDialog = null;
        setTitle(launcher.getResources().getString(R.string.shortcut));
        backButton.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        LinearLayout list = new LinearLayout(launcher);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list starts topMargin down, just under the header row.
        listParams.setMargins(0, topMargin, 0, 0);
        list.setLayoutParams(listParams);
        list.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(list);
        // Side padding is a twentieth of the screen width, 54 px on a 1080 px screen.
        int padding = screenWidth / 20;
        for (int i = 0; i < GESTURE_NAMES.length; i++) {
            LinearLayout row = new LinearLayout(launcher);
            // Each row is as tall as the header.
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topMargin));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            TextView name = new TextView(launcher);
            // Zero width with weight 1 lets the name take the free space, which pushes the action
            // text to the row's right end.
            name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
            name.setText(launcher.getResources().getString(GESTURE_NAMES[i]));
            ViewUtils.styleText(name, 16, fontSize, textColor, typeface, Typeface.NORMAL);
            row.addView(name);
            TextView action = new TextView(launcher);
            // Falls back to OPEN_SETTING when nothing is stored, and shows underscores as spaces,
            // so it reads "OPEN SETTING".
            action.setText(prefs.getString(GESTURE_KEYS[i], "OPEN_SETTING").replace('_', ' '));
            ViewUtils.styleText(action, 12, fontSize, themeName, typeface, Typeface.NORMAL);
            row.addView(action);
            // The listener gets the preference key string that prefs.getKey resolves from the
            // gesture's resource id.
            row.setOnClickListener(new ShortcutClickListener(prefs.getKey(GESTURE_KEYS[i])));
            list.addView(row);
        }
        return rootLayout;
    }
}
