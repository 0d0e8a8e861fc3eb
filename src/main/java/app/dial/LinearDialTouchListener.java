/*
 * Maps gestures on the linear dial to launcher actions. A press in the upper-left tap region calls
 * ViewUtils.openWeather, and the swipes and a double tap send codes to
 * Launcher.instance.triggerGesture. A long press shows the settings overlay. The region comes from
 * the width and height passed at construction.
 */
package app.dial;

import android.content.Context;
import android.view.MotionEvent;

import app.util.GestureListener;
import app.util.ViewUtils;

import com.alvaria.devicefull.launcher.Launcher;

public final class LinearDialTouchListener extends GestureListener {

    public final LinearDialView dial;
    public final int width;
    public final int height;

    public LinearDialTouchListener(LinearDialView dial, Context context, int width, int height) {
        super(context);
        this.dial = dial;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        // Later move and up events are not checked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dial.touchX = event.getX();
            dial.touchY = event.getY();
            // The region is the left half by the top three quarters, edges excluded, with integer
            // division: width 200 and height 300 accept x in (0, 100) and y in (0, 225).
            if (dial.touchX > 0.0f && dial.touchY > 0.0f && dial.touchX < width / 2 && dial.touchY < (height * 3) / 4) {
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
