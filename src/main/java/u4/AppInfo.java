package u4;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One app entry: an installed launcher activity, a home icon, or a folder ("FOLDER" type, empty
 * package and activity) holding its apps in children.
 */
public final class AppInfo {
    public int iconNumber;
    public String label;
    public String packageName;
    public String activityName;
    public String type;
    public String iconName;
    public ArrayList<AppInfo> children;
    public Drawable icon;
    public int badgeCount;

    /**
     * The icon and badge count are not taken here, so they start null and 0 until set.
     */
    public AppInfo(int iconNumber, String label, String packageName, String activityName, String type, String iconName,
                   ArrayList<AppInfo> children) {
        this.iconNumber = iconNumber;
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
        this.type = type;
        this.iconName = iconName;
        // The children list is kept, not copied, so later changes to it show in the folder.
        this.children = children;
    }

    /**
     * "activity##package": the key the installed, hidden and locked app sets use.
     */
    public final String getKey() { return activityName + "##" + packageName; }
}
