/*
 * Sends target-found and target-lost events across a binder, with the ITargetScanCallback
 * descriptor passed to RemoteProxy. Each call obtains a parcel from the base class, writes the
 * params with ParcelableCodec.writeParcelable, and transacts with code 1 for found or code 2 for
 * lost.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.internal.OnTargetFoundParams;
import com.google.android.gms.nearby.setup.internal.OnTargetLostParams;

public final class TargetScanCallbackProxy extends RemoteProxy implements ScanCallback {
    public TargetScanCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.internal.ITargetScanCallback");
    }

    @Override
    public final void onTargetFound(OnTargetFoundParams params) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelableCodec.writeParcelable(data, params);
        transact(1, data);
    }

    @Override
    public final void onTargetLost(OnTargetLostParams params) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelableCodec.writeParcelable(data, params);
        transact(2, data);
    }
}
