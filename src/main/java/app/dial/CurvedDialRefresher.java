/*
 * Delayed redraw task: if the curved dial is still attached, it recomputes the fill from prefs and
 * repaints.
 */
package app.dial;

public final class CurvedDialRefresher implements Runnable {

    public final CurvedDialView dial;

    public CurvedDialRefresher(CurvedDialView dial) {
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
