/*
 * Calls the Kotlin top-level helpers in DrawingHelpersKt directly and checks their effect on
 * Android graphics objects. The checks cover a colour hex applied to a Paint, a polygon path's
 * bounds, a vertical line offset, and the null-parameter check's message. The last test loads a
 * main-thread coroutine dispatcher through a factory iterator and runs a block on the main looper.
 */
package com.alvaria.devicefull.launcher.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Iterator;

import app.circletext.PolygonPathBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/** The drawing helpers nothing in the app calls yet, and the coroutines' main dispatcher loader. */
@RunWith(RobolectricTestRunner.class)
public class DrawingHelpersTest {
    @Test
    public void colourHexFillsThePaintAndGivesAPolygonBuilder() {
        Paint paint = new Paint();
        // The builder's "#" plus "00ff00" sets pure green on the paint, and the call returns a
        // polygon builder.
        PolygonPathBuilder polygon = DrawingHelpersKt.appendColorHex(new StringBuilder("#"), "00ff00", paint);
        assertEquals(Color.GREEN, paint.getColor());

        // Centre (50, 50), radius 10, four sides: the vertices reach 10 from the centre on each
        // axis, so the bounds run from 40 to 60 both ways.
        polygon.buildPolygon(50f, 50f, 10f, 4);
        RectF bounds = new RectF();
        polygon.path.computeBounds(bounds, true);
        assertEquals(new RectF(40f, 40f, 60f, 60f), bounds);
    }

    @Test
    public void lineToOffsetRisesByUnitTimesFactor() {
        Path path = new Path();
        path.moveTo(0f, 800f);
        // Starting from (0, 800), 35 times 4 is 140, so the line ends at y 660 with x unchanged.
        DrawingHelpersKt.lineToOffset(35f, 4f, 800f, path, 0f);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0f, 660f, 0f, 800f), bounds);
    }

    @Test
    public void missingParameterThrowsWithItsName() {
        // A non-zero value passes; zero throws a NullPointerException whose message ends with the
        // parameter name.
        DrawingHelpersKt.checkNotNullParameter(1, "color");
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> DrawingHelpersKt.checkNotNullParameter(0, "color"));
        assertTrue(e.getMessage().endsWith(", parameter color"));
    }

    @Test
    public void loadedDispatcherRunsOnTheMainLooper() {
        // The first factory from the iterator builds the main dispatcher, given an empty list of
        // other factories.
        Iterator<?> factories = DrawingHelpersKt.loadDispatcherFactories();
        MainCoroutineDispatcher main = ((MainDispatcherFactory) factories.next())
                .createDispatcher(Collections.emptyList());
        boolean[] ran = {false};
        // The block is posted to the main looper; idle runs it before the check.
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
