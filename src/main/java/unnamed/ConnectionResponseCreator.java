/*
 * Rebuilds a zzdnr (endpoint id, status code, byte data) from a safe-parcel stream. It reads
 * tagged fields up to the end offset given by the header, skips unknown ids, and checks that the
 * stream ends exactly at that offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdnr;

public final class ConnectionResponseCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new zzdnr[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    byte[] data = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // If field 2 is absent, the object is built with statusCode 0.
    int statusCode = 0;
    String endpointId = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a field header hold the field id
      switch (0xffff & header) {
        case 1:
          endpointId = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          // Field 2 is read as a plain int; ConnectionLifecycleStub later turns it into a Status.
          statusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          data = SafeParcelReader.createByteArray(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Missing string or byte fields reach the constructor as null.
    return new zzdnr(endpointId, statusCode, data);
  }
}
