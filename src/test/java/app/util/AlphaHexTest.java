package app.util;

import static org.junit.Assert.assertEquals;

import app.pattern.StripeIconView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opacity in percent becomes the two hex digits in front of a colour. */
@RunWith(RobolectricTestRunner.class)
public class AlphaHexTest {
    @Test
    public void percentBecomesAlphaDigits() {
        assertEquals("FF", ViewUtils.toAlphaHex(100));
        // Rounds to the nearest value: 30 % of 255 is 76.5, giving 77 (4D), and 35 % is 89.25,
        // giving 89 (59).
        assertEquals("4D", ViewUtils.toAlphaHex(30));
        assertEquals("59", ViewUtils.toAlphaHex(35));
        assertEquals("00", ViewUtils.toAlphaHex(0));
        // Offsets below 0 or past 100 are kept in range, so the colour still parses.
        assertEquals("00", ViewUtils.toAlphaHex(-20));
        assertEquals("FF", ViewUtils.toAlphaHex(140));

        // A pattern view with a custom colour starts at 10 % and follows its brightness.
        StripeIconView view = new StripeIconView(RuntimeEnvironment.getApplication(), 100, 100, -1, "00FF00");
        // 10 % of 255 is 25.5, which rounds to 26 (1A).
        assertEquals("#1A00FF00", view.colors[0]);
        view.setBrightness(30);
        assertEquals("#4D00FF00", view.colors[0]);
    }
}
