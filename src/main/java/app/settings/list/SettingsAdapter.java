package app.settings.list;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.List;
import java.util.Objects;

import app.util.AppPrefs;
import app.util.PrefStore;
import app.util.ViewUtils;
import app.views.ColorHandleView;
import app.views.ColorSwatchLayout;
import app.views.ItemRow;
import app.views.MenuItem;
import app.views.ResetDialogCard;
import app.wallpaper.WallpaperBrightnessDialog;
import app.language.LanguageFragment;
import gesture.GestureSettingsPage;
import keyboard.KeyboardSettingsPage;
import notification.NotificationSettingsPage;
import settings.SettingsPage;
import ui.pager.PageEffectPicker;
import wallpaper.WallpaperSettingsPage;

/**
 * Backs the settings menu list. Every row is one fixed horizontal layout, and a click opens an
 * overlay panel or a system screen chosen by the row's tag string.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
    public final List<MenuItem> items;
    public final Launcher launcher;
    public final int screenWidth;
    public final Typeface typeface;
    public final int fontSize;
    public final int iconSize;
    public final int rowHeight;
    public final String textColor;
    public final String lineColor;
    public final String iconColor;
    public final AppPrefs prefs;
    public final RelativeLayout container;
    public final SettingsMenuPage dialogHost;
    public final String themeName;

    /**
     * Takes the items, the font name, a key passed on to each row, the icon tint hex without its
     * "#", the container that receives overlays, and the page that owns and later removes them.
     * Screen sizes, typeface and theme are read once from the running Launcher instance, which
     * must already exist.
     */
    public SettingsAdapter(List items, String textColor, String lineColor, String iconColor, RelativeLayout container, SettingsMenuPage dialogHost) {
        this.items = items;
        this.launcher = Launcher.instance;
        this.screenWidth = this.launcher.screenWidth;
        this.typeface = this.launcher.getAppTypeface();
        this.fontSize = Launcher.instance.getFontSize();
        // With a 1080 px screen: iconSize = 72 and rowHeight = 216.
        this.iconSize = Launcher.instance.screenWidth / 15;
        this.rowHeight = screenWidth / 5;
        this.textColor = textColor;
        this.lineColor = lineColor;
        this.iconColor = iconColor;
        this.prefs = PrefStore.getPrefs();
        this.container = container;
        this.dialogHost = dialogHost;
        this.themeName = Launcher.instance.getThemeColor();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder's own position is checked against the list bounds, so a stale or removed
        // position binds nothing and leaves the old row content in place.
        int position = viewHolder.getAdapterPosition();
        List<MenuItem> list = this.items;
        if (list != null && position >= 0 && position < list.size()) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.label.setText(this.items.get(position).label);
            itemViewHolder.icon.setImageResource(this.items.get(position).iconRes);
            // The tag stored here is the key that onClick switches on. An item with an unknown tag
            // opens nothing.
            itemViewHolder.itemView.setTag(R.string.TAG_CLICK, this.items.get(position).tag);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are 96% of screen width, and setX below moves them 2% in, which leaves an equal 2%
        // gap on each side. With a 1080 px screen that is a 1036 px row at x = 21.6.
        ItemRow row = new ItemRow(this.launcher, (this.screenWidth * 96) / 100, this.rowHeight, this.themeName, this.lineColor, this.prefs);
        row.setLayoutParams(new RelativeLayout.LayoutParams((this.screenWidth * 96) / 100, this.rowHeight));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setX((this.screenWidth * 2) / 100.0f);
        row.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(this.launcher);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(this.iconSize, this.iconSize));
        // The icon is moved 27.5% of rowHeight to the right, about 59 px for a 216 px row.
        imageView.setX(this.rowHeight * 27.5f / 100.0f);
        row.addView(imageView);
        // iconColor is stored without "#". A value that is not valid hex makes parseColor throw
        // here, while the row is being created.
        imageView.setColorFilter(Color.parseColor("#" + this.iconColor));
        TextView textView = new TextView(this.launcher);
        // Width MATCH_PARENT with weight 1 lets the label take all space left after the icon.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        // The left padding of two icon widths clears the shifted icon, and the right padding is
        // one and a half icon widths.
        textView.setPadding(this.iconSize * 2, 0, (this.iconSize * 3) / 2, 0);
        textView.setGravity(Gravity.START);
        ViewUtils.styleText(textView, 14, this.fontSize, this.textColor, this.typeface, Typeface.NORMAL);
        row.addView(textView);
        return new ItemViewHolder(row);
    }

    @Override
    public final int getItemCount() {
        // The list must not be null here, unlike in onBindViewHolder, which checks for null.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // One view type only; every row is built by onCreateViewHolder the same way.
        return 1;
    }

    /**
     * Child order is fixed by onCreateViewHolder: index 0 is the icon and index 1 is the label.
     * Changing that order breaks these casts.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView label;

        public ItemViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
            this.icon = (ImageView) linearLayout.getChildAt(0);
            this.label = (TextView) linearLayout.getChildAt(1);
            // The whole row is the click target, not only the label or icon.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The tag set in onBindViewHolder selects which settings action to open.
            String tag = (String) view.getTag(R.string.TAG_CLICK);
            // A row bound without a tag throws here instead of falling through the switch.
            Objects.requireNonNull(tag);
            switch (tag) {
                case "BATTERY_SAVER": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage batteryMaskDialog2 = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(batteryMaskDialog2);
                    // Ads are hidden before any overlay goes up, so nothing draws above the modal
                    // card.
                    Launcher.instance.hideAds();
                    int width = batteryMaskDialog2.screenWidth;
                    // Every panel shares one sizing scheme. For a 1080 px wide page: margin = 27,
                    // cardWidth = 1080 - 180 = 900, cardHeight = 450 at 50%, topOffset = 60.
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 50 / 100;
                    int topOffset = cardWidth / 15;
                    batteryMaskDialog2.overlayX = new RelativeLayout(batteryMaskDialog2.context);
                    batteryMaskDialog2.overlayX.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    // Full-screen scrim with alpha B9 (about 73% opaque) that dims the launcher
                    // behind the card.
                    batteryMaskDialog2.overlayX.setBackgroundColor(Color.parseColor("#B9000000"));
                    // A tap on the dimmed area outside the card goes to this listener, which
                    // closes the panel by way of the page.
                    batteryMaskDialog2.overlayX.setOnClickListener(new RemovePanelXClickListener(batteryMaskDialog2));
                    ColorSwatchLayout card = new ColorSwatchLayout(batteryMaskDialog2.context, cardWidth, cardHeight, batteryMaskDialog2.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    // The card is clickable so taps inside it are consumed there and do not reach
                    // the overlay's close listener.
                    card.setClickable(true);
                    batteryMaskDialog2.overlayX.addView(card);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    TextView textView = new TextView(batteryMaskDialog2.context);
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(cardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int sideMargin = margin * 3;
                    // For the 1080 px example: sideMargin = 81 and topMargin = 60 + 81 = 141,
                    // shared by the title and the status label so their top edges line up.
                    int topMargin = topOffset + sideMargin;
                    titleParams.setMargins(sideMargin, topMargin, margin, margin);
                    textView.setLayoutParams(titleParams);
                    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    textView.setText(batteryMaskDialog2.context.getResources().getString(R.string.battery_saver_mode));
                    ViewUtils.styleText(textView, 16, batteryMaskDialog2.fontSize, batteryMaskDialog2.textColor, batteryMaskDialog2.typeface, Typeface.NORMAL);
                    textView.setMaxLines(2);
                    card.addView(textView);
                    TextView textView2 = new TextView(batteryMaskDialog2.context);
                    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The status label sits at the right edge and is pushed down by topOffset
                    // through setY. The layout margin already holds topMargin, so the visual drop
                    // is topMargin plus topOffset.
                    statusParams.setMargins(margin, topMargin, sideMargin / 2, margin);
                    textView2.setLayoutParams(statusParams);
                    textView2.setY(topOffset);
                    statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    textView2.setText(batteryMaskDialog2.context.getResources().getString(R.string.disabled));
                    ViewUtils.styleText(textView2, 12, batteryMaskDialog2.fontSize, batteryMaskDialog2.textColor, batteryMaskDialog2.typeface, Typeface.NORMAL);
                    card.addView(textView2);
                    SwitchCompat switchCompat = new SwitchCompat(batteryMaskDialog2.context);
                    RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchCompat.setLayoutParams(switchParams);
                    // The negative X pulls the right-aligned switch one margin in from the card
                    // edge.
                    switchCompat.setX(-margin);
                    switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    card.addView(switchCompat);
                    // Battery saver counts as on while animations are switched off.
                    if (batteryMaskDialog2.prefs.getBoolean(R.string.pref_key__animation_status, true)) {
                        switchCompat.setChecked(false);
                    } else {
                        textView2.setText(batteryMaskDialog2.context.getResources().getString(R.string.enabled));
                        switchCompat.setChecked(true);
                    }
                    switchCompat.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    // Thumb tints are matched in order, first match wins: the disabled state, then
                    // the checked state, then the empty set as the fallback for every other state.
                    // The checked colour comes from the page's textColor with a leading "#", so
                    // that value must be a hex string Color can parse.
                    ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842912}, new int[0]}, new int[]{-16776961, Color.parseColor("#" + batteryMaskDialog2.textColor), Color.parseColor("#D0D0D0")});
                    // The track stays grey whether checked or not; only the disabled state gets a
                    // different colour, so the thumb alone shows on and off.
                    ColorStateList trackColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.GRAY, Color.GRAY});
                    // The tint lists go on the drawables after the switch is checked, so the
                    // initial state is already drawn with the colours above.
                    switchCompat.getThumbDrawable().setTintList(colorStateList);
                    switchCompat.getTrackDrawable().setTintList(trackColors);
                    // The listener is attached only after the initial setChecked, so building the
                    // panel does not fire it or write the pref back.
                    switchCompat.setOnCheckedChangeListener(new AnimationCheckListener(batteryMaskDialog2, textView2));
                    // The overlay is added last, so the panel appears only once fully built. The
                    // page keeps it in overlayX so the outside-tap listener can remove this exact
                    // view later.
                    container.addView(batteryMaskDialog2.overlayX);
                    return;
                }
                case "RESET": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage cardLayoutDialog = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(cardLayoutDialog);
                    Launcher.instance.hideAds();
                    int width = cardLayoutDialog.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    // The reset card is taller, at 85% of width, because it holds three text
                    // blocks and a button row. Its real height is wrap-content, though, so
                    // cardHeight goes unused for layout here.
                    int cardHeight = cardWidth * 85 / 100;
                    int topOffset = cardWidth / 15;
                    cardLayoutDialog.overlayA = new RelativeLayout(cardLayoutDialog.context);
                    cardLayoutDialog.overlayA.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    cardLayoutDialog.overlayA.setBackgroundColor(Color.parseColor("#B9000000"));
                    cardLayoutDialog.overlayA.setOnClickListener(new RemovePanelAClickListener(cardLayoutDialog));
                    ResetDialogCard card = new ResetDialogCard(cardLayoutDialog.context, cardLayoutDialog.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    // The card is set to a vertical LinearLayout, so its children stack in the
                    // order added. The RelativeLayout rules on their params have no effect inside
                    // it.
                    card.setOrientation(LinearLayout.VERTICAL);
                    cardLayoutDialog.overlayA.addView(card);
                    TextView titleView = new TextView(cardLayoutDialog.context);
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    textParams.setMargins(0, topOffset, 0, margin);
                    titleView.setLayoutParams(textParams);
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    titleView.setGravity(Gravity.CENTER_HORIZONTAL);
                    titleView.setText(cardLayoutDialog.context.getResources().getString(R.string.are_you_sure));
                    titleView.setBackgroundColor(Color.TRANSPARENT);
                    ViewUtils.styleText(titleView, 18, cardLayoutDialog.fontSize, cardLayoutDialog.textColor, cardLayoutDialog.typeface, Typeface.BOLD);
                    card.addView(titleView);
                    TextView textView4 = new TextView(cardLayoutDialog.context);
                    textView4.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    textView4.setGravity(Gravity.CENTER);
                    int padding = margin * 2;
                    textView4.setPadding(padding, 0, padding, 0);
                    textView4.setText(cardLayoutDialog.context.getResources().getString(R.string.do_you_want_reset_launcher));
                    ViewUtils.styleText(textView4, 16, cardLayoutDialog.fontSize, cardLayoutDialog.textColor, cardLayoutDialog.typeface, Typeface.NORMAL);
                    textView4.setMaxLines(2);
                    textView4.setBackgroundColor(Color.TRANSPARENT);
                    card.addView(textView4);
                    TextView textView5 = new TextView(cardLayoutDialog.context);
                    textView5.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    textView5.setGravity(Gravity.CENTER);
                    textView5.setPadding(padding, padding, padding, 0);
                    textView5.setText(cardLayoutDialog.context.getResources().getString(R.string.reset_msg));
                    ViewUtils.styleText(textView5, 10, cardLayoutDialog.fontSize, cardLayoutDialog.textColor, cardLayoutDialog.typeface, Typeface.NORMAL);
                    textView5.setMaxLines(6);
                    textView5.setBackgroundColor(Color.TRANSPARENT);
                    // The extra line spacing is 7 dp converted to pixels, with a 0.8 multiplier,
                    // for the small 10-size warning text of up to six lines.
                    textView5.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0f, cardLayoutDialog.context.getResources().getDisplayMetrics()), 0.8f);
                    card.addView(textView5);
                    LinearLayout buttonRow = new LinearLayout(cardLayoutDialog.context);
                    // The button row and the buttons are 5% of screen height. On a 2000 px screen
                    // that is 100 px.
                    LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(cardWidth, (cardLayoutDialog.screenHeight * 5) / 100);
                    buttonRowParams.setMargins(0, padding, 0, margin * 3);
                    buttonRow.setLayoutParams(buttonRowParams);
                    card.addView(buttonRow);
                    int buttonWidth = cardWidth / 4;
                    ColorHandleView yesButton = new ColorHandleView(cardLayoutDialog.context, buttonWidth, (cardLayoutDialog.screenHeight * 5) / 100, cardLayoutDialog.themeName);
                    yesButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, (cardLayoutDialog.screenHeight * 5) / 100));
                    float cardWidthF = cardWidth;
                    // The buttons are offset by X inside a horizontal row. For a 900 px card:
                    // buttonWidth = 225, yes is at 900/7 ≈ 128.6, and no is laid out after yes and
                    // shifted by 112.5 + 225 = 337.5.
                    yesButton.setX(cardWidthF / 7.0f);
                    yesButton.setBackgroundColor(Color.TRANSPARENT);
                    buttonRow.addView(yesButton);
                    TextView textView6 = new TextView(cardLayoutDialog.context);
                    RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    yesParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView6.setLayoutParams(yesParams);
                    textView6.setText(cardLayoutDialog.context.getResources().getString(R.string.yes));
                    ViewUtils.styleText(textView6, 14, cardLayoutDialog.fontSize, cardLayoutDialog.textColor, cardLayoutDialog.typeface, Typeface.NORMAL);
                    yesButton.addView(textView6);
                    ColorHandleView noButton = new ColorHandleView(cardLayoutDialog.context, buttonWidth, (cardLayoutDialog.screenHeight * 5) / 100, cardLayoutDialog.themeName);
                    noButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, (cardLayoutDialog.screenHeight * 5) / 100));
                    noButton.setBackgroundColor(Color.TRANSPARENT);
                    noButton.setX(cardWidthF / 8.0f + cardWidthF / 4.0f);
                    buttonRow.addView(noButton);
                    TextView textView7 = new TextView(cardLayoutDialog.context);
                    RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    textView7.setLayoutParams(noParams);
                    noParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView7.setText(cardLayoutDialog.context.getResources().getString(R.string.no));
                    ViewUtils.styleText(textView7, 14, cardLayoutDialog.fontSize, cardLayoutDialog.textColor, cardLayoutDialog.typeface, Typeface.NORMAL);
                    noButton.addView(textView7);
                    // Yes goes to the page's reset handler, and no only closes the panel, like a
                    // tap on the scrim.
                    yesButton.setOnClickListener(new KeyguardClickListener(cardLayoutDialog));
                    noButton.setOnClickListener(new RemovePanelAAltClickListener(cardLayoutDialog));
                    container.addView(cardLayoutDialog.overlayA);
                    return;
                }
                case "DARK_MODE": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage lightDarkToggleOverlay = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(lightDarkToggleOverlay);
                    Launcher.instance.hideAds();
                    int width = lightDarkToggleOverlay.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 50 / 100;
                    int topOffset = cardWidth / 15;
                    lightDarkToggleOverlay.overlayB = new RelativeLayout(lightDarkToggleOverlay.context);
                    lightDarkToggleOverlay.overlayB.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    lightDarkToggleOverlay.overlayB.setBackgroundColor(Color.parseColor("#B9000000"));
                    lightDarkToggleOverlay.overlayB.setOnClickListener(new RemovePanelBClickListener(lightDarkToggleOverlay));
                    ColorSwatchLayout card = new ColorSwatchLayout(lightDarkToggleOverlay.context, cardWidth, cardHeight, lightDarkToggleOverlay.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    lightDarkToggleOverlay.overlayB.addView(card);
                    TextView textView02 = new TextView(lightDarkToggleOverlay.context);
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(cardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int sideMargin = margin * 3;
                    int topMargin = topOffset + sideMargin;
                    titleParams.setMargins(sideMargin, topMargin, margin, margin);
                    textView02.setLayoutParams(titleParams);
                    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    textView02.setText(lightDarkToggleOverlay.context.getResources().getString(R.string.dark_mode));
                    ViewUtils.styleText(textView02, 16, lightDarkToggleOverlay.fontSize, lightDarkToggleOverlay.textColor, lightDarkToggleOverlay.typeface, Typeface.NORMAL);
                    card.addView(textView02);
                    TextView textView03 = new TextView(lightDarkToggleOverlay.context);
                    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    statusParams.setMargins(margin, topMargin, sideMargin / 2, margin);
                    textView03.setLayoutParams(statusParams);
                    textView03.setY(topOffset);
                    statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    textView03.setText(lightDarkToggleOverlay.context.getResources().getString(R.string.disabled));
                    ViewUtils.styleText(textView03, 12, lightDarkToggleOverlay.fontSize, lightDarkToggleOverlay.textColor, lightDarkToggleOverlay.typeface, Typeface.NORMAL);
                    card.addView(textView03);
                    SwitchCompat switchCompat = new SwitchCompat(lightDarkToggleOverlay.context);
                    RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchCompat.setLayoutParams(switchParams);
                    switchCompat.setX(-margin);
                    switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    card.addView(switchCompat);
                    switchCompat.setTextOff(lightDarkToggleOverlay.context.getResources().getString(R.string.off));
                    switchCompat.setTextOn(lightDarkToggleOverlay.context.getResources().getString(R.string.on));
                    // Unlike battery saver, this switch mirrors the pref directly, and "enabled"
                    // is shown only when dark mode is on.
                    if (lightDarkToggleOverlay.prefs.isDarkMode()) {
                        switchCompat.setChecked(true);
                        textView03.setText(lightDarkToggleOverlay.context.getResources().getString(R.string.enabled));
                    } else {
                        switchCompat.setChecked(false);
                    }
                    switchCompat.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    ColorStateList colorStateList0 = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842912}, new int[0]}, new int[]{-16776961, Color.parseColor("#" + lightDarkToggleOverlay.textColor), Color.parseColor("#D0D0D0")});
                    ColorStateList trackColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.GRAY, Color.GRAY});
                    switchCompat.getThumbDrawable().setTintList(colorStateList0);
                    switchCompat.getTrackDrawable().setTintList(trackColors);
                    switchCompat.setOnCheckedChangeListener(new DarkModeCheckListener(lightDarkToggleOverlay, textView03));
                    container.addView(lightDarkToggleOverlay.overlayB);
                    return;
                }
                case "TIME_FORMAT": {
                    try {
                        // Opens the system date and time settings in a new task, since the
                        // launcher starts it from a non-activity context flag.
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Some devices have no activity for this action. Resolving first skips the
                        // start, and the catch also swallows any failure, so the tap then does
                        // nothing.
                        if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                            Launcher.instance.startActivity(intent);
                        }
                        break;
                    } catch (Exception ignored) {

                    }
                    break;
                }
                case "CHANGE_WALLPAPER": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage tailorCardDialog = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(tailorCardDialog);
                    Launcher.instance.hideAds();
                    int width = tailorCardDialog.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 50 / 100;
                    int topOffset = cardWidth / 15;
                    tailorCardDialog.overlayY = new RelativeLayout(tailorCardDialog.context);
                    tailorCardDialog.overlayY.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    tailorCardDialog.overlayY.setBackgroundColor(Color.parseColor("#B9000000"));
                    ColorSwatchLayout card = new ColorSwatchLayout(tailorCardDialog.context, cardWidth, cardHeight, tailorCardDialog.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    tailorCardDialog.overlayY.addView(card);
                    // Unlike the other panels, the scrim listener here is set after the card is
                    // added. The result is the same, since the clickable card absorbs its own
                    // taps.
                    tailorCardDialog.overlayY.setOnClickListener(new RemovePanelYClickListener(tailorCardDialog));
                    TextView textView04 = new TextView(tailorCardDialog.context);
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(cardWidth * 65 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int sideMargin = margin * 3;
                    int topMargin = topOffset + sideMargin;
                    titleParams.setMargins(sideMargin, topMargin, margin, margin);
                    textView04.setLayoutParams(titleParams);
                    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    textView04.setText(tailorCardDialog.context.getResources().getString(R.string.change_wallpaper_daily));
                    ViewUtils.styleText(textView04, 16, tailorCardDialog.fontSize, tailorCardDialog.textColor, tailorCardDialog.typeface, Typeface.NORMAL);
                    card.addView(textView04);
                    TextView textView05 = new TextView(tailorCardDialog.context);
                    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    statusParams.setMargins(margin, topMargin, sideMargin / 2, margin);
                    textView05.setLayoutParams(statusParams);
                    textView05.setY(topOffset);
                    statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    textView05.setText(tailorCardDialog.context.getResources().getString(R.string.disabled));
                    ViewUtils.styleText(textView05, 12, tailorCardDialog.fontSize, tailorCardDialog.textColor, tailorCardDialog.typeface, Typeface.NORMAL);
                    card.addView(textView05);
                    TextView textView06 = new TextView(tailorCardDialog.context);
                    RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(cardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    hintParams.setMargins(sideMargin, margin * 8 + topOffset, margin, margin);
                    textView06.setLayoutParams(hintParams);
                    hintParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // The hint line sits under the title. With topOffset = 60 it is moved down 78
                    // px on top of its margins.
                    textView06.setY(topOffset * 130 / 100);
                    textView06.setText(tailorCardDialog.context.getResources().getString(R.string.apply_wallpaper_daily));
                    ViewUtils.styleText(textView06, 10, tailorCardDialog.fontSize, tailorCardDialog.textColor, tailorCardDialog.typeface, Typeface.NORMAL);
                    textView06.setMaxLines(2);
                    card.addView(textView06);
                    SwitchCompat switchCompat = new SwitchCompat(tailorCardDialog.context);
                    RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchCompat.setLayoutParams(switchParams);
                    switchCompat.setX(-margin);
                    switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // The switch starts unchecked before the pref is read. It is checked only when
                    // the daily-change pref is true, and it defaults to false when unset.
                    switchCompat.setChecked(false);
                    card.addView(switchCompat);
                    if (!tailorCardDialog.prefs.getBoolean(R.string.pref_key__wallpaper_change, false)) {
                        switchCompat.setChecked(false);
                    } else {
                        textView05.setText(tailorCardDialog.context.getResources().getString(R.string.enabled));
                        switchCompat.setChecked(true);
                    }
                    switchCompat.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    ColorStateList colorStateList2 = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842912}, new int[0]}, new int[]{-16776961, Color.parseColor("#" + tailorCardDialog.textColor), Color.parseColor("#D0D0D0")});
                    ColorStateList trackColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.GRAY, Color.GRAY});
                    switchCompat.getThumbDrawable().setTintList(colorStateList2);
                    switchCompat.getTrackDrawable().setTintList(trackColors);
                    switchCompat.setOnCheckedChangeListener(new ToggleLabelCheckListener(tailorCardDialog, textView05));
                    container.addView(tailorCardDialog.overlayY);
                    return;
                }
                case "WALLPAPER_BRIGHTNESS": {
                    // Brightness uses a separate dialog shown through ViewUtils.showDialogView under this
                    // tag, not an overlay in the container.
                    ViewUtils.showDialogView(new WallpaperBrightnessDialog().create(), "WALLPAPER_BRIGHTNESS");
                    break;
                }
                case "RESTART": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage tailorCardDialog2 = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(tailorCardDialog2);
                    Launcher.instance.hideAds();
                    int width = tailorCardDialog2.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    // For the 900 px card the restart panel is 630 px tall, at 70% of width.
                    int cardHeight = cardWidth * 70 / 100;
                    int topOffset = cardWidth / 15;
                    tailorCardDialog2.overlayZ = new RelativeLayout(tailorCardDialog2.context);
                    tailorCardDialog2.overlayZ.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    tailorCardDialog2.overlayZ.setBackgroundColor(Color.parseColor("#B9000000"));
                    tailorCardDialog2.overlayZ.setOnClickListener(new RemovePanelZClickListener(tailorCardDialog2));
                    ColorSwatchLayout card = new ColorSwatchLayout(tailorCardDialog2.context, cardWidth, cardHeight, tailorCardDialog2.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    tailorCardDialog2.overlayZ.addView(card);
                    TextView textView07 = new TextView(tailorCardDialog2.context);
                    int textWidth = (cardWidth * 85) / 100;
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    titleParams.setMargins(margin, topOffset * 3 / 2, margin, margin);
                    textView07.setLayoutParams(titleParams);
                    titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    textView07.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView07.setText(tailorCardDialog2.context.getResources().getString(R.string.are_you_sure));
                    ViewUtils.styleText(textView07, 18, tailorCardDialog2.fontSize, tailorCardDialog2.textColor
                            , tailorCardDialog2.typeface, Typeface.BOLD);
                    textView07.setMaxLines(2);
                    card.addView(textView07);
                    TextView textView08 = new TextView(tailorCardDialog2.context);
                    RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    textView08.setLayoutParams(messageParams);
                    // The message is centred in the card and lifted by one margin, which leaves
                    // the bottom for the buttons.
                    messageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView08.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView08.setY(-margin);
                    textView08.setText(tailorCardDialog2.context.getResources().getString(R.string.do_you_want_restart_launcher));
                    ViewUtils.styleText(textView08, 14, tailorCardDialog2.fontSize, tailorCardDialog2.textColor, tailorCardDialog2.typeface, Typeface.NORMAL);
                    textView08.setMaxLines(2);
                    card.addView(textView08);
                    int buttonWidth = cardWidth / 4;
                    ColorHandleView yesButton = new ColorHandleView(tailorCardDialog2.context, buttonWidth, (tailorCardDialog2.screenHeight * 5) / 100, tailorCardDialog2.themeName);
                    RelativeLayout.LayoutParams yesButtonParams = new RelativeLayout.LayoutParams(buttonWidth, (tailorCardDialog2.screenHeight * 5) / 100);
                    yesButton.setLayoutParams(yesButtonParams);
                    int padding = margin * 2;
                    yesButton.setPadding(padding, 0, padding, 0);
                    int raise = -topOffset;
                    int halfOffset = topOffset / 2;
                    // Both buttons align bottom-centre and are then moved by translation. With
                    // topOffset = 60: both rise 90 px, yes moves to x = -150 and no to x = +150,
                    // which places them symmetrically about the centre.
                    yesButton.setY(raise - halfOffset);
                    yesButton.setX(raise * 2 - halfOffset);
                    yesButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    yesButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    yesButton.setBackgroundColor(Color.TRANSPARENT);
                    card.addView(yesButton);
                    TextView textView09 = new TextView(tailorCardDialog2.context);
                    RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    yesParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView09.setLayoutParams(yesParams);
                    textView09.setText(tailorCardDialog2.context.getResources().getString(R.string.yes));
                    ViewUtils.styleText(textView09, 14, tailorCardDialog2.fontSize, tailorCardDialog2.textColor, tailorCardDialog2.typeface, Typeface.NORMAL);
                    yesButton.addView(textView09);
                    // Yes is handled by a listener built without the page, so it does not close
                    // this panel itself. No closes overlayZ through the page.
                    yesButton.setOnClickListener(new ResetLauncherClickListener());
                    ColorHandleView noButton = new ColorHandleView(tailorCardDialog2.context, buttonWidth, (tailorCardDialog2.screenHeight * 5) / 100, tailorCardDialog2.themeName);
                    RelativeLayout.LayoutParams noButtonParams = new RelativeLayout.LayoutParams(buttonWidth, (tailorCardDialog2.screenHeight * 5) / 100);
                    noButton.setLayoutParams(noButtonParams);
                    noButton.setPadding(padding, 0, padding, 0);
                    float halfOffsetF = topOffset / 2.0f;
                    noButton.setY(raise - halfOffsetF);
                    noButton.setX(topOffset * 2 + halfOffsetF);
                    noButton.setBackgroundColor(Color.TRANSPARENT);
                    noButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    noButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    card.addView(noButton);
                    TextView textView010 = new TextView(tailorCardDialog2.context);
                    RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    noParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView010.setLayoutParams(noParams);
                    textView010.setText(tailorCardDialog2.context.getResources().getString(R.string.no));
                    ViewUtils.styleText(textView010, 14, tailorCardDialog2.fontSize, tailorCardDialog2.textColor, tailorCardDialog2.typeface, Typeface.NORMAL);
                    noButton.addView(textView010);
                    noButton.setOnClickListener(new RemovePanelZAltClickListener(tailorCardDialog2));
                    // Each panel type keeps its own overlay field (X, A, B, Y, Z), so the close
                    // listeners remove only the panel they were made for.
                    container.addView(tailorCardDialog2.overlayZ);
                    return;
                }
                // The settings hub's rows open the screens under the names popScreen knows.
                case "MISCELLANEOUS":
                    ViewUtils.showDialogView(new SettingsMenuPage().createView(), "MISCELLANEOUS");
                    return;
                case "LANGUAGE": {
                    LanguageFragment languagePage = new LanguageFragment();
                    ViewUtils.showDialogView(languagePage.createLanguageView(), "LANGUAGE");
                    // Back and home go to the language screen, which restarts after a change.
                    Launcher.instance.currentDialog = languagePage;
                    return;
                }
                case "PAGE_EFFECT":
                    ViewUtils.showDialogView(new PageEffectPicker().createView(), "PAGE_EFFECT");
                    return;
                case "NOTIFICATION":
                    ViewUtils.showDialogView(new NotificationSettingsPage().createLayout(), "NOTIFICATION");
                    return;
                case "GESTURE":
                    ViewUtils.showDialogView(new GestureSettingsPage().createLayout(), "GESTURE");
                    return;
                case "APPLY_KEYBOARD":
                    ViewUtils.showDialogView(new KeyboardSettingsPage().createLayout(), "APPLY_KEYBOARD");
                    return;
                case "WALLPAPER":
                    ViewUtils.showDialogView(new WallpaperSettingsPage().createLayout(), "WALLPAPER");
                    return;
                case "FONT":
                    ViewUtils.showDialogView(SettingsPage.createFontLayout(), "FONT");
                    return;
                default:
                    return;
            }
        }
    }
}
