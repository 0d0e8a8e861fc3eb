/*
 * Delayed callback that refreshes a BatteryGaugeView's level, skipping it if the view was detached
 * before it ran.
 */
package app.widget;

public final class RefreshLevelTask implements Runnable {

    public final BatteryGaugeView view;

    public RefreshLevelTask(final BatteryGaugeView view) {
        this.view = view;
    }

    @Override
    public void run() {

        if(!this.view.attached) {
            return;
        }

        this.view.refreshLevel();
    }
}
