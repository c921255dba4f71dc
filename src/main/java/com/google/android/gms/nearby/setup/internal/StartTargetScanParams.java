/*
 * Packages a scan filter with a status callback and a scan-results callback to start a target
 * scan. The public constructor resolves both binders to local objects or proxies. equals and
 * hashCode use all three fields, with the filter compared by its own content-based equals.
 * writeToParcel writes the callbacks as binders around the filter, as fields 1 to 3.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.ScanCallback;
import unnamed.TargetScanCallbackProxy;
import unnamed.StartTargetScanParamsCreator;

public final class StartTargetScanParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StartTargetScanParams> CREATOR = new StartTargetScanParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableTargetScanFilter scanFilter;
    public ScanCallback scanCallback;

    public StartTargetScanParams() {

    }

    /**
     * Each binder is resolved on its own: null gives null, a matching local object is used
     * directly, and anything else gets its proxy type. So one callback can be local while the
     * other is a proxy.
     */
    public StartTargetScanParams(IBinder statusCallback, ParcelableTargetScanFilter scanFilter, IBinder scanCallback) {
        // Each binder is used directly if it is local, otherwise wrapped in a proxy.
        StatusCallback status;
        if(statusCallback == null) {
            status = null;
        } else {
            IInterface local = statusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if(local instanceof StatusCallback) {
                status = (StatusCallback)local;
            } else {
                status = new StatusCallbackProxy(statusCallback);
            }
        }

        ScanCallback scan;
        if(scanCallback == null) {
            scan = null;
        } else {
            // This descriptor must match the one the scan-callback binder answers to; otherwise a
            // proxy is built even in the same process.
            IInterface local = scanCallback.queryLocalInterface("com.google.android.gms.nearby.setup.internal.ITargetScanCallback");
            if(local instanceof ScanCallback) {
                scan = (ScanCallback)local;
            } else {
                scan = new TargetScanCallbackProxy(scanCallback);
            }
        }

        this.statusCallback = status;
        this.scanFilter = scanFilter;
        this.scanCallback = scan;
    }

    /**
     * Takes the callbacks already typed and stores them without any binder lookup.
     */
    private StartTargetScanParams(StatusCallback statusCallback, ParcelableTargetScanFilter scanFilter, ScanCallback scanCallback) {
        this.statusCallback = statusCallback;
        this.scanFilter = scanFilter;
        this.scanCallback = scanCallback;
    }

    @Override
    public final int hashCode() {
        // The filter adds to this hash through its own hashCode, which is based on the contents of
        // its product-id array.
        return SafeParcelReader.hash(new Object[]{this.statusCallback, this.scanFilter, this.scanCallback});
    }

    @Override
    public final boolean equals(Object o) {
        boolean ok = true;
        if(this != o) {
            ok = false;
            if(o instanceof StartTargetScanParams) {
                StartTargetScanParams other = (StartTargetScanParams)o;
                // The filter comparison uses the filter's own equals, so two separately built
                // filters with equal ids count as equal.
                ok = SafeParcelReader.equal(this.statusCallback, other.statusCallback) && SafeParcelReader.equal(this.scanFilter, other.scanFilter) && SafeParcelReader.equal(this.scanCallback, other.scanCallback);
            }
        }

        return ok;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // Both statusCallback and scanCallback must be non-null before writing, since asBinder is
        // called on each without a check.
        SafeParcelReader.writeBinder(parcel, 1, this.statusCallback.asBinder(), false);
        // The filter is nested as a parcelable in field 2, between the two binder fields.
        SafeParcelReader.writeParcelable(parcel, 2, this.scanFilter, flags, false);
        SafeParcelReader.writeBinder(parcel, 3, this.scanCallback.asBinder(), false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
