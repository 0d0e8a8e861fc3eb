/*
 * Runs the launcher's music panel against a fake media provider and Robolectric's media player.
 * Before each test, three songs are inserted into the provider, with lengths of 3000, 4000 and
 * 5000 ms registered in ShadowMediaPlayer. Each test then starts the launcher and reaches the
 * panel views through MusicPanelHolder and the SongInfoPanel controller. Playback time advances
 * only when play() moves the main looper's clock. Prefs and the static screen stack are cleared
 * after each test, so the stored song and position carry across restarts within one test but not
 * between tests.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import app.brightness.PanelHideClickListener;
import app.music.SongInfoPanel;
import app.music.SongItem;
import app.util.MusicPanelHolder;
import app.util.PrefStore;
import security.ShadowDecoder;

/** The music panel on the device's songs: three test songs of 3, 4 and 5 seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class MusicPanelTest {
    /**
     * The runtime permission the song list asks for.
     */
    static final String READ_AUDIO = "android.permission.READ_MEDIA_AUDIO";

    /** The device's audio media: the rows inserted, in the order the query asks for. */
    public static final class MediaProvider extends ContentProvider {
        /**
         * Each row is id, title, artist, duration, in the order of insertion.
         */
        final ArrayList<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the selection and order and returns every row, so the caller's projection must
         * name exactly these four columns in this order. MatrixCursor.addRow throws if the lengths
         * differ.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new Object[]{rows.size() + 1L, values.get("title"), values.get("artist"), values.get("duration")});
            // Returns the collection URI with the new id appended, the URI the media player will
            // be given.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    MediaProvider media;
    MusicPanelView panel;
    ActivityController<Launcher> controller;

    @Before
    public void addSongs() {
        // Background tasks run at once on the calling thread, so loading finishes inside each
        // call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registering under the "media" authority sends MediaStore queries to this provider.
        media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        String[] titles = {"Alpha", "Beta", "Gamma"};
        // For i from 0 to 2 this gives Alpha/Singer 0 at 3000 ms, Beta/Singer 1 at 4000 ms and
        // Gamma/Singer 2 at 5000 ms.
        for (int i = 0; i < 3; i++) {
            ContentValues song = new ContentValues();
            song.put("title", titles[i]);
            song.put("artist", "Singer " + i);
            song.put("duration", 3000 + i * 1000);
            Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
            // ShadowMediaPlayer needs info for each data source, or preparing that URI fails; the
            // duration given matches the provider's.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    new ShadowMediaPlayer.MediaInfo(3000 + i * 1000, 0));
        }
    }

    /** Each test starts on a fresh device: nothing stored. */
    @After
    public void clearPrefs() {
        // commit writes synchronously, so the next test starts with nothing stored.
        PrefStore.getPrefs().getPreferences().edit().clear().commit();
        // The stack is static and would otherwise carry screens into the next test.
        Launcher.screenStack.clear();
    }

    /**
     * Starts with the read-audio permission granted, accepts the terms on a first start and opens
     * the music panel from the dial.
     */
    SongInfoPanel startAndOpen() {
        // The grant comes before start, so songs load during start without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_AUDIO);
        controller = LauncherTestSupport.startAtHome();
        Launcher launcher = controller.get();
        idle();
        // The dial's control with a PanelHideClickListener is what opens the music panel.
        findClickable(launcher.pageController.dialLayout, PanelHideClickListener.class).performClick();
        idle();
        // The panel views are read from the static holder, which the latest start refills.
        panel = MusicPanelHolder.models.musicPanel;
        return launcher.musicController;
    }

    /**
     * Depth-first search that returns the first view, in pre-order, whose click listener is of the
     * given class, or null.
     */
    static View findClickable(View root, Class<?> listener) {
        if (listener.isInstance(shadowOf(root).getOnClickListener())) {
            return root;
        }
        // The instanceof test keeps the loop from casting a leaf view.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findClickable(((ViewGroup) root).getChildAt(i), listener);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void play(long millis) {
        // Moves the looper clock forward by the given time, which is how playback time passes in
        // the shadow player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the panel's labels as "title/artist", for example "Alpha/Singer 0".
     */
    String shown() {
        return panel.getSongNameView().getText() + "/" + panel.getSingerNameView().getText();
    }

    @Test
    public void audioFocusIsTakenToPlayAndGivenBackAtDestroy() {
        SongInfoPanel music = startAndOpen();
        // Starting plays nothing, so another app's music goes on.
        assertNull(shadowOf(music.audioManager).getLastAudioFocusRequest());
        panel.getPlayButtonView().performClick();
        assertNotNull(shadowOf(music.audioManager).getLastAudioFocusRequest());
        // Destroying the launcher must give focus back with the same listener it used to ask for
        // it.
        controller.pause().stop().destroy();
        assertSame(music.audioFocusListener, shadowOf(music.audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void songListAsksForReadAudioAndGrantLoadsSongs() throws Exception {
        Launcher launcher = LauncherTestSupport.startWithApps();
        idle();
        panel = MusicPanelHolder.models.musicPanel;
        panel.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, panel.getMusicSongListBackView().getVisibility());
        assertEquals(View.VISIBLE, launcher.musicController.emptyView.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // The request uses code 23, the same code the grant results below are sent with.
        assertEquals(23, request.requestCode);
        assertEquals(READ_AUDIO, request.requestedPermissions[0]);
        panel.getPlayButtonView().performClick();
        // With no songs loaded, play does not start the player.
        assertFalse(launcher.musicController.mediaPlayer.isPlaying());
        // A result of -1 is PackageManager.PERMISSION_DENIED, so the list stays empty.
        launcher.onRequestPermissionsResult(23, new String[]{READ_AUDIO}, new int[]{-1});
        assertEquals(View.VISIBLE, launcher.musicController.emptyView.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_AUDIO);
        // A result of 0 is PERMISSION_GRANTED, so all three songs load and the first is shown.
        launcher.onRequestPermissionsResult(23, new String[]{READ_AUDIO}, new int[]{0});
        idle();
        assertEquals(3, launcher.musicController.songAdapter.getItemCount());
        assertEquals(View.GONE, launcher.musicController.emptyView.getVisibility());
        assertEquals("Alpha/Singer 0", shown());

        // A song goes whole through serialization, as into a bundle.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing and reading a SongItem through object streams must keep its uri.
        new ObjectOutputStream(bytes).writeObject(MusicPanelHolder.songs.get(0));
        SongItem copy = (SongItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(MusicPanelHolder.songs.get(0).uri, copy.uri);
    }

    @Test
    public void playShowsTheSongAndItsTimesAndPauseStops() {
        SongInfoPanel music = startAndOpen();
        assertEquals("Alpha/Singer 0", shown());
        panel.getPlayButtonView().performClick();
        assertTrue(music.mediaPlayer.isPlaying());
        // The end time shows Alpha's 3000 ms as "00:03".
        assertEquals("00:03", panel.getSongEndTimeView().getText().toString());
        play(2500);
        // After 2500 ms the start time reads "00:02", so partial seconds are dropped.
        assertEquals("00:02", panel.getSongStartTimeView().getText().toString());

        panel.getPlayButtonView().performClick();
        assertFalse(music.mediaPlayer.isPlaying());
        int position = music.mediaPlayer.getCurrentPosition();
        play(1000);
        // While paused, moving the clock by 1000 ms leaves the position unchanged.
        assertEquals(position, music.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousWrapRoundAndShufflePicksAtRandom() {
        SongInfoPanel music = startAndOpen();
        // Previous from the first song wraps to the last, index 0 to 2.
        panel.getPreviousButtonView().performClick();
        assertEquals("Gamma/Singer 2", shown());
        // Next from the last wraps to index 0 and also starts playback.
        panel.getNextButtonView().performClick();
        assertEquals("Alpha/Singer 0", shown());
        assertTrue(music.mediaPlayer.isPlaying());

        panel.getShuffleButtonView().performClick();
        // The seed is set after shuffle is turned on, so next's pick equals the first nextInt(3)
        // of a Random seeded with 5.
        music.random.setSeed(5);
        panel.getNextButtonView().performClick();
        assertEquals(new Random(5).nextInt(3), music.songIndex);
    }

    @Test
    public void finishedSongMovesOnOrRepeats() {
        SongInfoPanel music = startAndOpen();
        panel.getPlayButtonView().performClick();
        // 3100 ms passes Alpha's 3000 ms end, so completion moves on to Beta and keeps playing.
        play(3100);
        assertEquals("Beta/Singer 1", shown());
        assertTrue(music.mediaPlayer.isPlaying());

        panel.getRepeatButtonView().performClick();
        // With repeat on, Beta's 4000 ms end restarts Beta rather than moving to Gamma, so the
        // position is back under 1000 ms.
        play(4000);
        assertEquals("Beta/Singer 1", shown());
        assertTrue(music.mediaPlayer.getCurrentPosition() < 1000);
        assertTrue(music.mediaPlayer.isPlaying());
    }

    @Test
    public void tapOnTheSeekBarSeeks() {
        SongInfoPanel music = startAndOpen();
        panel.getPlayButtonView().performClick();
        SeekBar seekBar = panel.getSeekBarView();
        // A tap at three quarters of the bar's width should seek past the halfway mark.
        float x = seekBar.getWidth() * 3 / 4f;
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
        assertTrue(seekBar.getProgress() > 50);
        // Progress is a percentage of Alpha's 3000 ms: progress 75 gives 75 * 3000 / 100 = 2250
        // ms.
        assertEquals(seekBar.getProgress() * 3000 / 100, music.mediaPlayer.getCurrentPosition());
        assertTrue(music.mediaPlayer.isPlaying());
    }

    @Test
    public void losingAudioFocusPauses() {
        SongInfoPanel music = startAndOpen();
        panel.getPlayButtonView().performClick();
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService("audio");
        // A transient loss, such as a call, must pause the player.
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(music.mediaPlayer.isPlaying());
    }

    @Test
    public void songAndPositionComeBackAtNextStartUnlessTheSongIsGone() {
        startAndOpen();
        // On the first run: previous from Alpha goes to Gamma, which plays 2500 ms and is then
        // paused.
        panel.getPreviousButtonView().performClick();
        play(2500);
        panel.getPlayButtonView().performClick();

        // The second start restores Gamma and its position at "00:02" from prefs.
        SongInfoPanel music = startAndOpen();
        assertEquals("Gamma/Singer 2", shown());
        assertEquals("00:02", panel.getSongStartTimeView().getText().toString());
        panel.getPlayButtonView().performClick();
        idle();
        // Pressing play seeks to the restored position before playing.
        assertEquals(music.seekPosition, music.mediaPlayer.getCurrentPosition());

        // Removing the third row deletes Gamma, so the next start falls back to the first song at
        // "00:00".
        media.rows.remove(2);
        startAndOpen();
        assertEquals("Alpha/Singer 0", shown());
        assertEquals("00:00", panel.getSongStartTimeView().getText().toString());
    }

    @Test
    public void unreadableSongPlaysNothing() {
        // Preparing song id 1, Alpha, throws an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("content://media/external/audio/media/1")), new IOException());
        SongInfoPanel music = startAndOpen();
        panel.getPlayButtonView().performClick();
        // The failed prepare leaves nothing playing.
        assertFalse(music.mediaPlayer.isPlaying());
        panel.getNextButtonView().performClick();
        // The panel still moves on to Beta after the failure.
        assertEquals("Beta/Singer 1", shown());
    }

    @Test
    public void shuffleAndRepeatToggleAreStoredAndTinted() {
        SongInfoPanel music = startAndOpen();
        // Child 1 of each button is the icon that is tinted.
        ImageView shuffleIcon = (ImageView) panel.getShuffleButtonView().getChildAt(1);
        ImageView repeatIcon = (ImageView) panel.getRepeatButtonView().getChildAt(1);
        panel.getShuffleButtonView().performClick();
        panel.getRepeatButtonView().performClick();
        assertTrue(music.prefs.isShuffleOn());
        assertTrue(music.prefs.isRepeatOn());
        // When on, an icon is tinted with the theme colour; when off, it is white.
        assertEquals(tint("#" + music.themeColor), shuffleIcon.getColorFilter());

        panel.getRepeatButtonView().performClick();
        assertFalse(music.prefs.isRepeatOn());
        assertEquals(tint("#FFFFFF"), repeatIcon.getColorFilter());

        // Changing the theme recolours only the icons that are on; repeat, which is off, stays
        // white.
        Launcher.instance.applyThemeColor("0000FF");
        assertEquals(tint("#0000FF"), shuffleIcon.getColorFilter());
        assertEquals(tint("#FFFFFF"), repeatIcon.getColorFilter());
    }

    static PorterDuffColorFilter tint(String color) {
        // Builds the same filter as the panel's tint, so the two compare equal.
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void songListRowPlaysItsSongAndBackOrHomeCloses() {
        SongInfoPanel music = startAndOpen();
        panel.getSongsListButtonView().performClick();
        idle();
        assertEquals(3, music.songListView.getChildCount());
        // Tapping the row at position 2 plays Gamma and closes the list.
        music.songListView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Gamma/Singer 2", shown());
        assertTrue(music.mediaPlayer.isPlaying());
        assertEquals(View.GONE, panel.getMusicSongListBackView().getVisibility());

        panel.getSongsListButtonView().performClick();
        // Back and a home intent each close the open song list.
        Launcher.instance.onBackPressed();
        assertEquals(View.GONE, panel.getMusicSongListBackView().getVisibility());

        panel.getSongsListButtonView().performClick();
        Launcher.instance.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(View.GONE, panel.getMusicSongListBackView().getVisibility());
    }

    @Test
    public void restartPausesPlaybackFirst() {
        SongInfoPanel music = startAndOpen();
        Launcher launcher = Launcher.instance;
        panel.getPlayButtonView().performClick();
        play(1000);
        MediaPlayer player = music.mediaPlayer;
        // The player is held from before the restart, so the checks below are made on the old
        // activity's player.
        launcher.restartActivity();
        // Advancing 10 ms lets the posted restart run.
        play(10);
        assertFalse(player.isPlaying());
        assertNotSame(launcher, Launcher.instance);
        // The new launcher resumes from the position where the old player was paused.
        assertEquals(player.getCurrentPosition(), Launcher.instance.musicController.seekPosition);
    }
}
