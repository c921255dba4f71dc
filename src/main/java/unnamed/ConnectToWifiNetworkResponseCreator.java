/*
 * Parcelable creator for ConnectToWifiNetworkResponse. It still walks the SafeParcel header and
 * every field, so the parcel position ends past this object, then returns an empty response.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkResponse;

/**
 * Reads ConnectToWifiNetworkResponse, which has no fields: every field met is skipped.
 */
public final class ConnectToWifiNetworkResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectToWifiNetworkResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // Skipping each field instead of stopping early moves the position past it, so data
            // that follows in the parcel is read from the right place.
            SafeParcelReader.skipUnknownField(in, header);
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The result is the same whatever fields the parcel held.
        return new ConnectToWifiNetworkResponse();
    }
}
