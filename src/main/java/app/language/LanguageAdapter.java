/*
 * Shows language names in rows sized from screenWidth. A tapped row saves the chosen language and
 * relabels the launcher's live views. onBindViewHolder stores each row's position as a tag. The
 * holder's click handler reads that tag back, sets the language-changed flag, saves the display
 * name, and calls the static applyLanguage with the item's code. applyLanguage saves the code,
 * calls ViewUtils.applyLanguage, and walks the views held by the launcher and its registry. It
 * resets their texts from resources and invalidates them, then flags a list reload and clears
 * session state. An exception anywhere in the click path finishes the activity.
 */
package app.language;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import panel.PanelUpdater;
import app.theme.DialStyleListener;
import app.widget.BatteryView;
import app.widget.ClockWidget;
import app.music.SongInfoPanel;
import notes.NotePanel;
import app.util.AppPrefs;
import app.util.ColorListHolder;
import app.util.MusicPanelHolder;
import app.util.ViewUtils;
import app.util.QuickToggles;
import app.views.ItemRow;
import allapps.ColorListAdapter;
import app.bottombar.BottomBarView;
import app.time.TimeAware;

import java.util.ArrayList;

/** RecyclerView adapter for the language‑selection list. */
public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Finished when a row click throws.
     */
    public final Activity activity;
    /**
     * Every row and label size below is a fraction of this width.
     */
    public final int screenWidth;
    public final String themeName;
    public final int textSize;
    /**
     * The same list object the fragment filled, indexed by row position.
     */
    public ArrayList<LanguageFragment.LanguageItem> languages;
    public final AppPrefs prefs;
    public Typeface typeface;

    public LanguageAdapter(Context context, Activity activity, int screenWidth,
                           String themeName, int textSize,
                           ArrayList<LanguageFragment.LanguageItem> languages,
                           AppPrefs prefs, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.themeName = themeName;
        this.textSize = textSize;
        this.languages = languages;
        this.prefs = prefs;
        this.typeface = typeface;
    }

    /**
     * Static, and the adapter is used only for its context when building the toast text.
     */
    public static void applyLanguage(LanguageAdapter adapter, Context context,
                                     String code, AppPrefs prefs) {
        // The code is in prefs before ViewUtils.applyLanguage runs.
        prefs.putString(R.string.pref_key__language_code, code);
        ViewUtils.applyLanguage();
        Toast.makeText(context, adapter.context.getResources().getString(R.string.languageset),
                Toast.LENGTH_SHORT).show();
        ViewUtils.refreshLayout();

        Launcher launcher = Launcher.instance;
        AppPrefs sharedPrefs = AppPrefs.INSTANCE;
        ViewUtils.applyLanguage();
        // For each launcher-held view, a null field is skipped; otherwise its text is reloaded
        // from resources and it is invalidated.
        TextView themeColorLabel = launcher.themeColorSettingView;
        if (themeColorLabel != null) {
            themeColorLabel.setText(launcher.getResources().getString(R.string.themeColor));
            launcher.themeColorSettingView.invalidate();
        }
        TextView wallpaperLabel = launcher.wallpaperSettingView;
        if (wallpaperLabel != null) {
            wallpaperLabel.setText(launcher.getResources().getString(R.string.wallpaper));
            launcher.wallpaperSettingView.invalidate();
        }
        TextView settingsLabel = launcher.editModeSettingView;
        if (settingsLabel != null) {
            settingsLabel.setText(launcher.getResources().getString(R.string.settings));
            launcher.editModeSettingView.invalidate();
        }
        NotePanel notePanel = launcher.notesController;
        if (notePanel != null) {
            // The EditText is found by nesting: the first child of the input layout is a
            // RelativeLayout whose first child is the EditText. Changing that nesting breaks these
            // casts.
            ViewGroup titleInput = notePanel.titleInputLayout;
            if (titleInput != null) {
                ((EditText) ((RelativeLayout) titleInput.getChildAt(0)).getChildAt(0))
                        .setHint(notePanel.context.getResources().getString(R.string.title));
            }
            ViewGroup descriptionInput = notePanel.descriptionInputLayout;
            if (descriptionInput != null) {
                ((EditText) ((RelativeLayout) descriptionInput.getChildAt(0)).getChildAt(0))
                        .setHint(notePanel.context.getResources().getString(R.string.description));
            }
            TextView titleView = notePanel.titleView;
            if (titleView != null) {
                titleView.setText(notePanel.context.getResources().getString(R.string.notes));
                notePanel.titleView.invalidate();
            }
            // Needs MusicPanelHolder.models and its notesView to be set whenever notesController
            // is; the label is the first child of the button's first child LinearLayout.
            if (MusicPanelHolder.models.notesView.getAddNoteStartButtonBV() != null) {
                TextView addNoteLabel = (TextView) ((LinearLayout) MusicPanelHolder.models.notesView
                        .getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0);
                addNoteLabel.setText(notePanel.context.getResources().getString(R.string.addnote));
            }
        }
        SongInfoPanel songInfoPanel = launcher.musicController;
        if (songInfoPanel != null) {
            TextView emptyListView = songInfoPanel.emptyView;
            if (emptyListView != null) {
                emptyListView.setText(songInfoPanel.context.getResources().getString(R.string.no_song_in_the_list));
                songInfoPanel.emptyView.invalidate();
            }
            // From API 33 the check is READ_MEDIA_AUDIO, and below that READ_EXTERNAL_STORAGE.
            // Only when the relevant permission is missing are song and singer reset to the
            // translated Unknown text; otherwise they are left as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(songInfoPanel.context,
                    Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (MusicPanelHolder.models.musicPanel.getSongNameView() != null) {
                    TextView songNameView = MusicPanelHolder.models.musicPanel.getSongNameView();
                    songNameView.setText(songInfoPanel.context.getResources().getString(R.string.Unknown));
                }
                if (MusicPanelHolder.models.musicPanel.getSingerNameView() != null) {
                    TextView singerNameView = MusicPanelHolder.models.musicPanel.getSingerNameView();
                    singerNameView.setText(songInfoPanel.context.getResources().getString(R.string.Unknown));
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(songInfoPanel.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (MusicPanelHolder.models.musicPanel.getSongNameView() != null) {
                    TextView songNameView = MusicPanelHolder.models.musicPanel.getSongNameView();
                    songNameView.setText(songInfoPanel.context.getResources().getString(R.string.Unknown));
                }
                if (MusicPanelHolder.models.musicPanel.getSingerNameView() != null) {
                    TextView singerNameView = MusicPanelHolder.models.musicPanel.getSingerNameView();
                    singerNameView.setText(songInfoPanel.context.getResources().getString(R.string.Unknown));
                }
            }
        }
        // Launcher.viewRegistry must be non-null. Its entries are cast to concrete classes
        // (ClockWidget, BatteryView, ColorListAdapter), so any other implementation stored there
        // throws ClassCastException.
        QuickToggles registry = Launcher.viewRegistry;
        TimeAware clock = registry.timeAware;
        if (clock != null) {
            ClockWidget clockWidget = (ClockWidget) clock;
            clockWidget.refreshTime();
            // Invalidated only while the widget's attached flag is set; refreshTime runs either
            // way.
            if (clockWidget.attached) {
                clockWidget.invalidate();
            }
        }
        BottomBarView bottomBar = registry.bottomBarView;
        if (bottomBar != null) {
            BatteryView batteryView = (BatteryView) bottomBar;
            batteryView.updateBatteryLevel();
            if (batteryView.attached) {
                batteryView.invalidate();
            }
        }
        // The raw lists are cast unchecked, so every element must be of the listener type the loop
        // expects, or the loop throws.
        ArrayList dialListeners = registry.dials;
        if (dialListeners != null) {
            for (DialStyleListener listener : (ArrayList<DialStyleListener>) dialListeners) {
                listener.refreshTexts();
            }
        }
        ArrayList panelUpdaters = registry.powerListeners;
        if (panelUpdaters != null) {
            for (PanelUpdater updater : (ArrayList<PanelUpdater>) panelUpdaters) {
                updater.refreshTexts();
            }
        }
        ColorListHolder colorList = registry.colorListHolder;
        if (colorList != null) {
            ColorListAdapter recentApps = (ColorListAdapter) colorList;
            // The background is only redrawn; only the title gets new text.
            View rootView = recentApps.backgroundView;
            if (rootView != null) {
                rootView.invalidate();
            }
            TextView recentTitle = recentApps.titleView;
            if (recentTitle != null) {
                recentTitle.setText(recentApps.context.getResources().getString(R.string.recent_apps));
                recentApps.titleView.invalidate();
            }
        }
        // These run last, after every view has been relabelled.
        sharedPrefs.setReloadList(true);
        launcher.flushAppCache();
        Launcher.instance.clearSessionState();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stores the position as a tag for onClick, with the same early return for a null list or
        // an out-of-range position.
        LanguageViewHolder lvh = (LanguageViewHolder) holder;
        int pos = lvh.getAdapterPosition();
        if (this.languages == null || pos < 0 || pos >= this.languages.size()) return;
        lvh.label.setText(this.languages.get(pos).name);
        lvh.itemView.setTag(R.string.TAG_POSITION, pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With screenWidth 1080: labelHeight 180, divider 18, itemHeight 216 and row width 1036
        // (1036.8 truncated). Label padding is 54 on each side and 36 on top.
        int labelHeight = this.screenWidth / 6;
        int divider = this.screenWidth / 60;

        int itemHeight;
        ItemRow listLayout = new ItemRow(this.context, this.screenWidth * 96 / 100,
                itemHeight = 120 * labelHeight / 100, this.themeName);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                this.screenWidth * 96 / 100,
                itemHeight);
        listLayout.setLayoutParams(listParams);
        listLayout.setBackgroundColor(Color.TRANSPARENT);

        TextView label = new TextView(this.context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, labelHeight);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        label.setPadding(3 * divider, divider * 2, 3 * divider, 0);
        ViewUtils.styleText(label, 14, this.textSize, "ffffff",
                this.typeface, Typeface.NORMAL);

        // The label must stay child 0, because LanguageViewHolder fetches it by index.
        listLayout.addView(label);
        return new LanguageViewHolder(listLayout);
    }

    @Override
    public int getItemCount() {
        // languages must be non-null here; only onBindViewHolder checks for null.
        return this.languages.size();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public LanguageViewHolder(LinearLayout itemView) {
            super(itemView);
            // ItemRow is passed in as a LinearLayout, and its first child is the label added in
            // onCreateViewHolder.
            this.label = (TextView) itemView.getChildAt(0);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // If the position tag is missing, unboxing throws and the catch below finishes the
                // activity.
                int pos = (int) v.getTag(R.string.TAG_POSITION);
                // The flag is set before applyLanguage and stays set even if a later step throws.
                LanguageAdapter.this.prefs.setLanguageChanged(true);
                LanguageAdapter.this.prefs
                        .putString(R.string.pref_key__language_name, LanguageAdapter.this.languages.get(pos).name);
                LanguageAdapter.applyLanguage(LanguageAdapter.this, LanguageAdapter.this.context,
                        LanguageAdapter.this.languages.get(pos).code, LanguageAdapter.this.prefs);
            } catch (Exception e) {
                // Catches any failure, including a bad index or an error inside applyLanguage.
                LanguageAdapter.this.activity.finish();
            }
        }
    }
}
