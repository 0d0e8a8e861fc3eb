/*
 * Shows SongItem entries as RecyclerView rows built in code. onCreateViewHolder assembles each row
 * as a thumbnail, a title-and-artist column and a duration, and SongViewHolder fetches those
 * children by index. onBindViewHolder fills them from songs at the holder's adapter position.
 * Tapping a row passes its position to the static callback as a SongInfoPanel, hides the song list
 * view and sets the system bar colors. colorHex and typeface are read at bind time, so changes
 * apply as rows rebind.
 */
package app.music;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MusicPanelHolder;
import app.util.ViewUtils;

import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;

public final class SongListAdapter extends RecyclerView.Adapter {

    /**
     * Static, so one callback is shared by all adapters; the row click handler casts it to
     * SongInfoPanel, and any other implementation throws ClassCastException.
     */
    public static SongSelectionCallback callback;

    /**
     * Declares no methods, so reaching selectSong needs the cast in onClick.
     */
    public interface SongSelectionCallback {
    }

    public final Context context;
    public ArrayList<SongItem> songs;
    public final int containerSize;
    /**
     * Passed as the third argument of every ViewUtils.styleText call in this adapter.
     */
    public final int textSize = 8;
    public String colorHex;
    public final String textColorHex = "000000";
    public Typeface typeface;

    public SongListAdapter(Context context, ArrayList<SongItem> songs, int containerSize, String colorHex, Typeface typeface) {
        this.context = context;
        this.songs = songs;
        this.containerSize = containerSize;
        this.colorHex = colorHex;
        this.typeface = typeface;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        SongViewHolder songViewHolder = (SongViewHolder) viewHolder;
        // The bounds check skips binding when songs is null or the position is stale, leaving the
        // row showing old content.
        int position = songViewHolder.getAdapterPosition();
        if (songs != null && position >= 0 && position < songs.size()) {
            songViewHolder.titleView.setText(songs.get(position).title);
            songViewHolder.titleView.setTypeface(typeface);
            songViewHolder.artistView.setText(songs.get(position).artist);
            songViewHolder.artistView.setTypeface(typeface);
            int duration = 3;
            try {
                duration = songs.get(position).duration;
            } catch (NumberFormatException e) {
            }
            songViewHolder.durationView.setText(ViewUtils.formatDuration(duration));
            songViewHolder.durationView.setTypeface(typeface);
            // Set again on every bind so that a changed colorHex reaches recycled rows.
            songViewHolder.thumbnail.setBackgroundColor(android.graphics.Color.parseColor("#" + colorHex));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes scale with containerSize: 1200 gives 20 px padding and a 150 px square thumbnail.
        int pad = containerSize / 60;
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These are fixed pixel margins: 30 left and right, 15 top and bottom.
        lp.setMargins(30, 15, 30, 15);
        row.setLayoutParams(lp);
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int thumbSize = containerSize / 8;
        ImageView thumbnail = new ImageView(context);
        android.widget.RelativeLayout.LayoutParams thumbnailLParam = new android.widget.RelativeLayout.LayoutParams(thumbSize, thumbSize);
        thumbnailLParam.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        thumbnail.setLayoutParams(thumbnailLParam);
        thumbnail.setBackgroundColor(android.graphics.Color.parseColor("#" + colorHex));
        thumbnail.setPadding(pad, pad, pad, pad);
        thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.music_node));
        // Child order matters: SongViewHolder reads index 0 as the thumbnail, 1 as the text column
        // (title, then artist) and 2 as the duration. Reordering these addView calls breaks its
        // casts.
        row.addView(thumbnail);
        LinearLayout linearLayout = new LinearLayout(context);
        // Width 0 with weight 1 lets the text column take whatever width the thumbnail and
        // duration leave.
        LinearLayout.LayoutParams linearLayoutLParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        linearLayout.setLayoutParams(linearLayoutLParam);
        // These margins still apply after setLayoutParams because the same params object is
        // changed before the row is laid out.
        linearLayoutLParam.setMargins(30, 0, 30, 0);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        row.addView(linearLayout);

        TextView titleView = new TextView(context);
        android.widget.RelativeLayout.LayoutParams titleLParam = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleLParam);
        ViewUtils.styleText(titleView, 8, textSize, textColorHex, typeface, Typeface.NORMAL);
        linearLayout.addView(titleView);

        TextView artistView = new TextView(context);
        android.widget.RelativeLayout.LayoutParams artistLParam = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        artistView.setLayoutParams(artistLParam);
        linearLayout.addView(artistView);

        ViewUtils.styleText(artistView, 4, textSize, textColorHex, typeface, Typeface.NORMAL);

        TextView durationView = new TextView(context);
        android.widget.RelativeLayout.LayoutParams durationLParam = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        durationView.setLayoutParams(durationLParam);
        row.addView(durationView);

        durationView.setGravity(Gravity.CENTER);
        ViewUtils.styleText(durationView, 6, textSize, textColorHex, typeface, Typeface.NORMAL);

        return new SongViewHolder(row);
    }

    public final class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView artistView;
        public TextView durationView;

        public SongViewHolder(LinearLayout view) {
            super(view);
            thumbnail = (ImageView) view.getChildAt(0);
            LinearLayout textLayout = (LinearLayout) view.getChildAt(1);
            titleView = (TextView) textLayout.getChildAt(0);
            artistView = (TextView) textLayout.getChildAt(1);
            durationView = (TextView) view.getChildAt(2);
            // The holder registers itself as the row's click listener, so each tap reaches
            // onClick.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            SongSelectionCallback songCallback = SongListAdapter.callback;
            // getAdapterPosition can return -1 (NO_POSITION) while an item is being removed, and
            // the value is passed to selectSong as is.
            int position = getAdapterPosition();
            // callback must hold a SongInfoPanel before any row is tapped; a null callback fails
            // at the selectSong call.
            SongInfoPanel music = (SongInfoPanel) songCallback;
            // Restart playback from the selected song and close the song list. The index is also
            // saved to prefs so the selection persists.
            music.selectSong(position);
            // Requires MusicPanelHolder.models.musicPanel to be set whenever a row is tapped.
            MusicPanelHolder.models.musicPanel.getMusicSongListBackView().setVisibility(View.GONE);
            ViewUtils.setSystemBarColors("00000000", "00000000");
        }
    }

    @Override
    public final int getItemCount() {
        // songs must be non-null once the adapter is attached, since its size is read here without
        // the null check that onBindViewHolder makes.
        return songs.size();
    }
}
