/*
 * Runs the launcher's home screen as one activity that builds three swipeable pages (quotes, the
 * dock-and-home page with its sliding app drawer, and notes), the music and notes panels, a stack
 * of settings screens, and the ad banner and interstitial. Most shared state lives in static
 * fields and holders such as viewRegistry, screenStack, MusicPanelHolder and PrefStore. Widgets
 * built on the pages register in viewRegistry, and later theme, font and status changes are pushed
 * to them through it. onCreate must run first: it sets instance, reads preferences, builds the
 * panels and then the pager adapter, which lays out every page at once and shows page 1. A
 * per-second clock task runs while the window is attached, and a package receiver repairs the dock
 * and home icons when an app is removed.
 */
package com.alvaria.devicefull.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alvaria.devicefull.launcher.customkeyboard.CustomKeyboard;
import com.alvaria.devicefull.launcher.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.alvaria.devicefull.launcher.utils.CustomViewPager;
import com.alvaria.devicefull.launcher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import allapps.ColorListAdapter;
import allapps.IconPositionComparator;
import u4.AppInfo;
import appinfo.AppListLoader;
import apps.AppListUtils;
import app.level.LevelAware;
import app.bottombar.BottomBarView;
import app.widget.DotIndicator;
import app.time.TimeAware;
import androidx.core.content.ContextCompat;
import app.layout.Layoutable;
import app.launcher.folder.FolderOutlineView;
import database.DatabaseHelper;
import app.theme.DialStyleListener;
import folder.FolderPopupView;
import gesture.GestureSettingsPage;
import app.brightness.HomePanelBuilder;
import a5.AppIconView;
import homeicon.ColorChangeListener;
import keyboard.KeyboardSettingsPage;
import listeners.AdsInitializationListener;
import listeners.BackgroundSettingClickListener;
import listeners.DockTouchListener;
import listeners.MainLayoutGlobalListener;
import listeners.PagerChangeListener;
import listeners.SettingsClickListener;
import listeners.ThemeSettingClickListener;
import listeners.WallpaperSettingClickListener;
import music.AudioFocusListener;
import music.MusicPanelLayout;
import music.MusicPanelView;
import music.MusicWaveView;
import music.NextClickListener;
import music.PlayClickListener;
import music.PreviousClickListener;
import music.RepeatClickListener;
import music.ShuffleClickListener;
import app.music.SongInfoPanel;
import app.music.SongListAdapter;
import music.SongsListClickListener;
import notes.AddNoteHeadingClickListener;
import notes.AddNoteStartClickListener;
import notes.Note;
import notes.NoteClickListener;
import notes.NoteLongClickListener;
import notes.NotePanel;
import notes.NotesAdapter;
import notes.NotesView;
import notes.SaveNoteClickListener;
import notification.NotificationSettingsPage;
import panel.PanelUpdater;
import quotes.CopyQuoteClickListener;
import quotes.NextQuoteClickListener;
import quotes.PreviousQuoteClickListener;
import quotes.Quote;
import quotes.QuotesController;
import quotes.QuotesView;
import quotes.ShareQuoteClickListener;
import results.PermissionContract;
import results.PermissionResultCallback;
import search.ClearSearchClickListener;
import app.settings.list.NoOpClickListener;
import app.settings.list.SettingsMenuPage;
import search.QuickSearchDialog;
import search.SearchEditorActionListener;
import search.SearchIconClickListener;
import search.SearchResultsAdapter;
import search.SearchScrollListener;
import search.SearchTextWatcher;
import security.Decoder;
import settings.SettingsPage;
import app.circletext.CircularTextView;
import app.action.AcceptTermsClickListener;
import app.action.OpenFirstLinkClickListener;
import app.action.OpenSecondLinkClickListener;
import app.action.TrueFlagCallback;
import util.AppContextProvider;
import app.util.AppInfoModel;
import app.util.AppPrefs;
import app.util.BackHandler;
import app.util.ColorListHolder;
import app.util.GestureListener;
import app.util.IconSize;
import util.LauncherPrefStore;
import app.util.ModelHolder;
import app.util.MusicPanelHolder;
import app.util.PrefStore;
import app.util.QuickToggles;
import util.SessionFlags;
import app.util.ViewUtils;
import wallpaper.WallpaperSettingsPage;
import wallpaperview.WallpaperViewFactory;
import app.widget.BatteryGaugeView;
import app.widget.BatteryView;
import app.widget.ClockWidget;
import app.widget.ConnectivityWidget;
import app.widget.LineIconView;
import app.widget.OutlineFrame;
import app.widget.LabelView;
import app.widget.PagerArrow;
import app.widget.PathIconView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;

/**
 * Many members reach the activity through the static instance field instead of this, so after a
 * recreate they act on whichever Launcher last ran onCreate. The static fields and holders it uses
 * outlive a single activity object, which is why onCreate empties the registry lists and onDestroy
 * clears screenStack.
 */
public class Launcher extends AppCompatActivity {
    /**
     * Shared widget registry, set in onCreate to QuickToggles.INSTANCE after its homeIcons,
     * powerListeners and dials lists are emptied. Widgets built on the pages add themselves here,
     * and applyThemeColor, applyFontToViews, onStart and clockTicker push their updates through
     * it, so a widget that never registers sees no theme, font or status change.
     */
    public static QuickToggles viewRegistry;
    /**
     * Last minute, hour and day of month that clockTicker acted on. Being static, they start at 0
     * when the class loads and keep their values across a recreate, so the first tick of a new
     * activity may see no change; onStart refreshes the clock and battery views directly to cover
     * that.
     */
    public static int lastMinute;
    public static int lastHour;
    public static int lastDay;
    /**
     * True between onResume and onPause.
     */
    public static boolean packageReceiverActive;
    /**
     * The cached fields hold the Wi-Fi, airplane-mode, Bluetooth and location state last
     * pushed to the views. The latest fields hold the state last read by clockTicker. A view
     * is updated only when the two differ.
     */
    public static boolean cachedWifiEnabled;
    public static boolean cachedAirplaneMode;
    public static boolean cachedBluetoothEnabled;
    public static boolean cachedLocationEnabled;
    public static boolean latestWifiEnabled;
    public static boolean latestAirplaneMode;
    public static boolean latestBluetoothEnabled;
    public static boolean latestLocationEnabled;
    /**
     * Set near the start of onCreate, before any view or panel is built, because the builders and
     * listeners called from onCreate read Launcher.instance rather than being handed this.
     */
    public static Launcher instance;
    public static final LauncherHolder holder = new LauncherHolder();
    /**
     * Drives clockTicker through postAtTime. Both places that start the chain, onAttachedToWindow
     * and onResume, first remove pending posts, so a second chain is not queued; onPause removes
     * it.
     */
    public static final Handler handler = new Handler();
    /**
     * Counts clockTicker runs between status polls. The fifth run reads Wi-Fi, airplane, Bluetooth
     * and location state, and the posted UI runnable sets the counter back to 0, so those states
     * are checked about every five seconds. onStart reads them at once to seed the cached fields.
     */
    public static int tickCounter = 0;
    /**
     * Tags of the settings screens and dialogs shown over the home pages, top last. popScreen
     * removes the top and rebuilds the view for the new top; an empty stack means the pager is the
     * visible screen, and the ad layout is cleared at that point.
     */
    public static final Stack<String> screenStack = new Stack<>();
    /**
     * Filter for packageReceiver. The static block adds PACKAGE_ADDED, PACKAGE_FULLY_REMOVED and
     * the "package" data scheme that package broadcasts carry in their data URI.
     */
    public static final IntentFilter packageIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    public int screenWidth;
    public int screenHeight;
    /**
     * A sixtieth of the screen width in pixels, set in onCreate (1080 px gives 18). Most margins,
     * paddings and offsets in the hand-built layouts are small multiples of it.
     */
    public int gridMargin;
    public DatabaseHelper dbHelper;
    public RelativeLayout fragmentHolder;
    /**
     * Builds the home page layout and holds its dial, music and quick panels and the shared
     * ModelHolder; back and home handling switch those panels' visibility directly.
     */
    public HomePanelBuilder pageController;
    public float scaleFactor;
    public AppPrefs prefs;
    public RelativeLayout loadingLayout;
    public RelativeLayout mainBackLayout;
    public TextView themeColorSettingView;
    public TextView wallpaperSettingView;
    public TextView editModeSettingView;
    /**
     * Null until a load succeeds and set back to null when a load fails; loadInterstitialAd sends
     * a request only while it is null.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;
    public RelativeLayout adLayout;
    /**
     * Music panel state built in onCreate. It owns the MediaPlayer and the audio focus listener,
     * which onDestroy releases.
     */
    public SongInfoPanel musicController;
    public NotePanel notesController;
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Created when HomePagerAdapter builds page 1, so it is null for part of onCreate; the
     * receiver, back handling and onResume check for null before using it.
     */
    public ColorListAdapter allAppsController;
    public RelativeLayout allAppsLayout;
    /**
     * Set to each page index as HomePagerAdapter builds it, so after construction it holds the
     * last page built (2); PagerChangeListener then sets it to each page selected. onResume compares
     * it with 1.
     */
    public int pendingPage;
    /**
     * The dialog that gets the first chance at back (handleBackPress) and home (handleHomePress)
     * presses. showTermsDialog and the quick search set it; popScreen sets it back to null.
     */
    public BackHandler currentDialog;
    /**
     * Registered in onCreate, since an AndroidX result launcher has to be registered before the
     * activity reaches STARTED.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    public String packageName;
    public String secondaryKey;
    public String databaseName;
    public String encryptedConfigA;
    public String encryptedConfigB;
    public String encryptedConfigC;
    public String encryptedConfigD;
    public String versionName;
    public Typeface appTypeface;
    /**
     * Hex color string without the leading '#', filled lazily by getThemeColor. Callers prepend
     * "#" or an alpha pair such as "26" or "4D" before Color.parseColor, so it has to be six hex
     * digits for those strings to parse.
     */
    public String themeColor;
    public int dockHeight;
    public CustomViewPager pager;
    public RelativeLayout backgroundSettingLayout;
    public String fontColor;
    /**
     * Read from prefs in onCreate and overwritten with the theme color by applyThemeColor; the
     * quick search passes it to its icon grid as the theme color.
     */
    public String wallpaperKey;
    public int iconStyle;
    public int iconShapeWidth;
    /**
     * App list from the database, or from AppListLoader when the stored list is null or empty.
     */
    public List<AppInfo> appList;
    public RelativeLayout hiddenLayout;
    /**
     * Cached by getAppListType on first read and null until then.
     */
    public String appListType;
    public boolean notificationEnabled;
    public String notificationColor;
    /**
     * Root views of the three pages in index order, built once by HomePagerAdapter's constructor.
     * They stay here so instantiateItem can add the same view again after destroyItem took it out
     * of the pager.
     */
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. clockTicker returns without
     * rescheduling while it is false, which ends the tick chain until something starts it again.
     */
    public boolean attached = false;
    /**
     * -1 marks the font size as not read yet; getFontSize fills it from prefs on first use. A
     * stored size of -1 would therefore be read from prefs on every call.
     */
    public int fontSizeValueCache = -1;

