package app.music;

import java.io.Serializable;

/**
 * One track in the song list; Serializable, so its fields must stay serializable.
 */
public final class SongItem implements Serializable {
    public long id;
    public String title;
    /** The song's content uri, as text: android.net.Uri is not Serializable. */
    public String uri;
    public String artist;
    public int duration;
}
