/*
 * Starts a remote Wi-Fi scan for one device by recording the caller's future with the client and
 * then sending a SCAN_FOR_WIFI_NETWORKS provisioner frame. The future is stored first, so results
 * that arrive right after the send find it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

final class ScanForWifiNetworksTask implements Runnable {
    private final WifiProvisioningManager manager;
    private final ClientProxy clientProxy;
    private final ParcelableRemoteDevice device;
    private final SettableFuture callback;

    @Override
    public final void run() {
        clientProxy.putWifiScanFuture(device, callback);
        int sendStatus = manager.messenger.sendFrame(clientProxy, device, HomeWindowInsetsListener.buildFrame(SetupFrameType.WIFI_PROVISIONING, HomeWindowInsetsListener.buildProvisionerMessage(ProvisionerMessageType.SCAN_FOR_WIFI_NETWORKS, ScanRequestMessage.DEFAULT_INSTANCE)));
        // A nonzero send status means no results will come, so the future is completed at once as
        // a failure carrying that status.
        if (sendStatus != 0) {
            clientProxy.setWifiNetworkScanResult(device, WifiScanResult.withStatus(new Status(sendStatus)));
        }
    }

    ScanForWifiNetworksTask(WifiProvisioningManager manager, ClientProxy clientProxy, ParcelableRemoteDevice device, SettableFuture callback) {
        this.manager = manager;
        this.clientProxy = clientProxy;
        this.device = device;
        this.callback = callback;
    }
}
