package menu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.settings.list.NoOpClickListener;
import app.util.AppPrefs;
import app.util.PrefStore;
import app.util.ViewUtils;

/**
 * Base of the settings screens: prepare reads the launcher's sizes, font and theme colour and
 * builds the full-screen root with a header row (back arrow and title) topMargin tall. The screens
 * are dark; the content goes below the header.
 */
public class BaseFragment {
    public Launcher launcher;
    public Launcher context;
    public AppPrefs prefs;
    public int screenWidth;
    public int screenHeight;
    public int topMargin;
    public int fontSize;
    public Typeface typeface;
    public String themeName;
    /**
     * Subclasses that change these defaults must do so before calling prepare, which reads them.
     */
    public String backgroundColor = "000000";
    public String textColor = "FFFFFF";
    public String dialogBackgroundColor = "282828";
    public RelativeLayout rootLayout;
    public ImageView backButton;
    public TextView titleView;

    public void prepare() {
        // launcher and context are the same instance.
        this.launcher = this.context = Launcher.instance;
        this.prefs = PrefStore.getPrefs();
        this.screenWidth = launcher.screenWidth;
        this.screenHeight = launcher.screenHeight;
        // The header is a sixth of the width tall, 180 px on a 1080 px screen.
        this.topMargin = screenWidth / 6;
        this.fontSize = launcher.getFontSize();
        this.typeface = launcher.getAppTypeface();
        this.themeName = launcher.getThemeColor();
        // Both system bar colours match the screen background.
        ViewUtils.setSystemBarColors(backgroundColor, backgroundColor);
        this.rootLayout = new RelativeLayout(launcher);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Taps on empty areas stop here instead of reaching the home pages underneath.
        rootLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        LinearLayout header = new LinearLayout(launcher);
        header.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topMargin));
        header.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(header);
        this.backButton = new ImageView(launcher);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(topMargin, topMargin));
        // The padding is a quarter of the header, 45 px each side of a 180 px button, which leaves
        // a 90 px arrow.
        int padding = topMargin / 4;
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + textColor));
        header.addView(backButton);
        this.titleView = new TextView(launcher);
        // A width of 0 with weight 1 gives the title the rest of the row after the back arrow.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, topMargin, 1.0F);
        // The right margin matches the back arrow, so the title stays centred on the screen.
        titleParams.setMargins(0, 0, topMargin, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(Gravity.CENTER);
        ViewUtils.styleText(titleView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        header.addView(titleView);
    }

    /**
     * Only valid after prepare, because titleView is null until then.
     */
    public final void setTitle(String title) {
        titleView.setText(title);
    }
}
