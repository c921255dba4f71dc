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
    private final ProvisioningInitiator initiator;
    private final SetupRemoteDevice remoteDevice;

    public WifiProvisioningClient(ProvisioningInitiator initiator, SetupRemoteDevice remoteDevice) {
        this.initiator = CommonUtils.checkNotNull(initiator, "Initiator must not be null");
        this.remoteDevice = CommonUtils.checkNotNull(remoteDevice, "RemoteDevice must not be null");
    }

    /**
     * The returned task completes through the ScanResultListener, not through this method.
     */
    public AsyncResult<List<WifiNetworkConfig>> scanWifiNetworks() {
        TaskSource<List<WifiNetworkConfig>> completionSource =
                new TaskSource<List<WifiNetworkConfig>>();
        ScanResultListener callback = new ScanResultListener(completionSource);

        ConnectionsSession session = this.initiator.getSession();
        ScanParamsBuilder paramsBuilder = new ScanParamsBuilder();

        ParcelableRemoteDevice device = SetupProtoUtils.convertToRemoteDevice(this.remoteDevice);
        paramsBuilder.params.a = device;
        paramsBuilder.params.b = callback;

        ScanForWifiNetworksParams params = paramsBuilder.params;
        // The device and callback must both be set before the operation is queued.
        CommonUtils.requireNonNull(params.b);
        CommonUtils.requireNonNull(params.a);

        ConnectionsServiceImpl service = session.service;
        ClientProxy clientProxy = session.callback;

        service.executeTask(
                new WifiScanResultAdapter(params.b),
                new ScanWifiNetworksOperation(service, clientProxy, params));

        return completionSource.task;
    }

    /**
     * The returned task reports whether the request completed. Progress and consent go to callback
     * through the adapter.
     */
    public AsyncResult<Void> connectToWifiNetwork(
            WifiNetworkConfig wifiNetworkInfo, String password, WifiProvisioningCallback callback) {
        TaskSource<Void> completionSource = new TaskSource<Void>();
        ConnectionCallbackAdapter callbackAdapter = new ConnectionCallbackAdapter(callback);
        ConnectionsSession session = this.initiator.getSession();
        ConnectToWifiNetworkRequest2 connectToWifiNetworkRequest =
                new ConnectToWifiNetworkRequest2();
        TaskResultCallback resultCallback = new TaskResultCallback(completionSource);
        connectToWifiNetworkRequest.params.b = resultCallback;

        ParcelableRemoteDevice device = SetupProtoUtils.convertToRemoteDevice(remoteDevice);
        connectToWifiNetworkRequest.params.a = device;

        connectToWifiNetworkRequest.params.e = callbackAdapter;
        // Not null-checked, so networks without a password can pass null.
        connectToWifiNetworkRequest.params.d = password;
        ParcelableWifiNetwork network = NearbySetupUtils.toParcelableWifiNetwork(wifiNetworkInfo);
        connectToWifiNetworkRequest.params.c = network;

        ConnectToWifiNetworkParams params = connectToWifiNetworkRequest.params;

        CommonUtils.requireNonNull(params.b);
        CommonUtils.requireNonNull(params.a);
        CommonUtils.requireNonNull(params.e);
        ParcelableWifiNetwork network2 = CommonUtils.requireNonNull(params.c);

        String ssid = network2.a;
        // A request without an SSID or auth type is refused here, before anything is sent to the
        // service.
        CommonUtils.checkRequired(ssid, "SSID is required");
        CommonUtils.checkRequired(network2.e, "AuthType is required");

        ConnectionsServiceImpl service = session.service;
        ClientProxy clientProxy = session.callback;
        service.executeWithStatus(
                new StatusResultAdapter(params.b),
                new ConnectToWifiNetworkOperation(service, clientProxy, params));
        return completionSource.task;
    }
}
