package app.settings.list;

import android.view.View;

import com.alvaria.devicefull.launcher.Launcher;

/**
 * Pops the current screen; the back arrows use it.
 */
public final class PopScreenClickListener implements View.OnClickListener {
    public static final PopScreenClickListener INSTANCE = new PopScreenClickListener();

    @Override
    public final void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
