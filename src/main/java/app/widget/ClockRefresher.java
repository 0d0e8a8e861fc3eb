package app.widget;

/** Refreshes the clock time and repaints while the clock is attached. */
public final class ClockRefresher implements Runnable
{
    /**
     * Holds the clock strongly until the posted runnable has run.
     */
    public final ClockWidget clock;

    public ClockRefresher(ClockWidget clock)
    {
        this.clock = clock;
    }

    @Override
    public void run()
    {
        // Bail out once the widget has been detached from the tree.
        if(!clock.attached) return;
        // Time must be reformatted before invalidate so the redraw shows it.
        clock.refreshTime();
        clock.invalidate();
    }
}
