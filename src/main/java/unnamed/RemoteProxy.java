/*
 * Wraps BinderProxy for the callback proxies. Subclasses get a parcel from obtainParcel, write
 * into it, and then call transact, which sends it and recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * {@link BinderProxy} as the setup callbacks' proxies call it: their interfaces declare
 * RemoteException, so a failed one-way call is passed on as it is.
 */
public class RemoteProxy extends BinderProxy {
    protected RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected Parcel obtainParcel() {
        return obtainData();
    }

    protected void transact(int code, Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply: the call returns without waiting for the remote side
            // and gets no reply parcel.
            asBinder().transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the parcel is released even when transact throws; the caller
            // must not touch it afterwards.
            data.recycle();
        }
    }
}
