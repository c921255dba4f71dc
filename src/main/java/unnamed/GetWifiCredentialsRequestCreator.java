/*
 * Rebuilds a GetWifiCredentialsRequest from a Parcel by walking the object's tagged fields up to
 * its end position, then building the request from what it kept.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.smartdevice.wifi.GetWifiCredentialsRequest;

/**
 * Reads GetWifiCredentialsRequest: 1 ssid. Unknown ids are skipped.
 */
public final class GetWifiCredentialsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new GetWifiCredentialsRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Stays null when the parcel has no field 1; a repeated field 1 keeps the last value read.
        String ssid = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    ssid = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new GetWifiCredentialsRequest(ssid);
    }
}
