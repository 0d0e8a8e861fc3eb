/*
 * Names each new thread with a prefix chosen by the background flag plus a running count, e.g. the
 * first background thread is WM.task-1.
 */
package work.worker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory that names its threads with a prefix and a running count.
 */
public final class WorkerThreadFactory implements ThreadFactory
{

    public final boolean mBackground;
    public final AtomicInteger mThreadCount;

    public WorkerThreadFactory(boolean background)
    {
        mBackground = background;
        mThreadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r)
    {
        String prefix = mBackground ? "WM.task-" : "androidx.work-";
        // incrementAndGet is atomic, so concurrent calls never share a number.
        return new Thread(r, prefix + mThreadCount.incrementAndGet());
    }
}
