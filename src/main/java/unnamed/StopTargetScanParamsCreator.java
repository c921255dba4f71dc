/*
 * Rebuilds StopTargetScanParams from a parcel. No field ids are recognised: every field up to the
 * object's end is skipped, and the result is built with no values from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.StopTargetScanParams;

public final class StopTargetScanParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new StopTargetScanParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new StopTargetScanParams();
    }
}
