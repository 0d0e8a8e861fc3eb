package app.util;

import android.app.ActivityOptions;
import android.app.SearchManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.location.LocationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import a5.AppIconView;
import allapps.ColorListAdapter;
import allapps.IconPositionComparator;
import app.action.MarketLinkClickListener;
import app.action.MixedFlagCallback;
import app.action.ParamActionClickListener;
import app.action.PlainActionClickListener;
import app.brightness.HomePanelBuilder;
import d.AppIconViewFactory;
import database.DatabaseHelper;
import settings.SettingsPage;
import u4.AppInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers the launcher's screens share: system bar colours, text styling, the dialogs and
 * screens stacked on Launcher.screenStack, opening apps and system screens, the Wi-Fi, Bluetooth,
 * airplane and location state, the pager's page transformers and the colour, time and temperature
 * formats. Most of them work on Launcher.instance.
 */
public final class ViewUtils {
    private static final Random random = new Random();

    /**
     * The two hex digits of the alpha for an opacity in percent, kept within 0..100: 100 gives
     * "FF", 30 gives "4D", and 0 or less gives "00".
     */
    public static String toAlphaHex(int percent) {
        int clamped = Math.max(0, Math.min(100, percent));
        // Dividing by 100f keeps the fraction until rounding: 30 gives 76.5, which rounds to 77,
        // hex 4D.
        return String.format(Locale.US, "%02X", Math.round(clamped * 255 / 100f));
    }

    /**
     * Gives the view a text size of baseSize sp raised by the font size setting, the colour (hex
     * without '#') and the typeface in the given style (Typeface.NORMAL, BOLD…).
     */
    public static void styleText(TextView view, int baseSize, int fontSize, String color, Typeface typeface,
                                 int style) {
        // PX, because scaledTextSize has already turned sp into pixels; passing sp here would
        // apply the scaling twice.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextStyler.scaledTextSize(view.getContext(), baseSize, fontSize));
        // Color.parseColor throws IllegalArgumentException unless the colour is 6 or 8 hex digits.
        view.setTextColor(Color.parseColor("#" + color));
        view.setTypeface(typeface, style);
    }

    /**
     * Colours the status and navigation bars; the colours are hex without '#', alpha first
     * ("00000000" is transparent).
     */
    public static void setSystemBarColors(String statusColor, String navigationColor) {
        Window window = Launcher.instance.getWindow();
        // Without this flag the window does not draw the bar backgrounds, and the colours below
        // have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationColor));
    }

