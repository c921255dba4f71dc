/*
 * Coordinates Wi-Fi provisioning between a local client and remote devices over a frame messenger.
 * At construction it registers itself as the listener for WIFI_PROVISIONING frames. Each received
 * frame then runs as a ProcessSetupFrameTask on the executor, and broadcast receivers use execute
 * for their follow-up work. Those tasks read the public context, messenger and system service
 * fields and call back here to send connect requests and status updates, join a network through
 * the connector, or look up credentials. Send results are status ints, where 0 means the frame was
 * sent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;
import com.google.android.gms.smartdevice.wifi.ConnectToWifiNetworkRequest;
import com.google.android.gms.smartdevice.wifi.GetWifiCredentialsResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

@SuppressLint({"MissingPermission"})
public final class WifiProvisioningManager implements FrameListener {
    public final Context context;
    public final NearbyConnectionsManager messenger;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    // Connector whose tasks join a network; attemptWifiNetworkConnection waits on them.
    private final WifiNetworkConnector wifiHelper;
    // Runs frame handling and receiver follow-ups off the caller's thread. Handlers may block it
    // for seconds while they wait on tasks and the connectivity latch.
    private final ExecutorService executor;

    WifiProvisioningManager(Context context, NearbyConnectionsManager messenger) {
        // System services are taken from the application context, while the stored context is the
        // one passed in.
        this(context, messenger, (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE), (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE), NearbySetupUtils.createWifiNetworkConnector(context), InstanceIdCodec.newExecutor());
    }

    private WifiProvisioningManager(Context context, NearbyConnectionsManager messenger, WifiManager wifiManager, ConnectivityManager connectivityManager, WifiNetworkConnector wifiHelper, ExecutorService executor) {
        this.context = context;
        this.messenger = messenger;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.wifiHelper = wifiHelper;
        this.executor = executor;
        // Registration comes last, after every field is set, because the messenger may call back
        // into this object as soon as it holds the reference.
        this.messenger.addFrameListener(SetupFrameType.WIFI_PROVISIONING, this);
    }

    // Pairs the network with the credentials looked up for its SSID. Throws ApiException on
    // failure. The task's own ApiException is rethrown when there is one, so its status code
    // survives; any other failure becomes status 13.
    final WifiNetworkPair getWifiCredentials(ParcelableWifiNetwork network) throws ApiException {
        WifiCredentialsRequestBuilder credentialsRequest = new WifiCredentialsRequestBuilder();
        // Only the SSID is set on the lookup request.
        credentialsRequest.request.ssid = network.ssid;

        TaskCompletionSource source = new TaskCompletionSource<>();

        // The credentials task is failed up front with status 10600.
        source.setException(new ApiException(new Status(10600)));
        Task task = source.task;
        GetWifiCredentialsResponse wifiCredentialsResponse;
        try {
            NearbySetupUtils.awaitTask(task);
            wifiCredentialsResponse = (GetWifiCredentialsResponse) task.getResult();
            return new WifiNetworkPair(network, wifiCredentialsResponse.password);
        } catch (ExecutionException | InterruptedException e) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/android/gms/nearby/setup/service/WifiProvisioningManager",
                            "getWifiCredentials", 256, "WifiProvisioningManager.java")
                    .log("WifiProvisioningManager#onReceiveResult failed to retrieve WiFi credentials");
            // Restores the interrupt flag cleared by the interrupted wait before the failure is
            // converted.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                throw ((ApiException) exception);
            } else {
                throw new ApiException(new Status(CommonStatusCodes.ERROR));
            }
        }
    }

    final void sendConnectToWifiNetworkRequest(ClientProxy sender, ParcelableRemoteDevice device, SettableFuture<Integer> callback, WifiNetworkPair networkCredentials) {
        // Builds a ConnectWifiNetwork message from the network. The name is sent as the password
        // only when non-null, so an empty string is still sent.
        ProtoBuilder protoBuilder = ((ProtoBuilder) ConnectWifiNetwork.DEFAULT_INSTANCE.invoke(BuildMethod.NEW_BUILDER)).setRequestNetwork(TargetScanParamsBuilder.toProto(networkCredentials.network));
        String password = networkCredentials.name;
        if (password != null) {
            protoBuilder.setPassword(password);
        }
        // The remote side's outcome arrives later as a separate status update frame.
        int status = messenger.sendFrame(sender, device, HomeWindowInsetsListener.buildFrame(SetupFrameType.WIFI_PROVISIONING, HomeWindowInsetsListener.buildProvisionerMessage(ProvisionerMessageType.CONNECT_TO_WIFI_NETWORK, (ProtoMessage) protoBuilder.build())));
        if (status != 0) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withInjectedLogSite(
                            "com/google/android/gms/nearby/setup/service/WifiProvisioningManager",
                            "sendConnectToWifiNetworkRequest", 283, "WifiProvisioningManager.java")
                    .log("WifiProvisioningManager#sendConnectToWifiNetworkRequest sendFrame failed");
            // After a failed send the client's per-device Wi-Fi state is dropped, since no reply
            // will come for it.
            sender.removeWifiState(device);
        }
        // The callback is always completed with the send status, so 0 means only that the frame
        // was sent, not that the network was joined.
        callback.set(Integer.valueOf(status));
    }

    @Override
    public final void onFrameReceived(Packet frame, ParcelableRemoteDevice device, ClientProxy sender) {
        // Handling moves to the executor because a frame task can block for several seconds, and
        // the messenger's callback thread should not be held that long.
        execute(new ProcessSetupFrameTask(this, frame, sender, device));
    }

    @Override
    public final void onDeviceConnected(ClientProxy sender, ParcelableRemoteDevice device) {
        // Settles outstanding per-device work. A pending scan future fails with 27505, a recorded
        // network gets a local status update with code 2, and any connection callback is removed.
        if (sender.hasWifiScanFuture(device)) {
            sender.setWifiNetworkScanResult(device, WifiScanResult.withStatus(new Status(27505)));
        }
        if (sender.hasWifiNetwork(device)) {
            sender.onWifiNetworkConnectionStatusUpdate(device, SendPayloadParamsBuilder.createStatusUpdate(2));
        }
        if (sender.hasWifiConnectionCallback(device)) {
            sender.removeWifiConnectionCallback(device);
        }
    }

    // Returns 1 when the helper task completes, 3 when it failed with an ApiException, and 2 for
    // any other failure or interruption. The caller passes the value on as the connection status.
    final int attemptWifiNetworkConnection(ConnectToWifiNetworkRequest request) {
        Task task = this.wifiHelper.connectToWifiNetwork(request);
        try {
            // Blocks the calling thread until the connect task finishes.
            NearbySetupUtils.awaitTask(task);
            return 1;
        } catch (ExecutionException | InterruptedException e) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/android/gms/nearby/setup/service/WifiProvisioningManager",
                            "attemptWifiNetworkConnection", 565, "WifiProvisioningManager.java")
                    .log("WifiProvisioningManager#attemptWifiNetworkConnection network connection failed");
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // The task's own exception is inspected rather than the caught one, so an ApiException
            // wrapped in an ExecutionException still yields 3.
            Exception outerException = task.getException();
            if (outerException instanceof ApiException) {
                ApiException apiException = (ApiException) outerException;
                int statusCode = apiException.getStatusCode();
                NearbySetupLogger.logger
                        .at(Level.SEVERE)
                        .withCause(apiException)
                        .withInjectedLogSite(
                                "com/google/android/gms/nearby/setup/service/WifiProvisioningManager",
                                "attemptWifiNetworkConnection", 575, "WifiProvisioningManager.java")
                        .log("WifiProvisioningManager#attemptWifiNetworkConnection WifiHelper#connectToWifiNetwork failed with status %s",
                                SmartDeviceStatusCodes.getStatusCodeString(statusCode));
                return 3;
            }
        }
        // Reached only after a failure whose task exception is not an ApiException.
        return 2;
    }

    final void sendConnectionStatusUpdate(ClientProxy sender, ParcelableRemoteDevice device, ParcelableWifiNetwork network, ParcelableWifiNetworkConnectionStatusUpdate connectionStatusUpdate) {
        // The local client is notified first, so it has the update even if the frame to the remote
        // device fails.
        sender.onWifiNetworkConnectionStatusUpdate(device, connectionStatusUpdate);
        // connected and wifiEnabled are copied into the message's connected and hasInternet
        // fields.
        ProtoBuilder builder = ((ProtoBuilder) NetworkState.DEFAULT_INSTANCE.invoke(BuildMethod.NEW_BUILDER)).setStatusNetwork(TargetScanParamsBuilder.toProto(network)).setConnected(connectionStatusUpdate.connected).setHasInternet(connectionStatusUpdate.wifiEnabled);
        ConnectionStatus result;
        // statusCode 1, 2 and 3 become CONNECTED, CONNECTION_FAILURE and AUTH_FAILURE; anything
        // else, such as 0, becomes UNKNOWN_CONNECTION_STATUS. For example, an
        // attemptWifiNetworkConnection result of 3 reaches the remote device as AUTH_FAILURE.
        switch (connectionStatusUpdate.statusCode) {
            case 1:
                result = ConnectionStatus.CONNECTED;
                break;
            case 2:
                result = ConnectionStatus.CONNECTION_FAILURE;
                break;
            case 3:
                result = ConnectionStatus.AUTH_FAILURE;
                break;
            default:
                result = ConnectionStatus.UNKNOWN_CONNECTION_STATUS;
                break;
        }
        ProtoBuilder statusBuilder = builder.setConnectionStatus(result);
        // The update's ssid field is written as the IP address, and only when non-null, so a
        // missing value leaves that field unset.
        if (connectionStatusUpdate.ssid != null) {
            statusBuilder.setIpAddress(connectionStatusUpdate.ssid);
        }
        NetworkState networkState = (NetworkState) statusBuilder.build();
        // Sent as a provisionee message of type WIFI_NETWORK_CONNECTION_STATUS_UPDATE.
        int status = messenger.sendFrame(sender, device, HomeWindowInsetsListener.buildFrame(SetupFrameType.WIFI_PROVISIONING, HomeWindowInsetsListener.buildProvisioneeMessage(MessageType.WIFI_NETWORK_CONNECTION_STATUS_UPDATE, networkState)));
        // A failed send is only logged. The local client already has the update, and nothing is
        // retried.
        if (status != 0) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withInjectedLogSite(
                            "com/google/android/gms/nearby/setup/service/WifiProvisioningManager",
                            "sendConnectionStatusUpdate", 648, "WifiProvisioningManager.java")
                    .log("WifiProvisioningManager#handleConnectToWifiNetworkRequest failed to send connection status update");
        }
    }

    public final void execute(Runnable runnable) {
        // Queues work on the shared executor; incoming frames and receiver follow-ups both arrive
        // here.
        executor.execute(runnable);
    }
}
