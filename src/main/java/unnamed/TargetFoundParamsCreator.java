/*
 * Rebuilds OnTargetFoundParams from a parcel by reading field headers until the object's end.
 * Field 1 is a nested remote device and field 2 a nested ParcelableFoundTargetInfo, each parsed by
 * its own type's CREATOR. Other ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.OnTargetFoundParams;
import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

public final class TargetFoundParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnTargetFoundParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableRemoteDevice parcelableRemoteDevice = null;
        ParcelableFoundTargetInfo parcelableFoundTargetInfo = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                case 1:
                    parcelableRemoteDevice = SafeParcelReader.createParcelable(in, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 2:
                    // The nested creator reads the whole inner object, including its own target
                    // info, before this loop reads the next header.
                    parcelableFoundTargetInfo = SafeParcelReader.createParcelable(in, header, ParcelableFoundTargetInfo.CREATOR);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Either value is null when its field was missing; a repeated id keeps only its last
        // value.
        return new OnTargetFoundParams(parcelableRemoteDevice, parcelableFoundTargetInfo);
    }
}
