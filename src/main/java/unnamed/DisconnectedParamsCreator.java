/*
 * Rebuilds OnDisconnectedParams from a parcel by walking the field headers up to the object's end
 * position. Field 1 becomes the remote device, and every other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.OnDisconnectedParams;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

public final class DisconnectedParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnDisconnectedParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableRemoteDevice remoteDevice = null;
        // The loop stops at the end taken from the object header, so data after this object is
        // left for the caller; ensureAtEnd receives that same end.
        while (in.dataPosition() < end) {
            int fieldId = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(fieldId)) {
                case 1:
                    remoteDevice = SafeParcelReader.createParcelable(in, fieldId, ParcelableRemoteDevice.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldId);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // remoteDevice stays null when field 1 is absent; if field 1 appears twice, the later one
        // wins.
        return new OnDisconnectedParams(remoteDevice);
    }
}
