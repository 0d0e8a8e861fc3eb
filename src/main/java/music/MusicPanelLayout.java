/*
 * A plain holder for the music panel's views: Launcher creates them and assigns these public
 * fields, and each MusicPanelView getter returns its field unchanged. Nothing is checked or
 * copied, so a getter returns null until its field has been set.
 */
package music;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The music panel Launcher builds: it fills these fields with the views it creates.
 */
public final class MusicPanelLayout extends MusicPanelView {
    /**
     * getMusicBaseView returns this layout.
     */
    public RelativeLayout contentLayout;
    /**
     * getMusicSongListBackView returns this layout.
     */
    public RelativeLayout songListBackLayout;
    public RelativeLayout playButtonLayout;
    public RelativeLayout previousButtonLayout;
    public RelativeLayout nextButtonLayout;
    public RelativeLayout songsListButtonLayout;
    public RelativeLayout shuffleButtonLayout;
    public RelativeLayout repeatButtonLayout;
    /**
     * getAlbumButtonView returns this layout.
     */
    public RelativeLayout albumArtLayout;
    public TextView songNameView;
    public TextView singerNameView;
    /**
     * getSongStartTimeView and getSongEndTimeView return this view and the next one.
     */
    public TextView startTimeView;
    public TextView endTimeView;
    public SeekBar seekBar;
    /** Null unless the panel shows the wave. */
    public MusicWaveView waveView;

    /**
     * The constructor only passes the context to MusicPanelView, so every field below starts out
     * null.
     */
    public MusicPanelLayout(Context context) {
        super(context);
    }

    /**
     * The getter names differ from the field names, so changing either side means keeping this
     * pairing in step.
     */
    @Override
    public final RelativeLayout getMusicBaseView() {
        return contentLayout;
    }

    @Override
    public final RelativeLayout getMusicSongListBackView() {
        return songListBackLayout;
    }

    @Override
    public final RelativeLayout getPlayButtonView() {
        return playButtonLayout;
    }

    @Override
    public final RelativeLayout getPreviousButtonView() {
        return previousButtonLayout;
    }

    @Override
    public final RelativeLayout getNextButtonView() {
        return nextButtonLayout;
    }

    @Override
    public final RelativeLayout getSongsListButtonView() {
        return songsListButtonLayout;
    }

    @Override
    public final RelativeLayout getShuffleButtonView() {
        return shuffleButtonLayout;
    }

    @Override
    public final RelativeLayout getRepeatButtonView() {
        return repeatButtonLayout;
    }

    @Override
    public final RelativeLayout getAlbumButtonView() {
        return albumArtLayout;
    }

    @Override
    public final TextView getSongNameView() {
        return songNameView;
    }

    @Override
    public final TextView getSingerNameView() {
        return singerNameView;
    }

    @Override
    public final TextView getSongStartTimeView() {
        return startTimeView;
    }

    @Override
    public final TextView getSongEndTimeView() {
        return endTimeView;
    }

    @Override
    public final SeekBar getSeekBarView() {
        return seekBar;
    }
}
