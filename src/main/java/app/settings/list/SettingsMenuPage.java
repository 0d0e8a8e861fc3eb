/*
 * Builds a full-screen settings list and closes the panels laid over it. createView picks a light
 * or dark palette from the dark mode preference, fills the default items unless a list was given,
 * and stacks a header row (back icon and title) over a RecyclerView fed by SettingsAdapter. The
 * overlay fields hold panels attached to rootLayout; handleBackPress and the RemovePanel listeners
 * detach them only while their parent is rootLayout, then null the field and refresh the banner.
 */
package app.settings.list;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;

import app.util.BackHandler;
import app.util.ViewUtils;
import app.views.ItemRow;
import app.views.MenuItem;
import menu.BaseFragment;

public final class SettingsMenuPage extends BaseFragment implements BackHandler {

    /**
     * Colors are six-digit hex strings without '#', which is added when they are parsed.
     */
    public String iconColor;
    public String backgroundColor;
    public String textColor;
    public String accentColor;
    /**
     * Null until createView runs and replaced on each call, so the listeners test it before use.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout overlayY;
    public RelativeLayout overlayB;
    public RelativeLayout overlayA;
    public RelativeLayout overlayX;
    /**
     * Holds MenuItem objects; a list set before createView is shown as is instead of the defaults.
     */
    public ArrayList items;
    public RelativeLayout overlayZ;
    /** The header's title; the settings hub gives its own. */
    public int titleRes = R.string.miscellaneous;

    @Override
    public final boolean handleHomePress() {
        ViewUtils.onUserAction();
        return false;
    }

    @Override
    public final boolean handleBackPress() {
        // Each back press closes at most one panel, checked in the order B, X, Z, A, Y; with both
        // X and A attached, the first press removes X and the second A.
        if (!(this.overlayB == null || this.overlayB.getParent() == null || this.overlayB.getParent() != this.rootLayout)) {
            this.rootLayout.removeView(this.overlayB);
            this.overlayB = null;
            Launcher.instance.refreshBanner();
            return true;
        }
        if (!(this.overlayX == null || this.overlayX.getParent() == null || this.overlayX.getParent() != this.rootLayout)) {
            this.rootLayout.removeView(this.overlayX);
            this.overlayX = null;
            Launcher.instance.refreshBanner();
            return true;
        }
        if (!(this.overlayZ == null || this.overlayZ.getParent() == null || this.overlayZ.getParent() != this.rootLayout)) {
            this.rootLayout.removeView(this.overlayZ);
            this.overlayZ = null;
            Launcher.instance.refreshBanner();
            return true;
        }
        if (!(this.overlayA == null || this.overlayA.getParent() == null || this.overlayA.getParent() != this.rootLayout)) {
            this.rootLayout.removeView(this.overlayA);
            Launcher.instance.refreshBanner();
            this.overlayA = null;
            return true;
        } else if (this.overlayY == null || this.overlayY.getParent() == null || this.overlayY.getParent() != this.rootLayout) {
            return false;
        } else {
            this.rootLayout.removeView(this.overlayY);
            this.overlayY = null;
            Launcher.instance.refreshBanner();
            return true;
        }
    }

    public final void addMenuItem(String title, String iconText, int res, boolean divider) {
        // Builds one row's data; the page's list must already exist, since the item is appended to
        // it.
        MenuItem item = new MenuItem();
        item.label = title;
        item.tag = iconText;
        item.iconRes = res;
        item.showToggle = false;
        item.showDivider = false;
        this.items.add(item);
    }

