/*
 * Checks two parts WorkManager relies on. The first is a WorkerFactory that builds a worker from
 * its class name, giving null when the class is not a worker or does not exist. The second is a
 * WorkerThreadFactory that names its threads with a prefix chosen by a flag and a count starting
 * at 1.
 */
package work.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

/** WorkManager's side: workers made by class name, and its pool threads' names. */
@RunWith(RobolectricTestRunner.class)
public class WorkerFactoryTest {
    /**
     * It is public, static and has a (Context, WorkerParameters) constructor, so it can be built
     * from its name alone.
     */
    public static class NoteWorker extends Worker {
        public NoteWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @Test
    public void createsWorkerByNameAndNullForOtherClasses() {
        Context context = RuntimeEnvironment.getApplication();
        // Bare parameters: a random id, no input or tags, and an executor that runs each task at
        // once on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run,
                null, null, null, null);
        // The empty subclass adds nothing, so the factory's own createWorker is what gets tested.
        WorkerFactory factory = new WorkerFactory() { };

        ListenableWorker worker = factory.createWorker(context, NoteWorker.class.getName(), params);
        assertTrue(worker instanceof NoteWorker);
        // The matching id shows that the worker was built with these parameters.
        assertEquals(params.getId(), worker.getId());
        // String exists but is not a worker, so it gives null just like an unknown name.
        assertNull(factory.createWorker(context, String.class.getName(), params));
        assertNull(factory.createWorker(context, "work.worker.Missing", params));
    }

    @Test
    public void threadsAreNumberedUnderTheirPrefix() {
        WorkerThreadFactory pool = new WorkerThreadFactory(false);
        assertEquals("androidx.work-1", pool.newThread(() -> { }).getName());
        assertEquals("androidx.work-2", pool.newThread(() -> { }).getName());
        assertEquals("WM.task-1", new WorkerThreadFactory(true).newThread(() -> { }).getName());
    }
}
