/*
 * Rebuilds a ParcelableWifiNetwork from a safe-parcel. It reads field headers until the end
 * position taken from the object header, and each of ids 1 to 6 goes to its own local variable.
 * Other ids are skipped, and the network is built from the locals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/**
 * Reads a ParcelableWifiNetwork: ids 1 to 6 in constructor order. Unknown ids are skipped.
 */
public final class ParcelableWifiNetworkCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableWifiNetwork[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Each local keeps its default (null, 0 or false) when its id is absent. If an id appears
        // twice, the later value replaces the earlier one.
        String ssid = null;
        int signalLevel = 0;
        int frequency = 0;
        boolean hidden = false;
        int authType = 0;
        boolean saved = false;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    ssid = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    signalLevel = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    frequency = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    hidden = SafeParcelReader.readBoolean(in, header);
                    break;
                case 5:
                    authType = SafeParcelReader.readInt(in, header);
                    break;
                case 6:
                    saved = SafeParcelReader.readBoolean(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments are passed in the constructor's fixed order (ssid, signal level, frequency,
        // hidden, auth type, saved), which is also id order 1 to 6.
        return new ParcelableWifiNetwork(ssid, signalLevel, frequency, hidden, authType, saved);
    }
}
