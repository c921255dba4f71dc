/*
 * Rebuilds DeviceEntity objects from a Parcel and allocates typed arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class DeviceEntityCreator
    implements Parcelable.Creator
{

    @Override
    public final Object[] newArray(int size)
    {
        return new DeviceEntity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new DeviceEntity(parcel);
    }
}
