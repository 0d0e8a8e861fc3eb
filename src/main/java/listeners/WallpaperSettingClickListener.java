package listeners;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

import wallpaper.WallpaperSettingsPage;

/**
 * The wallpaper button of the settings overlay: stacks the WALLPAPER screen and shows it in the
 * fragment holder, the way popScreen rebuilds it.
 */
public final class WallpaperSettingClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public WallpaperSettingClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        // The screen is pushed before it is shown, so the stack top names it when back or
        // popScreen reads the stack.
        Launcher.screenStack.push("WALLPAPER");
        launcher.fragmentHolder.addView(new WallpaperSettingsPage().createLayout());
    }
}
