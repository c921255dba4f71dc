/*
 * Sends Wi‑Fi scan and connect requests for one remote endpoint through the session of a
 * SetupClient. Each method creates a TaskCompletionSource and wraps it in a listener placed in a
 * parameter object. It then converts the endpoint to a parcelable device, checks the required
 * fields and hands an adapter and a task to the session's ConnectionsService. The returned Task
 * completes when that listener fires.
 */
package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;
import com.google.android.gms.nearby.setup.wifi.internal.ScanForWifiNetworksParams;

import java.util.List;

/**
 * Allows an application (running on a provisioner device) to connect to WiFi networks on an
 * unprovisioned client (or provisionee) device that is connected to the provisioner.
 */
public class WifiProvisioningClient {
    private final SetupClient initiator;
    private final RemoteEndpoint remoteDevice;

    /**
     * Both are checked here, once, so the request methods can use them without further checks.
     */
    public WifiProvisioningClient(SetupClient initiator, RemoteEndpoint remoteDevice) {
        this.initiator = CommonUtils.checkNotNull(initiator, "Initiator must not be null");
        this.remoteDevice = CommonUtils.checkNotNull(remoteDevice, "RemoteDevice must not be null");
    }

    public Task<List<WifiNetworkConfig>> scanWifiNetworks() {
        TaskCompletionSource<List<WifiNetworkConfig>> completionSource =
                new TaskCompletionSource<List<WifiNetworkConfig>>();
        ScanResultListener callback = new ScanResultListener(completionSource);

        ConnectionsSession session = this.initiator.getSession();
        ScanParamsBuilder paramsBuilder = new ScanParamsBuilder();

        paramsBuilder.params.device = HomeWindowInsetsListener.toRemoteDevice(this.remoteDevice);
        paramsBuilder.params.resultListener = callback;

        ScanForWifiNetworksParams params = paramsBuilder.params;
        CommonUtils.requireNonNull(params.resultListener);
        CommonUtils.requireNonNull(params.device);

        ConnectionsService service = session.service;

        // Results reach ScanResultListener through the adapter, and ScanResultListener completes
        // the returned task.
        service.executeTask(
                new WifiScanResultAdapter(params.resultListener),
                new ScanWifiNetworksTask(service, session.clientProxy, params));

        return completionSource.task;
    }

    public Task<Void> connectToWifiNetwork(
            WifiNetworkConfig wifiNetworkInfo, String password, WifiProvisioningCallback callback) {
        TaskCompletionSource<Void> completionSource = new TaskCompletionSource<Void>();
        WifiConnectionCallbackAdapter callbackAdapter = new WifiConnectionCallbackAdapter(callback);
        ConnectionsSession session = this.initiator.getSession();
        ConnectToWifiNetworkParamsHolder paramsHolder = new ConnectToWifiNetworkParamsHolder();
        // The status callback completes the returned task, while connection progress goes to the
        // given WifiProvisioningCallback through callbackAdapter.
        paramsHolder.params.statusCallback = new TaskResultListener(completionSource);

        paramsHolder.params.device = HomeWindowInsetsListener.toRemoteDevice(remoteDevice);

        paramsHolder.params.connectionCallback = callbackAdapter;
        paramsHolder.params.password = password;
        // The network is converted first, so the checks below see the mapped auth type.
        paramsHolder.params.network = NearbySetupUtils.toParcelableWifiNetwork(wifiNetworkInfo);

        ConnectToWifiNetworkParams params = paramsHolder.params;

        CommonUtils.requireNonNull(params.statusCallback);
        CommonUtils.requireNonNull(params.device);
        CommonUtils.requireNonNull(params.connectionCallback);
        ParcelableWifiNetwork network = CommonUtils.requireNonNull(params.network);

        // SSID and auth type are validated before anything is sent to the service.
        CommonUtils.checkRequired(network.ssid, "SSID is required");
        CommonUtils.checkRequired(network.authType, "AuthType is required");

        ConnectionsService service = session.service;
        service.executeTask(
                new StatusResultAdapter(params.statusCallback),
                new ConnectToWifiNetworkTask(service, session.clientProxy, params));
        return completionSource.task;
    }
}
