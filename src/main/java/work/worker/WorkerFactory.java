package work.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

/**
 * WorkerFactory creates instances of {@link ListenableWorker} by reflection.
 */

public abstract class WorkerFactory
{
    /**
     * Instantiates a ListenableWorker through its (Context, WorkerParameters) constructor.
     *
     * @param appContext       The {@link Context} passed to the worker.
     * @param workerClassName  The fully qualified name of the {@link ListenableWorker} class.
     * @param workerParameters Parameters for the worker. See {@link WorkerParameters}.
     * @return An instance of a {@link ListenableWorker} or {@code null} if it could not be created.
     * @throws IllegalStateException if the created worker has already been used.
     */
    public final ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters)
    {

        Class<? extends ListenableWorker> clazz = null;
        try
        {
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker.
            // Like a missing class, this is logged and clazz stays null.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable e)
        {
            Logger.get().error(TAG, "Invalid class: " + workerClassName, e);
        }

        ListenableWorker worker = null;
        if (clazz != null)
        {
            try
            {
                // The class must declare a (Context, WorkerParameters) constructor. If it is
                // missing or inaccessible, or the constructor throws, the error is logged and
                // worker stays null.
                Constructor<? extends ListenableWorker> workerConstructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = workerConstructor.newInstance(appContext, workerParameters);
            } catch (Throwable e)
            {
                Logger.get().error(TAG, "Could not instantiate " + workerClassName, e);
            }
        }

        // A worker that reports isUsed is rejected, because each call must produce a fresh
        // instance.
        if (worker != null &&
                worker.isUsed())
        {
            String message = String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which "
                            + "has already been invoked. createWorker() must always return a new instance of a "
                            + "ListenableWorker.",
                    getClass().getName(),
                    workerClassName);
            throw new IllegalStateException(message);
        }

        // This is null when the class could not be loaded or instantiated.
        return worker;
    }

    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");
}
