package app.util;

/**
 * The app an icon or a picker names, handed to ViewUtils to open it or add it to the home screen.
 */
public final class AppInfoModel {
    public String appName;
    public String packageName;
    /**
     * With packageName, this names the exact activity that appIntent starts.
     */
    public String activityName;
    public boolean isSelected;
    public boolean isFolder;
}
