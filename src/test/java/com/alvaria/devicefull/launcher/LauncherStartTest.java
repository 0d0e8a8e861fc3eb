package com.alvaria.devicefull.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.util.PrefStore;
import security.ShadowDecoder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class LauncherStartTest {
    @Test
    public void startsToHomeScreen() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        assertNotNull(PrefStore.repository);
        assertEquals(3, launcher.pager.getAdapter().getCount());
        assertEquals(1, launcher.pager.getCurrentItem());
    }
}
