/*
 * Client side of the V2 binder interface named in the constructor. Both calls write the same
 * layout: context, name, version, then the cursor wrapper. They differ only in transaction code, 2
 * or 3. The strong binder in each reply becomes an IObjectWrapper before the reply is recycled;
 * the layout must match what the remote side reads.
 */
package app.solrilix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2Proxy extends zza {
    public DynamiteLoaderV2Proxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper createModuleContext(IObjectWrapper context, String name, int version, IObjectWrapper cursor) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(name);
        data.writeInt(version);
        // The cursor wrapper is written last; moving it would shift every field the remote side
        // reads.
        zzc.zze(data, cursor);
        Parcel reply = zzB(2, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public final IObjectWrapper createModuleContextFallback(IObjectWrapper context, String name, int version, IObjectWrapper cursor) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(name);
        data.writeInt(version);
        zzc.zze(data, cursor);
        // Same parcel as createModuleContext, sent as transaction 3.
        Parcel reply = zzB(3, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
