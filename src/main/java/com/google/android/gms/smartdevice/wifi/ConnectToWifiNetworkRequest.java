/*
 * Carries a Wi-Fi network's SSID, password, security type and hidden flag as a parcelable value.
 * The same four fields drive equals, hashCode and writeToParcel, so a field added or removed must
 * change in all three together. CREATOR is the instance that rebuilds requests from parcels.
 */
package com.google.android.gms.smartdevice.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ConnectToWifiNetworkRequestCreator;
import unnamed.Checks;
import unnamed.SafeParcelReader;

public final class ConnectToWifiNetworkRequest
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ConnectToWifiNetworkRequest> CREATOR = new ConnectToWifiNetworkRequestCreator();
  public String ssid;
  public String password;
  public String securityType;
  public boolean hidden;

  /**
   * Leaves every field at its default: the three strings null and hidden false.
   */
  public ConnectToWifiNetworkRequest() {}

  public ConnectToWifiNetworkRequest(String ssid, String password, String securityType, boolean hidden)
  {
    this.ssid = ssid;
    this.password = password;
    this.securityType = securityType;
    this.hidden = hidden;
  }

  @Override
  public final int hashCode() {
    Object[] infos = new Object[4];
    infos[0] = ssid;
    infos[1] = password;
    infos[2] = securityType;
    infos[3] = Boolean.valueOf(hidden);
    return Checks.hash(infos);
  }

  @Override
  public final boolean equals(Object that) {
    // Starts true, so the same reference, or another request whose four fields all match through
    // Checks.equal, stays equal. Any single mismatch, or an argument that is not a request, sets
    // false.
    boolean result = true;
    if (this != that) {
      if ((that instanceof ConnectToWifiNetworkRequest)) {
        ConnectToWifiNetworkRequest other = (ConnectToWifiNetworkRequest)that;
        if (!Checks.equal(ssid, other.ssid) || !Checks.equal(password, other.password)
            || !Checks.equal(securityType, other.securityType)
            || !Checks.equal(Boolean.valueOf(hidden), Boolean.valueOf(other.hidden)))
        {
          result = false;
        }
      } else {
        result = false;
      }
    }

    return result;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Fields go out under ids 1 to 4 between the two header calls. The start position that
    // beginObjectHeader returns must be passed back unchanged to finishObjectHeader, and changing
    // an id changes the parcel layout.
    int start = SafeParcelReader.beginObjectHeader(parcel);

    SafeParcelReader.writeString(parcel, 1, ssid, false);

    SafeParcelReader.writeString(parcel, 2, password, false);

    SafeParcelReader.writeString(parcel, 3, securityType, false);

    SafeParcelReader.writeBoolean(parcel, 4, hidden);

    SafeParcelReader.finishObjectHeader(parcel, start);
  }
}
