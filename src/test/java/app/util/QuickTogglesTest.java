package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.widget.ConnectivityWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toggle states reach the connectivity widget registered with QuickToggles. */
@RunWith(RobolectricTestRunner.class)
public class QuickTogglesTest {
    @Test
    public void togglesTintTheRegisteredWidgetsIcons() {
        QuickToggles toggles = new QuickToggles();
        // Nothing registered yet: the calls do nothing.
        toggles.setWifiEnabled(true);
        toggles.runPendingTasks();

        ConnectivityWidget widget = new ConnectivityWidget(RuntimeEnvironment.getApplication(), 600, 200, "00FF00");
        toggles.toggleView = widget;
        toggles.setWifiEnabled(true);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#00FF00"), PorterDuff.Mode.SRC_ATOP),
                widget.wifiIcon.getColorFilter());
        assertNull(widget.bluetoothIcon.getColorFilter());
        toggles.setBluetoothEnabled(false);
        toggles.setAirplaneMode(true);
        toggles.setWifiEnabled(false);
        PorterDuffColorFilter white = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        assertEquals(white, widget.bluetoothIcon.getColorFilter());
        assertEquals(white, widget.wifiIcon.getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#00FF00"), PorterDuff.Mode.SRC_ATOP),
                widget.airplaneIcon.getColorFilter());
    }
}
