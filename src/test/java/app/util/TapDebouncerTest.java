/*
 * Checks the shared TapDebouncer against the main looper's virtual clock: nine quick taps return
 * false, and a tenth tap 1999 ms later returns true. After that, nine unchecked taps and a 2000 ms
 * pause leave the next tap returning false.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Ten quick taps count; a two-second pause starts the count again. */
@RunWith(RobolectricTestRunner.class)
public class TapDebouncerTest {
    @Test
    public void tenthQuickTapCountsAndAPauseResets() {
        // INSTANCE is shared, so the first nine assertFalse calls depend on no earlier tap being
        // counted in this run.
        TapDebouncer taps = TapDebouncer.INSTANCE;
        for (int i = 0; i < 9; i++) {
            assertFalse(taps.registerTap());
        }
        // 1999 ms is one below the 2000 ms pause at the end, so this gap stays short enough for
        // the tenth tap to count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(taps.registerTap());

        for (int i = 0; i < 9; i++) {
            taps.registerTap();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(taps.registerTap());
    }
}
