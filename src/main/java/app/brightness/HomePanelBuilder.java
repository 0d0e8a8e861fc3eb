/*
 * Builds the home screen of a launcher theme as a tree of RelativeLayouts whose sizes all derive
 * from the screen size, grid margin and theme colour read from the shared Launcher.instance. The
 * constructor writes theme preferences. buildLayout then creates the root layout, a centre dial,
 * quick, upper and music layouts and the supplied bottom panel's size, and finally calls
 * buildBottomBar and addShortcutIcons, which need bottomPanel and rootLayout to exist. Many
 * created views are registered with the static Launcher.viewRegistry, several click listeners
 * receive this builder, and the models field must be assigned before buildLayout runs.
 */
package app.brightness;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;
import com.alvaria.devicefull.launcher.customkeyboard.CustomKeyboard;
import com.alvaria.devicefull.launcher.customkeyboard.CustomKeyboardView1;
import com.alvaria.devicefull.launcher.customkeyboard.CustomKeyboardView2;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.common.Constants;
import app.dial.CurvedDialView;
import app.dial.LinearDialView;
import app.dial.WeatherView;
import u4.AppInfo;
import app.util.AppPrefs;
import app.util.IconSize;
import app.util.ModelHolder;
import app.util.ThemeDefaults;
import app.util.ViewUtils;
import app.widget.AppsLabelView;
import app.widget.ArcIconView;
import app.widget.BatteryGaugeView;
import app.widget.BatteryView;
import app.widget.ClockWidget;
import app.widget.ConnectivityWidget;
import app.widget.DialRingView;
import app.widget.DotIndicator;
import app.widget.GlowCircle;
import app.widget.PathIconView;
import app.widget.RingIconView;

import java.util.List;
import java.util.Objects;

/**
 * Keeps every layout it builds in a public field, which stays null until buildLayout assigns it.
 */
public final class HomePanelBuilder extends ThemeDefaults {
    public final Activity activity;
    public final Context context;
    /**
     * Loaded from R.anim.zoom_out_home and started on dialLayout near the end of buildLayout; null
     * before that.
     */
    public Animation zoomOutAnimation;
    /**
     * Set only through buildLayout's argument; buildLayout resizes it to 8% of the screen height
     * and buildBottomBar fills it, so it must be non-null by then.
     */
    public RelativeLayout bottomPanel;
    public CustomKeyboard customKeyboard;
    /**
     * Created fresh on each buildLayout call; addShortcutIcons inserts into it, so calling that
     * method before buildLayout throws a NullPointerException.
     */
    public RelativeLayout rootLayout;
    /**
     * Nothing here assigns this field; buildLayout reads models.musicPanel and re-lays out its
     * child views, so the caller must set it first.
     */
    public ModelHolder models;
    /**
     * Square centre layout, 44% of the screen height per side, holding the battery and brightness
     * gauges, the two arcs, the connectivity widget and the dial ring.
     */
    public RelativeLayout dialLayout;
    /**
     * Dial size wide and dial size plus one button size tall, the same footprint as upperPanel.
     */
    public RelativeLayout quickPanel;
    /**
     * Child of quickPanel and wider than it: a quarter dial plus a full dial across, three
     * quarters of that tall, holding two path strips, two dials, a weather view and a refresh
     * button.
     */
    public RelativeLayout quickPanelInner;
    /**
     * Same footprint as quickPanel but shifted up by a fourteenth of the dial; holds arcLayout and
     * a pair of glow circles.
     */
    public RelativeLayout upperPanel;
    /**
     * Full-screen layout that hosts models.musicPanel once it has been detached from any earlier
     * parent.
     */
    public RelativeLayout musicLayout;
    /**
     * Same size as quickPanelInner; holds only two mirrored path strips inside upperPanel.
     */
    public RelativeLayout arcLayout;
    /**
     * Written in the constructor and handed to the curved, linear and weather views built in
     * buildLayout.
     */
    public final AppPrefs prefs;
    /**
     * Read once in buildLayout from ViewUtils.getBrightness(), truncated to int, before the plus
     * and minus listeners are created with this builder.
     */
    public int brightness;

    /**
     * Pops a view in: it grows from nothing while sliding up, both over 200 ms with a 200 ms start
     * delay, so the motion runs from 200 to 400 ms after the call. The builder is only checked for
     * null. With screenWidth 1080 the scale pivot is (540, 810) in the view's own pixels and the
     * slide starts 360 px lower.
     */
    public static void animateIn(HomePanelBuilder builder, View view) {
        Objects.requireNonNull(builder);
        int width = Launcher.instance.screenWidth;
        // The pivot values are computed in int before widening, so an odd width such as 1081 still
        // gives pivot x 540.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, width / 2, (width * 3) / 4);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(200L);
        // The start offset is a third of the screen width, not the height; x moves only from 0 to
        // 1 px and y ends at 1 px, so the motion is essentially vertical.
        float fromY = Launcher.instance.screenWidth / 3;
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 1.0f, fromY, 1.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(200L);
        // The start offset is set on the set, so it delays the scale and the slide by the same 200
        // ms and they stay in step.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setStartOffset(200L);
        view.startAnimation(animationSet);
    }

    /**
     * Stores its collaborators and, every time it runs, writes the theme's values under fixed
     * preference keys, overwriting whatever was stored: dialog number 1, the app name from
     * resources, an icon pack XML name, and white tint enabled for both white-style and line-style
     * icons.
     */
    public HomePanelBuilder(Context context, Activity activity, AppPrefs appPrefs) {
        this.context = context;
        this.activity = activity;
        this.prefs = appPrefs;
        String defaultValue = Constants.VALUE;
        // Seed the theme's default preferences
        appPrefs.putInt(R.string.pref_key__dialog_no, 1);
        appPrefs.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        appPrefs.setIconpackXmlName("white_appfilter");
        appPrefs.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        appPrefs.setWhiteIconColor("ffffff");
        appPrefs.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        appPrefs.setLineIconColor("ffffff");
    }

