/*
 * Refreshes a BatteryView's level and icon once and redraws it, and does nothing if the view is
 * detached.
 */
package app.widget;

public final class BatteryRefreshTask implements Runnable {

    public final BatteryView view;

    public BatteryRefreshTask(BatteryView view){
        this.view = view;
    }

    @Override
    public final void run() {
        if(!view.attached)
            return;
        view.updateBatteryLevel();
        view.invalidate();
    }
}
