/*
 * Parcelable request naming the one Wi-Fi SSID whose credentials are wanted. equals, hashCode and
 * writeToParcel all depend on ssid alone, so two requests for the same SSID match as map keys and
 * write the same parcel contents.
 */
package com.google.android.gms.smartdevice.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.GetWifiCredentialsRequestCreator;
import unnamed.Checks;
import unnamed.SafeParcelReader;

public final class GetWifiCredentialsRequest
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<GetWifiCredentialsRequest> CREATOR = new GetWifiCredentialsRequestCreator();
  public String ssid;

  public GetWifiCredentialsRequest() {}

  public GetWifiCredentialsRequest(String ssid)
  {
    this.ssid = ssid;
  }

  @Override
  public final int hashCode() {
    Object[] infos = new Object[1];
    infos[0] = ssid;
    return Checks.hash(infos);
  }

  @Override
  public final boolean equals(Object that)
  {
    boolean result;
    if (this == that)
    {
      result = true;
    }
    else if ((that instanceof GetWifiCredentialsRequest))
    {
      GetWifiCredentialsRequest other = (GetWifiCredentialsRequest)that;
      // For two distinct requests, Checks.equal on their SSIDs alone decides the result.
      result = Checks.equal(ssid, other.ssid);
    }
    else
    {
      result = false;
    }

    return result;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelReader.beginObjectHeader(parcel);

    // ssid is written under field id 1 inside the header opened above.
    SafeParcelReader.writeString(parcel, 1, ssid, false);

    SafeParcelReader.finishObjectHeader(parcel, start);
  }
}
