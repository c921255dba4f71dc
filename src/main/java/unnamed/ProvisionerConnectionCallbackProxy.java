/*
 * Client-side binder proxy for the provisioner's connection callback. Each event is written as a
 * single parcelable into a fresh parcel and sent as a one-way transaction, through
 * RemoteProxy.transact, which recycles the parcel. The receiving stub has to use the same
 * interface descriptor and transaction codes.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams;
import com.google.android.gms.nearby.setup.wifi.internal.OnConsentRequiredParams;

/** Sends Wi-Fi provisioning events to a {@link WifiProvisioningListener} in another process. */
public final class ProvisionerConnectionCallbackProxy extends RemoteProxy
        implements WifiProvisioningListener {
    public ProvisionerConnectionCallbackProxy(IBinder binder) {
        // The receiving stub checks this interface token, so it must match that stub's descriptor
        // exactly.
        super(binder,
                "com.google.android.gms.nearby.setup.wifi.internal.IProvisionerWifiNetworkConnectionCallback");
    }

    @Override
    public final void onConsentRequired(OnConsentRequiredParams params) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelableCodec.writeParcelable(parcel, params);
        // Transaction code 1 means consent required; the remote stub must read code 1 the same
        // way.
        transact(1, parcel);
    }

    @Override
    public final void onConnectionStatusUpdate(OnConnectionStatusUpdateParams params)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelableCodec.writeParcelable(parcel, params);
        // Transaction code 2 carries connection-status updates.
        transact(2, parcel);
    }
}
