/*
 * Starts Wi-Fi provisioning of a network on a remote device and returns a future for an integer
 * result code. If the client proxy reports the device as not connected, the future is completed at
 * once with code 27504. Otherwise a WifiConsentTask is queued on the Wi-Fi provisioning manager's
 * executor. That task gets the network, the password, the connection callback and the same future,
 * and call returns before it runs.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams;

import java.util.concurrent.Callable;

public final class ConnectToWifiNetworkTask implements Callable {
  public ConnectToWifiNetworkTask(
      ConnectionsService manager,
      ClientProxy clientProxy,
      ConnectToWifiNetworkParams params) {
    this.manager = manager;
    this.clientProxy = clientProxy;
    this.params = params;
  }

  private final ConnectionsService manager;
  private final ClientProxy clientProxy;
  private final ConnectToWifiNetworkParams params;

  @Override
  public final Object call() {
    SettableFuture future;
    if (!clientProxy.isConnected(params.device)) {
      future = new SettableFuture<>();
      future.set(Integer.valueOf(27504));
    } else {
      ConnectionsComponents components = manager.components;
      ParcelableRemoteDevice device = params.device;
      // The params password is stored as the pair's name field.
      WifiNetworkPair networkPair = new WifiNetworkPair(params.network, params.password);
      WifiProvisioningListener connectionCallback = params.connectionCallback;
      WifiProvisioningManager setupService = components.wifiProvisioningManager;
      // Returned without waiting; WifiConsentTask sets it on the setup service's executor.
      future = new SettableFuture<>();
      setupService.execute(
          new WifiConsentTask(
              setupService, networkPair, future, clientProxy, device, connectionCallback));
    }
    return future;
  }
}