    /**
     * Lays the window out behind the system bars, with dark status bar icons when the status bar
     * colour is light, so the icons stay readable on the colour last set.
     */
    public static void refreshSystemBars() {
        Window window = Launcher.instance.getWindow();
        // setSystemUiVisibility replaces every flag, so the layout flags are set again on each
        // call, together with the icon shade.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        // Light-status-bar icons exist only from API 23. A bar above half luminance gets dark
        // icons, so a white bar gets dark icons and a black bar keeps light ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ColorUtils.calculateLuminance(window.getStatusBarColor()) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Gives the system bars the home screen's colours again. */
    public static void resetStatusBar() {
        // Colours first: refreshSystemBars reads the status bar colour to choose the icon shade.
        setSystemBarColors("00000000", "02000000");
        refreshSystemBars();
    }

    /** True from API 23, where the launcher uses its full layout and its own keyboard. */
    public static boolean isCustomUiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Shows a dialog or screen over the home pages: the view goes into the launcher's fragment
     * holder and the name onto Launcher.screenStack, where back and popScreen find it.
     */
    public static void showDialogView(View view, String name) {
        // Added last, so it draws above every view already in the holder.
        Launcher.instance.fragmentHolder.addView(view);
        Launcher.screenStack.push(name);
    }

    /** Closes the dialog or screen on top of Launcher.screenStack and rebuilds the one beneath. */
    public static void dismiss() {
        Launcher.instance.popScreen();
    }

    /**
     * Closes the long-press overlay of the all-apps list or of an open folder, if one is showing.
     * The folder itself stays open: a long press inside it builds its overlay there.
     */
    public static void dismissPopups() {
        ColorListAdapter allApps = Launcher.instance.allAppsController;
        // There is nothing to close when the all-apps list is not built yet, or when it has no
        // overlay showing.
        if (allApps != null && allApps.folderDialog.overlay != null) {
            allApps.folderDialog.close();
        }
    }

    /** Asks the launcher's window for a new layout pass, so changed views are measured again. */
    public static void refreshLayout() {
        Launcher.instance.getWindow().getDecorView().requestLayout();
    }

    /**
     * Applies the stored language code (a resource qualifier such as "fr" or "zh-rCN") to the
     * default locale and the launcher's resources, so strings read afterwards are in it. Nothing
     * changes while no code is stored.
     */
    public static void applyLanguage() {
        String code = PrefStore.getPrefs().getString(R.string.pref_key__language_code, "");
        if (code == null || code.isEmpty()) {
            return;
        }
        // "zh-rCN" splits into "zh" and "CN", a language and a region; "fr" stays one part and
        // gives a locale with no region.
        String[] parts = code.split("-r");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        // Also changes what Locale.getDefault returns, for example getDayLabel's weekday names.
        Locale.setDefault(locale);
        Resources resources = Launcher.instance.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Updates the shared resources in place. Views already built keep their text until they
        // read it again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Forgets the values the launcher caches from its preferences (app list type, font size,
     * notification and theme colours), so they are read again.
     */
    public static void clearCachedData() {
        Launcher launcher = Launcher.instance;
        launcher.appListType = null;
        // -1 and null mark the values as unread, so the next getter reads the preferences.
        launcher.fontSizeValueCache = -1;
        launcher.notificationColor = null;
        launcher.themeColor = null;
    }

    /** Lets the next home-screen visit show an interstitial ad (Launcher.adEvent reads the flag). */
    public static void onUserAction() {
        PrefStore.getPrefs().setCanShowAds(true);
    }

    public static void logEvent(int category, int action) {
        Log.d("LauncherLog", "Event " + category + ":" + action);
    }

    /**
     * Counts the home-screen visits that showed no ad. Once the count reaches the stored target
     * and no rating was given, the count starts again and the rating dialog is shown: rate (the
     * store page), later, or no.
     */
    public static void showRatingIfNeeded() {
        AppPrefs prefs = PrefStore.getPrefs();
        // Once a rating is recorded, the counter is never touched again.
        if (prefs.getBoolean(R.string.pref_key__is_rating_done, false)) {
            return;
        }
        // With default 1 and target 8, the first visit counts as 2, so the dialog first shows on
        // the seventh visit.
        int visits = prefs.getInt(R.string.pref_key__app_rater_running_index, 1) + 1;
        if (visits < prefs.getInt(R.string.pref_key__app_rater_target_index, 8)) {
            prefs.setAppRaterRunningIndex(visits);
            return;
        }
        // This resets to 0, not to the default 1, so later rounds take eight visits instead of the
        // first round's seven.
        prefs.setAppRaterRunningIndex(0);
        Launcher launcher = Launcher.instance;
        MixedFlagCallback callback = new MixedFlagCallback();
        // Set before the overlay shows, so back and home presses go to this callback while the
        // dialog is up.
        launcher.currentDialog = callback;
        int width = launcher.screenWidth;
        // The padding unit is a fortieth of the width, 27 px at 1080.
        int margin = width / 40;
        RelativeLayout overlay = new RelativeLayout(launcher);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // Clickable, so touches on the dimmed area stop here and do not reach the pages beneath.
        overlay.setClickable(true);
        LinearLayout card = new LinearLayout(launcher);
        // The card is five sixths of the width: at 1080 that is 1080 - 180 = 900 px.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(width - width / 6, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        card.setBackgroundColor(Color.WHITE);
        overlay.addView(card);
        // texts and listeners go index by index, so reordering one array needs the same change in
        // the other. Index 0 is the title: its null listener leaves it not clickable.
        int[] texts = {R.string.rate_us, R.string.yes, R.string.later, R.string.no};
        View.OnClickListener[] listeners = {null, new MarketLinkClickListener(callback), new ParamActionClickListener(),
                new PlainActionClickListener()};
        for (int i = 0; i < texts.length; i++) {
            TextView text = new TextView(launcher);
            text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            text.setPadding(margin, margin, margin, margin);
            text.setGravity(Gravity.CENTER);
            text.setText(launcher.getResources().getString(texts[i]));
            // Only the title is 18 sp and bold; the three answers are 15 sp in the normal style.
            styleText(text, i == 0 ? 18 : 15, launcher.getFontSize(), "000000", launcher.getAppTypeface(), i == 0 ? Typeface.BOLD : Typeface.NORMAL);
            text.setOnClickListener(listeners[i]);
            card.addView(text);
        }
        showDialogView(overlay, "RATING_DIALOG");
    }

    /** Opens the app's activity, with a scale-up animation from the given view. */
    public static void openApp(AppInfoModel app, View view) {
        // The animation starts from the view's own bounds, so the app grows out of the tapped
        // icon.
        ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        Launcher.instance.startActivity(appIntent(app.packageName, app.activityName), options.toBundle());
    }

    public static void openApp(String packageName, String activityName) {
        Launcher.instance.startActivity(appIntent(packageName, activityName));
    }

    private static Intent appIntent(String packageName, String activityName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // An explicit component: if the package or activity is gone, startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(packageName, activityName);
        // These are the flags a launcher tap uses: a running app's task comes to the front instead
        // of a second copy starting.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /** Starts the package's launch activity; a package without one (or "") opens nothing. */
    public static void launchApp(String packageName) {
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            Launcher.instance.startActivity(intent);
        }
    }

    /** Opens the system battery usage screen, if some activity can show it. */
    public static void openBatterySettings(Context context) {
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        // NEW_TASK is needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first because startActivity throws when no activity handles the intent.
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }

    /** Opens the launcher's settings screen (SETTING) over the home pages. */
    public static void openLauncherSettings() {
        showDialogView(new SettingsPage().createLayout(), "SETTING");
    }

    /** Looks up the weather of the stored city with the device's web search, if it has one. */
    public static void openWeather() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, "weather " + PrefStore.getPrefs().getTempCity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same check as for the battery screen; a device with no web search opens nothing.
        if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
            Launcher.instance.startActivity(intent);
        }
    }

    /** The quick panel's refresh icon: every dial reads the stored weather again. */
    public static void refreshDials() {
        Launcher.viewRegistry.refreshDials();
    }

    /** Adds the picked app after the home apps as they stand and saves them; the next start shows it. */
    public static void addAppToHome(AppInfoModel app) {
        // A fresh list built from the icons on screen. The new entry gets apps.size() as its first
        // value: with three icons it is 3, after the others.
        List<AppInfo> apps = homeIconApps();
        apps.add(new AppInfo(apps.size(), app.appName, app.packageName, app.activityName, "ICON", "", null));
        DatabaseHelper.instance.saveHomeApps(apps, Launcher.instance, PrefStore.getPrefs());
    }

    /** The home icons' apps (QuickToggles.homeIcons) in screen order, as the package receiver saves them. */
    public static List<AppInfo> homeIconApps() {
        List<AppInfo> apps = new ArrayList<>();
        ArrayList icons = Launcher.viewRegistry.homeIcons;
        // Null until createIcon builds the first icon; the result is then an empty list.
        if (icons != null) {
            // Sorts the shared list in place, so homeIcons itself is left in screen order too.
            Collections.sort(icons, new IconPositionComparator());
            for (Object icon : icons) {
                // The list is raw; an entry that is not an AppIconView throws ClassCastException
                // here.
                apps.add(((AppIconView) icon).getConfiguredApp());
            }
        }
        return apps;
    }

    /**
     * Builds the home icon for apps[index] in the launcher's icon style, sized, anchored and
     * placed as the IconSize says, and registers it in QuickToggles.homeIcons so theme, font and
     * package changes reach it. A click opens the app, or a folder's popup.
     */
    public static View createIcon(List<AppInfo> apps, int index, IconSize size) {
        Launcher launcher = Launcher.instance;
        final AppIconView icon = AppIconViewFactory.create(launcher, size, launcher.iconStyle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size.width, size.height);
        for (int rule : size.layoutRules) {
            params.addRule(rule);
        }
        icon.setLayoutParams(params);
        // setX and setY give the final place in the parent: the translation becomes x minus the
        // laid-out left, overriding where the rules placed it.
        icon.setX(size.x);
        icon.setY(size.y);
        icon.setConfiguredApp(apps.get(index));
        if (size.clickEnabled) {
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so a later setConfiguredApp takes effect without a new
                    // listener.
                    AppInfo app = icon.getConfiguredApp();
                    // The constant comes first, so a null type counts as an app.
                    if ("FOLDER".equals(app.type)) {
                        Launcher.instance.allAppsController.folderView.open(icon);
                    } else {
                        openApp(app.packageName, app.activityName);
                    }
                }
            });
        }
        QuickToggles toggles = Launcher.viewRegistry;
        if (toggles.homeIcons == null) {
            toggles.homeIcons = new ArrayList();
        }
        // Every icon built is added here; homeIconApps reads this list back.
        toggles.homeIcons.add(icon);
        return icon;
    }

    /**
     * A full-screen layer in the background colour ("#AARRGGBB") with a spinner a sixth of the
     * width across and the text below it; it takes every touch while it shows.
     */
    public static RelativeLayout createLoadingLayout(int width, int margin, String text, String background,
                                                     String textColor) {
        Launcher launcher = Launcher.instance;
        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Here background and textColor include the '#', unlike styleText and
        // setRoundedBackground, which add it.
        layout.setBackgroundColor(Color.parseColor(background));
        // Clickable, so touches stop at this layer and never reach the views under it.
        layout.setClickable(true);
        ProgressBar spinner = new ProgressBar(launcher);
        // A sixth of the width: 180 px at 1080.
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(width / 6, width / 6);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinner.setLayoutParams(spinnerParams);
        // The label's BELOW rule needs the spinner's id; generateViewId gives one that clashes
        // with no other generated id.
        spinner.setId(View.generateViewId());
        layout.addView(spinner);
        TextView label = new TextView(launcher);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.BELOW, spinner.getId());
        label.setLayoutParams(labelParams);
        label.setPadding(margin, margin, margin, margin);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        label.setTextColor(Color.parseColor(textColor));
        layout.addView(label);
        return layout;
    }

    /** A rounded rectangle background: the fill colour with a stroke (both hex without '#'). */
    public static void setRoundedBackground(View view, String strokeColor, String fillColor, int strokeWidth,
                                            int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#" + fillColor));
        background.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    /** Lays the view out at width x height, draws it and sets the drawing as the wallpaper. */
    public static void setViewAsWallpaper(View view, Context context, int width, int height) {
        // The view may never have been attached, so it is measured and laid out by hand; without
        // this it would draw at 0 x 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // ARGB_8888 takes 4 bytes a pixel: 1080 x 1920 needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            // An IOException is only printed; the method returns as usual and the caller is not
            // told.
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the builder's theme defaults back to the preferences that fall back to them: font,
     * font colour, icon shape size and colour, and icon pack.
     */
    public static void resetHomeWidgets(HomePanelBuilder builder) {
        AppPrefs prefs = PrefStore.getPrefs();
        prefs.setFontName(builder.defaultFontPath);
        prefs.putString(R.string.pref_key__font_color, builder.defaultFontColor);
        prefs.putInt(R.string.pref_key__icon_shape_width_per, builder.defaultWidthPer);
        prefs.putInt(R.string.pref_key__icon_shape_height_per, builder.defaultHeightPer);
        prefs.putString(R.string.pref_key__icon_shape_color, builder.defaultColor);
        prefs.setIconPackName(builder.defaultThemeName);
    }

    /** The system screen brightness, 0..255. */
    public static float getBrightness() {
        // 0 when the setting is missing. The whole number is returned as a float.
        return Settings.System.getInt(Launcher.instance.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** The short name of the weekday the given number of days from today ("Mon"). */
    public static String getDayLabel(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries into the month and year, so days past the year's end work;
        // negative values go back.
        calendar.add(Calendar.DAY_OF_YEAR, daysAhead);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    /** A stored Celsius reading in Fahrenheit, rounded: 7 gives 45. */
    public static int toDisplayTemp(int celsius) {
        // Float division keeps the fraction: 7 gives 44.6, which rounds to 45; -40 gives -40.
        return Math.round(celsius * 9 / 5f + 32);
    }

    /** Milliseconds as minutes and seconds, "03:07". */
    public static String formatDuration(int millis) {
        // Minutes are not capped at 59: 3,727,000 ms gives "62:07".
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public static int randomBelow(int bound) {
        // bound must be positive, or nextInt throws IllegalArgumentException; results run
        // 0..bound-1.
        return random.nextInt(bound);
    }

    /** The home widgets' colour in a theme: every theme starts them white. */
    public static String getDefaultWidgetColor(int theme) {
        return "FFFFFF";
    }

    /** The home widgets' style in a theme: a theme's widgets take the style of its number. */
    public static int getDefaultWidgetStyle(int theme) {
        return theme;
    }

    /** The height of the system navigation bar in pixels, 0 where the system has none. */
    public static int getNavigationBarHeight() {
        Resources resources = Launcher.instance.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is not found, hence the check.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isWifiEnabled() {
        // The application context for WIFI_SERVICE keeps the manager from holding on to the
        // activity.
        WifiManager wifiManager = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter is null on a device without Bluetooth.
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isAirplaneModeOn() {
        // Any non-zero value means on; a missing setting reads as 0, off.
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) Launcher.instance.getSystemService(Context.LOCATION_SERVICE);
        // LocationManagerCompat also gives an answer on API levels before
        // LocationManager.isLocationEnabled.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * The home pager's page effect by the number the page-effect picker shows: 1 zoom, 2 gate,
     * 3 depth, 4 pop, 5 vertical flip, 6 horizontal flip, 7 clock, 8 cube; 9 (none) and any other
     * number give null, the plain slide.
     */
    public static ViewPager.PageTransformer getPageTransformer(int number) {
        switch (number) {
            case 1:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // Shrinks to 85% and fades to 50% as the page moves one width off; min(1,
                        // …) holds pages further away at those values.
                        float scale = 1 - 0.15f * Math.min(1, Math.abs(position));
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                        page.setAlpha(1 - 0.5f * Math.min(1, Math.abs(position)));
                    }
                };
            case 2:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // The pages turn on their outer edges like the two wings of a gate.
                        page.setTranslationX(-position * page.getWidth());
                        page.setPivotX(position < 0 ? 0 : page.getWidth());
                        page.setRotationY(-90 * position);
                        // Pages a full width or more away are hidden, so only the two turning
                        // wings show.
                        page.setAlpha(Math.abs(position) < 1 ? 1 : 0);
                    }
                };
            case 3:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // The leaving page slides normally; the coming page rises from behind.
                        if (position > 0 && position < 1) {
                            // The scale runs from 75% at position 1 to 100% at 0; half way, at
                            // 0.5, it is 87.5%.
                            float scale = 0.75f + 0.25f * (1 - position);
                            // Cancels the slide, so the coming page stays in place while it grows.
                            page.setTranslationX(-position * page.getWidth());
                            page.setScaleX(scale);
                            page.setScaleY(scale);
                            page.setAlpha(1 - position);
                        } else {
                            // All four are reset, since a page would otherwise keep the values it
                            // was given as the coming page.
                            page.setTranslationX(0);
                            page.setScaleX(1);
                            page.setScaleY(1);
                            page.setAlpha(1);
                        }
                    }
                };
            case 4:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // Only the nearer page shows, growing from nothing at the half-way point.
                        page.setTranslationX(-position * page.getWidth());
                        // At a quarter width off (0.25) the page is half size; from 0.5 on it is 0
                        // and cannot be seen.
                        float scale = Math.max(0, 1 - 2 * Math.abs(position));
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                    }
                };
            case 5:
            case 6:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // Cancels the slide, so both pages flip in place, one on top of the other.
                        page.setTranslationX(-position * page.getWidth());
                        // A distant camera keeps the 180° turn from bulging out of the screen.
                        page.setCameraDistance(page.getWidth() * 20);
                        // At 0.5 the page has turned 90°. Only the page less than half turned
                        // shows, so the back of a page is never seen.
                        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
                        // Reads the switch's number, so cases 5 and 6 share one transformer.
                        if (number == 5) {
                            page.setRotationX(180 * position);
                        } else {
                            page.setRotationY(180 * position);
                        }
                    }
                };
            case 7:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // The pages swing about the bottom centre like a clock hand.
                        page.setTranslationX(-position * page.getWidth());
                        page.setPivotX(page.getWidth() / 2f);
                        page.setPivotY(page.getHeight());
                        // 90° per page width, so a neighbour at position 1 lies on its side.
                        page.setRotation(90 * position);
                        page.setAlpha(Math.abs(position) < 1 ? 1 : 0);
                    }
                };
            case 8:
                return new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // The left page turns on its right edge and the right page on its left
                        // edge, so they meet at the seam like two faces of a cube.
                        page.setPivotX(position < 0 ? page.getWidth() : 0);
                        page.setPivotY(page.getHeight() / 2f);
                        // There is no translation: the pages slide as usual while turning, up to
                        // 90° at a full width away.
                        page.setRotationY(90 * position);
                    }
                };
            default:
                return null;
        }
    }
}
