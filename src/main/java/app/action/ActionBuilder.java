/*
 * Builds the picker in a single pass: a dimmed full-screen RelativeLayout holding a margined
 * ScrollView with one white text row per repository app. The click handler on each row writes the
 * choice into prefs, then pops the screen.
 */
package app.action;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.util.AppPrefs;
import app.util.PrefStore;
import u4.AppInfo;

/**
 * Builds the screen that binds a default app to a home widget: the installed apps in a list, and
 * a tap on one stores it as the widget's app ("CLOCK" or "BATTERY") and closes the screen.
 */
public final class ActionBuilder {

    /**
     * type picks which widget's prefs the tap writes; the other value it handles is "BATTERY".
     */
    public final View build(final String type) {
        Launcher launcher = Launcher.instance;
        int margin = launcher.gridMargin;
        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#D9000000"));
        // Taps on the dimmed screen stay here instead of reaching the home screen below.
        layout.setClickable(true);
        ScrollView scrollView = new ScrollView(launcher);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list is inset two margins at the sides and four at top and bottom.
        scrollParams.setMargins(margin * 2, margin * 4, margin * 2, margin * 4);
        scrollView.setLayoutParams(scrollParams);
        LinearLayout list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // Every repository app gets a row, hidden ones included, in repository order.
        for (final AppInfo app : PrefStore.getRepository().apps) {
            TextView row = new TextView(launcher);
            row.setText(app.label);
            row.setTextColor(Color.WHITE);
            row.setTypeface(launcher.getAppTypeface());
            row.setPadding(margin, margin, margin, margin);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppPrefs prefs = PrefStore.getPrefs();
                    // Any type other than "CLOCK" writes the battery keys.
                    if ("CLOCK".equals(type)) {
                        prefs.putString(R.string.pref_key__default_clock_activity_pkg, app.packageName);
                        // Besides the package, a flag records that the user has changed this
                        // default.
                        prefs.putBoolean(R.string.pref_key__is_default_clock_changed, true);
                    } else {
                        prefs.putString(R.string.pref_key__default_battery_activity_pkg, app.packageName);
                        prefs.putBoolean(R.string.pref_key__is_default_battery_changed, true);
                    }
                    // Popping the screen right after saving means one tap both chooses and closes.
                    Launcher.instance.popScreen();
                }
            });
            list.addView(row);
        }
        layout.addView(scrollView);
        return layout;
    }
}
