/*
 * Pairs a Status with the list of networks found by a scan, with equality and hashing over both
 * fields. withStatus builds a result with no networks. It is used for early outcomes such as codes
 * 27504 and 27604 in ScanWifiNetworksTask and the ERROR fallback in WifiScanResultAdapter.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

import java.util.List;

/** Holder for {@link #networks} found by a WiFi scan. */
public final class WifiScanResult {

  /**
   * Package-private, so code outside the package can create results only through withStatus.
   */
  WifiScanResult(Status status, List<ParcelableWifiNetwork> networks) {
    this.status = status;
    this.networks = networks;
  }

  public final List<ParcelableWifiNetwork> networks;
  public final Status status;

  public static WifiScanResult withStatus(Status status) {
    // networks is null rather than an empty list, so consumers must handle null, as
    // WifiScanResultAdapter does.
    return new WifiScanResult(status, null);
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = true;
    if (this != obj) {
      if (obj == null || getClass() != obj.getClass()) {
        result = false;
      } else {
        WifiScanResult other = (WifiScanResult) obj;
        if (!Checks.equal(this.status, other.status)
            || !Checks.equal(this.networks, other.networks)) {
          result = false;
        }
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    return Checks.hash(this.status, this.networks);
  }
}