    // Keeps the home screen in sync when apps are installed or fully removed.
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
                ColorListAdapter allApps = Launcher.this.allAppsController;
                if (allApps != null) {
                    // Keys of the installed launcher activities, in the "activity##package" form
                    // that the drawer keys and dock entries are compared with below.
                    HashSet<String> installed = new HashSet<>();
                    PackageManager packageManager = Launcher.instance.getPackageManager();
                    Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
                    launcherIntent.addCategory("android.intent.category.LAUNCHER");
                    for (ResolveInfo info : packageManager.queryIntentActivities(launcherIntent, 0)) {
                        // An entry that throws while its key is built is skipped, so it counts as
                        // not installed.
                        try {
                            installed.add(info.activityInfo.name + "##" + info.activityInfo.packageName);
                        } catch (Exception e) {
                        }
                    }
                    // Adds this launcher's own key so its entry in the drawer list is not taken
                    // for the removed app, whether or not the query returned it.
                    installed.add(Launcher.class.getName() + "##com.alvaria.devicefull.launcher");
                    HashSet<String> hiddenApps = DatabaseHelper.instance.getHiddenApps();
                    int appIndex = 0;
                    // Walks the drawer list to the first app whose key is no longer installed and
                    // treats it as the removed one. Only that first app drives the dock rewrite;
                    // the loop breaks right after, and if every app is still installed the dock is
                    // left alone.
                    while (appIndex < allApps.apps.size()) {
                        if (installed.contains(allApps.apps.get(appIndex).getKey())) {
                            appIndex++;
                            continue;
                        }
                        String removedKey = allApps.apps.get(appIndex).getKey();
                        AppPrefs appPrefs = PrefStore.getPrefs();
                        // Dock apps are stored as one string of entries joined by "//", each entry
                        // being "label##package##activity"; when no dock string is stored nothing
                        // is written.
                        String dockApps = appPrefs.getDockApps();
                        HashSet<String> keptApps = new HashSet<>();
                        if (dockApps != null) {
                            String[] entries = dockApps.split("//");
                            StringBuilder builder = new StringBuilder();
                            int length = entries.length;
                            // count starts at 1 and an entry is kept only while count is at most
                            // 7, so at most seven entries survive. Example: nine valid entries,
                            // one of them the removed app, keep the first seven of the other
                            // eight.
                            int count = 1;
                            for (int i = 0; i < length; i++) {
                                String[] parts = entries[i].split("##");
                                // An entry has to split into exactly three parts, none of them
                                // empty or blank; any other entry is dropped from the rewritten
                                // string.
                                if (parts.length == 3 && parts[2] != null && !parts[2].isEmpty() && !parts[2].trim().equals("")
                                        && parts[1] != null && !parts[1].isEmpty() && !parts[1].trim().equals("")
                                        && parts[0] != null && !parts[0].isEmpty() && !parts[0].trim().equals("")) {
                                    String label = parts[0];
                                    String appPackage = parts[1];
                                    String appActivity = parts[2];
                                    // The removed key is compared in activity##package order, the
                                    // reverse of the stored package##activity order.
                                    if (!removedKey.equals(appActivity + "##" + appPackage) && count <= 7) {
                                        // Each kept entry is written back in its stored order and
                                        // followed by "//", so the builder ends on a separator and
                                        // more entries can be appended straight after it.
                                        builder.append(label).append("##").append(appPackage).append("##");
                                        builder.append(appActivity);
                                        builder.append("//");
                                        keptApps.add(appActivity + "##" + appPackage);
                                        count++;
                                    }
                                }
                            }
                            // Gets the kept keys and the hidden-app set along with the builder, so
                            // it knows which apps the dock already holds before the string is
                            // saved.
                            AppListUtils.appendRemainingApps(keptApps, builder, hiddenApps);
                            appPrefs.setDockApps(builder.toString());
                        }
                        // Leaves the loop after the first missing app, whether or not a dock
                        // string existed.
                        break;
                    }
                    // The replacement is the first suggested app that is still installed, as
                    // label, package and activity. With no suggested list or no installed
                    // suggestion it stays null, and no home icon or folder is touched.
                    String[] replacement = null;
                    if (allApps.suggestedApps != null) {
                        for (int i = 0; i < allApps.suggestedApps.size(); i++) {
                            String label = allApps.suggestedApps.get(i).label;
                            String appPackage = allApps.suggestedApps.get(i).packageName;
                            String appActivity = allApps.suggestedApps.get(i).activityName;
                            if (installed.contains(appActivity + "##" + appPackage)) {
                                replacement = new String[]{label, appPackage, appActivity};
                                break;
                            }
                        }
                    }
                    if (replacement != null && replacement.length == 3) {
                        QuickToggles toggles = Launcher.viewRegistry;
                        String label = replacement[0];
                        String appPackage = replacement[1];
                        String appActivity = replacement[2];
                        ArrayList icons = toggles.homeIcons;
                        boolean changed;
                        // An ICON whose app is no longer installed takes the replacement app; a
                        // FOLDER keeps its own label and icon but has each uninstalled child
                        // swapped for the replacement. Other icon types are skipped.
                        if (icons != null) {
                            changed = false;
                            for (ColorChangeListener icon : (ArrayList<ColorChangeListener>) icons) {
                                if (icon.getIconType() != null && "ICON".equals(icon.getIconType())) {
                                    AppInfo app = new AppInfo(icon.getIconNum(), label, appPackage, appActivity, "ICON", "", null);
                                    // getActivityPackageName is matched against the same
                                    // activity##package keys, so an icon whose app is still
                                    // installed keeps its app and does not set changed.
                                    if (installed.contains(icon.getActivityPackageName())) {
                                        continue;
                                    }
                                    icon.setConfiguredApp(app);
                                } else {
                                    if (icon.getIconType() == null || !"FOLDER".equals(icon.getIconType())) {
                                        continue;
                                    }
                                    AppInfo configuredApp = icon.getConfiguredApp();
                                    // Folders without a child list are left as they are.
                                    if (configuredApp.children == null) {
                                        continue;
                                    }
                                    // Only the size of this list is used, to skip folders whose
                                    // children are all still installed.
                                    ArrayList<Integer> missing = new ArrayList<>();
                                    for (int i = 0; i < configuredApp.children.size(); i++) {
                                        if (!installed.contains(configuredApp.children.get(i).getKey())) {
                                            missing.add(Integer.valueOf(i));
                                        }
                                    }
                                    if (missing.size() <= 0) {
                                        continue;
                                    }
                                    ArrayList<AppInfo> children = new ArrayList<>();
                                    for (int i = 0; i < configuredApp.children.size(); i++) {
                                        AppInfo child = configuredApp.children.get(i);
                                        if (!installed.contains(child.getKey())) {
                                            // A missing child takes the replacement's label,
                                            // package and activity but keeps its own icon number,
                                            // type and icon name.
                                            children.add(new AppInfo(child.iconNumber, label, appPackage, appActivity, child.type,
                                                    child.iconName, null));
                                        } else {
                                            children.add(new AppInfo(child.iconNumber, child.label, child.packageName,
                                                    child.activityName, child.type, child.iconName, null));
                                        }
                                    }
                                    // The rebuilt folder keeps its icon number, label and icon
                                    // name, has empty package and activity strings and holds the
                                    // new child list.
                                    icon.setConfiguredApp(new AppInfo(icon.getIconNum(), configuredApp.label, "", "", "FOLDER",
                                            configuredApp.iconName, children));
                                }
                                // Reached only after an ICON or FOLDER was rewritten; the continue
                                // statements above skip it for icons left unchanged.
                                changed = true;
                            }
                        } else {
                            changed = false;
                        }
                        if (changed) {
                            ArrayList sortedIcons = Launcher.viewRegistry.homeIcons;
                            if (sortedIcons != null) {
                                // Sorting by position first makes the saved list follow on-screen
                                // order. Each registered home icon is cast to AppIconView, so the
                                // list has to hold only those.
                                Collections.sort(sortedIcons, new IconPositionComparator());
                                ArrayList<AppInfo> homeApps = new ArrayList<>();
                                for (ColorChangeListener icon : (ArrayList<ColorChangeListener>) sortedIcons) {
                                    homeApps.add(((AppIconView) icon).getConfiguredApp());
                                }
                                // An empty list is not saved, so the stored home apps stay as they
                                // were.
                                if (homeApps.size() > 0) {
                                    DatabaseHelper.instance.saveHomeApps(homeApps, Launcher.instance, PrefStore.getPrefs());
                                }
                            }
                        }
                    }
                    // Runs once per handled removal, after any dock and icon changes, even when
                    // nothing else was rewritten.
                    PrefStore.getRepository().reload();
                    // Turns layout back on for the drawer's RecyclerView; suppressLayout(false)
                    // also runs a layout that was requested while it was suppressed.
                    allApps.recyclerView.suppressLayout(false);
                    return;
                }
            } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                // An install changes no dock entry or icon; only the shared repository is
                // reloaded.
                PrefStore.getRepository().reload();
            }
        }
    };

    // Runs once per second while attached and refreshes the clock, date and status widgets.
    public final Runnable clockTicker = new Runnable() {
        // Kept on the Runnable instead of as locals so the posted UI runnable can read them after
        // run() has returned.
        public boolean minuteChanged;
        public boolean hourChanged;
        public boolean dayChanged;

        @Override
        public final void run() {
            // Returning here skips the reschedule at the end, so the tick chain stops once the
            // window detaches and restarts only when onAttachedToWindow or onResume calls run()
            // again.
            if (!Launcher.this.attached) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int minute = calendar.get(Calendar.MINUTE);
            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;
            // The checks are nested: the hour is read only when the minute changes and the day
            // only when the hour changes. Example: 23:59 to 00:00 sets all three flags; 10:14 to
            // 10:15 sets only minuteChanged.
            if (minute != Launcher.lastMinute) {
                Launcher.lastMinute = minute;
                minuteChanged = true;
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (Launcher.lastHour != hour) {
                    Launcher.lastHour = hour;
                    hourChanged = true;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    if (Launcher.lastDay != day) {
                        Launcher.lastDay = day;
                        dayChanged = true;
                    }
                }
            }
            // Every fifth run re-reads the four status flags here; the UI runnable compares them
            // with the cached values and resets tickCounter.
            if (++Launcher.tickCounter >= 5) {
                Launcher.latestWifiEnabled = ViewUtils.isWifiEnabled();
                Launcher.latestAirplaneMode = ViewUtils.isAirplaneModeOn();
                Launcher.latestBluetoothEnabled = ViewUtils.isBluetoothEnabled();
                Launcher.latestLocationEnabled = ViewUtils.isLocationEnabled();
            }
            // UI work is posted only when a time flag is set or a status poll is due, so most
            // ticks post nothing.
            if (minuteChanged || hourChanged || dayChanged || Launcher.tickCounter >= 5) {
                Activity activity = Launcher.instance;
                if (activity != null) {
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise; the view updates below need the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // A new minute redraws the clock and the battery gauge.
                            if (minuteChanged) {
                                TimeAware clock = Launcher.viewRegistry.timeAware;
                                if (clock != null) {
                                    ClockWidget clockWidget = (ClockWidget) clock;
                                    clockWidget.refreshTime();
                                    if (clockWidget.attached) {
                                        clockWidget.invalidate();
                                    }
                                }
                                LevelAware level = Launcher.viewRegistry.levelAware;
                                if (level != null) {
                                    ((BatteryGaugeView) level).refreshLevel();
                                }
                            }
                            // A new day refreshes the dials and, when the daily-wallpaper
                            // preference is on, may pick a new wallpaper.
                            if (dayChanged) {
                                Launcher.viewRegistry.refreshDials();
                                Launcher launcher = Launcher.this;
                                if (launcher.prefs.getBoolean(R.string.pref_key__wallpaper_change, false)) {
                                    String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                            .format(new Date());
                                    // The stored date string is compared with today's in
                                    // dd/MM/yyyy form, so the wallpaper changes at most once per
                                    // calendar date even if the day flag is set again.
                                    if (!today.equals(launcher.prefs.getString(R.string.pref_key__wallpaper_change_date,
                                            "03/05/2023"))) {
                                        AppPrefs appPrefs = launcher.prefs;
                                        // Random.nextInt(129) gives a wallpaper number from 0 to
                                        // 128, which is saved to prefs before the view is built.
                                        int wallpaperNumber = new Random().nextInt(129);
                                        String color = Launcher.instance.getThemeColor();
                                        appPrefs.setWallpaperNumber(wallpaperNumber);
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                                        int widthPixels = metrics.widthPixels;
                                        int heightPixels = metrics.heightPixels;
                                        // Integer division, so a portrait screen gives 0 and the
                                        // wallpaper width stays at widthPixels. Example: 1080x2340
                                        // with a 126 px navigation bar gives a 1080x2466
                                        // wallpaper.
                                        int ratio = widthPixels / heightPixels;
                                        int wallpaperHeight = ViewUtils.getNavigationBarHeight() + heightPixels;
                                        int wallpaperWidth = ViewUtils.getNavigationBarHeight() * ratio + widthPixels;
                                        // Any exception while building or applying the chosen
                                        // wallpaper falls back to wallpaper 1 built with 0 in
                                        // place of -1; an exception in the fallback is not caught
                                        // here.
                                        try {
                                            View view = WallpaperViewFactory.createWallpaperView(wallpaperNumber, launcher,
                                                    wallpaperWidth, wallpaperHeight, color, -1, false);
                                            view.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
                                            view.setBackgroundColor(Color.TRANSPARENT);
                                            ViewUtils.setViewAsWallpaper(view, launcher, wallpaperWidth, wallpaperHeight);
                                        } catch (Exception e) {
                                            View view = WallpaperViewFactory.createWallpaperView(1, launcher, wallpaperWidth,
                                                    wallpaperHeight, color, 0, false);
                                            view.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
                                            view.setBackgroundColor(Color.TRANSPARENT);
                                            ViewUtils.setViewAsWallpaper(view, launcher, wallpaperWidth, wallpaperHeight);
                                        }
                                        // Stored once either path has applied a wallpaper, which
                                        // blocks another change until the date string differs.
                                        launcher.prefs.putString(R.string.pref_key__wallpaper_change_date, today);
                                    }
                                }
                            }
                            // tickCounter is reset here, on the UI runnable, rather than in run();
                            // until this runs, further ticks keep counting past 5 and keep
                            // re-reading the flags.
                            if (Launcher.tickCounter >= 5) {
                                Launcher.tickCounter = 0;
                                // The cached and latest flags differ at this point, so negating
                                // the cached value makes it equal the latest one before the view
                                // gets it.
                                if (Launcher.cachedWifiEnabled != Launcher.latestWifiEnabled) {
                                    Launcher.cachedWifiEnabled = !Launcher.cachedWifiEnabled;
                                    Launcher.viewRegistry.setWifiEnabled(Launcher.cachedWifiEnabled);
                                }
                                if (Launcher.cachedAirplaneMode != Launcher.latestAirplaneMode) {
                                    Launcher.cachedAirplaneMode = !Launcher.cachedAirplaneMode;
                                    Launcher.viewRegistry.setAirplaneMode(Launcher.cachedAirplaneMode);
                                }
                                if (Launcher.cachedBluetoothEnabled != Launcher.latestBluetoothEnabled) {
                                    Launcher.cachedBluetoothEnabled = !Launcher.cachedBluetoothEnabled;
                                    Launcher.viewRegistry.setBluetoothEnabled(Launcher.cachedBluetoothEnabled);
                                }
                                // Location state is tracked in the cached field, but no registered
                                // view gets it here.
                                if (Launcher.cachedLocationEnabled != Launcher.latestLocationEnabled) {
                                    Launcher.cachedLocationEnabled = !Launcher.cachedLocationEnabled;
                                }
                                // The bottom battery bar is re-read and redrawn at every status
                                // poll, about every five seconds.
                                BottomBarView bottomBar = Launcher.viewRegistry.bottomBarView;
                                if (bottomBar != null) {
                                    BatteryView batteryView = (BatteryView) bottomBar;
                                    batteryView.updateBatteryLevel();
                                    if (batteryView.attached) {
                                        batteryView.invalidate();
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // Schedule the next tick at the start of the next second.
            long uptimeMillis = SystemClock.uptimeMillis();
            // Rounds the uptime up to the next whole second. Example: 12345 ms gives 13000;
            // exactly 13000 gives 14000, a full second later.
            long nextTick = 1000L - uptimeMillis % 1000L + uptimeMillis;
            Launcher.handler.postAtTime(Launcher.this.clockTicker, nextTick);
        }
    };

    static {
        packageIntentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageIntentFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        packageIntentFilter.addDataScheme("package");
    }

    /**
     * Scales the view about its horizontal centre and top edge over 300 ms. Zooming out with
     * showSettings true dims the pager and reveals backgroundSettingLayout; zooming back in clears
     * the dim, the flag and the settings strip. MusicPanelHolder.animating serves as the
     * overlay-shown flag that showSettingsOverlay and hideSettingsOverlay test.
     */
    public static void animateScale(View view, float fromValue, float toValue, boolean showSettings) {
        Animation animation = new ScaleAnimation(fromValue, toValue, fromValue, toValue, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        // fillAfter keeps the final scale once the animation ends; the hide path calls
        // clearAnimation afterwards, which drops it.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation endedAnimation) {
                // Trace for a show: onAnimationStart has set animating true, so the layout becomes
                // visible and the last check is skipped. For a hide: animating is set false first,
                // so the last check clears the pager's animation and hides the layout.
                if (showSettings) {
                    Launcher.instance.backgroundSettingLayout.setVisibility(View.VISIBLE);
                }
                if (!showSettings) {
                    // #00FFFFFF is fully transparent white, undoing the dim set when the overlay
                    // opened.
                    Launcher.instance.pager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    MusicPanelHolder.animating = false;
                }
                if (!MusicPanelHolder.animating) {
                    Launcher.instance.pager.clearAnimation();
                    Launcher.instance.backgroundSettingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationStart(Animation startedAnimation) {
                if (showSettings) {
                    // #33FFFFFF is white at alpha 0x33 (51 of 255, about 20%) behind the shrunken
                    // pager.
                    Launcher.instance.pager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    MusicPanelHolder.animating = true;
                }
            }

            @Override
            public final void onAnimationRepeat(Animation repeatedAnimation) {
            }
        });
    }

    /**
     * restartActivity only posts the recreate 5 ms later, so the reload flag is saved and
     * applyLanguage runs before the activity is torn down.
     */
    public final void clearSessionState() {
        prefs.setReloadList(false);
        restartActivity();
        ViewUtils.applyLanguage();
    }

    /**
     * Pushes the notification-badge setting to each registered home icon, then refreshes the
     * drawer controller and notifies its app list adapter.
     */
    public final void refreshAppViews() {
        QuickToggles toggles = viewRegistry;
        boolean enabled = instance.notificationEnabled;
        ArrayList icons = toggles.homeIcons;
        if (icons != null) {
            for (ColorChangeListener icon : (ArrayList<ColorChangeListener>) icons) {
                icon.setNotificationBadgeEnabled(enabled);
            }
        }
        ColorListHolder settingsHolder = toggles.colorListHolder;
        if (settingsHolder != null) {
            ColorListAdapter adapter = (ColorListAdapter) settingsHolder;
            adapter.refresh();
            RecyclerView.Adapter appsAdapter = adapter.appsAdapter;
            if (appsAdapter != null) {
                appsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The transformer set here lasts only until the posted recreate; the new activity sets its own
     * in onCreate from prefs.getPagerAnimationNumber().
     */
    public final void switchPageRestart(int animationNumber) {
        instance.pager.setPageTransformer(true, ViewUtils.getPageTransformer(animationNumber));
        restartActivity();
    }

    /**
     * Pushes a new theme color to the views that show it: battery bar and gauge, dials,
     * connectivity widget, registered panels, home icons, drawer, visible song and note rows,
     * shuffle and repeat tints and the custom keyboard. The color is held in memory only; this
     * method writes nothing to prefs.
     */
    public final void applyThemeColor(String color) {
        this.themeColor = color;
        // wallpaperKey follows the theme color, so icon grids built later, such as the quick
        // search, use the new color.
        wallpaperKey = color;
        QuickToggles toggles = viewRegistry;
        BottomBarView bottomBar = toggles.bottomBarView;
        if (bottomBar != null) {
            BatteryView batteryView = (BatteryView) bottomBar;
            batteryView.label = color;
            // Each custom widget gets its field set first and is invalidated only while attached;
            // the gauge and connectivity widget below follow the same pattern.
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        LevelAware level = toggles.levelAware;
        if (level != null) {
            BatteryGaugeView gaugeView = (BatteryGaugeView) level;
            gaugeView.text = color;
            if (gaugeView.attached) {
                gaugeView.invalidate();
            }
        }
        ArrayList dials = toggles.dials;
        if (dials != null) {
            for (DialStyleListener dial : (ArrayList<DialStyleListener>) dials) {
                dial.setThemeColor(color);
            }
        }
        Layoutable toggleView = toggles.toggleView;
        if (toggleView != null) {
            ConnectivityWidget widget = (ConnectivityWidget) toggleView;
            widget.colorHex = color;
            widget.refreshIcons();
            if (widget.attached) {
                widget.invalidate();
            }
        }
        ArrayList panels = toggles.powerListeners;
        if (panels != null) {
            for (PanelUpdater panel : (ArrayList<PanelUpdater>) panels) {
                panel.setThemeColor(color);
            }
        }
        ArrayList icons = toggles.homeIcons;
        if (icons != null) {
            for (ColorChangeListener icon : (ArrayList<ColorChangeListener>) icons) {
                icon.setThemeColor(color);
            }
        }
        ColorListHolder settingsHolder = toggles.colorListHolder;
        if (settingsHolder != null) {
            ColorListAdapter adapter = (ColorListAdapter) settingsHolder;
            adapter.refresh();
            View folderView = adapter.folderView;
            if (folderView != null) {
                folderView.invalidate();
            }
        }
        SongInfoPanel music = musicController;
        if (music != null) {
            // instance.getThemeColor() returns the color stored at the top of this method when
            // instance is this activity, since themeColor is no longer null.
            String theme = instance.getThemeColor();
            music.themeColor = theme;
            // Only the song rows that are currently laid out are recolored. Rows bound later pick
            // up the color through songAdapter.colorHex and the notify call below.
            int position = music.layoutManager.findFirstVisibleItemPosition();
            int lastPosition = music.layoutManager.findLastVisibleItemPosition();
            for (; position <= lastPosition; position++) {
                if (music.songListView.findViewHolderForAdapterPosition(position) instanceof SongListAdapter.SongViewHolder) {
                    SongListAdapter.SongViewHolder songHolder = (SongListAdapter.SongViewHolder) music.songListView.findViewHolderForAdapterPosition(position);
                    if (songHolder != null) {
                        songHolder.thumbnail.setBackgroundColor(Color.parseColor("#" + theme));
                    }
                }
            }
            SongListAdapter songAdapter = music.songAdapter;
            if (songAdapter != null) {
                songAdapter.colorHex = theme;
                songAdapter.notifyDataSetChanged();
            }
            MusicPanelView panelView = MusicPanelHolder.models.musicPanel;
            if (panelView != null) {
                // Child 1 of the shuffle and repeat buttons is taken to be the icon image. It gets
                // the theme tint when the mode is on and plain white when it is off.
                if (panelView.getShuffleButtonView().getChildAt(1) != null) {
                    if (music.prefs.isShuffleOn()) {
                        ((ImageView) MusicPanelHolder.models.musicPanel.getShuffleButtonView().getChildAt(1))
                                .setColorFilter(Color.parseColor("#" + theme));
                    } else {
                        ((ImageView) MusicPanelHolder.models.musicPanel.getShuffleButtonView().getChildAt(1))
                                .setColorFilter(Color.WHITE);
                    }
                }
                if (MusicPanelHolder.models.musicPanel.getRepeatButtonView().getChildAt(1) != null) {
                    if (music.prefs.isRepeatOn()) {
                        ((ImageView) MusicPanelHolder.models.musicPanel.getRepeatButtonView().getChildAt(1))
                                .setColorFilter(Color.parseColor("#" + theme));
                    } else {
                        ((ImageView) MusicPanelHolder.models.musicPanel.getRepeatButtonView().getChildAt(1))
                                .setColorFilter(Color.WHITE);
                    }
                }
            }
        }
        // Same pattern for the notes panel: its title is restyled at size 30 and each visible note
        // row gets the theme color at alpha 0x26 (38 of 255, about 15%).
        NotePanel notes = notesController;
        if (notes != null) {
            String theme = instance.getThemeColor();
            notes.themeColor = theme;
            TextView titleView = notes.titleView;
            if (titleView != null) {
                ViewUtils.styleText(titleView, 30, instance.getFontSize(), theme, notes.typeface, 1);
                notes.titleView.invalidate();
            }
            int position = notes.layoutManager.findFirstVisibleItemPosition();
            int lastPosition = notes.layoutManager.findLastVisibleItemPosition();
            for (; position <= lastPosition; position++) {
                if (notes.notesListView.findViewHolderForAdapterPosition(position) instanceof NotesAdapter.NoteViewHolder) {
                    NotesAdapter.NoteViewHolder noteHolder = (NotesAdapter.NoteViewHolder) notes.notesListView.findViewHolderForAdapterPosition(position);
                    if (noteHolder != null) {
                        noteHolder.noteLayout.setBackgroundColor(Color.parseColor("#26" + theme));
                    }
                }
            }
        }
        // The custom keyboard is recolored for the keyboard number saved in prefs.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), instance.getThemeColor());
    }

    /**
     * Zooms the pager back from 0.8 to 1.0 when the overlay is showing; the flag is cleared at
     * once so a second call before the animation ends does nothing.
     */
    public final void hideSettingsOverlay() {
        if (MusicPanelHolder.animating) {
            animateScale(instance.pager, 0.8F, 1.0F, false);
            MusicPanelHolder.animating = false;
        }
    }

    /**
     * Requests one interstitial when none is held. The test-ads preference picks the test unit id;
     * onCreate writes that preference as false at each start, so the live id is used unless it is
     * changed later.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            String adUnitId = prefs.getBoolean(R.string.pref_key__show_test_ads, false)
                    ? instance.getResources().getString(R.string.ads_interstitial_id_test)
                    : instance.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(instance, adUnitId, request, new LauncherAdHolder(this) {
                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    // A failed load leaves the field null, so the next adEvent or
                    // showInterstitialAd asks again.
                    Launcher.this.interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    Launcher.this.interstitialAd = ad;
                    // The full-screen callback is given this load callback, whose launcher field
                    // ties it to this activity.
                    ad.setFullScreenContentCallback(new InterstitialAdCallback(this));
                }
            });
        }
    }

    /**
     * Shows the held interstitial and restarts the ad count at 1, or, when none is loaded yet,
     * starts a load for the next chance. canShowAds is cleared either way.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.show(instance);
            prefs.setAdsCountValue(1);
            prefs.setCanShowAds(false);
        } else {
            prefs.setCanShowAds(false);
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    /**
     * Zooms the pager out from 1.0 to 0.8 to uncover the settings strip behind it, unless the
     * overlay is already showing.
     */
    public final void showSettingsOverlay() {
        if (!MusicPanelHolder.animating) {
            animateScale(instance.pager, 1.0F, 0.8F, true);
            MusicPanelHolder.animating = true;
        }
    }

    /**
     * Runs one of four shortcut actions named by string, as stored in the gesture preferences; an
     * unknown string does nothing.
     */
    public final void runShortcutAction(String action) {
        switch (action) {
            case "OPEN_SETTING":
                ViewUtils.openLauncherSettings();
                break;
            // Builds the full-screen quick search by hand: a rounded search box with a back icon,
            // an edit box and a clear icon, then an apps title and a four-column grid of results.
            // The dialog becomes currentDialog and is shown under the "SEARCH" tag.
            case "QUICK_SEARCH": {
                QuickSearchDialog search = new QuickSearchDialog();
                // The pager is hidden behind the search; onBackPressed, onNewIntent and two
                // onActivityResult cases make it visible again.
                if (MusicPanelHolder.models != null) {
                    View pagerView = Launcher.instance.pager;
                    if (pagerView != null) {
                        pagerView.setVisibility(View.INVISIBLE);
                    }
                }
                Launcher.instance.getPackageManager();
                ViewUtils.setSystemBarColors("000000", "000000");
                search.rootLayout = new RelativeLayout(search.context);
                search.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                LinearLayout container = new LinearLayout(search.context);
                container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                container.setBackgroundColor(Color.TRANSPARENT);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setOnClickListener(NoOpClickListener.INSTANCE);
                search.rootLayout.addView(container);
                Launcher launcher = Launcher.instance;
                launcher.currentDialog = search;
                // Sizes derive from screen width. Example at 1080 px: barHeight 151, iconOffset
                // 151*90/100*30/100 = 40, iconSize 60 and clearSize 48; the search box is 1080 -
                // 8*18 = 936 px wide and 120 px tall.
                int barHeight = launcher.screenWidth * 14 / 100;
                int iconOffset = barHeight * 90 / 100 * 30 / 100;
                LinearLayout searchBar = new LinearLayout(search.context);
                searchBar.setLayoutParams(new LinearLayout.LayoutParams(-1, barHeight * 110 / 100));
                searchBar.setOrientation(LinearLayout.HORIZONTAL);
                RelativeLayout searchBox = new RelativeLayout(search.context);
                int width = Launcher.instance.screenWidth;
                searchBox.setLayoutParams(new RelativeLayout.LayoutParams(width - Launcher.instance.gridMargin * 8, width / 9));
                // Offset 3% of the width down and four grid margins in, which centres the 936 px
                // box in a 1080 px screen with 72 px on each side.
                searchBox.setY(Launcher.instance.screenWidth * 3 / 100.0F);
                searchBox.setX(Launcher.instance.gridMargin * 4);
                String borderColor = "4D" + Launcher.instance.getThemeColor();
                String fillColor = Launcher.instance.getThemeColor();
                int margin = Launcher.instance.gridMargin;
                // The border color is the theme color with alpha 4D (77 of 255, about 30%); the
                // fill is the plain theme color.
                ViewUtils.setRoundedBackground(searchBox, borderColor, fillColor, margin / 5, margin * 4);
                int iconSize = barHeight * 40 / 100;
                search.searchIconView = new ImageView(search.context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                search.searchIconView.setLayoutParams(iconParams);
                // Rule 15 is RelativeLayout.CENTER_VERTICAL; rule 11 further down is
                // ALIGN_PARENT_RIGHT.
                iconParams.addRule(15);
                search.searchIconView.setColorFilter(Color.parseColor("#FFFFFF"));
                search.searchIconView.setX(iconOffset);
                searchBox.addView(search.searchIconView);
                search.searchIconView.setImageResource(R.drawable.search);
                searchBar.addView(searchBox);
                search.searchEditText = new EditText(search.context);
                RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
                search.searchEditText.setLayoutParams(editParams);
                editParams.addRule(15);
                // The first edit box starts hidden; it is shown at the end of setup, or replaced
                // first on the system-keyboard path.
                search.searchEditText.setVisibility(View.GONE);
                search.searchEditText.setId(View.generateViewId());
                search.searchEditText.setTypeface(Launcher.instance.getAppTypeface());
                search.searchEditText.setY(barHeight / 100.0F);
                float editX = iconOffset * 3;
                search.searchEditText.setX(editX);
                search.searchEditText.setBackgroundResource(android.R.color.transparent);
                search.searchEditText.setBackgroundColor(Color.TRANSPARENT);
                search.searchEditText.setTextSize(14.0F);
                search.searchEditText.requestFocus();
                search.searchEditText.setHint(search.context.getResources().getString(R.string.search));
                searchBox.addView(search.searchEditText);
                search.clearIconView = new ImageView(search.context);
                int clearSize = iconSize * 80 / 100;
                RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(clearSize, clearSize);
                search.clearIconView.setLayoutParams(clearParams);
                clearParams.addRule(11);
                clearParams.addRule(15);
                search.clearIconView.setImageResource(R.drawable.cancel);
                search.clearIconView.setVisibility(View.GONE);
                search.clearIconView.setX(-iconOffset);
                search.clearIconView.setColorFilter(Color.parseColor("#FFFFFF"));
                searchBox.addView(search.clearIconView);
                search.searchEditText.setOnEditorActionListener(new SearchEditorActionListener());
                search.searchIconView.setOnClickListener(new SearchIconClickListener(search));
                search.isOpen = true;
                // The custom keyboard is attached only when the custom UI is supported and the
                // user has not chosen the default keyboard.
                if (ViewUtils.isCustomUiSupported() && !AppPrefs.INSTANCE.isUseDefaultKeyboard()) {
                    new CustomKeyboard(search.activity, search.context, R.xml.qwerty_layout)
                            .registerEditText(search.searchEditText);
                } else {
                    (search.searchEditText = new EditText(search.context))
                            .setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 3.0F));
                    search.searchEditText.setOnEditorActionListener(new SearchEditorActionListener());
                    search.searchEditText.setVisibility(View.GONE);
                    search.searchEditText.setId(View.generateViewId());
                    search.searchEditText.setTypeface(Launcher.instance.getAppTypeface());
                    search.searchEditText.setY(barHeight * 5 / 100.0F);
                    search.searchEditText.setBackgroundResource(android.R.color.transparent);
                    search.searchEditText.setBackgroundColor(Color.TRANSPARENT);
                    search.searchEditText.setTextSize(14.0F);
                    search.searchEditText.setX(editX);
                    // removeView on a view not in the box does nothing; the clear icon is then
                    // removed and re-added so it is the last child and draws above the new edit
                    // box.
                    searchBox.removeView(search.searchEditText);
                    searchBox.addView(search.searchEditText);
                    search.searchEditText.requestFocus();
                    searchBox.removeView(search.clearIconView);
                    searchBox.addView(search.clearIconView);
                }
                // From here on the code works on whichever edit box the branch above left in
                // searchEditText.
                search.searchEditText.setVisibility(View.VISIBLE);
                SearchTextWatcher textWatcher = search.textWatcher = new SearchTextWatcher(search);
                search.searchEditText.addTextChangedListener(textWatcher);
                // The watcher is attached before the text is set, so it sees one change to an
                // empty query.
                search.searchEditText.setText("");
                search.searchEditText.requestFocus();
                // The search icon is swapped to a back arrow once the editor is open.
                search.searchIconView.setImageResource(R.drawable.arrow_back);
                // The system keyboard is forced open only on the custom-UI path when the user has
                // chosen it.
                if (ViewUtils.isCustomUiSupported() && AppPrefs.INSTANCE.isUseDefaultKeyboard()) {
                    InputMethodManager inputManager = (InputMethodManager) search.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
                search.clearIconView.setOnClickListener(new ClearSearchClickListener(search));
                container.addView(searchBar);
                int spacing = Launcher.instance.gridMargin;
                search.resultsLayout = new RelativeLayout(search.context);
                search.resultsLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                View resultsLayout = search.resultsLayout;
                // Three grid margins of top padding (54 px at 1080 px width), reused as left
                // padding of the results list.
                int topPadding = spacing * 3;
                resultsLayout.setPadding(0, topPadding, 0, 0);
                TextView appsTitle = new TextView(search.context);
                appsTitle.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                appsTitle.setGravity(Gravity.CENTER);
                // The apps title sits five grid margins in, and the results list gets the same top
                // margin so it starts below the title.
                int titleOffset = spacing * 5;
                appsTitle.setX(titleOffset);
                appsTitle.setText(search.context.getResources().getText(R.string.apps));
                ViewUtils.styleText(appsTitle, 16, 0, "ffffff", Launcher.instance.getAppTypeface(), 0);
                search.resultsLayout.addView(appsTitle);
                search.resultsListView = new RecyclerView(search.context, null);
                ViewGroup.MarginLayoutParams listParams = new RelativeLayout.LayoutParams(-1, -2);
                search.resultsListView.setLayoutParams(listParams);
                listParams.setMargins(0, titleOffset, 0, 0);
                // The results list starts with layout suppressed, so setting its adapter and apps
                // below does not lay it out yet.
                search.resultsListView.suppressLayout(true);
                search.resultsLayout.addView(search.resultsListView);
                search.resultsListView.setPadding(topPadding, 0, spacing * 2, 0);
                int screenWidth = Launcher.instance.screenWidth;
                // Four columns with five gaps of 8% width. Example at 1080 px: gap 86, cellWidth
                // (1080 - 430) / 4 = 162 and cellHeight 162 * 160 / 100 = 259.
                int columnGap = screenWidth * 8 / 100;
                int[] textSizes = {12};
                int cellWidth = (screenWidth - columnGap * 5) / 4;
                int cellHeight = cellWidth * 160 / 100;
                IconSize iconConfig = new IconSize();
                iconConfig.width = cellWidth;
                iconConfig.height = cellHeight;
                iconConfig.margin = Launcher.instance.gridMargin;
                iconConfig.containerWidthPercent = 80;
                iconConfig.containerHeightPercent = 80;
                iconConfig.iconWidthPercent = PrefStore.getPrefs().getIconImageWidthPer();
                iconConfig.iconHeightPercent = PrefStore.getPrefs().getLabelSizePer();
                iconConfig.textSize = Launcher.instance.getFontSize();
                iconConfig.textColor = Launcher.instance.fontColor;
                iconConfig.typeface = Launcher.instance.getAppTypeface();
                iconConfig.themeColor = Launcher.instance.wallpaperKey;
                iconConfig.hideLabel = false;
                iconConfig.x = 0;
                iconConfig.y = 0;
                iconConfig.iconScalePercent = 0;
                iconConfig.layoutRules = textSizes;
                iconConfig.clickEnabled = true;
                iconConfig.longClickEnabled = false;
                SearchResultsAdapter resultsAdapter = search.resultsAdapter = new SearchResultsAdapter(iconConfig, search.rootLayout, search);
                search.resultsListView.setAdapter(resultsAdapter);
                search.resultsAdapter.setApps(AppListUtils.getSearchApps(search.context, PrefStore.getPrefs()));
                // Vertical grid with four spans, matching the four columns sized above.
                LinearLayoutManager manager = new GridLayoutManager(search.context, 4);
                manager.setOrientation(RecyclerView.VERTICAL);
                search.resultsListView.setLayoutManager(manager);
                search.resultsListView.addOnScrollListener(new SearchScrollListener(search));
                container.addView(search.resultsLayout);
                ViewUtils.showDialogView(search.rootLayout, "SEARCH");
                break;
            }
            case "DIALER": {
                Intent intent = new Intent("android.intent.action.DIAL");
                // An empty "tel:" URI opens the dialer with no number.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:"));
                Launcher.instance.startActivity(intent);
                break;
            }
            case "OPEN_SYSTEM_SETTING":
                // Opens the system settings screen with a plain action intent.
                startActivity(new Intent("android.settings.SETTINGS"));
                break;
            default:
                break;
        }
    }

    /**
     * Maps gesture codes to stored shortcuts: 1 is swipe down, 2 swipe up and 5 double tap, each
     * read with OPEN_SETTING as default. Codes 3 and 4, sent for left and right swipes by
     * HomePagerAdapter, match no branch and do nothing.
     */
    public final void triggerGesture(int gesture) {
        if (gesture != 1) {
            if (gesture != 2) {
                if (gesture == 5) {
                    runShortcutAction(prefs.getString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING"));
                }
            } else {
                runShortcutAction(prefs.getString(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING"));
            }
        } else {
            runShortcutAction(prefs.getString(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING"));
        }
    }

    /**
     * The preference is read on the first call only, defaulting to GRID_TYPE; after that the
     * cached value is returned, so a later preference change is seen only once appListType is
     * cleared or the activity is recreated.
     */
    public final String getAppListType() {
        if (appListType == null) {
            appListType = prefs.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        }
        return appListType;
    }

    /**
     * Reads the font size once and caches it; applyFontToViews reads it through here, so it sees a
     * new value only after fontSizeValueCache is reset to -1.
     */
    public final int getFontSize() {
        if (fontSizeValueCache == -1) {
            fontSizeValueCache = prefs.getInt(R.string.pref_key__font_size, 0);
        }
        return fontSizeValueCache;
    }

    /**
     * Lazy like the other getters, but reads through PrefStore.getPrefs() instead of the prefs
     * field; resetPreferences sets the cached value and the preference to the same default.
     */
    public final String getNotificationColor() {
        if (notificationColor == null) {
            notificationColor = PrefStore.getPrefs().getString(R.string.pref_key__notification_color, "FF0000");
        }
        return notificationColor;
    }

    /**
     * Reads the theme color lazily, default 00FF00; applyThemeColor replaces the cached value
     * without writing prefs.
     */
    public final String getThemeColor() {
        if (themeColor == null) {
            themeColor = prefs.getString(R.string.pref_key__theme_color, "00FF00");
        }
        return themeColor;
    }

    /**
     * Loads the typeface once. If the stored font cannot be loaded, the font name is reset to the
     * bundled fallback font and tried again, and Typeface.DEFAULT is used when that throws too.
     */
    public final Typeface getAppTypeface() {
        if (appTypeface == null) {
            try {
                appTypeface = prefs.getTypeface();
            } catch (Exception e) {
                try {
                    prefs.setFontName("fonts/AccordAlternate.ttf");
                    appTypeface = prefs.getTypeface();
                } catch (Exception ex) {
                    appTypeface = Typeface.DEFAULT;
                }
            }
        }
        return appTypeface;
    }

    /**
     * Hides the banner only when the ad layout's first child is an AdView and paints the strip
     * black; the AdView stays in place for refreshBanner to show again.
     */
    public final void hideAds() {
        ViewGroup group = adLayout;
        if (group != null && group.getChildCount() > 0 && adLayout.getChildAt(0) instanceof AdView) {
            ((AdView) adLayout.getChildAt(0)).setVisibility(View.GONE);
            adLayout.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Shows the terms dialog only while acceptance is pending and it is not already showing
     * (onCreate and onResume both ask for it). The callback becomes currentDialog so that back
     * and home presses go to it.
     */
    public final void showTermsDialog() {
        if (prefs.isTermConditionDialogOpen() && !screenStack.contains("TERM_COND_DIALOG")) {
            TrueFlagCallback termsDialog = new TrueFlagCallback();
            Launcher.instance.currentDialog = termsDialog;
            // Both system bars get the same D9 alpha black (217 of 255, about 85%) as the dialog's
            // backdrop.
            ViewUtils.setSystemBarColors("D9000000", "D9000000");
            Launcher launcher = Launcher.instance;
            int width = launcher.screenWidth;
            // All spacing is in fortieths of the width. Example at 1080 px: space 27, doubleSpace
            // 54, tripleSpace 81 and quadSpace 108, so the button row is 972 px wide.
            int space = width / 40;
            Typeface typeface = launcher.getAppTypeface();
            int fontSize = Launcher.instance.getFontSize();
            RelativeLayout rootLayout = new RelativeLayout(launcher);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, -1));
            // Bottom gravity puts the white content panel at the foot of the dimmed full-height
            // backdrop; the backdrop is clickable, so taps on it do not reach the home page
            // beneath.
            rootLayout.setGravity(Gravity.BOTTOM);
            rootLayout.setClickable(true);
            rootLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            LinearLayout contentLayout = new LinearLayout(launcher);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER_VERTICAL);
            contentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            rootLayout.addView(contentLayout);
            TextView titleView = new TextView(launcher);
            ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(width, -2);
            titleView.setLayoutParams(titleParams);
            int tripleSpace = space * 3;
            titleParams.setMargins(0, tripleSpace, 0, 0);
            titleView.setText(launcher.getResources().getString(R.string.alvaria));
            ViewUtils.styleText(titleView, 18, fontSize, "000000", typeface, 1);
            int doubleSpace = space * 2;
            titleView.setPadding(doubleSpace, 0, doubleSpace, 0);
            contentLayout.addView(titleView);
            TextView descriptionView = new TextView(launcher);
            ViewGroup.MarginLayoutParams descriptionParams = new LinearLayout.LayoutParams(width, -2);
            descriptionView.setLayoutParams(descriptionParams);
            descriptionParams.setMargins(0, space / 2, 0, doubleSpace);
            descriptionView.setText(launcher.getResources().getString(R.string.terms_and_conditions));
            ViewUtils.styleText(descriptionView, 15, fontSize, "000000", typeface, 0);
            descriptionView.setPadding(doubleSpace, 0, doubleSpace, 0);
            contentLayout.addView(descriptionView);
            TextView infoView = new TextView(launcher);
            ViewGroup.MarginLayoutParams infoParams = new LinearLayout.LayoutParams(width, -2);
            infoView.setLayoutParams(infoParams);
            infoParams.setMargins(0, doubleSpace, 0, 0);
            infoView.setText("This App " + launcher.getResources().getString(R.string.do_not_fetch_any_contacts));
            // setLineSpacing adds 10 dp to each line and multiplies the line height by 0.8.
            infoView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, launcher.getResources().getDisplayMetrics()), 0.8F);
            ViewUtils.styleText(infoView, 14, fontSize, "000000", typeface, 0);
            infoView.setPadding(doubleSpace, 0, doubleSpace, 0);
            infoView.setMaxLines(Integer.MAX_VALUE);
            contentLayout.addView(infoView);
            LinearLayout termsLinkLayout = new LinearLayout(launcher);
            ViewGroup.MarginLayoutParams termsLinkParams = new LinearLayout.LayoutParams(width, -2);
            termsLinkLayout.setLayoutParams(termsLinkParams);
            termsLinkParams.setMargins(0, doubleSpace, 0, 0);
            termsLinkLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(termsLinkLayout);
            TextView agreeView = new TextView(launcher);
            agreeView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            agreeView.setPadding(doubleSpace, 0, 0, 0);
            ViewUtils.styleText(agreeView, 14, fontSize, "000000", typeface, 0);
            agreeView.setText(launcher.getResources().getString(R.string.by_continuing_you_agree));
            termsLinkLayout.addView(agreeView);
            TextView termsView = new TextView(launcher);
            termsView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            termsView.setText(" " + launcher.getResources().getString(R.string.terms_and_conditions));
            ViewUtils.styleText(termsView, 14, fontSize, "000000", typeface, 0);
            termsView.setPadding(0, 0, doubleSpace, 0);
            termsView.setTextColor(Color.parseColor("#FE4D00"));
            termsLinkLayout.addView(termsView);
            // The terms link opens through OpenFirstLinkClickListener and the privacy link further
            // down through OpenSecondLinkClickListener; both get the launcher.
            termsView.setOnClickListener(new OpenFirstLinkClickListener(launcher));
            LinearLayout privacyLinkLayout = new LinearLayout(launcher);
            privacyLinkLayout.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
            privacyLinkLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(privacyLinkLayout);
            TextView andView = new TextView(launcher);
            andView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            andView.setPadding(doubleSpace, 0, 0, 0);
            andView.setText(launcher.getResources().getString(R.string.and) + " ");
            ViewUtils.styleText(andView, 14, fontSize, "000000", typeface, 0);
            privacyLinkLayout.addView(andView);
            TextView privacyView = new TextView(launcher);
            privacyView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            privacyView.setText(launcher.getResources().getString(R.string.privacy_policy));
            ViewUtils.styleText(privacyView, 14, fontSize, "000000", typeface, 0);
            privacyView.setPadding(0, 0, doubleSpace, 0);
            privacyView.setTextColor(Color.parseColor("#FE4D00"));
            privacyLinkLayout.addView(privacyView);
            privacyView.setOnClickListener(new OpenSecondLinkClickListener(launcher));
            LinearLayout buttonLayout = new LinearLayout(launcher);
            int quadSpace;
            // The button row is 4 units narrower than the dialog and aligned to the end edge.
            ViewGroup.MarginLayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(width - (quadSpace = space * 4), -2);
            buttonLayout.setLayoutParams(buttonLayoutParams);
            buttonLayoutParams.setMargins(0, doubleSpace, doubleSpace, quadSpace);
            buttonLayout.setGravity(Gravity.END);
            buttonLayout.setBackgroundColor(Color.TRANSPARENT);
            contentLayout.addView(buttonLayout);
            TextView continueButton = new TextView(launcher);
            continueButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            continueButton.setText(launcher.getResources().getString(R.string.continu));
            // This padding is replaced a few lines below by space on all four sides, which is the
            // padding the button keeps.
            continueButton.setPadding(tripleSpace, 0, tripleSpace, 0);
            ViewUtils.styleText(continueButton, 14, fontSize, Launcher.instance.fontColor, typeface, 0);
            continueButton.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueButton.setTextColor(Color.WHITE);
            continueButton.setPadding(space, space, space, space);
            continueButton.setGravity(Gravity.CENTER);
            buttonLayout.addView(continueButton);
            // Only the continue button accepts the terms; onBackPressed ignores back presses while
            // the dialog flag is set.
            continueButton.setOnClickListener(new AcceptTermsClickListener());
            // Shown under the "TERM_COND_DIALOG" tag, the same tag tested at the top before a
            // second copy is built.
            ViewUtils.showDialogView(rootLayout, "TERM_COND_DIALOG");
        }
    }

    /**
     * Removes the top screen tag and clears the fragment holder. If tags remain, the view for the
     * new top is rebuilt and true is returned; several settings tags share one settings page. If
     * the stack was already empty, or becomes empty, false is returned, and in the second case the
     * banner is hidden.
     */
    public final boolean popScreen() {
        Stack<String> stack = screenStack;
        if (!stack.isEmpty()) {
            stack.pop();
            currentDialog = null;
            fragmentHolder.removeAllViews();
            if (!stack.isEmpty()) {
                // lastElement is the new top after the pop.
                switch (stack.lastElement()) {
                    case "SETTING_LOCKED_APP_VIEW":
                    case "SETTING":
                    case "LOCKED_SCREEN_VIEW":
                    case "ICON_PACK":
                        fragmentHolder.addView(new SettingsPage().createLayout());
                        break;
                    // These two tags go through showDialogView instead of the fragment holder and
                    // then have one more entry popped from the stack.
                    case "NOTIFICATION":
                        ViewUtils.showDialogView(new NotificationSettingsPage().createLayout(), "NOTIFICATION");
                        stack.pop();
                        break;
                    case "APPLY_KEYBOARD":
                        fragmentHolder.addView(new KeyboardSettingsPage().createLayout());
                        break;
                    case "MISCELLANEOUS":
                        // The wallpaper brightness dialog opens over the miscellaneous screen.
                        fragmentHolder.addView(new SettingsMenuPage().createView());
                        break;
                    case "WALLPAPER":
                        fragmentHolder.addView(new WallpaperSettingsPage().createLayout());
                        break;
                    case "GESTURE":
                        ViewUtils.showDialogView(new GestureSettingsPage().createLayout(), "GESTURE");
                        stack.pop();
                        break;
                    // An unknown tag leaves the holder empty and still returns true.
                    default:
                        break;
                }
                return true;
            }
            hideAds();
        }
        return false;
    }

    /**
     * Posts the recreate 5 ms later on a new Handler, so the caller's remaining statements run
     * first. Music that is playing is paused before recreate; onDestroy then releases the player.
     */
    public final void restartActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                SongInfoPanel music = Launcher.this.musicController;
                if (music != null) {
                    MediaPlayer mediaPlayer = music.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        Launcher.this.musicController.pausePlayback();
                    }
                }
                Launcher.instance.recreate();
            }
        }, 5L);
    }

    /**
     * Drops the banner AdView when no screen is stacked; loadBannerAd and refreshBanner add it
     * back while a screen is shown.
     */
    public final void clearAdLayoutIfEmpty() {
        Stack<String> stack = screenStack;
        if (stack != null && stack.isEmpty()) {
            adLayout.removeAllViews();
        }
    }

    /**
     * Restores defaults: home widgets, display and lock preferences, the hidden, locked and notes
     * tables, icon colors and icon pack, and the notification color. It then clears the app
     * repository, reloads apps and recreates the activity.
     */
    public final void resetPreferences() {
        ViewUtils.resetHomeWidgets(pageController);
        prefs.putBoolean(R.string.pref_key__dark_mode, true);
        prefs.putBoolean(R.string.pref_key__animation_status, true);
        prefs.putInt(R.string.pref_key__pager_animation_number, 9);
        prefs.setWeatherEnabled(false);
        prefs.resetDateFormat();
        prefs.resetTimeFormat();
        prefs.resetTemperatureUnit();
        prefs.resetClockFormat();
        prefs.getInt(R.string.pref_key__temp_min, 5);
        prefs.getInt(R.string.pref_key__temp_max, 10);
        prefs.resetWeatherLocation();
        prefs.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        prefs.putString(R.string.pref_key__saved_security_answer, null);
        prefs.setSecurityQuestion("aaaaa");
        prefs.putBoolean(R.string.pref_key__is_app_lock_done, false);
        prefs.setPasswordEnabled(false);
        prefs.setFingerprintEnabled(Boolean.FALSE);
        prefs.setHiddenAppLockDone(Boolean.FALSE);
        prefs.setLockType(0);
        // Empties the hidden-app, locked-app and notes tables outright with raw SQL.
        dbHelper.db.execSQL("delete from TAB_HIDDEN_APPS");
        dbHelper.db.execSQL("delete from TAB_LOCKED_APPS");
        dbHelper.db.execSQL("delete from TAB_NOTES");
        prefs.setIconColor("FFFFFF");
        prefs.setLabelColor("FFFFFF");
        SessionFlags.iconPackApplied = false;
        // The icon pack is reset to this launcher's own package with the white appfilter XML, both
        // in the session flags and in prefs.
        String iconPackPackage = SessionFlags.iconPackPackage = packageName;
        prefs.setIconPackName(iconPackPackage);
        prefs.setIconpackXmlName("white_appfilter");
        Launcher launcher = Launcher.instance;
        launcher.notificationColor = "FF0000";
        launcher.prefs.putString(R.string.pref_key__notification_color, "FF0000");
        // setNotificationType keeps the notificationEnabled field and the stored preference in
        // step.
        Launcher.instance.setNotificationType(false);
        PrefStore.getRepository().clear();
        new AppListLoader().loadApps(this);
        restartActivity();
        Log.d("LauncherLog", "Reset app loading called");
    }

    /**
     * Keeps the field and the stored preference in step; refreshAppViews pushes the field to the
     * home icons.
     */
    public final void setNotificationType(boolean enabled) {
        this.notificationEnabled = enabled;
        prefs.putBoolean(R.string.pref_key__notification_type, enabled);
    }

    /**
     * Turns dragging of the dock and drawer panel on or off; ignored until page 1 has built the
     * panel.
     */
    public final void setPanelTouchEnabled(boolean enabled) {
        SlidingUpPanelLayout panel = slidingPanel;
        if (panel != null) {
            panel.setTouchEnabled(enabled);
        }
    }

    /**
     * Saves the font name first, then reloads the typeface with the same two-step fallback as
     * getAppTypeface.
     */
    public final void setFontName(String fontPath) {
        prefs.setFontName(fontPath);
        try {
            appTypeface = prefs.getTypeface();
        } catch (Exception e) {
            try {
                prefs.setFontName("fonts/AccordAlternate.ttf");
                appTypeface = prefs.getTypeface();
            } catch (Exception ex) {
                appTypeface = Typeface.DEFAULT;
            }
        }
    }

    /**
     * Counts ad opportunities while ads are enabled. Example: the count is set to -12 at first
     * initialization, so 27 events bring it to 15. Below 15, or while canShowAds is false, the
     * count is raised and stored, canShowAds is cleared and the rating prompt may show. At 15 or
     * more with canShowAds true, showInterstitialAd is called, after a load request if none is
     * held.
     */
    public final void adEvent() {
        if (prefs.isShowAds()) {
            int count = prefs.getInt(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = prefs.getBoolean(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + count + ", canShowAds=" + canShowAds);
            if (count >= 15 && canShowAds) {
                if (interstitialAd == null) {
                    Log.d("Checkads", "Ads object become null");
                    // The load is asynchronous, so showInterstitialAd right after still finds the
                    // field null and takes its not-ready path.
                    loadInterstitialAd();
                }
                showInterstitialAd();
            } else {
                count++;
                prefs.setAdsCountValue(count);
                prefs.setCanShowAds(false);
                ViewUtils.showRatingIfNeeded();
            }
        }
    }

    /**
     * Shows the banner again if the ad layout holds a hidden AdView. With an empty ad layout it
     * loads a banner only while a screen is stacked. loadBannerAd calls back here only when the
     * layout is not empty, so the two do not loop.
     */
    public final void refreshBanner() {
        ViewGroup group = adLayout;
        if (group != null && group.getChildCount() > 0) {
            if (adLayout.getChildAt(0) instanceof AdView) {
                View adView = adLayout.getChildAt(0);
                if (adView.getVisibility() != View.VISIBLE) {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Stack<String> stack = screenStack;
            if (stack != null && stack.size() > 0) {
                loadBannerAd();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1005 with RESULT_OK clears cached data and resets every preference.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            ViewUtils.clearCachedData();
            Launcher.instance.resetPreferences();
        }
        // An OK for 241 turns the password on if it was off and leaves the screen stack as it is;
        // any other result pops one screen first.
        if (resultCode == Activity.RESULT_OK && requestCode == 241) {
            if (!prefs.isPasswordEnabled()) {
                Launcher launcher = Launcher.instance;
                Toast.makeText(launcher, launcher.getResources().getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                prefs.setPasswordEnabled(true);
            }
        } else {
            popScreen();
        }
        // For 1003 with result 1001, the returned package and activity are opened; the pager is
        // made visible first in case it was hidden.
        if (requestCode == 1003 && resultCode == 1001) {
            if (intent != null) {
                if (MusicPanelHolder.models != null) {
                    View pagerView = Launcher.instance.pager;
                    if (pagerView != null) {
                        pagerView.setVisibility(View.VISIBLE);
                    }
                }
                ViewUtils.openApp(intent.getStringExtra("pkgName"), intent.getStringExtra("activityName"));
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (intent != null) {
                if (MusicPanelHolder.models != null) {
                    View pagerView = Launcher.instance.pager;
                    if (pagerView != null) {
                        pagerView.setVisibility(View.VISIBLE);
                    }
                }
                String pkgName = intent.getStringExtra("pkgName");
                String activityName = intent.getStringExtra("activityName");
                String appName = intent.getStringExtra("appName");
                AppInfoModel appInfo = new AppInfoModel();
                appInfo.appName = appName;
                appInfo.packageName = pkgName;
                appInfo.activityName = activityName;
                appInfo.isSelected = false;
                ViewUtils.addAppToHome(appInfo);
            }
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK && intent != null) {
            prefs.putBoolean(R.string.pref_key__is_package_removed, true);
            prefs.getString(R.string.pref_key__pack_activity_name, "");
            String pkgName = intent.getStringExtra("pkgName");
            String activityName = intent.getStringExtra("activityName");
            HashSet lockedApps = MusicPanelHolder.lockedApps;
            if (lockedApps != null && lockedApps.size() > 0
                    && MusicPanelHolder.lockedApps.contains(activityName + "##" + pkgName)) {
                DatabaseHelper helper = dbHelper;
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(pkgName)};
                // The query and delete are by package only, so every locked activity of that
                // package is removed, not just the returned one.
                Cursor cursor = helper.db.query(true, "TAB_LOCKED_APPS", columns, "COL_ALL_APPS_PACKG=?", selectionArgs,
                        null, null, null, null);
                cursor.moveToFirst();
                String lockedPackage = null;
                // Reads the cursor to its end only to learn whether a row exists; lockedPackage
                // holds the last row's package or stays null.
                while (!cursor.isAfterLast()) {
                    lockedPackage = cursor.getString(0);
                    cursor.moveToNext();
                }
                if (lockedPackage != null) {
                    helper.db.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?",
                            new Object[]{String.valueOf(pkgName)});
                }
                cursor.close();
                MusicPanelHolder.lockedApps = dbHelper.getLockedApps();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e) {
        }
        try {
            clockTicker.run();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        if (!prefs.isTermConditionDialogOpen()) {
            Stack<String> stack = screenStack;
            boolean handled;
            if (!stack.isEmpty()) {
                BackHandler dialog = currentDialog;
                // Precedence makes this (dialog handles it) ? true : popScreen(), so the stack is
                // popped only when no dialog takes the press.
                handled = dialog != null && dialog.handleBackPress() ? true : popScreen();
            } else {
                handled = false;
            }
            if (!handled) {
                ColorListAdapter allApps = allAppsController;
                FolderPopupView folderView;
                // An open drawer folder closes before any other home page step.
                if (allApps != null && (folderView = allApps.folderView) != null && folderView.isOpen) {
                    folderView.close();
                } else {
                    HomePanelBuilder builder = pageController;
                    SlidingUpPanelLayout.PanelState collapsed = SlidingUpPanelLayout.PanelState.COLLAPSED;
                    SlidingUpPanelLayout panel = instance.slidingPanel;
                    // A collapsed panel means the drawer is closed: off page 1 the pager returns
                    // to page 1, and on page 1 an open music panel (song list closed) or quick
                    // panel folds back to the dial layout with its zoom-out animation.
                    if (panel != null && panel.getPanelState() == collapsed) {
                        ViewPager viewPager = instance.pager;
                        if (viewPager != null && viewPager.getCurrentItem() != 1) {
                            if (builder.dialLayout.getVisibility() == View.VISIBLE) {
                                builder.dialLayout.setVisibility(View.VISIBLE);
                                builder.dialLayout.startAnimation(builder.zoomOutAnimation);
                            }
                            if (builder.musicLayout.getVisibility() == View.VISIBLE) {
                                builder.musicLayout.setVisibility(View.VISIBLE);
                            }
                            if (builder.quickPanel.getVisibility() == View.VISIBLE) {
                                builder.quickPanel.setVisibility(View.VISIBLE);
                            }
                            instance.pager.setCurrentItem(1);
                        } else {
                            if (builder.musicLayout.getVisibility() == View.VISIBLE
                                    && builder.models.musicPanel.getMusicSongListBackView().getVisibility() == View.GONE) {
                                builder.dialLayout.setVisibility(View.VISIBLE);
                                builder.musicLayout.setVisibility(View.GONE);
                                builder.upperPanel.setVisibility(View.GONE);
                                builder.dialLayout.startAnimation(builder.zoomOutAnimation);
                            }
                            if (builder.quickPanel.getVisibility() == View.VISIBLE) {
                                builder.dialLayout.setVisibility(View.VISIBLE);
                                builder.quickPanel.setVisibility(View.GONE);
                                builder.dialLayout.startAnimation(builder.zoomOutAnimation);
                            }
                        }
                    } else {
                        // An open panel collapses on this press, and the notes, overlay and status
                        // bar steps below still run.
                        instance.slidingPanel.setPanelState(collapsed);
                    }
                    // If the add-note dialog is open it closes, showing the note list when notes
                    // exist and the start button otherwise.
                    if (builder.models.notesView.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                        builder.models.notesView.getAddNotesDialogBV().setVisibility(View.GONE);
                        if (MusicPanelHolder.notes.size() > 0) {
                            builder.models.notesView.getShowNotesBV().setVisibility(View.VISIBLE);
                        } else {
                            builder.models.notesView.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                        }
                    }
                    // These steps run for every press that reached the home page handling: overlay
                    // hidden, transparent status bar and near-transparent navigation bar, pager
                    // visible.
                    hideSettingsOverlay();
                    ViewUtils.setSystemBarColors("00000000", "02000000");
                    if (MusicPanelHolder.models != null) {
                        View pagerView = instance.pager;
                        if (pagerView != null) {
                            pagerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // An open song list closes and the status bar is reset; otherwise the pager
                    // returns to page 1 if it is elsewhere.
                    if (MusicPanelHolder.models.musicPanel.getMusicSongListBackView() != null
                            && MusicPanelHolder.models.musicPanel.getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                        MusicPanelHolder.models.musicPanel.getMusicSongListBackView().setVisibility(View.GONE);
                        ViewUtils.resetStatusBar();
                    } else {
                        ViewPager viewPager = instance.pager;
                        if (viewPager != null) {
                            int currentItem = viewPager.getCurrentItem();
                            if (currentItem != 1) {
                                instance.pager.setCurrentItem(1);
                            }
                        }
                    }
                }
            }
            // A stack emptied above leaves no screen to show, so leftover views are removed and
            // the banner is dropped.
            if (stack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                clearAdLayoutIfEmpty();
            }
            if (stack.isEmpty()) {
                clearAdLayoutIfEmpty();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        long startTime = System.currentTimeMillis();
        // Package and database names are fixed strings; for the database file the dots become
        // underscores and ".db" is added.
        packageName = "com.alvaria.devicefull.launcher";
        databaseName = packageName.replace(".", "_") + ".db";
        secondaryKey = "";
        encryptedConfigB = "Qz4zc0nwJ8lGM9WBYUHpjCzVbNDhL2yQuHbijiRdRT+lNfOvM8pPBc/AOe3rq1fFnQKLrlAgtvmsxhh11pZzmTaR6pjHG8mSBqIeI1VC9ZCa5Dow7ACNHHPEUnJQf1mWXO/3LBXJQ9qncS0jTZV2kbOA7cgyCns+sx8OaUf1uco=";
        encryptedConfigC = "NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=";
        encryptedConfigD = "jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=";
        encryptedConfigA = "jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=";
        versionName = "11.0";
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Launcher.instance = this;
        // Devices with custom UI support get the full layout; others get the reduced layout.
        if (ViewUtils.isCustomUiSupported()) {
            setContentView(R.layout.activity_launcher);
        } else {
            setContentView(R.layout.activity_launcher_below_api);
        }
        // The haptic plays even if the system has haptics turned off.
        getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        fragmentHolder = (RelativeLayout) findViewById(R.id.fragment_holder);
        (adLayout = (RelativeLayout) findViewById(R.id.advLayout)).setClickable(true);
        // The preference store is created once per process, and installed only when the package
        // name equals the decoded value.
        if (PrefStore.repository == null) {
            LauncherPrefStore store = new LauncherPrefStore(this);
            String expectedPackage = Launcher.instance.packageName;
            if (expectedPackage.equals(Decoder.decode("X+Tc0hqPAr4QTIL+pv7ykjRlIOngxkKVDsJsGgQkcahdwxFeqiQxMkewaK0wcoBnQqVyh66IsqoNZz8LzVCyYRCClBaHi7H3x9nWGRn93kmbmCM2d3WseFATGj+WpzMqSkkXvjT6xd3HL7TDW5uf+CQSEBSe3u/eyi0aEpfWm74="))) {
                PrefStore.repository = store;
            }
        }
        // The static registry outlives a recreate, so its lists are emptied here; widgets from the
        // old activity would otherwise keep getting theme, font and status updates.
        dbHelper = DatabaseHelper.instance;
        QuickToggles toggles = QuickToggles.INSTANCE;
        ArrayList icons = toggles.homeIcons;
        if (icons != null) {
            icons.clear();
        }
        ArrayList panels = toggles.powerListeners;
        if (panels != null) {
            panels.clear();
        }
        ArrayList dials = toggles.dials;
        if (dials != null) {
            dials.clear();
        }
        viewRegistry = toggles;
        prefs = PrefStore.getPrefs();
        hiddenLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams hiddenParams = new RelativeLayout.LayoutParams(-2, -2);
        hiddenLayout.setLayoutParams(hiddenParams);
        hiddenLayout.setVisibility(View.GONE);
        Launcher.instance.setNotificationType(prefs.getNotificationType());
        Launcher launcher = Launcher.instance;
        // Built before the pager adapter, which calls its buildLayout for page 1.
        pageController = new HomePanelBuilder(launcher, launcher, prefs);
        List<AppInfo> apps = dbHelper.getAppList();
        appList = apps;
        // A null or empty stored list falls back to AppListLoader.
        if (apps == null || apps.size() <= 0) {
            appList = new AppListLoader().loadApps(Launcher.instance);
        }
        Log.d("LauncherLog",
                "On create, reload list:" + prefs.getBoolean(R.string.pref_key__reload_list, true)
                        + ", size:" + PrefStore.getRepository().apps.size());
        // The repository is reloaded when the reload flag is set (default true, and set by
        // onDestroy) or when it holds no apps, and the flag is then cleared.
        if (prefs.getBoolean(R.string.pref_key__reload_list, true) || PrefStore.getRepository().apps.size() == 0) {
            Log.d("LauncherLog", "On create: Reloading list");
            PrefStore.getRepository().reload();
            prefs.setReloadList(false);
        }
        // Ads are switched on and test ads off at each start, before the check below reads them.
        prefs.putBoolean(R.string.pref_key__show_ads_key, true);
        prefs.putBoolean(R.string.pref_key__show_test_ads, false);
        if (prefs.isShowAds()) {
            MobileAds.initialize(this, new AdsInitializationListener());
            loadInterstitialAd();
            prefs.setCanShowAds(false);
        }
        AppContextHolder contextHolder = new AppContextHolder(this);
        // The permission callback gets the context and prefs bundled in AppContextHolder, with 1
        // as its second argument.
        permissionLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultCallback(contextHolder, 1));
        this.screenWidth = Launcher.instance.getResources().getDisplayMetrics().widthPixels;
        screenHeight = Launcher.instance.getResources().getDisplayMetrics().heightPixels;
        // Example: a 1080 px width gives gridMargin 18.
        gridMargin = this.screenWidth / 60;
        Launcher.instance.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        mainBackLayout = (RelativeLayout) findViewById(R.id.mainBackLauncher);
        // The loading overlay is created hidden; onResume tints the system bars to match while it
        // is visible.
        RelativeLayout loading = loadingLayout = ViewUtils.createLoadingLayout(this.screenWidth, gridMargin,
                Launcher.instance.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        mainBackLayout.addView(loading);
        loadingLayout.setVisibility(View.GONE);
        MusicPanelHolder.animating = false;
        // The system bar colors depend on the same package check as the preference store.
        if (Launcher.instance.packageName.equals(Decoder.decode("X+Tc0hqPAr4QTIL+pv7ykjRlIOngxkKVDsJsGgQkcahdwxFeqiQxMkewaK0wcoBnQqVyh66IsqoNZz8LzVCyYRCClBaHi7H3x9nWGRn93kmbmCM2d3WseFATGj+WpzMqSkkXvjT6xd3HL7TDW5uf+CQSEBSe3u/eyi0aEpfWm74="))) {
            ViewUtils.setSystemBarColors("00000000", "02000000");
        } else {
            ViewUtils.setSystemBarColors("000000000", "020000000");
        }
        // Initialization runs on the first start or when the installed versionCode is higher than
        // the stored one. Example: stored 1 (the default) and installed 12 triggers it; a missing
        // package info leaves 0 and skips it.
        boolean initialize = prefs.getBoolean(R.string.pref_key__is_first_time_initialization, true);
        if (!initialize) {
            int installedVersion = 0;
            try {
                installedVersion = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            initialize = installedVersion > prefs.getInt(R.string.pref_key__app_store_version_code, 1);
        }
        if (initialize) {
            // Clears the dock list and resets language, widgets, ad count, rating counters,
            // install time, stored version, wallpaper, widget colors and styles, gesture shortcuts
            // and the daily-wallpaper date.
            prefs.setDockApps(null);
            try {
                String language = Locale.getDefault().getLanguage();
                // A blank language code is not stored, so the previous preference stays.
                if (language != null && !language.equals("")) {
                    prefs.putString(R.string.pref_key__language_code, language);
                }
            } catch (Exception e) {
            }
            ViewUtils.applyLanguage();
            ViewUtils.resetHomeWidgets(pageController);
            prefs.putBoolean(R.string.pref_key__is_first_time_initialization, false);
            // -12 means 27 ad events pass before the count reaches 15 in adEvent.
            prefs.setAdsCountValue(-12);
            prefs.putBoolean(R.string.pref_key__is_rating_done, false);
            prefs.setAppRaterRunningIndex(1);
            prefs.setAppRaterTargetIndex(8);
            long installTime = System.currentTimeMillis();
            prefs.putString(R.string.pref_key__app_install_time, String.valueOf(installTime));
            int installedVersion = 0;
            try {
                installedVersion = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            prefs.putInt(R.string.pref_key__app_store_version_code, installedVersion);
            prefs.setReloadList(false);
            prefs.putString(R.string.pref_key__background, "defaultWall");
            prefs.setClockColor(ViewUtils.getDefaultWidgetColor(7));
            prefs.setDateColor(ViewUtils.getDefaultWidgetColor(7));
            prefs.setBatteryColor(ViewUtils.getDefaultWidgetColor(7));
            prefs.setWeatherColor(ViewUtils.getDefaultWidgetColor(7));
            prefs.setNotesColor(ViewUtils.getDefaultWidgetColor(7));
            prefs.setQuotesColor(ViewUtils.getDefaultWidgetColor(7));
            prefs.setClockStyle(ViewUtils.getDefaultWidgetStyle(7));
            prefs.setDateStyle(ViewUtils.getDefaultWidgetStyle(7));
            prefs.setBatteryStyle(ViewUtils.getDefaultWidgetStyle(7));
            prefs.setWeatherStyle(ViewUtils.getDefaultWidgetStyle(7));
            prefs.setNotesStyle(ViewUtils.getDefaultWidgetStyle(7));
            prefs.setQuotesStyle(ViewUtils.getDefaultWidgetStyle(7));
            // Default gestures: swipe down opens quick search, swipe up the system settings and
            // double tap the launcher settings.
            prefs.putString(R.string.pref_key__swipe_down_shortcut, "QUICK_SEARCH");
            prefs.putString(R.string.pref_key__swipe_up_shortcut, "OPEN_SYSTEM_SETTING");
            prefs.putString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
            Locale locale = Locale.getDefault();
            // Storing today's date means the first daily wallpaper change happens on a later date.
            prefs.putString(R.string.pref_key__wallpaper_change_date,
                    new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date()));
        }
        // Runs at every start, not only after initialization.
        ViewUtils.applyLanguage();
        // getThemeColor fills themeColor lazily if needed; the assignment keeps the same value.
        this.themeColor = Launcher.instance.getThemeColor();
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), Launcher.instance.getThemeColor());
        String fontPath = prefs.getFontName();
        try {
            // The typeface is loaded straight from assets here rather than through getAppTypeface,
            // falling back to the plain sans-serif family.
            this.appTypeface = Typeface.createFromAsset(Launcher.instance.getAssets(), fontPath);
        } catch (Exception e) {
            this.appTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        wallpaperKey = prefs.getWallpaperKey();
        this.fontColor = prefs.getString(R.string.pref_key__font_color, "ffffff");
        // getFontSize fills the cache from prefs if it is still -1.
        fontSizeValueCache = Launcher.instance.getFontSize();
        // Icon sizes are percentages of the screen width. Example: a base width of 20% at 1080 px
        // gives iconWidth 216, and a shape width of 100% keeps iconShapeWidth at 216.
        int iconWidth = prefs.getIconBaseWidthPer() * this.screenWidth / 100;
        int iconHeight = prefs.getIconBaseHeightPer() * this.screenWidth / 100;
        prefs.getString(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        this.iconShapeWidth = prefs.getInt(R.string.pref_key__icon_shape_width_per, 100) * iconWidth / 100;
        int iconShapeHeight = iconWidth * prefs.getInt(R.string.pref_key__icon_shape_height_per, 100) / 100;
        int iconSize = prefs.getIconImageWidthPer() * this.iconShapeWidth / 100;
        int labelSize = prefs.getLabelSizePer() * this.iconShapeWidth / 100;
        int folderSize = this.iconShapeWidth * prefs.getInt(R.string.pref_key__icon_folder_size_per, 100) / 100;
        iconStyle = prefs.getIconShapeNumber();
        prefs.getShapeMarginPer();
        prefs.getLabelPaddingPer();
        // The dock takes 18% of the screen height (2340 px gives 421 px), and the same value
        // becomes the collapsed height of the sliding panel.
        dockHeight = screenHeight * 18 / 100;
        (backgroundSettingLayout = (RelativeLayout) findViewById(R.id.backgroundSetting)).setVisibility(View.GONE);
        backgroundSettingLayout.setOnClickListener(new BackgroundSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.themeSetting)).setOnClickListener(new ThemeSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.wallpaperSetting)).setOnClickListener(new WallpaperSettingClickListener(this));
        ((LinearLayout) findViewById(R.id.backSetting)).setOnClickListener(new SettingsClickListener());
        TextView themeView = themeColorSettingView = (TextView) findViewById(R.id.themeColorSettingTV);
        themeView.setText(Launcher.instance.getResources().getString(R.string.themeColor));
        // The three settings-strip labels are styled at size 12 in white with the app typeface.
        ViewUtils.styleText(themeColorSettingView, 12, fontSizeValueCache, "FFFFFF", this.appTypeface, 0);
        TextView wallpaperView = wallpaperSettingView = (TextView) findViewById(R.id.wallpaperSettingTV);
        wallpaperView.setText(Launcher.instance.getResources().getString(R.string.wallpaper));
        ViewUtils.styleText(wallpaperSettingView, 12, fontSizeValueCache, "FFFFFF", this.appTypeface, 0);
        TextView editModeView = editModeSettingView = (TextView) findViewById(R.id.enableEditModeSettingTV);
        editModeView.setText(Launcher.instance.getResources().getString(R.string.settings));
        ViewUtils.styleText(editModeSettingView, 12, fontSizeValueCache, "FFFFFF", this.appTypeface, 0);
        this.pager = (CustomViewPager) findViewById(R.id.pager);
        // Full screen width, centred horizontally by rule 14 (CENTER_HORIZONTAL).
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(this.screenWidth, -1);
        pagerParams.addRule(14);
        this.pager.setLayoutParams(pagerParams);
        // ModelHolder collects the music, notes and quotes views built below; HomePagerAdapter
        // reads them through pageController.models.
        MusicPanelHolder.models = new ModelHolder();

        Launcher musicOwner = Launcher.instance;
        // The music panel: player, audio focus, seek bar, buttons, song list and its header are
        // built and wired here.
        musicController = new SongInfoPanel(musicOwner, musicOwner, this.themeColor, this.screenWidth, screenHeight,
                this.appTypeface, this.fontColor, prefs);
        MusicPanelLayout musicLayout = new MusicPanelLayout(Launcher.instance);
        SongInfoPanel music = musicController;
        music.audioFocusListener = new AudioFocusListener(music);
        AudioManager audioManager = (AudioManager) music.context.getSystemService(Context.AUDIO_SERVICE);
        music.audioManager = audioManager;
        // Focus is taken only for a song that plays (playSong asks for it), so another app's music
        // goes on while nothing plays here.
        if (audioManager != null && music.mediaPlayer != null && music.mediaPlayer.isPlaying()) {
            audioManager.requestAudioFocus(music.audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        MusicPanelHolder.songs = new ArrayList<>();
        // The last song index and seek position come from prefs, both 0 when none is stored.
        music.songIndex = music.prefs.getInt(R.string.pref_key__song_index, 0);
        music.seekPosition = music.prefs.getInt(R.string.pref_key__seek_timer, 0);
        if (music.mediaPlayer == null) {
            (music.mediaPlayer = new MediaPlayer()).setOnCompletionListener(music);
        }
        SeekBar seekBar = (SeekBar) ((LayoutInflater) music.context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.seekbar_layout, null)
                .findViewById(R.id.songProgressBar);
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0F));
        seekBar.setOnSeekBarChangeListener(music);
        seekBar.setProgress(0);
        seekBar.setMax(100);
        musicLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        musicLayout.setBackgroundColor(Color.DKGRAY);
        RelativeLayout contentLayout = new RelativeLayout(music.context);
        RelativeLayout songListBackLayout = new RelativeLayout(music.context);
        RelativeLayout playButtonLayout = new RelativeLayout(music.context);
        RelativeLayout previousButtonLayout = new RelativeLayout(music.context);
        RelativeLayout nextButtonLayout = new RelativeLayout(music.context);
        RelativeLayout songsListButtonLayout = new RelativeLayout(music.context);
        RelativeLayout shuffleButtonLayout = new RelativeLayout(music.context);
        RelativeLayout repeatButtonLayout = new RelativeLayout(music.context);
        RelativeLayout albumArtLayout = new RelativeLayout(music.context);
        TextView songNameView = new TextView(music.context);
        songNameView.setText(music.context.getResources().getString(R.string.Unknown));
        songNameView.setMaxLines(1);
        songNameView.setMarqueeRepeatLimit(5000);
        songNameView.setSelected(true);
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setSingleLine(true);
        songNameView.setGravity(Gravity.CENTER_VERTICAL);
        TextView singerNameView = new TextView(music.context);
        singerNameView.setText(music.context.getResources().getString(R.string.Unknown));
        singerNameView.setMaxLines(1);
        singerNameView.setMarqueeRepeatLimit(5000);
        singerNameView.setSelected(true);
        singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerNameView.setSingleLine(true);
        singerNameView.setGravity(Gravity.CENTER_VERTICAL);
        TextView startTimeView = new TextView(music.context);
        TextView endTimeView = new TextView(music.context);
        musicLayout.addView(contentLayout);
        musicLayout.addView(songListBackLayout);
        contentLayout.addView(playButtonLayout);
        contentLayout.addView(previousButtonLayout);
        contentLayout.addView(nextButtonLayout);
        contentLayout.addView(songsListButtonLayout);
        contentLayout.addView(shuffleButtonLayout);
        contentLayout.addView(repeatButtonLayout);
        // Children are added in this order, so later ones such as the texts and seek bar draw over
        // the button and album-art layouts.
        contentLayout.addView(albumArtLayout);
        MusicWaveView waveView;
        // The wave view exists only when showWave is set; waveView stays null otherwise.
        if (music.showWave) {
            waveView = new MusicWaveView(music.context, music.themeColor);
            contentLayout.addView(waveView);
        } else {
            waveView = null;
        }
        contentLayout.addView(songNameView);
        contentLayout.addView(singerNameView);
        contentLayout.addView(startTimeView);
        contentLayout.addView(endTimeView);
        contentLayout.addView(seekBar);
        musicLayout.contentLayout = contentLayout;
        musicLayout.playButtonLayout = playButtonLayout;
        musicLayout.previousButtonLayout = previousButtonLayout;
        musicLayout.nextButtonLayout = nextButtonLayout;
        musicLayout.songsListButtonLayout = songsListButtonLayout;
        musicLayout.songNameView = songNameView;
        musicLayout.singerNameView = singerNameView;
        musicLayout.startTimeView = startTimeView;
        musicLayout.endTimeView = endTimeView;
        musicLayout.seekBar = seekBar;
        musicLayout.shuffleButtonLayout = shuffleButtonLayout;
        musicLayout.repeatButtonLayout = repeatButtonLayout;
        musicLayout.albumArtLayout = albumArtLayout;
        musicLayout.songListBackLayout = songListBackLayout;
        musicLayout.waveView = waveView;
        // Each button gets a listener bound to the music panel; the list, shuffle and repeat
        // listeners also get the layout.
        musicLayout.getPlayButtonView().setOnClickListener(new PlayClickListener(music));
        musicLayout.getPreviousButtonView().setOnClickListener(new PreviousClickListener(music));
        musicLayout.getNextButtonView().setOnClickListener(new NextClickListener(music));
        musicLayout.getSongsListButtonView().setOnClickListener(new SongsListClickListener(music, musicLayout));
        musicLayout.getShuffleButtonView().setOnClickListener(new ShuffleClickListener(music, musicLayout));
        musicLayout.getRepeatButtonView().setOnClickListener(new RepeatClickListener(music, musicLayout));
        // Songs load only with the read permission for the SDK level: READ_MEDIA_AUDIO from API
        // 33, READ_EXTERNAL_STORAGE from 23 to 32, and without a check below 23, where permissions
        // are granted at install.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            if (ContextCompat.checkSelfPermission(music.context, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                music.new LoadSongsTask(music.context, Launcher.instance.getThemeColor()).execute();
            }
        } else if (sdkInt > 22) {
            if (ContextCompat.checkSelfPermission(music.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                music.new LoadSongsTask(music.context, Launcher.instance.getThemeColor()).execute();
            }
        } else {
            music.new LoadSongsTask(music.context, Launcher.instance.getThemeColor()).execute();
        }
        String musicThemeColor = music.themeColor;
        int panelWidth = music.panelWidth;
        int listHeight = music.listHeight;
        RelativeLayout.LayoutParams songListBackParams = new RelativeLayout.LayoutParams(-1, -1);
        musicLayout.getMusicSongListBackView().setLayoutParams(songListBackParams);
        musicLayout.getMusicSongListBackView().setVisibility(View.GONE);
        musicLayout.getMusicSongListBackView().setBackgroundColor(Color.WHITE);
        ViewUtils.setSystemBarColors("00000000", "00000000");
        // Header height is an eighth of the panel width.
        int headerHeight = panelWidth / 8;
        CircularTextView headerView = new CircularTextView(music.context, panelWidth, headerHeight, musicThemeColor,
                music.typeface);
        headerView.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, headerHeight));
        // Both the header and allSongsView get all_song_tv_id; only the header is added to the
        // song list layout, so the list's BELOW rule resolves to it.
        headerView.setId(R.id.all_song_tv_id);
        musicLayout.getMusicSongListBackView().addView(headerView, 0);
        headerView.setBackgroundColor(Color.TRANSPARENT);
        if (viewRegistry != null) {
            // Registering the header makes it follow theme and font changes.
            viewRegistry.addPowerListener(headerView);
        }
        music.allSongsView = new TextView(music.context);
        RelativeLayout.LayoutParams allSongsParams = new RelativeLayout.LayoutParams(-1, headerHeight);
        allSongsParams.addRule(10);
        music.allSongsView.setLayoutParams(allSongsParams);
        music.allSongsView.setId(R.id.all_song_tv_id);
        music.allSongsView.setGravity(Gravity.CENTER_VERTICAL);
        music.allSongsView.setBackgroundColor(Color.parseColor("#" + musicThemeColor));
        music.allSongsView.setText(music.context.getResources().getString(R.string.allsongs));
        music.allSongsView.setTypeface(music.typeface);
        music.allSongsView.setPadding(20, 0, headerHeight, 0);
        music.allSongsView.setTextColor(Color.WHITE);
        // The list sits below the header with listHeight, without a scroll bar, in a one-column
        // grid.
        music.songListView = new RecyclerView(music.context, null);
        RelativeLayout.LayoutParams songListParams = new RelativeLayout.LayoutParams(-1, listHeight);
        songListParams.addRule(9);
        songListParams.addRule(3, R.id.all_song_tv_id);
        music.songListView.setLayoutParams(songListParams);
        music.songListView.setVerticalScrollBarEnabled(false);
        musicLayout.getMusicSongListBackView().addView(music.songListView);
        (music.layoutManager = new WrapContentGridLayoutManager(music.context, 1)).setOrientation(RecyclerView.VERTICAL);
        music.songListView.setLayoutManager(music.layoutManager);
        music.emptyView = new TextView(music.context);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(-2, -2);
        emptyParams.addRule(13);
        music.emptyView.setLayoutParams(emptyParams);
        music.emptyView.setVisibility(View.GONE);
        music.emptyView.setText(music.context.getResources().getString(R.string.no_song_in_the_list));
        music.emptyView.setTextColor(Color.BLACK);
        musicLayout.getMusicSongListBackView().addView(music.emptyView);
        // A hidden centred circle with a letter, a sixth of the panel width square and filled with
        // the theme color.
        TextView letterView = new TextView(music.context);
        int letterSize = panelWidth / 6;
        RelativeLayout.LayoutParams letterParams = new RelativeLayout.LayoutParams(letterSize, letterSize);
        letterParams.addRule(13);
        letterView.setLayoutParams(letterParams);
        letterView.setVisibility(View.GONE);
        letterView.setText("A");
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextColor(Color.parseColor("#" + music.fontColor));
        musicLayout.getMusicSongListBackView().addView(letterView);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#" + musicThemeColor));
        letterView.setBackground(circle);
        // From here MusicPanelHolder.models.musicPanel is set, which applyThemeColor,
        // onBackPressed and onNewIntent use.
        MusicPanelHolder.models.musicPanel = musicLayout;

        Launcher notesOwner = Launcher.instance;
        // The notes panel: notes are loaded from the database into MusicPanelHolder.notes, and the
        // views for the start button, add dialog and note list are built.
        notesController = new NotePanel(notesOwner, this.themeColor, this.screenWidth, screenHeight, gridMargin, this.appTypeface);
        NotesView notesView = new NotesView(Launcher.instance);
        NotePanel notes = notesController;
        MusicPanelHolder.notes = new ArrayList<>();
        (notes.database = DatabaseHelper.instance).loadNotes(MusicPanelHolder.notes);
        notesView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        notesView.setBackgroundColor(Color.DKGRAY);
        RelativeLayout notesFullScreenLayout = new RelativeLayout(notes.context);
        RelativeLayout addNoteStartButtonLayout = new RelativeLayout(notes.context);
        addNoteStartButtonLayout.setVisibility(View.GONE);
        notesFullScreenLayout.addView(addNoteStartButtonLayout);
        RelativeLayout addNotesDialogLayout = new RelativeLayout(notes.context);
        addNotesDialogLayout.setVisibility(View.GONE);
        notesFullScreenLayout.addView(addNotesDialogLayout);
        notes.titleInputLayout = new RelativeLayout(notes.context);
        notes.descriptionInputLayout = new RelativeLayout(notes.context);
        RelativeLayout saveNoteButtonLayout = new RelativeLayout(notes.context);
        addNotesDialogLayout.addView(notes.titleInputLayout);
        addNotesDialogLayout.addView(notes.descriptionInputLayout);
        addNotesDialogLayout.addView(saveNoteButtonLayout);
        RelativeLayout showNotesLayout = new RelativeLayout(notes.context);
        showNotesLayout.setVisibility(View.GONE);
        notesFullScreenLayout.addView(showNotesLayout);
        notes.titleView = new TextView(notes.context);
        int notesWidth = notes.panelWidth;
        // Title height is a tenth of the panel height; the list is offset by the same amount and
        // given the panel height minus a sixth.
        int titleHeight = notes.panelHeight / 10;
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(notesWidth - titleHeight, titleHeight);
        notes.titleView.setLayoutParams(titleParams);
        notes.titleView.setText(notes.context.getResources().getString(R.string.notes));
        notes.titleView.setGravity(Gravity.CENTER_VERTICAL);
        notes.titleView.setBackgroundColor(Color.TRANSPARENT);
        int titlePadding = notes.margin * 2;
        notes.titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        ViewUtils.styleText(notes.titleView, 28, Launcher.instance.getFontSize(), notes.themeColor, notes.typeface, 1);
        showNotesLayout.addView(notes.titleView);
        RelativeLayout addNoteHeadingButtonLayout = new RelativeLayout(notes.context);
        notes.notesListView = new RecyclerView(notes.context, null);
        int notesHeight = notes.panelHeight;
        int listViewHeight = notesHeight - notesHeight / 6;
        AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(-1, listViewHeight);
        notes.notesListView.setLayoutParams(listParams);
        notes.titleView.setLayoutParams(titleParams);
        notes.notesListView.setY(notes.panelHeight / 10.0F);
        NotesAdapter notesAdapter = notes.notesAdapter = new NotesAdapter(notes.context, MusicPanelHolder.notes, notes.panelWidth,
                Launcher.instance.fontColor, Launcher.instance.getFontSize(), Launcher.instance.getAppTypeface());
        notes.notesListView.setAdapter(notesAdapter);
        (notes.layoutManager = new WrapContentGridLayoutManager(notes.context, 1)).setOrientation(RecyclerView.VERTICAL);
        notes.notesListView.setLayoutManager(notes.layoutManager);
        // The click listeners are static on NotesAdapter, so they are shared by every adapter
        // instance and replaced at each onCreate.
        NotesAdapter.onNoteClickListener = new NoteClickListener(notes);
        NotesAdapter.onNoteLongClickListener = new NoteLongClickListener(notes);
        showNotesLayout.addView(addNoteHeadingButtonLayout);
        showNotesLayout.addView(notes.notesListView);
        notesView.notesFullScreenLayout = notesFullScreenLayout;
        notesView.addNoteStartButtonLayout = addNoteStartButtonLayout;
        notesView.addNotesDialogLayout = addNotesDialogLayout;
        notesView.titleEditTextLayout = notes.titleInputLayout;
        notesView.descriptionEditTextLayout = notes.descriptionInputLayout;
        notesView.saveNoteButtonLayout = saveNoteButtonLayout;
        notesView.showNotesLayout = showNotesLayout;
        notesView.addNoteHeadingButtonLayout = addNoteHeadingButtonLayout;
        addNoteStartButtonLayout.setOnClickListener(new AddNoteStartClickListener(notes, addNotesDialogLayout));
        addNoteHeadingButtonLayout.setOnClickListener(new AddNoteHeadingClickListener(notes, showNotesLayout, addNotesDialogLayout));
        saveNoteButtonLayout.setOnClickListener(new SaveNoteClickListener(notes, addNoteStartButtonLayout, addNotesDialogLayout,
                showNotesLayout));
        MusicPanelHolder.models.notesView = notesView;

        // Quotes are read from TAB_QUOTES in ascending QUOTES_SEQ order, so a quote's list
        // position is its rank in that order.
        QuotesController quotesController = new QuotesController(Launcher.instance, prefs);
        QuotesView quotesView = new QuotesView(Launcher.instance);
        ArrayList<Quote> quotes = MusicPanelHolder.quotes = new ArrayList<>();
        String[] quoteColumns = {"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"};
        Cursor cursor = quotesController.database.db.query(true, "TAB_QUOTES", quoteColumns, null, null, null, null,
                "QUOTES_SEQ ASC", null);
        // An empty table leaves the list empty.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Quote quote = new Quote();
                cursor.getInt(0);
                quote.author = cursor.getString(1);
                quote.text = cursor.getString(2);
                quotes.add(quote);
                cursor.moveToNext();
            }
        }
        cursor.close();
        quotesView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        quotesView.setBackgroundColor(Color.DKGRAY);
        RelativeLayout quotesFullScreenLayout = new RelativeLayout(quotesController.context);
        RelativeLayout quoteHeadingLayout = new RelativeLayout(quotesController.context);
        RelativeLayout authorImageLayout = new RelativeLayout(quotesController.context);
        RelativeLayout quoteDataLayout = new RelativeLayout(quotesController.context);
        RelativeLayout authorNameLayout = new RelativeLayout(quotesController.context);
        RelativeLayout previousQuoteLayout = new RelativeLayout(quotesController.context);
        RelativeLayout nextQuoteLayout = new RelativeLayout(quotesController.context);
        RelativeLayout shareQuoteLayout = new RelativeLayout(quotesController.context);
        RelativeLayout copyQuoteLayout = new RelativeLayout(quotesController.context);
        quotesFullScreenLayout.addView(quoteHeadingLayout);
        quotesFullScreenLayout.addView(authorImageLayout);
        quotesFullScreenLayout.addView(quoteDataLayout);
        quotesFullScreenLayout.addView(authorNameLayout);
        quotesFullScreenLayout.addView(previousQuoteLayout);
        quotesFullScreenLayout.addView(nextQuoteLayout);
        quotesFullScreenLayout.addView(shareQuoteLayout);
        quotesFullScreenLayout.addView(copyQuoteLayout);
        quotesView.quotesFullScreenLayout = quotesFullScreenLayout;
        quotesView.quoteHeadingLayout = quoteHeadingLayout;
        quotesView.authorImageLayout = authorImageLayout;
        quotesView.quoteDataLayout = quoteDataLayout;
        quotesView.authorNameLayout = authorNameLayout;
        quotesView.previousButtonLayout = previousQuoteLayout;
        quotesView.nextButtonLayout = nextQuoteLayout;
        quotesView.shareButtonLayout = shareQuoteLayout;
        quotesView.copyButtonLayout = copyQuoteLayout;
        // The previous and next listeners get the three layouts they refill; copy and share get
        // only the controller.
        previousQuoteLayout.setOnClickListener(new PreviousQuoteClickListener(quotesController, authorImageLayout, quoteDataLayout,
                authorNameLayout));
        nextQuoteLayout.setOnClickListener(new NextQuoteClickListener(quotesController, authorImageLayout, quoteDataLayout,
                authorNameLayout));
        copyQuoteLayout.setOnClickListener(new CopyQuoteClickListener(quotesController));
        shareQuoteLayout.setOnClickListener(new ShareQuoteClickListener(quotesController));
        ModelHolder models = MusicPanelHolder.models;
        models.quotesView = quotesView;
        // pageController.models has to be set before the pager adapter is built below.
        pageController.models = models;

        // Locked apps are loaded into the shared set that onActivityResult consults.
        MusicPanelHolder.lockedApps = dbHelper.getLockedApps();
        mainBackLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MainLayoutGlobalListener(this));
        // Runs before the pager is set up, so a pending terms dialog is on screen from the start.
        showTermsDialog();
        HomePagerAdapter pagerAdapter = new HomePagerAdapter();
        // Building the adapter builds all three pages; the offscreen limit of 3 keeps them all
        // attached, and page 1 is shown first.
        Launcher.instance.pager.setAdapter(pagerAdapter);
        ViewPager viewPager = Launcher.instance.pager;
        viewPager.setOffscreenPageLimit(3);
        ViewPager homePager = Launcher.instance.pager;
        homePager.setCurrentItem(1);
        // The page build leaves pendingPage on its last page; it follows the page shown from here.
        pendingPage = homePager.getCurrentItem();
        Launcher.instance.pager.setPageTransformer(true, ViewUtils.getPageTransformer(prefs.getPagerAnimationNumber()));
        Launcher.instance.pager.addOnPageChangeListener(new PagerChangeListener(this));
        try {
            // Registration errors are logged and ignored; onDestroy's unregister is guarded the
            // same way.
            Launcher.instance.registerReceiver(packageReceiver, packageIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("LauncherStartup", "" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public final void onDestroy() {
        prefs.setReloadList(true);
        Stack<String> stack = screenStack;
        if (!stack.isEmpty()) {
            stack.clear();
        }
        try {
            instance.unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The player and the audio focus belong to this creation; the next one makes its own.
        SongInfoPanel music = musicController;
        if (music != null) {
            // Stopping the progress updater first keeps it from touching the player after release.
            music.handler.removeCallbacks(music.progressUpdater);
            if (music.audioManager != null) {
                music.audioManager.abandonAudioFocus(music.audioFocusListener);
            }
            music.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("android.intent.action.MAIN".equals(intent.getAction())) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
                HomePanelBuilder builder = pageController;
                // The add-note dialog closes only on page 2, showing the list when notes exist and
                // the start button otherwise.
                if (instance.pager.getCurrentItem() == 2
                        && builder.models.notesView.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                    builder.models.notesView.getAddNotesDialogBV().setVisibility(View.GONE);
                    if (MusicPanelHolder.notes.size() > 0) {
                        builder.models.notesView.getShowNotesBV().setVisibility(View.VISIBLE);
                    } else {
                        builder.models.notesView.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                    }
                }
                SlidingUpPanelLayout panel = instance.slidingPanel;
                // An expanded panel collapses on a home press.
                if (panel != null && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    instance.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                BackHandler dialog = currentDialog;
                // handleHomePress returning true keeps the stack and page as they are.
                if (!(dialog != null && dialog.handleHomePress())) {
                    ViewUtils.setSystemBarColors("00000000", "02000000");
                    Stack<String> stack = screenStack;
                    if (!stack.isEmpty()) {
                        fragmentHolder.removeAllViews();
                        stack.clear();
                        clearAdLayoutIfEmpty();
                    }
                    ViewUtils.resetStatusBar();
                    View pagerView = instance.pager;
                    if (pagerView != null && pagerView.getVisibility() != View.VISIBLE) {
                        instance.pager.setVisibility(View.VISIBLE);
                    }
                    if (MusicPanelHolder.models.musicPanel.getMusicSongListBackView() != null
                            && MusicPanelHolder.models.musicPanel.getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                        MusicPanelHolder.models.musicPanel.getMusicSongListBackView().setVisibility(View.GONE);
                    }
                    ViewPager viewPager = instance.pager;
                    if (viewPager != null) {
                        int currentItem = viewPager.getCurrentItem();
                        if (currentItem != 1) {
                            instance.pager.setCurrentItem(1);
                        }
                    }
                }
            }
            if (screenStack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                clearAdLayoutIfEmpty();
            }
            // Panel touch is re-enabled on each MAIN intent.
            setPanelTouchEnabled(true);
            clearAdLayoutIfEmpty();
        }
    }

    @Override
    public final void onPause() {
        // Stops the tick chain while paused; onResume restarts it.
        packageReceiverActive = false;
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e) {
        }
        // overridePendingTransition(0, 0) turns off the transition animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        // Sets page 1 again once creation has finished.
        super.onPostCreate(bundle);
        ViewPager viewPager = instance.pager;
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE")
                        || permission.equals("android.permission.READ_MEDIA_AUDIO")) && grantResults.length > i
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    musicController.new LoadSongsTask(getApplicationContext(), instance.getThemeColor()).execute();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Marks the receiver active, drops the banner when no screen is stacked and restarts the
        // tick chain. With the terms pending only the dialog is shown; otherwise the folder,
        // overlay and status bar are reset and an ad event is counted when the fragment holder is
        // empty.
        super.onResume();
        packageReceiverActive = true;
        clearAdLayoutIfEmpty();
        if (!prefs.isTermConditionDialogOpen()) {
            // pendingPage is the page shown (set at the build, then by PagerChangeListener), so an
            // open home folder is closed when home returns to page 1.
            if (1 == pendingPage) {
                ColorListAdapter allApps = allAppsController;
                if (allApps != null) {
                    FolderPopupView folderView = allApps.folderView;
                    if (folderView != null && folderView.isOpen) {
                        folderView.close();
                    }
                }
            }
            hideSettingsOverlay();
            ViewUtils.resetStatusBar();
            // A visible loading overlay gets matching 80 alpha black bars (128 of 255, about half
            // opacity).
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                ViewUtils.setSystemBarColors("80000000", "80000000");
            }
            ViewGroup holderView = instance.fragmentHolder;
            if (holderView != null && holderView.getChildCount() == 0) {
                // adEvent runs only while no settings screen fills the fragment holder.
                adEvent();
            }
        } else {
            showTermsDialog();
        }
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e) {
        }
        try {
            clockTicker.run();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStart() {
        // Refreshes the clock, battery bar, gauge and dials at once and reads the four status
        // flags into the cached fields, pushing three of them to their views, so clockTicker
        // afterwards updates a view only on change.
        overridePendingTransition(0, 0);
        TimeAware clock = viewRegistry.timeAware;
        if (clock != null) {
            ClockWidget clockWidget = (ClockWidget) clock;
            clockWidget.refreshTime();
            if (clockWidget.attached) {
                clockWidget.invalidate();
            }
        }
        BottomBarView bottomBar = viewRegistry.bottomBarView;
        if (bottomBar != null) {
            BatteryView batteryView = (BatteryView) bottomBar;
            batteryView.updateBatteryLevel();
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        LevelAware level = viewRegistry.levelAware;
        if (level != null) {
            ((BatteryGaugeView) level).refreshLevel();
        }
        viewRegistry.refreshDials();
        boolean wifiEnabled = cachedWifiEnabled = ViewUtils.isWifiEnabled();
        viewRegistry.setWifiEnabled(wifiEnabled);
        boolean airplaneModeOn = cachedAirplaneMode = ViewUtils.isAirplaneModeOn();
        viewRegistry.setAirplaneMode(airplaneModeOn);
        boolean bluetoothEnabled = cachedBluetoothEnabled = ViewUtils.isBluetoothEnabled();
        viewRegistry.setBluetoothEnabled(bluetoothEnabled);
        cachedLocationEnabled = ViewUtils.isLocationEnabled();
        super.onStart();
    }

    public final void loadBannerAd() {
        // Creates and loads an adaptive banner when ads are on and the ad layout is empty; with a
        // banner already there it hands over to refreshBanner.
        if (prefs.isShowAds()) {
            ViewGroup group = adLayout;
            if (group != null && group.getChildCount() == 0) {
                bannerAdView = new AdView(instance);
                if (prefs.getBoolean(R.string.pref_key__show_test_ads, false)) {
                    bannerAdView.setAdUnitId(instance.getResources().getString(R.string.all_apps_banner_ads_test));
                } else {
                    bannerAdView.setAdUnitId(instance.getResources().getString(R.string.all_apps_banner_ads));
                }
                adLayout.addView(bannerAdView);
                AdRequest request = new AdRequest.Builder().build();
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                // The adaptive size takes a width in dp: widthPixels divided by density, e.g. 1080
                // px at density 2.75 gives 392 dp.
                int adWidth = (int) (metrics.widthPixels / metrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(instance, adWidth);
                bannerAdView.setAdSize(adSize);
                bannerAdView.loadAd(request);
            } else {
                refreshBanner();
            }
        }
    }

    public final void applyFontToViews() {
        // Pushes the current typeface to registered widgets, the drawer, the music and notes
        // panels and the settings-strip labels. Both values come through the lazy getters, so they
        // must already be updated there; setFontName does that for the typeface.
        this.appTypeface = instance.getAppTypeface();
        this.fontSizeValueCache = instance.getFontSize();
        QuickToggles toggles = viewRegistry;
        Typeface typeface = this.appTypeface;
        TimeAware clock = toggles.timeAware;
        if (clock != null) {
            ClockWidget clockWidget = (ClockWidget) clock;
            clockWidget.typeface = typeface;
            if (clockWidget.attached) {
                clockWidget.invalidate();
            }
        }
        BottomBarView bottomBar = toggles.bottomBarView;
        if (bottomBar != null) {
            BatteryView batteryView = (BatteryView) bottomBar;
            batteryView.typeface = typeface;
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        ArrayList dials = toggles.dials;
        if (dials != null) {
            for (DialStyleListener dial : (ArrayList<DialStyleListener>) dials) {
                dial.setTypeface(typeface);
            }
        }
        ArrayList panels = toggles.powerListeners;
        if (panels != null) {
            for (PanelUpdater panel : (ArrayList<PanelUpdater>) panels) {
                panel.setTypeface(typeface);
            }
        }
        ArrayList icons = toggles.homeIcons;
        if (icons != null) {
            for (ColorChangeListener icon : (ArrayList<ColorChangeListener>) icons) {
                icon.setTypeface(typeface);
            }
        }
        ColorListHolder settingsHolder = toggles.colorListHolder;
        if (settingsHolder != null) {
            ColorListAdapter adapter = (ColorListAdapter) settingsHolder;
            adapter.refresh();
            View folderView = adapter.folderView;
            if (folderView != null) {
                folderView.invalidate();
            }
            RecyclerView.Adapter appsAdapter = adapter.appsAdapter;
            if (appsAdapter != null) {
                appsAdapter.notifyDataSetChanged();
            }
            TextView titleView = adapter.titleView;
            if (titleView != null) {
                titleView.setTypeface(instance.getAppTypeface());
                adapter.titleView.invalidate();
            }
            View backgroundView = adapter.backgroundView;
            if (backgroundView != null) {
                backgroundView.invalidate();
            }
        }
        SongInfoPanel music = musicController;
        if (music != null) {
            Typeface songTypeface = this.appTypeface;
            music.typeface = songTypeface;
            // Only visible song rows are updated in place; the adapter typeface and
            // notifyDataSetChanged cover the rest.
            int position = music.layoutManager.findFirstVisibleItemPosition();
            int lastPosition = music.layoutManager.findLastVisibleItemPosition();
            for (; position <= lastPosition; position++) {
                if (music.songListView.findViewHolderForAdapterPosition(position) instanceof SongListAdapter.SongViewHolder) {
                    SongListAdapter.SongViewHolder songHolder = (SongListAdapter.SongViewHolder) music.songListView.findViewHolderForAdapterPosition(position);
                    if (songHolder != null) {
                        songHolder.titleView.setTypeface(songTypeface);
                        songHolder.artistView.setTypeface(songTypeface);
                        songHolder.durationView.setTypeface(songTypeface);
                    }
                }
            }
            SongListAdapter songAdapter = music.songAdapter;
            if (songAdapter != null) {
                songAdapter.typeface = songTypeface;
                songAdapter.notifyDataSetChanged();
            }
            TextView emptyView = music.emptyView;
            if (emptyView != null) {
                emptyView.setTypeface(songTypeface);
                music.emptyView.invalidate();
            }
        }
        MusicPanelView panelView = MusicPanelHolder.models.musicPanel;
        if (panelView != null) {
            panelView.getSingerNameView().setTypeface(this.appTypeface);
            panelView.getSongNameView().setTypeface(this.appTypeface);
            panelView.getSongEndTimeView().setTypeface(this.appTypeface);
            panelView.getSongStartTimeView().setTypeface(this.appTypeface);
        }
        // The text views are reached by child index: child 0 of the layout is a holder and its
        // child 0 is the TextView or EditText built for it, so changing those layouts' child order
        // breaks these casts.
        if (MusicPanelHolder.models.quotesView.getAuthorNameBV() != null) {
            ((TextView) ((RelativeLayout) MusicPanelHolder.models.quotesView.getAuthorNameBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(this.appTypeface);
        }
        if (MusicPanelHolder.models.quotesView.getQuoteDataBV() != null) {
            ((TextView) ((RelativeLayout) MusicPanelHolder.models.quotesView.getQuoteDataBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(this.appTypeface);
        }
        if (MusicPanelHolder.models.notesView.getAddNoteStartButtonBV() != null) {
            ((TextView) ((LinearLayout) MusicPanelHolder.models.notesView.getAddNoteStartButtonBV().getChildAt(0))
                    .getChildAt(0)).setTypeface(this.appTypeface);
        }
        if (MusicPanelHolder.models.notesView.getAddNotesDialogBV() != null) {
            ViewGroup dialogContent = (RelativeLayout) MusicPanelHolder.models.notesView.getAddNotesDialogBV().getChildAt(0);
            if (dialogContent.getChildAt(0) instanceof TextView) {
                ((TextView) dialogContent.getChildAt(0)).setTypeface(this.appTypeface);
            }
        }
        if (MusicPanelHolder.models.notesView.getTitleEditTextBV() != null) {
            ((EditText) ((RelativeLayout) MusicPanelHolder.models.notesView.getTitleEditTextBV().getChildAt(0))
                    .getChildAt(0)).setTypeface(this.appTypeface);
        }
        if (MusicPanelHolder.models.notesView.getDescriptionEditTextBV() != null) {
            ((EditText) ((RelativeLayout) MusicPanelHolder.models.notesView.getDescriptionEditTextBV().getChildAt(0))
                    .getChildAt(0)).setTypeface(this.appTypeface);
        }
        NotePanel notes = notesController;
        if (notes != null) {
            Typeface notesTypeface = this.appTypeface;
            // Visible note rows are restyled at 18 and 16 in white; for rows bound later only the
            // adapter's typeface is set.
            int fontSize = this.fontSizeValueCache;
            notes.typeface = notesTypeface;
            TextView titleView = notes.titleView;
            if (titleView != null) {
                ViewUtils.styleText(titleView, 30, instance.getFontSize(), notes.themeColor, notesTypeface, 1);
                notes.titleView.invalidate();
            }
            int position = notes.layoutManager.findFirstVisibleItemPosition();
            int lastPosition = notes.layoutManager.findLastVisibleItemPosition();
            for (; position <= lastPosition; position++) {
                if (notes.notesListView.findViewHolderForAdapterPosition(position) instanceof NotesAdapter.NoteViewHolder) {
                    NotesAdapter.NoteViewHolder noteHolder = (NotesAdapter.NoteViewHolder) notes.notesListView.findViewHolderForAdapterPosition(position);
                    if (noteHolder != null) {
                        ViewUtils.styleText(noteHolder.titleView, 18, fontSize, "ffffff", notesTypeface, 1);
                        ViewUtils.styleText(noteHolder.descriptionView, 16, fontSize, "ffffff", notesTypeface, 1);
                    }
                }
            }
            NotesAdapter notesAdapter = notes.notesAdapter;
            if (notesAdapter != null) {
                notesAdapter.typeface = notesTypeface;
            }
        }
        TextView themeView = themeColorSettingView;
        if (themeView != null) {
            themeView.setTypeface(this.appTypeface);
            themeColorSettingView.invalidate();
        }
        TextView wallpaperView = wallpaperSettingView;
        if (wallpaperView != null) {
            wallpaperView.setTypeface(this.appTypeface);
            wallpaperSettingView.invalidate();
        }
        TextView editModeView = editModeSettingView;
        if (editModeView != null) {
            editModeView.setTypeface(this.appTypeface);
            editModeSettingView.invalidate();
        }
    }

    public final String getSecondaryKey() {
        return secondaryKey;
    }

    public final void flushAppCache() {
        PrefStore.getRepository().reload();
    }

    public final void refreshAppData() {
        viewRegistry.refreshDials();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Static accessor returning the current activity from the instance field.
     */
    public static final class LauncherHolder {
        public final Launcher getInstance() {
            return Launcher.instance;
        }
    }

    /**
     * The interstitial load callback. It holds the launcher whose ad InterstitialAdCallback keeps
     * in step.
     */
    public static class LauncherAdHolder extends InterstitialAdLoadCallback {
        public final Launcher launcher;

        public LauncherAdHolder(Launcher launcher) {
            this.launcher = launcher;
        }
    }

    /**
     * Builds all three home pages once, in advance: quotes at 0, dock and home at 1 and notes at
     * 2. instantiateItem only adds these views.
     */
    public final class HomePagerAdapter extends PagerAdapter {
        /**
         * Clears pageViews and builds pages 0 to 2 in order, storing each root view and leaving
         * pendingPage at the last index built. Page 1 is the dock and home page, page 0 the quotes
         * screen and page 2 the notes screen.
         */
        public HomePagerAdapter() {
            Launcher.this.pageViews.clear();
            int page = 0;
            while (page < 3) {
                LayoutInflater inflater = (LayoutInflater) Launcher.this.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view;
                if (1 == page) {
                    // Page 1: the dock layout inflated with its sliding panel. The dock strip is
                    // dockHeight tall, carries an upward arrow and sets the collapsed panel
                    // height; the drawer layout starts fully transparent.
                    view = (RelativeLayout) inflater.inflate(R.layout.fragment_default_dock, null);
                    Launcher launcher = Launcher.this;
                    RelativeLayout dockLayout = (RelativeLayout) view.findViewById(R.id.dockSeat);
                    dockLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, launcher.dockHeight));
                    ImageView arrowView = new ImageView(Launcher.instance);
                    // The arrow is two grid margins square (36 px at 1080 px width), three margins
                    // from the top and centred by rules 14 and 10.
                    int arrowSize = Launcher.instance.gridMargin * 2;
                    RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
                    arrowParams.setMargins(0, Launcher.instance.gridMargin * 3, 0, 0);
                    arrowParams.addRule(14);
                    arrowParams.addRule(10);
                    arrowView.setLayoutParams(arrowParams);
                    arrowView.setImageResource(R.drawable.arrow_down);
                    // arrow_down rotated by 180 degrees points up.
                    arrowView.setRotation(180.0F);
                    dockLayout.addView(arrowView);
                    (launcher.slidingPanel = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout_base))
                            .setPanelHeight(launcher.dockHeight);
                    launcher.slidingPanel.setShadowHeight(0);
                    SlidingUpPanelLayout panel = launcher.slidingPanel;
                    if (panel != null) {
                        panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                    (launcher.allAppsLayout = (RelativeLayout) view.findViewById(R.id.slidingLayoutAllApps)).setAlpha(0.0F);
                    ViewGroup homeBase = (RelativeLayout) view.findViewById(R.id.fragmentHomeBase);
                    SlidingUpPanelLayout panelLayout = launcher.slidingPanel;
                    SlidingPanelListener panelListener = new SlidingPanelListener(launcher, dockLayout);
                    // SlidingPanelListener gets the launcher and the dock layout as the panel
                    // slides.
                    panelLayout.addPanelSlideListener(panelListener);
                    // The drawer controller is created here, so allAppsController is null until
                    // page 1 is built.
                    launcher.allAppsController = new ColorListAdapter(launcher.allAppsLayout);
                    // buildLayout gets the dock layout for page 1, and the dock touch listener
                    // goes on the returned home view.
                    View homeView = launcher.pageController.buildLayout(dockLayout);
                    homeBase.addView(homeView);
                    homeView.setOnTouchListener(new DockTouchListener(launcher, Launcher.instance));
                } else if (1 == page) {
                    view = Launcher.this.pageController.buildLayout(null);
                } else if (page == 0) {
                    // Page 0: the quotes screen, placed by fractions of the screen. Example at
                    // 1080x2340: title 540x234 lifted by 1053, frame 1080x1462 at y 234 with two
                    // 270 px side frames, author image 216 px at y 390, quote box 925x360 at y
                    // 780, buttons 360x146 at y 1755 and share and copy circles of 135 px.
                    HomePanelBuilder builder = Launcher.this.pageController;
                    Launcher launcher = Launcher.instance;
                    int width = launcher.screenWidth;
                    int height = launcher.screenHeight;
                    String color = launcher.getThemeColor();
                    int spacing = Launcher.instance.gridMargin;
                    Typeface typeface = Launcher.instance.getAppTypeface();
                    RelativeLayout layout = new RelativeLayout(builder.context);
                    layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    layout.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout quotesFullScreen = builder.models.quotesView.getQuotesFullScreenBV();
                    quotesFullScreen.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    // A view can have only one parent, so the shared full-screen layout is
                    // detached from any earlier parent before it is added.
                    if (builder.models.quotesView.getQuotesFullScreenBV().getParent() != null) {
                        ((ViewGroup) builder.models.quotesView.getQuotesFullScreenBV().getParent())
                                .removeView(builder.models.quotesView.getQuotesFullScreenBV());
                    }
                    layout.addView(quotesFullScreen);
                    int halfWidth = width / 2;
                    int tenthHeight = height / 10;
                    app.widget.QuotesView quoteTitle = new app.widget.QuotesView(builder.context, halfWidth, tenthHeight,
                            typeface);
                    RelativeLayout.LayoutParams quoteTitleParams = new RelativeLayout.LayoutParams(halfWidth, tenthHeight);
                    quoteTitle.setLayoutParams(quoteTitleParams);
                    quoteTitleParams.addRule(13);
                    // Rule 13 centres the title; the negative Y of 45% of the height then lifts it
                    // toward the top.
                    quoteTitle.setY(-Launcher.instance.screenHeight * 45 / 100);
                    quoteTitle.setBackgroundColor(Color.TRANSPARENT);
                    layout.addView(quoteTitle);
                    // Each shaped view on the page registers with viewRegistry so theme and font
                    // changes reach it.
                    Launcher.viewRegistry.addPowerListener(quoteTitle);
                    int halfHeight = height / 2;
                    int frameHeight = height / 8 + halfHeight;
                    RelativeLayout frameLayout = new RelativeLayout(builder.context);
                    RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(width, frameHeight);
                    frameLayout.setLayoutParams(frameParams);
                    frameParams.addRule(14);
                    frameLayout.setBackgroundColor(Color.TRANSPARENT);
                    frameLayout.setY(tenthHeight);
                    layout.addView(frameLayout);
                    int quarterWidth = width / 4;
                    PathIconView leftFrame = new PathIconView(builder.context, quarterWidth, frameHeight, color);
                    leftFrame.setLayoutParams(new RelativeLayout.LayoutParams(quarterWidth, frameHeight));
                    leftFrame.setBackgroundColor(Color.TRANSPARENT);
                    frameLayout.addView(leftFrame);
                    Launcher.viewRegistry.addPowerListener(leftFrame);
                    PathIconView rightFrame = new PathIconView(builder.context, quarterWidth, frameHeight, color);
                    RelativeLayout.LayoutParams rightFrameParams = new RelativeLayout.LayoutParams(quarterWidth, frameHeight);
                    rightFrame.setLayoutParams(rightFrameParams);
                    rightFrameParams.addRule(11);
                    rightFrame.setBackgroundColor(Color.TRANSPARENT);
                    // The right frame is the left shape turned by 180 degrees.
                    rightFrame.setRotation(180.0F);
                    frameLayout.addView(rightFrame);
                    Launcher.viewRegistry.addPowerListener(rightFrame);
                    View quoteHeading = builder.models.quotesView.getQuoteHeadingBV();
                    RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(width, tenthHeight);
                    quoteHeading.setLayoutParams(headingParams);
                    quoteHeading.setY(height / 24);
                    headingParams.addRule(10);
                    // The stored sequence number is used directly as the index into
                    // MusicPanelHolder.quotes, so it has to be below the list size; with an empty
                    // quotes table this get throws IndexOutOfBoundsException.
                    int quoteIndex = builder.prefs.getQuotesSeqNo();
                    // The shared quote layouts are emptied first so a rebuilt page does not add a
                    // second image or text over the old one.
                    builder.models.quotesView.getAuthorImageBV().removeAllViews();
                    RelativeLayout authorImage = builder.models.quotesView.getAuthorImageBV();
                    int imageSize = width / 5;
                    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
                    authorImage.setLayoutParams(imageParams);
                    imageParams.addRule(14);
                    authorImage.setBackgroundColor(Color.TRANSPARENT);
                    authorImage.setY(height / 6);
                    RelativeLayout imageHolder = new RelativeLayout(builder.context);
                    imageHolder.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    authorImage.addView(imageHolder);
                    ImageView authorView = new ImageView(builder.context);
                    RelativeLayout.LayoutParams authorViewParams = new RelativeLayout.LayoutParams(-1, -1);
                    authorViewParams.addRule(13);
                    authorView.setLayoutParams(authorViewParams);
                    int imagePadding = Launcher.instance.gridMargin;
                    authorView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                    imageHolder.addView(authorView);
                    // A case-insensitive match against a fixed list of author names picks a
                    // bundled portrait; any other author gets the generic contacts image.
                    String author = MusicPanelHolder.quotes.get(quoteIndex).author;
                    if ("A. P. J. Abdul Kalam".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_apj);
                    } else if ("William Shakespeare".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_william_shakespeare);
                    } else if ("Swami Vivekananda".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_swami_vivekanand);
                    } else if ("Abraham Lincoln".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_abraham_lincoln);
                    } else if ("Buddha".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_buddha);
                    } else if ("Nelson Mandela".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_nelson_mandela);
                    } else if ("Albert Einstein".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_albert_einstein);
                    } else if ("Aristotle".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_aristotle);
                    } else if ("Henry Ford".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_henry_ford);
                    } else if ("Plato".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_plato);
                    } else if ("Thomas Edison".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_thomas_edison);
                    } else if ("Oscar Wilde".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_oscar_wilde);
                    } else if ("Martin Luther King Jr".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_martin_luther);
                    } else if ("Mahatma Gandhi".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_gandhi);
                    } else if ("Mother Teresa".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_mother_teresa);
                    } else if ("Walt Whitman".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_walt_whitman);
                    } else if ("Stephen King".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_stephen_king);
                    } else if ("Napoleon Hill".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_napoleon_hill);
                    } else if ("Jim Rohn".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_jim_rohn);
                    } else if ("Robert Frost".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_robert_frost);
                    } else if ("Steve Jobs".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_steve_jobs);
                    } else if ("Benjamin Franklin".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_benjamin_franklin);
                    } else if ("Bruce Lee".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_bruce_lee);
                    } else if ("Elon Musk".equalsIgnoreCase(author)) {
                        authorView.setImageResource(R.drawable.quote_elon_musk);
                    } else {
                        authorView.setImageResource(R.drawable.contacts);
                    }
                    builder.models.quotesView.getQuoteDataBV().removeAllViews();
                    RelativeLayout quoteData = builder.models.quotesView.getQuoteDataBV();
                    // The quote text box is six sevenths of the width wide and a third of the
                    // width tall, e.g. 925x360 at 1080 px.
                    int quoteWidth = width * 6 / 7;
                    int thirdWidth = width / 3;
                    RelativeLayout.LayoutParams quoteDataParams = new RelativeLayout.LayoutParams(quoteWidth, thirdWidth);
                    quoteData.setLayoutParams(quoteDataParams);
                    view = layout;
                    quoteData.setY(height / 3);
                    quoteData.setBackgroundColor(Color.TRANSPARENT);
                    quoteDataParams.addRule(14);
                    RelativeLayout quoteTextHolder = new RelativeLayout(builder.context);
                    quoteTextHolder.setLayoutParams(new RelativeLayout.LayoutParams(-1, thirdWidth));
                    quoteData.addView(quoteTextHolder);
                    TextView quoteText = new TextView(builder.context);
                    RelativeLayout.LayoutParams quoteTextParams = new RelativeLayout.LayoutParams(quoteWidth, thirdWidth);
                    quoteTextParams.setMargins(0, 0, 0, spacing);
                    quoteTextParams.addRule(14);
                    int textPadding = spacing * 3;
                    quoteText.setPadding(textPadding, 0, textPadding, 0);
                    quoteText.setLayoutParams(quoteTextParams);
                    quoteText.setGravity(Gravity.CENTER_HORIZONTAL);
                    float spacingOffset = spacing;
                    quoteText.setY(spacingOffset);
                    quoteText.setBackgroundColor(Color.TRANSPARENT);
                    quoteText.setTextColor(Color.WHITE);
                    quoteText.setTypeface(Launcher.instance.getAppTypeface());
                    ViewUtils.styleText(quoteText, 20, Launcher.instance.getFontSize(), "FFFFFF",
                            Launcher.instance.getAppTypeface(), 0);
                    quoteText.setMaxLines(Integer.MAX_VALUE);
                    // Adds 10 dp to each line and multiplies the line height by 0.6.
                    quoteText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
                            builder.context.getResources().getDisplayMetrics()), 0.6F);
                    quoteText.setText(MusicPanelHolder.quotes.get(quoteIndex).text);
                    quoteTextHolder.addView(quoteText);
                    builder.models.quotesView.getAuthorNameBV().removeAllViews();
                    RelativeLayout authorName = builder.models.quotesView.getAuthorNameBV();
                    RelativeLayout.LayoutParams authorNameParams = new RelativeLayout.LayoutParams(quoteWidth, halfHeight);
                    authorName.setLayoutParams(authorNameParams);
                    authorNameParams.addRule(14);
                    authorName.setY(height / 2.6F);
                    RelativeLayout authorNameHolder = new RelativeLayout(builder.context);
                    authorNameHolder.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    authorName.addView(authorNameHolder);
                    TextView authorText = new TextView(builder.context);
                    RelativeLayout.LayoutParams authorTextParams = new RelativeLayout.LayoutParams(-1, -2);
                    authorTextParams.addRule(13);
                    authorText.setGravity(Gravity.END);
                    authorText.setPadding(textPadding, 0, textPadding, 0);
                    authorText.setLayoutParams(authorTextParams);
                    int currentIndex = builder.prefs.getQuotesSeqNo();
                    authorText.setText(MusicPanelHolder.quotes.get(currentIndex).author);
                    ViewUtils.styleText(authorText, 15, Launcher.instance.getFontSize(), "FFFFFF",
                            Launcher.instance.getAppTypeface(), 0);
                    authorNameHolder.addView(authorText);
                    Context previousContext = builder.context;
                    // Buttons sit at three quarters of the height; previous is one grid margin
                    // from the left edge and next one margin from the right edge.
                    int buttonTop = height - height / 4;
                    builder.models.quotesView.getPreviousButtonBV().removeAllViews();
                    RelativeLayout previousButton = builder.models.quotesView.getPreviousButtonBV();
                    int buttonHeight = frameHeight / 10;
                    previousButton.setLayoutParams(new RelativeLayout.LayoutParams(thirdWidth, buttonHeight));
                    float buttonY = buttonTop;
                    previousButton.setY(buttonY);
                    previousButton.setX(spacingOffset);
                    FolderOutlineView previousFrame = new FolderOutlineView(previousContext, thirdWidth, buttonHeight, color);
                    previousFrame.setLayoutParams(new RelativeLayout.LayoutParams(thirdWidth, buttonHeight));
                    previousFrame.setBackgroundColor(Color.TRANSPARENT);
                    previousButton.addView(previousFrame);
                    Launcher.viewRegistry.addPowerListener(previousFrame);
                    Typeface previousTypeface = Launcher.instance.getAppTypeface();
                    PagerArrow previousLabel = new PagerArrow(previousContext, thirdWidth, buttonHeight,
                            previousTypeface, 0);
                    previousLabel.setLayoutParams(new LinearLayout.LayoutParams(thirdWidth, buttonHeight));
                    previousLabel.setBackgroundColor(Color.TRANSPARENT);
                    Launcher.viewRegistry.addPowerListener(previousLabel);
                    previousFrame.addView(previousLabel);
                    Context nextContext = builder.context;
                    builder.models.quotesView.getNextButtonBV().removeAllViews();
                    RelativeLayout nextButton = builder.models.quotesView.getNextButtonBV();
                    nextButton.setLayoutParams(new RelativeLayout.LayoutParams(thirdWidth, buttonHeight));
                    nextButton.setY(buttonY);
                    nextButton.setX(width - thirdWidth - spacing);
                    FolderOutlineView nextFrame = new FolderOutlineView(nextContext, thirdWidth, buttonHeight, color);
                    nextFrame.setLayoutParams(new LinearLayout.LayoutParams(thirdWidth, buttonHeight));
                    nextFrame.setBackgroundColor(Color.TRANSPARENT);
                    nextButton.addView(nextFrame);
                    Launcher.viewRegistry.addPowerListener(nextFrame);
                    Typeface nextTypeface = Launcher.instance.getAppTypeface();
                    PagerArrow nextLabel = new PagerArrow(nextContext, thirdWidth, buttonHeight, nextTypeface, 1);
                    nextLabel.setLayoutParams(new LinearLayout.LayoutParams(thirdWidth, buttonHeight));
                    nextLabel.setBackgroundColor(Color.TRANSPARENT);
                    Launcher.viewRegistry.addPowerListener(nextLabel);
                    nextFrame.addView(nextLabel);
                    Context shareContext = builder.context;
                    int actionSize = width / 8;
                    int actionOffset = width / 10;
                    RelativeLayout shareButton = builder.models.quotesView.getShareButtonBV();
                    RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(actionSize, actionSize);
                    shareButton.setLayoutParams(shareParams);
                    // Rule 12 is ALIGN_PARENT_BOTTOM; share sits a tenth of the width from the
                    // left edge and copy the same distance from the right edge.
                    shareParams.addRule(12);
                    shareButton.setBackgroundColor(Color.TRANSPARENT);
                    shareButton.setX(actionOffset);
                    DotIndicator shareCircle = new DotIndicator(shareContext, actionSize, actionSize, color);
                    shareCircle.setLayoutParams(new RelativeLayout.LayoutParams(actionSize, actionSize));
                    shareCircle.setBackgroundColor(Color.TRANSPARENT);
                    shareButton.addView(shareCircle);
                    Launcher.viewRegistry.addPowerListener(shareCircle);
                    ImageView shareIcon = new ImageView(shareContext);
                    shareIcon.setImageResource(R.drawable.set_share);
                    RelativeLayout.LayoutParams shareIconParams = new RelativeLayout.LayoutParams(actionSize, actionSize);
                    shareIconParams.addRule(13);
                    shareIcon.setLayoutParams(shareIconParams);
                    int iconPadding = spacing * 2;
                    shareIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                    shareIcon.setBackgroundColor(Color.TRANSPARENT);
                    shareCircle.addView(shareIcon);
                    Context copyContext = builder.context;
                    RelativeLayout copyButton = builder.models.quotesView.getCopyButtonBV();
                    RelativeLayout.LayoutParams copyParams = new RelativeLayout.LayoutParams(actionSize, actionSize);
                    copyButton.setLayoutParams(copyParams);
                    copyParams.addRule(12);
                    copyButton.setBackgroundColor(Color.TRANSPARENT);
                    copyButton.setX(width - actionSize - actionOffset);
                    DotIndicator copyCircle = new DotIndicator(copyContext, actionSize, actionSize, color);
                    copyCircle.setLayoutParams(new RelativeLayout.LayoutParams(actionSize, actionSize));
                    copyCircle.setBackgroundColor(Color.TRANSPARENT);
                    copyButton.addView(copyCircle);
                    Launcher.viewRegistry.addPowerListener(copyCircle);
                    ImageView copyIcon = new ImageView(copyContext);
                    copyIcon.setImageResource(R.drawable.copy);
                    RelativeLayout.LayoutParams copyIconParams = new RelativeLayout.LayoutParams(actionSize, actionSize);
                    copyIconParams.addRule(13);
                    copyIcon.setLayoutParams(copyIconParams);
                    copyIcon.setPadding(spacing, spacing, spacing, spacing);
                    copyIcon.setBackgroundColor(Color.TRANSPARENT);
                    copyCircle.addView(copyIcon);
                } else if (5 == page) {
                    view = null;
                } else if (2 == page) {
                    // Page 2: the notes screen, with a start button, an add-note dialog (title
                    // bar, save button, title and description editors) and a note list with
                    // heading lines and an add button. Whether the start button or the list shows
                    // depends on whether notes exist.
                    HomePanelBuilder builder = Launcher.this.pageController;
                    Launcher launcher = Launcher.instance;
                    int height = launcher.screenHeight;
                    launcher.getThemeColor();
                    int width = Launcher.instance.screenWidth;
                    // The custom keyboard is created only with custom UI support and is then
                    // registered on both note editors.
                    if (ViewUtils.isCustomUiSupported()) {
                        builder.customKeyboard = new CustomKeyboard(builder.activity, builder.context, R.xml.qwerty_layout);
                    }
                    RelativeLayout layout = new RelativeLayout(builder.context);
                    layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    RelativeLayout notesFullScreen = builder.models.notesView.getNotesFullScreenBV();
                    notesFullScreen.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    if (builder.models.notesView.getNotesFullScreenBV().getParent() != null) {
                        ((ViewGroup) builder.models.notesView.getNotesFullScreenBV().getParent())
                                .removeView(builder.models.notesView.getNotesFullScreenBV());
                    }
                    layout.addView(notesFullScreen);
                    RelativeLayout addNoteStartButton = builder.models.notesView.getAddNoteStartButtonBV();
                    // Example at 1080 px: start button 432 px, its circle 129 px and its icon 108
                    // px.
                    int startButtonSize = width * 40 / 100;
                    RelativeLayout.LayoutParams startButtonParams = new RelativeLayout.LayoutParams(startButtonSize, startButtonSize);
                    startButtonParams.addRule(13);
                    addNoteStartButton.setLayoutParams(startButtonParams);
                    addNoteStartButton.setBackgroundColor(Color.TRANSPARENT);
                    LinearLayout startButtonContent = new LinearLayout(builder.context);
                    startButtonContent.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    startButtonContent.setGravity(Gravity.CENTER);
                    int contentPadding = Launcher.instance.gridMargin;
                    startButtonContent.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
                    startButtonContent.setOrientation(LinearLayout.VERTICAL);
                    addNoteStartButton.addView(startButtonContent);
                    TextView addNoteText = new TextView(builder.context);
                    RelativeLayout.LayoutParams addNoteTextParams = new RelativeLayout.LayoutParams(-1, -2);
                    addNoteTextParams.addRule(13);
                    addNoteText.setGravity(Gravity.CENTER);
                    addNoteText.setLayoutParams(addNoteTextParams);
                    addNoteText.setY(-Launcher.instance.gridMargin);
                    addNoteText.setPadding(5, Launcher.instance.gridMargin, 5, 5);
                    addNoteText.setText(builder.context.getResources().getString(R.string.addnote));
                    int fontSize = Launcher.instance.getFontSize();
                    Launcher fontOwner = Launcher.instance;
                    ViewUtils.styleText(addNoteText, 20, fontSize, fontOwner.fontColor, fontOwner.getAppTypeface(), 1);
                    startButtonContent.addView(addNoteText);
                    int addCircleSize = width * 12 / 100;
                    String startColor = Launcher.instance.getThemeColor();
                    DotIndicator addCircle = new DotIndicator(builder.context, addCircleSize, addCircleSize, startColor);
                    RelativeLayout.LayoutParams addCircleParams = new RelativeLayout.LayoutParams(addCircleSize, addCircleSize);
                    addCircle.setLayoutParams(addCircleParams);
                    addCircleParams.addRule(13);
                    addCircle.setBackgroundColor(Color.TRANSPARENT);
                    startButtonContent.addView(addCircle);
                    Launcher.viewRegistry.addPowerListener(addCircle);
                    ImageView addIcon = new ImageView(builder.context);
                    int addIconSize = width * 10 / 100;
                    RelativeLayout.LayoutParams addIconParams = new RelativeLayout.LayoutParams(addIconSize, addIconSize);
                    addIconParams.addRule(13);
                    addIcon.setLayoutParams(addIconParams);
                    addIcon.setImageResource(R.drawable.add);
                    int addIconPadding = Launcher.instance.gridMargin;
                    addIcon.setPadding(addIconPadding, addIconPadding, addIconPadding, addIconPadding);
                    addCircle.addView(addIcon);
                    // rowHeight is a tenth of the screen height (234 px at 2340) and sizes the
                    // title bar, save button and editor rows; the title bar is 1.5 rows narrower
                    // than the screen, leaving room for the save button.
                    int rowHeight = Launcher.instance.screenHeight / 10;
                    RelativeLayout addNotesDialog = builder.models.notesView.getAddNotesDialogBV();
                    int dialogHeight = Launcher.instance.screenHeight;
                    addNotesDialog.setLayoutParams(new RelativeLayout.LayoutParams(width, dialogHeight));
                    addNotesDialog.setBackgroundColor(Color.BLACK);
                    String dialogColor = Launcher.instance.getThemeColor();
                    OutlineFrame dialogBackground = new OutlineFrame(builder.context, dialogColor);
                    Launcher sizeOwner = Launcher.instance;
                    RelativeLayout.LayoutParams dialogBackgroundParams = new RelativeLayout.LayoutParams(sizeOwner.screenWidth,
                            sizeOwner.screenHeight);
                    dialogBackground.setLayoutParams(dialogBackgroundParams);
                    dialogBackgroundParams.addRule(11);
                    dialogBackground.setBackgroundColor(Color.TRANSPARENT);
                    addNotesDialog.addView(dialogBackground);
                    Launcher.viewRegistry.addPowerListener(dialogBackground);
                    Launcher titleOwner = Launcher.instance;
                    int titleBarWidth = titleOwner.screenWidth;
                    int titleBarInset = rowHeight * 3 / 2;
                    Typeface titleTypeface = titleOwner.getAppTypeface();
                    LabelView titleBar = new LabelView(builder.context, titleBarWidth - titleBarInset, rowHeight,
                            titleTypeface);
                    int titleBarLayoutWidth = Launcher.instance.screenWidth - titleBarInset;
                    RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(titleBarLayoutWidth, rowHeight);
                    titleBarParams.addRule(9);
                    titleBar.setX(Launcher.instance.gridMargin);
                    titleBar.setY(Launcher.instance.gridMargin / 2);
                    titleBar.setBackgroundColor(Color.TRANSPARENT);
                    titleBar.setLayoutParams(titleBarParams);
                    addNotesDialog.addView(titleBar);
                    Launcher.viewRegistry.addPowerListener(titleBar);
                    RelativeLayout saveNoteButton = builder.models.notesView.getSaveNoteButtonBV();
                    RelativeLayout.LayoutParams saveParams = new RelativeLayout.LayoutParams(rowHeight, rowHeight);
                    saveNoteButton.setLayoutParams(saveParams);
                    saveParams.addRule(11);
                    ImageView saveIcon = new ImageView(builder.context);
                    RelativeLayout.LayoutParams saveIconParams = new RelativeLayout.LayoutParams(-1, -1);
                    saveIconParams.addRule(13);
                    saveIcon.setLayoutParams(saveIconParams);
                    saveIcon.setImageResource(R.drawable.right_check);
                    int saveIconPadding = Launcher.instance.gridMargin;
                    saveIcon.setPadding(saveIconPadding, saveIconPadding, saveIconPadding, saveIconPadding);
                    saveNoteButton.addView(saveIcon);
                    builder.models.notesView.getTitleEditTextBV().removeAllViews();
                    RelativeLayout titleEditLayout = builder.models.notesView.getTitleEditTextBV();
                    titleEditLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, rowHeight));
                    titleEditLayout.setY(rowHeight);
                    RelativeLayout titleEditHolder = new RelativeLayout(builder.context);
                    titleEditHolder.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    // Holders and editors are inserted at index 0, which makes each editor child 0
                    // of its holder, the path applyFontToViews follows.
                    titleEditLayout.addView(titleEditHolder, 0);
                    String titleColor = Launcher.instance.getThemeColor();
                    OutlineFrame titleBackground = new OutlineFrame(builder.context, titleColor);
                    int titleBackgroundWidth = Launcher.instance.screenWidth;
                    RelativeLayout.LayoutParams titleBackgroundParams = new RelativeLayout.LayoutParams(titleBackgroundWidth, rowHeight);
                    titleBackground.setLayoutParams(titleBackgroundParams);
                    titleBackgroundParams.addRule(11);
                    titleBackground.setBackgroundColor(Color.TRANSPARENT);
                    titleEditHolder.addView(titleBackground);
                    Launcher.viewRegistry.addPowerListener(titleBackground);
                    EditText titleEdit = new EditText(builder.context);
                    titleEdit.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    titleEdit.setHint(builder.context.getResources().getString(R.string.title));
                    titleEdit.setHintTextColor(Color.LTGRAY);
                    titleEdit.setY(Launcher.instance.gridMargin / 4.0F);
                    titleEdit.setTypeface(Launcher.instance.getAppTypeface());
                    titleEdit.setBackgroundColor(Color.TRANSPARENT);
                    titleEdit.setGravity(Gravity.CENTER_VERTICAL);
                    int titleEditPadding = Launcher.instance.gridMargin * 2;
                    titleEdit.setPadding(titleEditPadding, titleEditPadding, titleEditPadding, titleEditPadding);
                    titleEdit.setTextColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
                    titleEditHolder.addView(titleEdit, 0);
                    if (ViewUtils.isCustomUiSupported()) {
                        builder.customKeyboard.registerEditText(titleEdit);
                    }
                    builder.models.notesView.getDescriptionEditTextBV().removeAllViews();
                    RelativeLayout descriptionEditLayout = builder.models.notesView.getDescriptionEditTextBV();
                    descriptionEditLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, -1));
                    int doubleRow = rowHeight + rowHeight;
                    descriptionEditLayout.setY(doubleRow);
                    descriptionEditLayout.setMinimumHeight(doubleRow);
                    Launcher heightOwner = Launcher.instance;
                    // Description height is 71% of the screen height minus 55% of the width and
                    // the navigation bar. Example at 1080x2340 with a 126 px bar: 1661 - 594 - 126
                    // = 941 px.
                    int usableHeight = heightOwner.screenHeight * 71 / 100;
                    int descriptionHeight = usableHeight - heightOwner.screenWidth * 55 / 100
                            - ViewUtils.getNavigationBarHeight();
                    RelativeLayout descriptionHolder = new RelativeLayout(builder.context);
                    descriptionHolder.setLayoutParams(new RelativeLayout.LayoutParams(-1, descriptionHeight));
                    descriptionEditLayout.addView(descriptionHolder, 0);
                    descriptionHolder.setBackgroundColor(Color.TRANSPARENT);
                    EditText descriptionEdit = new EditText(builder.context);
                    descriptionEdit.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    descriptionEdit.setHint(builder.context.getResources().getString(R.string.description));
                    descriptionEdit.setTypeface(Launcher.instance.getAppTypeface());
                    descriptionEdit.setHintTextColor(Color.LTGRAY);
                    descriptionEdit.setBackgroundColor(Color.TRANSPARENT);
                    descriptionEdit.setGravity(Gravity.START);
                    int descriptionPadding = Launcher.instance.gridMargin * 2;
                    descriptionEdit.setPadding(descriptionPadding, descriptionPadding, descriptionPadding, descriptionPadding);
                    descriptionEdit.setTextColor(Color.WHITE);
                    descriptionEdit.setMinimumHeight(doubleRow);
                    descriptionEdit.setMaxHeight(descriptionHeight);
                    descriptionHolder.addView(descriptionEdit, 0);
                    descriptionEdit.setBackgroundColor(Color.TRANSPARENT);
                    if (ViewUtils.isCustomUiSupported()) {
                        builder.customKeyboard.registerEditText(descriptionEdit);
                    }
                    int headingHeight = Launcher.instance.screenHeight / 10;
                    RelativeLayout showNotes = builder.models.notesView.getShowNotesBV();
                    int showNotesHeight = Launcher.instance.screenHeight;
                    showNotes.setLayoutParams(new RelativeLayout.LayoutParams(width, showNotesHeight));
                    RelativeLayout linesLayout = new RelativeLayout(builder.context);
                    // The line strip is wider than the screen (5/4 of the width) and a twelfth of
                    // the height tall, with 2 px lines at its top and bottom.
                    int linesWidth = width * 5 / 4;
                    int linesHeight = Launcher.instance.screenHeight / 12;
                    RelativeLayout.LayoutParams linesParams = new RelativeLayout.LayoutParams(linesWidth, linesHeight);
                    linesLayout.setLayoutParams(linesParams);
                    linesLayout.setBackgroundColor(Color.TRANSPARENT);
                    linesParams.addRule(14);
                    showNotes.addView(linesLayout);
                    String topLineColor = Launcher.instance.getThemeColor();
                    LineIconView topLine = new LineIconView(builder.context, width, topLineColor);
                    RelativeLayout.LayoutParams topLineParams = new RelativeLayout.LayoutParams(width, 2);
                    topLine.setLayoutParams(topLineParams);
                    topLineParams.addRule(14);
                    linesLayout.addView(topLine);
                    topLine.setBackgroundColor(Color.TRANSPARENT);
                    Launcher.viewRegistry.addPowerListener(topLine);
                    String bottomLineColor = Launcher.instance.getThemeColor();
                    LineIconView bottomLine = new LineIconView(builder.context, width, bottomLineColor);
                    RelativeLayout.LayoutParams bottomLineParams = new RelativeLayout.LayoutParams(width, 2);
                    bottomLine.setLayoutParams(bottomLineParams);
                    bottomLineParams.addRule(14);
                    bottomLineParams.addRule(12);
                    linesLayout.addView(bottomLine);
                    bottomLine.setBackgroundColor(Color.TRANSPARENT);
                    Launcher.viewRegistry.addPowerListener(bottomLine);
                    RelativeLayout addNoteHeadingButton = builder.models.notesView.getAddNoteHeadingButtonBV();
                    RelativeLayout.LayoutParams headingButtonParams = new RelativeLayout.LayoutParams(headingHeight, headingHeight);
                    addNoteHeadingButton.setLayoutParams(headingButtonParams);
                    headingButtonParams.addRule(11);
                    addNoteHeadingButton.setY(-Launcher.instance.gridMargin);
                    // The heading button is a tenth of the height square; its circle is two thirds
                    // of that (156 px at 2340) and shifted two margins left.
                    int headingCircleSize = headingHeight * 2 / 3;
                    String headingColor = Launcher.instance.getThemeColor();
                    DotIndicator headingCircle = new DotIndicator(builder.context, headingCircleSize, headingCircleSize,
                            headingColor);
                    RelativeLayout.LayoutParams headingCircleParams = new RelativeLayout.LayoutParams(headingCircleSize,
                            headingCircleSize);
                    headingCircle.setLayoutParams(headingCircleParams);
                    headingCircle.setX(-Launcher.instance.gridMargin * 2);
                    headingCircleParams.addRule(15);
                    headingCircleParams.addRule(11);
                    addNoteHeadingButton.addView(headingCircle);
                    headingCircle.setBackgroundColor(Color.TRANSPARENT);
                    Launcher.viewRegistry.addPowerListener(headingCircle);
                    ImageView headingIcon = new ImageView(builder.context);
                    RelativeLayout.LayoutParams headingIconParams = new RelativeLayout.LayoutParams(-1, -1);
                    headingIconParams.addRule(13);
                    headingIcon.setLayoutParams(headingIconParams);
                    headingIcon.setImageResource(R.drawable.add);
                    int headingIconPadding = Launcher.instance.gridMargin * 2;
                    headingIcon.setPadding(headingIconPadding, headingIconPadding, headingIconPadding, headingIconPadding);
                    headingCircle.addView(headingIcon, 0);
                    // Start button when there are no notes, list otherwise; a null list leaves
                    // both hidden.
                    ArrayList<Note> savedNotes = MusicPanelHolder.notes;
                    if (savedNotes != null) {
                        if (savedNotes.size() == 0) {
                            builder.models.notesView.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                        } else {
                            builder.models.notesView.getShowNotesBV().setVisibility(View.VISIBLE);
                        }
                    }
                    view = layout;
                } else {
                    view = new RelativeLayout(Launcher.instance);
                    view.setBackgroundColor(Color.WHITE);
                }
                // The cast needs each page root to be a RelativeLayout; pendingPage holds 2 once
                // the loop ends.
                Launcher.this.pageViews.add((RelativeLayout) view);
                Launcher.this.pendingPage = page;
                page++;
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = Launcher.this.pageViews.get(position);
            container.addView(view);
            view.setOnTouchListener(new GestureListener(Launcher.instance) {
                @Override
                public final void onDoubleTap() {
                    Launcher.this.triggerGesture(5);
                }

                @Override
                public final void onSwipeDown() {
                    Launcher.this.triggerGesture(1);
                }

                @Override
                public final void onSwipeRight() {
                    Launcher.this.triggerGesture(4);
                }

                @Override
                public final void onSwipeUp() {
                    Launcher.this.triggerGesture(2);
                }

                @Override
                public final void onSwipeLeft() {
                    Launcher.this.triggerGesture(3);
                }
            });
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            // Fixed at three pages, matching the views built in the constructor.
            return 3;
        }

        @Override
        public final void finishUpdate(ViewGroup container) {
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Pairs a context with the AppPrefs singleton for the permission result callback created in
     * onCreate.
     */
    public static final class AppContextHolder implements AppContextProvider {
        public final Context context;
        public final AppPrefs prefs;

        public AppContextHolder(Context context) {
            this.context = context;
            prefs = AppPrefs.INSTANCE;
        }
    }
}
