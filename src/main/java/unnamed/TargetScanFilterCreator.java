/*
 * Rebuilds a ParcelableTargetScanFilter from a parcel. Field 1 is read as an array of product ids,
 * with each element parsed by ParcelableProductId.CREATOR. Other fields are skipped up to the
 * object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;

public final class TargetScanFilterCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableTargetScanFilter[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableProductId[] productIds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                productIds = SafeParcelReader.readParcelableArray(parcel, header, ParcelableProductId.CREATOR);
                continue;
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // productIds is null when field 1 was absent, and it holds the last array read when field
        // 1 repeated.
        return new ParcelableTargetScanFilter(productIds);
    }
}
