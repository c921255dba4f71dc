/*
 * Parcelable creator for OnConnectionResultParams: arrays are sized as asked, and all reading is
 * left to the OnConnectionResultParams constructor that takes the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.OnConnectionResultParams;

public final class ConnectionResultParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OnConnectionResultParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new OnConnectionResultParams(in);
    }
}
