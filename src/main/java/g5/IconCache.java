package g5;

import java.util.HashMap;

import u4.AppInfo;

/**
 * Icon image paths kept per app key ("activity##package"), so an icon rebound to an app finds the
 * image chosen for it.
 */
public final class IconCache
{
    /**
     * One shared cache for the whole process. Entries last as long as it does.
     */
    public static final IconCache INSTANCE = new IconCache();

    public final HashMap<String, String> paths = new HashMap<>();

    public final void put(AppInfo app, String iconPath)
    {
        // A later put for the same key replaces the earlier path. Apps with equal keys share one
        // entry.
        paths.put(app.getKey(), iconPath);
    }

    /** Null when no path was cached for the app. */
    public final String get(AppInfo app)
    {
        return paths.get(app.getKey());
    }
}
