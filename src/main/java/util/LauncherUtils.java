package util;

import java.util.ArrayList;
import java.util.Timer;

/**
 * The timers that flip the page-effect preview; reset stops them when the picker is left.
 */
public final class LauncherUtils {
    public static final ArrayList<Timer> previewTimers = new ArrayList<>();

    public static void reset() {
        for (Timer timer : previewTimers) {
            timer.cancel();
        }
        // Emptied after cancelling, so the next preview starts with no old timers listed. A
        // cancelled Timer cannot be scheduled again.
        previewTimers.clear();
    }
}
