/*
 * Runs the settings menu list: it builds each row in code, sizes it from the screen width, and on
 * a tap opens the matching setting. Sizes, colours and the typeface are read once in the
 * constructor. onCreateViewHolder then builds an icon-plus-label row, ItemViewHolder caches its
 * two children and listens for clicks, and onBindViewHolder fills in the text and icon and stores
 * the item's tag on the row. onClick reads that tag back. Some tags build a dimmed overlay dialog
 * from scratch, attach it to the container and keep a reference to it on the dialogHost page.
 * Other tags open another screen through ViewUtils.showDialogView or a system settings activity.
 */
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
 * The constructor reads Launcher.instance directly, so the launcher must exist before this adapter
 * is created. getItemViewType returns one constant, so every row uses the same layout.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list object itself is kept, not a copy. Items are read by position on bind, and
     * their count comes straight from size().
     */
    public final List<MenuItem> items;
    public final Launcher launcher;
    /**
     * All row geometry derives from this width. For example, 1080 gives a row height of 216 and an
     * icon size of 72.
     */
    public final int screenWidth;
    public final Typeface typeface;
    public final int fontSize;
    public final int iconSize;
    public final int rowHeight;
    /**
     * The text, line and icon colours are hex strings without the leading "#". Each use prepends
     * "#" before Color.parseColor.
     */
    public final String textColor;
    public final String lineColor;
    public final String iconColor;
    public final AppPrefs prefs;
    /**
     * The overlay dialogs built in onClick are added to this container as full-size children.
     */
    public final RelativeLayout container;
    /**
     * This page supplies the dialogs' context, sizes, fonts, colours and prefs, and it holds each
     * overlay reference. Every overlay branch requires it to be non-null.
     */
    public final SettingsMenuPage dialogHost;
    public final String themeName;

    /**
     * The list is raw, but its elements are read back as MenuItem. Every size is fixed here, so a
     * later change to the launcher's font or theme only shows in a new adapter. Worked example
     * with width 1080: iconSize = 1080/15 = 72 and rowHeight = 1080/5 = 216.
     */
    public SettingsAdapter(List items, String textColor, String lineColor, String iconColor, RelativeLayout container, SettingsMenuPage dialogHost) {
        this.items = items;
        this.launcher = Launcher.instance;
        this.screenWidth = this.launcher.screenWidth;
        this.typeface = this.launcher.getAppTypeface();
        this.fontSize = Launcher.instance.getFontSize();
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
        // The holder's adapter position is used instead of the passed index. It is -1 when
        // RecyclerView has no position for the holder.
        int position = viewHolder.getAdapterPosition();
        List<MenuItem> list = this.items;
        // A null list, a -1 position or an index past the end skips binding, so the recycled row
        // keeps whatever it showed before.
        if (list != null && position >= 0 && position < list.size()) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.label.setText(this.items.get(position).label);
            itemViewHolder.icon.setImageResource(this.items.get(position).iconRes);
            // The tag is stored under the TAG_CLICK key, and onClick reads it back under that same
            // key. An item with a null tag makes its row throw when tapped.
            itemViewHolder.itemView.setTag(R.string.TAG_CLICK, this.items.get(position).tag);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is 96% of the screen wide. With width 1080 that is 1080*96/100 = 1036 in integer
        // maths, and 216 high.
        ItemRow row = new ItemRow(this.launcher, (this.screenWidth * 96) / 100, this.rowHeight, this.themeName, this.lineColor, this.prefs);
        row.setLayoutParams(new RelativeLayout.LayoutParams((this.screenWidth * 96) / 100, this.rowHeight));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        // setX is called before layout, while the row's left edge is still 0, so it acts as a
        // shift of 2% of the width, 21.6 at width 1080. That shift leaves an equal margin on each
        // side of the 96% row.
        row.setX((this.screenWidth * 2) / 100.0f);
        row.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(this.launcher);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(this.iconSize, this.iconSize));
        // The icon is shifted right by 27.5% of the row height, which is 59.4 for a row 216 high.
        imageView.setX(this.rowHeight * 27.5f / 100.0f);
        row.addView(imageView);
        // iconColor is stored without "#". A value that is not valid hex makes parseColor throw
        // here, while the row is being created.
        imageView.setColorFilter(Color.parseColor("#" + this.iconColor));
        // The label is added second, after the icon. ItemViewHolder relies on that order.
        TextView textView = new TextView(this.launcher);
        // Width MATCH_PARENT with weight 1 lets the label take all space left after the icon.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        // The left padding of two icon widths keeps the text clear of the shifted icon. With
        // iconSize 72 the padding is 144 on the left and 108 on the right.
        textView.setPadding(this.iconSize * 2, 0, (this.iconSize * 3) / 2, 0);
        textView.setGravity(Gravity.START);
        ViewUtils.styleText(textView, 14, this.fontSize, this.textColor, this.typeface, Typeface.NORMAL);
        row.addView(textView);
        // The holder constructor finds the icon and label by child index and wires the click
        // listener.
        return new ItemViewHolder(row);
    }

    @Override
    public final int getItemCount() {
        // size() is called with no null check. The list must therefore be non-null whenever
        // RecyclerView asks for the count, unlike the guarded read in onBindViewHolder.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Only one view type exists, so any recycled holder can show any item.
        return 1;
    }

    /**
     * The holder is both the cache for the row's two children and the row's click handler, so no
     * separate listener object is made per row.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView label;

        public ItemViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
            // These casts assume child 0 is the ImageView and child 1 the TextView, in the order
            // onCreateViewHolder adds them. Reordering those addView calls makes these casts
            // throw.
            this.icon = (ImageView) linearLayout.getChildAt(0);
            this.label = (TextView) linearLayout.getChildAt(1);
            // The listener sits on the whole row, so a tap anywhere in the row counts, not just on
            // the label.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The tag set in onBindViewHolder selects which settings action to open.
            String tag = (String) view.getTag(R.string.TAG_CLICK);
            // A row without a tag fails here with a NullPointerException rather than at the
            // switch. A switch on a null String would throw as well.
            Objects.requireNonNull(tag);
            // The overlay branches build their whole dialog, attach it and return. Tags that match
            // no case fall to default and do nothing.
            switch (tag) {
                // Builds a toggle card with a title, a status text and a switch whose starting
                // state comes from the animation preference.
                case "BATTERY_SAVER": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage page = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(page);
                    // Ads are hidden before each overlay is built, in every overlay branch here.
                    Launcher.instance.hideAds();
                    // Worked geometry for width 1080: margin 27, cardWidth 1080-180 = 900,
                    // cardHeight 450 and topOffset 60. The same formulas recur in the other
                    // overlay branches, except for cardHeight.
                    int width = page.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 50 / 100;
                    int topOffset = cardWidth / 15;
                    // A new overlay replaces any earlier reference in page.overlayX. It is fully
                    // built before being attached at the end of this branch.
                    page.overlayX = new RelativeLayout(page.context);
                    // -1 is MATCH_PARENT, so the backdrop covers the whole container.
                    page.overlayX.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    // In #AARRGGBB form this is translucent black, which dims the menu behind the
                    // card.
                    page.overlayX.setBackgroundColor(Color.parseColor("#B9000000"));
                    // Taps on the dimmed backdrop go to this listener, which is given the page and
                    // not the overlay.
                    page.overlayX.setOnClickListener(new RemovePanelXClickListener(page));
                    ColorSwatchLayout card = new ColorSwatchLayout(page.context, cardWidth, cardHeight, page.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    // Making the card clickable means taps on the card are consumed by it and
                    // never reach the backdrop listener.
                    card.setClickable(true);
                    page.overlayX.addView(card);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    TextView titleView = new TextView(page.context);
                    // The title takes 60% of the card, 540 of 900, which leaves the right side for
                    // the status text and switch.
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(cardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int sideMargin = margin * 3;
                    // topMargin = 60 + 81 = 141 for a 900-wide card.
                    int topMargin = topOffset + sideMargin;
                    titleParams.setMargins(sideMargin, topMargin, margin, margin);
                    titleView.setLayoutParams(titleParams);
                    // The rule is added to the same params object already set on the view, so it
                    // still applies at the next layout pass.
                    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleView.setText(page.context.getResources().getString(R.string.battery_saver_mode));
                    ViewUtils.styleText(titleView, 16, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    titleView.setMaxLines(2);
                    card.addView(titleView);
                    TextView statusView = new TextView(page.context);
                    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The right margin is sideMargin / 2, which is 40 when sideMargin is 81.
                    statusParams.setMargins(margin, topMargin, sideMargin / 2, margin);
                    statusView.setLayoutParams(statusParams);
                    // setY runs before layout, when the view's top is 0, so it becomes a downward
                    // shift of topOffset (60) from the vertically centred position.
                    statusView.setY(topOffset);
                    statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    statusView.setText(page.context.getResources().getString(R.string.disabled));
                    ViewUtils.styleText(statusView, 12, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    card.addView(statusView);
                    SwitchCompat switchCompat = new SwitchCompat(page.context);
                    RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchCompat.setLayoutParams(switchParams);
                    // Also set before layout, this moves the switch left by one margin (27) from
                    // the card's right edge.
                    switchCompat.setX(-margin);
                    switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    card.addView(switchCompat);
                    // Battery saver counts as on while animations are switched off.
                    if (page.prefs.getBoolean(R.string.pref_key__animation_status, true)) {
                        switchCompat.setChecked(false);
                    } else {
                        statusView.setText(page.context.getResources().getString(R.string.enabled));
                        switchCompat.setChecked(true);
                    }
                    switchCompat.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    // The state sets are matched in order and the first match wins; a negated
                    // attribute means "not enabled". A disabled thumb is blue, a checked thumb
                    // uses the page text colour, and any other thumb is #D0D0D0.
                    ColorStateList thumbColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.parseColor("#" + page.textColor), Color.parseColor("#D0D0D0")});
                    // The track is blue when disabled and gray otherwise.
                    ColorStateList trackColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.GRAY, Color.GRAY});
                    switchCompat.getThumbDrawable().setTintList(thumbColors);
                    switchCompat.getTrackDrawable().setTintList(trackColors);
                    // The listener is given the status view so it can change the shown text along
                    // with the setting.
                    switchCompat.setOnCheckedChangeListener(new AnimationCheckListener(page, statusView));
                    // Attached last, the overlay is the container's newest child and so draws
                    // above the menu.
                    container.addView(page.overlayX);
                    return;
                }
                // Builds a confirmation card with a title, a question, an explanation and Yes/No
                // buttons.
                case "RESET": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage page = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(page);
                    Launcher.instance.hideAds();
                    int width = page.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 85 / 100;
                    int topOffset = cardWidth / 15;
                    page.overlayA = new RelativeLayout(page.context);
                    page.overlayA.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    page.overlayA.setBackgroundColor(Color.parseColor("#B9000000"));
                    page.overlayA.setOnClickListener(new RemovePanelAClickListener(page));
                    // The card is a vertical LinearLayout, so its four children stack in the order
                    // they are added and its height wraps them.
                    ResetDialogCard card = new ResetDialogCard(page.context, page.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    card.setOrientation(LinearLayout.VERTICAL);
                    page.overlayA.addView(card);
                    TextView titleView = new TextView(page.context);
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    textParams.setMargins(0, topOffset, 0, margin);
                    titleView.setLayoutParams(textParams);
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    titleView.setGravity(Gravity.CENTER_HORIZONTAL);
                    titleView.setText(page.context.getResources().getString(R.string.are_you_sure));
                    titleView.setBackgroundColor(Color.TRANSPARENT);
                    ViewUtils.styleText(titleView, 18, page.fontSize, page.textColor, page.typeface, Typeface.BOLD);
                    card.addView(titleView);
                    TextView questionView = new TextView(page.context);
                    questionView.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    questionView.setGravity(Gravity.CENTER);
                    // padding is twice the margin, 54 at width 1080. It is used for the side
                    // padding here and the button row's top margin.
                    int padding = margin * 2;
                    questionView.setPadding(padding, 0, padding, 0);
                    questionView.setText(page.context.getResources().getString(R.string.do_you_want_reset_launcher));
                    ViewUtils.styleText(questionView, 16, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    questionView.setMaxLines(2);
                    questionView.setBackgroundColor(Color.TRANSPARENT);
                    card.addView(questionView);
                    TextView messageView = new TextView(page.context);
                    messageView.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    messageView.setGravity(Gravity.CENTER);
                    messageView.setPadding(padding, padding, padding, 0);
                    messageView.setText(page.context.getResources().getString(R.string.reset_msg));
                    ViewUtils.styleText(messageView, 10, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    // The message may take up to six lines, more than the two allowed for the
                    // question above it.
                    messageView.setMaxLines(6);
                    messageView.setBackgroundColor(Color.TRANSPARENT);
                    // The extra spacing is 7dp converted to pixels by the screen density, so 7dp
                    // at density 3 adds 21px per line, and the 0.8 multiplier tightens the base
                    // line height.
                    messageView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0f, page.context.getResources().getDisplayMetrics()), 0.8f);
                    card.addView(messageView);
                    LinearLayout buttonRow = new LinearLayout(page.context);
                    // The button row height is 5% of the screen height, 100 for a 2000-pixel-high
                    // screen. The same value sizes both buttons.
                    LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(cardWidth, (page.screenHeight * 5) / 100);
                    buttonRowParams.setMargins(0, padding, 0, margin * 3);
                    buttonRow.setLayoutParams(buttonRowParams);
                    card.addView(buttonRow);
                    // Each button is a quarter of the card wide, 225 for a 900-wide card.
                    int buttonWidth = cardWidth / 4;
                    ColorHandleView yesButton = new ColorHandleView(page.context, buttonWidth, (page.screenHeight * 5) / 100, page.themeName);
                    yesButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, (page.screenHeight * 5) / 100));
                    float cardWidthF = cardWidth;
                    // The Yes button is placed at cardWidth / 7, about 128.6 for a 900-wide card.
                    yesButton.setX(cardWidthF / 7.0f);
                    yesButton.setBackgroundColor(Color.TRANSPARENT);
                    buttonRow.addView(yesButton);
                    TextView yesLabel = new TextView(page.context);
                    RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    yesParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    yesLabel.setLayoutParams(yesParams);
                    yesLabel.setText(page.context.getResources().getString(R.string.yes));
                    ViewUtils.styleText(yesLabel, 14, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    yesButton.addView(yesLabel);
                    ColorHandleView noButton = new ColorHandleView(page.context, buttonWidth, (page.screenHeight * 5) / 100, page.themeName);
                    noButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, (page.screenHeight * 5) / 100));
                    noButton.setBackgroundColor(Color.TRANSPARENT);
                    // The No button sits at cardWidth/8 + cardWidth/4, 112.5 + 225 = 337.5 for a
                    // 900-wide card.
                    noButton.setX(cardWidthF / 8.0f + cardWidthF / 4.0f);
                    buttonRow.addView(noButton);
                    TextView noLabel = new TextView(page.context);
                    RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    noLabel.setLayoutParams(noParams);
                    noParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    noLabel.setText(page.context.getResources().getString(R.string.no));
                    ViewUtils.styleText(noLabel, 14, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    noButton.addView(noLabel);
                    // Yes goes to KeyguardClickListener and No to RemovePanelAAltClickListener.
                    // Both are given the page, which holds overlayA.
                    yesButton.setOnClickListener(new KeyguardClickListener(page));
                    noButton.setOnClickListener(new RemovePanelAAltClickListener(page));
                    container.addView(page.overlayA);
                    return;
                }
                // Builds the same toggle card as the battery saver branch, but its state comes
                // from prefs.isDarkMode() and its result is kept in overlayB.
                case "DARK_MODE": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage page = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(page);
                    Launcher.instance.hideAds();
                    int width = page.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 50 / 100;
                    int topOffset = cardWidth / 15;
                    page.overlayB = new RelativeLayout(page.context);
                    page.overlayB.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    page.overlayB.setBackgroundColor(Color.parseColor("#B9000000"));
                    page.overlayB.setOnClickListener(new RemovePanelBClickListener(page));
                    ColorSwatchLayout card = new ColorSwatchLayout(page.context, cardWidth, cardHeight, page.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    page.overlayB.addView(card);
                    TextView titleView = new TextView(page.context);
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(cardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int sideMargin = margin * 3;
                    int topMargin = topOffset + sideMargin;
                    titleParams.setMargins(sideMargin, topMargin, margin, margin);
                    titleView.setLayoutParams(titleParams);
                    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleView.setText(page.context.getResources().getString(R.string.dark_mode));
                    ViewUtils.styleText(titleView, 16, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    card.addView(titleView);
                    TextView statusView = new TextView(page.context);
                    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    statusParams.setMargins(margin, topMargin, sideMargin / 2, margin);
                    statusView.setLayoutParams(statusParams);
                    statusView.setY(topOffset);
                    statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    statusView.setText(page.context.getResources().getString(R.string.disabled));
                    ViewUtils.styleText(statusView, 12, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    card.addView(statusView);
                    SwitchCompat switchCompat = new SwitchCompat(page.context);
                    RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchCompat.setLayoutParams(switchParams);
                    switchCompat.setX(-margin);
                    switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    card.addView(switchCompat);
                    // The on/off texts are set on the switch itself, separate from the status text
                    // beside it.
                    switchCompat.setTextOff(page.context.getResources().getString(R.string.off));
                    switchCompat.setTextOn(page.context.getResources().getString(R.string.on));
                    // Dark mode on shows a checked switch with "enabled". Otherwise the switch
                    // stays off and the status stays "disabled", set earlier. This happens before
                    // the listener is attached, so no change event fires.
                    if (page.prefs.isDarkMode()) {
                        switchCompat.setChecked(true);
                        statusView.setText(page.context.getResources().getString(R.string.enabled));
                    } else {
                        switchCompat.setChecked(false);
                    }
                    switchCompat.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    ColorStateList thumbColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.parseColor("#" + page.textColor), Color.parseColor("#D0D0D0")});
                    ColorStateList trackColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.GRAY, Color.GRAY});
                    switchCompat.getThumbDrawable().setTintList(thumbColors);
                    switchCompat.getTrackDrawable().setTintList(trackColors);
                    switchCompat.setOnCheckedChangeListener(new DarkModeCheckListener(page, statusView));
                    container.addView(page.overlayB);
                    return;
                }
                // Opens the system date and time settings activity instead of an in-app overlay.
                case "TIME_FORMAT": {
                    try {
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity returning null means no activity handles the action, and
                        // then nothing is started, so no ActivityNotFoundException occurs.
                        if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                            Launcher.instance.startActivity(intent);
                        }
                        // Any exception from the lookup or start is swallowed. Either way the
                        // method leaves the switch and the menu stays as it was.
                        break;
                    } catch (Exception ignored) {

                    }
                    break;
                }
                // Builds a toggle card for the daily wallpaper change, with an extra description
                // line under the title. The result is kept in overlayY.
                case "CHANGE_WALLPAPER": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage page = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(page);
                    Launcher.instance.hideAds();
                    int width = page.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 50 / 100;
                    int topOffset = cardWidth / 15;
                    page.overlayY = new RelativeLayout(page.context);
                    page.overlayY.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    page.overlayY.setBackgroundColor(Color.parseColor("#B9000000"));
                    ColorSwatchLayout card = new ColorSwatchLayout(page.context, cardWidth, cardHeight, page.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    page.overlayY.addView(card);
                    // The backdrop listener is attached after the card here. That ordering has no
                    // effect, because the card consumes its own taps.
                    page.overlayY.setOnClickListener(new RemovePanelYClickListener(page));
                    TextView titleView = new TextView(page.context);
                    // The title here is 65% of the card wide, 585 for a 900-wide card, slightly
                    // wider than in the other toggle cards.
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(cardWidth * 65 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int sideMargin = margin * 3;
                    int topMargin = topOffset + sideMargin;
                    titleParams.setMargins(sideMargin, topMargin, margin, margin);
                    titleView.setLayoutParams(titleParams);
                    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleView.setText(page.context.getResources().getString(R.string.change_wallpaper_daily));
                    ViewUtils.styleText(titleView, 16, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    card.addView(titleView);
                    TextView statusView = new TextView(page.context);
                    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    statusParams.setMargins(margin, topMargin, sideMargin / 2, margin);
                    statusView.setLayoutParams(statusParams);
                    statusView.setY(topOffset);
                    statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    statusView.setText(page.context.getResources().getString(R.string.disabled));
                    ViewUtils.styleText(statusView, 12, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    card.addView(statusView);
                    TextView descriptionView = new TextView(page.context);
                    RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(cardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The description's top margin is margin*8 + topOffset, 216 + 60 = 276 for
                    // width 1080, which puts it below the title.
                    hintParams.setMargins(sideMargin, margin * 8 + topOffset, margin, margin);
                    descriptionView.setLayoutParams(hintParams);
                    hintParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // Applied before layout, this shifts the description down by
                    // topOffset*130/100, which is 78 when topOffset is 60.
                    descriptionView.setY(topOffset * 130 / 100);
                    descriptionView.setText(page.context.getResources().getString(R.string.apply_wallpaper_daily));
                    ViewUtils.styleText(descriptionView, 10, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    descriptionView.setMaxLines(2);
                    card.addView(descriptionView);
                    SwitchCompat switchCompat = new SwitchCompat(page.context);
                    RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    switchCompat.setLayoutParams(switchParams);
                    switchCompat.setX(-margin);
                    switchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    switchCompat.setChecked(false);
                    card.addView(switchCompat);
                    // The key defaults to false, so with no saved value the switch starts off with
                    // the status "disabled".
                    if (!page.prefs.getBoolean(R.string.pref_key__wallpaper_change, false)) {
                        switchCompat.setChecked(false);
                    } else {
                        statusView.setText(page.context.getResources().getString(R.string.enabled));
                        switchCompat.setChecked(true);
                    }
                    switchCompat.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                    ColorStateList thumbColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.parseColor("#" + page.textColor), Color.parseColor("#D0D0D0")});
                    ColorStateList trackColors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.BLUE, Color.GRAY, Color.GRAY});
                    switchCompat.getThumbDrawable().setTintList(thumbColors);
                    switchCompat.getTrackDrawable().setTintList(trackColors);
                    // The listener is attached after the saved state is applied, so the initial
                    // setChecked calls don't reach it.
                    switchCompat.setOnCheckedChangeListener(new ToggleLabelCheckListener(page, statusView));
                    container.addView(page.overlayY);
                    return;
                }
                // Shows the brightness screen as a separate dialog rather than building a card
                // here.
                case "WALLPAPER_BRIGHTNESS": {
                    // Brightness uses a separate dialog shown through ViewUtils.showDialogView under this
                    // tag, not an overlay in the container.
                    ViewUtils.showDialogView(new WallpaperBrightnessDialog().create(), "WALLPAPER_BRIGHTNESS");
                    break;
                }
                // Builds a Yes/No confirmation card inside a RelativeLayout 70% as high as it is
                // wide, 630 for a 900-wide card. The result is kept in overlayZ.
                case "RESTART": {
                    ViewGroup container = SettingsAdapter.this.container;
                    SettingsMenuPage page = SettingsAdapter.this.dialogHost;
                    Objects.requireNonNull(page);
                    Launcher.instance.hideAds();
                    int width = page.screenWidth;
                    int margin = width / 40;
                    int cardWidth = width - width / 6;
                    int cardHeight = cardWidth * 70 / 100;
                    int topOffset = cardWidth / 15;
                    page.overlayZ = new RelativeLayout(page.context);
                    page.overlayZ.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    page.overlayZ.setBackgroundColor(Color.parseColor("#B9000000"));
                    page.overlayZ.setOnClickListener(new RemovePanelZClickListener(page));
                    ColorSwatchLayout card = new ColorSwatchLayout(page.context, cardWidth, cardHeight, page.themeName);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    card.setLayoutParams(cardParams);
                    card.setClickable(true);
                    card.setBackgroundColor(Color.TRANSPARENT);
                    page.overlayZ.addView(card);
                    TextView titleView = new TextView(page.context);
                    // The text width is 85% of the card, 765 for a 900-wide card, and both text
                    // views use it.
                    int textWidth = (cardWidth * 85) / 100;
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The title's top margin is topOffset * 3 / 2, which is 90 when topOffset is
                    // 60.
                    titleParams.setMargins(margin, topOffset * 3 / 2, margin, margin);
                    titleView.setLayoutParams(titleParams);
                    titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    titleView.setGravity(Gravity.CENTER_HORIZONTAL);
                    titleView.setText(page.context.getResources().getString(R.string.are_you_sure));
                    ViewUtils.styleText(titleView, 18, page.fontSize, page.textColor
                            , page.typeface, Typeface.BOLD);
                    titleView.setMaxLines(2);
                    card.addView(titleView);
                    TextView questionView = new TextView(page.context);
                    RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    questionView.setLayoutParams(messageParams);
                    // The question is centred in the card, then setY before layout raises it by
                    // one margin (27).
                    messageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    questionView.setGravity(Gravity.CENTER_HORIZONTAL);
                    questionView.setY(-margin);
                    questionView.setText(page.context.getResources().getString(R.string.do_you_want_restart_launcher));
                    ViewUtils.styleText(questionView, 14, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    questionView.setMaxLines(2);
                    card.addView(questionView);
                    int buttonWidth = cardWidth / 4;
                    ColorHandleView yesButton = new ColorHandleView(page.context, buttonWidth, (page.screenHeight * 5) / 100, page.themeName);
                    RelativeLayout.LayoutParams yesButtonParams = new RelativeLayout.LayoutParams(buttonWidth, (page.screenHeight * 5) / 100);
                    yesButton.setLayoutParams(yesButtonParams);
                    int padding = margin * 2;
                    yesButton.setPadding(padding, 0, padding, 0);
                    // Both buttons are bottom-centred by their rules, then shifted. With topOffset
                    // 60, raise = -60 and halfOffset = 30, so Yes moves up 90 and left 150.
                    int raise = -topOffset;
                    int halfOffset = topOffset / 2;
                    yesButton.setY(raise - halfOffset);
                    yesButton.setX(raise * 2 - halfOffset);
                    yesButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    yesButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    yesButton.setBackgroundColor(Color.TRANSPARENT);
                    card.addView(yesButton);
                    TextView yesLabel = new TextView(page.context);
                    RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    yesParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    yesLabel.setLayoutParams(yesParams);
                    yesLabel.setText(page.context.getResources().getString(R.string.yes));
                    ViewUtils.styleText(yesLabel, 14, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    yesButton.addView(yesLabel);
                    // The Yes listener is created without the page, unlike every other listener in
                    // these dialogs.
                    yesButton.setOnClickListener(new ResetLauncherClickListener());
                    ColorHandleView noButton = new ColorHandleView(page.context, buttonWidth, (page.screenHeight * 5) / 100, page.themeName);
                    RelativeLayout.LayoutParams noButtonParams = new RelativeLayout.LayoutParams(buttonWidth, (page.screenHeight * 5) / 100);
                    noButton.setLayoutParams(noButtonParams);
                    noButton.setPadding(padding, 0, padding, 0);
                    float halfOffsetF = topOffset / 2.0f;
                    noButton.setY(raise - halfOffsetF);
                    // No moves up by the same 90 and right by 60*2 + 30 = 150, mirroring Yes
                    // around the centre.
                    noButton.setX(topOffset * 2 + halfOffsetF);
                    noButton.setBackgroundColor(Color.TRANSPARENT);
                    noButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    noButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    card.addView(noButton);
                    TextView noLabel = new TextView(page.context);
                    RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    noParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    noLabel.setLayoutParams(noParams);
                    noLabel.setText(page.context.getResources().getString(R.string.no));
                    ViewUtils.styleText(noLabel, 14, page.fontSize, page.textColor, page.typeface, Typeface.NORMAL);
                    noButton.addView(noLabel);
                    // No goes to RemovePanelZAltClickListener, which is given the page that holds
                    // overlayZ.
                    noButton.setOnClickListener(new RemovePanelZAltClickListener(page));
                    container.addView(page.overlayZ);
                    return;
                }
                // The settings hub's rows open the screens under the names popScreen knows.
                case "MISCELLANEOUS":
                    // A new SettingsMenuPage is created for this screen, so the adapter's own
                    // dialogHost is not reused here.
                    ViewUtils.showDialogView(new SettingsMenuPage().createView(), "MISCELLANEOUS");
                    return;
                case "LANGUAGE": {
                    // The fragment instance is kept in a local so the same object can be stored as
                    // the current dialog after its view is shown.
                    LanguageFragment languagePage = new LanguageFragment();
                    ViewUtils.showDialogView(languagePage.createLanguageView(), "LANGUAGE");
                    // Back and home go to the language screen, which restarts after a change.
                    Launcher.instance.currentDialog = languagePage;
                    return;
                }
                // Each of these tags creates a new page object on every tap and shows its layout
                // under the same name as the tag.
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
                    // The font screen comes from a static factory, so no page instance is created
                    // for it.
                    ViewUtils.showDialogView(SettingsPage.createFontLayout(), "FONT");
                    return;
                // Tags that match no case are ignored silently, so a mistyped tag on an item shows
                // up only as a row that does nothing when tapped.
                default:
                    return;
            }
        }
    }
}
