/*
 * Parcelable reply holding an int status and a password string. Both fields take part in equals
 * and hashCode, and writeToParcel writes status as field 1 and password as field 2 inside one
 * object header.
 */
package com.google.android.gms.smartdevice.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.Checks;
import unnamed.SafeParcelReader;
import unnamed.WifiCredentialsResponseCreator;

public final class GetWifiCredentialsResponse
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<GetWifiCredentialsResponse> CREATOR = new WifiCredentialsResponseCreator();
  public int status;
  public String password;

  /**
   * Private and parameterless, so code outside the class can build a response only through the
   * two-argument constructor.
   */
  @SuppressWarnings("unused")
  private GetWifiCredentialsResponse() {}

  public GetWifiCredentialsResponse(int status, String password)
  {
    this.status = status;
    this.password = password;
  }

  @Override
  public final int hashCode() {
    Object[] infos = new Object[2];
    infos[0] = Integer.valueOf(status);
    infos[1] = password;
    return Checks.hash(infos);
  }

  @Override
  public final boolean equals(Object that) {
    // Equal when it is the same reference, or another response whose status and password both
    // match. The int status is boxed with Integer.valueOf before it goes to Checks.equal.
    boolean result = true;
    if (this != that) {
      if ((that instanceof GetWifiCredentialsResponse)) {
        GetWifiCredentialsResponse other = (GetWifiCredentialsResponse)that;
        if (!Checks.equal(Integer.valueOf(status), Integer.valueOf(other.status)) || !Checks.equal(password, other.password)) {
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
    int start = SafeParcelReader.beginObjectHeader(parcel);

    SafeParcelReader.writeInt(parcel, 1, status);

    SafeParcelReader.writeString(parcel, 2, password, false);

    SafeParcelReader.finishObjectHeader(parcel, start);
  }
}
