/*
 * Tests the in-app keyboard on the quick search dialog's text field. openSearch clears the terms
 * dialog if it shows, runs the QUICK_SEARCH shortcut and takes the launcher's current dialog. The
 * keyboard view is found as the last child of the activity's content frame. Keys are pressed by
 * sending a down and an up touch to each key's centre, so the keyboard's own touch handling is
 * covered. A boolean pref switches to the system keyboard, which the shadow input method manager
 * then reports as visible.
 */
package com.alvaria.devicefull.launcher.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.LauncherTestSupport;
import com.alvaria.devicefull.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.PrefStore;
import search.QuickSearchDialog;
import security.ShadowDecoder;

/** The in-app keyboard, on the quick search's field. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecoder.class, instrumentedPackages = "security")
public class CustomKeyboardTest {
    @Test
    public void keyboardShowsOnFocusTypesAndHides() {
        Launcher launcher = LauncherTestSupport.startWithApps();
        QuickSearchDialog search = openSearch(launcher);
        KeyboardView keyboard = (KeyboardView) lastContentView(launcher);

        // c, a, delete, shift, l: delete removes the a, and shift upper-cases the next letter,
        // giving "cL".
        tap(keyboard, 'c');
        tap(keyboard, 'a');
        tap(keyboard, Keyboard.KEYCODE_DELETE);
        tap(keyboard, Keyboard.KEYCODE_SHIFT);
        tap(keyboard, 'l');
        assertEquals("cL", search.searchEditText.getText().toString());

        // Done detaches the keyboard view from the content frame.
        tap(keyboard, Keyboard.KEYCODE_DONE);
        assertNull(keyboard.getParent());
        // Focus brings it back, and losing focus hides it.
        search.searchEditText.clearFocus();
        // Focus is cleared first so that requestFocus is a real focus gain; the assertion expects
        // the same KeyboardView instance back, not a new one.
        search.searchEditText.requestFocus();
        assertEquals(keyboard, lastContentView(launcher));
        search.searchEditText.clearFocus();
        assertNull(keyboard.getParent());
    }

    @Test
    public void systemKeyboardSettingUsesTheSystemKeyboard() {
        Launcher launcher = LauncherTestSupport.startWithApps();
        // The pref is set after start but before the search opens, so it is in place when the
        // dialog is built.
        PrefStore.getPrefs().putBoolean(R.string.pref_key__use_default_keyboard, true);
        QuickSearchDialog search = openSearch(launcher);
        assertFalse(lastContentView(launcher) instanceof KeyboardView);
        // With the system keyboard, the field shows soft input on focus, and the shadow input
        // method manager reports it visible.
        assertTrue(search.searchEditText.getShowSoftInputOnFocus());
        InputMethodManager manager = (InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(manager).isSoftInputVisible());
    }

    /** Accepts the terms on the first start (the tests share the stored prefs), then opens search. */
    private static QuickSearchDialog openSearch(Launcher launcher) {
        TextView continueButton = LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu));
        // Once the terms are accepted the button is gone, hence the null check.
        if (continueButton != null) {
            continueButton.performClick();
        }
        launcher.runShortcutAction("QUICK_SEARCH");
        return (QuickSearchDialog) launcher.currentDialog;
    }

    private static Object lastContentView(Launcher launcher) {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // The last child of the content frame is the most recently added one, which is where the
        // keyboard view shows.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** A touch on the middle of the key with that code. */
    private static void tap(KeyboardView keyboard, int code) {
        // Every key whose primary code, codes[0], matches gets tapped.
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                long time = SystemClock.uptimeMillis();
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    // Both events use one timestamp and the key's centre; for example, a key at x
                    // 0 and width 100 is hit at x 50. Each event is recycled after dispatch.
                    MotionEvent event = MotionEvent.obtain(time, time, action, key.x + key.width / 2, key.y + key.height / 2, 0);
                    keyboard.dispatchTouchEvent(event);
                    event.recycle();
                }
            }
        }
    }
}
