package listeners;

import android.view.ViewTreeObserver;

import com.alvaria.devicefull.launcher.Launcher;

/**
 * Waits for the first layout of the main layout. Once it has been measured, its height is the
 * height the launcher's screens fill, so screenHeight takes it, and the listener removes itself.
 */
public final class MainLayoutGlobalListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Launcher launcher;

    public MainLayoutGlobalListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onGlobalLayout() {
        int height = launcher.mainBackLayout.getHeight();
        // Layout can run before the view has a height. The listener keeps waiting for a real
        // height, then unregisters, so later layouts never overwrite screenHeight.
        if (height > 0) {
            launcher.screenHeight = height;
            launcher.mainBackLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
