/*
 * Carries a byte payload, the remote device to send it to and a status callback as a
 * safe-parcelable. The public constructor resolves the callback binder to a local object or a
 * proxy. The payload array counts by its contents in equals and hashCode, and writeToParcel writes
 * the three values as fields 1 to 3.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.SafeParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.SendPayloadParamsCreator;

public final class SendPayloadParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SendPayloadParams> CREATOR = new SendPayloadParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableRemoteDevice remoteDevice;
    public byte[] payload;

    public SendPayloadParams() {
    }

    /**
     * A null binder gives a null callback. A binder whose local interface is a StatusCallback is
     * used as is. Any other binder is wrapped in a StatusCallbackProxy.
     */
    public SendPayloadParams(IBinder statusCallback, ParcelableRemoteDevice remoteDevice, byte[] payload) {
        // The binder is used directly if it is local, otherwise wrapped in a proxy.
        StatusCallback status;
        if (statusCallback == null) {
            status = null;
        } else {
            IInterface local = statusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if (local instanceof StatusCallback) {
                status = (StatusCallback) local;
            } else {
                status = new StatusCallbackProxy(statusCallback);
            }
        }

        this.statusCallback = status;
        this.remoteDevice = remoteDevice;
        this.payload = payload;
    }

    /**
     * Assigns an already-typed callback directly, with no binder resolution.
     */
    private SendPayloadParams(StatusCallback statusCallback, ParcelableRemoteDevice remoteDevice, byte[] payload) {
        this.statusCallback = statusCallback;
        this.remoteDevice = remoteDevice;
        this.payload = payload;
    }

    @Override
    public final int hashCode() {
        // The payload enters the hash as Arrays.hashCode, so two objects with equal bytes in
        // different arrays hash alike.
        return SafeParcelReader.hash(this.statusCallback, this.remoteDevice, Integer.valueOf(Arrays.hashCode(this.payload)));
    }

    @Override
    public final boolean equals(Object o) {
        boolean ok = true;
        if (this != o) {
            ok = false;
            if (o instanceof SendPayloadParams) {
                SendPayloadParams other = (SendPayloadParams) o;
                // Arrays.equals compares the payload byte by byte, keeping equals consistent with
                // the content-based hash.
                ok = SafeParcelReader.equal(this.statusCallback, other.statusCallback) && SafeParcelReader.equal(this.remoteDevice, other.remoteDevice) && Arrays.equals(this.payload, other.payload);
            }
        }

        return ok;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // statusCallback must be non-null here, because asBinder is called on it directly.
        SafeParcelReader.writeBinder(parcel, 1, this.statusCallback.asBinder(), false);
        SafeParcelReader.writeParcelable(parcel, 2, this.remoteDevice, flags, false);
        // The raw payload bytes go in field 3.
        SafeParcelReader.writeByteArray(parcel, 3, this.payload, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
