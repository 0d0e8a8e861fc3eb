/*
 * Checks how the AppSet callback binder turns a service reply into the client's task result.
 * answer() builds the reply parcel by hand and sends it through transact. The test then reads back
 * a success and a failure from the returned task.
 */
package com.google.android.gms.internal.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AppSet service answers the callback binder; the answer completes the client's task. */
@RunWith(RobolectricTestRunner.class)
public class AppSetCallbackTest {
    /**
     * Returns the task completed by one reply carrying the given status and an id info for
     * "app-set-id" at developer scope. The task has already finished when it returns, because
     * transact runs the callback on this thread.
     */
    private static Task<AppSetIdInfo> answer(Status status) throws Exception {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        zzo callback = new zzo(null, source);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        // The int 1 before each parcelable is the AIDL marker for a non-null value that follows.
        // Without it the callback would read the object as absent.
        data.writeInt(1);
        status.writeToParcel(data, 0);
        data.writeInt(1);
        new com.google.android.gms.appset.zzc("app-set-id", AppSetIdInfo.SCOPE_DEVELOPER).writeToParcel(data, 0);
        // Transaction code 1 is the one this callback handles; transact returning false would mean
        // the code went unrecognised.
        assertTrue(callback.transact(1, data, null, 0));
        data.recycle();
        return source.getTask();
    }

    @Test
    public void successStatusGivesTheInfoAndErrorStatusFails() throws Exception {
        Task<AppSetIdInfo> ok = answer(Status.RESULT_SUCCESS);
        assertEquals("app-set-id", ok.getResult().getId());
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, ok.getResult().getScope());

        // A non-success status, here code 8, must fail the task with an ApiException carrying that
        // same code, even though the info is still in the parcel.
        Task<AppSetIdInfo> failed = answer(new Status(8));
        assertEquals(8, ((ApiException) failed.getException()).getStatusCode());
    }
}
