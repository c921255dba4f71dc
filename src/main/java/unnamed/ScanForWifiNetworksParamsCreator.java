/*
 * Rebuilds the params from the safe-parcel layout: the object header gives the end, each field
 * header is dispatched on its id until that end, and ensureAtEnd checks that nothing was overread.
 * A field that never appears stays null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ScanForWifiNetworksParams;

/**
 * Reads ScanForWifiNetworksParams: 1 device, 2 result listener binder. Unknown ids are skipped.
 */
public final class ScanForWifiNetworksParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The raw Creator type makes newArray return Object[], but the array made really has the
        // params type.
        return new ScanForWifiNetworksParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableRemoteDevice device = null;
        IBinder listener = null;
        // Fields may come in any order or repeat; a later copy of an id overwrites the earlier
        // one.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    device = SafeParcelReader.createParcelable(in, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 2:
                    listener = SafeParcelReader.readIBinder(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Fails when a field's size carried reading past the object's end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ScanForWifiNetworksParams(device, listener);
    }
}
