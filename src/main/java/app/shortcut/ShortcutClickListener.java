/*
 * On click, builds and shows the shortcut chooser dialog. It fills a fresh ShortcutPanel with five
 * fixed option keys and adds a centred body layout holding a one-column RecyclerView. A
 * ShortcutAdapter gets the panel's settings and the clicked key. The back button is wired to
 * SettingsOpenClickListener, and the panel's root is shown through ViewUtils under the tag
 * "SHORTCUT".
 */
package app.shortcut;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.settings.list.SettingsOpenClickListener;
import app.util.ViewUtils;

import app.shortcut.panel.ShortcutAdapter;
import app.shortcut.panel.ShortcutPanel;

public final class ShortcutClickListener implements View.OnClickListener {
    public final Object key;

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException if the key passed to the constructor is not a
        // String; the same string is handed to the adapter.
        String str = (String) key;
        ShortcutPanel shortcutPanel = new ShortcutPanel();
        // prepare() is called before any panel field is read or an option is added.
        shortcutPanel.prepare();
        // These strings are the entries the adapter lists, in this order.
        shortcutPanel.options.add("OPEN_SETTING");
        shortcutPanel.options.add("OPEN_SYSTEM_SETTING");
        shortcutPanel.options.add("DIALER");
        shortcutPanel.options.add("QUICK_SEARCH");
        shortcutPanel.options.add("NONE");
        RelativeLayout relativeLayout = new RelativeLayout(shortcutPanel.launcher);
        // The body takes 96% of the screen width, e.g. 1080px gives 1036px.
        int bodyWidth = (shortcutPanel.screenWidth * 96) / 100;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bodyWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        // The rule and margin are set on the params object after it is assigned. They still apply
        // because the view is only added to the root below.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, shortcutPanel.topMargin, 0, 0);
        // backgroundColor is stored without the leading '#'; parseColor throws
        // IllegalArgumentException if it is not a valid hex colour.
        relativeLayout.setBackgroundColor(Color.parseColor("#" + shortcutPanel.backgroundColor));
        shortcutPanel.rootLayout.addView(relativeLayout);
        shortcutPanel.setTitle(shortcutPanel.launcher.getResources().getString(R.string.shortcut));
        RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(recyclerView);
        // A grid with one span lays the items out as a single vertical list.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(Launcher.instance, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new ShortcutAdapter(shortcutPanel.launcher, shortcutPanel.screenWidth, shortcutPanel.themeName, shortcutPanel.fontSize, shortcutPanel.options, shortcutPanel.prefs, shortcutPanel.typeface, str));
        // Pressing back hands control to the shared settings-opening listener.
        shortcutPanel.backButton.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        ViewUtils.showDialogView(shortcutPanel.rootLayout, "SHORTCUT");
    }

    public ShortcutClickListener(Object key) {
        this.key = key;
    }
}
