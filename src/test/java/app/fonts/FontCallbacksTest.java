/*
 * Tests two font helpers. FontResultDispatcher must hand fetch results through a main-looper
 * Handler to a ResourcesCompat.FontCallback wrapped by TypefaceLoader.CallbackAdapter.
 * ByteArrayComparator must order certificate byte arrays.
 */
package app.fonts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import typeface.TypefaceLoader;

/** Font request results reach the resources listener through the handler. */
@RunWith(RobolectricTestRunner.class)
public class FontCallbacksTest {
    @Test
    public void resultsArePostedToTheHandler() {
        List<Object> got = new ArrayList<>();
        ResourcesCompat.FontCallback listener = new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) { got.add(typeface); }
            public void onFontRetrievalFailed(int reason) { got.add(reason); }
        };
        FontResultDispatcher dispatcher = new FontResultDispatcher(
                new TypefaceLoader.CallbackAdapter(listener), new Handler(Looper.getMainLooper()));

        // Neither result reaches the listener during dispatch; both wait as posted messages until
        // the looper runs. They then arrive in order: the typeface goes to onFontRetrieved, and
        // the null result's -3 goes to onFontRetrievalFailed.
        dispatcher.dispatch(new FontFetcher.FontRequestResult(Typeface.MONOSPACE, 0));
        dispatcher.dispatch(new FontFetcher.FontRequestResult(null, -3));
        assertEquals(0, got.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Typeface.MONOSPACE, -3), got);
    }

    @Test
    public void certificatesSortByLengthThenSignedBytes() {
        // Length is compared first, so {1} leads. The two 2-byte arrays tie on length, and their
        // first bytes compare as signed values: 0xF0 is -16, which puts it before 1.
        byte[][] certificates = {{1, 2}, {(byte) 0x80, 5, 5}, {1}, {(byte) 0xF0, 0}};
        Arrays.sort(certificates, ByteArrayComparator.INSTANCE);
        assertArrayEquals(new byte[][] {{1}, {(byte) 0xF0, 0}, {1, 2}, {(byte) 0x80, 5, 5}}, certificates);
    }
}
