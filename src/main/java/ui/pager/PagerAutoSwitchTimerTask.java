package ui.pager;

import java.util.Timer;
import java.util.TimerTask;

import util.LauncherUtils;

/**
 * Runs the page flip on the main thread at each tick of its timer, which LauncherUtils.reset
 * cancels.
 */
public final class PagerAutoSwitchTimerTask extends TimerTask {
    public final Runnable task;
    public final Timer timer;

    public PagerAutoSwitchTimerTask(Runnable task, Timer timer) {
        this.task = task;
        this.timer = timer;
        // The timer is recorded as soon as the task is made, so reset cancels it even if it never
        // ran.
        LauncherUtils.previewTimers.add(timer);
    }

    @Override
    public final void run() {
        // Ticks come on the timer's own thread, and views may be changed only on the main thread.
        PageEffectPicker.handler.post(task);
    }
}
