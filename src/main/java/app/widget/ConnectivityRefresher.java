package app.widget;

/** Refreshes the connectivity icons and repaints while the panel is attached. */
public final class ConnectivityRefresher implements Runnable
{
    /**
     * Holds the panel strongly, so the panel stays reachable until the posted runnable has run.
     */
    public final ConnectivityWidget panel;

    public ConnectivityRefresher(ConnectivityWidget panel)
    {
        this.panel = panel;
    }

    @Override
    public void run()
    {
        // Bail out once the widget has been detached from the tree.
        if(!panel.attached) return;
        // Refresh must precede invalidate so the next draw sees the new tints.
        panel.refreshIcons();
        panel.invalidate();
    }
}
