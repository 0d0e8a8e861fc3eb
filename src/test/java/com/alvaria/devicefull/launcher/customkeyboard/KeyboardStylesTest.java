package com.alvaria.devicefull.launcher.customkeyboard;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The keyboard backgrounds KeyboardFactory hands out, as the keyboard and its settings draw them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardStylesTest {
    /** The style's centre and top-edge pixels, drawn at 300 x 90. */
    private static int[] draw(int style) {
        Bitmap bitmap = Bitmap.createBitmap(300, 90, Bitmap.Config.ARGB_8888);
        Drawable keyboard = KeyboardFactory.getKeyboard(style);
        keyboard.setBounds(0, 0, 300, 90);
        keyboard.draw(new Canvas(bitmap));
        return new int[] {bitmap.getPixel(150, 45), bitmap.getPixel(150, 1)};
    }

    @Test
    public void stylesDifferInColourAndThemedOnesTakeTheThemeColourAsEdge() {
        Set<Integer> centres = new HashSet<>();
        for (int style = 1; style <= 51; style++) {
            centres.add(draw(style)[0]);
        }
        assertEquals(51, centres.size());

        KeyboardFactoryUpdateThemeColor.updateKeyboard(3, "0000FF");
        assertEquals(Color.BLUE, draw(3)[1]);
        // Styles past 30 take no theme colour: their edge stays their own colour.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(40, "0000FF");
        assertEquals(draw(40)[0], draw(40)[1]);
    }
}
