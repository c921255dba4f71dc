/*
 * Rebuilds RequestConnectionParams from a parcel. Field headers are read until the object's end.
 * Each known id is sent to the matching reader: a binder read, or a nested creator for the remote
 * device and initiator info. Unknown ids are skipped, and fields left unset stay null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.RequestConnectionParams;

public final class RequestConnectionParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new RequestConnectionParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableRemoteDevice remoteDevice = null;
        ParcelableInitiatorInfo initiatorInfo = null;
        IBinder initiatorCallbackBinder = null;
        IBinder payloadCallbackBinder = null;
        IBinder statusCallbackBinder = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                // The id mapping is: 1 status callback binder, 2 remote device, 3 payload callback
                // binder, 4 initiator callback binder, 5 initiator info. Cases are chosen by id,
                // so the arrival order is free.
                case 1:
                    statusCallbackBinder = SafeParcelReader.readIBinder(in, header);
                    break;
                case 2:
                    remoteDevice = SafeParcelReader.createParcelable(in, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 3:
                    payloadCallbackBinder = SafeParcelReader.readIBinder(in, header);
                    break;
                case 4:
                    initiatorCallbackBinder = SafeParcelReader.readIBinder(in, header);
                    break;
                case 5:
                    initiatorInfo = SafeParcelReader.createParcelable(in, header, ParcelableInitiatorInfo.CREATOR);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor arguments follow field ids 1 to 5 in order, not the order of the local
        // declarations above. Keep that in mind when adding a field.
        return new RequestConnectionParams(statusCallbackBinder, remoteDevice, payloadCallbackBinder, initiatorCallbackBinder, initiatorInfo);
    }
}
