package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns the touches on a view into swipes, a double tap and a long press.
 * Subclasses override the callbacks they need; onTouch(MotionEvent) gets the press of a single tap,
 * so a swipe, double tap or long press is not also taken for a tap.
 */
public class GestureListener implements View.OnTouchListener {
    /** A fling counts as a swipe once it has moved this far (px) this fast (px/s). */
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;

    public final GestureDetector gestureDetector;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // The down event must be taken. If it returned false, the detector would ignore
                // the rest of the gesture, and no fling, tap or long press would be seen.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // This runs only after the double-tap window has passed without a second tap, so a
                // double tap never reaches onTouch as well.
                GestureListener.this.onTouch(event);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                GestureListener.this.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // After a long press the detector reports no single tap for the same touch.
                GestureListener.this.onLongPress();
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The detector can pass a null start when it missed the down; no swipe can be
                // measured then.
                if (start == null) {
                    return false;
                }
                // Screen coordinates, so a turned view (the battery gauge) swipes as it looks.
                float dx = end.getRawX() - start.getRawX();
                float dy = end.getRawY() - start.getRawY();
                // The longer axis decides the direction.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // Distance and speed must both pass: a slow 300 px drag or a quick 50 px flick
                    // is not a swipe.
                    if (Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                        if (dx > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                } else if (Math.abs(dy) > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_VELOCITY) {
                    if (dy > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event goes to the detector; its result tells the view whether the touch was used.
        return gestureDetector.onTouchEvent(event);
    }

    public void onTouch(MotionEvent event) {
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onDoubleTap() {
    }

    public void onLongPress() {
    }
}
