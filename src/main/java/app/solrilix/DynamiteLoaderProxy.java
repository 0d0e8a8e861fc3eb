/*
 * Client side of a binder interface whose descriptor is fixed in the constructor. Each method
 * writes its arguments into the parcel from zza() in a set order, sends it with a transaction code
 * (2, 8, 4 or 7), reads a strong binder from the reply and turns it into an IObjectWrapper. The
 * argument order and codes have to match what the remote side reads, or it would misread the call.
 */
package app.solrilix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends zza {
    public DynamiteLoaderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Sends transaction 2 with context, name and version in that order, and unwraps the object
     * wrapper from the reply.
     */
    public final IObjectWrapper createModuleContext(IObjectWrapper context, String name, int version) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(name);
        data.writeInt(version);
        // A RemoteException from the call reaches the caller, and the reply is then left
        // unrecycled.
        Parcel reply = zzB(2, data);
        // The binder is read before the reply is recycled; a null binder gives a null wrapper.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public final IObjectWrapper createModuleContextWithWrapper(IObjectWrapper context, String name, int version, IObjectWrapper context2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(name);
        data.writeInt(version);
        // The second wrapper is written last, after the version, and the call goes out as
        // transaction 8.
        zzc.zze(data, context2);
        Parcel reply = zzB(8, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public final IObjectWrapper createModuleContextFallback(IObjectWrapper context, String name, int version) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(name);
        data.writeInt(version);
        // Same argument layout as createModuleContext, sent as transaction 4 instead of 2.
        Parcel reply = zzB(4, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public final IObjectWrapper queryForModule(IObjectWrapper context, String name, boolean includeNotLoaded, long apkSize) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(name);
        // The flag is written with zzc.zzb between the name and the size, and the call goes out as
        // transaction 7.
        zzc.zzb(data, includeNotLoaded);
        data.writeLong(apkSize);
        Parcel reply = zzB(7, data);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
