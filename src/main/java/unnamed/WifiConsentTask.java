/*
 * Checks a connect request for one device and either sends it directly or first looks up
 * credentials and asks the client to launch a consent screen. The network is recorded with the
 * client's consent callback before either path. The future ends with 27603 for an invalid request,
 * 27602 when the credential lookup fails, or the manager's send status on the direct path. On the
 * consent path the future is not completed here; it is handed to the result receiver built for
 * that screen.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.service.WifiConsentResultReceiver;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

import java.util.logging.Level;

final class WifiConsentTask implements Runnable {
    private final WifiProvisioningManager manager;
    /**
     * Its name field holds the password sent to the remote device, not a network name.
     */
    private final WifiNetworkPair networkCredentials;
    private final SettableFuture callback;
    private final ClientProxy clientProxy;
    private final ParcelableRemoteDevice device;
    private final WifiProvisioningListener activityHelper;

    @Override
    public final void run() {
        boolean isInvalid = true;
        // The request is accepted when network.authType is 1, network.hidden is set, or the name
        // value, which is sent as the password, is non-empty. Anything else fails with 27603 before
        // any state is stored.
        if (networkCredentials.network.authType == 1 || networkCredentials.network.hidden || !TextUtils.isEmpty(networkCredentials.name)) {
            isInvalid = false;
        }
        if (isInvalid) {
            callback.set(Integer.valueOf(27603));
            return;
        }
        // The state is stored before branching, so both the consent flow and the direct send find
        // it for this device. It is removed again if the credential lookup fails.
        clientProxy.putWifiConsentCallback(device, activityHelper, networkCredentials.network);
        // Consent is needed only when there is no name, network.hidden is set and network.authType
        // is 2. In that case credentials are fetched here instead.
        boolean userIntentRequired = networkCredentials.name == null && networkCredentials.network.hidden && networkCredentials.network.authType == 2;
        if (userIntentRequired) {
            try {
                // Credentials are looked up by the network's SSID. A failure arrives as an
                // ApiException carrying the lookup's status code.
                final WifiNetworkPair credentials = manager.getWifiCredentials(networkCredentials.network);
                final ParcelableWifiNetwork network = credentials.network;
                Context context = manager.context;

                // The receiver carries the looked-up credentials, not the original request,
                // together with the client, device and callback future.
                WifiConsentResultReceiver consentResultReceiver = new WifiConsentResultReceiver(manager, null, clientProxy, device, callback, credentials);
                String clientName = clientProxy.getApplicationLabel(manager.context);
                String deviceName = clientProxy.getDeviceName(device);

                String ssid = credentials.network.ssid;

                Intent intent = new Intent();
                // The activity is addressed by explicit class name within this context. The extras
                // give the screen the client's app label, the device name and the SSID.
                intent.setClassName(context, "com.google.android.gms.nearby.setup.ui.WifiConsentActivity");
                intent.putExtra("resultReceiver", consentResultReceiver);
                intent.putExtra("clientName", clientName);
                intent.putExtra("deviceName", deviceName);
                intent.putExtra("SSID", ssid);

                // With the fixed request code 1, a newer consent intent replaces the extras of one
                // still outstanding.
                PendingIntent consentActivityIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The client receives the PendingIntent to launch, and this task returns without
                // completing the future.
                clientProxy.onConsentRequired(device, network, consentActivityIntent);
            } catch (ApiException apiException) {
                NearbySetupLogger.logger
                        .at(Level.SEVERE)
                        .withCause(apiException)
                        .withInjectedLogSite(
                                "com/google/android/gms/nearby/setup/service/WifiProvisioningManager",
                                "lambda$connectToWifiNetwork$3", 209, "WifiProvisioningManager.java")
                        .log("WifiProvisioningManager#connectToWifiNetwork WifiHelper#getWifiCredentials failed with status %s",
                                SmartDeviceStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                // The state stored before branching is cleared before the future fails with 27602.
                clientProxy.removeWifiState(device);
                callback.set(Integer.valueOf(27602));
                return;
            }
        } else {
            manager.sendConnectToWifiNetworkRequest(clientProxy, device, callback, networkCredentials);
        }
    }

    WifiConsentTask(WifiProvisioningManager manager, WifiNetworkPair networkCredentials, SettableFuture callback, ClientProxy clientProxy, ParcelableRemoteDevice device, WifiProvisioningListener activityHelper) {
        this.manager = manager;
        this.networkCredentials = networkCredentials;
        this.callback = callback;
        this.clientProxy = clientProxy;
        this.device = device;
        this.activityHelper = activityHelper;
    }
}
