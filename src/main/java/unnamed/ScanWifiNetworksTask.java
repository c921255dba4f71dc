/*
 * Starts a Wi-Fi network scan on a remote device and returns a future of WifiScanResult. A device
 * the client proxy reports as not connected gets an immediately completed result with status
 * 27504. A device that already has a scan future gets status 27604, which rejects a second scan
 * while one is tracked. Otherwise ScanForWifiNetworksTask runs on the provisioning manager's
 * executor with the future.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.wifi.internal.ScanForWifiNetworksParams;

import java.util.concurrent.Callable;

public final class ScanWifiNetworksTask implements Callable {
  public ScanWifiNetworksTask(
      ConnectionsService manager, ClientProxy clientProxy, ScanForWifiNetworksParams params) {
    this.manager = manager;
    this.clientProxy = clientProxy;
    this.params = params;
  }

  private final ConnectionsService manager;
  private final ClientProxy clientProxy;
  private final ScanForWifiNetworksParams params;

  @Override
  public final Object call() {
    SettableFuture future;
    if (!clientProxy.isConnected(params.device)) {
      future = new SettableFuture<>();
      // This result carries a status only, and its networks list is null; WifiScanResultAdapter
      // passes that on as a null array.
      future.set(WifiScanResult.withStatus(new Status(27504)));
    } else if (clientProxy.hasWifiScanFuture(params.device)) {
      future = new SettableFuture<>();
      future.set(WifiScanResult.withStatus(new Status(27604)));
    } else {
      WifiProvisioningManager setupService = manager.components.wifiProvisioningManager;
      // Returned before the scan finishes; ScanForWifiNetworksTask completes it later.
      future = new SettableFuture<>();
      setupService.execute(
          new ScanForWifiNetworksTask(setupService, clientProxy, params.device, future));
    }
    return future;
  }
}
