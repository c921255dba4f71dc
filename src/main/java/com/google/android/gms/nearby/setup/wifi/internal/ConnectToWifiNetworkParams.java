/*
 * Carries the arguments of a Wi-Fi connect request across a binder call: a remote device, the
 * network to join, a password and two callbacks. The public constructor receives each callback as
 * a raw IBinder and turns it into a typed interface before the private constructor stores
 * anything, so the fields never hold bare binders. writeToParcel reverses this, turning each
 * callback back into its binder with asBinder, and writes the five values as numbered fields 1 to
 * 5. equals and hashCode pass all five fields to the SafeParcelReader helpers, so the two
 * callbacks take part in equality too.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import unnamed.ConnectToWifiNetworkParamsCreator;
import unnamed.ProvisionerConnectionCallbackProxy;
import unnamed.SafeParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.WifiProvisioningListener;

public final class ConnectToWifiNetworkParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectToWifiNetworkParams> CREATOR = new ConnectToWifiNetworkParamsCreator();

    public ParcelableRemoteDevice device;
    public WifiProvisioningListener connectionCallback;
    public ParcelableWifiNetwork network;
    public String password;
    public StatusCallback statusCallback;

    /**
     * Leaves all five fields null; writeToParcel still works on such an instance because both
     * callbacks are null-checked before asBinder is called.
     */
    public ConnectToWifiNetworkParams() {}

    public ConnectToWifiNetworkParams(ParcelableRemoteDevice device,
            IBinder statusCallbackBinder, ParcelableWifiNetwork network,
            String password, IBinder provisionerWifiNetworkConnectionCallbackBinder) {
        // Both binders are converted before delegating, and a null binder stays null, so a caller
        // may omit either callback.
        this(device,
                toStatusCallback(statusCallbackBinder),
                network,
                password,
                toConnectionCallback(provisionerWifiNetworkConnectionCallbackBinder));
    }

    private ConnectToWifiNetworkParams(ParcelableRemoteDevice device,
            StatusCallback statusCallback, ParcelableWifiNetwork network,
            String password, WifiProvisioningListener connectionCallback) {
        this.device = device;
        this.statusCallback = statusCallback;
        this.network = network;
        this.password = password;
        this.connectionCallback = connectionCallback;
    }

    // Uses the in-process implementation if there is one, otherwise wraps the binder in a proxy.
    private static StatusCallback toStatusCallback(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        return iInterface instanceof StatusCallback ? (StatusCallback) iInterface : new StatusCallbackProxy(binder);
    }

    /**
     * The descriptor passed to queryLocalInterface must equal the one the local stub was
     * registered with; if they differ, a callback in the same process is still wrapped in a proxy
     * instead of being called directly.
     */
    private static WifiProvisioningListener toConnectionCallback(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.nearby.setup.wifi.internal.IProvisionerWifiNetworkConnectionCallback");
        // The instanceof check also covers a local interface of some other type: in that case the
        // binder is wrapped in a proxy rather than cast.
        return iInterface instanceof WifiProvisioningListener ? (WifiProvisioningListener) iInterface : new ProvisionerConnectionCallbackProxy(binder);
    }

    public final int hashCode() {
        return SafeParcelReader.hash(this.device, this.statusCallback, this.network, this.password, this.connectionCallback);
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConnectToWifiNetworkParams)) {
            return false;
        }
        ConnectToWifiNetworkParams other = (ConnectToWifiNetworkParams) object;
        if (!(SafeParcelReader.equal(this.device, other.device) && SafeParcelReader.equal(this.statusCallback, other.statusCallback) && SafeParcelReader.equal(this.network, other.network) && SafeParcelReader.equal(this.password, other.password) && SafeParcelReader.equal(this.connectionCallback, other.connectionCallback))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // start is the position returned here and must be handed to finishObjectHeader once the
        // last field has been written.
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        // Callbacks go into the parcel as binders, not as objects, so the reading side gets a
        // binder it can convert again.
        SafeParcelReader.writeBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        SafeParcelReader.writeParcelable(dest, 3, this.network, flags, false);
        SafeParcelReader.writeString(dest, 4, this.password, false);
        SafeParcelReader.writeBinder(dest, 5, this.connectionCallback == null ? null : this.connectionCallback.asBinder(), false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
