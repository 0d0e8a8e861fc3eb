/*
 * Wraps a transient bottom bar so that its dismiss call can be posted or scheduled as a Runnable.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public DismissRunnable(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.dismiss();
    }
}
