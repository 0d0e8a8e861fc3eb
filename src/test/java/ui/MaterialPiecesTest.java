/*
 * Tests the app's copies of Material pieces without starting the launcher: the ripple colour
 * helpers, the EndIconDelegate reaction to touch exploration, WindowInsetsListener during an IME
 * animation, and DismissRunnable. Each test builds its own views, either on a context themed with
 * MaterialComponents or on a frame that shownFrame attaches to a running Activity. It then calls
 * the listeners and callbacks directly, as the framework or Material would, and checks views or
 * returned values.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alvaria.devicefull.launcher.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.snackbar.DismissRunnable;
import textinput.EndIconDelegate;
import ui.insets.WindowInsetsListener;
import ui.ripple.RippleUtils;
import ui.textinput.TouchExplorationListener;

/** The app's copies of Material pieces, called the way Material and the framework call them. */
@RunWith(RobolectricTestRunner.class)
public class MaterialPiecesTest {
    /**
     * The MaterialComponents theme is needed for Material views such as CheckableImageButton to be
     * built.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar);

    /**
     * A frame set as an Activity's content view, so views added to it are attached and get laid
     * out once the looper idles.
     */
    private static FrameLayout shownFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        return frame;
    }

    @Test
    public void rippleColorsAndDrawable() {
        // A pressed state maps to blue at alpha 150; every other state falls through to the empty
        // set, which is red at alpha 100.
        ColorStateList colors = new ColorStateList(
                new int[][] {RippleUtils.STATE_PRESSED, {}}, new int[] {Color.argb(150, 0, 0, 255), Color.argb(100, 255, 0, 0)});
        // For the pressed state, alpha 150 doubled is 300, which is capped at 255.
        assertEquals(Color.argb(255, 0, 0, 255), RippleUtils.getRippleColor(colors, RippleUtils.STATE_PRESSED));
        // Focused has no entry of its own and takes the default red, whose alpha 100 doubles to
        // 200.
        assertEquals(Color.argb(200, 255, 0, 0), RippleUtils.getRippleColor(colors, RippleUtils.STATE_FOCUSED));
        // A null list becomes a list whose default colour is transparent.
        assertEquals(Color.TRANSPARENT, RippleUtils.sanitizeRippleColor(null).getDefaultColor());

        RippleDrawable ripple = (RippleDrawable) RippleUtils.RippleDrawableFactory.create(context, 4);
        // The ripple's mask layer is wrapped in an InsetDrawable.
        assertTrue(ripple.findDrawableByLayerId(android.R.id.mask) instanceof InsetDrawable);
    }

    @Test
    public void touchExplorationHidesTheEndIconOfAFixedField() {
        EndIconDelegate.Holder holder = new EndIconDelegate.Holder();
        holder.editText = new AutoCompleteTextView(context);
        // A null key listener makes the field uneditable, the fixed field this test is about.
        holder.editText.setKeyListener(null);
        holder.endIconButton = new CheckableImageButton(context);
        // The override does nothing, so the importance change checked below does not come from
        // this method.
        EndIconDelegate delegate = new EndIconDelegate(holder) {
            public void onTouchExplorationStateChanged(boolean enabled) { }
        };
        AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);

        manager.addTouchExplorationStateChangeListener(new TouchExplorationListener(delegate));
        // Enabling touch exploration notifies the listener, which marks the end icon as not
        // important for accessibility.
        shadowOf(manager).setTouchExplorationEnabled(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, holder.endIconButton.getImportantForAccessibility());
        // A new listener for the same delegate removes the registered one.
        manager.removeTouchExplorationStateChangeListener(new TouchExplorationListener(delegate));
        shadowOf(manager).setTouchExplorationEnabled(false);
        // The importance staying at NO after disabling is what shows the removal took effect.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, holder.endIconButton.getImportantForAccessibility());
    }

    @Test
    public void imeAnimationEasesTheViewBack() {
        FrameLayout frame = shownFrame();
        View view = new View(frame.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        // The 100×100 view sits 500 px down; idling lays it out before the listener reads it.
        params.topMargin = 500;
        frame.addView(view, params);
        shadowOf(Looper.getMainLooper()).idle();
        WindowInsetsListener listener = new WindowInsetsListener(view);
        // Set to 800 before the animation starts; the expected translations below are 300 and then
        // 150.
        listener.scrollOffset = 800;
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 200);
        WindowInsetsAnimationCompat.BoundsCompat bounds =
                new WindowInsetsAnimationCompat.BoundsCompat(Insets.NONE, Insets.of(0, 0, 0, 300));

        // onStart hands the bounds back unchanged and shifts the view by the 300 px bottom inset
        // of the upper bound.
        assertEquals(bounds, listener.onStart(ime, bounds));
        assertEquals(300f, view.getTranslationY(), 0f);
        ime.setFraction(0.5f);
        // The status-bar animation in the list is passed over; only the IME animation sets the
        // translation.
        listener.onProgress(WindowInsetsCompat.CONSUMED, List.of(
                new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.statusBars(), null, 200), ime));
        // At fraction 0.5 the shift is 300 × (1 − 0.5) = 150, so the view eases back toward 0 as
        // the IME finishes.
        assertEquals(150f, view.getTranslationY(), 0f);
    }

    @Test
    public void dismissRunnableDismissesTheBar() {
        List<Integer> dismissed = new ArrayList<>();
        FrameLayout frame = shownFrame();
        Snackbar bar = Snackbar.make(frame, "Saved", Snackbar.LENGTH_INDEFINITE)
                .addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    public void onDismissed(Snackbar snackbar, int event) { dismissed.add(event); }
                });
        bar.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The runnable is posted the way a timeout would run it, after the bar has been shown.
        frame.post(new DismissRunnable(bar));
        shadowOf(Looper.getMainLooper()).idle();
        // A single entry shows the bar was dismissed once, with the manual event.
        assertEquals(List.of(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL), dismissed);
    }
}
