/*
 * Rebuilds a ParcelableFoundTargetInfo from a parcel. The loop reads field headers until the
 * object's end, and field 1 is parsed as a nested ParcelableTargetInfo through that type's
 * CREATOR. Every other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetInfo;

public final class FoundTargetInfoCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableFoundTargetInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableTargetInfo parcelableTargetInfo = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    // The nested creator consumes the whole inner object, so the loop resumes at
                    // the next outer header. A repeated field 1 overwrites the earlier value, and
                    // a missing one leaves it null.
                    parcelableTargetInfo = SafeParcelReader.createParcelable(parcel, header, ParcelableTargetInfo.CREATOR);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableFoundTargetInfo(parcelableTargetInfo);
    }
}
