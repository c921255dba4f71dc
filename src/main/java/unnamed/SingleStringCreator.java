/*
 * Rebuilds a zzdmd, whose single field is an endpoint id, from a safe-parcel stream, skipping
 * unknown field ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdmd;

public final class SingleStringCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new zzdmd[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null if field 1 never appears.
    String endpointId = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a field header hold the field id
      switch (0xffff & header) {
        case 1:
          endpointId = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails unless the fields end exactly at the header's end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzdmd(endpointId);
  }
}
