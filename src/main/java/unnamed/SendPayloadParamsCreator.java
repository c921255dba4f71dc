/*
 * Rebuilds SendPayloadParams from a parcel by walking field headers up to the object's end. Field
 * 1 is the status callback binder, field 2 a nested remote device and field 3 the payload bytes.
 * Other ids are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.SendPayloadParams;

public final class SendPayloadParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SendPayloadParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        byte[] payload = null;
        ParcelableRemoteDevice parcelableRemoteDevice = null;
        IBinder statusCallback = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
                case 1:
                    statusCallback = SafeParcelReader.readIBinder(in, header);
                    break;
                case 2:
                    parcelableRemoteDevice = SafeParcelReader.createParcelable(in, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 3:
                    payload = SafeParcelReader.createByteArray(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments are passed in field-id order 1, 2, 3. Any field that never arrived is passed
        // as null, and a repeated id contributes only its last value.
        return new SendPayloadParams(statusCallback, parcelableRemoteDevice, payload);
    }
}
