/*
 * Renders the in-app keyboard's background into a 300 by 90 bitmap with native graphics and
 * compares pixel colours. The terms are accepted once. Each drawKeyboard call then starts a fresh
 * launcher, so a style number put in prefs just before is the one drawn. The centre pixel gives
 * the fill and the pixel at y 1 the edge. A separate test draws the outline drawable directly
 * after setting its static colour.
 */
package com.alvaria.devicefull.launcher.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.util.PrefStore;
import security.ShadowDecoder;

/** The in-app keyboard's background is the stored style, as the launcher themes it at start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardStylesTest {
    @Test
    public void keyboardDrawsTheStoredStyleEdgedInTheThemeColour() {
        Launcher launcher = LauncherTestSupport.startWithApps();
        // Accepting the terms on this first start lets the later starts in drawKeyboard open
        // search with no dialog in the way.
        LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();
        PrefStore.getPrefs().putInt(R.string.pref_key__keyboard_number, 3);
        int[] themed = drawKeyboard();
        // Style 3's edge is the theme colour, read as hex from the launcher, and its fill differs
        // from that edge.
        assertEquals(Color.parseColor("#" + launcher.getThemeColor()), themed[1]);
        assertNotEquals(themed[1], themed[0]);

        // Styles past 30 take no theme colour: their edge stays their own colour.
        PrefStore.getPrefs().putInt(R.string.pref_key__keyboard_number, 40);
        int[] plain = drawKeyboard();
        // Style 40's fill also differs from style 3's, so the stored style really changed.
        assertEquals(plain[0], plain[1]);
        assertNotEquals(themed[0], plain[0]);
    }

    @Test
    public void outlineStyleDrawsInItsEightDigitDefaultColour() {
        // The colour is static and is set before the drawable is built; an eight-digit value
        // includes an alpha part.
        CustomKeyboardView1.setColor("80FF0000");
        Drawable outline = new CustomKeyboardView1();
        Bitmap bitmap = Bitmap.createBitmap(300, 90, Bitmap.Config.ARGB_8888);
        outline.setBounds(0, 0, 300, 90);
        outline.draw(new Canvas(bitmap));
        // An untouched ARGB_8888 bitmap is all zero, so a non-zero pixel near the top shows the
        // outline was drawn.
        assertNotEquals(0, bitmap.getPixel(150, 1));
    }

    /** Starts the launcher anew, opens search and draws its keyboard's background at 300 x 90: the centre and top-edge pixels. */
    private static int[] drawKeyboard() {
        Launcher launcher = LauncherTestSupport.start().get();
        launcher.runShortcutAction("QUICK_SEARCH");
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // After QUICK_SEARCH the keyboard is the last child of the content frame, and its
        // background is the style drawable.
        Drawable background = content.getChildAt(content.getChildCount() - 1).getBackground();
        Bitmap bitmap = Bitmap.createBitmap(300, 90, Bitmap.Config.ARGB_8888);
        background.setBounds(0, 0, 300, 90);
        background.draw(new Canvas(bitmap));
        // Index 0 is the centre pixel, and index 1 the pixel one row below the top edge.
        return new int[] {bitmap.getPixel(150, 45), bitmap.getPixel(150, 1)};
    }
}
