/*
 * Rebuilds an OnConnectionRequestedParams from a safe-parcel. It finds where the object ends, then
 * reads field headers until that position. It keeps the network and device fields by their ids,
 * skips every other id, and builds the params from whatever it found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionRequestedParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/**
 * Reads OnConnectionRequestedParams: 1 network, 2 device. Unknown ids are skipped.
 */
public final class OnConnectionRequestedParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnConnectionRequestedParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableWifiNetwork network = null;
        ParcelableRemoteDevice device = null;
        // A field that is missing from the parcel leaves its value null. If an id appears twice,
        // the later value overwrites the earlier one.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    network = SafeParcelReader.createParcelable(in, header, ParcelableWifiNetwork.CREATOR);
                    break;
                case 2:
                    device = SafeParcelReader.createParcelable(in, header, ParcelableRemoteDevice.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Checks the read position against end once all fields are read, before the params are
        // built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new OnConnectionRequestedParams(network, device);
    }
}
