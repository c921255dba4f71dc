/*
 * Rebuilds a ParcelableTargetInfo from a parcel. Field headers are read until the object's end,
 * the product and instance ids are parsed by their own creators and the name as a string, and
 * unknown ids are skipped. This is the parcel counterpart to what fromEndpointName builds from an
 * advertising packet.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetInfo;

public final class TargetInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableTargetInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String name = null;
        ParcelableInstanceId parcelableInstanceId = null;
        ParcelableProductId parcelableProductId = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // Ids 1, 2 and 3 map to product id, instance id and name. Any order is accepted, and
            // the last occurrence of an id wins.
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                case 1:
                    // Each nested creator consumes its whole inner object, so the loop resumes at
                    // the next header of this object.
                    parcelableProductId = SafeParcelReader.createParcelable(in, header, ParcelableProductId.CREATOR);
                    break;
                case 2:
                    parcelableInstanceId = SafeParcelReader.createParcelable(in, header, ParcelableInstanceId.CREATOR);
                    break;
                case 3:
                    name = SafeParcelReader.createString(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor order is product id, instance id, name. A field that never arrived is
        // passed as null.
        return new ParcelableTargetInfo(parcelableProductId, parcelableInstanceId, name);
    }
}
