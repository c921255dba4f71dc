/*
 * Parcelable creator that rebuilds a ConnectToWifiNetworkRequest from a SafeParcel-encoded parcel.
 * It reads the object header to learn where the object ends, then walks the field headers up to
 * that point, keeping the four known fields and skipping the rest. It checks that it stopped
 * exactly at the end, then constructs the request from what it found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkRequest;

/**
 * Reads ConnectToWifiNetworkRequest: 1 ssid, 2 password, 3 security type, 4 hidden. Unknown ids are skipped.
 */
public final class ConnectToWifiNetworkRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The array's runtime element type is ConnectToWifiNetworkRequest, even though the
        // signature says Object[].
        return new ConnectToWifiNetworkRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the parcel position where this object's data stops; the loop reads
        // fields until it gets there.
        int end = SafeParcelReader.validateObjectHeader(in);
        String ssid = null;
        String password = null;
        String securityType = null;
        // Defaults for fields absent from the parcel: null strings and hidden false. A parcel
        // holding only fields 1 and 4 yields a null password and a null security type.
        boolean hidden = false;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // If an id appears twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    ssid = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    password = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    securityType = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    hidden = SafeParcelReader.readBoolean(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConnectToWifiNetworkRequest(ssid, password, securityType, hidden);
    }
}
