/*
 * Maps gestures on the curved dial to launcher actions. A press inside the view's bounds calls
 * ViewUtils.openWeather. The four swipes and a double tap each send a distinct code to
 * Launcher.instance.triggerGesture, and a long press shows the settings overlay. Width and height
 * are the sizes passed at construction, so the tap region does not follow later resizes.
 */
package app.dial;

import android.content.Context;
import android.view.MotionEvent;

import app.util.GestureListener;
import app.util.ViewUtils;

import com.alvaria.devicefull.launcher.Launcher;

public final class CurvedDialTouchListener extends GestureListener {

    public final CurvedDialView dial;
    public final int width;
    public final int height;

    public CurvedDialTouchListener(CurvedDialView dial, Context context, int width, int height) {
        super(context);
        this.dial = dial;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        // Only the initial press is tested for a tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dial.touchX = event.getX();
            dial.touchY = event.getY();
            // Comparisons are strict, so a press exactly on an edge is ignored: with width 300 and
            // height 100, x must lie in (0, 300) and y in (0, 100).
            if (dial.touchX > 0.0f && dial.touchY > 0.0f && dial.touchX < width && dial.touchY < height) {
                ViewUtils.openWeather();
            }
        }
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.triggerGesture(1);
    }

    @Override
    public final void onSwipeLeft() {
        Launcher.instance.triggerGesture(3);
    }

    @Override
    public final void onSwipeUp() {
        Launcher.instance.triggerGesture(2);
    }

    @Override
    public final void onSwipeRight() {
        Launcher.instance.triggerGesture(4);
    }

    @Override
    public final void onLongPress() {
        Launcher.instance.showSettingsOverlay();
    }

    @Override
    public final void onDoubleTap() {
        Launcher.instance.triggerGesture(5);
    }
}
