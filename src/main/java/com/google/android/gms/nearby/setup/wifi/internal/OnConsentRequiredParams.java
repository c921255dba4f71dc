/*
 * Bundles a network with a PendingIntent to be sent when consent is needed, for passing through a
 * Parcel. Because PendingIntent is itself Parcelable, it is written with writeParcelable just like
 * the network, as field 2 after the network's field 1. equals and hashCode cover both values.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.OnConsentRequiredParamsCreator;
import unnamed.SafeParcelReader;

public final class OnConsentRequiredParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OnConsentRequiredParams> CREATOR = new OnConsentRequiredParamsCreator();

    public ParcelableWifiNetwork network;
    public PendingIntent consentIntent;

    public OnConsentRequiredParams() {}

    public OnConsentRequiredParams(ParcelableWifiNetwork network, PendingIntent consentIntent) {
        this.network = network;
        this.consentIntent = consentIntent;
    }

    public final int hashCode() {
        // Both values are hashed together, so equal instances must agree on the network and on the
        // PendingIntent.
        return SafeParcelReader.hash(new Object[] { this.network, this.consentIntent });
    }

    public final boolean equals(Object object) {
        boolean same = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnConsentRequiredParams)) {
            return false;
        }
        OnConsentRequiredParams other = (OnConsentRequiredParams) object;
        if (!(SafeParcelReader.equal(this.network, other.network) && SafeParcelReader.equal(this.consentIntent, other.consentIntent))) {
            same = false;
        }
        return same;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelReader.beginObjectHeader(dest);
        SafeParcelReader.writeParcelable(dest, 1, this.network, flags, false);
        // The PendingIntent goes into the same header block as the network, as field 2.
        SafeParcelReader.writeParcelable(dest, 2, this.consentIntent, flags, false);
        SafeParcelReader.finishObjectHeader(dest, start);
    }
}
