package app.music;

import android.net.Uri;

import java.io.Serializable;

/**
 * One track in the song list; Serializable, so its fields must stay serializable.
 */
public final class SongItem implements Serializable {
    public long id;
    public String title;
    public Uri uri;
    public String artist;
    public int duration;
}
