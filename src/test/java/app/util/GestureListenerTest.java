/*
 * Feeds synthetic MotionEvents to a plain View whose touch listener is an anonymous
 * GestureListener, and checks which callbacks fire. Each callback appends a name to calls, which
 * is cleared between phases. Time is advanced through the Robolectric main looper so that delayed
 * decisions, such as the single tap and the long press, can happen.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Touches on a view with a GestureListener become the tap, swipe, double-tap and long-press calls. */
@RunWith(RobolectricTestRunner.class)
public class GestureListenerTest {
    private final List<String> calls = new ArrayList<>();
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void touchesBecomeGestures() {
        view.setOnTouchListener(new GestureListener(view.getContext()) {
            @Override public void onSwipeRight() { calls.add("right"); }
            @Override public void onSwipeLeft() { calls.add("left"); }
            @Override public void onSwipeUp() { calls.add("up"); }
            @Override public void onSwipeDown() { calls.add("down"); }
            @Override public void onDoubleTap() { calls.add("double"); }
            @Override public void onLongPress() { calls.add("long"); }
            @Override public void onTouch(MotionEvent event) { calls.add("tap"); }
        });
        // Four 400-pixel drags give up, down, right and left; a falling y counts as up.
        drag(500, 500, 500, 100);
        drag(500, 100, 500, 500);
        drag(100, 500, 500, 500);
        drag(500, 500, 100, 500);
        // A short drag is no swipe, and a drag mostly along one axis goes that way.
        drag(500, 500, 540, 500);
        // Moving 60 pixels across and 400 up is mostly vertical, so it counts as up. The 40-pixel
        // drag before it produces nothing.
        drag(500, 500, 560, 100);
        assertEquals(List.of("up", "down", "right", "left", "up"), calls);

        calls.clear();
        long start = SystemClock.uptimeMillis();
        // Two taps land at the same point, the second going down 100 ms after the first lifts.
        // They report only the double tap, with no single tap before it.
        touch(MotionEvent.ACTION_DOWN, start, start, 300, 300);
        touch(MotionEvent.ACTION_UP, start, start + 50, 300, 300);
        touch(MotionEvent.ACTION_DOWN, start + 150, start + 150, 300, 300);
        touch(MotionEvent.ACTION_UP, start + 150, start + 200, 300, 300);
        assertEquals(List.of("double"), calls);

        calls.clear();
        // A second of looper time first lets any pending state from the double tap run out. The
        // finger then stays down for a second before lifting, which reports only a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        start = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, start, start, 300, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, start, SystemClock.uptimeMillis(), 300, 300);
        assertEquals(List.of("long"), calls);

        // A single tap is known once no second tap follows.
        calls.clear();
        start = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, start, start, 300, 300);
        touch(MotionEvent.ACTION_UP, start, start + 50, 300, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("tap"), calls);
    }

    /** A quick drag in 40 ms, then a pause so the next one is not taken for a second tap. */
    private void drag(float fromX, float fromY, float toX, float toY) {
        long start = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, start, start, fromX, fromY);
        // The move sits at the midpoint 20 ms in and the lift at 40 ms, with all three events
        // sharing one down time.
        touch(MotionEvent.ACTION_MOVE, start, start + 20, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_UP, start, start + 40, toX, toY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void touch(int action, long downTime, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // dispatchTouchEvent runs synchronously, so the event can be returned to the pool right
        // after it.
        event.recycle();
    }
}
