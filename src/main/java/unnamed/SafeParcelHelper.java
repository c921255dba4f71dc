package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * The Wi-Fi params' name for {@link SafeParcelReader}'s writer: the same layout, with the two
 * members those classes call under other names.
 */
public class SafeParcelHelper extends SafeParcelReader {
    protected SafeParcelHelper() {}

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        writeBinder(parcel, id, value, writeNull);
    }

    public static int hashOf(Object... values) {
        return hash(values);
    }
}
