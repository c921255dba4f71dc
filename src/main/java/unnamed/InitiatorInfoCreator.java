/*
 * Rebuilds a ParcelableInitiatorInfo from a parcel. The field headers are walked up to the
 * object's end, field 1 is read as the display name string, and all other ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;

public final class InitiatorInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableInitiatorInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String displayName = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                case 1:
                    // If field 1 occurs more than once, only the last string read is kept.
                    displayName = SafeParcelReader.createString(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // displayName is null when field 1 is absent.
        return new ParcelableInitiatorInfo(displayName);
    }
}
