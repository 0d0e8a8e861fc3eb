package app.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.alvaria.devicefull.launcher.Launcher;

import app.util.GestureListener;

/** Forwards gestures over the quotes view to the launcher. */
public final class QuotesTouchListener extends GestureListener
{
    /**
     * Gesture mapping matches the other panels: swipes down, up, left, right and double tap send
     * codes 1, 2, 3, 4 and 5.
     */
    public QuotesTouchListener(Context context) { super(context); }

    @Override
    public void onLongPress() { Launcher.instance.showSettingsOverlay(); }

    @Override
    public void onDoubleTap() { Launcher.instance.triggerGesture(5); }

    @Override
    public void onSwipeDown() { Launcher.instance.triggerGesture(1); }

    @Override
    public void onSwipeRight() { Launcher.instance.triggerGesture(4); }

    @Override
    public void onSwipeUp() { Launcher.instance.triggerGesture(2); }

    @Override
    public void onSwipeLeft() { Launcher.instance.triggerGesture(3); }

    /**
     * Plain touches do nothing; only the recognised gestures act.
     */
    @Override
    public void onTouch(MotionEvent event) { }
}
