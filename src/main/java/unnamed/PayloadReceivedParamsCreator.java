/*
 * Rebuilds OnPayloadReceivedParams from a parcel by reading field headers up to the object's end.
 * Field 1 is a nested remote device and field 2 is the payload bytes; unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.OnPayloadReceivedParams;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

public final class PayloadReceivedParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnPayloadReceivedParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableRemoteDevice parcelableRemoteDevice = null;
        byte[] payload = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                // The order of the cases has no effect: each header selects its case by id, so the
                // fields may arrive in any order.
                case 2:
                    payload = SafeParcelReader.createByteArray(in, header);
                    break;
                case 1:
                    parcelableRemoteDevice = SafeParcelReader.createParcelable(in, header, ParcelableRemoteDevice.CREATOR);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Either argument is null when its field was absent from the parcel.
        return new OnPayloadReceivedParams(parcelableRemoteDevice, payload);
    }
}
