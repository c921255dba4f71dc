/*
 * Parcelable reply with no fields. Every instance equals every other and all hash to 0, which
 * keeps equals and hashCode consistent.
 */
package com.google.android.gms.smartdevice.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ConnectToWifiNetworkResponseCreator;
import unnamed.SafeParcelReader;

public final class ConnectToWifiNetworkResponse
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ConnectToWifiNetworkResponse> CREATOR = new ConnectToWifiNetworkResponseCreator();

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final boolean equals(Object that) {
    return that instanceof ConnectToWifiNetworkResponse;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header is opened and closed even with nothing written, so the parcel still holds an
    // empty object frame.
    int start = SafeParcelReader.beginObjectHeader(parcel);
    SafeParcelReader.finishObjectHeader(parcel, start);
  }
}
