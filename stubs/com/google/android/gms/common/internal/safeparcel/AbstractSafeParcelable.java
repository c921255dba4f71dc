// Stand-in for Google Play services' AbstractSafeParcelable (the base of its parcelable values).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * Base of the safe-parcel values: each subclass writes its own fields in writeToParcel and reads
 * them back through its CREATOR, so the base only answers the Parcelable contract's flags.
 */
public abstract class AbstractSafeParcelable implements Parcelable {

    public AbstractSafeParcelable() {
    }

    @Override
    public int describeContents() {
        // No subclass holds a file descriptor.
        return 0;
    }
}
