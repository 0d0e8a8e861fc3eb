package wallpaper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import app.pattern.BaseColorView;
import app.settings.list.SettingsOpenClickListener;
import app.util.AppPrefs;
import app.util.IconThumbTask;
import app.util.MusicController;
import app.util.PrefStore;
import app.util.ViewUtils;
import menu.BaseFragment;
import wallpaperview.WallpaperViewFactory;

/**
 * The wallpaper screen (WALLPAPER): the back arrow and title over a three-column grid of the
 * pattern wallpapers in the theme colour. Choosing one sets it as the device wallpaper and stores
 * its number.
 */
public final class WallpaperSettingsPage extends BaseFragment {

    public final View createLayout() {
        // Comes first: the launcher, title, back button, margins and root layout used below are
        // read only after it.
        prepare();
        // The page has nothing of its own to close, so back pops it straight to the screen below.
        launcher.currentDialog = null;
        setTitle(launcher.getResources().getString(R.string.wallpaper));
        backButton.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        RecyclerView previewList = new RecyclerView(launcher, null);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The grid starts below the title bar.
        listParams.topMargin = topMargin;
        previewList.setLayoutParams(listParams);
        previewList.setLayoutManager(new GridLayoutManager(launcher, 3));
        // Three cells across the screen's width. Example: a 1080-pixel screen gives 360-wide
        // cells, 720 tall, with a 12-pixel frame.
        previewList.setAdapter(new PreviewAdapter(screenWidth / 3));
        rootLayout.addView(previewList);
        return rootLayout;
    }

    /**
     * Draws wallpaper number at screen size in the theme colour and sets it as the device
     * wallpaper, as the launcher's daily change does. A brightness of -1 keeps the view's own
     * shades. Returns the view drawn.
     */
    public static BaseColorView applyWallpaper(int number, int brightness) {
        Launcher launcher = Launcher.instance;
        DisplayMetrics metrics = new DisplayMetrics();
        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        // The navigation bar height is added so the wallpaper also covers the area behind it.
        int height = metrics.heightPixels + ViewUtils.getNavigationBarHeight();
        // Drawn with -1, the view's own shades. A requested brightness is applied only afterwards.
        BaseColorView view = WallpaperViewFactory.createWallpaperView(number, launcher, width, height,
                launcher.getThemeColor(), -1, false);
        if (brightness != -1) {
            view.setBrightness(brightness);
        }
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // A transparent background, so only the pattern goes into the wallpaper.
        view.setBackgroundColor(Color.TRANSPARENT);
        ViewUtils.setViewAsWallpaper(view, launcher, width, height);
        return view;
    }

    /**
     * One portrait preview per pattern view, rendered in the background by IconThumbTask; the
     * wallpaper in use is framed in the theme colour.
     */
    public static final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int cellWidth;
        public final int cellHeight;
        public final int frame;

        public PreviewAdapter(int cellWidth) {
            this.cellWidth = cellWidth;
            // Cells are twice as tall as wide, a portrait shape.
            this.cellHeight = cellWidth * 2;
            // The padding on every side. The theme colour shows through it as the frame of the
            // chosen cell.
            this.frame = cellWidth / 30;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView preview = new ImageView(Launcher.instance);
            preview.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellHeight));
            preview.setPadding(frame, frame, frame, frame);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(preview) {
            };
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cell's position is the wallpaper number.
                    int number = holder.getAdapterPosition();
                    // Applied at the view's own shades. The brightness stored below is the one it
                    // starts with.
                    BaseColorView wallpaper = applyWallpaper(number, -1);
                    AppPrefs prefs = PrefStore.getPrefs();
                    prefs.setWallpaperNumber(number);
                    // A new wallpaper starts at its own brightness, which the brightness dialog
                    // then moves from.
                    prefs.putInt(R.string.pref_key__wallpaper_brightness, wallpaper.getDefaultBrightness());
                    // Every cell rebinds, so the frame moves from the old choice to the new one.
                    notifyDataSetChanged();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String themeColor = Launcher.instance.getThemeColor();
            ImageView preview = (ImageView) holder.itemView;
            // IconThumbTask reads the wallpaper number before the first underscore; the word keeps
            // these keys apart from the keyboard previews' in the shared cache, and the theme
            // colour makes a new theme render afresh.
            String key = position + "_wallpaper_" + themeColor;
            // Null until this key has been rendered once.
            Bitmap thumb = MusicController.getInstance().getBitmap(key);
            // Also clears a recycled cell's old picture while its own thumbnail is still missing.
            preview.setImageBitmap(thumb);
            if (thumb == null) {
                // The key goes in as a String array, the type the task's doInBackground reads.
                new IconThumbTask(this, cellWidth - frame * 2, cellHeight - frame * 2, Launcher.instance,
                        Launcher.instance, themeColor).execute(new String[]{key});
            }
            // Stored numbers run up to 128 (the daily change), and wrap round onto the views.
            boolean chosen = position == PrefStore.getPrefs().getWallpaperNumber() % WallpaperViewFactory.VIEW_COUNT;
            // The stored theme colour has no '#', so one is added before parsing.
            preview.setBackgroundColor(chosen ? Color.parseColor("#" + themeColor) : Color.TRANSPARENT);
        }

        @Override
        public int getItemCount() {
            // One cell per pattern view. Stored numbers beyond that are wrapped onto these cells
            // when marking the chosen one.
            return WallpaperViewFactory.VIEW_COUNT;
        }
    }
}
