/*
 * Rebuilds OnConnectionStatusUpdateParams by walking the safe-parcel fields between the object
 * header and the computed end position. Id 1 becomes the network and id 2 becomes the status
 * update. Any other id is skipped using its header, so a parcel with extra fields still parses.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;

/**
 * Reads OnConnectionStatusUpdateParams: 1 network, 2 status update. Unknown ids are skipped.
 */
public final class OnConnectionStatusUpdateParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnConnectionStatusUpdateParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableWifiNetwork network = null;
        // Both fields start null and stay null if their id never appears. If an id is repeated,
        // the last value read wins.
        ParcelableWifiNetworkConnectionStatusUpdate update = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    network = SafeParcelReader.createParcelable(in, header, ParcelableWifiNetwork.CREATOR);
                    break;
                case 2:
                    update = SafeParcelReader.createParcelable(in, header, ParcelableWifiNetworkConnectionStatusUpdate.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Runs after the loop, so the position is checked against end before the object is built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new OnConnectionStatusUpdateParams(network, update);
    }
}
