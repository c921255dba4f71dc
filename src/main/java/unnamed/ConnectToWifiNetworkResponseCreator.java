package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkResponse;

/**
 * The response has no fields: every field is skipped. Unknown ids are skipped.
 */
public final class ConnectToWifiNetworkResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectToWifiNetworkResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.readEnd(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            SafeParcelReader.skipField(in, header);
        }
        SafeParcelReader.finish(in, end);
        return new ConnectToWifiNetworkResponse();
    }
}
