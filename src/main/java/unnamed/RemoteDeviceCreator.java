/*
 * Rebuilds a ParcelableRemoteDevice from a parcel by reading field headers up to the object's end.
 * Field 1 is read as the endpoint id string, and every other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

public final class RemoteDeviceCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRemoteDevice[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String endpointId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    // A later field 1 replaces an earlier one, so only the last endpoint id read
                    // is kept.
                    endpointId = SafeParcelReader.createString(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The endpoint id is null when field 1 never arrived.
        return new ParcelableRemoteDevice(endpointId);
    }
}
