package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;
import com.google.android.gms.nearby.setup.wifi.internal.ScanForWifiNetworksParams;

import java.util.List;

/**
 * Allows an application (running on a provisioner device) to connect to WiFi networks on an
 * unprovisioned client (or provisionee) device that is connected to the provisioner.
 */
public class WifiProvisioningClient {
    /**
     * Supplies the connections session used for every request.
     */
    private final SetupClient initiator;
    private final RemoteEndpoint remoteDevice;

    public WifiProvisioningClient(SetupClient initiator, RemoteEndpoint remoteDevice) {
        this.initiator = CommonUtils.checkNotNull(initiator, "Initiator must not be null");
        this.remoteDevice = CommonUtils.checkNotNull(remoteDevice, "RemoteDevice must not be null");
    }

    /**
     * The returned task completes through the ScanResultListener, not through this method.
     */
    public Task<List<WifiNetworkConfig>> scanWifiNetworks() {
        TaskCompletionSource<List<WifiNetworkConfig>> completionSource =
                new TaskCompletionSource<List<WifiNetworkConfig>>();
        ScanResultListener callback = new ScanResultListener(completionSource);

        ConnectionsSession session = this.initiator.getSession();
        ScanParamsBuilder paramsBuilder = new ScanParamsBuilder();

        ParcelableRemoteDevice device = HomeWindowInsetsListener.toRemoteDevice(this.remoteDevice);
        paramsBuilder.params.device = device;
        paramsBuilder.params.resultListener = callback;

        ScanForWifiNetworksParams params = paramsBuilder.params;
        // The device and callback must both be set before the operation is queued.
        CommonUtils.requireNonNull(params.resultListener);
        CommonUtils.requireNonNull(params.device);

        ConnectionsService service = session.service;
        ClientProxy clientProxy = session.callback;

        service.executeTask(
                new WifiScanResultAdapter(params.resultListener),
                new ScanWifiNetworksTask(service, clientProxy, params));

        return completionSource.task;
    }

    /**
     * The returned task reports whether the request completed. Progress and consent go to callback
     * through the adapter.
     */
    public Task<Void> connectToWifiNetwork(
            WifiNetworkConfig wifiNetworkInfo, String password, WifiProvisioningCallback callback) {
        TaskCompletionSource<Void> completionSource = new TaskCompletionSource<Void>();
        WifiConnectionCallbackAdapter callbackAdapter = new WifiConnectionCallbackAdapter(callback);
        ConnectionsSession session = this.initiator.getSession();
        ConnectToWifiNetworkParamsHolder connectToWifiNetworkRequest =
                new ConnectToWifiNetworkParamsHolder();
        TaskResultListener resultCallback = new TaskResultListener(completionSource);
        connectToWifiNetworkRequest.params.statusCallback = resultCallback;

        ParcelableRemoteDevice device = HomeWindowInsetsListener.toRemoteDevice(remoteDevice);
        connectToWifiNetworkRequest.params.device = device;

        connectToWifiNetworkRequest.params.connectionCallback = callbackAdapter;
        // Not null-checked, so networks without a password can pass null.
        connectToWifiNetworkRequest.params.password = password;
        ParcelableWifiNetwork network = NearbySetupUtils.toParcelableWifiNetwork(wifiNetworkInfo);
        connectToWifiNetworkRequest.params.network = network;

        ConnectToWifiNetworkParams params = connectToWifiNetworkRequest.params;

        CommonUtils.requireNonNull(params.statusCallback);
        CommonUtils.requireNonNull(params.device);
        CommonUtils.requireNonNull(params.connectionCallback);
        ParcelableWifiNetwork network2 = CommonUtils.requireNonNull(params.network);

        String ssid = network2.ssid;
        // A request without an SSID or auth type is refused here, before anything is sent to the
        // service.
        CommonUtils.checkRequired(ssid, "SSID is required");
        CommonUtils.checkRequired(network2.authType, "AuthType is required");

        ConnectionsService service = session.service;
        ClientProxy clientProxy = session.callback;
        service.executeTask(
                new StatusResultAdapter(params.statusCallback),
                new ConnectToWifiNetworkTask(service, clientProxy, params));
        return completionSource.task;
    }
}
