/*
 * Rebuilds a zzdnj from a parcel by reading tagged fields up to the end that the object header
 * gives, then building the object from the two values it read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdnj;

/**
 * Reads a zzdnj: field 1 is a string, field 2 an int.
 */
public final class BandwidthInfoCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    // Typed as zzdnj, so the array can hold what createFromParcel returns.
    return new zzdnj[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    String endpointId = null;
    // The returned position is where this object's fields stop; the loop reads field headers until
    // it reaches that position.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Missing fields keep null and 0; repeated fields keep the last value.
    int quality = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a field header hold the field id
      switch (0xffff & header) {
        case 1:
          endpointId = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          quality = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown ids are skipped, so extra fields do not break reading.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzdnj(endpointId, quality);
  }
}
