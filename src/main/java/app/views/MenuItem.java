package app.views;

/**
 * One row of a settings list: its label, icon and the tag that SettingsAdapter's click switches
 * on.
 */
public final class MenuItem {
    public String label;
    public String tag;
    public int iconRes;
    public boolean showToggle;
    public boolean showDivider;
}
