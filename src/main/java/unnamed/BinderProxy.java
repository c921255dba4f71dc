/*
 * Client side of a binder interface: subclasses fill a parcel from obtainData and pass it to one
 * of the transact methods, which send it to the remote binder and recycle the parcels whatever the
 * outcome.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the client-side binder proxies: holds the remote binder and its interface descriptor,
 * and sends one call per transaction.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token the receiving stub checks. */
    protected Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * One-way call. The interfaces these proxies implement declare no RemoteException, so a
     * failed transaction is rethrown unchecked.
     */
    protected void transactOneway(int code, Parcel data) {
        try {
            // No reply parcel is given, so a one-way call returns without waiting for the remote
            // side.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            // The data parcel is recycled here, so callers must not use it after the call.
            data.recycle();
        }
    }

    /** Two-way call that rethrows an exception the remote side wrote into the reply. */
    protected void transactAndReadException(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Raises the exception the remote side wrote into the reply, or does nothing when it
            // wrote success.
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
