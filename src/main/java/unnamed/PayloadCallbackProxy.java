/*
 * Caller side of the payload callback binder interface. It writes the params with a presence flag
 * into a parcel and sends it as transaction 1, under the same interface descriptor that the stub
 * attaches.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.internal.OnPayloadReceivedParams;

/** Sends received payloads to a {@link IPayloadCallback} payload callback in another process. */
public final class PayloadCallbackProxy extends RemoteProxy implements IPayloadCallback {
    public PayloadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.internal.IPayloadCallback");
    }

    @Override
    public final void onPayloadReceived(OnPayloadReceivedParams params) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelableCodec.writeParcelable(parcel, params);
        transact(1, parcel);
    }
}
