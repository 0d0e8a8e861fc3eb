package app.music;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.R;
import com.alvaria.devicefull.launcher.utils.WrapContentGridLayoutManager;

import app.util.AppPrefs;
import app.util.MusicPanelHolder;
import app.util.ViewUtils;
import music.AudioFocusListener;
import music.MusicPanelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * The music panel's player: plays the device's songs (MusicPanelHolder.songs) with one
 * MediaPlayer and shows the current song in the panel views (MusicPanelHolder.models.musicPanel).
 * songIndex and seekPosition are stored in prefs, so the song and its position come back at the
 * next start.
 */
public final class SongInfoPanel implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener,
        SongListAdapter.SongSelectionCallback {

    public final Context context;
    public final Activity activity;
    public String themeColor;
    public Typeface typeface;
    public final String fontColor;
    public final AppPrefs prefs;
    public final int panelWidth;
    /** Height of the song list below its header, which is panelWidth / 8 high. */
    public final int listHeight;
    public boolean showWave;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public AudioFocusListener audioFocusListener;
    public int songIndex;
    /** Position in the current song, in milliseconds, where playback starts again. */
    public int seekPosition;
    public RecyclerView songListView;
    public WrapContentGridLayoutManager layoutManager;
    public SongListAdapter songAdapter;
    public TextView allSongsView;
    public TextView emptyView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();

    /** Shows the playing position once a second and stores it, while the song plays. */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            // The chain stops itself once playback stops, and a new chain is posted when playing
            // resumes.
            if (mediaPlayer.isPlaying()) {
                seekPosition = mediaPlayer.getCurrentPosition();
                prefs.putInt(R.string.pref_key__seek_timer, seekPosition);
                showPosition();
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public SongInfoPanel(Context context, Activity activity, String themeColor, int screenWidth, int screenHeight,
                         Typeface typeface, String fontColor, AppPrefs prefs) {
        this.context = context;
        this.activity = activity;
        this.themeColor = themeColor;
        this.typeface = typeface;
        this.fontColor = fontColor;
        this.prefs = prefs;
        this.panelWidth = screenWidth;
        // For example, 1080 by 2160 gives a 135 px header and a 2025 px list.
        this.listHeight = screenHeight - screenWidth / 8;
    }

    /** Plays the song at index from seekPosition and shows its name, singer and times. */
    public final void playSong(int index) {
        ArrayList<SongItem> songs = MusicPanelHolder.songs;
        // index must lie within songs, and mediaPlayer must be created before the first call.
        SongItem song = songs.get(index);
        try {
            // A reset is needed before each setDataSource, which MediaPlayer only accepts in its
            // idle state.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(song.uri));
            // prepare blocks the calling thread until the file is ready.
            mediaPlayer.prepare();
        } catch (IOException e) {
            // The file can't be read: nothing plays.
            return;
        }
        // Seeks after prepare. A new selection arrives with seekPosition 0.
        mediaPlayer.seekTo(seekPosition);
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mediaPlayer.start();
        prefs.setTempSongName(song.title);
        prefs.setTempArtistName(song.artist);
        showSong(song);
        // Removed before posting, so only one update chain runs.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    /** Starts the song at index from its beginning and stores the index. */
    public final void selectSong(int index) {
        // Cleared before playSong, which seeks to seekPosition.
        seekPosition = 0;
        songIndex = index;
        prefs.setSongIndex(index);
        playSong(index);
    }

    /** Stores the position, so the next play (or the next start) goes on from there. */
    public final void pausePlayback() {
        // Updates stop first; the position stored here is where playSong seeks next.
        handler.removeCallbacks(progressUpdater);
        seekPosition = mediaPlayer.getCurrentPosition();
        prefs.putInt(R.string.pref_key__seek_timer, seekPosition);
        mediaPlayer.pause();
    }

    /** The index step songs away from the current one, wrapping round; any song with shuffle on. */
    public final int nextIndex(int step) {
        int count = MusicPanelHolder.songs.size();
        if (prefs.isShuffleOn()) {
            // Shuffle may pick the current song again. count must be above zero here and below.
            return random.nextInt(count);
        }
        // Adding count keeps a step of -1 from going negative: index 0 of 5 gives 4.
        return (songIndex + step + count) % count;
    }

    /** Asks for the permission that reading the device's songs needs; the answer comes back as request 23. */
    public final void requestAudioPermission() {
        // READ_MEDIA_AUDIO replaced READ_EXTERNAL_STORAGE for audio from Android 13.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 23);
    }

    public final void showSong(SongItem song) {
        MusicPanelView views = MusicPanelHolder.models.musicPanel;
        views.getSongNameView().setText(song.title);
        views.getSingerNameView().setText(song.artist);
        views.getSongEndTimeView().setText(ViewUtils.formatDuration(song.duration));
        showPosition();
    }

    /** Shows seekPosition as the start time and on the seek bar (0 to 100 over the song). */
    public final void showPosition() {
        ArrayList<SongItem> songs = MusicPanelHolder.songs;
        // songIndex must be valid for the current list.
        int duration = songs.get(songIndex).duration;
        MusicPanelView views = MusicPanelHolder.models.musicPanel;
        views.getSongStartTimeView().setText(ViewUtils.formatDuration(seekPosition));
        // Computed in long: 90,000 ms into a 180,000 ms song gives 50. Int multiplication by 100
        // overflows past about 21.4 million ms.
        views.getSeekBarView().setProgress(duration > 0 ? (int) (seekPosition * 100L / duration) : 0);
    }

    /** A finished song is played again with repeat on; otherwise the next one starts. */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // prefs records the finish before the next song starts.
        handler.removeCallbacks(progressUpdater);
        prefs.setPlaySongCompleted();
        if (!MusicPanelHolder.songs.isEmpty()) {
            // With repeat on, the same song restarts from 0, because selectSong resets the
            // position.
            selectSong(prefs.isRepeatOn() ? songIndex : nextIndex(1));
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Updates pause during the drag, so they do not move the thumb under the finger.
        handler.removeCallbacks(progressUpdater);
    }

    /** Moves to the dropped thumb's share of the song; a paused song goes on from there when played. */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ArrayList<SongItem> songs = MusicPanelHolder.songs;
        if (songs.isEmpty()) {
            return;
        }
        // For example, progress 25 of a 240,000 ms song gives 60,000 ms. The long cast keeps the
        // product from overflowing.
        seekPosition = (int) ((long) seekBar.getProgress() * songs.get(songIndex).duration / 100);
        prefs.putInt(R.string.pref_key__seek_timer, seekPosition);
        showPosition();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(seekPosition);
            // Only a playing song seeks and restarts updates. A paused one keeps the stored
            // position for playSong.
            handler.post(progressUpdater);
        }
    }

    /**
     * Reads the device's songs from MediaStore in the background, then fills the song list and shows
     * the stored song.
     */
    public final class LoadSongsTask extends AsyncTask<Void, Void, ArrayList<SongItem>> {
        public final Context context;
        public final String themeColor;

        public LoadSongsTask(Context context, String themeColor) {
            this.context = context;
            this.themeColor = themeColor;
        }

        @Override
        public final ArrayList<SongItem> doInBackground(Void... params) {
            ArrayList<SongItem> found = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION},
                    MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SongItem song = new SongItem();
                    // Column indexes follow the projection order above.
                    song.id = cursor.getLong(0);
                    song.title = cursor.getString(1);
                    song.artist = cursor.getString(2);
                    song.duration = cursor.getInt(3);
                    song.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id).toString();
                    found.add(song);
                }
                // A null cursor leaves the list empty.
                cursor.close();
            }
            return found;
        }

        @Override
        public final void onPostExecute(ArrayList<SongItem> found) {
            ArrayList<SongItem> songs = MusicPanelHolder.songs;
            // Filled in place, so everything holding MusicPanelHolder.songs sees the new songs.
            songs.clear();
            songs.addAll(found);
            // Set before the adapter is built, so selections reach this panel.
            SongListAdapter.callback = SongInfoPanel.this;
            songAdapter = new SongListAdapter(SongInfoPanel.this.context, songs, panelWidth, themeColor, typeface);
            songListView.setAdapter(songAdapter);
            emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
            if (!songs.isEmpty()) {
                // The stored index may point past a list that has shrunk since.
                if (songIndex >= songs.size()) {
                    songIndex = 0;
                    seekPosition = 0;
                }
                showSong(songs.get(songIndex));
            }
        }
    }
}
