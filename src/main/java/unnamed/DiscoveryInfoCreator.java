/*
 * Rebuilds a zzdnv (endpoint id, service id, endpoint name, Bluetooth device) from a safe-parcel
 * stream. It reads tagged fields until the end offset from the header, skips unknown ids, and
 * checks that the stream ends exactly there.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzdnv;

public final class DiscoveryInfoCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new zzdnv[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Each variable keeps null if its field is absent.
    BluetoothDevice bluetoothDevice = null;
    String endpointName = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String serviceId = null;
    String endpointId = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of a field header hold the field id
      switch (0xffff & header) {
        case 1:
          endpointId = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          serviceId = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          endpointName = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          // Field 4 is a nested parcelable decoded with the platform's BluetoothDevice creator,
          // not a plain value.
          bluetoothDevice = SafeParcelReader.createParcelable(parcel, header, BluetoothDevice.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Constructor order matches the field ids 1 to 4.
    return new zzdnv(endpointId, serviceId, endpointName, bluetoothDevice);
  }
}
