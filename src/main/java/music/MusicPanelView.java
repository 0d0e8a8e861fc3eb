package music;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The music panel's views as the home page and the player see them (ModelHolder.musicPanel):
 * the base and song-list layouts, the button containers and the song's texts and seek bar.
 */
public abstract class MusicPanelView extends RelativeLayout {

    /**
     * Subclasses supply the views; this class only names them for the home page and the player.
     */
    public MusicPanelView(Context context) {
        super(context);
    }

    public abstract RelativeLayout getMusicBaseView();

    public abstract RelativeLayout getMusicSongListBackView();

    public abstract RelativeLayout getPlayButtonView();

    public abstract RelativeLayout getPreviousButtonView();

    public abstract RelativeLayout getNextButtonView();

    public abstract RelativeLayout getSongsListButtonView();

    /**
     * ShuffleClickListener casts child 1 of this container to an ImageView to tint it, so the icon
     * must stay there.
     */
    public abstract RelativeLayout getShuffleButtonView();

    /**
     * RepeatClickListener likewise tints child 1 of this container as an ImageView.
     */
    public abstract RelativeLayout getRepeatButtonView();

    public abstract RelativeLayout getAlbumButtonView();

    public abstract TextView getSongNameView();

    public abstract TextView getSingerNameView();

    public abstract TextView getSongStartTimeView();

    public abstract TextView getSongEndTimeView();

    public abstract SeekBar getSeekBarView();
}