    public final View createView() {
        // Runs before prefs is read below.
        prepare();
        if (prefs.isDarkMode()) {
            this.backgroundColor = "000000";
            this.textColor = "FFFFFF";
            this.iconColor = "D3D3D3";
            this.accentColor = "282828";
        } else {
            this.backgroundColor = "FFFFFF";
            this.textColor = "000000";
            this.iconColor = "000000";
            this.accentColor = "E8E8E8";
        }
        // The background color is passed for both bars so they blend with the page.
        ViewUtils.setSystemBarColors(this.backgroundColor, this.backgroundColor);
        ViewUtils.refreshSystemBars();
        // Items given before (the settings hub's) are kept; otherwise the miscellaneous ones.
        if (this.items == null) {
            this.items = new ArrayList();
            addMenuItem(Launcher.instance.getResources().getString(R.string.time_format), "TIME_FORMAT", R.drawable.set_clock, false);
            addMenuItem(Launcher.instance.getResources().getString(R.string.change_wallpaper_daily), "CHANGE_WALLPAPER", R.drawable.set_wallpaper_daily, false);
            addMenuItem(Launcher.instance.getResources().getString(R.string.wallpaper_brightness), "WALLPAPER_BRIGHTNESS", R.drawable.set_wallpaper_daily, false);
            addMenuItem(Launcher.instance.getResources().getString(R.string.restart), "RESTART", R.drawable.ic_loading, false);
            addMenuItem(Launcher.instance.getResources().getString(R.string.reset), "RESET", R.drawable.ic_reset, false);
        }
        RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
        this.rootLayout = relativeLayout;
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Having a click listener makes the root take taps on its empty areas, so they do not
        // reach views behind the page.
        this.rootLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        // Registers this page as the launcher's current dialog.
        Launcher.instance.currentDialog = this;
        LinearLayout linearLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        this.rootLayout.addView(linearLayout);
        // Header height is a sixth of the screen width: at 1080 px it is 180, the row is 1080 × 96
        // / 100 = 1036 px wide, and it is shifted right by 2%, 21.6 px, which centers it.
        int headerHeight = (Launcher.instance.screenWidth / 6);
        ItemRow menuRowHeaderLinear = new ItemRow(launcher, (Launcher.instance.screenWidth * 96) / 100, headerHeight, this.themeName, this.accentColor, prefs);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams((Launcher.instance.screenWidth * 96) / 100, headerHeight);
        menuRowHeaderLinear.setLayoutParams(headerParams);
        menuRowHeaderLinear.setOrientation(LinearLayout.HORIZONTAL);
        menuRowHeaderLinear.setX(this.screenWidth * 2 / 100.0F);
        menuRowHeaderLinear.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        linearLayout.addView(menuRowHeaderLinear);

        // A quarter of the header height on each side: at 180 px, 45 px of padding leaves a 90 px
        // icon inside a 180 px square.
        int iconPadding = headerHeight / 4;
        ImageView menuRowIcon = new ImageView(Launcher.instance);
        menuRowIcon.setLayoutParams(new LinearLayout.LayoutParams((headerHeight),(headerHeight)));
        menuRowIcon.setPadding(iconPadding,iconPadding,iconPadding,iconPadding);
        menuRowIcon.setImageResource(R.drawable.ic_back);
        menuRowIcon.setColorFilter(Color.parseColor("#" + this.iconColor));
        menuRowHeaderLinear.addView(menuRowIcon);
        // The back icon pops the current screen through the shared listener.
        menuRowIcon.setOnClickListener(SettingsOpenClickListener.INSTANCE);

        TextView mItemName = new TextView(Launcher.instance);
        int titleWidth = Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 12);
        LinearLayout.LayoutParams menuTxtParams = new LinearLayout.LayoutParams((titleWidth), headerHeight, 1.0F);
        // The right margin equals the icon's width, so with weight 1 the centered title sits in
        // the middle of the row rather than of the space after the icon.
        menuTxtParams.setMargins(0, 0, (headerHeight), 0);
        mItemName.setLayoutParams(menuTxtParams);
        mItemName.setText(Launcher.instance.getResources().getString(this.titleRes));
        ViewUtils.styleText(mItemName, 18, fontSize, this.textColor, typeface, Typeface.BOLD);
        mItemName.setGravity(Gravity.CENTER);
        menuRowHeaderLinear.addView(mItemName);

        LinearLayout mainSettingLinear = new LinearLayout(Launcher.instance);
        mainSettingLinear.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        mainSettingLinear.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(mainSettingLinear);
        RecyclerView menuRowRv = new RecyclerView(Launcher.instance, null);
        // MATCH_PARENT with weight 1 lets the list take the height left under the header.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        menuRowRv.setLayoutParams(listParams);
        // The adapter receives the root layout and this page along with the palette.
        SettingsAdapter adapter = new SettingsAdapter(items, textColor, accentColor, iconColor, rootLayout, this);
        menuRowRv.setLayoutManager(new LinearLayoutManager(Launcher.instance));
        menuRowRv.setAdapter(adapter);
        linearLayout.addView(menuRowRv);
        return rootLayout;
    }
}
