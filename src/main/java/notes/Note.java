package notes;

/**
 * One row of TAB_NOTES; id is the row's key, used to update or delete it.
 */
public final class Note {
    /**
     * 0 until a new note is saved and takes the insert's row id.
     */
    public int id;
    public String title;
    public String description;
}
