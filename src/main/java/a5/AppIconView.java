package a5;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import config.IconConfig;
import g5.IconCache;
import homeicon.ColorChangeListener;
import u4.AppInfo;

/**
 * Base of the app icon styles: holds the configured app (an "ICON" or a "FOLDER" of apps), the
 * icon config and the paints and geometry a style draws with. Each style draws itself in onDraw.
 */
public abstract class AppIconView extends View implements ColorChangeListener
{
    /**
     * Every icon change below redraws only while attached; a detached view draws its current state
     * once it is attached again.
     */
    public final Context context;
    public IconConfig config;
    public AppInfo appInfo;

    public Paint paint;
    public TextPaint textPaint;
    public Path path;

    public int centerX, centerY, badgeSize, containerSize, containerLeft, containerTop, iconSize;
    public int childRadius, childIconSize;
    public double angle;
    public float labelStart, labelEnd, labelY;

    /** "GRID_TYPE" or "LIST_TYPE", from the launcher's app list setting. */
    public String displayType;
    /** Badge colour as hex digits without '#'. */
    public String badgeColor;
    public boolean showBadgeCount;
    public boolean attached = false;

    public AppIconView(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * Creates the paints and reads the launcher's list type and badge settings. config must be set
     * first.
     */
    public final void init()
    {
        // Paints and path are built in init rather than the constructor because init also needs
        // config and Launcher.instance, which must both be set by then.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        path = new Path();

        Launcher launcher = Launcher.instance;
        displayType = launcher.getAppListType();
        badgeColor = launcher.getNotificationColor();
        showBadgeCount = launcher.notificationEnabled;

        // Folder children sit on a circle a fifth of the size from the centre, each a quarter of
        // the size wide: size 100 gives radius 20 and 25 px icons.
        childRadius = config.size / 5;
        childIconSize = config.size / 4;
        // In a list the label runs beside the icon at its middle; in a grid along the lower part
        // of the icon, below the centred image.
        if ("LIST_TYPE".equals(displayType))
        {
            // The label begins at x = size, just right of the icon square.
            labelStart = config.size;
            // Integer division before the float store: size 101 gives 50, not 50.5.
            labelY = config.size / 2;
        }
        else
        {
            labelStart = 0;
            // Multiplied before dividing, so size 100 gives 85 and size 90 gives 76.
            labelY = config.size * 85 / 100;
        }
    }

    public final AppInfo getConfiguredApp()
    {
        return appInfo;
    }

    /** Binds the app, loading its icon (and each folder child's) when it has none yet. */
    public final void setConfiguredApp(AppInfo app)
    {
        // A null app clears the binding. Icons load before appInfo is set, so the redraw below
        // already has them.
        if (app != null)
        {
            loadIcon(app);
            if (app.children != null)
            {
                for (AppInfo child : app.children) loadIcon(child);
            }
        }
        appInfo = app;
        if (attached) invalidate();
    }

    /**
     * A path cached for the app in IconCache wins; otherwise the activity's own icon, or the
     * application's when the activity cannot be found.
     */
    public final void loadIcon(AppInfo app)
    {
        // An icon already present is kept. An app with no package name has nothing to look up.
        if (app.icon != null || app.packageName == null || app.packageName.isEmpty()) return;
        String iconPath = IconCache.INSTANCE.get(app);
        if (iconPath != null && !iconPath.isEmpty())
        {
            app.icon = Drawable.createFromPath(iconPath);
            // A cached file that fails to decode falls through to the package manager.
            if (app.icon != null) return;
        }
        PackageManager packageManager = context.getPackageManager();
        try
        {
            app.icon = packageManager.getActivityIcon(new ComponentName(app.packageName, app.activityName));
        }
        catch (Exception e)
        {
            try
            {
                app.icon = packageManager.getApplicationIcon(app.packageName);
            }
            catch (PackageManager.NameNotFoundException ignored) { }
        }
    }

    public final String getAppName()
    {
        return appInfo == null ? null : appInfo.label;
    }

    @Override
    public final String getIconType()
    {
        return appInfo == null ? null : appInfo.type;
    }

    @Override
    public final int getIconNum()
    {
        // An unbound icon reports 0.
        return appInfo == null ? 0 : appInfo.iconNumber;
    }

    /** The "activity##package" key the package receiver compares with the installed apps. */
    @Override
    public final String getActivityPackageName()
    {
        return appInfo == null ? null : appInfo.getKey();
    }

    @Override
    public final void setNotificationBadgeEnabled(boolean enabled)
    {
        showBadgeCount = enabled;
        if (attached) invalidate();
    }

    /** The notification colour, used for the badge. */
    @Override
    public final void onColorChanged(String color)
    {
        badgeColor = color;
        if (attached) invalidate();
    }

    @Override
    public final void setThemeColor(String color)
    {
        config.themeColor = color;
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface)
    {
        config.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Cleared before the superclass runs, so nothing requests a redraw during detach.
        attached = false;
        super.onDetachedFromWindow();
    }
}
