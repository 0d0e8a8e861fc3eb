package app.util;

import android.os.Handler;

/**
 * Counts rapid taps; the Handler binds to the thread that first loads this class, which must have
 * a Looper.
 */
public final class TapDebouncer {
    public int tapCount = 0;

    public Handler handler = new Handler();

    public Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            tapCount = 0;
        }
    };

    public static TapDebouncer INSTANCE = new TapDebouncer();

    // Returns true on the tenth tap when no two taps are more than two seconds apart.
    public final boolean registerTap() {
        tapCount++;
        // Each tap cancels the pending reset so the two-second window restarts from this tap.
        handler.removeCallbacks(resetTask);

        if (tapCount >= 10) {
            // The count resets after a success, so the next ten taps are needed again.
            tapCount = 0;
            return true;
        } else {
            handler.postDelayed(resetTask, 2000L);
            return false;
        }
    }

}
