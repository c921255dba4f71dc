/*
 * Acts as the client side of the callback. Each method writes its params into a parcel obtained
 * from RemoteProxy, then sends it over the binder under the descriptor given to super.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.internal.OnConnectionResultParams;
import com.google.android.gms.nearby.setup.internal.OnDisconnectedParams;

/** Sends connection events to a {@link InitiatorConnectionCallback} in another process. */
public final class InitiatorConnectionCallbackProxy extends RemoteProxy implements InitiatorConnectionCallback {
    public InitiatorConnectionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback");
    }

    @Override
    public final void onConnectionResult(OnConnectionResultParams params) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelableCodec.writeParcelable(p, params);
        // Transaction code 1 means onConnectionResult and code 2 means onDisconnected. The
        // receiving side must map the same codes to the same methods.
        transact(1, p);
    }

    @Override
    public final void onDisconnected(OnDisconnectedParams params) throws RemoteException {
        Parcel p = obtainParcel();
        ParcelableCodec.writeParcelable(p, params);
        transact(2, p);
    }
}
