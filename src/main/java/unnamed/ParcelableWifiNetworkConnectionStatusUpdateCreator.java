/*
 * Rebuilds a connection status update from a safe-parcel by reading field headers up to the
 * object's end. Ids 1 to 4 carry two booleans, an SSID string and an int status code, and any
 * other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;

/**
 * Reads a connection status update: ids 1 to 4 in constructor order. Unknown ids are skipped.
 */
public final class ParcelableWifiNetworkConnectionStatusUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableWifiNetworkConnectionStatusUpdate[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // These are the defaults for fields the parcel leaves out: false, false, null and 0. For
        // example, a parcel holding only id 3 gives an update with just the SSID set.
        boolean connected = false;
        boolean wifiEnabled = false;
        String ssid = null;
        int statusCode = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    connected = SafeParcelReader.readBoolean(in, header);
                    break;
                case 2:
                    wifiEnabled = SafeParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    ssid = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    statusCode = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Checked once after the loop, before the update is built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableWifiNetworkConnectionStatusUpdate(connected, wifiEnabled, ssid, statusCode);
    }
}
