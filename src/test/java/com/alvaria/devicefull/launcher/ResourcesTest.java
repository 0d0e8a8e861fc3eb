/*
 * Checks under Robolectric, without the decoder shadow, that the application object is the app's
 * own class and has set its static context, and that string resources resolve. It also checks that
 * AppTheme turns off the action bar attribute. Finally, a RecyclerView with a linear layout
 * manager must build on the themed context.
 */
package com.alvaria.devicefull.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources, its application class and an AndroidX class load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appThemeAndRecyclerViewLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals(app.getApplicationContext(), MyApplication.appContext);
        assertEquals("pref_key__theme_color", app.getString(R.string.pref_key__theme_color));

        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme);
        // The default of true would come back only if the theme left the attribute unset, so false
        // shows AppTheme sets it; recycle returns the array afterwards.
        TypedArray attrs = themed.obtainStyledAttributes(new int[] {R.attr.windowActionBar});
        assertEquals(false, attrs.getBoolean(0, true));
        attrs.recycle();

        // Building the list on the themed context shows that the AndroidX recycler classes load
        // alongside the app's resources.
        RecyclerView list = new RecyclerView(themed);
        list.setLayoutManager(new LinearLayoutManager(themed));
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
    }
}
