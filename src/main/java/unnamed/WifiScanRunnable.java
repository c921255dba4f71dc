package unnamed;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/** Sends the filtered WiFi scan results to the remote device as a WIFI_NETWORKS_FOUND frame. */
final class WifiScanRunnable implements Runnable {

  /**
   * Supplies the manager, client proxy and device that the scan results are sent to.
   */
  private final ScanResultsReceiver receiver;

  /**
   * Runs once per scan-results broadcast. A failed send is logged and not retried.
   */
  @Override
  public final void run() {
    NearbyConnectionsManager connectionsManager = receiver.manager.messenger;
    ClientProxy clientProxy = receiver.clientProxy;
    ParcelableRemoteDevice remoteDevice = receiver.device;
    // Get Scan Results and filter by ssid and auth type.
    List<ScanResult> scanResults = receiver.manager.wifiManager.getScanResults();
    // Filter to remove hidden ssid.
    ArrayMap<String, ScanResult> filteredResults = new ArrayMap<>();
    // Keeps one entry per SSID. Hidden networks (empty SSID) and networks whose auth type can't be
    // classified are dropped.
    for (ScanResult result : scanResults) {
      String ssid = result.SSID;
      if (TextUtils.isEmpty(ssid)
          || TargetScanParamsBuilder.getAuthType(result) == AuthType.UNKNOWN_AUTH_TYPE) {
        continue;
      }
      ScanResult orig = filteredResults.get(ssid);
      // Take only the highest level for this ssid.
      if (orig == null) {
        filteredResults.put(ssid, result);
      } else if (result.level > orig.level) {
        filteredResults.put(ssid, result);
      }
    }
    // Output order follows the map's iteration order, not the order of the scan.
    List<ScanResult> filteredResultList = new ArrayList<>(filteredResults.values());

    // Convert the scan results into a NetworkList proto.
    ProtoBuilder builder =
        (ProtoBuilder) NetworkList.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER);
    List<NetworkConfig> configs = new ArrayList<>();
    for (ScanResult scanResult : filteredResultList) {
      ProtoBuilder networkConfig =
          (ProtoBuilder) NetworkConfig.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER);
      networkConfig.setSsid(scanResult.SSID);
      networkConfig.setSignalLevel(scanResult.level);
      networkConfig.setFrequency(scanResult.frequency);
      // Hidden SSIDs were filtered out above, and nothing from a fresh scan is marked as saved.
      networkConfig.setHidden(false);
      networkConfig.setAuthType(TargetScanParamsBuilder.getAuthType(scanResult));
      networkConfig.setSaved(false);
      configs.add((NetworkConfig) networkConfig.build());
    }
    NetworkList networkList = (NetworkList) builder.addNetworks(configs).build();
    // Send a Frame with the found networks.
    byte[] frame =
        HomeWindowInsetsListener.buildFrame(
            SetupFrameType.WIFI_PROVISIONING,
            HomeWindowInsetsListener.buildProvisioneeMessage(MessageType.WIFI_NETWORKS_FOUND, networkList));
    // Any non-zero status counts as failure.
    int status = connectionsManager.sendFrame(clientProxy, remoteDevice, frame);
    if (status != 0) {
      NearbySetupLogger.logger
          .at(Level.SEVERE)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/WifiProvisioningManager$WifiScanResultReceiver",
              "lambda$onReceive$0",
              736,
              "WifiProvisioningManager.java")
          .log("WifiProvisioningManager#onReceive failed to send scan results with status %s", status);
    }
  }

  WifiScanRunnable(ScanResultsReceiver request) {
    this.receiver = request;
  }
}
