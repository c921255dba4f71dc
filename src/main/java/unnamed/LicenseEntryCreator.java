/*
 * Rebuilds LicenseEntry objects from parcels and makes typed arrays for them. It backs
 * LicenseEntry.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class LicenseEntryCreator implements Parcelable.Creator {
    LicenseEntryCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a LicenseEntry array filled with nulls, typed so that Parcel can fill it.
        return new LicenseEntry[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Delegates to LicenseEntry(Parcel), which reads the fields in writeToParcel order.
        return new LicenseEntry(parcel);
    }
}
