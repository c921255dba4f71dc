/*
 * Rebuilds a ConnectToWifiNetworkParams from a Parcel. It reads an object header that gives the
 * end offset, then loops over tagged fields until that offset. Field ids 1 to 5 fill the device,
 * status-callback binder, network, password and connection-callback binder in turn, and any other
 * id is skipped. Fields absent from the parcel stay null in the result.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

public final class ConnectToWifiNetworkParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectToWifiNetworkParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder connectionCallbackBinder = null;
        int end = CommonUtils.validateObjectHeader(parcel);
        ParcelableRemoteDevice device = null;
        IBinder statusCallbackBinder = null;
        ParcelableWifiNetwork network = null;
        String password = null;
        // If a field id appears more than once, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = CommonUtils.readHeader(parcel);
            switch (CommonUtils.getFieldId(header)) {
                default:
                    CommonUtils.skipUnknownField(parcel, header);
                    continue;
                case 1:
                    device = CommonUtils.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    continue;
                case 2:
                    statusCallbackBinder = CommonUtils.readIBinder(parcel, header);
                    continue;
                case 3:
                    network = CommonUtils.createParcelable(parcel, header, ParcelableWifiNetwork.CREATOR);
                    continue;
                case 4:
                    password = CommonUtils.createString(parcel, header);
                    continue;
                // Case 5 has no statements, so it leaves the switch and reaches the binder read
                // below, while every other case continues the loop first.
                case 5:
            }
            connectionCallbackBinder = CommonUtils.readIBinder(parcel, header);
        }
        // Called with the end offset once every field has been consumed.
        CommonUtils.ensureAtEnd(parcel, end);
        return new ConnectToWifiNetworkParams(device, statusCallbackBinder, network, password, connectionCallbackBinder);
    }
}
