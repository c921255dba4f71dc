/*
 * Parcelable creator that rebuilds a GetWifiCredentialsResponse from a SafeParcel-style parcel. It
 * reads the object header to find the end position, then reads field headers until the parcel
 * position reaches that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.smartdevice.wifi.GetWifiCredentialsResponse;

public final class WifiCredentialsResponseCreator implements Parcelable.Creator {
    public WifiCredentialsResponseCreator() {}

    @Override
    public final Object[] newArray(int size) {
        return new GetWifiCredentialsResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        int statusCode = 0;
        String ssid = null;

        while (parcel.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);

            // Field 1 is the status code and field 2 the SSID. Other ids are skipped, so absent
            // fields keep 0 and null.
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    ssid = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);

        // Built from whatever fields were present, including the defaults.
        return new GetWifiCredentialsResponse(statusCode, ssid);
    }
}
