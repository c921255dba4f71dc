/*
 * Rebuilds a zzdnt, whose single field is an endpoint id, from a safe-parcel stream. Every other
 * field id is skipped, and the stream must end at the offset given by the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdnt;

public final class DisconnectionCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new zzdnt[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Stays null if field 1 never appears, and is then passed on as null.
    String endpointId = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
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
    // Fails if the fields did not end exactly at the header's end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzdnt(endpointId);
  }
}
