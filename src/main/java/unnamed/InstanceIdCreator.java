/*
 * Rebuilds a ParcelableInstanceId from a parcel. The field headers are walked up to the object's
 * end, field 1 is read as a byte array, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;

public final class InstanceIdCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableInstanceId[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // bytes is null when field 1 never appeared, and it holds the last array read when field 1
        // appeared several times.
        return new ParcelableInstanceId(bytes);
    }
}
