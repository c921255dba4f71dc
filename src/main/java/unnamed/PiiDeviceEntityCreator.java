/*
 * Rebuilds PiiDeviceEntity objects from a Parcel and allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class PiiDeviceEntityCreator
    implements Parcelable.Creator
{

  @Override
  public final Object[] newArray(int size)
  {
    return new PiiDeviceEntity[size];
  }

  @Override
  public final Object createFromParcel(Parcel in)
  {
    return new PiiDeviceEntity(in);
  }
}
