/*
 * Rebuilds a ParcelableProductId from a parcel, keeping field 1 as a byte array and skipping every
 * other field up to the object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableProductId;

public final class ProductIdCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableProductId[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        byte[] bytes = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // An if with continue does the work a switch would. A repeated field 1 replaces the
            // earlier array, and a missing one leaves it null.
            if (SafeParcelReader.getFieldId(header) == 1) {
                bytes = SafeParcelReader.createByteArray(in, header);
                continue;
            }
            SafeParcelReader.skipUnknownField(in, header);
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableProductId(bytes);
    }
}
