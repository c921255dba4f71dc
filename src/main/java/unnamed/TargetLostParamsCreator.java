/*
 * Rebuilds OnTargetLostParams from a parcel by reading field headers up to the object's end. Field
 * 1 is parsed as a nested remote device, and every other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.OnTargetLostParams;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

public final class TargetLostParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnTargetLostParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableRemoteDevice parcelableRemoteDevice = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                case 1:
                    parcelableRemoteDevice = SafeParcelReader.createParcelable(in, header, ParcelableRemoteDevice.CREATOR);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The remote device is null when field 1 was absent; when field 1 was repeated, the last
        // one read is used.
        return new OnTargetLostParams(parcelableRemoteDevice);
    }
}
