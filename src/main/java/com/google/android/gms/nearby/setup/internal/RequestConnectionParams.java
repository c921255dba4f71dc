/*
 * Bundles what a connection request carries: a remote device, initiator info and three callbacks.
 * The public constructor turns raw IBinder handles into typed callback interfaces. equals and
 * hashCode use all five fields. writeToParcel turns the callbacks back into binders and writes
 * them with the two parcelables as fields 1 to 5.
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
import unnamed.InitiatorConnectionCallback;
import unnamed.InitiatorConnectionCallbackProxy;
import unnamed.IPayloadCallback;
import unnamed.PayloadCallbackProxy;
import unnamed.RequestConnectionParamsCreator;

public final class RequestConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestConnectionParams> CREATOR = new RequestConnectionParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableRemoteDevice remoteDevice;
    public IPayloadCallback payloadCallback;
    public InitiatorConnectionCallback initiatorCallback;
    public ParcelableInitiatorInfo initiatorInfo;

    public RequestConnectionParams() {
    }

    /**
     * A null binder leaves its field null. A non-null binder is asked for its local interface
     * under a fixed descriptor. If it returns an object of the expected type, that object is used
     * directly; otherwise a proxy is built around the binder.
     */
    public RequestConnectionParams(IBinder statusCallback, ParcelableRemoteDevice remoteDevice, IBinder payloadCallback, IBinder initiatorCallback, ParcelableInitiatorInfo initiatorInfo) {
        // Each binder is used directly if it is local, otherwise wrapped in a proxy.
        StatusCallback status;
        if (statusCallback == null) {
            status = null;
        } else {
            // queryLocalInterface returns null when the binder lives in another process or its
            // descriptor differs from this string, and either case takes the proxy branch.
            IInterface local = statusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if (local instanceof StatusCallback) {
                status = (StatusCallback) local;
            } else {
                status = new StatusCallbackProxy(statusCallback);
            }
        }

        IPayloadCallback payload;
        if (payloadCallback == null) {
            payload = null;
        } else {
            IInterface local = payloadCallback.queryLocalInterface("com.google.android.gms.nearby.setup.internal.IPayloadCallback");
            if (local instanceof IPayloadCallback) {
                payload = (IPayloadCallback) local;
            } else {
                payload = new PayloadCallbackProxy(payloadCallback);
            }
        }

        InitiatorConnectionCallback initiator;
        if (initiatorCallback == null) {
            initiator = null;
        } else {
            IInterface local = initiatorCallback.queryLocalInterface("com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback");
            if (local instanceof InitiatorConnectionCallback) {
                initiator = (InitiatorConnectionCallback) local;
            } else {
                initiator = new InitiatorConnectionCallbackProxy(initiatorCallback);
            }
        }

        this.statusCallback = status;
        this.remoteDevice = remoteDevice;
        this.payloadCallback = payload;
        this.initiatorCallback = initiator;
        this.initiatorInfo = initiatorInfo;
    }

    /**
     * Stores already-typed callbacks as they are, without the binder lookup the public constructor
     * does.
     */
    private RequestConnectionParams(StatusCallback statusCallback, ParcelableRemoteDevice remoteDevice, IPayloadCallback payloadCallback, InitiatorConnectionCallback initiatorCallback, ParcelableInitiatorInfo initiatorInfo) {
        this.statusCallback = statusCallback;
        this.remoteDevice = remoteDevice;
        this.payloadCallback = payloadCallback;
        this.initiatorCallback = initiatorCallback;
        this.initiatorInfo = initiatorInfo;
    }

    @Override
    public final int hashCode() {
        return SafeParcelReader.hash(this.statusCallback, this.remoteDevice, this.payloadCallback, this.initiatorCallback, this.initiatorInfo);
    }

    @Override
    public final boolean equals(Object o) {
        boolean ok = true;
        if (this != o) {
            ok = false;
            if (o instanceof RequestConnectionParams) {
                RequestConnectionParams other = (RequestConnectionParams) o;
                // All five fields are compared pairwise; the callbacks are compared as the
                // interface or proxy objects held here.
                ok = SafeParcelReader.equal(this.statusCallback, other.statusCallback) && SafeParcelReader.equal(this.remoteDevice, other.remoteDevice) && SafeParcelReader.equal(this.payloadCallback, other.payloadCallback) && SafeParcelReader.equal(this.initiatorCallback, other.initiatorCallback) && SafeParcelReader.equal(this.initiatorInfo, other.initiatorInfo);
            }
        }

        return ok;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelReader.beginObjectHeader(parcel);
        // asBinder is called on statusCallback and initiatorCallback with no null check, so both
        // must be set before writing. Only payloadCallback may be null, and it is then written as
        // a null binder.
        SafeParcelReader.writeBinder(parcel, 1, this.statusCallback.asBinder(), false);
        SafeParcelReader.writeParcelable(parcel, 2, this.remoteDevice, flags, false);
        // Field 3 is guarded so a missing payload callback is written as a null binder.
        SafeParcelReader.writeBinder(parcel, 3, this.payloadCallback == null ? null : this.payloadCallback.asBinder(), false);
        SafeParcelReader.writeBinder(parcel, 4, this.initiatorCallback.asBinder(), false);
        // The connection fields take ids 1 to 5 in order: binder, device, binder, binder, info.
        SafeParcelReader.writeParcelable(parcel, 5, this.initiatorInfo, flags, false);
        SafeParcelReader.finishObjectHeader(parcel, header);
    }
}