    /**
     * Places icons for entries 0 to 3 of Launcher.instance.appList in a six-slot row, using slots
     * 0, 1, 4 and 5 and leaving the middle two empty, with the two inner icons lifted. Slot k
     * starts at spacing*(k+1)+iconWidth*k. With screenWidth 1080: spacing 10, iconWidth
     * (1080-70)/6 = 168, and the x values handed to createIconConfig are 10, 188, 722 and 900.
     */
    public final void addShortcutIcons() {
        Launcher launcher = Launcher.instance;
        List<AppInfo> apps = launcher.appList;
        int screenWidth = launcher.screenWidth;
        // One percent of the width; seven gaps surround six slots, which is why the icon width
        // subtracts spacing*7 before dividing by 6.
        int spacing = (screenWidth * 1) / 100;
        // The only layout rule given to each icon; 12 is the value of
        // RelativeLayout.ALIGN_PARENT_BOTTOM. All four configs share this one array.
        int[] rules = {12};
        int iconWidth = (screenWidth - (spacing * 7)) / 6;
        // Multiplying by 100 and then dividing by 100 leaves iconWidth unchanged, so the icons are
        // square.
        int iconHeight = (iconWidth * 100) / 100;
        // Negative, so a y of raisedOffset/2 lifts the two inner icons: with gridMargin 8 it is
        // -40, the inner icons get y -20 and the outer ones keep 0.
        int raisedOffset = (-launcher.gridMargin) * 5;
        IconSize iconConfig = createIconConfig(iconWidth, iconHeight, spacing, 0, rules);
        // Index 0 puts each icon before all existing children of rootLayout; children draw in
        // index order, so each icon draws beneath the content layout and beneath icons inserted
        // before it.
        this.rootLayout.addView(ViewUtils.createIcon(apps, 0, iconConfig), 0);
        IconSize iconConfig2 = createIconConfig(iconWidth, iconHeight, (spacing * 2) + iconWidth, raisedOffset / 2, rules);
        this.rootLayout.addView(ViewUtils.createIcon(apps, 1, iconConfig2), 0);
        IconSize iconConfig3 = createIconConfig(iconWidth, iconHeight, (spacing * 5) + (iconWidth * 4), raisedOffset / 2, rules);
        this.rootLayout.addView(ViewUtils.createIcon(apps, 2, iconConfig3), 0);
        IconSize iconConfig4 = createIconConfig(iconWidth, iconHeight, (spacing * 6) + (iconWidth * 5), 0, rules);
        this.rootLayout.addView(ViewUtils.createIcon(apps, 3, iconConfig4), 0);
    }

    /**
     * Fills a new IconSize with the given size, position and rules. Everything else comes from
     * Launcher.instance (grid margin, font size, typeface, theme colour) or is fixed: white text,
     * label shown, icon at 55% in both directions and 55% scale inside a full-size container,
     * click and long-click enabled. A new object is returned on each call, but the rules array is
     * stored by reference, not copied.
     */
    public final IconSize createIconConfig(int width, int height, int x, int y, int[] rules) {
        IconSize iconSize = new IconSize();
        iconSize.width = width;
        iconSize.height = height;
        // Throws NullPointerException if the builder was constructed without prefs.
        Objects.requireNonNull(this.prefs);
        Launcher launcher = Launcher.instance;
        iconSize.margin = launcher.gridMargin;
        iconSize.containerWidthPercent = 100;
        iconSize.containerHeightPercent = 100;
        iconSize.iconWidthPercent = 55;
        iconSize.iconHeightPercent = 55;
        iconSize.textSize = launcher.getFontSize();
        iconSize.textColor = "FFFFFF";
        iconSize.typeface = Launcher.instance.getAppTypeface();
        iconSize.themeColor = Launcher.instance.getThemeColor();
        iconSize.hideLabel = false;
        iconSize.x = x;
        iconSize.y = y;
        iconSize.iconScalePercent = 55;
        iconSize.layoutRules = rules;
        iconSize.clickEnabled = true;
        iconSize.longClickEnabled = true;
        return iconSize;
    }

