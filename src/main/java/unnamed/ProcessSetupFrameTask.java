/*
 * Handles one incoming Wi-Fi provisioning frame on the manager's executor, branching first on the
 * role field of its payload and then on the message type. On the side that receives provisioner
 * messages, it starts a local scan or joins the requested network and reports back through the
 * manager. On the side that receives provisionee messages, it completes the client's pending scan
 * future or passes a connection status update to the client. Nested messages that are absent are
 * replaced by default instances, so each branch reads fields without null checks. Frames of any
 * other setup type are ignored.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

final class ProcessSetupFrameTask implements Runnable {
    private final WifiProvisioningManager manager;
    /**
     * The received frame; its setup type is checked before any payload field is read.
     */
    private final Packet frame;
    private final ClientProxy clientProxy;
    private final ParcelableRemoteDevice device;

    @Override
    public final void run() {
        Frame payloadFrame;
        FramePayload framePayload;
        ProvisioningRole role;
        // Frames of any other setup type reach the end of run with no effect and no log.
        if (HomeWindowInsetsListener.getFrameType(frame) == SetupFrameType.WIFI_PROVISIONING) {
            boolean success = true;
            // Each absent nested message is replaced by its DEFAULT_INSTANCE, so later reads see
            // default field values instead of null. The same pattern repeats for every nested
            // message below.
            if (frame.frame == null) {
                payloadFrame = Frame.DEFAULT_INSTANCE;
            } else {
                payloadFrame = frame.frame;
            }
            if (payloadFrame.payload == null) {
                framePayload = FramePayload.DEFAULT_INSTANCE;
            } else {
                framePayload = payloadFrame.payload;
            }
            // fromNumber gives null for numbers with no constant. Those are mapped to UNKNOWN_ROLE
            // rather than left null, because calling ordinal() on null would throw.
            ProvisioningRole parsedRole = ProvisioningRole.fromNumber(framePayload.frameType);
            if (parsedRole == null) {
                role = ProvisioningRole.UNKNOWN_ROLE;
            } else {
                role = parsedRole;
            }
            // Dispatch is on enum ordinals. Reordering the constants of ProvisioningRole,
            // ProvisionerMessageType, MessageType or ConnectionStatus changes which branch runs.
            switch (role.ordinal()) {
                // Role ordinal 1 is a message from the provisioner. Every inner case returns, so
                // control never falls through into case 2.
                case 1:
                    ProvisionerMessage provisionerMessage;
                    if (framePayload.provisionerMessage == null) {
                        provisionerMessage = ProvisionerMessage.DEFAULT_INSTANCE;
                    } else {
                        provisionerMessage = framePayload.provisionerMessage;
                    }
                    // Unknown type numbers are mapped to UNKNOWN_MESSAGE_TYPE for the same reason
                    // as the role.
                    ProvisionerMessageType messageType = ProvisionerMessageType.fromNumber(provisionerMessage.messageType);
                    if (messageType == null) {
                        messageType = ProvisionerMessageType.UNKNOWN_MESSAGE_TYPE;
                    }
                    switch (messageType.ordinal()) {
                        case 1:
                            // The receiver is registered before startScan, so the results
                            // broadcast cannot arrive while no receiver exists.
                            // ScanResultsReceiver unregisters itself after its first broadcast.
                            IntentFilter intentFilter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
                            manager.context.registerReceiver(new ScanResultsReceiver(manager, clientProxy, device), intentFilter);
                            manager.wifiManager.startScan();
                            return;
                        case 2:
                            ConnectWifiNetwork connectRequest;
                            if (provisionerMessage.connectRequest == null) {
                                connectRequest = ConnectWifiNetwork.DEFAULT_INSTANCE;
                            } else {
                                connectRequest = provisionerMessage.connectRequest;
                            }
                            NetworkConfig networkConfig = connectRequest.network == null ? NetworkConfig.DEFAULT_INSTANCE : connectRequest.network;
                            ParcelableWifiNetwork network = TargetScanParamsBuilder.toParcelableWifiNetwork(networkConfig);
                            // The client is told of the request before the attempt, so it learns
                            // the target network even when a later step fails.
                            clientProxy.onWifiNetworkConnectionRequested(device, network);
                            int networkType = network.authType;
                            String security = null;
                            // authType 1, 2 and 3 map to the security strings "Open", "PSK" and
                            // "WEP". Any other value leaves security null.
                            switch (networkType) {
                                case 1:
                                    security = "Open";
                                    break;
                                case 2:
                                    security = "PSK";
                                    break;
                                case 3:
                                    security = "WEP";
                                    break;
                            }
                            if (security == null) {
                                NearbySetupLogger.logger.at(Level.WARNING).withInjectedLogSite("com/google/android/gms/nearby/setup/service/WifiProvisioningManager", "handleConnectToWifiNetworkRequest", 498, "WifiProvisioningManager.java").log("WifiProvisioningManager#handleConnectToWifiNetworkRequest unknown authType %s", networkType);
                                // Status 3 becomes AUTH_FAILURE in sendConnectionStatusUpdate. An
                                // unsupported authType such as 4 is therefore reported to the
                                // client and the remote device as an authentication failure.
                                manager.sendConnectionStatusUpdate(clientProxy, device, network, SendPayloadParamsBuilder.createStatusUpdate(3));
                                return;
                            }
                            ConnectToWifiNetworkRequestBuilder requestBuilder = new ConnectToWifiNetworkRequestBuilder();
                            requestBuilder.request.ssid = network.ssid;
                            requestBuilder.request.securityType = security;
                            requestBuilder.request.password = connectRequest.password;
                            requestBuilder.request.hidden = network.saved;
                            // This blocks the executor thread until the helper task finishes. A
                            // result of 1 means the network was joined.
                            int attemptWifiNetworkConnectionStatus = manager.attemptWifiNetworkConnection(requestBuilder.request);
                            if (attemptWifiNetworkConnectionStatus != 1) {
                                NearbySetupLogger.logger.at(Level.WARNING).withInjectedLogSite("com/google/android/gms/nearby/setup/service/WifiProvisioningManager", "handleConnectToWifiNetworkRequest", 517, "WifiProvisioningManager.java").log("WifiProvisioningManager#handleConnectToWifiNetworkRequest failed to connect");
                                // A result of 2 or 3 passes through unchanged and reaches the
                                // remote device as CONNECTION_FAILURE or AUTH_FAILURE.
                                manager.sendConnectionStatusUpdate(clientProxy, device, network, SendPayloadParamsBuilder.createStatusUpdate(attemptWifiNetworkConnectionStatus));
                                return;
                            }
                            // After joining, the code waits up to 5000 ms for a connectivity
                            // broadcast during which the active network reports connected. The
                            // latch needs one count, so the first such broadcast ends the wait.
                            CountDownLatch connectivityChangeLatch = new CountDownLatch(1);
                            ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver(manager, connectivityChangeLatch);
                            manager.context.registerReceiver(connectivityChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                            boolean connectedToInternet = ScanFilterBuilder.waitForLatchTimeout("WifiProvisioningManager#verifyInternetConnectivity", connectivityChangeLatch, 5000L, TimeUnit.MILLISECONDS);
                            // The receiver is unregistered on both outcomes, so it is not left
                            // registered for later broadcasts.
                            manager.context.unregisterReceiver(connectivityChangeReceiver);
                            if (!connectedToInternet) {
                                NearbySetupLogger.logger.at(Level.WARNING).withInjectedLogSite("com/google/android/gms/nearby/setup/service/WifiProvisioningManager", "handleConnectToWifiNetworkRequest", 527, "WifiProvisioningManager.java").log("WifiProvisioningManager#verifyInternetConnectivity connected to WiFi but not internet");
                            }
                            // getIpAddress returns the IPv4 address as an int, which
                            // IpAddressUtils converts to text.
                            int ipAddress = manager.wifiManager.getConnectionInfo().getIpAddress();
                            // Once the helper task has succeeded, the report always says connected
                            // with status 1. Only internet availability depends on the wait: a
                            // timeout gives connected true and internet false.
                            ConnectionStatusUpdateBuilder statusBuilder = new ConnectionStatusUpdateBuilder().setConnected(true);
                            if (!connectedToInternet) {
                                success = false;
                            }
                            manager.sendConnectionStatusUpdate(clientProxy, device, network, statusBuilder.setInternetAvailable(success).setIpAddress(IpAddressUtils.format(IpAddressUtils.toAddress(ipAddress))).setStatus(1).update);
                            return;
                        default:
                            // Unhandled provisioner message types are only logged. No reply frame
                            // is sent.
                            NearbySetupLogger.logger.at(Level.WARNING).withInjectedLogSite("com/google/android/gms/nearby/setup/service/WifiProvisioningManager", "handleWifiProvisionerMessage", 412, "WifiProvisioningManager.java").log("WifiProvisioningManager#handleWifiProvisionerMessage unknown WifiProvisionerMessage type %s", messageType);
                            return;
                    }
                // Role ordinal 2 is a message from the provisionee, answering a scan or connect
                // request this side sent.
                case 2:
                    WifiMessage wifiMessage;
                    if (framePayload.wifiMessage == null) {
                        wifiMessage = WifiMessage.DEFAULT_INSTANCE;
                    } else {
                        wifiMessage = framePayload.wifiMessage;
                    }
                    MessageType updateType = MessageType.fromNumber(wifiMessage.messageType);
                    if (updateType == null) {
                        updateType = MessageType.UNKNOWN_MESSAGE_TYPE;
                    }
                    switch (updateType.ordinal()) {
                        case 1:
                            // Scan results are used only while ScanForWifiNetworksTask's future is
                            // registered for this device. Unrequested or late results are dropped
                            // after logging.
                            if (!clientProxy.hasWifiScanFuture(device)) {
                                NearbySetupLogger.logger.at(Level.WARNING).withInjectedLogSite("com/google/android/gms/nearby/setup/service/WifiProvisioningManager", "handleWifiProvisioneeMessage", 432, "WifiProvisioningManager.java").log("WifiProvisioningManager#handleWifiProvisioneeMessage not expecting wifi scan for remote device");
                                return;
                            }
                            NetworkList networkList = wifiMessage.networks == null ? NetworkList.DEFAULT_INSTANCE : wifiMessage.networks;
                            List decodedNetworks = new ArrayList();
                            // Remote entries are converted in order, so the reported list keeps
                            // the remote order.
                            for (NetworkConfig config : networkList.networks) {
                                decodedNetworks.add(TargetScanParamsBuilder.toParcelableWifiNetwork(config));
                            }
                            Set<String> configuredSsids = new HashSet<>();
                            // getConfiguredNetworks can return null, which is treated as no saved
                            // networks. Entries with an empty SSID are skipped.
                            List<WifiConfiguration> configuredWifiNetworks = manager.wifiManager.getConfiguredNetworks();
                            List<WifiConfiguration> namedConfigurations = new ArrayList<>();
                            if (configuredWifiNetworks != null) {
                                for (WifiConfiguration wifiConfiguration : configuredWifiNetworks) {
                                    if (!TextUtils.isEmpty(wifiConfiguration.SSID)) {
                                        namedConfigurations.add(wifiConfiguration);
                                    }
                                }
                            }
                            for (WifiConfiguration configuration : namedConfigurations) {
                                String ssid = configuration.SSID;
                                // Saved SSIDs are stored wrapped in double quotes
                                if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                    ssid = ssid.substring(1, ssid.length() - 1);
                                }
                                configuredSsids.add(ssid);
                            }
                            // Matching is exact and case-sensitive against the stripped SSIDs.
                            // Each match is replaced in place through the iterator by a copy
                            // marked saved, so the list keeps its order and size.
                            for (ListIterator it = decodedNetworks.listIterator(); it.hasNext(); ) {
                                ParcelableWifiNetwork wifiNetwork = (ParcelableWifiNetwork) it.next();
                                if (configuredSsids.contains(wifiNetwork.ssid)) {
                                    it.set(new ParcelableWifiNetworkBuilder(wifiNetwork).setSaved(true).network);
                                }
                            }
                            // The scan result is always reported with SUCCESS status, even when
                            // the remote list is empty.
                            clientProxy.setWifiNetworkScanResult(device, new WifiScanResult(new Status(CommonStatusCodes.SUCCESS), decodedNetworks));
                            return;
                        case 2:
                            // Fields are copied by name as they stand: connected to connected,
                            // hasError to internet available, and message to IP address.
                            NetworkState state = wifiMessage.status == null ? NetworkState.DEFAULT_INSTANCE : wifiMessage.status;
                            ConnectionStatusUpdateBuilder updateBuilder = new ConnectionStatusUpdateBuilder().setConnected(state.connected).setInternetAvailable(state.hasError).setIpAddress(state.message);
                            ConnectionStatus connectionStatus = ConnectionStatus.fromNumber(state.errorCode);
                            // ConnectionStatus ordinals 1 to 3 pass through as status 1 to 3.
                            // Unknown numbers and any other ordinal leave status 0.
                            int failureReason = 0;
                            switch ((connectionStatus == null ? ConnectionStatus.UNKNOWN_CONNECTION_STATUS : connectionStatus).ordinal()) {
                                case 1:
                                    failureReason = 1;
                                    break;
                                case 2:
                                    failureReason = 2;
                                    break;
                                case 3:
                                    failureReason = 3;
                                    break;
                            }
                            // Only the local client is notified; nothing is sent back to the
                            // remote device.
                            clientProxy.onWifiNetworkConnectionStatusUpdate(device, updateBuilder.setStatus(failureReason).update);
                            return;
                        default:
                            NearbySetupLogger.logger.at(Level.WARNING).withInjectedLogSite("com/google/android/gms/nearby/setup/service/WifiProvisioningManager", "handleWifiProvisioneeMessage", 459, "WifiProvisioningManager.java").log("WifiProvisioningManager#handleWifiProvisioneeMessage unknown message type %s", updateType);
                            return;
                    }
                default:
                    // Roles with ordinals other than 1 and 2, including unknown numbers, are
                    // logged and dropped.
                    NearbySetupLogger.logger.at(Level.WARNING).withInjectedLogSite("com/google/android/gms/nearby/setup/service/WifiProvisioningManager", "lambda$processIncomingSetupFrame$4", 367, "WifiProvisioningManager.java").log("WifiProvisioningManager#processIncomingSetupFrame unknown message type %s", role);
                    return;
            }
        }
    }

    ProcessSetupFrameTask(WifiProvisioningManager manager, Packet frame, ClientProxy clientProxy, ParcelableRemoteDevice device) {
        this.manager = manager;
        this.frame = frame;
        this.clientProxy = clientProxy;
        this.device = device;
    }
}
