/*
 * Adapts a result callback to a Task. zzb builds an AppSetIdInfo from zzc, if one is given, and
 * completes the stored TaskCompletionSource with it, or fails the source with an ApiException that
 * wraps the status. The zzp constructor argument is not kept.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    public final TaskCompletionSource zza;

    public zzo(zzp zzp, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, com.google.android.gms.appset.zzc zzc) {
        AppSetIdInfo appSetIdInfo;
        if (zzc != null) {
            appSetIdInfo = new AppSetIdInfo(zzc.zzb(), zzc.zza());
        } else {
            // With a null zzc and a success status, the task completes with a null result.
            appSetIdInfo = null;
        }
        TaskCompletionSource taskCompletionSource = this.zza;
        // A non-positive status code means success.
        if (status.getStatusCode() <= 0) {
            taskCompletionSource.setResult(appSetIdInfo);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }
}
