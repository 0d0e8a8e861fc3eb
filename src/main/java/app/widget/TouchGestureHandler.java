/*
 * Gesture listener for BatteryGaugeView. Swipes and double taps send the same codes to
 * Launcher.instance.triggerGesture as DialRingView, and a long press opens the launcher's settings
 * overlay.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.GestureListener;

public final class TouchGestureHandler extends GestureListener {

    public TouchGestureHandler(final Context context) {
        super(context);
    }

    /**
     * Raw touch events are ignored; only recognized gestures act.
     */
    @Override
    public void onTouch(MotionEvent event) {
    }

    @Override
    public void onLongPress() {
        Launcher.instance.showSettingsOverlay();
    }

    @Override
    public void onDoubleTap() {
        Launcher.instance.triggerGesture(5);
    }

    @Override
    public void onSwipeUp() {
        Launcher.instance.triggerGesture(2);
    }

    @Override
    public void onSwipeRight() {
        Launcher.instance.triggerGesture(4);
    }

    @Override
    public void onSwipeDown() {
        Launcher.instance.triggerGesture(1);
    }

    @Override
    public void onSwipeLeft() {
        Launcher.instance.triggerGesture(3);
    }
}
