package keyboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;
import com.alvaria.devicefull.launcher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.settings.list.SettingsOpenClickListener;
import app.util.KeyboardThumbTask;
import app.util.MusicController;
import app.util.PrefStore;
import menu.BaseFragment;

/**
 * The keyboard style screen (APPLY_KEYBOARD): the back arrow and title over a two-column grid of
 * the styles' previews. Choosing a style stores its number and themes it, so the in-app keyboard
 * opens with it from then on.
 */
public final class KeyboardSettingsPage extends BaseFragment {
    /**
     * Styles run from 1 to this number, as KeyboardFactory builds them.
     */
    public static final int STYLE_COUNT = 51;

    public final View createLayout() {
        // prepare must run before anything else here, since it builds rootLayout and backButton.
        prepare();
        // The page has nothing of its own to close, so back pops it straight to the screen below.
        launcher.currentDialog = null;
        setTitle(launcher.getResources().getString(R.string.keyboard));
        backButton.setOnClickListener(SettingsOpenClickListener.INSTANCE);
        RecyclerView styleList = new RecyclerView(launcher, null);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.topMargin = topMargin;
        styleList.setLayoutParams(listParams);
        styleList.setLayoutManager(new GridLayoutManager(launcher, 2));
        // Each cell is half the screen width, so the two columns fill a row exactly.
        styleList.setAdapter(new StyleAdapter(screenWidth / 2));
        rootLayout.addView(styleList);
        return rootLayout;
    }

    /**
     * One preview per style, rendered in the background by KeyboardThumbTask; the chosen style is
     * framed in the theme colour.
     */
    public static final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int cellWidth;
        public final int frame;

        public StyleAdapter(int cellWidth) {
            this.cellWidth = cellWidth;
            // The frame is a thirtieth of the cell: 18 px on a 540 px cell.
            this.frame = cellWidth / 30;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView preview = new ImageView(Launcher.instance);
            // Previews are twice as wide as tall, 540 × 270 on a 1080 px screen.
            preview.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellWidth / 2));
            preview.setPadding(frame, frame, frame, frame);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(preview) {
            };
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adapter positions start at 0 and styles at 1, so position 0 is style 1.
                    int number = holder.getAdapterPosition() + 1;
                    PrefStore.getPrefs().putInt(R.string.pref_key__keyboard_number, number);
                    KeyboardFactoryUpdateThemeColor.updateKeyboard(number, Launcher.instance.getThemeColor());
                    // Rebinds every cell, so the old frame disappears and the newly chosen one
                    // appears.
                    notifyDataSetChanged();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int number = position + 1;
            String themeColor = Launcher.instance.getThemeColor();
            ImageView preview = (ImageView) holder.itemView;
            // KeyboardThumbTask reads the style number before the underscore; the theme colour
            // after it makes a new theme render afresh.
            String key = number + "_" + themeColor;
            // Null until a thumbnail for this style and theme colour has been rendered.
            Bitmap thumb = MusicController.getInstance().getBitmap(key);
            // Set even when null, so a recycled view never keeps showing another style's preview.
            preview.setImageBitmap(thumb);
            if (thumb == null) {
                // The key goes in as a String array, the type the task's doInBackground reads.
                new KeyboardThumbTask(this, cellWidth - frame * 2, cellWidth / 2 - frame * 2, Launcher.instance)
                        .execute(new String[]{key});
            }
            boolean chosen = number == PrefStore.getPrefs().getKeyboardNumber();
            // The background shows only through the padding, so it draws the frame around the
            // chosen style.
            preview.setBackgroundColor(chosen ? Color.parseColor("#" + themeColor) : Color.TRANSPARENT);
        }

        @Override
        public int getItemCount() {
            // A fixed count: the list always shows styles 1 to STYLE_COUNT.
            return STYLE_COUNT;
        }
    }
}
