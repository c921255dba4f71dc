/*
 * Client-side proxy that writes the Status into a parcel and sends it over the held binder under
 * the IStatusCallback descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** Sends a status to a {@link StatusCallback} in another process. */
public final class StatusCallbackProxy extends RemoteProxy implements StatusCallback {
    public StatusCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelableCodec.writeParcelable(data, status);
        transact(1, data);
    }
}
