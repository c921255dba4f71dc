/*
 * Static pair that writes and reads one nullable Parcelable. A 0 marks null; a 1 is followed by
 * the object's own data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads one Parcelable argument of a binder call the AIDL way: a presence int, then
 * the object.
 */
public final class ParcelableCodec {
    private ParcelableCodec() {}

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Must be called at the position where the writer started, with a creator that matches the
        // written type.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
