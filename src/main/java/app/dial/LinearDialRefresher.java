/*
 * Delayed redraw task: if the linear dial is still attached, it recomputes the fill from prefs and
 * repaints.
 */
package app.dial;

public final class LinearDialRefresher implements Runnable {

    public final LinearDialView dial;

    public LinearDialRefresher(LinearDialView dial) {
        this.dial = dial;
    }

    @Override
    public final void run() {
        if (dial.attached) {
            dial.updateProgress();
            dial.invalidate();
        }
    }
}
