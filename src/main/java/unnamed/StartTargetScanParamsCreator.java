/*
 * Rebuilds StartTargetScanParams from a parcel. Field headers are read up to the object's end:
 * field 1 is the status callback binder, field 2 a nested scan filter and field 3 the scan
 * callback binder. Unknown ids are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;
import com.google.android.gms.nearby.setup.internal.StartTargetScanParams;

public final class StartTargetScanParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StartTargetScanParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ParcelableTargetScanFilter parcelableTargetScanFilter = null;
        IBinder scanCallback = null;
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
                // Case 3 comes before case 2 here, but that has no effect, since each header
                // selects its case by id.
                case 3:
                    scanCallback = SafeParcelReader.readIBinder(in, header);
                    break;
                case 2:
                    parcelableTargetScanFilter = SafeParcelReader.createParcelable(in, header, ParcelableTargetScanFilter.CREATOR);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor takes the values in field-id order, status, filter, then scan callback;
        // any field that was absent is null.
        return new StartTargetScanParams(statusCallback, parcelableTargetScanFilter, scanCallback);
    }
}
