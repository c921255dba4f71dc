/*
 * Delivers WifiScanResult values to a WifiNetworkScanResultListener. It copies the status and
 * networks into the result object of a new WifiScanResultHolder. If the future fails, the fallback
 * is a status-only result with CommonStatusCodes.ERROR.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

import java.util.List;

public final class WifiScanResultAdapter extends ResultAdapter {
  private WifiNetworkScanResultListener callback;

  public WifiScanResultAdapter(WifiNetworkScanResultListener callback) {
    this.callback = callback;
  }

  @Override
  final Object getResult() {
    return WifiScanResult.withStatus(new Status(CommonStatusCodes.ERROR));
  }

  @Override
  final void deliverResult(Object result) throws RemoteException {
    // Expects a WifiScanResult; any other type throws ClassCastException here.
    WifiScanResult scanResult = (WifiScanResult) result;
    List<ParcelableWifiNetwork> networks = scanResult.networks;
    WifiScanResultHolder holder = new WifiScanResultHolder();
    holder.result.status = scanResult.status;
    // A null list stays null, as for the fallback or any withStatus result. An empty list becomes
    // an empty array.
    holder.result.networks =
        networks == null
            ? null
            : networks.toArray(new ParcelableWifiNetwork[0]);
    callback.onResult(holder.result);
  }
}
