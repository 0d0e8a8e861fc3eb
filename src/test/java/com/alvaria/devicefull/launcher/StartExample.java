package com.alvaria.devicefull.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefStore;

/**
 * The start (README): the host's part only. It creates the launcher as a device would and prints
 * what comes of it. The package check is in force here, so the launcher stops at it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        try {
            // Without ShadowDecoder the package check is in force. Both outcomes are printed, not
            // asserted, so the test passes either way.
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            System.out.println("Launcher started; package check passed: " + (PrefStore.repository != null)
                    + "; finishing: " + launcher.isFinishing());
        } catch (RuntimeException e) {
            System.out.println("Launcher stopped at start: package check passed: " + (PrefStore.repository != null)
                    + "; " + e);
        }
    }
}
