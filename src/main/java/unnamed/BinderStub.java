/*
 * Server side of a binder interface: a subclass's onTransact calls handleBaseTransaction first and
 * dispatches its own codes only when that call returns false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the local binder stubs: the stub is its own interface, and onTransact first lets the
 * framework answer its own codes and checks the interface token.
 */
public abstract class BinderStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns true when the call was a framework transaction and is already answered; otherwise
     * checks the token and returns false so the subclass dispatches the code.
     */
    protected boolean handleBaseTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are reserved for the framework, for example interface
        // queries, and go to Binder's own handling.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different token.
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
