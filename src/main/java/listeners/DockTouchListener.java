package listeners;

import android.content.Context;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.GestureListener;

/**
 * Gestures on the home layout of page 1. It takes the touches there, so it runs the same gesture
 * shortcuts as the pages; a long press opens the settings overlay.
 */
public final class DockTouchListener extends GestureListener {
    public final Launcher launcher;

    public DockTouchListener(Launcher launcher, Context context) {
        super(context);
        this.launcher = launcher;
    }

    @Override
    public final void onDoubleTap() {
        // The gesture numbers are 1 swipe down, 2 up, 3 left, 4 right and 5 double tap. They must
        // match the numbers the pages pass to triggerGesture.
        launcher.triggerGesture(5);
    }

    @Override
    public final void onSwipeDown() {
        launcher.triggerGesture(1);
    }

    @Override
    public final void onSwipeRight() {
        launcher.triggerGesture(4);
    }

    @Override
    public final void onSwipeUp() {
        launcher.triggerGesture(2);
    }

    @Override
    public final void onSwipeLeft() {
        launcher.triggerGesture(3);
    }

    @Override
    public final void onLongPress() {
        // A long press here opens the settings overlay instead of running a gesture.
        launcher.showSettingsOverlay();
    }
}
