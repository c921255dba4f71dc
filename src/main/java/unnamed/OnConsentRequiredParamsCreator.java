/*
 * Rebuilds OnConsentRequiredParams from a safe-parcel. Id 1 is read as the network and id 2 as the
 * consent PendingIntent, and unknown ids are passed over by their headers. A field that is absent
 * stays null in the built params.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.OnConsentRequiredParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/**
 * Reads OnConsentRequiredParams: 1 network, 2 consent intent. Unknown ids are skipped.
 */
public final class OnConsentRequiredParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnConsentRequiredParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the parcel position just past this object, and the loop reads fields only while
        // the position is before it.
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableWifiNetwork network = null;
        PendingIntent intent = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    network = SafeParcelReader.createParcelable(in, header, ParcelableWifiNetwork.CREATOR);
                    break;
                case 2:
                    // The PendingIntent is read with the framework's own creator, nested like any
                    // other parcelable field.
                    intent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new OnConsentRequiredParams(network, intent);
    }
}
