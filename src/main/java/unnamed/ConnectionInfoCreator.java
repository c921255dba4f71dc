/*
 * Rebuilds a zzdnl (endpoint id, name, auth token, incoming flag, raw token bytes) from a
 * safe-parcel stream. It first reads the object header to learn where the object ends, then reads
 * tagged fields until that offset. Unknown field ids are skipped, not rejected, and the stream
 * must end exactly at the offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdnl;

public final class ConnectionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new zzdnl[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // A field that is absent from the parcel keeps its default here: false for the flag, null for
    // the rest.
    boolean incoming = false;
    byte[] rawAuthToken = null;
    String authToken = null;
    String endpointName = null;
    String endpointId = null;
    // Fields may arrive in any order; each header decides which variable is filled, and a repeated
    // id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a field header hold the field id
      switch (0xffff & header) {
        case 1:
          endpointId = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          endpointName = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          authToken = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          // Field 4 is the incoming flag.
          incoming = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          rawAuthToken = SafeParcelReader.createByteArray(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that the loop stopped exactly at the end offset and did not read past it.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor takes the incoming flag before the raw token bytes, so its argument order
    // differs from the field-id order.
    return new zzdnl(endpointId, endpointName, authToken, incoming, rawAuthToken);
  }
}