    /**
     * Fills bottomPanel with a ring background, a centred apps label that expands the sliding
     * panel, and two tilted icons at left and right that move the Launcher pager to pages 0 and 2.
     * Sizes are fractions of the given width, and the height only places the label. buildLayout
     * calls it with the full screen width and 8% of the screen height, after sizing bottomPanel.
     */
    public final void buildBottomBar(int width, int height, String themeColor, int margin, Typeface typeface) {
        // The left icon's x is this eighth of the width plus three margins.
        int leftInset = width / 8;
        RingIconView ringIconView = new RingIconView(this.context, width, height, themeColor);
        ringIconView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        ringIconView.setBackgroundColor(0);
        this.bottomPanel.addView(ringIconView);
        Objects.requireNonNull(Launcher.instance);
        // Launcher.instance is checked first even though the registry is reached statically, so a
        // missing Launcher fails here with a NullPointerException.
        Launcher.viewRegistry.addPowerListener(ringIconView);
        int labelSize = width / 7;
        AppsLabelView appsLabelView = new AppsLabelView(this.context, labelSize, labelSize, typeface);
        appsLabelView.setLayoutParams(new RelativeLayout.LayoutParams(labelSize, labelSize));
        appsLabelView.setBackgroundColor(0);
        // A label width/7 wide, moved left by half of that (width/14) from the middle, ends up
        // centred: width 1080 gives size 154 and x 540 - 77 = 463.
        appsLabelView.setX(width / 2 - width / 14);
        // Placed up from the bar's bottom by a fifteenth of the screen height: with screenHeight
        // 2340 the bar is 187 tall and 2340/15 = 156, so y is 31.
        appsLabelView.setY(height - (Launcher.instance.screenHeight / 15));
        appsLabelView.setGravity(Gravity.CENTER);
        this.bottomPanel.addView(appsLabelView);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(appsLabelView);
        appsLabelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sliding-up panel fully.
                Launcher.instance.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        // A listener, even an empty one, makes bottomPanel clickable, so taps on its empty areas
        // are consumed by the panel instead of reaching views behind it.
        this.bottomPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Both page icons are width/15 square (72 at width 1080) and share the vertical-centre
        // rule and a y of half a margin.
        int iconSize = width / 15;
        ImageView imageView = new ImageView(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // 15 is RelativeLayout.CENTER_VERTICAL.
        layoutParams.addRule(15);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.quotes);
        imageView.setBackgroundColor(0);
        float iconY = margin / 2;
        imageView.setY(iconY);
        imageView.setX((margin * 3) + leftInset);
        imageView.setRotation(10.0f);
        this.bottomPanel.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewPager viewPager = Launcher.instance.pager;
                // If Launcher has no pager at tap time, the tap does nothing.
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }
        });
        ImageView notesView = new ImageView(this.context);
        RelativeLayout.LayoutParams notesParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        notesParams.addRule(15);
        notesView.setLayoutParams(notesParams);
        notesView.setImageResource(R.drawable.notes);
        notesView.setBackgroundColor(0);
        // Three quarters of the way across, tilted -10 degrees to mirror the left icon's +10.
        notesView.setX(width - (width / 4));
        notesView.setY(iconY);
        notesView.setRotation(-10.0f);
        this.bottomPanel.addView(notesView);
        notesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewPager viewPager = Launcher.instance.pager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
            }
        });
    }

    /**
     * Builds and returns a new root layout the width of the screen. A screen-sized content layout
     * inside it stacks a rotated ring holding the clock at the top, then the centre dial, the
     * quick, upper and music layouts, all centred. Nearly every size follows dialSize, 44% of the
     * screen height. After the music panel is re-laid out, the dial's zoom animation starts and
     * the bottom bar and shortcut icons are added. A second call builds fresh views, moves the
     * shared music panel into the new layout and replaces the registry's single-view slots.
     */
    public final RelativeLayout buildLayout(RelativeLayout relativeLayout) {
        this.rootLayout = new RelativeLayout(this.context);
        // The height follows the parent while the width is fixed to the screen.
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // A null argument keeps the earlier bottomPanel; it is dereferenced further down, so the
        // first call needs a non-null panel.
        if (relativeLayout != null) {
            this.bottomPanel = relativeLayout;
        }
        // Both keyboard views take the theme colour before any layout work.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        Launcher launcher = Launcher.instance;
        int screenWidth = launcher.screenWidth;
        int screenHeight = launcher.screenHeight;
        String themeColor = launcher.getThemeColor();
        launcher = Launcher.instance;
        int margin = launcher.gridMargin;
        Typeface typeface = launcher.getAppTypeface();
        RelativeLayout contentLayout = new RelativeLayout(this.context);
        // Fixed to the full screen size; it holds everything except the bottom bar and the
        // shortcut icons.
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        contentLayout.setBackgroundColor(0);
        this.rootLayout.addView(contentLayout);
        // A ring strip a seventh of the screen width tall, turned 180 degrees; the clock inside is
        // turned -180, so the two rotations cancel and the time reads upright.
        int ringHeight = screenWidth / 7;
        RingIconView ringIconView = new RingIconView(this.context, screenWidth, ringHeight, themeColor);
        ringIconView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, ringHeight));
        ringIconView.setBackgroundColor(0);
        ringIconView.setRotation(180.0f);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(ringIconView);
        int clockWidth = screenWidth / 3;
        int clockHeight = screenWidth / 6;
        Typeface clockTypeface = Launcher.instance.getAppTypeface();
        ClockWidget clockWidget = new ClockWidget(this.context, clockWidth, clockHeight, clockTypeface);
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        clockWidget.setLayoutParams(clockParams);
        int halfMargin = margin / 2;
        clockParams.setMargins(0, halfMargin, 0, 0);
        // 14 is RelativeLayout.CENTER_HORIZONTAL.
        clockParams.addRule(14);
        clockWidget.setBackgroundColor(0);
        clockWidget.setRotation(-180.0f);
        ringIconView.addView(clockWidget);
        Objects.requireNonNull(Launcher.instance);
        // timeAware is a single registry slot, so a later build replaces this clock there.
        Launcher.viewRegistry.timeAware = clockWidget;
        contentLayout.addView(ringIconView);
        // Example with screenHeight 2340: dialSize 1029, halfDial 514, gaugeLength 771,
        // smallIconSize 68, buttonSize 147, insetSize 114, controlSize 85, arcIconSize 102,
        // quarterDial 257, thirdDial 343, eighthDial 128, fifthDial 205. Later examples use these
        // values.
        int dialSize = (screenHeight * 44) / 100;
        int halfDial = dialSize / 2;
        this.dialLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
        this.dialLayout.setLayoutParams(dialParams);
        // 13 is RelativeLayout.CENTER_IN_PARENT.
        dialParams.addRule(13);
        this.dialLayout.setBackgroundColor(0);
        // Of the four centre layouts, only this one starts visible; the quick, upper and music
        // layouts start GONE.
        this.dialLayout.setVisibility(View.VISIBLE);
        // Three quarters of the dial: the battery and brightness gauges are halfDial wide and this
        // tall, while the two arcs are this wide and halfDial tall.
        int gaugeLength = (dialSize * 3) / 4;
        Typeface batteryTypeface = Launcher.instance.getAppTypeface();
        ViewGroup contentGroup = contentLayout;
        BatteryView batteryView = new BatteryView(this.context, halfDial, gaugeLength, themeColor, batteryTypeface);
        RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(halfDial, gaugeLength);
        batteryView.setLayoutParams(batteryParams);
        // Aligned to the right edge (11) and centred vertically (15); the 180-degree turn mirrors
        // it against the brightness gauge on the left.
        batteryParams.addRule(11);
        batteryParams.addRule(15);
        batteryView.setBackgroundColor(0);
        batteryView.setRotation(180.0f);
        Objects.requireNonNull(Launcher.instance);
        // bottomBarView is a single registry slot, replaced on each build.
        Launcher.viewRegistry.bottomBarView = batteryView;
        ImageView batteryIndicatorView = new ImageView(this.context);
        int smallIconSize = dialSize / 15;
        batteryIndicatorView.setLayoutParams(new RelativeLayout.LayoutParams(smallIconSize, smallIconSize));
        batteryIndicatorView.setRotation(-50.0f);
        int buttonSize = dialSize / 7;
        // offsetX and offsetY (buttonSize and insetSize) are reused for the plus control, so the
        // battery mark and the plus sit at the same offsets inside their gauges.
        float offsetX = buttonSize;
        batteryIndicatorView.setX(offsetX);
        int insetSize = dialSize / 9;
        float offsetY = insetSize;
        batteryIndicatorView.setY(offsetY);
        batteryView.addView(batteryIndicatorView);
        this.dialLayout.addView(batteryView);
        // The left gauge, registered as the registry's levelAware view and handed to both
        // brightness listeners.
        BatteryGaugeView brightnessGauge = new BatteryGaugeView(this.context, halfDial, gaugeLength, themeColor);
        RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(halfDial, gaugeLength);
        brightnessGauge.setLayoutParams(gaugeParams);
        gaugeParams.addRule(15);
        brightnessGauge.setBackgroundColor(0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.levelAware = brightnessGauge;
        RelativeLayout plusLayout = new RelativeLayout(this.context);
        int controlSize = dialSize / 12;
        RelativeLayout.LayoutParams plusParams = new RelativeLayout.LayoutParams(controlSize, controlSize);
        plusLayout.setLayoutParams(plusParams);
        plusLayout.setBackgroundColor(0);
        plusLayout.setX(offsetX);
        plusLayout.setY(offsetY);
        brightnessGauge.addView(plusLayout);
        ImageView plusView = new ImageView(this.context);
        plusView.setLayoutParams(plusParams);
        plusView.setPadding(margin, margin, margin, margin);
        plusView.setImageResource(R.drawable.plus_white);
        plusLayout.addView(plusView, 0);
        // Read once here; the cast drops any fraction.
        this.brightness = (int) ViewUtils.getBrightness();
        final ContentResolver contentResolver = this.context.getContentResolver();
        final Window window = this.activity.getWindow();
        // The plus and minus listeners receive the same builder, content resolver, window and
        // gauge instances.
        plusView.setOnClickListener(new BrightnessUpListener(this, this.context, contentResolver, window, brightnessGauge));
        RelativeLayout minusLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams minusParams = new RelativeLayout.LayoutParams(controlSize, controlSize);
        minusLayout.setLayoutParams(minusParams);
        minusLayout.setBackgroundColor(0);
        minusLayout.setX(offsetX);
        // Mirrors the plus control: the plus starts insetSize from the top and the minus ends
        // insetSize from the bottom. Example: 771 - 114 - 85 = 572, so its bottom is at 657 = 771
        // - 114.
        minusLayout.setY(gaugeLength - insetSize - controlSize);
        minusLayout.setRotation(-45.0f);
        brightnessGauge.addView(minusLayout);
        ImageView minusView = new ImageView(this.context);
        minusView.setLayoutParams(minusParams);
        minusView.setImageResource(R.drawable.minus_white);
        minusView.setPadding(margin, margin, margin, margin);
        minusLayout.addView(minusView, 0);
        minusView.setOnClickListener(new BrightnessDownListener(this, this.context, contentResolver, window, brightnessGauge));
        this.dialLayout.addView(brightnessGauge);
        // Top arc centred horizontally; the bottom arc below is the same kind of view aligned to
        // the bottom (12) and turned 180 degrees.
        ArcIconView arcIconView = new ArcIconView(this.context, gaugeLength, halfDial, themeColor);
        RelativeLayout.LayoutParams topArcParams = new RelativeLayout.LayoutParams(gaugeLength, halfDial);
        arcIconView.setLayoutParams(topArcParams);
        topArcParams.addRule(14);
        arcIconView.setBackgroundColor(0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(arcIconView);
        this.dialLayout.addView(arcIconView);
        ArcIconView bottomArcView = new ArcIconView(this.context, gaugeLength, halfDial, themeColor);
        RelativeLayout.LayoutParams bottomArcParams = new RelativeLayout.LayoutParams(gaugeLength, halfDial);
        bottomArcView.setLayoutParams(bottomArcParams);
        bottomArcParams.addRule(12);
        bottomArcParams.addRule(14);
        bottomArcView.setBackgroundColor(0);
        bottomArcView.setRotation(180.0f);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(bottomArcView);
        // The weather, settings and music icons sit on a circle around the centre of the lower arc
        int arcCenterX = gaugeLength / 2;
        int arcHalfHeight = halfDial / 2;
        // The division runs first: gaugeLength 771 gives 771/60 = 12, times 5 = 60, so the radius
        // is 514 - 60 = 454.
        int arcRadius = halfDial - gaugeLength / 60 * 5;
        // The circle's centre is the middle of the arc's width and the bottom edge of its halfDial
        // height: (385, 514) in the example.
        float centerX = arcCenterX;
        float weatherCos = (float) Math.cos(4.159643206278086);
        float radius = arcRadius;
        float centerY = halfDial;
        // Icons are placed at angle a by x = cos(a)*r + cx and y = sin(a)*r + cy; weather,
        // settings and music use three increasing angles, so they run in that order along the arc.
        float weatherY = (float) Math.sin(4.159643206278086) * radius + centerY;
        ImageView weatherView = new ImageView(this.context);
        int arcIconSize = dialSize / 10;
        weatherView.setLayoutParams(new RelativeLayout.LayoutParams(arcIconSize, arcIconSize));
        weatherView.setImageResource(R.drawable.weather_white);
        int arcIconPadding = margin / 5;
        weatherView.setPadding(arcIconPadding, arcIconPadding, arcIconPadding, arcIconPadding);
        weatherView.setY(weatherY);
        float marginF = margin;
        // Weather moves left by one margin; music moves left by controlSize instead. Settings
        // takes its x from the centre-horizontal rule and only its y from the circle, plus half a
        // margin.
        weatherView.setX(weatherCos * radius + centerX - marginF);
        // Inside the arc turned 180 degrees, -210 nets to -30, settings' 180 nets to upright, and
        // music's 210 nets to +30.
        weatherView.setRotation(-210.0f);
        bottomArcView.addView(weatherView);
        // This listener receives the builder itself.
        weatherView.setOnClickListener(new PanelSwitchClickListener(this));
        float settingsY = (float) Math.sin(4.71221444745949) * radius + centerY;
        ImageView settingsView = new ImageView(this.context);
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(arcIconSize, arcIconSize);
        settingsView.setLayoutParams(settingsParams);
        settingsView.setImageResource(R.drawable.settings);
        settingsView.setPadding(arcIconPadding, arcIconPadding, arcIconPadding, arcIconPadding);
        settingsView.setY(settingsY + halfMargin);
        settingsParams.addRule(14);
        settingsView.setRotation(180.0f);
        bottomArcView.addView(settingsView);
        settingsView.setOnClickListener(new TertiaryClickListener());
        float musicX = (float) Math.cos(5.264785688640894) * radius + centerX;
        float musicY = (float) Math.sin(5.264785688640894) * radius + centerY;
        ImageView musicView = new ImageView(this.context);
        musicView.setLayoutParams(new RelativeLayout.LayoutParams(arcIconSize, arcIconSize));
        musicView.setImageResource(R.drawable.music_node);
        int musicPadding = margin / 8;
        musicView.setPadding(musicPadding, musicPadding, musicPadding, musicPadding);
        musicView.setY(musicY);
        musicView.setX(musicX - controlSize);
        musicView.setRotation(210.0f);
        bottomArcView.addView(musicView);
        musicView.setOnClickListener(new PanelHideClickListener(this));
        this.dialLayout.addView(bottomArcView);
        int quarterDial = dialSize / 4;
        // Three quarters of the dial wide (772 in the example) and a third of that minus one
        // margin tall, centred at the top of the dial.
        int connectivityWidth = dialSize - quarterDial;
        int connectivityHeight = connectivityWidth / 3 - margin;
        ConnectivityWidget connectivityWidget = new ConnectivityWidget(this.context, connectivityWidth, connectivityHeight, themeColor);
        RelativeLayout.LayoutParams connectivityParams = new RelativeLayout.LayoutParams(connectivityWidth, connectivityHeight);
        connectivityWidget.setLayoutParams(connectivityParams);
        connectivityParams.addRule(14);
        connectivityWidget.setBackgroundColor(0);
        this.dialLayout.addView(connectivityWidget);
        Objects.requireNonNull(Launcher.instance);
        // toggleView is another single registry slot.
        Launcher.viewRegistry.toggleView = connectivityWidget;
        // halfDial plus controlSize, 599 in the example, centred over the dial, with a settings
        // icon insetSize square in its middle.
        int dialRingSize = halfDial + controlSize;
        DialRingView dialRingView = new DialRingView(this.context, dialRingSize, dialRingSize, themeColor);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(dialRingSize, dialRingSize);
        dialRingView.setLayoutParams(ringParams);
        ringParams.addRule(13);
        dialRingView.setBackgroundColor(0);
        this.dialLayout.addView(dialRingView);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(dialRingView);
        ImageView centerSettingsView = new ImageView(this.context);
        RelativeLayout.LayoutParams centerSettingsParams = new RelativeLayout.LayoutParams(insetSize, insetSize);
        centerSettingsView.setLayoutParams(centerSettingsParams);
        centerSettingsParams.addRule(13);
        int settingsPadding = (margin * 3) / 2;
        centerSettingsView.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
        centerSettingsView.setImageResource(R.drawable.settings);
        dialRingView.addView(centerSettingsView);
        centerSettingsView.setOnClickListener(new SecondaryClickListener());
        // The dial is added to the content layout once its children exist; the quick, upper and
        // music layouts are added after it and so draw above it.
        contentGroup.addView(this.dialLayout);
        this.quickPanel = new RelativeLayout(this.context);
        // Dial width by dial plus one button size in height: 1029 by 1176 in the example.
        int panelHeight = buttonSize + dialSize;
        RelativeLayout.LayoutParams quickParams = new RelativeLayout.LayoutParams(dialSize, panelHeight);
        this.quickPanel.setLayoutParams(quickParams);
        quickParams.addRule(13);
        this.quickPanel.setBackgroundColor(0);
        // Gone, so this panel takes no space until something makes it visible.
        this.quickPanel.setVisibility(View.GONE);
        ViewGroup quickGroup = this.quickPanel;
        // A quarter dial plus a full dial, 1286 in the example, wider than quickPanel itself;
        // innerHeight is three quarters of that, 964.
        int innerWidth = quarterDial + dialSize;
        this.quickPanelInner = new RelativeLayout(this.context);
        int innerHeight = (innerWidth * 3) / 4;
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(innerWidth, innerHeight);
        this.quickPanelInner.setLayoutParams(innerParams);
        innerParams.addRule(14);
        this.quickPanelInner.setBackgroundColor(0);
        // Each path strip is a quarter of innerWidth; the right one is aligned to the right edge
        // and turned 180 degrees to mirror the left.
        int pathWidth = innerWidth / 4;
        PathIconView pathIconView = new PathIconView(this.context, pathWidth, innerHeight, themeColor);
        pathIconView.setLayoutParams(new RelativeLayout.LayoutParams(pathWidth, innerHeight));
        pathIconView.setBackgroundColor(0);
        this.quickPanelInner.addView(pathIconView);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(pathIconView);
        PathIconView rightPathIconView = new PathIconView(this.context, pathWidth, innerHeight, themeColor);
        RelativeLayout.LayoutParams rightPathParams = new RelativeLayout.LayoutParams(pathWidth, innerHeight);
        rightPathIconView.setLayoutParams(rightPathParams);
        rightPathParams.addRule(11);
        rightPathIconView.setBackgroundColor(0);
        rightPathIconView.setRotation(180.0f);
        this.quickPanelInner.addView(rightPathIconView);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(rightPathIconView);
        RelativeLayout dialHolder = new RelativeLayout(this.context);
        dialHolder.setLayoutParams(new RelativeLayout.LayoutParams(halfDial, halfDial));
        dialHolder.setBackgroundColor(0);
        // dialHolder starts a third of innerWidth plus two margins from the left and smallIconSize
        // from the top.
        int dialHolderX = innerWidth / 3;
        int doubleMargin = margin * 2;
        dialHolder.setX(dialHolderX + doubleMargin);
        dialHolder.setY(smallIconSize);
        this.quickPanelInner.addView(dialHolder);
        int thirdDial = dialSize / 3;
        int eighthDial = dialSize / 8;
        Typeface curvedTypeface = Launcher.instance.getAppTypeface();
        AppPrefs appPrefs = this.prefs;
        ViewGroup dialHolderGroup = dialHolder;
        CurvedDialView curvedDialView = new CurvedDialView(this.context, thirdDial, eighthDial, themeColor, curvedTypeface, appPrefs);
        curvedDialView.setLayoutParams(new RelativeLayout.LayoutParams(thirdDial, eighthDial));
        curvedDialView.setBackgroundColor(0);
        curvedDialView.setY(settingsPadding);
        curvedDialView.setX(marginF);
        Objects.requireNonNull(Launcher.instance);
        // addDial registers the curved, linear and weather views, each built with prefs.
        Launcher.viewRegistry.addDial(curvedDialView);
        dialHolderGroup.addView(curvedDialView, 0);
        Typeface linearTypeface = Launcher.instance.getAppTypeface();
        AppPrefs linearPrefs = this.prefs;
        LinearDialView linearDialView = new LinearDialView(this.context, eighthDial, thirdDial, themeColor, linearTypeface, linearPrefs);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(eighthDial, thirdDial);
        linearDialView.setLayoutParams(linearParams);
        // Bottom-right of dialHolder, then pulled up by two margins and left by one and a half.
        linearParams.addRule(12);
        linearParams.addRule(11);
        linearDialView.setBackgroundColor(0);
        linearDialView.setY(margin * -2);
        // Evaluated left to right: margin 8 gives -24 / 2 = -12.
        linearDialView.setX(margin * -3 / 2);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addDial(linearDialView);
        dialHolderGroup.addView(linearDialView, 1);
        Typeface progressTypeface = Launcher.instance.getAppTypeface();
        AppPrefs progressPrefs = this.prefs;
        // Covers the whole of quickPanelInner.
        WeatherView progressDialView = new WeatherView(this.context, innerWidth, innerHeight, themeColor, progressTypeface, progressPrefs);
        progressDialView.setLayoutParams(new RelativeLayout.LayoutParams(innerWidth, innerHeight));
        progressDialView.setBackgroundColor(0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addDial(progressDialView);
        this.quickPanelInner.addView(progressDialView);
        quickGroup.addView(this.quickPanelInner);
        ViewGroup innerGroup = this.quickPanelInner;
        // Integer division truncates toward zero: -1029/6 = -171 and -1029/8 = -128 in the
        // example.
        int negativeDial = -dialSize;
        int refreshX = negativeDial / 6;
        int refreshY = negativeDial / 8;
        // Half a margin larger than the eighthDial refresh icon centred inside it.
        int refreshSize = halfMargin + eighthDial;
        DotIndicator refreshButton = new DotIndicator(this.context, refreshSize, refreshSize, themeColor);
        RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(refreshSize, refreshSize);
        refreshButton.setLayoutParams(refreshParams);
        refreshParams.addRule(12);
        refreshParams.addRule(11);
        // Aligned bottom-right and then moved up and left by the negative offsets; on a view not
        // yet laid out, setX and setY act as translations from the place the rules give it.
        refreshButton.setY(refreshY);
        refreshButton.setX(refreshX);
        refreshButton.setBackgroundColor(0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(refreshButton);
        ImageView refreshIcon = new ImageView(this.context);
        refreshIcon.setImageResource(R.drawable.refresh);
        RelativeLayout.LayoutParams refreshIconParams = new RelativeLayout.LayoutParams(eighthDial, eighthDial);
        refreshIcon.setLayoutParams(refreshIconParams);
        refreshIconParams.addRule(13);
        refreshIcon.setPadding(margin, margin, margin, margin);
        refreshButton.addView(refreshIcon);
        refreshIcon.setOnClickListener(new HelperClickListener());
        innerGroup.addView(refreshButton);
        int fifthDial = dialSize / 5;
        // A band the full dial wide and a fifth of it tall, at the bottom of quickPanel, holding a
        // smaller centred circle a third of the dial wide.
        GlowCircle glowCircle = new GlowCircle(this.context, dialSize, fifthDial, themeColor);
        RelativeLayout.LayoutParams glowParams = new RelativeLayout.LayoutParams(dialSize, fifthDial);
        glowCircle.setLayoutParams(glowParams);
        glowParams.addRule(12);
        glowCircle.setBackgroundColor(0);
        this.quickPanel.addView(glowCircle);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(glowCircle);
        GlowCircle innerGlowCircle = new GlowCircle(this.context, thirdDial, arcIconSize, themeColor);
        RelativeLayout.LayoutParams innerGlowParams = new RelativeLayout.LayoutParams(thirdDial, arcIconSize);
        innerGlowCircle.setLayoutParams(innerGlowParams);
        innerGlowParams.addRule(13);
        innerGlowCircle.setBackgroundColor(0);
        glowCircle.addView(innerGlowCircle);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(innerGlowCircle);
        contentGroup.addView(this.quickPanel);
        this.upperPanel = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams upperParams = new RelativeLayout.LayoutParams(dialSize, panelHeight);
        this.upperPanel.setLayoutParams(upperParams);
        upperParams.addRule(13);
        this.upperPanel.setBackgroundColor(0);
        this.upperPanel.setVisibility(View.GONE);
        // Float division keeps the fraction: -1029/14.0f = -73.5 in the example, so upperPanel
        // sits slightly above where quickPanel sits.
        this.upperPanel.setY(negativeDial / 14.0f);
        contentGroup.addView(this.upperPanel);
        ViewGroup upperGroup = this.upperPanel;
        // Repeats quickPanelInner's size and mirrored path strips, without the dials or refresh
        // button.
        this.arcLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(innerWidth, innerHeight);
        this.arcLayout.setLayoutParams(arcParams);
        arcParams.addRule(14);
        this.arcLayout.setBackgroundColor(0);
        PathIconView upperPathIconView = new PathIconView(this.context, pathWidth, innerHeight, themeColor);
        upperPathIconView.setLayoutParams(new RelativeLayout.LayoutParams(pathWidth, innerHeight));
        upperPathIconView.setBackgroundColor(0);
        this.arcLayout.addView(upperPathIconView);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(upperPathIconView);
        PathIconView upperRightPathIconView = new PathIconView(this.context, pathWidth, innerHeight, themeColor);
        RelativeLayout.LayoutParams upperRightPathParams = new RelativeLayout.LayoutParams(pathWidth, innerHeight);
        upperRightPathIconView.setLayoutParams(upperRightPathParams);
        upperRightPathParams.addRule(11);
        upperRightPathIconView.setBackgroundColor(0);
        upperRightPathIconView.setRotation(180.0f);
        this.arcLayout.addView(upperRightPathIconView);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(upperRightPathIconView);
        upperGroup.addView(this.arcLayout);
        // The same glow pair as in quickPanel, at the bottom of upperPanel.
        GlowCircle upperGlowCircle = new GlowCircle(this.context, dialSize, fifthDial, themeColor);
        RelativeLayout.LayoutParams upperGlowParams = new RelativeLayout.LayoutParams(dialSize, fifthDial);
        upperGlowCircle.setLayoutParams(upperGlowParams);
        upperGlowParams.addRule(12);
        upperGlowCircle.setBackgroundColor(0);
        this.upperPanel.addView(upperGlowCircle);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(upperGlowCircle);
        GlowCircle upperInnerGlowCircle = new GlowCircle(this.context, thirdDial, arcIconSize, themeColor);
        RelativeLayout.LayoutParams upperInnerGlowParams = new RelativeLayout.LayoutParams(thirdDial, arcIconSize);
        upperInnerGlowCircle.setLayoutParams(upperInnerGlowParams);
        upperInnerGlowParams.addRule(13);
        upperInnerGlowCircle.setBackgroundColor(0);
        upperGlowCircle.addView(upperInnerGlowCircle);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(upperInnerGlowCircle);
        // Full screen, centred, and GONE until something shows it.
        this.musicLayout = new RelativeLayout(this.context);
        Launcher musicLauncher = Launcher.instance;
        int musicWidth = musicLauncher.screenWidth;
        int musicHeight = musicLauncher.screenHeight;
        RelativeLayout.LayoutParams musicParams = new RelativeLayout.LayoutParams(musicWidth, musicHeight);
        this.musicLayout.setLayoutParams(musicParams);
        musicParams.addRule(13);
        this.musicLayout.setBackgroundColor(0);
        this.musicLayout.setVisibility(View.GONE);
        View view = this.models.musicPanel;
        RelativeLayout.LayoutParams playerParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        playerParams.addRule(13);
        view.setLayoutParams(playerParams);
        view.setBackgroundColor(0);
        // A view may have only one parent; detaching it first avoids the IllegalStateException
        // addView would throw on a second build or when the panel is already placed elsewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        this.musicLayout.addView(view);
        // The base and song-list back views both fill their parent and are centred; only the base
        // view is made transparent.
        View musicBaseView = this.models.musicPanel.getMusicBaseView();
        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseParams.addRule(13);
        musicBaseView.setLayoutParams(baseParams);
        musicBaseView.setBackgroundColor(0);
        View musicSongListBackView = this.models.musicPanel.getMusicSongListBackView();
        RelativeLayout.LayoutParams listBackParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listBackParams.addRule(13);
        musicSongListBackView.setLayoutParams(listBackParams);
        // Percentages are computed in int before widening; with screenHeight 2340 the music rows
        // sit at y 444 (list buttons, 19%), 608 (seek bar, 26%), 772 (song name, 33%), 982
        // (previous, next and album, 42%) and 1099 (play, 47%).
        float playButtonY = (screenHeight * 47) / 100;
        // Each button container is emptied before a new ring and icon are added, so a rebuild does
        // not stack a second set on top of the first.
        this.models.musicPanel.getPlayButtonView().removeAllViews();
        RelativeLayout playButtonView = this.models.musicPanel.getPlayButtonView();
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        playButtonView.setLayoutParams(playParams);
        playParams.addRule(14);
        // Centred horizontally, then moved right by a fifth of the dial; next moves a quarter dial
        // plus two margins right, previous arcIconSize right, and the album a quarter dial left.
        playButtonView.setX(fifthDial);
        playButtonView.setY(playButtonY);
        DotIndicator playButton = new DotIndicator(this.context, buttonSize, buttonSize, themeColor);
        RelativeLayout.LayoutParams playButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        playButtonParams.addRule(13);
        playButton.setLayoutParams(playButtonParams);
        playButton.setBackgroundColor(0);
        playButtonView.addView(playButton, 0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(playButton);
        ImageView playIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playIcon.setLayoutParams(playIconParams);
        playIconParams.addRule(13);
        playIcon.setImageResource(R.drawable.play);
        // Each icon fills its ring, inset by two margins on every side.
        playIcon.setPadding(doubleMargin, doubleMargin, doubleMargin, doubleMargin);
        playButton.addView(playIcon, 0);
        float trackButtonY = (screenHeight * 42) / 100;
        this.models.musicPanel.getNextButtonView().removeAllViews();
        RelativeLayout nextButtonView = this.models.musicPanel.getNextButtonView();
        RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        nextButtonView.setLayoutParams(nextParams);
        nextParams.addRule(14);
        nextButtonView.setX(quarterDial + doubleMargin);
        nextButtonView.setY(trackButtonY);
        DotIndicator nextButton = new DotIndicator(this.context, buttonSize, buttonSize, themeColor);
        RelativeLayout.LayoutParams nextButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        nextButtonParams.addRule(13);
        nextButton.setLayoutParams(nextButtonParams);
        nextButton.setBackgroundColor(0);
        nextButtonView.addView(nextButton, 0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(nextButton);
        ImageView nextIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams nextIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nextIcon.setLayoutParams(nextIconParams);
        nextIconParams.addRule(13);
        nextIcon.setImageResource(R.drawable.next);
        nextIcon.setPadding(doubleMargin, doubleMargin, doubleMargin, doubleMargin);
        nextButton.addView(nextIcon, 0);
        this.models.musicPanel.getPreviousButtonView().removeAllViews();
        RelativeLayout previousButtonView = this.models.musicPanel.getPreviousButtonView();
        RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        previousButtonView.setLayoutParams(previousParams);
        previousParams.addRule(14);
        previousButtonView.setX(arcIconSize);
        previousButtonView.setY(trackButtonY);
        DotIndicator previousButton = new DotIndicator(this.context, buttonSize, buttonSize, themeColor);
        RelativeLayout.LayoutParams previousButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        previousButtonParams.addRule(13);
        previousButton.setLayoutParams(previousButtonParams);
        previousButton.setBackgroundColor(0);
        previousButtonView.addView(previousButton, 0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(previousButton);
        ImageView previousIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams previousIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        previousIcon.setLayoutParams(previousIconParams);
        previousIconParams.addRule(13);
        previousIcon.setPadding(doubleMargin, doubleMargin, doubleMargin, doubleMargin);
        previousIcon.setImageResource(R.drawable.previous);
        previousButton.addView(previousIcon, 0);
        // The album ring is a quarter of the dial (257 in the example) and its x offset is the
        // negated quarter, -257.
        int albumSize = (dialSize * 25) / 100;
        int albumX = negativeDial / 4;
        this.models.musicPanel.getAlbumButtonView().removeAllViews();
        RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
        this.models.musicPanel.getAlbumButtonView().setLayoutParams(albumParams);
        this.models.musicPanel.getAlbumButtonView().setX(albumX);
        this.models.musicPanel.getAlbumButtonView().setY(trackButtonY);
        albumParams.addRule(14);
        this.models.musicPanel.getAlbumButtonView().setBackgroundColor(0);
        DotIndicator dotIndicator = new DotIndicator(this.context, albumSize, albumSize, themeColor);
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
        dotParams.addRule(13);
        dotIndicator.setLayoutParams(dotParams);
        dotIndicator.setBackgroundColor(0);
        this.models.musicPanel.getAlbumButtonView().addView(dotIndicator, 0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(dotIndicator);
        ImageView albumIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams albumIconParams = new RelativeLayout.LayoutParams(albumSize, albumSize);
        albumIcon.setLayoutParams(albumIconParams);
        albumIconParams.addRule(13);
        albumIcon.setImageResource(R.drawable.music_node);
        albumIcon.setPadding(margin, margin, margin, margin);
        albumIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        albumIcon.setBackgroundColor(0);
        albumIcon.setAdjustViewBounds(true);
        dotIndicator.addView(albumIcon, 0);
        // Text rows are the dial width minus four margins wide and controlSize tall, starting two
        // margins in.
        int textWidth = dialSize - margin * 4;
        int songNameY = (screenHeight * 33) / 100;
        RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams(textWidth, controlSize);
        this.models.musicPanel.getSongNameView().setLayoutParams(songNameParams);
        this.models.musicPanel.getSongNameView().setText("songName");
        this.models.musicPanel.getSongNameView().setTextColor(Color.WHITE);
        this.models.musicPanel.getSongNameView().setMaxLines(1);
        this.models.musicPanel.getSongNameView().setMarqueeRepeatLimit(5000);
        // A marquee only scrolls while the TextView is selected, so setSelected(true) starts it;
        // single-line mode and one max line keep the name on one row.
        this.models.musicPanel.getSongNameView().setSelected(true);
        this.models.musicPanel.getSongNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.models.musicPanel.getSongNameView().setSingleLine(true);
        this.models.musicPanel.getSongNameView().setGravity(Gravity.LEFT);
        this.models.musicPanel.getSongNameView().setY(songNameY);
        float textX = doubleMargin;
        this.models.musicPanel.getSongNameView().setX(textX);
        this.models.musicPanel.getSongNameView().setTypeface(Launcher.instance.getAppTypeface());
        // controlSize/4 is integer division, 21 in the example, and setTextSize(float) reads it as
        // sp.
        float textSize = controlSize / 4;
        this.models.musicPanel.getSongNameView().setTextSize(textSize);
        songNameParams.addRule(14);
        RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(textWidth, controlSize);
        this.models.musicPanel.getSingerNameView().setLayoutParams(singerNameParams);
        this.models.musicPanel.getSingerNameView().setText("singerName");
        this.models.musicPanel.getSingerNameView().setTextColor(Color.WHITE);
        this.models.musicPanel.getSingerNameView().setMaxLines(1);
        this.models.musicPanel.getSingerNameView().setMarqueeRepeatLimit(5000);
        this.models.musicPanel.getSingerNameView().setSelected(true);
        this.models.musicPanel.getSingerNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.models.musicPanel.getSingerNameView().setSingleLine(true);
        this.models.musicPanel.getSingerNameView().setGravity(Gravity.LEFT);
        // The singer row sits one controlSize plus half a margin below the song row.
        this.models.musicPanel.getSingerNameView().setY(songNameY + controlSize + halfMargin);
        this.models.musicPanel.getSingerNameView().setX(textX);
        this.models.musicPanel.getSingerNameView().setTypeface(Launcher.instance.getAppTypeface());
        this.models.musicPanel.getSingerNameView().setTextSize(textSize);
        singerNameParams.addRule(14);
        int seekAreaWidth = (dialSize * 90) / 100;
        int seekBarTop = (screenHeight * 26) / 100;
        int seekBarHeight = (Launcher.instance.screenHeight * 5) / 100;
        // Two thirds of 90% of the dial: seekAreaWidth 926 minus 308 gives 618 in the example;
        // each time label is a quarter of seekAreaWidth, 231.
        int seekBarWidth = seekAreaWidth - (seekAreaWidth / 3);
        RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(seekBarWidth, seekBarHeight);
        this.models.musicPanel.getSeekBarView().setLayoutParams(seekBarParams);
        seekBarParams.addRule(14);
        float seekBarY = seekBarTop;
        this.models.musicPanel.getSeekBarView().setY(seekBarY);
        int timeWidth = seekAreaWidth / 4;
        RelativeLayout.LayoutParams startTimeParams = new RelativeLayout.LayoutParams(timeWidth, seekBarHeight);
        startTimeParams.addRule(14);
        this.models.musicPanel.getSongStartTimeView().setLayoutParams(startTimeParams);
        this.models.musicPanel.getSongStartTimeView().setGravity(Gravity.CENTER);
        this.models.musicPanel.getSongStartTimeView().setText("00:00");
        this.models.musicPanel.getSongStartTimeView().setTextColor(Color.WHITE);
        // Both time labels are centred horizontally and then pushed to either side of the bar: the
        // start label half the bar width plus 2.5 margins left, the end label half the bar plus
        // two margins right.
        this.models.musicPanel.getSongStartTimeView().setX(((-seekBarWidth) / 2) - (marginF * 2.5f));
        this.models.musicPanel.getSongStartTimeView().setY(seekBarY);
        this.models.musicPanel.getSongStartTimeView().setTypeface(Launcher.instance.getAppTypeface());
        RelativeLayout.LayoutParams endTimeParams = new RelativeLayout.LayoutParams(timeWidth, seekBarHeight);
        endTimeParams.addRule(14);
        this.models.musicPanel.getSongEndTimeView().setLayoutParams(endTimeParams);
        this.models.musicPanel.getSongEndTimeView().setGravity(Gravity.CENTER);
        this.models.musicPanel.getSongEndTimeView().setText("00:00");
        this.models.musicPanel.getSongEndTimeView().setTextColor(Color.WHITE);
        this.models.musicPanel.getSongEndTimeView().setX((seekBarWidth / 2) + doubleMargin);
        this.models.musicPanel.getSongEndTimeView().setY(seekBarY);
        this.models.musicPanel.getSongEndTimeView().setTypeface(Launcher.instance.getAppTypeface());
        // The songs-list, shuffle and repeat buttons share one row at 19% of the screen height.
        float listButtonsY = (screenHeight * 19) / 100;
        this.models.musicPanel.getSongsListButtonView().removeAllViews();
        RelativeLayout songsListButtonView = this.models.musicPanel.getSongsListButtonView();
        RelativeLayout.LayoutParams songsListParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        songsListButtonView.setLayoutParams(songsListParams);
        songsListParams.addRule(14);
        songsListButtonView.setBackgroundColor(0);
        // One margin further left than the album button.
        songsListButtonView.setX(albumX - margin);
        songsListButtonView.setY(listButtonsY);
        DotIndicator songsListButton = new DotIndicator(this.context, buttonSize, buttonSize, themeColor);
        songsListButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        songsListButton.setBackgroundColor(0);
        songsListButtonView.addView(songsListButton, 0);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(songsListButton);
        ImageView playlistIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams playlistIconParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        playlistIcon.setLayoutParams(playlistIconParams);
        playlistIconParams.addRule(13);
        playlistIcon.setImageResource(R.drawable.playlist);
        playlistIcon.setPadding(doubleMargin, doubleMargin, doubleMargin, doubleMargin);
        songsListButton.addView(playlistIcon, 0);
        this.models.musicPanel.getShuffleButtonView().removeAllViews();
        RelativeLayout shuffleButtonView = this.models.musicPanel.getShuffleButtonView();
        RelativeLayout.LayoutParams shuffleParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        shuffleButtonView.setLayoutParams(shuffleParams);
        shuffleButtonView.setBackgroundColor(0);
        shuffleParams.addRule(14);
        shuffleButtonView.setX(thirdDial);
        shuffleButtonView.setY(listButtonsY);
        DotIndicator shuffleButton = new DotIndicator(this.context, buttonSize, buttonSize, themeColor);
        RelativeLayout.LayoutParams shuffleButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        shuffleButton.setLayoutParams(shuffleButtonParams);
        shuffleButtonParams.addRule(13);
        shuffleButton.setBackgroundColor(0);
        shuffleButtonView.addView(shuffleButton);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(shuffleButton);
        ImageView shuffleIcon = new ImageView(this.context);
        shuffleIcon.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shuffleIcon.setImageResource(R.drawable.shuffel_image);
        shuffleIcon.setPadding(doubleMargin, doubleMargin, doubleMargin, doubleMargin);
        // The shuffle icon goes into the container next to the ring rather than inside it;
        // appended after the ring, it draws over it. Repeat below does the same.
        shuffleButtonView.addView(shuffleIcon);
        // A sixth of the dial, 171 in the example, truncated before it becomes a float.
        float repeatX = dialSize / 6;
        this.models.musicPanel.getRepeatButtonView().removeAllViews();
        RelativeLayout repeatButtonView = this.models.musicPanel.getRepeatButtonView();
        RelativeLayout.LayoutParams repeatParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        repeatButtonView.setLayoutParams(repeatParams);
        repeatParams.addRule(14);
        repeatButtonView.setX(repeatX);
        repeatButtonView.setY(listButtonsY);
        DotIndicator repeatButton = new DotIndicator(this.context, buttonSize, buttonSize, themeColor);
        RelativeLayout.LayoutParams repeatButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        repeatButton.setLayoutParams(repeatButtonParams);
        repeatButtonParams.addRule(13);
        repeatButton.setBackgroundColor(0);
        repeatButtonView.addView(repeatButton);
        Objects.requireNonNull(Launcher.instance);
        Launcher.viewRegistry.addPowerListener(repeatButton);
        ImageView repeatIcon = new ImageView(this.context);
        repeatIcon.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        repeatIcon.setImageResource(R.drawable.repeate_image);
        repeatIcon.setPadding(doubleMargin, doubleMargin, doubleMargin, doubleMargin);
        repeatButtonView.addView(repeatIcon);
        // Added last of the centre layouts, so the music layout draws above the others when
        // visible.
        contentGroup.addView(this.musicLayout);
        // The animation's interpolator is replaced with a linear one before the dial starts
        // animating.
        this.zoomOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.zoom_out_home);
        this.zoomOutAnimation.setInterpolator(new LinearInterpolator());
        this.dialLayout.startAnimation(this.zoomOutAnimation);
        // 8% of the screen height, 187 with 2340; the same value sizes bottomPanel and becomes the
        // sliding panel's panel height, so the two match.
        int bottomPanelHeight = (Launcher.instance.screenHeight * 8) / 100;
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(screenWidth, bottomPanelHeight);
        this.bottomPanel.setLayoutParams(bottomParams);
        this.bottomPanel.setBackgroundColor(0);
        Launcher.instance.slidingPanel.setPanelHeight(bottomPanelHeight);
        // Runs after bottomPanel has its size; the shortcut icons come last and go beneath the
        // root's existing children.
        buildBottomBar(screenWidth, bottomPanelHeight, themeColor, margin, typeface);
        addShortcutIcons();
        // The caller receives the root; the bottom panel is sized and filled but is not a child of
        // it.
        return this.rootLayout;
    }
}
